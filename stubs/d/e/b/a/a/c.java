// Stand-in for the mobile-ads SDK's ad listener base class: the stand-in ads never call it.
package d.e.b.a.a;

public class c {
  public void onAdLoaded() {
  }
}
