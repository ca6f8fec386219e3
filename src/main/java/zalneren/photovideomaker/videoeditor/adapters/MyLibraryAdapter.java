/*
 * Shows a list of library entries, loading each File's absolute path into a thumbnail with Glide
 * and giving each row two tap handlers. Tapping a row shows an ad through AdLoader2; once the ad
 * closes, VideoPlayer opens with the file's path. Tapping the more button opens a confirm/cancel
 * dialog whose handlers receive the LibraryItemListener, and the confirm handler also gets the row
 * position. Both handlers share one adapter-wide click timestamp, so rapid taps are throttled
 * across all rows together.
 */
package zalneren.photovideomaker.videoeditor.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Others.DialogCancelClickListener;
import zalneren.photovideomaker.videoeditor.Others.DialogConfirmClickListener;
import zalneren.photovideomaker.videoeditor.Others.Photo_Video_Creation.LibraryItemListener;
import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

import ads.AdLoader2;

import listeners.ItemClickListener;

@SuppressLint({"WrongConstant"})
public class MyLibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity context;
    // Entries may be of any type, but only File entries are bound, and getItemViewType tests for
    // the same type.
    public ArrayList<? extends Object> data;
    // Must be a LibraryItemListener by the time the more button is tapped, because that handler
    // casts it to that type.
    public OptionsListener clickd;
    public ItemClickListener rvItemClickListener;
    // Elapsed-realtime millis of the last accepted click on any row or more button. Because it is
    // shared, a tap on one row within 800 ms of a tap on another row is dropped too.
    long mLastClickTime;

    public interface OptionsListener {
    }

    public MyLibraryAdapter(Activity context, ArrayList<? extends Object> data, OptionsListener clickd) {
        this.context = context;
        this.data = data;
        this.clickd = clickd;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int s) {
        // Non-File entries get no thumbnail and no click handlers.
        if (!(data.get(s) instanceof File)){
            return;
        }
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        Glide.with(context).load(((File) data.get(s)).getAbsolutePath()).into(viewHolder.thumbnail);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Ignore clicks that follow the previous one within 800 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The VideoPlayer launch waits for the ad-closed callback. The file path is read
                // from data only at that moment, using the position captured at bind time.
                AdLoader2.showAd(context, new AdLoader2.AdClosedListener() {
                    @Override
                    public final void onAdClosed() {
                        Intent intent = new Intent(context, VideoPlayer.class);
                        intent.putExtra(Intent.EXTRA_TEXT, ((File) data.get(s)).getAbsolutePath());
                        context.startActivity(intent);
                    }
                });
            }
        });
        viewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The dialog's activity comes from the listener's this$0 field, not from the
                // adapter's context.
                LibraryItemListener libraryListener = (LibraryItemListener) clickd;
                Dialog dialog = new Dialog(libraryListener.this$0.getActivity(), R.style.LibraryDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_library_item);
                dialog.setCancelable(true);
                dialog.show();
                View confirmView = (TextView) dialog.findViewById(R.id.dialogConfirm);
                View cancelView = (TextView) dialog.findViewById(R.id.dialogCancel);
                // The confirm handler gets the bind-time position s and the dialog; the cancel
                // handler gets only the dialog.
                confirmView.setOnClickListener(new DialogConfirmClickListener(libraryListener, s, dialog));
                cancelView.setOnClickListener(new DialogCancelClickListener(libraryListener, dialog));
            }
        });
    }

    @Override
    public int getItemViewType(int i) {
        // Returns 1 only for a non-File entry at a nonzero multiple of 5. For example, a non-File
        // at position 5 gives 1, a File at position 5 gives 0, and position 3 gives 0.
        if (i == 0 || (data.get(i) instanceof File) || i % 5 != 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so both types inflate item_library into an ItemViewHolder, which
        // the File-only bind path then casts back.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_library, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView moreButton;

        public ItemViewHolder(View v) {
            super(v);
            RelativeLayout itemLayout = v.findViewById(R.id.libraryItemLayout);
            this.thumbnail = v.findViewById(R.id.thumbnail);
            this.moreButton = v.findViewById(R.id.moreButton);
        }
    }
}
