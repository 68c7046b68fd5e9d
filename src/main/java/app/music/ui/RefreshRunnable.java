/*
 * Adds 3 degrees to the cover's rotation on each run while a song plays. At one run per 50 ms it
 * turns 60 degrees a second, a full turn in 6 seconds.
 */
package app.music.ui;

import com.eldefen.skeletondancing.MusicPlayer;

// Turns the cover a little while a song plays, about every 50 ms.
public class RefreshRunnable implements Runnable {
  public MusicPlayer musicAct;

  public RefreshRunnable(MusicPlayer musicAct) {
    this.musicAct = musicAct;
  }

  @Override
  public void run() {
    if (musicAct.player.isPlaying()) {
      musicAct.coverImage.setRotation(musicAct.coverImage.getRotation() + 3);
    }
    // Reposted even while paused, so the cover starts turning again when the song resumes.
    musicAct.updateHandler.postDelayed(this, 50);
  }
}
