/*
 * Takes the first matching of three cases: a playing song is paused, a loaded one is resumed, and
 * with nothing loaded the playlist starts. The icon always shows the next action: play while
 * paused, pause while playing.
 */
package app.music.ui;

import android.view.View;

import com.eldefen.skeletondancing.MusicPlayer;

// Pauses or resumes the song; the title stays empty until a song has been loaded, and then the
// playlist's song at playIndex plays.
public class PlayPauseClickListener implements View.OnClickListener {
  public MusicPlayer musicAct;

  public PlayPauseClickListener(MusicPlayer musicAct) {
    this.musicAct = musicAct;
  }

  @Override
  public void onClick(View v) {
    if (musicAct.player.isPlaying()) {
      musicAct.player.pause();
      musicAct.playPauseButton.setImageResource(android.R.drawable.ic_media_play);
    } else if (musicAct.titleText.getText().length() > 0) {
      musicAct.player.start();
      musicAct.playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
    } else {
      // Step 0 keeps playIndex, so the song chosen earlier plays. An empty playlist leaves
      // everything as it is.
      PlaylistItemClickListener.playStep(musicAct, 0);
    }
  }
}
