/*
 * On a tap, hands control to the mix box's returnToMainActivity. The mix box test sees this start
 * MainActivity.
 */
package app.music.ui;

import android.view.View;

import com.eldefen.skeletondancing.MixBox;

public class BackButtonListener implements View.OnClickListener {
  public MixBox mixBox;

  public BackButtonListener(MixBox mixBox) {
    this.mixBox = mixBox;
  }

  @Override
  public void onClick(View v) {
    mixBox.returnToMainActivity();
  }
}
