/*
 * Records the tapped row's position in selectedIndex and opens the options for musicList's song at
 * that position. This assumes the list on screen is musicList, in the same order.
 */
package app.music.ui;

import android.view.View;
import android.widget.AdapterView;

import com.eldefen.skeletondancing.MusicPlayer;

public class MusicItemClickListener implements AdapterView.OnItemClickListener {
  public MusicPlayer musicAct;

  public MusicItemClickListener(MusicPlayer musicAct) {
    this.musicAct = musicAct;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    musicAct.selectedIndex = position;
    musicAct.showSongOptions(musicAct.musicList.get(position));
  }
}
