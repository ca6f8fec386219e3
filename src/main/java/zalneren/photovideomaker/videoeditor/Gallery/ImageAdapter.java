package zalneren.photovideomaker.videoeditor.Gallery;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import zalneren.photovideomaker.videoeditor.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {
    public ArrayList<String> list;
    public GalleryActivity context;
    public ImageClickListener imageAdapterInterface;

    public ImageAdapter(GalleryActivity gallery_activity, ArrayList<String> paths, ImageClickListener  listener) {
        this.list = paths;
        this.context = gallery_activity;
        this.imageAdapterInterface = listener;
    }

    /**
     * Marker interface with no methods; the click handler only works by casting the instance to
     * GalleryImageClickListener.
     */
    public interface ImageClickListener {
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Three cells per row: on a display 1080 pixels wide each cell becomes 360 by 360.
        int width = displayMetrics.widthPixels / 3;

        // The existing layout params are changed in place, and giving height the same value as
        // width keeps every cell square.
        holder.relativeLayout.getLayoutParams().width = width;
        holder.relativeLayout.getLayoutParams().height = width;

        final String Image_path = list.get(position);

        Glide.with(context).load(Image_path).listener(new ImageLoadCallback(holder)).into(holder.iv_photo);



        holder.iv_photo.setOnClickListener(v -> {
            // The path is read again at click time from the list by the position bound to this
            // holder.
            String path = list.get(position);
            if (imageAdapterInterface != null) {
                GalleryImageClickListener clickListener = (GalleryImageClickListener) imageAdapterInterface;
                // decodeFile decodes the full image just as a check; a null result, for a missing
                // or undecodable file, shows a short toast and stops the tap there.
                if (BitmapFactory.decodeFile(path) == null) {
                    Toast.makeText(clickListener.owner.activity.getApplicationContext(), "Invalid Image", 0).show();
                } else if (SystemClock.elapsedRealtime() - clickListener.owner.activity.mLastClickTime >= 800) {
                    clickListener.owner.activity.mLastClickTime = SystemClock.elapsedRealtime();
                    clickListener.owner.activity.image_Uri = Uri.parse("file://" + path);
                    String cropedImagesFolder = clickListener.owner.activity.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "cropedddimag";
                    File croppedFolder = new File(cropedImagesFolder);
                    // mkdirs also creates missing parents; the second exists check covers a failed
                    // mkdirs, in which case destpath keeps whatever value the activity held
                    // before.
                    if (!croppedFolder.exists()) {
                        croppedFolder.mkdirs();
                    }
                    if (croppedFolder.exists()) {
                        // The file is named by timestamp to the second. HH is a 24-hour clock.
                        File copiedFile = new File(croppedFolder.getAbsolutePath(), (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())) + ".png");
                        clickListener.owner.activity.destpath = copiedFile.getAbsolutePath();
                    }
                    GalleryActivity activity = clickListener.owner.activity;
                    // newCrop receives the URI and destination that were just stored on the
                    // activity.
                    activity.newCrop(activity.image_Uri, clickListener.owner.activity.destpath);
                }
            }

        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_photo, no_ImageView;
        public RelativeLayout relativeLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.rl_relative);
            this.iv_photo = itemView.findViewById(R.id.iv_photo);
            this.no_ImageView = itemView.findViewById(R.id.no_ImageView);
        }
    }

}
