/*
 * Serves as the start screen, with a banner ad and a start image. On API 23 and above, tapping the
 * image checks read-storage and camera permissions. If either is missing, it asks for both under
 * request code 123 or shows a Snackbar when a rationale is due. When both are granted it opens the
 * login screen through AdHelper. onRequestPermissionsResult makes the same choice when the system
 * answers, and back shows a dialog that cannot be cancelled, offering to exit or to open the store
 * page.
 */
package com.Drasavik.FastvideoDownloade;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import app.prank.ui.ads.AdBannerLoader;
import app.prank.ui.ads.AdHelper;
import app.ui.PermissionClickListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Created in onCreate and used by both the click handler and the permission callback, so
     * neither may run before onCreate.
     */
    public  AdHelper adHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 123 is the request code used by every requestPermissions call in this class, so only
            // those answers are handled here.
            case 123: {
                if (grantResults.length > 0) {
                    // Indexes follow the order of the requested array: 0 is read storage and 1 is
                    // camera.
                    boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;


                    if (cameraAccepted && storageAccepted) {

                        Intent intent = new Intent(MainActivity.this, Login_Activity.class);
                        adHelper.launch(intent);
                    } else {
                        Snackbar snack = Snackbar.make(findViewById(android.R.id.content), "Please Grant Permissions to upload profile photo",
                                Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ENABLE asks again for the same pair under code 123, so
                                        // its answer comes back to this method.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            MainActivity.this.requestPermissions(
                                                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            android.Manifest.permission.CAMERA},
                                                    123);
                                        }
                                    }
                                });
                        snack.show();


                    }


                }


                break;
            }
        }
    }
    /**
     * Builds a fresh dialog on each back press; it ignores back and outside touches, and neither
     * button dismisses it, so it stays until the app is left.
     */
    @Override

    public void onBackPressed() {
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.nointernet_dialouge, null);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The dialog is at least 90% of the visible width; a frame 1080 px wide gives a minimum of
        // 972 px.
        dialoglayout.setMinimumWidth((int)(displayRectangle.width() * 0.9f));
        dialog.setContentView(dialoglayout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Button exit = (Button) dialoglayout.findViewById(R.id.exit);
        Button rateus = (Button) dialoglayout.findViewById(R.id.rateus);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Finishes this activity and every activity below it in the same task.
               finishAffinity();
            }
        });
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market: URI names this app's package; when no app handles it, the
                    // exception is swallowed and the dialog stays open.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // no app on this device opens market links
                }
            }
        });
        dialog.show();



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        Window window = getWindow();
        // Clearing translucency, drawing system bar backgrounds and laying out fullscreen let the
        // layout run under the status bar, which color 0 then makes fully transparent on API 21
        // and above.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(0);
        }
        adHelper = new AdHelper(this);

        RelativeLayout adMobView = findViewById(R.id.adMobView11);
        AdBannerLoader loader = new AdBannerLoader(this, adMobView);
        loader.load();

        ImageView startImg = (ImageView) findViewById(R.id.start);

        startImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Below API 23 this listener does nothing, so the login screen is never opened
                // from here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    int readStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    int cameraPermission = ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CAMERA);

                    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only
                    // when both are granted; one denial gives -1 and two give -2.
                    if (readStoragePermission + cameraPermission != PackageManager.PERMISSION_GRANTED) {
                        // The version checks are always false inside the outer API 23 check, so
                        // the system dialog is shown only when neither permission needs a
                        // rationale; if either does, the Snackbar is shown instead.
                        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                                !    shouldShowRequestPermissionRationale( android.Manifest.permission.READ_EXTERNAL_STORAGE)) &&
                                        (      Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                                                !shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA))) {
                            MainActivity.this.requestPermissions(
                                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                            android.Manifest.permission.CAMERA},
                                    123);
                        } else {

                            Snackbar snack = Snackbar.make(findViewById(android.R.id.content), "Please Grant Permissions to upload profile photo",
                                    Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                                    new PermissionClickListener(MainActivity.this));
                            snack.show();
                        }


                    } else {

                        // Both permissions are already held, so no request is made.
                        Intent intent = new Intent(MainActivity.this, Login_Activity.class);
                        adHelper.launch(intent);


                    }
                }
            }
        });
    }
}
