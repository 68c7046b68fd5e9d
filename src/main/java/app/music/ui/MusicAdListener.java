/*
 * Works like the mix box's listener, but for the music player: onAdLoaded adds its banner at the
 * bottom through MainAdListener.showAtBottom.
 */
package app.music.ui;

import com.eldefen.skeletondancing.MusicPlayer;

import d.e.b.a.a.c;

public class MusicAdListener extends c {
  public MusicPlayer musicAct;

  public MusicAdListener(MusicPlayer musicAct) {
    this.musicAct = musicAct;
  }

  @Override
  public void onAdLoaded() {
    MainAdListener.showAtBottom(musicAct, MusicPlayer.getBannerAd(musicAct));
  }
}
