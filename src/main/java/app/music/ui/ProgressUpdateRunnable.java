/*
 * Each run copies the duration and position from the player into progressBar while a song plays,
 * then reposts itself on seekHandler.
 */
package app.music.ui;

import com.eldefen.skeletondancing.MusicPlayer;

// Keeps the progress bar on the playing song, about every half second.
public class ProgressUpdateRunnable implements Runnable {
  public MusicPlayer musicAct;

  public ProgressUpdateRunnable(MusicPlayer musicAct) {
    this.musicAct = musicAct;
  }

  @Override
  public void run() {
    if (musicAct.player.isPlaying()) {
      musicAct.progressBar.setMax(musicAct.player.getDuration());
      musicAct.progressBar.setProgress(musicAct.player.getCurrentPosition());
    }
    // Reposting sits outside the check so the loop survives pauses; it ends only when this
    // runnable is removed from seekHandler.
    musicAct.seekHandler.postDelayed(this, 500);
  }
}
