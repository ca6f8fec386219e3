/*
 * Handles the gallery's Next button. It copies the selected image paths, applies the 800 ms
 * debounce stored in the activity's timestamp, and opens either the photo editor or the PDF
 * creator depending on the activity's mode. When the network is up, an interstitial id is set and
 * an ad is loaded, the next screen opens only after that ad closes. Otherwise the screen opens at
 * once, and an ad load is requested first if none has been. An empty selection shows a toast
 * instead of navigating.
 */
package app.gallery;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import adcallback.AdCallback;
import adresult.AdDismissResult;
import ads.AdManager;
import config.AppConfig;
import zalneren.photovideomaker.videoeditor.Gallery.GalleryActivity;
import zalneren.photovideomaker.videoeditor.Gallery.Image_Pdf_Create_Activity;
import zalneren.photovideomaker.videoeditor.activities.EditPhotosActivity;

public final class NextClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public NextClickListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public final void onClick(View view) {
        // The selection is copied, so later edits to selectedPaths cannot change what the delayed
        // ad callback sends.
        ArrayList images = new ArrayList();
        ArrayList<String> selected = this.activity.selectedPaths;
        for (int i = 0; i < selected.size(); i++) {
            images.add(selected.get(i));
        }
        // The copy is built before this check, so an ignored tap still copies the list. Example:
        // with timestamp 2,000 ms, a tap at 2,700 returns here and a tap at 2,800 goes on.
        if (SystemClock.elapsedRealtime() - this.activity.timestamp < 800) {
            return;
        }
        this.activity.timestamp = SystemClock.elapsedRealtime();
        if (images.size() > 0) {
            // When mode is 1, the images go to EditPhotosActivity under "IMAGES". Any other
            // value sends them to Image_Pdf_Create_Activity under "KEY_DATA_RESULT".
            if (this.activity.mode == 1) {
                // Offline, no ad is attempted and the editor opens directly.
                if (AppConfig.isNetworkAvailable(this.activity)) {
                    // An empty interstitialId turns ads off.
                    if (!AppConfig.interstitialId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                            // Nothing opens here; the editor is started from onAdClosed, using the
                            // copied list captured by this callback.
                            AdManager.getInstance().showInterstitial(this.activity, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public final void onAdClosed() {
                                    Intent intent = new Intent(NextClickListener.this.activity, EditPhotosActivity.class);
                                    // images is a raw ArrayList, accepted here without a type
                                    // check; it holds only Strings copied from selectedPaths.
                                    intent.putStringArrayListExtra("IMAGES", images);
                                    NextClickListener.this.activity.startActivity(intent);
                                }

                                @Override
                                public final void onAdDismissed(AdDismissResult result) {
                                    result.handle();
                                }

                                @Override
                                public final void onAdShown() {
                                }
                            });
                        } else {
                            // interstitialRequested keeps this to a single load request while it
                            // stays true, and the tap does not wait for the ad.
                            if (!AppConfig.interstitialRequested) {
                                AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(this.activity, AppConfig.interstitialId);
                                AppConfig.interstitialRequested = true;
                            }
                            Intent intent = new Intent(this.activity, EditPhotosActivity.class);
                            intent.putStringArrayListExtra("IMAGES", images);
                            this.activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(this.activity, EditPhotosActivity.class);
                        intent.putStringArrayListExtra("IMAGES", images);
                        this.activity.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this.activity, EditPhotosActivity.class);
                    intent.putStringArrayListExtra("IMAGES", images);
                    this.activity.startActivity(intent);
                }
            } else if (AppConfig.isNetworkAvailable(this.activity)) {
                if (!AppConfig.interstitialId.equals("")) {
                    if (AppConfig.interstitialAd.isLoaded()) {
                        // The PDF creator opens only from onAdClosed, not from this line.
                        AdManager.getInstance().showInterstitial(this.activity, AppConfig.interstitialAd, new AdCallback() {
                            @Override
                            public final void onAdClosed() {
                                Intent intent = new Intent(NextClickListener.this.activity, Image_Pdf_Create_Activity.class);
                                intent.putStringArrayListExtra("KEY_DATA_RESULT", images);
                                NextClickListener.this.activity.startActivity(intent);
                            }

                            @Override
                            public final void onAdDismissed(AdDismissResult result) {
                                result.handle();
                            }

                            @Override
                            public final void onAdShown() {
                            }
                        });
                    } else {
                        // As above, a load is requested at most while the flag is false, and
                        // navigation goes ahead without the ad.
                        if (!AppConfig.interstitialRequested) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(this.activity, AppConfig.interstitialId);
                            AppConfig.interstitialRequested = true;
                        }
                        Intent intent = new Intent(this.activity, Image_Pdf_Create_Activity.class);
                        intent.putStringArrayListExtra("KEY_DATA_RESULT", images);
                        this.activity.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this.activity, Image_Pdf_Create_Activity.class);
                    intent.putStringArrayListExtra("KEY_DATA_RESULT", images);
                    this.activity.startActivity(intent);
                }
            } else {
                // Offline, the PDF creator opens directly with no ad attempt.
                Intent intent = new Intent(this.activity, Image_Pdf_Create_Activity.class);
                intent.putStringArrayListExtra("KEY_DATA_RESULT", images);
                this.activity.startActivity(intent);
            }
        } else {
            // An empty selection still counts as an accepted tap, so the debounce timestamp is
            // already updated here.
            Toast.makeText(this.activity, "Please select images", Toast.LENGTH_SHORT).show();
        }
    }
}
