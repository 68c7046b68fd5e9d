/*
 * Reloads the songs from the MediaStore before redrawing, so showMusicList shows that fresh load.
 * It then marks tabMusic through highlightTab and hides the bar. It mirrors the created tab's
 * listener except for where the songs come from.
 */
package app.music.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.eldefen.skeletondancing.MusicPlayer;

// Lists the device's songs; tab is the clear-playlist bar, hidden here.
public class MusicTabClickListener implements View.OnClickListener {
  public MusicPlayer musicAct;
  public RelativeLayout tab;

  public MusicTabClickListener(MusicPlayer musicAct, RelativeLayout tab) {
    this.musicAct = musicAct;
    this.tab = tab;
  }

  @Override
  public void onClick(View v) {
    MusicPlayer.loadMediaStoreSongs(musicAct);
    musicAct.showMusicList();
    MusicPlayer.highlightTab(musicAct, musicAct.tabMusic);
    tab.setVisibility(View.GONE);
  }
}
