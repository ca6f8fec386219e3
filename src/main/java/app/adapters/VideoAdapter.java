/*
 * Lists saved video files by path, showing each with a random card color, its file name and a
 * Glide thumbnail. Delete goes through a confirmation dialog built on the VideoItemListener's
 * fragment activity, and tapping the row or its play button opens VideoPlayer with the path in
 * EXTRA_TEXT. When ads are enabled, a unit id is set and the shared interstitial is loaded, the
 * player starts only after the ad closes; otherwise it starts at once and, if no load was
 * requested yet, one is requested. All taps share one lastClickTime, so the debounce spans every
 * row and button.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.creation.DismissClickListener;
import app.creation.VideoListDeleteClickListener;
import app.creation.VideoItemListener;

import adcallback.AdCallback;
import com.bumptech.glide.Glide;
import config.AppConfig;
import adresult.AdDismissResult;

import java.util.ArrayList;
import java.util.Random;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.HomeActivity;
import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

public final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Raw list whose entries are cast to String on each read; the constructor only accepts an
     * ArrayList of String.
     */
    public ArrayList paths;

    /**
     * elapsedRealtime of the last accepted tap in milliseconds; starting at 0 lets the first tap
     * through.
     */
    public long lastClickTime = 0;
    /**
     * Holds the last path bound or tapped. The ad-close callbacks keep their own copy taken at the
     * tap, since a later bind overwrites this field.
     */
    public String currentPath;
    public VideoActionListener listener;

    /**
     * Declares no methods; the delete handler casts the stored listener to VideoItemListener, so
     * that is the type callers must pass.
     */
    public interface VideoActionListener {
    }


    public VideoAdapter(
            Activity activity, ArrayList<String> paths, VideoActionListener listener) {
        this.activity = activity;

        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.creation_item_new, parent, false);
        return new VideoViewHolder(itemView);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;


        // A fresh color is drawn on every bind, so the same row may change color each time it is
        // rebound.
        Random r = new Random();
        String[] n = HomeActivity.tabColors;
        // nextInt(n.length) picks an index from 0 to length - 1, so tabColors must not be empty
        // and each entry must be a string Color.parseColor accepts, or the bind throws.
        String randomNumber = n[r.nextInt(n.length)];


        videoHolder.cardView.setCardBackgroundColor(Color.parseColor(randomNumber));
        currentPath = (String) paths.get(position);
        // Keeps the text after the last slash: "/storage/Movies/clip.mp4" gives "clip.mp4", and a
        // path with no slash gives lastIndexOf -1, start 0, the whole path.
        String fileName = currentPath.substring(currentPath.lastIndexOf("/") + 1);

        // The selected state is what lets a marquee ellipsize, if the layout sets one, scroll the
        // title.
        videoHolder.title.setSelected(true);
        videoHolder.title.setText("" + fileName);

        Glide.with(activity)
                .load(currentPath)
                .into(videoHolder.thumbnail);


        // Delete first asks for confirmation in a dialog. Only the yes button passes this row's
        // position to VideoListDeleteClickListener.
        videoHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore taps that come within 800 ms of the previous one
                if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The listener must be a VideoItemListener, and the dialog is
                // built on its fragment's activity.
                VideoItemListener callback = (VideoItemListener) listener;
                // getActivity() returns null when the owning fragment is detached, so the dialog
                // can only be built while it is attached.
                Dialog dialog = new Dialog(callback.owner.getActivity(), R.style.UserDialog1);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.delete_dialog);
                dialog.setCancelable(true);
                dialog.show();
                TextView yesText = (TextView) dialog.findViewById(R.id.yestxt);
                TextView noText = (TextView) dialog.findViewById(R.id.notxt);
                // position is the one captured at this bind, so the yes button deletes the row
                // this holder showed when it was bound.
                yesText.setOnClickListener(new VideoListDeleteClickListener(callback, position, dialog));
                noText.setOnClickListener(new DismissClickListener(callback, dialog));


            }
        });

        videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 800 ms window as the delete button, measured from any accepted tap on any
                // row of this adapter.
                if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Re-read at tap time because later binds overwrite currentPath with the path of
                // whatever row was bound last.
                currentPath = (String) paths.get(position);

                // Three gates decide whether an ad can come first: ads enabled, a non-empty unit
                // id, and a loaded interstitial.
                if (AppConfig.isAdEnabled(activity)) {
                    if (!AppConfig.adUnitId.equals("")) {

                        if (AppConfig.interstitialAd.isLoaded()) {
                            // The path is copied here because currentPath can change before the ad
                            // is closed.
                            final String tappedPath = currentPath;
                            AdCallback adCallback = new AdCallback() {
                                @Override
                                public void onAdClosed() {

                                    Intent i = new Intent(activity, VideoPlayer.class);
                                    i.putExtra(Intent.EXTRA_TEXT, tappedPath);
                                    activity.startActivity(i);
                                }

                                @Override
                                public void onAdSkipped() {

                                }

                                @Override
                                public void onAdDismissed(AdDismissResult result) {
                                    // proceed is called on every dismiss result, with no check of
                                    // its contents.
                                    result.proceed();
                                }
                            };

                            //interstitial show

                            AdManager.getInstance().showInterstitial(activity, AppConfig.interstitialAd, adCallback);

                        } else {
                            // adLoaded makes sure the interstitial load is requested only once;
                            // the player opens right away without waiting for it.
                            if (!AppConfig.adLoaded) {
                                AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(activity, AppConfig.adUnitId);
                                AppConfig.adLoaded = true;
                            }
                            Intent i = new Intent(activity, VideoPlayer.class);
                            i.putExtra(Intent.EXTRA_TEXT, currentPath);
                            activity.startActivity(i);
                        }

                        //interstitial ends


                    } else {

                        // With an empty unit id no ad is involved and the video opens directly.
                        Intent i = new Intent(activity, VideoPlayer.class);
                        i.putExtra(Intent.EXTRA_TEXT, currentPath);
                        activity.startActivity(i);
                    }

                } else {

                    // With ads disabled the video opens directly.
                    Intent i = new Intent(activity, VideoPlayer.class);
                    i.putExtra(Intent.EXTRA_TEXT, currentPath);
                    activity.startActivity(i);
                }


            }
        });


        // The play button repeats the row-tap flow exactly, including the shared 800 ms debounce
        // and the ad gates.
        videoHolder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                currentPath = (String) paths.get(position);

                if (AppConfig.isAdEnabled(activity)) {
                    if (!AppConfig.adUnitId.equals("")) {

                        if (AppConfig.interstitialAd.isLoaded()) {
                            final String tappedPath = currentPath;
                            AdCallback adCallback = new AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(activity, VideoPlayer.class);
                                    i.putExtra(Intent.EXTRA_TEXT, tappedPath);
                                    activity.startActivity(i);
                                }

                                @Override
                                public void onAdSkipped() {

                                }

                                @Override
                                public void onAdDismissed(AdDismissResult result) {
                                    result.proceed();
                                }
                            };

                            //interstitial show

                            AdManager.getInstance().showInterstitial(activity, AppConfig.interstitialAd, adCallback);

                        } else {
                            if (!AppConfig.adLoaded) {
                                AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(activity, AppConfig.adUnitId);
                                AppConfig.adLoaded = true;
                            }
                            Intent i = new Intent(activity, VideoPlayer.class);
                            i.putExtra(Intent.EXTRA_TEXT, currentPath);
                            activity.startActivity(i);
                        }

                        //interstitial ends


                    } else {

                        Intent i = new Intent(activity, VideoPlayer.class);
                        i.putExtra(Intent.EXTRA_TEXT, currentPath);
                        activity.startActivity(i);
                    }

                } else {

                    Intent i = new Intent(activity, VideoPlayer.class);
                    i.putExtra(Intent.EXTRA_TEXT, currentPath);
                    activity.startActivity(i);
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder created for one position is never
        // reused to show another.
        return position;
    }


    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        public ImageView deleteButton;
        public CardView cardView;
        public ImageView playButton;


        public VideoViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(com.google.ads.mediation.facebook.R.id.title);
            thumbnail = itemView.findViewById(R.id.ivItemImage);
            deleteButton = itemView.findViewById(R.id.delete);
            playButton = itemView.findViewById(R.id.play);
            // cardView is the view whose background gets the random color in onBindViewHolder.
            cardView = itemView.findViewById(R.id.thumb1);

        }
    }


}
