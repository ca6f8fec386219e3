package zalneren.photovideomaker.videoeditor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.List;

import zalneren.photovideomaker.videoeditor.R;

import zalneren.photovideomaker.videoeditor.helper.ItemTouchAdapter;

import callbacks.ImageEditListener;

import callbacks.DeleteCallback;

import app.editor.PhotoSelectedListener;
import app.editor.MovePhotoTask;

/**
 * Photo list that supports drag-to-reorder and swipe-to-remove through ItemTouchAdapter. Each
 * entry is a local file path.
 */
public class EditImageAdapter extends RecyclerView.Adapter<EditImageAdapter.ImageViewHolder> implements ItemTouchAdapter {
    private List<String> data;
    private Context context;
    public DeleteCallback rvItemClickListener;
    private ImageEditListener itemMoveListener;


    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public RelativeLayout container;
        public RoundedImageView image;
        public ImageView editButton;

        public ImageViewHolder(View view) {
            super(view);
            this.container = (RelativeLayout) view.findViewById(R.id.cell);
            this.image = (RoundedImageView) view.findViewById(R.id.img);
            this.editButton = (ImageView) view.findViewById(R.id.editBtn);
            this.deleteButton = (ImageView) view.findViewById(R.id.deleteBtn);
        }
    }

    public EditImageAdapter(Context context2, List<String> data2, DeleteCallback rvItemClickListener2, ImageEditListener listener) {
        this.context = context2;
        this.data = data2;
        this.rvItemClickListener = rvItemClickListener2;
        this.itemMoveListener = listener;
    }

    /**
     * Reports the move as accepted straight away. The list reorder itself is posted to photoList
     * and runs after the current touch callback returns. itemMoveListener must be a
     * PhotoSelectedListener or the cast throws.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The activity applies the move on its photo list
        PhotoSelectedListener listener = (PhotoSelectedListener) itemMoveListener;
        listener.activity.photoList.post(new MovePhotoTask(listener, fromPosition, toPosition));
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes from the very list passed to the constructor, so the caller's list shrinks too.
        // The rows below are rebound, so their clicks report their new index.
        this.data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, this.data.size() - position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_edit_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.image.setImageURI(Uri.fromFile(new File(this.data.get(position))));
        // The container, the edit button and the delete button all report the same position. It is
        // fixed at bind time, so rows must be rebound after a move or removal for clicks to report the
        // current index.
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                rvItemClickListener.onAction(position);
            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                rvItemClickListener.onAction(position);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                rvItemClickListener.onAction(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
