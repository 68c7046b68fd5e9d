/*
 * Steps forward with playStep(1) when the player finishes a song, so the playlist wraps from its
 * last song back to the first. An empty playlist stops here.
 */
package app.music.ui;

import android.media.MediaPlayer;

import com.eldefen.skeletondancing.MusicPlayer;

// When a song ends, the playlist's next one plays.
public class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
  public MusicPlayer musicAct;

  public MusicCompletionListener(MusicPlayer musicAct) {
    this.musicAct = musicAct;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    PlaylistItemClickListener.playStep(musicAct, 1);
  }
}
