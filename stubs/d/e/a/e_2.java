/*
 * Stand-in for the progress-dialog library (an AAR) under its short name: a Dialog with a spinner
 * and a label.
 */
package d.e.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e_2 {
    public enum b_2 { SPIN_INDETERMINATE }

    /** Animation speed. */
    public int f = 1;
    private final Dialog dialog;
    private final ProgressBar spinner;
    private final TextView label;

    public e_2(Context context) {
        dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        spinner = new ProgressBar(context);
        label = new TextView(context);
        box.addView(spinner);
        box.addView(label);
        dialog.setContentView(box);
    }

    public void e(b_2 style) {
        spinner.setIndeterminate(style == b_2.SPIN_INDETERMINATE);
    }

    public void d(String text) {
        label.setText(text);
    }

    public void b(boolean cancellable) {
        dialog.setCancelable(cancellable);
    }

    public void c(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
    }

    public void f() {
        dialog.show();
    }

    public void a() {
        dialog.dismiss();
    }
}
