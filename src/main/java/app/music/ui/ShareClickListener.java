/*
 * Builds a plain-text ACTION_SEND carrying the store page link made from the package name. It
 * opens that send inside a chooser titled "Share" through launchIntent, so the user picks the
 * target app.
 */
package app.music.ui;

import android.content.Intent;
import android.view.View;

import com.eldefen.skeletondancing.MainActivity;

public class ShareClickListener implements View.OnClickListener {
  public MainActivity mainAct;

  public ShareClickListener(MainActivity mainAct) {
    this.mainAct = mainAct;
  }

  @Override
  public void onClick(View v) {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=" + mainAct.getPackageName());
    MainActivity.launchIntent(mainAct, Intent.createChooser(share, "Share"));
  }
}
