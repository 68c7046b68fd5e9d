/*
 * Each of the mix box's twelve tiles gets its own listener with its number from 1 to 12 and the
 * shared sound list. On a press it takes the tile's own player from soundPlayer and the sound at
 * index tile - 1, and hands both to MixBox.playSound.
 */
package app.music.ui;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.eldefen.skeletondancing.MixBox;

import java.util.ArrayList;

// Plays the tile's sound when the tile is touched.
public class TileTouchListener implements View.OnTouchListener {
  public MixBox mixBox;
  public int tile;
  public ArrayList<Integer> sounds;

  public TileTouchListener(MixBox mixBox, int tile, ArrayList<Integer> sounds) {
    this.mixBox = mixBox;
    this.tile = tile;
    this.sounds = sounds;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Only ACTION_DOWN plays, so holding or lifting the finger starts nothing more. Returning true
    // for every event keeps the rest of the gesture coming to this listener.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // Tile 3, for example, plays sounds.get(2), which is R.raw.tile3 in getTileSounds' order,
      // through the third player.
      MixBox.playSound(mixBox, soundPlayer(), sounds.get(tile - 1));
    }
    return true;
  }

  public MediaPlayer soundPlayer() {
    // Every value not matched by a case, 12 included, gets the twelfth player.
    switch (tile) {
      case 1: return MixBox.getSoundPlayer1(mixBox);
      case 2: return MixBox.getSoundPlayer2(mixBox);
      case 3: return MixBox.getSoundPlayer3(mixBox);
      case 4: return MixBox.getSoundPlayer4(mixBox);
      case 5: return MixBox.getSoundPlayer5(mixBox);
      case 6: return MixBox.getSoundPlayer6(mixBox);
      case 7: return MixBox.getSoundPlayer7(mixBox);
      case 8: return MixBox.getSoundPlayer8(mixBox);
      case 9: return MixBox.getSoundPlayer9(mixBox);
      case 10: return MixBox.getSoundPlayer10(mixBox);
      case 11: return MixBox.getSoundPlayer11(mixBox);
      default: return MixBox.getSoundPlayer12(mixBox);
    }
  }
}
