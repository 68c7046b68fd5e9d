/*
 * Starts ExitApp through MainActivity.launchIntent instead of finishing the home screen itself.
 * The started screen then closes the rest, as the exit test checks.
 */
package app.music.ui;

import android.content.Intent;
import android.view.View;

import com.eldefen.skeletondancing.ExitApp;
import com.eldefen.skeletondancing.MainActivity;

public class ExitClickListener implements View.OnClickListener {
  public MainActivity mainAct;

  public ExitClickListener(MainActivity mainAct) {
    this.mainAct = mainAct;
  }

  @Override
  public void onClick(View v) {
    MainActivity.launchIntent(mainAct, new Intent(mainAct, ExitApp.class));
  }
}
