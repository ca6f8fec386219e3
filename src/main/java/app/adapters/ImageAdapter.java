/*
 * Shows the chosen photos from a list of file paths, each cell displaying its image through a file
 * URI and wiring cell, edit and delete taps to listeners that hold the bound position. It also
 * serves as an ItemTouchAdapter: a drag posts a MovePhotoTask to the activity's photo list, and a
 * dismiss removes the path from the list and renumbers the rows after it.
 */
package app.adapters;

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

import app.editor.MovePhotoTask;
import app.editor.PhotoSelectedListener;
import callbacks.DeleteCallback;
import callbacks.ImageEditListener;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.helper.ItemTouchAdapter;

public final class ImageAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    /**
     * All three tap listeners, cell, edit and delete alike, report their position to this
     * callback.
     */
    public DeleteCallback deleteCallback;
    public ImageEditListener editListener;
    public List<String> paths;
    public Context context;


    public ImageAdapter(Context context, List<String> list, DeleteCallback deleteCallback, ImageEditListener editListener) {
        this.context = context;
        this.paths = list;
        this.deleteCallback = deleteCallback;
        this.editListener = editListener;
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(this.context).inflate(R.layout.item_edit_img, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, @SuppressLint("RecyclerView") int i) {
        ViewHolder holder = (ViewHolder) b0Var;
        // The path is wrapped as a file URI, so each entry must be a local file path, not a URI
        // string.
        holder.image.setImageURI(Uri.fromFile(new File(paths.get(i))));
        holder.cell.setOnClickListener(new ImageCellClickListener(this, i));
        holder.editButton.setOnClickListener(new ImageEditClickListener(this, i));
        holder.deleteButton.setOnClickListener(new ImageDeleteClickListener(this, i));
    }

    /**
     * A drag step: the move is posted to the photo list, so it runs after the touch callback.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The edit listener must be a PhotoSelectedListener; its activity's photoList is where the
        // move is posted.
        PhotoSelectedListener listener = (PhotoSelectedListener) editListener;
        listener.activity.photoList.post(new MovePhotoTask(listener, fromPosition, toPosition));
        // Returning true tells the touch helper the move was accepted, even though it is only
        // applied when the posted task runs.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // paths is the same list object passed to the constructor, so the removal also changes it
        // for whoever else holds that reference.
        paths.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up while their listeners still hold old positions, so
        // they are rebound: with 5 paths and a dismiss at 1, the list drops to 4 and positions 1
        // through 3 (count 4 - 1 = 3) are refreshed.
        notifyItemRangeChanged(position, paths.size() - position);
    }




    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout cell;
        public RoundedImageView image;
        public ImageView editButton;
        public ImageView deleteButton;

        public ViewHolder(View view) {
            super(view);
            this.cell = view.findViewById(R.id.cell);
            this.image = view.findViewById(R.id.img);
            this.editButton = view.findViewById(R.id.editBtn);
            this.deleteButton = view.findViewById(R.id.deleteBtn);

        }
    }

}
