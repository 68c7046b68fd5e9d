/*
 * On a tap, calls the music player's static goBack with the screen this listener was built for, so
 * the helper knows which screen to act on.
 */
package app.music.ui;

import android.view.View;

import com.eldefen.skeletondancing.MusicPlayer;

public class BackClickListener implements View.OnClickListener {
  public MusicPlayer musicAct;

  public BackClickListener(MusicPlayer musicAct) {
    this.musicAct = musicAct;
  }

  @Override
  public void onClick(View v) {
    MusicPlayer.goBack(musicAct);
  }
}
