/*
 * Lets the user crop one picture to the fixed width-to-height ratio stored for its slot in
 * SharedState, then writes the result back into SharedState.bitmaps. onCreate decodes the file
 * named by the "path" extra. It derives the slot index from the "pos" extra plus the number of
 * files already in the output images folder, then scales the bitmap so it covers the slot size
 * before showing it in the crop view. Tapping Done crops, resizes to the exact slot size and
 * replaces the bitmap stored under "image_" plus that index. When ads are enabled, a banner fills
 * the bottom bar and a loaded interstitial is shown before the screen closes.
 */
package zalneren.photovideomaker.videoeditor.CropImage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;

import app.creation.SharedState;

import config.AppConfig;

import java.io.File;

import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

import adcallback.AdCallback;

import ads.AdManager;

import adresult.AdDismissResult;

public class CropActivity extends BaseLanguageActivity {

   /**
    * Slot index used for every SharedState lookup; it equals position plus the number of files
    * already in the images folder.
    */
   public int imageIndex;
   /**
    * Time of the last accepted Done tap, from SystemClock.elapsedRealtime, used by the 800 ms
    * guard.
    */
   public long lastClickTime;
   public Bitmap originalBitmap,croppedBitmap;
   public int position;
   public ProgressBar progressBar;
   public FrameLayout bottomAdLayout;
   public TextView doneButton;
   public CropImageView cropImageView;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.crop_activity);


       // The bottom bar is shown only when ads are enabled and a banner ID is set; otherwise it is
       // hidden so it takes no space.
       bottomAdLayout = findViewById(R.id.relative_bottom1);
       if (AppConfig.isAdEnabled(this)) {
           if (!AppConfig.bannerAdId.equals("")) {
               bottomAdLayout.setVisibility(View.VISIBLE);
               BannerAdView bannerAdView = findViewById(R.id.bannerView);
               bannerAdView.loadAd(this, AppConfig.bannerAdId, new BannerListener());
           } else {
               bottomAdLayout.setVisibility(View.GONE);
           }
       } else {
           bottomAdLayout.setVisibility(View.GONE);
       }

      ImageView backView = findViewById(R.id.back);
      backView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            onBackPressed();
         }
      });

      Intent intent = getIntent();
      position = intent.getIntExtra("pos", 0);
      originalBitmap = BitmapFactory.decodeFile(intent.getStringExtra("path"));
      cropImageView = findViewById(R.id.cropimage);
      File imagesDir = new File(getFilesDir() + "/" + SharedState.outputPath + "/images");
      int i = position;
      if (imagesDir.exists()) {
         // Existing files shift the index, e.g. pos 2 with 3 files gives slot 5; the SharedState
         // lists must have an entry at that slot, or get throws.
         i = position + imagesDir.list().length;
      }
      imageIndex = i;
      Bitmap currentBitmap = originalBitmap;
      // If the file cannot be decoded, the crop view and the Done button are never set up.
      if (currentBitmap != null) {
         // The selectedIds entry at the slot is the target width and the transitionIds entry is
         // the target height; i and imageIndex hold the same value here.
         int targetWidth = SharedState.selectedIds.get(i).intValue();
         int targetHeight = SharedState.transitionIds.get(imageIndex).intValue();
         // Scale the bitmap so that it covers the target size while keeping its aspect ratio
         if (targetHeight > 0 && targetWidth > 0) {
            int width = currentBitmap.getWidth();
            int height = currentBitmap.getHeight();
            float aspectRatio = (float) width / (float) height;
            int fitWidth;
            int fitHeight;
            // fitWidth by fitHeight is the largest size with the bitmap's ratio that fits inside
            // the target, e.g. 1000x500 into 400x400 gives 400x200.
            if ((float) targetWidth / (float) targetHeight > aspectRatio) {
               fitWidth = (int) ((float) targetHeight * aspectRatio);
               fitHeight = targetHeight;
            } else {
               fitHeight = (int) ((float) targetWidth / aspectRatio);
               fitWidth = targetWidth;
            }
            int scaledWidth;
            int scaledHeight;
            // Where the fit falls short on one side, the bitmap is scaled so that side matches the
            // target and the other side exceeds it: 1000x500 into 400x400 falls short in height
            // and becomes 800x400, while 500x1000 becomes 400x800.
            if (fitWidth < targetWidth) {
               scaledHeight = (targetWidth * height) / width;
               scaledWidth = (scaledHeight * width) / height;
            } else {
               scaledHeight = 0;
               scaledWidth = 0;
            }
            if (fitHeight < targetHeight) {
               scaledWidth = (targetHeight * width) / height;
               scaledHeight = (height * scaledWidth) / width;
            }
            // When the ratios match, neither branch sets a size, so the zeros fall back to the
            // target size itself.
            if (scaledWidth == 0) {
               scaledWidth = targetWidth;
            }
            if (scaledHeight == 0) {
               scaledHeight = targetHeight;
            }
            // Taking at least the target size on each side keeps integer rounding from leaving the
            // bitmap smaller than the crop frame.
            currentBitmap = Bitmap.createScaledBitmap(currentBitmap, scaledWidth >= targetWidth ? scaledWidth : targetWidth,
                    scaledHeight >= targetHeight ? scaledHeight : targetHeight, true);
         }
         cropImageView.setImageBitmap(currentBitmap);
         // The crop frame is locked to the slot's width:height, e.g. 1080 by 1920 keeps a 9:16
         // frame.
         cropImageView.setFixedAspectRatio(true);
         int aspectX = SharedState.selectedIds.get(imageIndex).intValue();
         int aspectY = SharedState.transitionIds.get(imageIndex).intValue();
         cropImageView.setAspectRatio(aspectX, aspectY);
         doneButton = (TextView) findViewById(R.id.done);
         progressBar = (ProgressBar) findViewById(R.id.progress);
         doneButton.setVisibility(View.VISIBLE);
         progressBar.setVisibility(View.GONE);
         doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // Ignore taps within 800 ms of the previous one
               if (SystemClock.elapsedRealtime() - lastClickTime >= 800) {
                  lastClickTime = SystemClock.elapsedRealtime();
                  // Done is replaced by the spinner so the tap cannot be repeated while the crop
                  // is being stored.
                  doneButton.setVisibility(View.GONE);
                  progressBar.setVisibility(View.VISIBLE);
                    croppedBitmap = cropImageView.getCroppedImage();
                  // The crop is resized to the exact slot size, whatever the size of the
                  // selection, without filtering.
                  Bitmap scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, SharedState.selectedIds.get(imageIndex).intValue(), SharedState.transitionIds.get(imageIndex).intValue(), false);
                  // The slot is found by the label "image_" plus the index; if selectedPaths has
                  // no such label, indexOf returns -1 and set throws.
                  SharedState.bitmaps.set(SharedState.selectedPaths.indexOf("image_" + imageIndex), scaledBitmap);
                  // When an interstitial is shown, finish is called from onAdClosed; every other
                  // branch below finishes at once.
                  if (AppConfig.isAdEnabled(CropActivity.this)) {
                     if (!AppConfig.interstitialAdId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                           AdManager.getInstance().showInterstitial(CropActivity.this, AppConfig.interstitialAd, new AdCallback() {
                              @Override
                              public final void onAdClosed() {
                                 finish();
                              }

                              @Override
                              public final void onAdDismissed(AdDismissResult result) {
                                 result.proceed();
                              }
                              @Override
                              public final void onAdFailed() {

                              }
                           });
                        } else {
                           // An unloaded ad is requested only once, guarded by the shared
                           // adPreloaded flag, and the screen closes without waiting for it.
                           if (!AppConfig.adPreloaded){
                              AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(CropActivity.this, AppConfig.interstitialAdId);
                              AppConfig.adPreloaded= true;
                           }
                           finish();
                        }
                     } else {
                        finish();
                     }
                  } else {
                     finish();
                  }
               }
            }
         });
      }
   }
}
