/*
 * Lists gallery folders with their name, image count and cover, highlighting the row whose index
 * is in ist. A tap stores its position in ist. When a listener is set, the tap casts it to
 * GalleryActivity.FolderClickHandler, loads that folder's images from the activity's listGallery
 * into subFolderImg, updates the title and views and calls setSubAdapterGallery. Every tap ends
 * with a full rebind so the highlight follows.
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

import com.bumptech.glide.h_2;
import com.mbridge.msdk.R;

import java.util.List;

import gallery.GalleryFolder;

public class LoadPicAdapter extends RecyclerView.Adapter<LoadPicAdapter.MyViewHolder> {
    public Context context;
    /**
     * Index of the row drawn in the highlight colour; it starts at 0, so the first folder is
     * highlighted before any tap.
     */
    public int ist = 0;
    public FolderClickListener listener;
    public List<GalleryFolder> list;
    public LayoutInflater inflater;
    public View view;

    public LoadPicAdapter(Context context, List<GalleryFolder> list, FolderClickListener folderClickListener) {
        this.context = context;
        this.list = list;
        this.listener = folderClickListener;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // A missing name becomes "Root" in the folder object itself, not only on screen.
        if (list.get(position).folderName == null) {
            list.get(position).folderName = "Root";
        }
        holder.imgname.setText(list.get(position).folderName);
        // The count is turned into a String first, because TextView.setText(int) would treat an
        // int as a resource id.
        holder.imgname_pic.setText("" + list.get(position).imageCount);
        // Folders without a cover image show a fixed drawable instead.
        if (list.get(position).getCoverImage() != null) {
            ((h_2) com.bumptech.glide.b_2.g(this.context).m(this.list.get(position).getCoverImage()).i()).y(holder.ion);
        } else {
            holder.ion.setImageResource(2131165633);
        }
        // Highlight the selected folder
        if (this.ist == position) {
            holder.imgname.setTextColor(this.context.getResources().getColor(2131034112));
            holder.imgname_pic.setTextColor(this.context.getResources().getColor(2131034112));
        } else {
            holder.imgname.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.imgname_pic.setTextColor(this.context.getResources().getColor(R.color.black));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoadPicAdapter loadPicAdapter = LoadPicAdapter.this;
                int adapterPosit = position;
                loadPicAdapter.ist = adapterPosit;
                FolderClickListener onFolderClickListener = loadPicAdapter.listener;
                if (onFolderClickListener != null) {
                    GalleryActivity.FolderClickHandler galleryAdapterListener = (GalleryActivity.FolderClickHandler) onFolderClickListener;
                    // The activity's listGallery is indexed with this adapter's position, so both
                    // lists must hold the folders in the same order.
                    galleryAdapterListener.outer.subFolderImg = galleryAdapterListener.outer.listGallery.get(adapterPosit).folderImages;
                    galleryAdapterListener.outer.rel_cat.setVisibility(View.GONE);
                    galleryAdapterListener.outer.img_up.setImageResource(2131165493);
                    if (galleryAdapterListener.outer.listGallery.get(adapterPosit).folderName == null) {
                        galleryAdapterListener.outer.listGallery.get(adapterPosit).folderName = "Root";
                    }
                    // The title is the name followed by the count, e.g. Camera(42).
                    galleryAdapterListener.outer.txt_app_name.setText("" + galleryAdapterListener.outer.listGallery.get(adapterPosit).folderName + "(" + galleryAdapterListener.outer.listGallery.get(adapterPosit).imageCount + ")");
                    galleryAdapterListener.outer.setSubAdapterGallery();
                    galleryAdapterListener.outer.progress_view_gallery.setVisibility(View.VISIBLE);
                }
               // Rebinds every row so the highlight moves from the old ist row to the tapped one.
               notifyDataSetChanged();
            }
        });
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(2131493038, viewGroup, false);
        this.view = inflate;
        return new MyViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public interface FolderClickListener {
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ion;
        public TextView imgname,imgname_pic;

        public MyViewHolder(@NonNull View view) {
            super(view);
            this.ion = view.findViewById(2131296898);
            this.imgname = view.findViewById(2131296880);
            this.imgname_pic = view.findViewById(2131296881);
        }
    }
}
