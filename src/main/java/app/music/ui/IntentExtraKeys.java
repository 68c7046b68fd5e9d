/*
 * Holds the extra keys that PlayOptionListener writes and the mix box reads back. It also builds
 * the twelve tile sounds that TileTouchListener indexes by tile number.
 */
package app.music.ui;

import com.eldefen.skeletondancing.R;

import java.util.ArrayList;
import java.util.Arrays;

public class IntentExtraKeys {
  // The song that the mix box plays, as the music player hands it on.
  public static final String KEY_SONG_URL = "song_url";
  public static final String KEY_SONG_TITLE = "song_title";

  // The tile sounds' raw ids: tile N at index N - 1.
  public static ArrayList<Integer> getTileSounds() {
    return new ArrayList<Integer>(Arrays.asList(R.raw.tile1, R.raw.tile2, R.raw.tile3, R.raw.tile4,
            R.raw.tile5, R.raw.tile6, R.raw.tile7, R.raw.tile8, R.raw.tile9, R.raw.tile10,
            R.raw.tile11, R.raw.tile12));
  }
}
