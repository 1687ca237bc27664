/*
 * Stand-in for the support library's activity base (shipped only as an AAR, and named here by its
 * short name): the calls the screens make, on the platform's own Activity.
 */
package c.b.c;

import android.app.Activity;

public class h extends Activity {
    /** Back handling: a() runs the platform's own onBackPressed, past the screen's override. */
    public final b f = new b();

    public class b {
        public void a() {
            h.super.onBackPressed();
        }
    }

    /** The action bar. */
    public a o() {
        return new a(getActionBar());
    }

    /** Up navigation, for the screens to override; true when handled. */
    public boolean s() {
        return false;
    }

    @Override
    public boolean onNavigateUp() {
        return s();
    }
}
