/*
 * Redraws createdList through showCreatedList, marks tabPlaylist through highlightTab and shows
 * the bar that the clear listener belongs to. The other two tabs hide that bar again.
 */
package app.music.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.eldefen.skeletondancing.MusicPlayer;

// Shows the playlist and, with it, the clear-playlist bar.
public class PlaylistTabClickListener implements View.OnClickListener {
  public MusicPlayer musicAct;
  public RelativeLayout tab;

  public PlaylistTabClickListener(MusicPlayer musicAct, RelativeLayout tab) {
    this.musicAct = musicAct;
    this.tab = tab;
  }

  @Override
  public void onClick(View v) {
    musicAct.showCreatedList();
    MusicPlayer.highlightTab(musicAct, musicAct.tabPlaylist);
    tab.setVisibility(View.VISIBLE);
  }
}
