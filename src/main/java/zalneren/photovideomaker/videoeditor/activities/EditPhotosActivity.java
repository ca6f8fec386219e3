/*
 * Lists the photos passed in by intent for editing. It takes image paths and an IS_FROM_EDIT flag
 * from the launching intent and shows them in a vertical list whose adapter gets delete and select
 * handlers, with touch gestures handled by SimpleItemTouchHelperCallback. The back, done and
 * add-more buttons get listener objects built with this activity, and paths returned for request
 * 1213 are appended to the same list. A banner shows only with a network and a non-empty edit
 * banner ID.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageAdapter;
import app.editor.DeletePhotoHandler;
import app.editor.DonePhotosClickListener;
import app.editor.FinishClickListener;
import app.editor.GalleryOpenClickListener;
import app.editor.PhotoSelectedListener;

import config.AppConfig;

import zalneren.photovideomaker.videoeditor.helper.SimpleItemTouchHelperCallback;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

public class EditPhotosActivity extends BaseLanguageActivity {
    public ImageView backButton;
    public TextView doneButton;
    public RecyclerView photoList;
    /**
     * Filled from the intent; gallery results are appended to this list before the adapter is told
     * to refresh.
     */
    public ArrayList<String> selectedImages;
    public ImageAdapter photosAdapter;
    public Button addMoreButton;
    public boolean fromEdit;
    public FrameLayout bottomAdContainer;
    
    @Override
    public final void onActivityResult(final int i, final int i2, final Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Photos picked through "add more" (request 1213) join the list on RESULT_OK. Any other
        // result leaves it as is.
        if (i2 == RESULT_OK && i == 1213 && intent != null) {
            selectedImages.addAll(intent.getStringArrayListExtra("IMAGES"));
            photosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_photos);
        bottomAdContainer = findViewById(R.id.relative_bottom1);
        // With no network, the bottom container is hidden and no ad is requested.
        if (AppConfig.isNetworkConnected(this)) {
            if (!AppConfig.editBannerAdId.equals("")) {
                // Set visible explicitly so the container shows whenever a banner load is started.
                bottomAdContainer.setVisibility(View.VISIBLE);
                BannerAdView bannerAdView = findViewById(R.id.bannerView);
                bannerAdView.loadAd(this,AppConfig.editBannerAdId,new EmptyEditPhotosAdListener());

            } else {
                bottomAdContainer.setVisibility(View.GONE);
               
            }

        } else {
            bottomAdContainer.setVisibility(View.GONE);
        }
        
        backButton = findViewById(R.id.backBtn);
        doneButton = findViewById(R.id.doneBtn);
        photoList = findViewById(R.id.editPhotoRv);
        addMoreButton = findViewById(R.id.addMoreImgs);
        backButton.setOnClickListener(new FinishClickListener(this));
        doneButton.setOnClickListener(new DonePhotosClickListener(this));
        addMoreButton.setOnClickListener(new GalleryOpenClickListener(this));
        selectedImages = getIntent().getStringArrayListExtra("IMAGES");
        // A missing extra reads as false.
        fromEdit = getIntent().getBooleanExtra("IS_FROM_EDIT", false);
        photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // selectedImages is handed to the adapter here, and the gesture helper below works on the
        // same adapter.
        photosAdapter = new ImageAdapter(this, selectedImages, new DeletePhotoHandler(this),new PhotoSelectedListener(this));
        photoList.setAdapter(photosAdapter);
        // Touch gestures on rows are routed to the adapter through SimpleItemTouchHelperCallback.
        new ItemTouchHelper(new SimpleItemTouchHelperCallback(photosAdapter)).attachToRecyclerView(photoList);
    }
}
