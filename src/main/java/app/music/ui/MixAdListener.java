/*
 * When onAdLoaded fires, the mix box's banner goes to its bottom edge through
 * MainAdListener.showAtBottom.
 */
package app.music.ui;

import com.eldefen.skeletondancing.MixBox;

import d.e.b.a.a.c;

public class MixAdListener extends c {
  public MixBox mixBox;

  public MixAdListener(MixBox mixBox) {
    this.mixBox = mixBox;
  }

  @Override
  public void onAdLoaded() {
    MainAdListener.showAtBottom(mixBox, MixBox.getBannerAd(mixBox));
  }
}
