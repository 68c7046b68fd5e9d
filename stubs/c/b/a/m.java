// Stand-in for the AppCompat activity base class, which no registry here serves: a plain Activity.
package c.b.a;

public class m extends android.app.Activity {
}
