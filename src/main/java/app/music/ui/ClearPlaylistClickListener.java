/*
 * Empties the music player's createdList, then redraws it through showCreatedList. Clearing comes
 * first so that the redraw sees the empty list.
 */
package app.music.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.eldefen.skeletondancing.MusicPlayer;

public class ClearPlaylistClickListener implements View.OnClickListener {
  public MusicPlayer musicAct;
  public RelativeLayout tab;

  public ClearPlaylistClickListener(MusicPlayer musicAct, RelativeLayout tab) {
    this.musicAct = musicAct;
    this.tab = tab;
  }

  @Override
  public void onClick(View v) {
    musicAct.createdList.clear();
    musicAct.showCreatedList();
  }
}
