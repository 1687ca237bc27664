/*
 * Shows a form whose two text fields are filled from the "MySharedPref" preferences, and loads a
 * banner ad. A valid tap shows a loading dialog for about one second, then saves both fields under
 * the same keys and opens the scan screen through AdHelper. The stored "name" and "mobile" values
 * fill the form on the next visit, and the back and up actions only close this screen.
 */
package com.Drasavik.FastvideoDownloade;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.prank.ui.ads.AdBannerLoader;
import app.prank.ui.ads.AdHelper;
import d.e.a.e_2;

public class Login_Activity extends AppCompatActivity {
   public  AdHelper adHelper;
/**
 * A new dialog is made on each valid tap and closed by the delayed step that follows it.
 */
public e_2 loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adHelper = new AdHelper(this);

        RelativeLayout adMobView = findViewById(R.id.adMobView11);
        AdBannerLoader loader = new AdBannerLoader(this, adMobView);
        loader.load();

        // Both keys default to "", so the fields are blank until a valid tap has saved values.
        final SharedPreferences prefs = getSharedPreferences("MySharedPref",MODE_PRIVATE);
        final EditText nameEdit = (EditText)findViewById(R.id.name);
        final EditText mobileEdit = (EditText)findViewById(R.id.mobile_number);

        String nameValue = prefs.getString("name","");
        String mobileValue = prefs.getString("mobile","");

        nameEdit.setText(nameValue);
        mobileEdit.setText(mobileValue);

        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name field is checked first, and the second field only when the name is set,
                // so at most one error shows per tap; a value of only spaces is not empty and
                // passes.
                if (nameEdit.getText().toString().isEmpty()){
                    nameEdit.setError("Enter First Name");
                    nameEdit.requestFocus();
                }
                else if (mobileEdit.getText().toString().isEmpty()){
                    mobileEdit.setError("Enter Last Name");
                    mobileEdit.requestFocus();
                }
                else {

                    // One valid tap opens one scan screen.
                    view.setEnabled(false);
                    loadingDialog = new e_2(Login_Activity.this);
                    loadingDialog.e(e_2.b_2.SPIN_INDETERMINATE);
                    loadingDialog.d("Loading Ad.. ");
                    loadingDialog.b(false);
                    loadingDialog.f = 2;
                    loadingDialog.c(0.5f);
                    loadingDialog.f();
                    // This Handler is made on the main thread, so run() executes there about 1000
                    // ms after the tap; the fields are read at that time, not at tap time, and
                    // nothing cancels the step if the screen is destroyed first.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadingDialog.a();
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putString("name", nameEdit.getText().toString());
                            edit.putString("mobile", mobileEdit.getText().toString());
                            // commit() writes synchronously, so the values are stored before the
                            // scan screen starts.
                            edit.commit();

                            adHelper.launch(new Intent(Login_Activity.this,Scan_Actviity.class));
                            // Finishing drops this screen from the back stack; the later screens
                            // start it again when the user goes back.
                            finish();
                        }
                    }, 1000L);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly; no ad is launched on this path.
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
