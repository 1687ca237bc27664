/*
 * Stand-in for the support library's action bar (an AAR); hands on to the platform's ActionBar.
 */
package c.b.c;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    /** Home as up. */
    public void c(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Show home. */
    public void d(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }
}
