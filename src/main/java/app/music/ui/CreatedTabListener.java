/*
 * A home button listener that opens the music player exactly as MusicTabListener does, adding
 * nothing.
 */
package app.music.ui;

import com.eldefen.skeletondancing.MainActivity;

public class CreatedTabListener extends MusicTabListener {
  public CreatedTabListener(MainActivity mainAct) {
    super(mainAct);
  }
}
