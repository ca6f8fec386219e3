/*
 * Shows one category of video themes in a two-column staggered grid, backed by static HomeActivity
 * lists chosen by the index given to addfrag. When a category's shared list is empty, it requests
 * the theme list, appends each parsed theme to the shared lists and builds the adapter; otherwise
 * it reuses the filled lists. Set_Adapter can insert integer placeholders into the shared list,
 * and after a fetch a countdown timer keeps calling adLoadNative until one native ad is written
 * into those slots. The adapter reads that same list, so the ad code edits it in place and then
 * calls notifyDataSetChanged.
 */
package zalneren.photovideomaker.videoeditor.MainPageFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import b4.PermissionCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nabinbhandari.android.permissions.a_2;

import ga.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.creation.SharedState;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.HomeActivity;
import zalneren.photovideomaker.videoeditor.activities.MainActivity;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

import u.Response;

import v.RequestDispatcherFactory;
import v.StringRequest;

import ads.AdLoader2;

public class DynamicFragment extends Fragment {

    public RecyclerView ListVideo;
    public TextView statusText;

    private LinearLayout loading;
    /**
     * Category index read from the arguments; it selects this fragment's list in every
     * HomeActivity collection.
     */
    public int val;

    /**
     * Theme entries without ad slots; this is the list MainActivity receives.
     */
    public ArrayList<DataListModel> Dynamic_array_Without_Ads = new ArrayList<>();

    public ArrayList<String> Dynamic_array_String = new ArrayList<>();

    private Main_Video_Adapter adapter;

    public View view;
    public boolean first = false;

    /**
     * Stores the category index under the key onCreateView reads, so instances should be built
     * here rather than with the bare constructor.
     */
    static public DynamicFragment addfrag(int data){
        DynamicFragment fra=new DynamicFragment();
        Bundle b= new Bundle();
        b.putInt("someInt",data);
        fra.setArguments(b);
        return fra;
    }

    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Ticks every 100 ms for up to 10 s and calls adLoadNative on each tick. The null-ad and
     * SharedState.isEnabled checks there keep later ticks from starting a second request, and
     * placing an ad cancels the timer.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(10000, 100) {
        @Override
        public void onTick(long l) {
            adLoadNative();
        }
        @Override
        public void onFinish() {
            countDownTimer.cancel();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.video_all_fragment, container, false);

        Bundle bundle=getArguments();
        // Falls back to category 0 only when the key is absent from the arguments.
        val=bundle.getInt("someInt",0);
        ListVideo=view.findViewById(R.id.videoListView);
        loading = view.findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);

        staggeredGridLayoutManager= new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        ListVideo.setLayoutManager(staggeredGridLayoutManager);

        // An empty shared list means the category has not been fetched yet. A filled list is
        // reused, so that path starts no new request and no timer.
        if (HomeActivity.group!=null && HomeActivity.group.get(val)!=null) {
            if (HomeActivity.group.get(val).size() == 0) {
                try {
                    // The category name from cat_array becomes the request's category parameter.
                    // Any exception here is dropped, and the loading view stays shown.
                    GetaData(HomeActivity.cat_array.get(val));
                } catch (Exception e) {
                }

            } else {
                if (HomeActivity.groupWithoutAds.get(val) != null && HomeActivity.groupThemeName.get(val)!=null) {

                    // These fields now refer to the shared lists themselves, not to copies.
                    Dynamic_array_Without_Ads = HomeActivity.groupWithoutAds.get(val);
                    Dynamic_array_String = HomeActivity.groupThemeName.get(val);

                    // The cached list already holds its placeholders.
                    first = true;
                    Set_Adapter();
                }
            }
        }

        return view;
    }



    private void adLoadNative() {
        // With no ad cached, a request goes out only if no other request is pending. The flag
        // stays set after a success, because later calls then take the else branch.
        if (AdLoader2.nativeAd == null) {
            if (!SharedState.isEnabled) {
                SharedState.isEnabled = true;
                AdLoader.Builder builder = new AdLoader.Builder(getActivity(), AdLoader2.adUnitId);
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Kept in a static field, so later calls in any fragment take the else
                        // branch and place this same ad.
                        AdLoader2.nativeAd = nativeAd;
                        // Puts the ad into every seventh slot, starting at index 2
                        int pos = 6;
                        // This loop must use the same index pattern as AddPosition, so the ad
                        // replaces the placeholders that method inserted rather than data items.
                        // In a 12-entry list, indices 2 and 9 are written. Without placeholders
                        // the data items stay.
                        for(int i = 0; i< HomeActivity.group.get(val).size(); i++) {
                            if (pos == 8) {
                                if (!(HomeActivity.group.get(val).get(i) instanceof DataListModel)) {
                                    HomeActivity.group.get(val).set(i, AdLoader2.nativeAd);
                                }
                                pos = 1;
                            }
                            pos++;
                        }
                        // Placing the ad ends the polling; the adapter already holds this list, so
                        // a refresh shows the ad.
                        countDownTimer.cancel();
                        adapter.notifyDataSetChanged();
                    }
                });

                builder.withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        AdLoader2.nativeAd = null;
                        // Lets another fragment request an ad again.
                        SharedState.isEnabled = false;
                        countDownTimer.cancel();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });
                AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } else {
            // An ad loaded earlier is placed at once, using the same slot pattern as the loading
            // path.
            int u_pos = 6;

            for(int i = 0; i< HomeActivity.group.get(val).size(); i++) {
                if (u_pos == 8) {
                    if (!(HomeActivity.group.get(val).get(i) instanceof DataListModel)) {
                        HomeActivity.group.get(val).set(i, AdLoader2.nativeAd);
                    }
                    u_pos = 1;
                }
                u_pos++;
            }
            countDownTimer.cancel();
            // adapter is set by Set_Adapter, which runs before the timer that calls this method is
            // started.
            adapter.notifyDataSetChanged();
        }
    }


    long mLastClickTime;


    public void GetaData(String adsLink) {

        // Sends the parameters from getParams to the theme-list URL. The response must be a JSON
        // object whose data array holds one object per theme.
        StringRequest MyStringRequest = new StringRequest(SharedState.themesListUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonobject = array.getJSONObject(i);
                        DataListModel dataListModel = new DataListModel();
                        // Each file field holds a name that gets its base URL as a prefix; the
                        // size, count and theme fields stay strings as sent. A missing key throws
                        // JSONException and stops the loop.
                        dataListModel.zip=SharedState.zipsUrl + jsonobject.getString("zip");
                        dataListModel.thumb=SharedState.thumbsUrl + jsonobject.getString("thumb");
                        dataListModel.video=SharedState.videosUrl + jsonobject.getString("video");
                        dataListModel.height=jsonobject.getString("height");
                        dataListModel.width=jsonobject.getString("width");
                        dataListModel.views=jsonobject.getString("views");
                        dataListModel.likes=jsonobject.getString("likes");
                        dataListModel.no_of_pics=jsonobject.getString("no_of_pics");
                        dataListModel.theme=jsonobject.getString("theme");


                        // On this path the shared lists and this fragment's lists are separate
                        // objects, so each entry is added to all five.
                        HomeActivity.group.get(val).add(dataListModel);
                        HomeActivity.groupWithoutAds.get(val).add(dataListModel);
                        Dynamic_array_Without_Ads.add(dataListModel);
                        Dynamic_array_String.add(jsonobject.getString("theme"));
                        HomeActivity.groupThemeName.get(val).add(jsonobject.getString("theme"));

                    }

                    Set_Adapter();
                    ListVideo.setVisibility(View.VISIBLE);
                    // The timer starts only after a successful parse, so a failed response does
                    // not poll for an ad in this fragment.
                    countDownTimer.start();
                } catch (JSONException e) {
                    // A bad response still ends the loading view; the entries read so far show.
                    Set_Adapter();
                    return;
                }
            }
        }, new EmptyErrorListener(loading)) {
            @Override
            public Map<String, String> getParams() {
                // Values are sent as request parameters; the category name is escaped and encoded
                // by encodeMessage first.
                Map<String, String> map = new HashMap<>();
                map.put("appkey", "YOUR_APP_KEY");
                map.put("os", "android");
                map.put("ver", "7.7");
                map.put("device", "redmi");
                map.put("category", encodeMessage(adsLink));
                return map;
            }
        };
        RequestDispatcherFactory.getInstance(getContext()).add(MyStringRequest);
    }

    public void Set_Adapter() {

        loading.setVisibility(View.GONE);

        // first limits AddPosition to one run per fragment instance, and is already set for a
        // cached list. Each run inserts more placeholders into the shared list.
        if (first == false) {
            first = true;
            if (AdLoader2.adPositionEnabled == true) {
                AddPosition();
            }
        }
        adapter = new Main_Video_Adapter(getContext(), HomeActivity.group.get(val), new FragmentAdapterListener(this));

        // This must come before setAdapter, because RecyclerView refuses to change stable-id mode
        // once the adapter has observers.
        adapter.setHasStableIds(true);
        ListVideo.setAdapter(adapter);

    }

    // Reserves a placeholder for an ad in every seventh slot, starting at index 2
    public void AddPosition() {
        // Starting at 6 puts the first insert at index 2, then one at every seventh index. Each
        // insert grows the list while the loop runs, so later entries still get slots. Ten themes
        // become twelve entries, with the integer 0 at 2 and 9; two or fewer themes get no slot,
        // while three get one at index 2.
        int u_pos = 6;
        for (int i = 0; i < HomeActivity.group.get(val).size(); i++) {
            if (u_pos == 8) {
                // An Integer, not a DataListModel, so adLoadNative's instanceof test treats it as
                // a free slot.
                HomeActivity.group.get(val).add(i, 0);
                u_pos = 1;
            }
            u_pos++;
        }
    }

    /**
     * Asks for read and write storage access. Only when access is granted does it call
     * AdLoader2.showAd and, from its close callback, open MainActivity with the ad-free list and
     * the given position. A denial does nothing.
     */
    public void permissionManage2(int position) {
        String[] PERMISSIONS = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        a_2.a_3 options = new a_2.a_3();
        options.s = "Info";
        options.t = "Warning";
        a_2.a(getActivity(), PERMISSIONS, "Please provide location permission so that you can ...", options,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        AdLoader2.showAd(getActivity(), new AdLoader2.AdClosedListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent1 = new Intent(getActivity(), MainActivity.class);

                                intent1.putExtra("CAT_ARRAY", Dynamic_array_Without_Ads);
                                intent1.putExtra("CAT_ARRAY_POS", position);
                                startActivity(intent1);
                            }

                        });

                    }

                    @Override
                    public void onDenied() {
                    }
                });
    }

    public boolean checkPermission(String permission) {
        // PERMISSION_DENIED is -1, so any other result, that is PERMISSION_GRANTED, gives true.
        boolean b = ContextCompat.checkSelfPermission(getActivity(), permission) != -1;
        return b;
    }

    private String encodeMessage(String message) {
        // replaceAll takes a regex, hence the escaped plus; & and + become text tokens before
        // Codec.encoder runs.
        message = message.replaceAll("&", ":and:");
        message = message.replaceAll("\\+", ":plus:");
        return Codec.encoder.encode(message);
    }

    private String decodeMessage(String message) {
        message = message.replaceAll(":and:", "&");
        message = message.replaceAll(":plus:", "+");
        return Codec.decoder.decode(message);
    }
}
