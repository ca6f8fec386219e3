/*
 * Lists finished videos from an app folder inside the public Downloads directory in a two-column
 * staggered grid. The fragment also has a button that leads to the home screen. onResume rebuilds
 * the static videoList from the folder, points the adapter at it and switches between the grid and
 * an empty-state layout. onCreateView must run first, because onResume uses the adapter and views
 * it creates. Delete confirmations come back through resultLauncher. The 800 ms tap debounce in
 * lastClickTime is shared with DismissClickListener.
 */
package app.creation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adcallback.AdCallback;
import adresult.AdDismissResult;
import ads.AdManager;
import app.adapters.VideoAdapter;
import config.AppConfig;
import android.app.Activity;
import android.widget.Toast;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.HomeActivity;
import zalneren.photovideomaker.videoeditor.activities.Main_Creation_Activity;

public class VideoListFragment extends Fragment {
    /**
     * Static, so the list outlives any one fragment and is shared by every instance; onResume
     * clears and refills it in place.
     */
    public static ArrayList<String> videoList = new ArrayList<>();
    public View rootView;
    public RecyclerView recyclerView;
    public RelativeLayout emptyLayout;
    public VideoAdapter adapter;
    public TextView makeVideoButton;
    /**
     * Elapsed-real-time stamp of the last accepted tap; DismissClickListener also compares against
     * it and updates it, through VideoItemListener.owner.
     */
    public long lastClickTime;
    public Main_Creation_Activity activity;
    /**
     * Read by the delete result callback to pick which videoList entry to drop.
     */
    public int selectedIndex;
    /**
     * Registered at field initialisation, because result launchers must be registered before the
     * fragment reaches the created state. Once the system has deleted the file, its entry leaves
     * the list.
     */
    public final ActivityResultLauncher<IntentSenderRequest> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(getActivity(), "Deleted...", Toast.LENGTH_SHORT).show();
                    // remove(int) removes by position rather than by value, because selectedIndex
                    // is an int.
                    videoList.remove(selectedIndex);
                    adapter.notifyDataSetChanged();
                }
            });

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any host other than Main_Creation_Activity makes this cast throw ClassCastException.
        this.activity = (Main_Creation_Activity) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.creation_activity, viewGroup, false);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_videolist);
        this.emptyLayout = (RelativeLayout) this.rootView.findViewById(R.id.notcreated);
        this.makeVideoButton = (TextView) this.rootView.findViewById(R.id.makevideo);
        // Initial visibility comes from whatever videoList held before this view existed, such as
        // the previous scan; onResume runs later and sets it again.
        if (videoList.size() == 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.emptyLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }
        this.adapter = new VideoAdapter(getActivity(), videoList, new VideoItemListener(this));
        // Two columns scrolling vertically; the staggered layout lets items of differing height
        // pack without aligned rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.makeVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Debounce example: with the last accepted tap at 10,000 ms, a tap at 10,500 is
                // ignored and one at 10,800 goes through.
                if (SystemClock.elapsedRealtime() - VideoListFragment.this.lastClickTime >= 800) {
                    VideoListFragment.this.lastClickTime = SystemClock.elapsedRealtime();
                    // Every branch ends the same way: clickCount reset, HomeActivity started, this
                    // activity finished. Only the ad path differs, and there the navigation waits
                    // for onAdClosed.
                    if (AppConfig.isNetworkAvailable(VideoListFragment.this.getActivity())) {
                        // An empty interstitialId turns ads off, so navigation happens at once.
                        if (!AppConfig.interstitialId.equals("")) {
                            if (AppConfig.interstitialAd.isLoaded()) {
                                AdManager.getInstance().showInterstitial(VideoListFragment.this.getActivity(), AppConfig.interstitialAd, new AdCallback() {
                                    @Override
                                    public final void onAdClosed() {
                                        AppConfig.clickCount = 0;
                                        Intent intent = new Intent(VideoListFragment.this.getActivity(), HomeActivity.class);
                                        VideoListFragment.this.startActivity(intent);
                                        // Finishing after startActivity leaves the home screen in
                                        // place of this one.
                                        VideoListFragment.this.getActivity().finish();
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
                                // With no ad ready, a load is requested only while
                                // interstitialRequested is false, and navigation goes ahead
                                // without waiting for it.
                                if (!AppConfig.interstitialRequested) {
                                    AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(VideoListFragment.this.getActivity(), AppConfig.interstitialId);
                                    AppConfig.interstitialRequested = true;
                                }
                                AppConfig.clickCount = 0;
                                Intent intent = new Intent(VideoListFragment.this.getActivity(), HomeActivity.class);
                                VideoListFragment.this.startActivity(intent);
                                VideoListFragment.this.getActivity().finish();
                            }
                        } else {
                            AppConfig.clickCount = 0;
                            Intent intent = new Intent(VideoListFragment.this.getActivity(), HomeActivity.class);
                            VideoListFragment.this.startActivity(intent);
                            VideoListFragment.this.getActivity().finish();
                        }
                    } else {
                        AppConfig.clickCount = 0;
                        Intent intent = new Intent(VideoListFragment.this.getActivity(), HomeActivity.class);
                        VideoListFragment.this.startActivity(intent);
                        VideoListFragment.this.getActivity().finish();
                    }
                }
            }
        });
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing first means entries from earlier scans never remain, and the list stays empty
        // when the folder cannot be read.
        videoList.clear();
        // Resolves the folder named by the folder_name string resource inside the public Downloads
        // directory.
        File[] listFiles = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), new StringBuilder("").append(getResources().getString(R.string.folder_name)).toString()).listFiles();
        // listFiles returns null when the folder is missing or unreadable. Then the adapter is told
        // of the cleared list and the empty view shows.
        if (listFiles != null) {
            // Walks the array from its last entry back to its first; the order does not matter
            // because the list is sorted afterwards.
            int length = listFiles.length - 1;
            while (length >= 0) {
                String path = listFiles[length].toString();
                File file = new File(path);
                // Keeps files over 1024 bytes whose path contains .mp4 anywhere, so a 500-byte
                // clip is skipped, while clip.mp4.tmp of 2 KB is kept.
                if (file.length() > 1024 && file.toString().contains(".mp4")) {
                    videoList.add(path);
                }
                System.out.println(path);
                length--;
            }
            // Sorted by full path in descending order, so .../b.mp4 comes before .../a.mp4.
            Collections.sort(videoList, Collections.reverseOrder());
            // The adapter is pointed at the refilled list before the notify call, so the rebinding
            // reads the new entries.
            this.adapter.paths = videoList;
            this.adapter.notifyDataSetChanged();
            if (videoList.size() == 0) {
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
            } else {
                this.emptyLayout.setVisibility(View.GONE);
                this.recyclerView.setVisibility(View.VISIBLE);
            }
            // Returning here keeps the null-folder handling below from also running.
            return;
        }
        System.out.println("Empty Folder");
        this.adapter.notifyDataSetChanged();
        this.emptyLayout.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }
}
