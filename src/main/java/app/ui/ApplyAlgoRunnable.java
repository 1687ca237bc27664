/*
 * Switches the scan result screen from its loading state to its finished state and arms the
 * apply_algo view. A tap disables the view, builds an e_2 kept on the activity as loadingDialog,
 * and 1000 ms later calls its a(), hands an intent for Result to the activity's adHelper and
 * closes this screen.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.Drasavik.FastvideoDownloade.R;
import com.Drasavik.FastvideoDownloade.Result;
import com.Drasavik.FastvideoDownloade.Scan_finalResult_Actviity;

import d.e.a.e_2;

public class ApplyAlgoRunnable implements Runnable{
    public final Scan_finalResult_Actviity activity;
    public ApplyAlgoRunnable(Scan_finalResult_Actviity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.loadingIndicator.setVisibility(View.GONE);
        activity.successLayout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.apply_algo).setVisibility(View.VISIBLE);
        // Running this runnable again replaces the listener rather than adding a second one, since
        // a view holds a single click listener.
        activity.findViewById(R.id.apply_algo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One tap opens one result screen.
                v.setEnabled(false);
                e_2 progressDialog = new e_2(activity);
                progressDialog.e(e_2.b_2.SPIN_INDETERMINATE);
                progressDialog.d("Loading Ad.. ");
                progressDialog.b(false);
                progressDialog.f = 2;
                progressDialog.c(0.5f);
                progressDialog.f();
                // Stored on the activity because the delayed runnable reads it from there.
                activity.loadingDialog = progressDialog;
                // Dismiss the dialog and open the result screen after a short delay
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        activity.loadingDialog.a();

                        activity.adHelper.launch(new Intent(activity, Result.class));

                        // Finishing removes this screen from the back stack, so returning from
                        // Result does not land here again.
                        activity.finish();
                    }
                }, 1000);
            }
        });
    }
}
