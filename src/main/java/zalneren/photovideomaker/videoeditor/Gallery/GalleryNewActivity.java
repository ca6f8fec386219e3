/*
 * Lets the user pick a folder of device images, browse that folder's images and select them toward
 * a target count before opening the editor. onCreate queries MediaStore once to build the folder
 * list, with an "All Images" entry first. Tapping a folder stores its id in selectedBucketId and
 * starts LoadImagesTask. That task queries the folder's images off the main thread and hands them
 * back through onItemsReady, which fills the photo grid. Selections live in the shared list
 * SharedState.imagePaths, which both adapters read. Their callbacks keep the "n/target" counter
 * and the Done button in step with it.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import config.AppConfig;
import app.creation.SharedState;
import dates.DateUtil;
import app.gallery.GalleryImage;
import app.gallery.ItemsCallback;
import app.gallery.MediaEntry;
import items.DateHeaderItem;
import adcallback.AdCallback;
import adresult.AdDismissResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

public class GalleryNewActivity extends BaseLanguageActivity  implements ItemsCallback {
    /**
     * hpRecyclerView shows the horizontal strip of selected images, bucketRecyclerView the folder
     * grid, and subRecyclerView the photo grid of one folder; only one of the two grids is visible
     * at a time.
     */
    public RecyclerView hpRecyclerView, subRecyclerView , bucketRecyclerView;
    public TextView doneText, noteDoneText, selectedCountText;
    public HorizontalAdapter selectedImagesAdapter;
    public RelativeLayout progressView;
    public PhotoAdapter subAdapter;
    /**
     * Set when a folder is tapped and read by LoadImagesTask on its background thread, so it must
     * be assigned before the task is executed.
     */
    public String selectedBucketId;
    /**
     * Holds the MediaEntry list built in onCreate; index 0 is always the "All Images" entry, so
     * folder positions map straight to adapter positions.
     */
    public ArrayList buckets = new ArrayList();
    public List<GalleryImage> images = new ArrayList<GalleryImage>();
    public FrameLayout bottomAdContainer;
    /**
     * Shared by the Done and back buttons, so a tap on either within 800 ms of the last accepted
     * tap on either is ignored.
     */
    public long lastClickTime = 0;
    public ImageView backButton;
    public TextView headerText;

    /**
     * Set to the latest created activity in onCreate, so code elsewhere can reach the current
     * instance statically.
     */
    public static GalleryNewActivity instance;


    @Override
    public void onBackPressed() {
        // Back from the photo grid returns to the folder grid instead of leaving; while images are
        // still loading the photo grid is hidden, so back leaves the screen.
        if (subRecyclerView.getVisibility() == View.VISIBLE){
            bucketRecyclerView.setVisibility(View.VISIBLE);
            subRecyclerView.setVisibility(View.GONE);
            headerText.setText("Select Folder");

            if (buckets != null) {
                // The list always starts with the "All Images" entry, so two or more entries means
                // at least one real folder. The banner shows only as in onCreate.
                if (buckets.size() >= 2 && AppConfig.isAdEnabled(GalleryNewActivity.this) && !AppConfig.bannerAdId.equals("")) {
                    bottomAdContainer.setVisibility(View.VISIBLE);
                } else {
                    bottomAdContainer.setVisibility(View.GONE);
                }
            } else {
                bottomAdContainer.setVisibility(View.GONE);
            }

        } else {
            super.onBackPressed();
            // Clears the shared selection after leaving, so the next visit starts with nothing
            // selected.
            SharedState.imagePaths = new ArrayList<>();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_new);

        // Each new instance replaces the previous one here.
        instance = this;

        bottomAdContainer = findViewById(R.id.relative_bottom1);
        // The banner is loaded only when ads are enabled and a banner id is set; the container is
        // hidden in the other two cases.
        if (AppConfig.isAdEnabled(GalleryNewActivity.this)) {
            if (!AppConfig.bannerAdId.equals("")){
                bottomAdContainer.setVisibility(View.VISIBLE);
                BannerAdView bannerView = findViewById(R.id.bannerView);
                bannerView.loadAd(this, AppConfig.bannerAdId, new AdCallback() {
                    @Override public void onBannerFailed() {}
                });
            }else {
                bottomAdContainer.setVisibility(View.GONE);
            }
        } else {
            bottomAdContainer.setVisibility(View.GONE);
        }

        bucketRecyclerView = findViewById(R.id.recycle_bucket);
        subRecyclerView = findViewById(R.id.recycle_Sub);
        hpRecyclerView = findViewById(R.id.recyclerview_hp);
        doneText = findViewById(R.id.txt_done);
        noteDoneText = findViewById(R.id.txt_note_done);
        selectedCountText = findViewById(R.id.txt_set);
        progressView =  findViewById(R.id.progress_view);
        headerText =  findViewById(R.id.txtheader);
        backButton =  findViewById(R.id.back);


        headerText.setText("Select Folder");
        bucketRecyclerView.setVisibility(View.VISIBLE);
        subRecyclerView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

        // A fresh list is assigned before the strip adapter is built below, so that adapter
        // receives this same list object.
        SharedState.imagePaths = new ArrayList<>();
        // Counter reads "selected/target"; for example, 0 selected with a target of 5 shows "0/5".
        selectedCountText.setText("" + SharedState.imagePaths.size() + "/" + SharedState.index);
        noteDoneText.setVisibility(View.VISIBLE);
        doneText.setVisibility(View.GONE);

        bucketRecyclerView.setLayoutManager(new GridLayoutManager(GalleryNewActivity.this, 2));

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        hpRecyclerView.setLayoutManager(gridLayoutManager);   selectedImagesAdapter =
                new HorizontalAdapter(GalleryNewActivity.this,  SharedState.imagePaths,
                        () -> {
                            selectedCountText.setText("" + SharedState.imagePaths.size() + "/" + SharedState.index);
                            selectedImagesAdapter.notifyDataSetChanged();
                            subAdapter.notifyDataSetChanged();
                            if (SharedState.imagePaths.size() < SharedState.index) {
                                noteDoneText.setVisibility(View.VISIBLE);
                                doneText.setVisibility(View.GONE);
                            } else {
                                noteDoneText.setVisibility(View.GONE);
                                doneText.setVisibility(View.VISIBLE);
                            }
                        });

        hpRecyclerView.setAdapter(selectedImagesAdapter);

        subRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext() , 3));

        // Starts with the empty images list; onItemsReady later swaps in a fresh list through
        // subAdapter.items.
        subAdapter = new PhotoAdapter(getApplicationContext(), images,
                () -> {
                    selectedCountText.setText("" + SharedState.imagePaths.size() + "/" + SharedState.index);
                    selectedImagesAdapter.notifyDataSetChanged();
                    if (SharedState.imagePaths.size() < SharedState.index) {
                        noteDoneText.setVisibility(View.VISIBLE);
                        doneText.setVisibility(View.GONE);
                    } else {
                        noteDoneText.setVisibility(View.GONE);
                        doneText.setVisibility(View.VISIBLE);
                    }
                });

        subRecyclerView.setAdapter(subAdapter);

        // Build the folder list, with an "All Images" entry first
        ArrayList<MediaEntry> folders = new ArrayList<>();
        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        String[] folderProjection = {"bucket_id", "_data", "bucket_display_name"};
        MediaEntry allImages = new MediaEntry();
        // Integer.MIN_VALUE as a string marks "All Images"; doInBackground checks for this value
        // and drops the bucket filter when it matches.
        allImages.path = String.valueOf(Integer.MIN_VALUE);
        allImages.label = "All Images";
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Row count over every image gives the "All Images" total; if the cursor is null or empty
        // the count keeps the MediaEntry default.
        Cursor countCursor = contentResolver.query(imagesUri, new String[]{"_data", "bucket_display_name"}, null, null, null);
        if (countCursor != null && countCursor.getCount() > 0) {
            allImages.count = countCursor.getCount();
        }
        if (countCursor != null && !countCursor.isClosed()) {
            countCursor.close();
        }
        folders.add(allImages);
        Cursor bucketCursor = null;
        try {
            // Rows come newest first, so the first row seen for each bucket gives that bucket's
            // cover, and the very first row gives the "All Images" cover.
            bucketCursor = contentResolver.query(imagesUri, folderProjection, null, null, "date_added DESC");
        } catch (Exception e) {
            // query failed; only the "All Images" entry is shown
        }
        if (bucketCursor != null && bucketCursor.getCount() > 0) {
            bucketCursor.moveToFirst();
            do {
                MediaEntry folder = new MediaEntry();
                String bucketId = folder.path = bucketCursor.getString(bucketCursor.getColumnIndex("bucket_id"));
                folder.label = bucketCursor.getString(bucketCursor.getColumnIndex("bucket_display_name"));
                String imagePath = bucketCursor.getString(bucketCursor.getColumnIndex("_data"));
                // Only the first row fills the "All Images" cover, because after that getCoverPath
                // is no longer empty.
                if (TextUtils.isEmpty(allImages.getCoverPath())) {
                    allImages.coverPath = imagePath;
                }
                // A bucket is skipped here only if MediaEntry's equality treats it as already
                // listed. Each bucket that gets past this check costs one more query to count its
                // images.
                if (!folders.contains(folder)) {
                    Cursor folderCursor = contentResolver.query(imagesUri, folderProjection, "bucket_id=?", new String[]{bucketId}, null);
                    if (folderCursor != null && folderCursor.getCount() > 0) {
                        folder.count = folderCursor.getCount();
                    }
                    folder.coverPath = imagePath;
                    if (folderCursor != null && !folderCursor.isClosed()) {
                        folderCursor.close();
                    }
                    folders.add(folder);
                }
            } while (bucketCursor.moveToNext());
        }
        if (bucketCursor != null && !bucketCursor.isClosed()) {
            bucketCursor.close();
        }
        buckets = folders;

        bucketRecyclerView.setAdapter(
                new MixedGalleryAdapter(getApplicationContext(), buckets, position -> {
                    // Both grids are hidden and the progress view is shown until onItemsReady
                    // swaps in the photo grid.
                    bucketRecyclerView.setVisibility(View.GONE);
                    subRecyclerView.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    MediaEntry selectedBucket = (MediaEntry) buckets.get(position);
                    selectedBucketId = selectedBucket.path;
                    headerText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    headerText.setSingleLine(true);
                    // A repeat limit of -1 makes the marquee scroll endlessly, so long folder
                    // names stay readable in the single-line header.
                    headerText.setMarqueeRepeatLimit(-1);
                    headerText.setSelected(true);
                    headerText.setText("" + selectedBucket.label);
                    // A new task is created per tap, because an AsyncTask can run only once.
                    new LoadImagesTask(getContentResolver(), GalleryNewActivity.this).execute();
                }));

        // With only the "All Images" entry present there are no real folders, so the banner stays
        // hidden.
        if (buckets.size() >= 2) {
            if (AppConfig.isAdEnabled(GalleryNewActivity.this) && !AppConfig.bannerAdId.equals("")){
                bottomAdContainer.setVisibility(View.VISIBLE);
            }else {
                bottomAdContainer.setVisibility(View.GONE);
            }
        } else {
            bottomAdContainer.setVisibility(View.GONE);
        }


        doneText.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // The earlier picks, transitions and paths are kept only when the last run used the
            // same counter value as now; otherwise they are reset before type is updated.
            if (SharedState.type != SharedState.counter) {
                SharedState.selectedIds = new ArrayList<>();
                SharedState.transitionIds = new ArrayList<>();
                SharedState.selectedPaths = new ArrayList<>();
            }
            SharedState.bitmaps = new ArrayList<>();
            SharedState.type = SharedState.counter;
            // Any leftover "Music" folder in app storage is deleted, and the music length is reset
            // to 0, before the editor opens.
            SharedState.outputFile = new File(getApplicationContext().getFilesDir() + "/Music");
            if (SharedState.outputFile.exists()) {
                SharedState.deleteRecursive(SharedState.outputFile);
            }

            MainEditActivity.musicDuration = 0;

            if (AppConfig.isAdEnabled(GalleryNewActivity.this)) {
                if (!AppConfig.interstitialAdId.equals("")){
                    // With an interstitial ready, the editor opens only after the ad closes.
                    if (AppConfig.interstitialAd.isLoaded()) {
                        AdManager adManager = AdManager.getInstance();
                        adManager.showInterstitial(this, AppConfig.interstitialAd, new AdCallback() {
                            @Override public void onInterstitialShown() {

                            }
                            @Override
                            public void onAdDismissed(AdDismissResult adDismissResult) {
                                adDismissResult.proceed();
                            }
                            @Override public void onAdClosed() {
                                Intent intent = new Intent(GalleryNewActivity.this, MainEditActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // With no ad ready, one load is started, guarded by the flag so only one
                        // load is ever begun. The editor opens at once without waiting for the ad.
                        if (!AppConfig.isInterstitialLoaded) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(GalleryNewActivity.this, AppConfig.interstitialAdId);
                            AppConfig.isInterstitialLoaded = true;
                        }
                        Intent intent = new Intent(GalleryNewActivity.this, MainEditActivity.class);
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(GalleryNewActivity.this, MainEditActivity.class);
                    startActivity(intent);
                }
            }else {
                Intent intent = new Intent(GalleryNewActivity.this, MainEditActivity.class);
                startActivity(intent);
            }


        });

        backButton.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The same back logic runs as for the system back key, so the button also steps from
            // the photo grid back to folders.
            onBackPressed();
        });



    }

    @Override
    public void onItemsReady(List items) {
        images = items;
        subRecyclerView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        ArrayList<GalleryImage> adapterImages = new ArrayList<>();
        subAdapter.items = adapterImages;
        adapterImages.addAll(images);
        subAdapter.notifyDataSetChanged();
        // The banner shows only for folders with six or more images, and only if ads are on and a
        // banner id is set.
        if (images.size() >= 6){
            if (AppConfig.isAdEnabled(GalleryNewActivity.this) && !AppConfig.bannerAdId.equals("")){
                bottomAdContainer.setVisibility(View.VISIBLE);
            }else {
                bottomAdContainer.setVisibility(View.GONE);
            }
        } else {
            bottomAdContainer.setVisibility(View.GONE);
        }
    }




    /**
     * Loads images on a worker thread and hands only the image list to the callback on the main
     * thread. Headers built here go into items alongside the images and are not passed on.
     */
    public final class LoadImagesTask extends AsyncTask<String, String, String> {
        private final ContentResolver contentResolver;
        private final ItemsCallback callback;
        private final LinkedList<Object> items = new LinkedList<>();
        private final LinkedList<GalleryImage> imageList = new LinkedList<>();
        private final HashMap<String, List<GalleryImage>> imagesByDate = new HashMap<>();

        public LoadImagesTask(ContentResolver contentResolver, ItemsCallback callback) {
            this.contentResolver = contentResolver;
            this.callback = callback;
        }

        @Override
        public String doInBackground(String... strings) {
            // A null folder id falls back to the "All Images" value, so the query below runs
            // without a bucket filter.
            if (selectedBucketId == null) {
                selectedBucketId = String.valueOf(Integer.MIN_VALUE);
            }
            String selection = null;
            String[] selectionArgs = null;
            String[] selectAllProjection = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.TITLE,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.DATE_MODIFIED
            };
            if (!TextUtils.equals(selectedBucketId, String.valueOf(Integer.MIN_VALUE))) {
                selection = Images.Media.BUCKET_ID + "=?";
                selectionArgs = new String[]{selectedBucketId};
            }
            Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    selectAllProjection, selection, selectionArgs, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            List<GalleryImage> currentGroup = new ArrayList<>();
            String currentDate = null;

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long dateTaken = cursor.getLong(cursor.getColumnIndexOrThrow(Images.ImageColumns.DATE_TAKEN));
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    // The day key comes from DATE_TAKEN in milliseconds, formatted as
                    // day-month-year.
                    String dateKey = sdf.format(new java.sql.Date(dateTaken));

                    // The first row always opens a header.
                    if (currentDate == null) {
                        addDateHeader(dateTaken, dateKey);
                        currentDate = dateKey;
                    }

                    // A new header is added whenever the day key changes. For example, rows keyed
                    // A, A, B give a header for A, two images, a header for B, then the third
                    // image.
                    if (!currentDate.equals(dateKey)) {
                        addDateHeader(dateTaken, dateKey); // date change hua, header add karo
                        if (!currentGroup.isEmpty()) {
                            imagesByDate.put(currentDate, currentGroup);
                        }
                        currentGroup = new ArrayList<>();
                        currentDate = dateKey;
                    }

                    GalleryImage img = new GalleryImage();
                    img.id = cursor.getLong(cursor.getColumnIndex(Images.ImageColumns._ID));
                    img.title = cursor.getString(cursor.getColumnIndex(Images.ImageColumns.TITLE));
                    img.path = cursor.getString(cursor.getColumnIndex(Images.ImageColumns.DATA));
                    img.bucketId = cursor.getString(cursor.getColumnIndex(Images.ImageColumns.BUCKET_ID));
                    img.bucketName = cursor.getString(cursor.getColumnIndex(Images.ImageColumns.BUCKET_DISPLAY_NAME));
                    img.mimeType = cursor.getString(cursor.getColumnIndex(Images.ImageColumns.MIME_TYPE));
                    img.dateAdded = cursor.getLong(cursor.getColumnIndex(Images.ImageColumns.DATE_ADDED));
                    img.dateModified = cursor.getLong(cursor.getColumnIndex(Images.ImageColumns.DATE_MODIFIED));
                    img.size = cursor.getLong(cursor.getColumnIndex(Images.ImageColumns.SIZE));
                    // Width and height are set to 0 and are not read from the cursor.
                    img.width = 0;
                    img.height = 0;

                    // skip missing files and images of 20 KB or less
                    if (!(new File(img.path)).exists() || img.size / 1024 <= 20) {
                        img = null;
                    }

                    if (img != null) {
                        items.add(img);
                        imageList.add(img);
                    }
                }

                cursor.close();
            }

            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            callback.onItemsReady(imageList);
        }

        /**
         * The title is "Today" or "Yesterday" when DateUtil says so; otherwise it is the full
         * month name, two-digit day and four-digit year of the timestamp.
         */
        public void addDateHeader(long timestamp, String dateKey) {
            DateHeaderItem header = new DateHeaderItem(3);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);

            if (DateUtil.isToday(timestamp)) {
                header.title = "Today";
            } else if (DateUtil.isYesterday(timestamp)) {
                header.title = "Yesterday";
            } else {
                header.title = DateFormat.format("MMMM dd yyyy", calendar).toString();
            }

            header.dateKey = dateKey;
            items.add(header);
        }
    }

}
