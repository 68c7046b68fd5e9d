package app.music.ui;

import com.eldefen.skeletondancing.MainActivity;

public class UiUpdateRunnable implements Runnable {
  public MainActivity mainAct;

  public UiUpdateRunnable(MainActivity mainAct) {
    this.mainAct = mainAct;
  }

  @Override
  public void run() {
    if (mainAct.adManager.a()) {
      mainAct.adManager.a.b();
    }
  }
}
