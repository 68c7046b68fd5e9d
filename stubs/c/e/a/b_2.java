// Stand-in for the compat permission helper: hands the request on to the host's Activity.
package c.e.a;

import android.app.Activity;

public class b_2 {
  /**
   * This always calls Activity.requestPermissions, unlike the compat helper, which also covers API
   * levels before 23.
   */
  public static void a(Activity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }
}
