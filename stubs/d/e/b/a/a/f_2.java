// Stand-in for the mobile-ads SDK's banner view: an empty view that loads nothing.
package d.e.b.a.a;

import android.content.Context;
import android.view.View;

public class f_2 extends View {
  public f_2(Context context) {
    super(context);
  }

  public void setAdSize(e_2 size) {
  }

  public void setAdUnitId(String unitId) {
  }

  public void setAdListener(c listener) {
  }

  public void a(d_2 request) {
  }

  public void a() {
  }

  public void b() {
  }

  public void c() {
  }
}
