/*
 * Lets the user pick an image folder and then browse that folder's images, while a horizontal
 * strip shows the paths in SharedState.imagePaths. onCreate builds the folder list synchronously
 * from MediaStore, with a synthetic "All Images" entry first, in a two-column grid. Tapping a
 * folder stores its id, shows a progress view and starts ImageLoadTask, which queries that folder
 * off the main thread and returns images through onItemsReady into a three-column grid. The photo
 * grid and the strip refresh each other through listener callbacks, and back returns from images
 * to folders before leaving.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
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

import app.creation.SharedState;
import app.gallery.GalleryImage;
import app.gallery.ItemsCallback;
import app.gallery.MediaEntry;

import config.AppConfig;
import dates.DateUtil;
import items.DateHeaderItem;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

public class ReplaceImageActivity extends BaseLanguageActivity implements ItemsCallback {
    public ImageView backButton;
    /**
     * Holds the MediaStore bucket id of the chosen folder, or the Integer.MIN_VALUE string that
     * stands for all images. ImageLoadTask reads it on its background thread and sets it to that
     * string when it is null.
     */
    public String selectedBucketId;
    public HorizontalAdapter horizontalAdapter;
    public PhotoAdapter subAdapter;
    /**
     * Latest result of ImageLoadTask; it starts empty, and PhotoAdapter is first constructed with
     * this empty list.
     */
    public List<GalleryImage> images = new ArrayList();
    /**
     * Set in onCreate to the running activity so other code can reach it statically; nothing in
     * this class clears it.
     */
    public static ReplaceImageActivity instance;
    public TextView headerText;

    public RecyclerView horizontalRecyclerView,subRecyclerView,bucketRecyclerView;
    /**
     * Raw list of MediaEntry folders with the all-images entry at index 0; positions from
     * MixedGalleryAdapter index straight into it.
     */
    public ArrayList buckets = new ArrayList();
    public RelativeLayout progressView;
    public FrameLayout bottomAdContainer;


    /**
     * Called from ImageLoadTask.onPostExecute on the main thread. It puts a new list holding the
     * images into the adapter, so the adapter does not hold the task's own list, then hides the
     * spinner and shows the grid.
     */
    @Override
    public final void onItemsReady(List<GalleryImage> images) {
        this.images = images;

        this.subRecyclerView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);

        ArrayList<GalleryImage> list = new ArrayList<>();
        subAdapter.items = list;
        list.addAll(this.images);
        subAdapter.notifyDataSetChanged();
    }
    @Override
    public final void onBackPressed() {
        // While the image grid is visible, back returns to the folder grid and restores the header
        // instead of leaving. During a load both grids are hidden, so back falls through to the
        // default and leaves the activity.
        if (this.subRecyclerView.getVisibility() == View.VISIBLE) {
            this.bucketRecyclerView.setVisibility(View.VISIBLE);
            this.subRecyclerView.setVisibility(View.GONE);

            headerText.setText("Select Folder");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.replace_image);
        // Exposed statically as soon as the layout is set, before any views are looked up.
        instance = this;

        this.bottomAdContainer = findViewById(R.id.relative_bottom1);
        // The banner shows only when ads are allowed and a banner id is configured; otherwise the
        // container is hidden so it takes no space.
        if (AppConfig.canShowAds(this)) {
            if(AppConfig.bannerAdId.equals("")) {
                bottomAdContainer.setVisibility(View.GONE);
            } else {
                bottomAdContainer.setVisibility(View.VISIBLE);
                final BannerAdView bannerAd = findViewById(R.id.bannerView);
                EmptyBannerAdListener adListener = new EmptyBannerAdListener();
                bannerAd.loadAd(this, AppConfig.bannerAdId, adListener);
            }

        }else{
            // below line is use to make the view as gone.
            bottomAdContainer.setVisibility(View.GONE);
        }

        // The strip gets the shared list itself, not a copy, so removals made through
        // SharedState.imagePaths appear after notifyDataSetChanged.
        ArrayList<String> selectedImageList = SharedState.imagePaths;

        bucketRecyclerView = (RecyclerView) findViewById(R.id.recycle_bucket);
        subRecyclerView = (RecyclerView) findViewById(R.id.recycle_Sub);
        horizontalRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_hp);
        // The card_show layout is hidden here and is not shown again anywhere in this class.
        RelativeLayout showLayout = (RelativeLayout) findViewById(R.id.card_show);
        showLayout.setVisibility(View.GONE);
        progressView = (RelativeLayout) findViewById(R.id.progress_view);

        headerText = (TextView) findViewById(R.id.txtheader);
        backButton = (ImageView) findViewById(R.id.back);
        headerText.setText("Select Folder");
        // The screen starts on the folder grid, with the image grid and the progress view hidden.
        bucketRecyclerView.setVisibility(View.VISIBLE);
        subRecyclerView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

        bucketRecyclerView.setLayoutManager(new GridLayoutManager(ReplaceImageActivity.this,2));

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);
        horizontalRecyclerView.setLayoutManager(linearLayoutManager1);
        // A strip click refreshes both the strip and the photo grid; the callback only runs on a
        // tap after onCreate, by which time subAdapter is assigned.
        horizontalAdapter = new HorizontalAdapter(ReplaceImageActivity.this, selectedImageList,new HorizontalAdapter.ItemRemovedListener() {
            @Override
            public void onItemRemoved() {

                horizontalAdapter.notifyDataSetChanged();
                subAdapter.notifyDataSetChanged();
            }
        });
        horizontalRecyclerView.setAdapter(horizontalAdapter);

        subRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        // A selection change in the photo grid only needs the strip refreshed.
        subAdapter = new PhotoAdapter(getApplicationContext(), images, new PhotoAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged() {
                horizontalAdapter.notifyDataSetChanged();
            }
        });
        subRecyclerView.setAdapter(subAdapter);

        buckets = new ArrayList();
        ContentResolver cr = getApplicationContext().getContentResolver();
        String[] projection = new String[]{"bucket_id", "_data", "bucket_display_name"};
        // Synthetic first entry for all images. Its path holds the Integer.MIN_VALUE string, which
        // ImageLoadTask reads as "no bucket filter", and its count is the row total of an unsorted
        // query over every image. On an empty or null result the count is left unset.
        MediaEntry all = new MediaEntry();
        all.path = String.valueOf(Integer.MIN_VALUE);
        all.label = "All Images";
        Cursor cursor1 = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name"}, null, null, null);
        if (cursor1 != null && cursor1.getCount() > 0) {
            all.count = cursor1.getCount();
        }
        buckets.add(all);
        if (cursor1 != null) {
            cursor1.close();
        }
        cursor1 = null;
        // The second pass is sorted newest first by date_added. A failed query leaves cursor1
        // null, so only the all-images entry is listed.
        try {
            cursor1 = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC");
        } catch (Exception e) {
        }
        if (cursor1 != null && cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            do {
                MediaEntry imageFolder = new MediaEntry();
                String bucketId = cursor1.getString(cursor1.getColumnIndex("bucket_id"));
                imageFolder.path = bucketId;
                imageFolder.label = cursor1.getString(cursor1.getColumnIndex("bucket_display_name"));
                String data = cursor1.getString(cursor1.getColumnIndex("_data"));
                // With rows newest first, the all-images cover comes from the first row reached
                // while getCoverPath is still empty.
                if (TextUtils.isEmpty(all.getCoverPath())) {
                    all.coverPath = data;
                }
                // ArrayList.contains compares entries with MediaEntry.equals, so each bucket is
                // added once only if that method matches entries by bucket. Each new bucket runs
                // one extra query just to count its rows, and its cover is the current row, the
                // newest image in that bucket.
                if (!buckets.contains(imageFolder)) {
                    Cursor realCursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id=?", new String[]{bucketId}, null);
                    if (realCursor != null && realCursor.getCount() > 0) {
                        imageFolder.count = realCursor.getCount();
                    }
                    imageFolder.coverPath = data;
                    if (!(realCursor == null || realCursor.isClosed())) {
                        realCursor.close();
                    }
                    buckets.add(imageFolder);
                }
            } while (cursor1.moveToNext());
        }
        // The cursor is closed only if it exists and is still open, so a failed or empty query
        // needs no special case.
        if (!(cursor1 == null || cursor1.isClosed())) {
            cursor1.close();
        }
        // Both grids are hidden and the progress view is shown before the load starts. The
        // position indexes buckets directly, so the adapter must list buckets in the same order.
        MixedGalleryAdapter bucketAdapter = new MixedGalleryAdapter(getApplicationContext(), buckets, new MixedGalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bucketRecyclerView.setVisibility(View.GONE);
                subRecyclerView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                MediaEntry folder = (MediaEntry) buckets.get(position);
                selectedBucketId = folder.path;
                headerText.setText("" + folder.label);
                // Each tap starts a new task, whose result comes back through this activity's
                // onItemsReady.
                new ImageLoadTask(getContentResolver(), ReplaceImageActivity.this).execute(new String[0]);
            }
        });
        bucketRecyclerView.setAdapter(bucketAdapter);

        // The on-screen back button goes through onBackPressed, so it follows the same two-step
        // navigation.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    /**
     * Loads the images of selectedBucketId off the main thread and hands them to the callback on
     * the main thread. items interleaves date headers with images, while imageItems holds only
     * images, and only imageItems reaches the callback.
     */
    public final class ImageLoadTask extends AsyncTask {
        public final ItemsCallback callback;
        public final LinkedList<Object> items = new LinkedList();
        public final LinkedList<GalleryImage> imageItems = new LinkedList();
        public final HashMap<String, List<GalleryImage>> groupedImages = new HashMap();
        public final ContentResolver resolver;

        public ImageLoadTask(ContentResolver resolver, ItemsCallback callback) {
            this.resolver = resolver;
            this.callback = callback;
        }

        /**
         * Appends a header to items, titled Today or Yesterday when DateUtil says so, and
         * otherwise the full month name, day and year. The header is keyed by the dd-MM-yyyy
         * string of the group it starts.
         */
        public final void addDateHeader(long timestamp, String key) {
            DateHeaderItem dateHeader = new DateHeaderItem(3);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            String dateString = DateUtil.isToday(timestamp) ? "Today" : DateUtil.isYesterday(timestamp) ? "Yesterday" : DateFormat.format("MMMM dd yyyy", cal).toString();
            dateHeader.title = dateString;
            dateHeader.dateKey = key;
            items.add(dateHeader);
        }

        @Override
        public final Object doInBackground(Object[] objects) {
            // A null id means no folder was chosen, and it is treated the same as all images.
            if (selectedBucketId == null) {
                selectedBucketId = String.valueOf(Integer.MIN_VALUE);
            }
            String[] columns = new String[]{"_data", "mime_type", "_data", "datetaken", "_size", "width", "height", "_id", "title", "bucket_id", "bucket_display_name", "date_added", "date_modified"};
            // The all-images id drops the selection so every image is returned; any other id
            // filters by bucket_id. Sorting by datetaken descending keeps each day's images
            // together, which the header grouping below relies on.
            Cursor cursor = this.resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, !TextUtils.equals(selectedBucketId, String.valueOf(Integer.MIN_VALUE)) ? "bucket_id=?" : null, !TextUtils.equals(selectedBucketId, String.valueOf(Integer.MIN_VALUE)) ? new String[]{selectedBucketId} : null, "datetaken DESC");
            String lastDate = null;
            List<GalleryImage> lastImages = new ArrayList();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // A header is added before the first row and again whenever the dd-MM-yyyy
                    // string changes. For example, rows taken on days A, A and B give a header,
                    // two images, a header and one image.
                    long d = cursor.getLong(cursor.getColumnIndexOrThrow("datetaken"));
                    String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(d));
                    if (lastDate == null) {
                        addDateHeader(d, date);
                        lastDate = date;
                    }
                    if (!lastDate.equals(date)) {
                        addDateHeader(d, date);
                        if (!lastImages.isEmpty()) {
                            this.groupedImages.put(lastDate, lastImages);
                        }
                        lastImages = new ArrayList();
                        lastDate = date;
                    }
                    // Each image is built from its cursor row and starts unselected, with
                    // selectedIndex and selectedCount at zero.
                    GalleryImage imageItem = new GalleryImage();
                    imageItem.id = cursor.getLong(cursor.getColumnIndex("_id"));
                    imageItem.title = cursor.getString(cursor.getColumnIndex("title"));
                    imageItem.path = cursor.getString(cursor.getColumnIndex("_data"));
                    imageItem.bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                    imageItem.bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    imageItem.mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
                    imageItem.dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                    imageItem.dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
                    imageItem.size = cursor.getLong(cursor.getColumnIndex("_size"));
                    imageItem.selectedIndex = 0;
                    imageItem.selectedCount = 0;
                    this.items.add(imageItem);
                    this.imageItems.add(imageItem);
                }
                // When the query returns null, the loop is skipped and the callback receives an
                // empty list.
                cursor.close();
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object object) {
            super.onPostExecute(object);
            ItemsCallback itemsCallback = this.callback;
            itemsCallback.onItemsReady( this.imageItems);
        }
    }



}
