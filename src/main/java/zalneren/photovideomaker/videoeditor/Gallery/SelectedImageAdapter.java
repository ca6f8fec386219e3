/*
 * Shows the selected image paths, each row with a delete button and a drag handle. Each bind loads
 * the path with Glide, with DrawableLoadListener toggling the placeholder. A long press on the
 * image starts a drag through touchHelper, and the delete button sends the bound position to
 * pickerListener. The constructor does not set touchHelper, so it must be assigned before any long
 * press. ItemMoveCallback casts this adapter and its selectionListener, so drags work only when
 * selectionListener is an Image_Pdf_Create_Activity.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImagePickerCallback;

import callbacks.DeleteCallback;

import java.util.List;

import zalneren.photovideomaker.videoeditor.R;

public final class SelectedImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveCallback.MoveListener {
    /**
     * Assigned outside the constructor. DragLongClickListener calls startDrag on it.
     */
    public androidx.recyclerview.widget.ItemTouchHelper touchHelper;
    public ImagePickerCallback selectionListener;
    public Image_Pdf_Create_Activity activity;
    public DeleteCallback pickerListener;
    /**
     * The drag callback reorders the activity's selectedImages, not this field. Rows follow a drag
     * only when paths is that same list.
     */
    public List<String> paths;

    public SelectedImageAdapter(Image_Pdf_Create_Activity imagePdf, List<String> paths, ImagePickerCallback listener, DeleteCallback deleteCallback) {
        this.activity = imagePdf;
        this.paths = paths;
        this.selectionListener = listener;
        this.pickerListener = deleteCallback;
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectedImageViewHolder selectedImageViewHolder = (SelectedImageViewHolder) viewHolder;
        String str = paths.get(position);
        com.bumptech.glide.Glide.with(activity).load(str).listener(new DrawableLoadListener(selectedImageViewHolder))
                .into(selectedImageViewHolder.imageView);
        selectedImageViewHolder.imageView.setOnLongClickListener(new DragLongClickListener(this, selectedImageViewHolder));
        // The bind-time position is passed on, so after a removal the rows must be rebound before
        // their delete buttons point at the right entries.
        selectedImageViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selecte_image_item_list, parent, false));
    }

    @Override
    public final int getItemCount() {
        return paths.size();
    }


    public final class SelectedImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public ImageView imageView;
        public ImageView noImageView;

        public SelectedImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_photo);
            noImageView = view.findViewById(R.id.no_ImageView);
            deleteButton = view.findViewById(R.id.deleteBtn);
        }
    }
}
