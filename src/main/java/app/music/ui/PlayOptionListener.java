/*
 * Closes the dialog, then starts MixBox with the song's path and title as extras. The mix box
 * shows that title and plays that path with its play button, as the mix box test checks.
 */
package app.music.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.eldefen.skeletondancing.MixBox;
import com.eldefen.skeletondancing.MusicPlayer;

// Opens the mix box with the song, which it plays there.
public class PlayOptionListener implements View.OnClickListener {
  public MusicPlayer musicAct;
  public SongItem song;
  public AlertDialog dialog;

  public PlayOptionListener(MusicPlayer musicAct, SongItem song, AlertDialog dialog) {
    this.musicAct = musicAct;
    this.song = song;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    Intent mix = new Intent(musicAct, MixBox.class);
    // Both sides use these constants, so the key names must be changed only in IntentExtraKeys.
    mix.putExtra(IntentExtraKeys.KEY_SONG_URL, song.path);
    mix.putExtra(IntentExtraKeys.KEY_SONG_TITLE, song.title);
    musicAct.startActivity(mix);
  }
}
