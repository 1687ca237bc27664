/*
 * Stand-in for the support library's activity base (shipped only as an AAR): the calls the screens
 * make, on the platform's own Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    /** The action bar. */
    public ActionBar getSupportActionBar() {
        // Never null, unlike AppCompat's, which is null without a bar.
        return new ActionBar(getActionBar());
    }

    /** Up navigation, for the screens to override; true when handled. */
    public boolean onSupportNavigateUp() {
        return false;
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
