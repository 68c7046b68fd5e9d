/*
 * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent whose data is a package URI made from this
 * app's package name, and starts it from the mix box. The mix box test checks both the action and
 * the URI.
 */
package app.music.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.eldefen.skeletondancing.MixBox;

// Opens the app's page in the system settings, where the microphone and storage are allowed.
public class SettingsClickListener implements View.OnClickListener {
  public MixBox mixBox;

  public SettingsClickListener(MixBox mixBox) {
    this.mixBox = mixBox;
  }

  @Override
  public void onClick(View v) {
    mixBox.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", mixBox.getPackageName(), null)));
  }
}
