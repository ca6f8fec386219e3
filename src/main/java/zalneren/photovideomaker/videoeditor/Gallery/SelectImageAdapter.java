/*
 * Binds a list of picture paths to a grid of selected-image cells, each with a delete button and a
 * fallback icon driven by ImageLoadListener. A long press starts a drag through the
 * ItemTouchHelper given to setTouchHelper, so that must be set before any cell can be
 * long-pressed. Drag moves are passed on to the ItemMoveListener, and reallyMoved redraws every
 * cell. Delete taps only report the position to the OnRvItemClickListener; the adapter does not
 * remove the path itself.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cb.ItemMoveListener;

import com.bumptech.glide.b_2;

import java.util.List;

import zalneren.photovideomaker.videoeditor.R;

import wb.OnRvItemClickListener;

public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.MyViewHolder> implements SwipeAndDragGrid.DragListener {

    public Image_Pdf_Create_Activity context;
    public List<String> lstPaths;
    public ItemTouchHelper itemTouchHelper;
    public ItemMoveListener listener;
    public OnRvItemClickListener rvItemClickListener;

    public SelectImageAdapter(Image_Pdf_Create_Activity context, List<String> lstPaths, ItemMoveListener listener, OnRvItemClickListener rvItemClickListener) {
        this.context = context;
        this.lstPaths = lstPaths;
        this.listener = listener;
        this.rvItemClickListener = rvItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_image_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        String path = lstPaths.get(position);
        // A new ImageLoadListener per bind ties this load's outcome to this holder's fallback
        // icon.
        b_2.h(context).m(path).z(new ImageLoadListener(holder)).y(holder.iv_photo);

        holder.iv_photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemTouchHelper.startDrag(holder);
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // may still react after the drag starts.
                return false;
            }
        });


        holder.deleteBtn.setOnClickListener(v -> {
            // The position is the one captured at this bind; reallyMoved's full refresh rebinds
            // the cells, so moved cells report their new index.
            rvItemClickListener.onItemClick(position);
        });


    }

    @Override
    public int getItemCount() {
        return lstPaths.size();
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // The adapter does not reorder lstPaths here; the move is only passed to the listener.
        listener.onItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onViewSwiped(int position) {
    }

    @Override
    public void reallyMoved(int from, int to) {
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_photo;
        public RelativeLayout relativeLayout;

        public ImageView deleteBtn, no_ImageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            iv_photo = itemView.findViewById(R.id.iv_selectedPhoto);
            no_ImageView = itemView.findViewById(R.id.no_LinkImageView);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
        }
    }


    public void setTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }
}
