/*
 * Plays the previous playlist song through playStep(-1). From the first song it wraps to the last,
 * and an empty playlist does nothing.
 */
package app.music.ui;

import android.view.View;

import com.eldefen.skeletondancing.MusicPlayer;

public class PreviousClickListener implements View.OnClickListener {
  public MusicPlayer musicAct;

  public PreviousClickListener(MusicPlayer musicAct) {
    this.musicAct = musicAct;
  }

  @Override
  public void onClick(View v) {
    PlaylistItemClickListener.playStep(musicAct, -1);
  }
}
