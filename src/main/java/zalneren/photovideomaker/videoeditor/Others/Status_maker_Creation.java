/*
 * Lists the app's saved MP4 videos from a folder under the public Downloads directory in a
 * two-column staggered grid, and shows an empty-state layout when none are found. onCreateView
 * builds the views and the adapter. Each onResume clears the static VideoEditList, rescans the
 * folder with listAllVideo and pushes the result to the adapter, so the adapter and views must
 * exist before any scan. A confirmed system delete removes the entry at pos from the list. The
 * make-video button opens HomeActivity and finishes the host activity after an interstitial
 * closes.
 */
package zalneren.photovideomaker.videoeditor.Others;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import ads.AdLoader2;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.HomeActivity;
import zalneren.photovideomaker.videoeditor.adapters.CreationAdapter;

public class Status_maker_Creation extends Fragment {
    RecyclerView recyclerView;
    RelativeLayout notcreated;
    private ImageView makevideo;
    private View view;
    CreationAdapter myCreationAdapter;
    /**
     * Elapsed-realtime of the last accepted make-video click. It starts at 0, so the first click
     * is accepted unless the device booted less than 800 ms ago.
     */
    long mLastClickTime;
    /**
     * Removes the MediaStore row whose _data column equals the file's absolute path, then deletes
     * the file itself if it is still on disk. Returns true when the file no longer exists
     * afterwards, which includes a file that never existed.
     */
    public static boolean deleteFile(Context context, File file) {
        String where = "_data=?";
        String[] selectionArgs = new String[]{file.getAbsolutePath()};
        ContentResolver contentResolver = context.getContentResolver();
        Uri filesUri = MediaStore.Files.getContentUri("external");
        contentResolver.delete(filesUri, where, selectionArgs);
        if (file.exists()) {
            file.delete();
        }
        return !file.exists();
    }
    /**
     * Index in VideoEditList to drop after a confirmed delete. A value of -1 means there is
     * nothing to remove, and any other value must be a valid index or remove throws.
     */
    public int pos;
    /**
     * Static, so it is shared by every instance of this fragment and outlives a recreated view.
     */
    public static ArrayList<String> VideoEditList = new ArrayList<>();
    private void fetchVideo() {
        // The list is cleared first because listAllVideo only appends; without this, each resume
        // would duplicate every entry.
        VideoEditList.clear();
        listAllVideo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "" + getResources().getString(R.string.create_folder)));
    }
    /**
     * Only RESULT_OK counts as a completed delete, so a cancelled request leaves the list
     * unchanged.
     */
    private void onDeleteResult(ActivityResult result){
        if (result.getResultCode() == Activity.RESULT_OK) {
            Toast.makeText(getActivity(),"Deleted...",Toast.LENGTH_SHORT).show();
            if (pos!=-1){
                VideoEditList.remove(pos);
            }
        }
    }
    // Handles the outcome of a system delete request
    final ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), (ActivityResult result) -> onDeleteResult(result));
    /**
     * Looks up the MediaStore _ID of the row whose _data equals the given path. If several rows
     * match, the last one read wins, and 0 is returned when no row matches or the query gives no
     * cursor.
     */
    public long getFilePathToMediaID(String songPath, Context context) {
        long id = 0;
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] selectionArgs = {songPath};
        Cursor cursor = cr.query(uri, new String[]{ MediaStore.Audio.Media._ID, }, "_data=?", selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = Long.parseLong( cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));

            }
            cursor.close();
        }
        return id;
    }
    /**
     * Appends matching files from rootFolder itself, not from its subfolders, then sorts the whole
     * list, refreshes the adapter and switches between the grid and the empty-state layout.
     */
    public void listAllVideo(File rootFolder) {
        File[] files = rootFolder.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String file1 = files[i].toString();
                File imagepath = new File(file1);
                long length = imagepath.length() / 1024;
                long filelength = imagepath.length() / 1024;
                // A file is kept when it is larger than 1024 bytes and its path contains ".mp4"
                // anywhere, so a file of exactly 1024 bytes is skipped.
                if (imagepath.length() > 1024 && imagepath.toString().contains(".mp4")) {
                    VideoEditList.add(file1);
                }
                System.out.println(file1);
            }
                // This is reverse string order on full paths, not by date or number. For example,
                // "clip_2.mp4" comes before "clip_10.mp4" because '2' sorts after '1'.
                Collections.sort(VideoEditList, Collections.reverseOrder());
            myCreationAdapter.UpdateCreationAdapter(VideoEditList);
            if(VideoEditList.size()==0){
                notcreated.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else {
                notcreated.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            int size = VideoEditList.size();
        } else {
            // When listFiles returns null (the folder is missing or unreadable), the cleared list
            // is pushed to the adapter and the empty-state layout shows.
            System.out.println("Empty Folder");
            myCreationAdapter.UpdateCreationAdapter(VideoEditList);
            notcreated.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_status_maker__creation, container, false);
        recyclerView = view.findViewById(R.id.myCreation_recycler);
        notcreated = view.findViewById(R.id.rl_not_create);
        makevideo = view.findViewById(R.id.btn_make_video);

        // This uses whatever the static list held from an earlier scan; the rescan in onResume
        // then corrects the visibility.
        if(VideoEditList.size()==0){
            notcreated.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            notcreated.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        myCreationAdapter = new CreationAdapter(getActivity(), VideoEditList, new CreationCallback(this));
        // Sets two spans with vertical orientation, since 1 is
        // StaggeredGridLayoutManager.VERTICAL.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,1);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(myCreationAdapter);

        makevideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click less than 800 ms after the last accepted one is ignored. For example, a
                // click at 10000 ms is accepted, one at 10500 is ignored, and one at 10900 is
                // accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Navigation runs only inside the ad-closed callback, so HomeActivity opens after
                // AdLoader2 reports that the interstitial closed.
                AdLoader2.showInterstitial(getActivity(), new AdLoader2.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(getActivity(), HomeActivity.class);
                        startActivity(i);
                        getActivity().finish();
                    }
                });

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescanning on every resume picks up videos that were added or removed while the fragment
        // was not showing.
        fetchVideo();
    }



    /**
     * This overrides no Fragment callback, so it runs only when called directly, and it closes the
     * host activity.
     */
    public void onBackPressed() {
        getActivity().finish();
    }
}
