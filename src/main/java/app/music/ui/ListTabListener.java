/*
 * Another home button listener that opens the music player, inheriting MusicTabListener's onClick
 * unchanged.
 */
package app.music.ui;

import com.eldefen.skeletondancing.MainActivity;

public class ListTabListener extends MusicTabListener {
  public ListTabListener(MainActivity mainAct) {
    super(mainAct);
  }
}
