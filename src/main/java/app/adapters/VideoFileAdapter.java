/*
 * Lists saved video files with a Glide thumbnail, a tap that opens the video through
 * VideoClickListener and a delete button that asks for confirmation in a dialog; elements that are
 * not File are left unbound. Row taps and delete taps share lastClickTime, so either one blocks
 * the other for 800 ms. The delete path expects deleteListener to be a LibraryItemListener: it
 * records the position in that listener's fragment and hands the dialog to
 * DeleteVideoClickListener or LibraryDismissClickListener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.creation.DeleteVideoClickListener;
import app.creation.LibraryDismissClickListener;
import app.creation.LibraryItemListener;
import zalneren.photovideomaker.videoeditor.R;

@SuppressLint("WrongConstant")
public final class VideoFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public DeleteListener deleteListener;
    public ArrayList<? extends Object> files;
    /**
     * Elapsed-realtime stamp of the last accepted tap, shared by VideoClickListener and the delete
     * button; it starts at 0, so the first tap passes the 800 ms check.
     */
    public long lastClickTime;

    /**
     * Declares no methods; the adapter uses it only as a type and casts it to LibraryItemListener
     * when a delete is requested.
     */
    public interface DeleteListener {

    }

    public VideoFileAdapter(Activity activity, ArrayList<? extends Object> files, DeleteListener deleteListener) {
        this.activity = activity;
        this.files = files;
        this.deleteListener = deleteListener;
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView deleteButton;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivItemImage);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.creation_item_new, parent, false);

        return new VideoViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (files.get(position) instanceof File) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            // Glide is given the file's path and loads the thumbnail from that file.
            com.bumptech.glide.Glide.with(activity).load(((File) files.get(position)).getAbsolutePath()).into(videoViewHolder.thumbnail);
            videoViewHolder.itemView.setOnClickListener(new VideoClickListener(this, position));
            videoViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Taps within 800 ms of the previous one are ignored
                    if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    } else {
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Throws ClassCastException if the adapter was built with any other
                        // DeleteListener implementation.
                        LibraryItemListener listener = (LibraryItemListener) deleteListener;
                        // The dialog is created on the listener fragment's activity, not on this
                        // adapter's activity field.
                        Dialog dialog = new Dialog(listener.fragment.getActivity(), R.style.UserDialog1);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.delete_dialog);
                        dialog.setCancelable(true);
                        dialog.show();
                        // Recorded on the fragment while the dialog is open, before the yes/no
                        // handlers are wired, so the fragment knows which row is pending deletion.
                        listener.fragment.selectedIndex = position;
                        TextView yesText = dialog.findViewById(R.id.yestxt);
                        TextView noText = dialog.findViewById(R.id.notxt);
                        yesText.setOnClickListener(new DeleteVideoClickListener(listener, position, dialog));
                        noText.setOnClickListener(new LibraryDismissClickListener(listener, dialog));
                    }
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Same rule as SongAdapter: type 1 only for a non-File element at a nonzero multiple of 5,
        // e.g. position 5; both types inflate the same layout, and binding skips non-File rows.
        if (position == 0 || (files.get(position) instanceof File) || position % 5 != 0) {
            return 0;
        }
        return 1;
    }

}
