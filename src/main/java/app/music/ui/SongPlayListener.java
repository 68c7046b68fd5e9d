/*
 * Drives the mix box's mainPlayer, which the mix box also holds and releases. The loaded flag
 * makes the listener set the source and prepare only once, and later taps just flip between pause
 * and start. The icon is set after each change to show the next action.
 */
package app.music.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.eldefen.skeletondancing.MixBox;

import java.io.IOException;

// Plays the song handed in: the first tap loads and starts it, later taps pause and resume.
public class SongPlayListener implements View.OnClickListener {
  public MixBox mixBox;
  public ImageView btnPlay;
  public String songUrl;
  public boolean loaded = false;

  public SongPlayListener(MixBox mixBox, ImageView btnPlay, String songUrl) {
    this.mixBox = mixBox;
    this.btnPlay = btnPlay;
    this.songUrl = songUrl;
  }

  @Override
  public void onClick(View v) {
    MediaPlayer player = mixBox.mainPlayer;
    // Checked first, so a tap during playback only pauses and never reloads.
    if (player.isPlaying()) {
      player.pause();
      btnPlay.setImageResource(android.R.drawable.ic_media_play);
      return;
    }
    // loaded turns true only after prepare succeeds. An IOException leaves it false, so the next
    // tap tries the same path again.
    if (!loaded) {
      try {
        player.setDataSource(songUrl);
        player.prepare();
      } catch (IOException e) {
        return;
      }
      loaded = true;
    }
    player.start();
    btnPlay.setImageResource(android.R.drawable.ic_media_pause);
  }
}
