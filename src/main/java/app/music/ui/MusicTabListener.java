/*
 * Starts the music player through MainActivity.launchIntent. The three subclasses only pass their
 * activity up, so each of them starts the same screen, as the home screen test checks.
 */
package app.music.ui;

import android.content.Intent;
import android.view.View;

import com.eldefen.skeletondancing.MainActivity;
import com.eldefen.skeletondancing.MusicPlayer;

// Opens the music player; the other home buttons that lead there extend this class.
public class MusicTabListener implements View.OnClickListener {
  public MainActivity mainAct;

  public MusicTabListener(MainActivity mainAct) {
    this.mainAct = mainAct;
  }

  @Override
  public void onClick(View v) {
    MainActivity.launchIntent(mainAct, new Intent(mainAct, MusicPlayer.class));
  }
}
