/*
 * When onAdLoaded fires, places the home screen's banner, taken from MainActivity.getBannerAd, at
 * the bottom of its content. showAtBottom is shared: the mix box and music player listeners call
 * it with their own screens and banners.
 */
package app.music.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eldefen.skeletondancing.MainActivity;

import d.e.b.a.a.c;

public class MainAdListener extends c {
  public MainActivity mainAct;

  public MainAdListener(MainActivity mainAct) {
    this.mainAct = mainAct;
  }

  // Adds the loaded banner to the screen's content, at the bottom.
  public static void showAtBottom(Activity activity, View banner) {
    activity.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
  }

  @Override
  public void onAdLoaded() {
    showAtBottom(mainAct, MainActivity.getBannerAd(mainAct));
  }
}
