/*
 * Hands each finished tile player to the mix box's releasePlayer, so every touch's player is freed
 * once its sound ends. The mix box test sees it reach the END state.
 */
package app.music.ui;

import android.media.MediaPlayer;

import com.eldefen.skeletondancing.MixBox;

// Releases a tile's player once its sound has ended.
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  public MixBox mixBox;

  public PlaybackCompletionListener(MixBox mixBox) {
    this.mixBox = mixBox;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    mixBox.releasePlayer(mp);
  }
}
