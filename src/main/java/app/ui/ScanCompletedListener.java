/*
 * A media-scan completion callback that does nothing: the Result passed in is not kept, and scan
 * results are ignored.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.Drasavik.FastvideoDownloade.Result;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener{
    public ScanCompletedListener(Result result){

    }
    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
