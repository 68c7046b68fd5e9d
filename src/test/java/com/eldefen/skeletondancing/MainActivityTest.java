/*
 * Drives the home screen under Robolectric: startup through the manifest's launch intent and its
 * permission request, the buttons that open other screens, and the exit path through ExitApp.
 * Started activities never run; each click's intent is read back from the shadow's queue with
 * nextStarted, in the order of the clicks.
 */
package com.eldefen.skeletondancing;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  // Starts the launcher activity that the manifest names, as the host does.
  @Test
  public void launcherStartsHomeScreenAndAsksPermissions() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher =
            Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // The cast fails unless the manifest's launcher is MainActivity.
    MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

    assertNotNull(main.findViewById(R.id.imageView67));
    ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
    // Startup asks for four permissions at once under code 200, with READ_EXTERNAL_STORAGE first.
    assertEquals(200, request.requestCode);
    assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
    assertEquals(4, request.requestedPermissions.length);

    // Only the first result counts. Storage granted keeps the screen even with the rest denied,
    // while storage denied finishes it even with the other three granted.
    main.onRequestPermissionsResult(200, request.requestedPermissions, new int[] {
        PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED});
    assertFalse(main.isFinishing());
    main.onRequestPermissionsResult(200, request.requestedPermissions, new int[] {
        PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
    assertTrue(main.isFinishing());
  }

  @Test
  public void homeButtonsOpenTheirScreens() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Each click must start exactly one activity, since nextStarted takes the oldest queued
    // intent.
    int[] toPlayer = {R.id.imageView4, R.id.imageView5, R.id.imageView57, R.id.imageView58};
    for (int id : toPlayer) {
      main.findViewById(id).performClick();
      assertEquals(MusicPlayer.class.getName(), nextStarted(main).getComponent().getClassName());
    }
    main.findViewById(R.id.imageView67).performClick();
    assertEquals(MixBox.class.getName(), nextStarted(main).getComponent().getClassName());

    main.findViewById(R.id.imageView3).performClick();
    Intent chooser = nextStarted(main);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The share intent sits inside the chooser's EXTRA_INTENT, and its text must be the store link
    // built from the package name.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("https://play.google.com/store/apps/details?id=com.eldefen.skeletondancing",
            share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void exitButtonAndBackCloseTheApp() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.imageView2).performClick();
    Intent exit = nextStarted(main);
    assertEquals(ExitApp.class.getName(), exit.getComponent().getClassName());
    // Back on the home screen also starts ExitApp instead of finishing, so isFinishing stays
    // false.
    main.onBackPressed();
    assertEquals(ExitApp.class.getName(), nextStarted(main).getComponent().getClassName());
    assertFalse(main.isFinishing());

    // Built from the intent that the exit button sent, ExitApp is finishing as soon as setup ends.
    ExitApp exitApp = Robolectric.buildActivity(ExitApp.class, exit).setup().get();
    assertTrue(exitApp.isFinishing());
  }

  /**
   * getNextStartedActivity removes what it returns, so a second call without a new start returns
   * null.
   */
  static Intent nextStarted(Activity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }
}
