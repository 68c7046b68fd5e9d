/*
 * When run, checks mainAct.adManager.a(), and only when that returns true calls b() on its a
 * field. Otherwise it does nothing.
 */
package app.music.ui;

import com.eldefen.skeletondancing.MainActivity;

public class InterstitialRunnable implements Runnable {
  public MainActivity mainAct;

  public InterstitialRunnable(MainActivity mainAct) {
    this.mainAct = mainAct;
  }

  @Override
  public void run() {
    if (mainAct.adManager.a()) {
      mainAct.adManager.a.b();
    }
  }
}
