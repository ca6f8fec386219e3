/*
 * Binds a list of MediaEntry albums into rows showing a cover, a label and a count, and colours
 * the row at index selected with main_color and every other row black. A tap makes that row the
 * selected one and hands the album's path to the GalleryActivity reached through the callback. It
 * then updates that screen's header, shows its progress bar and asks it to reload. Finally it
 * rebinds all rows.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.gallery.MediaEntry;
import zalneren.photovideomaker.videoeditor.R;

/**
 * The album drop-down: cover, name and count of each album, the chosen one highlighted. A tap
 * loads that album's images into the activity's grid.
 */
public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    public Context context;
    public List<MediaEntry> albums;
    public Callback callback;
    /**
     * Index of the highlighted album; "All Images" at 0 before any tap.
     */
    public int selected = 0;
    public LayoutInflater inflater;

    public AlbumAdapter(Context context, List<MediaEntry> albums, Callback callback) {
        this.context = context;
        // The list is held by reference, not copied, so later changes to it show in the rows only
        // after a notify call.
        this.albums = albums;
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MediaEntry album = albums.get(position);
        // A null label is written back into the entry as "Root", so the header set on a tap shows
        // the same name as the row.
        if (album.label == null) {
            album.label = "Root";
        }
        holder.name.setText(album.label);
        // Concatenating with an empty string turns the int count into text, because setText with a
        // bare int would be read as a string resource id.
        holder.count.setText("" + album.count);
        // Without a cover path the image is cleared, so a recycled row does not keep the previous
        // album's cover.
        if (album.getCoverPath() != null) {
            Glide.with(context).load(album.getCoverPath()).into(holder.cover);
        } else {
            holder.cover.setImageDrawable(null);
        }
        // Both texts share one colour: main_color when this position equals selected, black
        // otherwise. For example, with selected 2 only the third row is highlighted.
        int color = context.getResources().getColor(selected == position ? R.color.main_color : R.color.black);
        holder.name.setTextColor(color);
        holder.count.setTextColor(color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time becomes the highlighted index before the rows
                // are rebound.
                selected = position;
                if (callback != null) {
                    // The callback must be an AlbumSelectListener, since it is cast here to reach
                    // the activity whose fields are changed.
                    GalleryActivity activity = ((AlbumSelectListener) callback).activity;
                    // The album's path is stored as the activity's bucketId before loadImages is
                    // called.
                    activity.bucketId = album.path;
                    // The drop-down is hidden and the arrow is set to its down image. The header
                    // then shows the label and count, for example "Camera(12)", and the progress
                    // bar appears before loading starts.
                    activity.relativeLayout.setVisibility(View.GONE);
                    activity.upIv.setImageResource(R.drawable.down);
                    activity.appNameTv.setText(album.label + "(" + album.count + ")");
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.loadImages();
                }
                // Rebinds every row so the highlight moves to the tapped album.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching it to the parent, since RecyclerView adds
        // the view itself.
        return new ViewHolder(inflater.inflate(R.layout.gallery_album_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public interface Callback {
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView count;

        public ViewHolder(@NonNull View view) {
            super(view);
            cover = view.findViewById(R.id.ion);
            name = view.findViewById(R.id.imgname);
            count = view.findViewById(R.id.imgname_pic);
        }
    }
}
