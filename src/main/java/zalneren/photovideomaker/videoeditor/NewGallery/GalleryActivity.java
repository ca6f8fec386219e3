/*
 * Lets the user pick images from the device's MediaStore. onCreate builds an album list headed by
 * an All Images entry, then background ImagesLoaderTask runs fill a three-column grid, filtered by
 * bucketId when it is set. Grid taps, handled by ImageClickListener, put paths into selectedPaths
 * up to imageCount, and those paths appear in a horizontal strip. Listeners reach this activity's
 * views and selection through the static instance field, so onCreate must run before any of them
 * fire. A crop result comes back through onActivityResult into croppedFile.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import config.AppConfig;
import app.gallery.BackClickListener;
import app.gallery.GalleryImage;
import app.gallery.ItemsCallback;
import app.gallery.MediaEntry;
import gallery.AlbumClickListener;
import gallery.DoneClickListener;
import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

public class GalleryActivity extends BaseLanguageActivity {

    /**
     * Static flag that is set true on back-out and when RemoveClickListener empties the strip; it
     * is shared by every instance.
     */
    public static boolean shouldReset = true;

    /**
     * Current album filter. The Integer.MIN_VALUE string equals the All Images entry's path and
     * makes ImagesLoaderTask query every image. The task reads this field when it runs, not when
     * it is created.
     */
    public String bucketId = String.valueOf(Integer.MIN_VALUE);

    public AlbumSelectListener albumSelectListener;
    public ImageSelectionListener imageSelectionListener;

    public SelectedImagesAdapter selectedAdapter;
    /**
     * Chosen paths in tap order: ImageClickListener adds, removes or replaces the whole list,
     * RemoveClickListener removes by index, and SelectedImagesAdapter shows it.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * After onCreate, index 0 is the All Images entry.
     */
    public ArrayList<MediaEntry> albums = new ArrayList<>();
    /**
     * Grid data; loadImages and ImagesLoadedListener each swap in a new list before filling it.
     */
    public ArrayList<GalleryImage> images = new ArrayList<>();
    public ProgressBar progressBar;
    public TextView doneTv;
    public TextView appNameTv;
    public ImageView upIv;
    public ImageView backIv;
    public RelativeLayout relativeLayout;
    public RecyclerView albumRecyclerView;
    public RecyclerView imageRecyclerView;
    public RelativeLayout emptyLayout;
    public RecyclerView selectedImageRecyclerView;
    public FrameLayout relativeBottom;


    /**
     * Read by the click listeners as GalleryActivity.instance; it is null until the first
     * onCreate.
     */
    public static GalleryActivity instance;
    /**
     * Same object as this; onCreate assigns it before any loader starts, and the grid adapters
     * take it as their context.
     */
    public GalleryActivity activity;
    public TextView selectedImageTv;
    /**
     * Taken from the "key" intent extra, 0 when absent.
     */
    public int selectionMode;
    public GalleryGridAdapter imageAdapter;
    /**
     * Selection limit from the Image_Count extra, 1 when absent; 1 makes each tap replace the
     * selection, and any other value caps how many paths can be chosen.
     */
    public int imageCount;

    public String cropFileName = "SampleCropImage.jpeg";

    /**
     * Set from the path of the crop result Uri in onActivityResult.
     */
    public File croppedFile;


    /**
     * Starts the top_up animation on the view and hides the view in the same call.
     */
    public void TopUp(final View top) {
        top.startAnimation(AnimationUtils.loadAnimation(this, R.anim.top_up));
        top.setVisibility(View.GONE);
    }

    public void TopDown(View top) {
        top.setVisibility(View.VISIBLE);
    }

    public void BottomDown(View bottom) {
    }

    /**
     * getColumnIndex returns -1 for a column missing from the cursor; the annotation only silences
     * lint's Range check on those calls.
     */
    @SuppressLint("Range")
    public final class ImagesLoaderTask extends AsyncTask<String, Void, String> {
        public final ItemsCallback callback;
        public final ContentResolver contentResolver;
        /**
         * Filled in doInBackground and read in onPostExecute, which AsyncTask runs after it.
         */
        public final LinkedList<GalleryImage> images = new LinkedList<>();

        public ImagesLoaderTask(ContentResolver contentResolver, ItemsCallback callback) {
            this.contentResolver = contentResolver;
            this.callback = callback;
        }

        @Override
        public final String doInBackground(String... files) {
            // Columns are looked up later by name, so the order here does not matter.
            String[] strArr = new String[]{"_data", "mime_type", "_data", "datetaken", "_size", "width", "height", "_id", "title","bucket_id","bucket_display_name","date_added", "date_modified", "latitude", "longitude"};
            String selection = null;
            String[] selectionArgs = null;
            // For the sentinel the selection stays null and every image matches; otherwise, for
            // example, bucketId "123" is bound as the single ? argument.
            if (!TextUtils.equals(bucketId, String.valueOf(Integer.MIN_VALUE))) {
                selection = MediaStore.Images.Media.BUCKET_ID + "=?";
                selectionArgs = new String[]{bucketId};
            }
            // Newest modified first. A null cursor leaves images empty, and the callback still
            // runs with an empty list.
            Cursor query = this.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, selection, selectionArgs, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            if (query != null) {
                while (query.moveToNext()) {
                    GalleryImage imageInfo = new GalleryImage();
                    imageInfo.id = query.getLong(query.getColumnIndex(MediaStore.MediaColumns._ID));
                    imageInfo.title = query.getString(query.getColumnIndex(MediaStore.MediaColumns.TITLE));
                    String path = query.getString(query.getColumnIndex(MediaStore.MediaColumns.DATA));
                    imageInfo.path = path;
                    imageInfo.bucketId = query.getString(query.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID));
                    imageInfo.bucketName = query.getString(query.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
                    imageInfo.mimeType = query.getString(query.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                    imageInfo.dateAdded = query.getLong(query.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED));
                    imageInfo.dateModified = query.getLong(query.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED));
                    long fileSize = query.getLong(query.getColumnIndex(MediaStore.MediaColumns.SIZE));
                    imageInfo.extra = "";
                    imageInfo.size = fileSize;
                    int width = query.getInt(query.getColumnIndex(MediaStore.MediaColumns.WIDTH));
                    int height = query.getInt(query.getColumnIndex(MediaStore.MediaColumns.HEIGHT));
                    imageInfo.width = width;
                    imageInfo.height = height;
                    // skip missing files and files of 20 KB or less
                    if (!new File(path).exists() || fileSize / 1024L <= 20L) {
                        // Integer division: 21,503 bytes gives 20 and the file is dropped, while
                        // 21,504 gives 21 and it is kept.
                        imageInfo = null;
                    }
                    if (imageInfo != null) {
                        this.images.add(imageInfo);
                    }
                }
                query.close();
            }
            return null;
        }

        @Override
        public final void onPostExecute(String str) {
            super.onPostExecute(str);
            this.callback.onItemsReady(this.images);
        }
    }

    /**
     * Clears images and starts a loader. Its callback appends the results and, if there are any,
     * builds the selection callback, the GalleryGridAdapter and a three-column vertical staggered
     * grid; with none it shows the empty layout. The progress bar is hidden either way.
     */
    public final void loadImages() {
        imageSelectionListener = new ImageSelectionListener(this);
        images = new ArrayList<>();
        new ImagesLoaderTask(getContentResolver(), new ItemsCallback() {

            @Override
            public void onItemsReady(List<GalleryImage> imageInfos) {
                // A null result is treated as an empty list, so the empty layout is shown.
                if (imageInfos == null) {
                    imageInfos = new ArrayList<>();
                }
                progressBar.setVisibility(View.GONE);
                // addAll appends, so results land after anything already in images.
                GalleryActivity.this.images.addAll(imageInfos);
                if (GalleryActivity.this.images.size() > 0) {
                    GalleryActivity.this.emptyLayout.setVisibility(View.GONE);
                    GalleryActivity.this.imageSelectionListener = new ImageSelectionListener(GalleryActivity.this);
                    GalleryActivity.this.imageAdapter = new GalleryGridAdapter(GalleryActivity.this.activity, GalleryActivity.this.images, GalleryActivity.this.imageSelectionListener, GalleryActivity.this.imageCount);
                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                    GalleryActivity.this.imageRecyclerView.setLayoutManager(gridLayoutManager);
                    GalleryActivity.this.imageRecyclerView.setAdapter(GalleryActivity.this.imageAdapter);
                    return;
                }
                GalleryActivity.this.emptyLayout.setVisibility(View.VISIBLE);
            }
        }).execute(new String[0]);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 69 returns its output Uri under the uCrop extra key.
        if (resultCode == RESULT_OK) {
            if (requestCode == 69) {
                Uri uri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                // croppedFile is set only when the Uri is present; otherwise a toast is shown.
                if (uri != null) {
                    croppedFile = new File(uri.getPath());
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    BitmapFactory.decodeFile(croppedFile.getAbsolutePath(), option);
                } else {
                    Toast.makeText(this, " ", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultCode == -5) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        if (relativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setVisibility(View.GONE);
            upIv.setImageResource(R.drawable.down);
            return;
        }
        shouldReset = true;
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery1);

        relativeBottom = (FrameLayout) findViewById(R.id.relative_bottom1);
        // The banner area shows only when ads are allowed and a non-empty banner id is set;
        // otherwise it is hidden.
        if (AppConfig.canShowAds(this)) {
            if (!AppConfig.bannerId.equals("")) {

                relativeBottom.setVisibility(View.VISIBLE);
                BannerAdView bannerAdView = (BannerAdView) findViewById(R.id.bannerView);
                bannerAdView.loadAd(this, AppConfig.bannerId, new BannerAdListener());
            } else {
                relativeBottom.setVisibility(View.GONE);
            }
        } else {
            relativeBottom.setVisibility(View.GONE);
        }


        instance = this;
        Intent intent=getIntent();

        intent.getIntExtra("Image_Count", 1);
        selectionMode = intent.getIntExtra("key", 0);
        Uri.fromFile(new File(getCacheDir(),cropFileName));

        activity = GalleryActivity.this;

        // A default of 1 puts ImageClickListener in single-pick mode.
        imageCount = intent.getIntExtra("Image_Count", 1);
        doneTv = findViewById(R.id.txt_done);
        progressBar = findViewById(R.id.progress_view_gallery);
        progressBar.setVisibility(View.VISIBLE);
        selectedImageTv = (TextView) findViewById(R.id.txt_set);
        emptyLayout = (RelativeLayout) findViewById(R.id.rel_cat);
        appNameTv = findViewById(R.id.txt_app_name);
        relativeLayout = findViewById(R.id.rel_cat);
        backIv = findViewById(R.id.img_back);
        upIv = findViewById(R.id.img_up);
        albumRecyclerView = findViewById(R.id.recyclerview_main);
        imageRecyclerView = findViewById(R.id.recyclerview_sub);
        selectedImageRecyclerView = findViewById(R.id.recyclerview_hp);

        // The selected images scroll horizontally in a single row.
        selectedImageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        getIntent().getStringExtra("click");

        doneTv.setOnClickListener(new DoneClickListener(this));
        appNameTv.setOnClickListener(new AlbumClickListener(this));
        upIv.setOnClickListener(new AlbumClickListener(this));
        backIv.setOnClickListener(new BackClickListener(this));


        this.albums = new ArrayList<>();
        ArrayList<MediaEntry> list = new ArrayList<>();
        ContentResolver resolver = getContentResolver();

        String[] PROJECTION_BUCKET = new String[]{MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.ORIENTATION};


        // Its path is the same sentinel string as bucketId's default. Its count is the total row
        // count, and it is not assigned here when the cursor is null or empty.
        MediaEntry albumInfo = new MediaEntry();
        albumInfo.path = String.valueOf(Integer.MIN_VALUE);
        albumInfo.label = "All Images";
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cur = resolver.query(imagesUri, new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME}, null, null, null);
        if (cur != null && cur.getCount() > 0) {
            albumInfo.count = cur.getCount();
        }
        if (cur != null && !cur.isClosed()) {
            cur.close();
        }
        // Added first, so it is index 0 and supplies the title.
        list.add(albumInfo);
        Cursor imagesCursor = null;
        try {
            // Rows come newest added first; a null or empty cursor skips the loop.
            imagesCursor = resolver.query(imagesUri, PROJECTION_BUCKET, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        } catch (Exception e2) {
            // a failed query leaves only the "All Images" entry
        }
        if (imagesCursor != null && imagesCursor.getCount() > 0) {
            imagesCursor.moveToFirst();
            MediaEntry albumInfo2;
            String path;
            do {
                albumInfo2 = new MediaEntry();
                albumInfo2.path = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));
                albumInfo2.label = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                path = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                imagesCursor.getInt(imagesCursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));

                // The All Images cover is filled from the current row while getCoverPath reports
                // it empty, and rows arrive newest first.
                if (TextUtils.isEmpty(albumInfo.getCoverPath())) {
                    albumInfo.coverPath = path;
                }
                // Duplicates are skipped through list.contains, so what counts as the same album
                // depends on MediaEntry.equals.
                if (!list.contains(albumInfo2)) {
                    Cursor query;
                    if (albumInfo2.path != null) {
                        try {
                            StringBuilder sb = new StringBuilder();
                            sb.append(MediaStore.Images.ImageColumns.BUCKET_ID);
                            sb.append("=?");
                            String selection = sb.toString();
                            String[] selectionArgs = new String[]{albumInfo2.path};
                            // A separate query counts this bucket's rows; its sort order does not
                            // change the count.
                            query = resolver.query(imagesUri, PROJECTION_BUCKET, selection, selectionArgs, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
                            if (query != null && query.getCount() > 0) {
                                albumInfo2.count = query.getCount();
                            }

                            // The cover is the current row's path, and rows come newest added
                            // first.
                            albumInfo2.coverPath = path;
                            if (!(query == null || query.isClosed())) {
                                query.close();
                            }
                        } catch (Exception e) {
                            // A failed count query leaves count 0, but the entry can still be
                            // added.
                            albumInfo2.count = 0;

                            albumInfo2.coverPath = path;
                        }

                    } else {
                        try {
                            albumInfo2.count = 0;
                            albumInfo2.coverPath = path;
                        } catch (Exception e) {
                            albumInfo2.count = 0;
                            albumInfo2.coverPath = path;
                        }


                    }
                    // Entries whose cover file is missing from disk stay out of the album list.
                    if (new File(path).exists()) {
                        list.add(albumInfo2);
                    }

                }
            } while (imagesCursor.moveToNext());
        }
        if (!(imagesCursor == null || imagesCursor.isClosed())) {
            imagesCursor.close();
        }

        albums = list;

        if (list.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            albumSelectListener = new AlbumSelectListener(this);
            // The title is the first album's label and count; for example, All Images with a count
            // of 120 gives All Images(120).
            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            sb2.append(albums.get(0).label);
            sb2.append("(");
            sb2.append(albums.get(0).count);
            sb2.append(")");
            appNameTv.setText(sb2.toString());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            albumRecyclerView.setLayoutManager(linearLayoutManager);
            albumRecyclerView.setAdapter(new AlbumAdapter(activity, albums, albumSelectListener));
            loadImages();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // This second loader reports to ImagesLoadedListener, which swaps in a fresh images list
        // and rebuilds the grid adapter when its results arrive.
        new ImagesLoaderTask(getContentResolver(), new ImagesLoadedListener(this)).execute(new String[0]);
    }



}
