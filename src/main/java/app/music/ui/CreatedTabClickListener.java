/*
 * Runs the folder scan before showMusicList so that the redrawn list reflects the scan. It then
 * marks tabCreated as chosen through highlightTab and hides the bar. Apart from its source of
 * songs, it matches the music tab's listener step for step.
 */
package app.music.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.eldefen.skeletondancing.MusicPlayer;

// Lists the songs of the app's own folder; tab is the clear-playlist bar, hidden here.
public class CreatedTabClickListener implements View.OnClickListener {
  public MusicPlayer musicAct;
  public RelativeLayout tab;

  public CreatedTabClickListener(MusicPlayer musicAct, RelativeLayout tab) {
    this.musicAct = musicAct;
    this.tab = tab;
  }

  @Override
  public void onClick(View v) {
    MusicPlayer.scanFolderSongs(musicAct);
    musicAct.showMusicList();
    MusicPlayer.highlightTab(musicAct, musicAct.tabCreated);
    tab.setVisibility(View.GONE);
  }
}
