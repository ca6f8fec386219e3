/*
 * Lets the user browse device images by album and collect a list of cropped images in a bottom
 * strip. onCreate reads MediaStore once to build the album list and shows it in a two-column grid.
 * It then starts AlbumCountTask to fill in each album's image count in the background.
 * ImageLoadTask loads the image paths for selectedBucketId into a three-column grid, and the back
 * key returns from that grid to the albums. Crop results arrive through onActivityResult, which
 * appends currentImagePath to selectedPaths and adds a removable thumbnail to selectedItemsLayout.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

import config.AppConfig;
import app.gallery.BackClickListener;
import app.gallery.ImageViewCallback;
import app.gallery.NextClickListener;
import app.gallery.RemoveImageClickListener;
import app.gallery.ScrollToEndRunnable;
import app.gallery.SelectedItem;
import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

@SuppressLint({"Range"})
public class GalleryActivity extends BaseLanguageActivity {
    // Holds one entry per album after deduplication. Entry 0 is the all-images entry built in
    // onCreate, and AlbumCountTask fills in the index of every later entry.
    public ArrayList<SelectedItem> albums = new ArrayList<>();
    public FolderAdapter albumAdapter;
    public ImageView closeButton;
    public Uri imageUri;
    // The first cursor row in onCreate sets this to false, so the all-images entry is added only
    // once.
    public boolean isFirstAlbumRow = true;
    public RecyclerView albumGrid;
    public LinearLayout selectedItemsLayout;
    public GalleryImageAdapter imageAdapter;
    public RecyclerView imageGrid;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public TextView doneButton;
    public HorizontalScrollView bottomScroll;
    public RelativeLayout noImageLayout;
    public TextView titleText;
    public TextView totalImageText;
    // When this is empty, ImageLoadTask queries every image. Otherwise it filters by this bucket
    // id.
    public String selectedBucketId = "";
    public int mode;
    // Holds the paths confirmed by a successful crop, in the order they were added. Its size
    // drives the counter shown by updateImageCount.
    public ArrayList<String> selectedPaths = new ArrayList<>();

    public long timestamp;
    // This is the path recorded on a successful crop, so it has to hold the chosen image before
    // the crop result comes back.
    public String currentImagePath;

    public FrameLayout bannerContainer;

    @Override
    public final void onActivityResult(int i, int i2, Intent data) {
        super.onActivityResult(i, i2, data);
        // 69 is the crop request, 96 the crop error result
        if (i2 == RESULT_OK && i == 69) {
            Uri output = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (output != null) {
                // The output Uri only decides whether anything is added. The path that is stored
                // and shown comes from currentImagePath.
                String path = currentImagePath;
                selectedPaths.add(path);
                updateImageCount();
                View v = View.inflate(this, R.layout.piclist_item_selected, null);
                ImageView iv_image = v.findViewById(R.id.imageItem);
                ImageView no_imageView = v.findViewById(R.id.no_ImageView);
                iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(path).listener(new ImageViewCallback(no_imageView)).into(iv_image);
                ImageView btn_delete = v.findViewById(R.id.btnDelete);
                // The delete listener gets both the thumbnail view and its path, so it can remove
                // the view from the strip and the matching entry from selectedPaths.
                btn_delete.setOnClickListener(new RemoveImageClickListener(this, v, path));
                selectedItemsLayout.addView(v);
                // The Handler is created on the UI thread running this callback, so work the
                // background runnable posts through it runs on the UI thread.
                Handler handler = new Handler();
                Thread sendBG = new Thread(new ScrollToEndRunnable(this, handler));
                sendBG.start();
                return;
            }
            return;
        }
        // A crop error shows a toast and adds nothing to selectedPaths or the strip.
        if (i2 == 96) {
            data.getSerializableExtra("com.yalantis.ucrop.Error");
            Toast.makeText(getApplicationContext(), "Invalid Image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Navigation has two levels. While the image grid is showing, back returns to the album
        // grid and restores the title instead of closing the activity.
        if (imageGrid.getVisibility() == View.VISIBLE) {
            imageGrid.setVisibility(View.GONE);
            albumGrid.setVisibility(View.VISIBLE);
            titleText.setText("Select Image");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);
        mode = getIntent().getIntExtra("key", 0);
        bannerContainer = findViewById(R.id.relative_bottom1);
        // The banner is shown only when ads are allowed and a non-empty banner id is configured.
        // Every other case hides the container.
        if (AppConfig.canShowAds(this)) {
            if (!AppConfig.bannerAdId.equals("")) {
                bannerContainer.setVisibility(View.VISIBLE);
                ((BannerAdView) findViewById(R.id.bannerView)).loadAd(this, AppConfig.bannerAdId, new BannerAdListener());
            } else {
                bannerContainer.setVisibility(View.GONE);
            }
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
        noImageLayout = findViewById(R.id.rv_no_image);
        imageGrid = findViewById(R.id.gridViewImage);
        albumGrid = findViewById(R.id.gridViewListAlbum);
        titleText = findViewById(R.id.title);
        closeButton = findViewById(R.id.closeScreen);
        totalImageText = findViewById(R.id.txtTotalImage);
        selectedItemsLayout = findViewById(R.id.layoutListItemSelect);
        bottomScroll = findViewById(R.id.horizontalScrollView);
        doneButton = findViewById(R.id.btnDone);
        ArrayList<SelectedItem> arrayList = new ArrayList<>();
        // The query has no selection, so every image row on external storage produces one
        // candidate album entry in the loop below.
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_id", "bucket_display_name", "_id"}, null, null, null);
        if (query != null) {
            while (query.moveToNext()) {
                // the first entry is an "All Images" album covering every image
                if (isFirstAlbumRow) {
                    isFirstAlbumRow = false;
                    // The first row's image becomes the all-images cover, and getCount supplies
                    // its total. For example, 250 images give index 250.
                    String string = query.getString(query.getColumnIndex("_data"));
                    SelectedItem friend = new SelectedItem();
                    friend.name = "";
                    friend.key = "All Images";
                    friend.path = string;
                    friend.index = query.getCount();
                    arrayList.add(friend);
                }
                String string2 = query.getString(query.getColumnIndex("bucket_id"));
                String string3 = query.getString(query.getColumnIndex("bucket_display_name"));
                String string4 = query.getString(query.getColumnIndex("_data"));
                SelectedItem friend2 = new SelectedItem();
                friend2.name = string2;
                friend2.key = string3;
                friend2.path = string4;
                // The 0 is a placeholder that AlbumCountTask later replaces with the bucket's
                // image count.
                friend2.index = 0;
                query.getString(query.getColumnIndexOrThrow("_id"));
                // Rows with no bucket display name are skipped, but the all-images entry has
                // already counted them.
                if (friend2.key != null) {
                    arrayList.add(friend2);
                }
            }
            query.close();
            // drop duplicate albums while keeping their order
            LinkedHashSet linkedHashSet = new LinkedHashSet(arrayList.size());
            linkedHashSet.addAll(arrayList);
            arrayList = new ArrayList<>(linkedHashSet.size());
            Iterator it = linkedHashSet.iterator();
            while (it.hasNext()) {
                arrayList.add((SelectedItem) it.next());
            }
        }
        this.albums = arrayList;
        // This is also reached when the query returns a null cursor, because arrayList then stays
        // empty.
        if (arrayList.size() == 0) {
            noImageLayout.setVisibility(View.VISIBLE);
        }
        // AlbumCountTask starts only after the adapter is set, and its onPostExecute refreshes
        // that adapter once the counts are in.
        albumAdapter = new FolderAdapter(this, albums, new GalleryClickHandler(this));
        albumGrid.setLayoutManager(new GridLayoutManager(this, 2));
        albumGrid.setAdapter(albumAdapter);
        new AlbumCountTask().execute(new Void[0]);
        closeButton.setOnClickListener(new BackClickListener(this));
        doneButton.setOnClickListener(new NextClickListener(this));
    }

    public final void updateImageCount() {
        // Fills the text_images format string with the number of selected paths. Three selections
        // format it with 3.
        String text = String.format(getResources().getString(R.string.text_images), selectedPaths.size());
        totalImageText.setText(text);
    }

    public final class AlbumCountTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... voidArr) {
            // index 0 is the "All Images" album, whose count is already set
            for (int i = 1; i < GalleryActivity.this.albums.size(); i++) {
                // Counts one bucket by filtering on the entry's name, which holds the bucket id. A
                // bucket with 12 images sets index to 12, while a null or empty cursor leaves the
                // placeholder 0.
                Cursor query = GalleryActivity.this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_id", "bucket_display_name", "_id"}, "bucket_id =?", new String[]{GalleryActivity.this.albums.get(i).name}, "date_modified DESC");
                if (query != null && query.getCount() > 0) {
                    SelectedItem friend = GalleryActivity.this.albums.get(i);
                    friend.index = query.getCount();
                    GalleryActivity.this.albums.set(i, friend);
                }
                if (query != null) {
                    query.close();
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // The null check means the refresh is skipped if no adapter was ever set.
            if (GalleryActivity.this.albumAdapter != null) {
                GalleryActivity.this.albumAdapter.notifyDataSetChanged();
            }
        }
    }

    public final class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        public final GalleryActivity activity = GalleryActivity.this;

        @Override
        public final Void doInBackground(Void... voidArr) {
            GalleryActivity albumActivity = GalleryActivity.this;
            Objects.requireNonNull(albumActivity);
            ArrayList<String> arrayList = new ArrayList<>();
            String[] strArr = {"_data"};
            // The empty branch reads all images and the other branch reads one bucket. Both sort
            // newest-modified first.
            if (albumActivity.selectedBucketId.equals("")) {
                Cursor query = albumActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, null, null, "date_modified DESC");
                while (query.moveToNext()) {
                    String string = query.getString(query.getColumnIndex("_data"));
                    arrayList.add(string);
                }
                query.close();
            } else {
                Cursor query2 = albumActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, "bucket_id =?", new String[]{albumActivity.selectedBucketId}, "date_modified DESC");
                while (query2.moveToNext()) {
                    String string2 = query2.getString(query2.getColumnIndex("_data"));
                    arrayList.add(string2);
                }
                query2.close();
            }
            // The finished list replaces imagePaths only at the end, after onPreExecute cleared it
            // on the UI thread.
            albumActivity.imagePaths = arrayList;
            return null;
        }

        @Override
        public final void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // A new adapter is built on every run rather than the old one being updated. The crop
            // listener receives this task, whose activity field points back to the outer activity.
            GalleryImageAdapter imageAdapter = new GalleryImageAdapter(GalleryActivity.this, GalleryActivity.this.imagePaths, new GalleryCropListener(this));
            GalleryActivity.this.imageAdapter = imageAdapter;
            // The image grid uses three columns, while the album grid uses two.
            GalleryActivity.this.imageGrid.setLayoutManager(new GridLayoutManager(GalleryActivity.this, 3));
            GalleryActivity.this.imageGrid.setAdapter(GalleryActivity.this.imageAdapter);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Clears the previous album's paths on the UI thread before the background load
            // starts.
            GalleryActivity.this.imagePaths = new ArrayList<>();
        }
    }
}
