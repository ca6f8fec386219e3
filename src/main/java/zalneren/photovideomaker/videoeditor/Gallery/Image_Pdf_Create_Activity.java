/*
 * Shows a list of chosen image paths from the launching intent in a three-column grid that can be
 * reordered by drag and trimmed by delete. Deletes are refused once three images remain. The
 * convert button sends the current order onward, and the launch extras decide how. From the editor
 * it returns the list as the result. Otherwise it opens Photo_to_video_main_Activity with the
 * list, sometimes after an interstitial ad.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import config.AppConfig;
import app.gallery.ImagePickerCallback;
import adcallback.AdCallback;
import adresult.AdDismissResult;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

public class Image_Pdf_Create_Activity extends BaseLanguageActivity implements ImagePickerCallback {

    public RecyclerView imageListRecycler;
    public SelectedImageAdapter imageAdapter;
    public ImageView closeButton;
    public TextView convertButton;
    /**
     * Taken from the "key" extra; 1, which is also the default, sends the list forward, and any
     * other value also sets a result and closes this screen.
     */
    public int pickMode;
    /**
     * Shared with the adapter, so deletes and drag reorders change this list, and convert sends it
     * in its current order.
     */
    public ArrayList<String> selectedImages;

    public FrameLayout bottomAdContainer;

    /**
     * Set from "IS_FROM_EDIT"; when true and the mode is 1, convert returns the list to the caller
     * instead of opening a new screen.
     */
    public boolean fromEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pdf_create);

        bottomAdContainer = findViewById(R.id.relative_bottom1);
        if (AppConfig.isAdEnabled(this)) {
            if (!AppConfig.pdfBannerAdId.equals("")){
                bottomAdContainer.setVisibility(View.VISIBLE);
                BannerAdView bannerView = findViewById(R.id.bannerView);
                bannerView.loadAd(this, AppConfig.pdfBannerAdId, new AdCallback() {
                    @Override public void onBannerFailed() {}
                });
            }else {
                bottomAdContainer.setVisibility(View.GONE);
            }
        } else {
            bottomAdContainer.setVisibility(View.GONE);
        }

        // getStringArrayListExtra gives null when the extra is absent, and that null would reach
        // the adapter and the delete callback.
        selectedImages = getIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        pickMode = getIntent().getIntExtra("key", 1);
        fromEdit = getIntent().getBooleanExtra("IS_FROM_EDIT", false);


        imageListRecycler = findViewById(R.id.image_List_RecyclerView);
        closeButton = findViewById(R.id.closeScreen);
        convertButton = findViewById(R.id.convert);


        imageListRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imageListRecycler.setHasFixedSize(true);

        imageAdapter = new SelectedImageAdapter(this, selectedImages, this,
                position -> {
                                            // A delete goes through only while more than three
                                            // images remain. For example, four images go down to
                                            // three, and a delete at three shows the toast
                                            // instead.
                                            if (selectedImages.size() > 3) {
                                                selectedImages.remove(position);
                                                imageAdapter.notifyDataSetChanged();
                                            }else {
                                                Toast.makeText(Image_Pdf_Create_Activity.this, "Maximum 3 Images is Compulsory...", Toast.LENGTH_SHORT).show();
                                            }
                                        });

        // The drag helper is given to the adapter and attached to the list only after the adapter
        // is set, so drags act on the adapter now in place.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemMoveCallback(imageAdapter));
        imageAdapter.touchHelper = touchHelper;

        imageListRecycler.setAdapter(imageAdapter);
        touchHelper.attachToRecyclerView(imageListRecycler);

        closeButton.setOnClickListener(v -> onBackPressed());

        convertButton.setOnClickListener(v -> {
            if (pickMode == 1){

                // When opened from the editor, the reordered list is returned as "IMAGES" and this
                // screen closes.
                if (fromEdit){
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("IMAGES", selectedImages);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    if (AppConfig.isAdEnabled(Image_Pdf_Create_Activity.this)) {
                        if (!AppConfig.interstitialAdId.equals("")){

                            // With an interstitial ready, the next screen opens only once the ad
                            // closes. Otherwise one load is started, guarded by the flag, and the
                            // next screen opens at once.
                            if (AppConfig.interstitialAd.isLoaded()) {
                                AdManager adManager = AdManager.getInstance();
                                adManager.showInterstitial(Image_Pdf_Create_Activity.this, AppConfig.interstitialAd, new AdCallback() {
                                    @Override public void onInterstitialShown() {
                                    }
                                    @Override
                                    public void onAdDismissed(AdDismissResult adDismissResult) {
                                        adDismissResult.proceed();
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        Intent returnIntent = new Intent(Image_Pdf_Create_Activity.this, Photo_to_video_main_Activity.class);
                                        returnIntent.putExtra("IMAGES", selectedImages);
                                        startActivity(returnIntent);
                                    }
                                });
                            } else {
                                if (!AppConfig.isInterstitialLoaded) {
                                    AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(Image_Pdf_Create_Activity.this, AppConfig.interstitialAdId);
                                    AppConfig.isInterstitialLoaded = true;
                                }
                                Intent returnIntent = new Intent(Image_Pdf_Create_Activity.this, Photo_to_video_main_Activity.class);
                                returnIntent.putExtra("IMAGES", selectedImages);
                                startActivity(returnIntent);
                            }

                        }else {
                            Intent returnIntent = new Intent(Image_Pdf_Create_Activity.this, Photo_to_video_main_Activity.class);
                            returnIntent.putExtra("IMAGES", selectedImages);
                            startActivity(returnIntent);
                        }
                    } else {
                        Intent returnIntent = new Intent(Image_Pdf_Create_Activity.this, Photo_to_video_main_Activity.class);
                        returnIntent.putExtra("IMAGES", selectedImages);
                        startActivity(returnIntent);
                    }
                }
            } else {
                // In this mode the list is both set as the result and sent to a new
                // Photo_to_video_main_Activity before this screen closes.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("IMAGES", selectedImages);
                setResult(RESULT_OK, returnIntent);
                Intent intent = new Intent(Image_Pdf_Create_Activity.this, Photo_to_video_main_Activity.class).putExtra("IMAGES", selectedImages);
                startActivity(intent);
                finish();
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Refresh the list when returning from the image picker
        if (resultCode == RESULT_OK && requestCode == 1213 && data != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
