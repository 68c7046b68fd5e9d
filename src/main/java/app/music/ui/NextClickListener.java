/*
 * Plays the next playlist song through playStep(1), which wraps past the end and does nothing on
 * an empty playlist.
 */
package app.music.ui;

import android.view.View;

import com.eldefen.skeletondancing.MusicPlayer;

public class NextClickListener implements View.OnClickListener {
  public MusicPlayer musicAct;

  public NextClickListener(MusicPlayer musicAct) {
    this.musicAct = musicAct;
  }

  @Override
  public void onClick(View v) {
    PlaylistItemClickListener.playStep(musicAct, 1);
  }
}
