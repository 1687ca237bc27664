/*
 * On click, asks for storage-read and camera access with request code 123, which the activity's
 * permission-result callback receives; below Android 6.0 nothing is requested, since those
 * permissions are granted at install.
 */
package app.ui;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.Drasavik.FastvideoDownloade.MainActivity;

public class PermissionClickListener implements View.OnClickListener{
    public final MainActivity activity;
    public PermissionClickListener(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    },
                    123);
        }
    }
}
