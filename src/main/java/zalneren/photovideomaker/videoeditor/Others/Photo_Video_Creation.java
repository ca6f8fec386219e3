/*
 * Lists the app's saved .mp4 videos, newest first, in a two-column staggered grid, with a button
 * that opens the gallery after an ad. onCreateView binds the views, then calls getAllVideos to
 * fill the shared list and switch between the grid and the empty-state layout, and then
 * setLibraryAdapter to hand that same list to MyLibraryAdapter. A launcher registered with the
 * fragment shows a toast when a started IntentSender returns RESULT_OK. getFilePathToMediaID looks
 * up a MediaStore row id by file path.
 */
package zalneren.photovideomaker.videoeditor.Others;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cache.CacheInfo;
import checks.Initializer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import storage.AppStorage;

import ads.AdLoader2;
import zalneren.photovideomaker.videoeditor.Gallery.GalleryActivity;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.adapters.MyLibraryAdapter;

public class Photo_Video_Creation extends Fragment {
    public int pos;
    RecyclerView rvMyLibrary;
    RelativeLayout notcreated;
    /**
     * Shared by reference with the adapter. getAllVideos clears it before filling it again.
     */
    public ArrayList<File> list = new ArrayList<>();
    MyLibraryAdapter myLibraryAdapter;
    private ImageView makevideo;
    private View view;
    /**
     * Time of the last accepted makevideo tap in elapsedRealtime milliseconds, starting at 0.
     */
    long mLastClickTime;
    /**
     * Registered as a field initializer so registration happens before the fragment is created,
     * which registerForActivityResult requires.
     */
    final ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            result -> showDeletedToast(result)
    );




    private void getAllVideos() {
        // The primary location is the PhotoVideoMovie folder under the public Movies directory,
        // and mkdirs is tried once if it is missing.
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + File.separator + "PhotoVideoMovie");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // Checked again so the fallback is taken only when the folder still does not exist after
        // mkdirs.
        if (!directory.exists()) {
            // Fall back to the cache directory, waiting until it has been set up
            Initializer.ensureInitialized();
            CacheInfo cacheInfo = AppStorage.cacheDir;
            // When a latch is present, this thread blocks until it is released, and an interrupt
            // ends the wait early before cacheInfo.value is read.
            CountDownLatch latch = (CountDownLatch) cacheInfo.latch;
            if (latch != null) {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                }
            }
            directory = (File) cacheInfo.value;
        }
        // listFiles gives null when the path is not a readable directory, leaving the list
        // empty.
        File[] files = directory.listFiles();
        list.clear();
        if (files != null) {
            // The whole array is sorted before filtering, so the kept .mp4 files stay newest
            // first. For example, videos modified at 300, 100 and 200 end up as 300, 200, 100.
            Arrays.sort(files, new LastModifiedComparator());
            for (int i = 0; i < files.length; i++) {
                // Only the name suffix is tested, and the test is case-sensitive, so a file ending
                // in .MP4 is left out.
                if (files[i].getName().endsWith(".mp4"))
                    list.add(files[i]);
            }
        }
        // With no videos, the notcreated layout replaces the grid, and otherwise the grid is
        // shown.
        if (list.size() == 0) {
            notcreated.setVisibility(View.VISIBLE);
            rvMyLibrary.setVisibility(View.GONE);
        } else {
            notcreated.setVisibility(View.GONE);
            rvMyLibrary.setVisibility(View.VISIBLE);

        }
    }

    private void showDeletedToast(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Toast.makeText(getActivity(), "Deleted...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the two values under the keys someInt and someTitle in the arguments bundle, which
     * the fragment manager keeps when it re-creates the fragment.
     */
    public static Photo_Video_Creation newInstance(int someInt, String someTitle) {

        Photo_Video_Creation fragmentFirst = new Photo_Video_Creation();

        Bundle args = new Bundle();

        args.putInt("someInt", someInt);

        args.putString("someTitle", someTitle);

        fragmentFirst.setArguments(args);

        return fragmentFirst;

    }

    @SuppressLint("WrongConstant")
    private void setLibraryAdapter() {
        // Two columns scrolling vertically, and items of differing heights pack into columns
        // without aligned rows.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        rvMyLibrary.setLayoutManager(layoutManager);
        // The adapter gets the same list object that getAllVideos filled, so that method has to
        // run first for the grid to start populated.
        myLibraryAdapter = new MyLibraryAdapter(getActivity(), list, new LibraryItemListener(this));
        rvMyLibrary.setAdapter(myLibraryAdapter);
    }


    /**
     * Queries the MediaStore Files table for rows whose data column equals the given path and
     * returns the _ID read from the cursor. It returns 0 when nothing matches or when the query
     * returns null.
     */
    public long getFilePathToMediaID(String songPath, Context context) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.Audio.Media.DATA;
        String[] selectionArgs = {songPath};
        String[] projection = {MediaStore.Audio.Media._ID};
        Cursor cursor = cr.query(uri, projection, selection + "=?", selectionArgs, null);
        long id = 0;
        if (cursor != null) {
            // Each further match overwrites id, so when several rows match, the last one wins.
            while (cursor.moveToNext()) {
                id = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
            }
            cursor.close();
        }
        return id;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_my_library, container, false);

        rvMyLibrary = view.findViewById(R.id.rvLibrary);
        notcreated = view.findViewById(R.id.notcreated);


        makevideo = view.findViewById(R.id.makevideo);

        makevideo.setOnClickListener(view12 -> {



            // Taps within 800 ms of the last accepted tap return early. For example, with the last
            // accepted tap at 1000 ms, a tap at 1500 is ignored and a tap at 1800 goes through.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The gallery is started and the host activity is finished only inside the callback
            // passed to AdLoader2.showAd.
            AdLoader2.showAd(getActivity(), () -> {
                Intent intent = new Intent(getActivity(), GalleryActivity.class);
                startActivity(intent);
                getActivity().finish();
            });

        });

        // Runs after the views are found because it sets their visibility, and before
        // setLibraryAdapter so the adapter starts with the filled list.
        getAllVideos();
        setLibraryAdapter();
        return view;
    }

}
