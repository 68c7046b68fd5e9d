/*
 * One more home button listener that opens the music player, with MusicTabListener's onClick
 * inherited as is.
 */
package app.music.ui;

import com.eldefen.skeletondancing.MainActivity;

public class PlaylistTabListener extends MusicTabListener {
  public PlaylistTabListener(MainActivity mainAct) {
    super(mainAct);
  }
}
