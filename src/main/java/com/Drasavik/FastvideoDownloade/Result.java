/*
 * Shows the photo held in Scan_Actviity.capturedBitmap with a banner ad, and starts a
 * ScoreRunnable 500 ms after creation. The "one more" text starts hidden. The share button draws
 * the success layout into a PNG in the public Pictures folder under "Handcare", has the media
 * scanner index it and offers it through a FileProvider URI in a share chooser. Each drawn image
 * is also kept in the static screenshot field.
 */
package com.Drasavik.FastvideoDownloade;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.ui.ScanCompletedListener;
import app.ui.ScoreRunnable;
import app.prank.ui.ads.AdBannerLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Result extends AppCompatActivity {
    public ImageView resultImage;
    public FrameLayout successLayout;
    public Button share;
    public TextView oneMoreText,amountText,lettersText;
    public Uri shareUri;
    /**
     * Static so it can be read outside this activity; it is replaced on each share tap and stays
     * null until the first one.
     */
    public static Bitmap screenshot;
    @Override

    public void onBackPressed() {
        // Back opens the login screen, not the scan screen, which finished itself before this one
        // opened.
        startActivity(new Intent(this, Login_Activity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        RelativeLayout adMobView = findViewById(R.id.adMobView11);
        AdBannerLoader loader = new AdBannerLoader(this, adMobView);
        loader.load();

        share=(Button)findViewById(R.id.share);

        resultImage=(ImageView)findViewById(R.id.img);
        // Reads the static capture; when it is null the image view shows nothing.
        resultImage.setImageBitmap(Scan_Actviity.capturedBitmap);
        successLayout=(FrameLayout) findViewById(R.id.succes1);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click parameter is reassigned so that every drawing step below works on the
                // success layout, not on the button.
                view = successLayout;




                File folder = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "Handcare");

                // When the folder is missing, this tap creates it first, then saves and shares
                // once it exists.
                if (!folder.exists()) {
                    boolean success = folder.mkdirs();
                    if (!success) {
                        Log.i("ATG", "Can't create directory to save the image");
                    }
                }
                if (folder.exists()) {

                    // The name comes from the current time in milliseconds, so each tap writes a
                    // new file and does not overwrite an earlier one.
                    String filename = folder.getPath() + File.separator + System.currentTimeMillis() + ".png";

                    File imageFile = new File(filename);
                     // The bitmap takes the layout's current size, so the layout must already be
                     // measured; a width or height of 0 makes createBitmap throw.
                     Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Bitmap.createScaledBitmap(bitmap, 600, 800, true);

                    Canvas canvas = new Canvas(bitmap);
                    // The background is painted first, or plain white when there is none, so the
                    // PNG has no transparent areas behind the layout's content.
                    Drawable backg = view.getBackground();
                    if(backg != null)
                        backg.draw(canvas);
                    else
                        canvas.drawColor(Color.WHITE);
                    view.draw(canvas);

                    Result.screenshot=bitmap;
                    try {
                        imageFile.createNewFile();
                        FileOutputStream out = new FileOutputStream(imageFile);
                        // PNG is lossless, so the quality value of 100 does not change the output.
                        screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        // A failed save is logged and nothing is shared.
                        e.printStackTrace();
                        Log.i("TAG", "There was an issue saving the image.");
                        return;
                    }



                    String imagePath=imageFile.getAbsolutePath();

                    try{
                        // A failed scan is only printed; sharing goes on regardless.
                        MediaScannerConnection.scanFile(Result.this, new String[]{(imagePath)},null,new ScanCompletedListener(Result.this));
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }

                    // The authority string must match a FileProvider configured for the app, and
                    // the file must lie under its configured paths, or getUriForFile throws.
                    shareUri =
                            FileProvider.getUriForFile(Result.this,
                                    "com.Drasavik.FastvideoDownloade.fileprovider",
                                    imageFile);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The read grant lets the chosen receiving app open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    intent.setType("image/png");
                    intent.putExtra(Intent.EXTRA_TEXT,"Hey check Your Score \nHow hot you are? \n"+" https://play.google.com/store/apps/details?id=com.Drasavik.FastvideoDownloade");
                    startActivity(Intent.createChooser(intent, "Share with"));


                }

            }
        });




        lettersText=(TextView)findViewById(R.id.letters);
        amountText=(TextView)findViewById(R.id.taka);
        oneMoreText=(TextView)findViewById(R.id.onemore);
        oneMoreText.setVisibility(View.GONE);

        // Posted once and never cancelled, so the runnable can still run after this screen has
        // finished.
        new Handler().postDelayed(new ScoreRunnable(Result.this), 500);


        oneMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a new scan screen and closes this one, which restarts the capture flow.
                startActivity(new Intent(Result.this,Scan_Actviity.class));
                finish();
            }
        });



    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


}
