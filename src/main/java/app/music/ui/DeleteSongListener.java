/*
 * Closes the dialog, deletes the file at song.path, drops the song from musicList and redraws that
 * list. The result of File.delete is not read, so the row goes away even when the file stays on
 * disk.
 */
package app.music.ui;

import android.app.AlertDialog;
import android.view.View;

import com.eldefen.skeletondancing.MusicPlayer;

import java.io.File;

// Deletes the song's file and its row.
public class DeleteSongListener implements View.OnClickListener {
  public MusicPlayer musicAct;
  public SongItem song;
  public AlertDialog dialog;

  public DeleteSongListener(MusicPlayer musicAct, SongItem song, AlertDialog dialog) {
    this.musicAct = musicAct;
    this.song = song;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    new File(song.path).delete();
    musicAct.musicList.remove(song);
    musicAct.showMusicList();
  }
}
