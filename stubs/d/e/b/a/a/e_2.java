// Stand-in for the mobile-ads SDK's ad sizes.
package d.e.b.a.a;

public class e_2 {
  /**
   * These sizes carry no width or height, unlike the SDK's.
   */
  public static final e_2 a = new e_2();
  public static final e_2 g = new e_2();
}
