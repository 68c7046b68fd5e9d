// Stand-in for the mobile-ads SDK's ad request and its builder: carries nothing, no network.
package d.e.b.a.a;

public class d_2 {
  public final d_2 b = this;

  public static class a_2 {
    public d_2 a() {
      return new d_2();
    }
  }
}
