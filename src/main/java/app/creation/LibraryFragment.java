/*
 * Lists the .mp4 files in a public Movies subfolder, newest first, in a two-column grid. When
 * there are none, it shows an empty view with a button that starts a new video. onCreateView
 * rebuilds videoFiles on each call and passes it to VideoFileAdapter along with a
 * LibraryItemListener for this fragment. The dialog listeners reach back through that listener to
 * change videoFiles, the adapter and the two views, and they share lastClickTime as an 800 ms
 * debounce. A delete granted by the system arrives through activityLauncher, which removes the
 * entry at selectedIndex.
 */
package app.creation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.VideoFileAdapter;
import ads.AdManager;
import adcallback.AdCallback;
import config.AppConfig;
import adresult.AdDismissResult;
import com.facebook.FacebookSdk;
import zalneren.photovideomaker.videoeditor.NewGallery.GalleryActivity;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.Main_Creation_Activity;

public class LibraryFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;
    public View rootView;
    public RecyclerView recyclerView;
    public ArrayList<File> videoFiles = new ArrayList<>();
    public VideoFileAdapter adapter;
    public RelativeLayout emptyView;
    /**
     * The index activityLauncher's callback removes from videoFiles. It must point at the entry
     * whose system delete was requested, and it must be in range when the result arrives.
     */
    public int selectedIndex;
    public Main_Creation_Activity activity;
    /**
     * Time of the last accepted click from SystemClock.elapsedRealtime. The make-video button and
     * both dialog listeners compare against it and overwrite it.
     */
    public long lastClickTime;
    /**
     * Registered as a field initializer so it exists before the fragment is created, which
     * registerForActivityResult requires. The delete listeners pass it to MediaDeleteRequester
     * when a file can't be deleted directly. Once the system has deleted it, the entry leaves the
     * list.
     */
    public final ActivityResultLauncher<IntentSenderRequest> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(getActivity(), "Deleted...", Toast.LENGTH_SHORT).show();
                    // Removes by index, so any earlier removal shifts the target. For example, if
                    // entry 0 was removed first, index 2 now names the former entry 3.
                    videoFiles.remove(selectedIndex);
                    adapter.notifyDataSetChanged();
                }
            });

    public LibraryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host is Main_Creation_Activity. Any other host makes this cast throw
        // ClassCastException.
        activity = (Main_Creation_Activity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_my_library, container, false);
        recyclerView = rootView.findViewById(R.id.rvMyLibrary);

        emptyView = rootView.findViewById(R.id.notcreated);
        TextView makeVideo = rootView.findViewById(R.id.makevideo);

        makeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap less than 800 ms after the previous accepted click returns without doing
                // anything.
                if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Every branch opens GalleryActivity with Image_Count 15. Only when the device is
                // online, an ad id is set and the interstitial is loaded is an ad shown first, and
                // in that case the gallery opens from onAdClosed.
                if (AppConfig.isOnline(activity)) {
                    if (!AppConfig.interstitialAdId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(activity, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdShown() {

                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(activity, GalleryActivity.class);
                                    intent.putExtra("Image_Count", 15);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdResult(AdDismissResult adDismissResult) {
                                    adDismissResult.handle();
                                }
                            });
                        } else {
                            // Requests an interstitial at most once while interstitialRequested
                            // stays true, so a later tap may find it loaded. This tap opens the
                            // gallery without waiting.
                            if (!AppConfig.interstitialRequested) {
                                AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(activity, AppConfig.interstitialAdId);
                                AppConfig.interstitialRequested = true;
                            }
                            Intent intent = new Intent(activity, GalleryActivity.class);
                            intent.putExtra("Image_Count", 15);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, GalleryActivity.class);
                        intent.putExtra("Image_Count", 15);
                        startActivity(intent);

                    }
                } else {
                    Intent intent = new Intent(activity, GalleryActivity.class);
                    intent.putExtra("Image_Count", 15);
                    startActivity(intent);
                }


            }
        });

        // Builds the path Movies/PhotoVideoMovie under public external storage and creates it if
        // it is missing.
        File videoDir = new File(new StringBuilder().append
                (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)).append(
                File.separator).append(
                "PhotoVideoMovie").toString());

        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        // Reached only if mkdirs could not create the folder, so listing then comes from the SDK
        // cache directory.
        if (!videoDir.exists()) {
            // Fall back to the SDK cache directory
            videoDir = FacebookSdk.getCacheDir();
        }
        // listFiles returns null if the path is not a readable directory, which the null check
        // below handles.
        File[] files = videoDir.listFiles();
        // The fragment can outlive its view, so the list is emptied before it is filled again.
        videoFiles.clear();

        if (files != null) {
            // Sorting happens before the .mp4 filter, so the kept files stay in newest-first
            // order.
            Arrays.sort(files, new FileDateComparator());
            for (int i = 0; i < files.length; i++) {
                // The match is case-sensitive, so a name ending in .MP4 is skipped.
                if (files[i].getName().endsWith(".mp4")) {
                    videoFiles.add(files[i]);
                }
            }
        }
        if (videoFiles.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Ads are shown on the host activity only when there are at least two videos.
        if (videoFiles.size() >= 2) {
            activity.setAdsVisible(true);
        } else {
            activity.setAdsVisible(false);
        }

        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        // The delete listeners change videoFiles and then call notifyDataSetChanged on this
        // adapter.
        adapter = new VideoFileAdapter(this.getActivity(), videoFiles,
                new LibraryItemListener(this));

        recyclerView.setAdapter(adapter);
        return rootView;
    }
}
