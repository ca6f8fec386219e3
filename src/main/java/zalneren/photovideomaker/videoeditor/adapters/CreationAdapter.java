/*
 * Lists saved video files by path. Each row gets a random card colour from HomeActivity.bgColor,
 * the file name after the last slash, and a Glide thumbnail loaded from the path. The row and its
 * play button both show an ad through AdLoader2 and open VideoPlayer with the path once the ad
 * closes. The delete button opens a confirmation dialog whose buttons hand off to
 * ConfirmDeleteListener and DismissDialogListener. All three buttons share one debounce timestamp,
 * and UpdateCreationAdapter swaps in a new path list.
 */
package zalneren.photovideomaker.videoeditor.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ads.AdLoader2;

import zalneren.photovideomaker.videoeditor.Others.ConfirmDeleteListener;
import zalneren.photovideomaker.videoeditor.Others.DismissDialogListener;
import zalneren.photovideomaker.videoeditor.Others.Status_maker_Creation.CreationCallback;
import zalneren.photovideomaker.videoeditor.activities.HomeActivity;
import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

public class CreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    /**
     * Must be a CreationCallback for the delete button to work, because the tap casts it and
     * builds the dialog on its fragment's activity.
     */
    public OnCreationClickListener clickd;
    private List<String> videoList;
    private String str;
    private AlertDialog.Builder builder;
    /**
     * One timestamp is shared by every row and button. After an accepted tap at 10,000 ms, a tap
     * anywhere in the list at 10,500 ms is ignored, while one at 10,900 ms goes through.
     */
    private long mLastClickTime;

    public interface OnCreationClickListener {

    }


    /**
     * Keeps the given list itself, not a copy, so later changes to it show up on the next bind.
     */
    public CreationAdapter(Activity cx, ArrayList<String> videoList2, OnCreationClickListener clickd2) {
        this.mContext = cx;
        this.videoList = videoList2;
        this.clickd = clickd2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView duration;
        public ImageView thumbnail, delete;
        public TextView title;
        public ImageView play;
        public RelativeLayout card;
        public CardView thumb1;

        public ViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.duration = (TextView) view.findViewById(2131296745);
            this.thumbnail = (ImageView) view.findViewById(2131296902);
            this.delete = (ImageView) view.findViewById(2131296711);
            this.card = (RelativeLayout) view.findViewById(2131296623);
            this.play = (ImageView) view.findViewById(2131297264);
            this.thumb1 = (CardView) view.findViewById(2131297474);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131492964, parent, false));
    }

    /**
     * Each position is its own view type, so a holder built for one position is reused only for
     * that same position. onCreateViewHolder ignores the type and inflates the same layout every
     * time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String[] colorcode = HomeActivity.bgColor;
        Random r = new Random();
        // A fresh pick on every bind, so a row's colour can change whenever it is rebound.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        String randomColor = colorcode[r.nextInt(colorcode.length)];
        holder.thumb1.setCardBackgroundColor(Color.parseColor(randomColor));
        // str is a field shared by all rows and holds the most recently bound or tapped path; the
        // tap handlers copy it before the ad runs.
        str = this.videoList.get(i).toString();
        // Keeps the text after the last slash: "/videos/clip.mp4" gives "clip.mp4". With no slash,
        // lastIndexOf returns -1 and the whole path is kept.
        String s = str.substring(str.lastIndexOf("/") + 1);
        holder.title.setSelected(true);
        holder.title.setText("" + s);
        builder = new AlertDialog.Builder(this.mContext);

        Glide.with(this.mContext).load(this.str.toString()).into(holder.thumbnail);
        holder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Confirmation dialog for deleting the video at this position
                CreationCallback callback = (CreationCallback) clickd;
                Dialog dialog = new Dialog(callback.fragment.getActivity(), 2131821293);
                // Window features must be requested before setContentView, or the platform throws.
                dialog.requestWindowFeature(1);
                dialog.setContentView(2131492968);
                dialog.setCancelable(true);
                dialog.show();
                View deleteView = (TextView) dialog.findViewById(2131297580);
                View cancelView = (TextView) dialog.findViewById(2131297239);
                // Gets the position captured at bind time, so it is correct only while the list
                // has not shifted since this row was bound.
                deleteView.setOnClickListener(new ConfirmDeleteListener(callback, i, dialog));
                cancelView.setOnClickListener(new DismissDialogListener(callback, dialog));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                str = videoList.get(i).toString();
                // A local copy, so the ad callback opens the path of this tap even if a later bind
                // overwrites the shared str before the ad closes.
                final String tappedPath = str;
                AdLoader2.showAd(mContext, new AdLoader2.AdClosedListener() {
                    @Override
                    public final void onAdClosed() {
                        Intent intent1 = new Intent(mContext, VideoPlayer.class);
                        // The path travels under the standard EXTRA_TEXT key, so the receiving
                        // activity has to read that same key.
                        intent1.putExtra("android.intent.extra.TEXT", tappedPath);
                        mContext.startActivity(intent1);
                    }
                });

            }
        });
        holder.play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                str = videoList.get(i).toString();
                final String tappedPath = str;
                AdLoader2.showAd(mContext, new AdLoader2.AdClosedListener() {
                    @Override
                    public final void onAdClosed() {
                        Intent intent1 = new Intent(mContext, VideoPlayer.class);
                        intent1.putExtra("android.intent.extra.TEXT", tappedPath);
                        mContext.startActivity(intent1);
                    }
                });

            }
        });
    }

    public void UpdateCreationAdapter(ArrayList<String> updatedlist) {
        ArrayList<String> datalist = new ArrayList<>();
        // Replaces the list reference and rebinds every row. Since each position is its own view
        // type, old holders come back only for the positions they were made for.
        this.videoList = updatedlist;
        notifyDataSetChanged();
    }

    /**
     * Opens the file with a temporary MediaPlayer only to read its length, and releases it right
     * away. MediaPlayer.create returns null for a source it cannot open, so url must point at a
     * playable file.
     */
    public String getDuration(String url) {
        String durationStr;
        MediaPlayer mp = MediaPlayer.create(this.mContext, Uri.parse(url));
        long millie = (long) mp.getDuration();
        mp.release();
        // Example: 3,725,400 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as "01:02:05".
        // 95,000 ms gives 0 h and "01:35". Hours wrap at 24.
        int seconds = (int) (millie / 1000);
        int secondsStr = (int) ((long) (seconds % 60));
        int minutesText = (int) ((long) ((seconds / 60) % 60));
        int hour = (int) ((long) ((seconds / 3600) % 24));
        if (hour > 0) {
            durationStr = String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hour), Integer.valueOf(minutesText), Integer.valueOf(secondsStr)});
        } else {
            durationStr = String.format("%02d:%02d", new Object[]{Integer.valueOf(minutesText), Integer.valueOf(secondsStr)});
        }
        return durationStr;
    }

    @Override
    public int getItemCount() {
        return this.videoList.size();
    }
}
