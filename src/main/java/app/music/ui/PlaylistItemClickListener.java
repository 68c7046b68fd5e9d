/*
 * Starts the tapped playlist row and holds playStep, the one routine behind playlist taps, next,
 * previous, play and song completion. It keeps playIndex and the title, cover and button in step
 * with the player.
 */
package app.music.ui;

import android.view.View;
import android.widget.AdapterView;

import com.eldefen.skeletondancing.MusicPlayer;

import java.io.IOException;

public class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
  public MusicPlayer musicAct;

  public PlaylistItemClickListener(MusicPlayer musicAct) {
    this.musicAct = musicAct;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Setting playIndex and then stepping by 0 plays exactly the tapped row.
    musicAct.playIndex = position;
    playStep(musicAct, 0);
  }

  // Plays the playlist's song that stands step places from playIndex, wrapping round, and makes it
  // playIndex. Nothing happens when the playlist is empty; a song that can't be read is not shown.
  public static void playStep(MusicPlayer musicAct, int step) {
    int count = musicAct.createdList.size();
    if (count == 0) {
      return;
    }
    // Adding count before the second modulo keeps the index in 0 to count - 1 for negative steps.
    // With 3 songs at index 0, step -1 gives (-1 % 3 + 3) % 3 = 2, the last song; at index 2, step
    // 1 gives 0.
    musicAct.playIndex = ((musicAct.playIndex + step) % count + count) % count;
    SongItem song = musicAct.createdList.get(musicAct.playIndex);
    try {
      // reset comes before setDataSource because the player may still hold the last song.
      musicAct.player.reset();
      musicAct.player.setDataSource(song.path);
      musicAct.player.prepare();
      musicAct.player.start();
    } catch (IOException e) {
      // playIndex has already moved, so the next step counts from the unreadable song. The title,
      // cover and icon keep showing the previous one.
      return;
    }
    musicAct.titleText.setText(song.title);
    musicAct.coverImage.setImageDrawable(song.photo);
    musicAct.playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
  }
}
