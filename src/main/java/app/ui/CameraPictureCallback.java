/*
 * Decodes the captured picture bytes with default options and publishes the bitmap through the
 * static Scan_Actviity.capturedBitmap field, which becomes null when the bytes cannot be decoded.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.hardware.Camera;

import com.Drasavik.FastvideoDownloade.Scan_Actviity;

public final class CameraPictureCallback implements Camera.PictureCallback {
    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        Scan_Actviity.capturedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
