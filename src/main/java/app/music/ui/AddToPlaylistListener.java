/*
 * Closes the dialog it was given, then appends its song to the music player's createdList, which
 * is the list that playStep plays from.
 */
package app.music.ui;

import android.app.AlertDialog;
import android.view.View;

import com.eldefen.skeletondancing.MusicPlayer;

public class AddToPlaylistListener implements View.OnClickListener {
  public MusicPlayer musicAct;
  public SongItem song;
  public AlertDialog dialog;

  public AddToPlaylistListener(MusicPlayer musicAct, SongItem song, AlertDialog dialog) {
    this.musicAct = musicAct;
    this.song = song;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    musicAct.createdList.add(song);
  }
}
