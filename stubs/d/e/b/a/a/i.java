// Stand-in for the mobile-ads SDK's interstitial: nothing loads, so none is ever shown.
package d.e.b.a.a;

import android.content.Context;

public class i {
  public final i a = this;

  public i(Context context) {
  }

  public void a(String unitId) {
  }

  public boolean a() {
    return false;
  }

  public void a(d_2 request) {
  }

  public void b() {
  }
}
