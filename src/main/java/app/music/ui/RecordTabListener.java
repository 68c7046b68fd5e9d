/*
 * Starts MixBox through MainActivity.launchIntent without closing the home screen. The home screen
 * test checks this as the button that leads to the mix box.
 */
package app.music.ui;

import android.content.Intent;
import android.view.View;

import com.eldefen.skeletondancing.MainActivity;
import com.eldefen.skeletondancing.MixBox;

public class RecordTabListener implements View.OnClickListener {
  public MainActivity mainAct;

  public RecordTabListener(MainActivity mainAct) {
    this.mainAct = mainAct;
  }

  @Override
  public void onClick(View v) {
    MainActivity.launchIntent(mainAct, new Intent(mainAct, MixBox.class));
  }
}
