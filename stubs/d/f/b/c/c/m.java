// Stand-in for the second ad network's interstitial: set-up, load and show do nothing.
package d.f.b.c.c;

import android.content.Context;

public class m {
  public m(Context context) {
  }

  public static void a(Context context, String developerId, String appId) {
  }

  public static void i() {
  }

  public void j() {
  }

  public void k() {
  }

  public void l() {
  }

  public void m() {
  }
}
