/*
 * Shows frame drawables given as resource ids and outlines the cell at selectedPosition in blue,
 * all others in white. FrameClickListener writes the tapped position into selectedPosition and
 * then calls the listener, so the outline only moves when rows are rebound.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.ItemSelectListener;

import zalneren.photovideomaker.videoeditor.R;

public final class FrameAdapter extends RecyclerView.Adapter {
    public ItemSelectListener listener;
    /**
     * Starts at 0, so the first frame is outlined before any tap; a value past the end of the list
     * outlines no cell.
     */
    public int selectedPosition = 0;
    public Context context;
    public List<Integer> values;


    public FrameAdapter(Context context, List<Integer> list, ItemSelectListener itemSelectListener) {
        this.context = context;
        this.values = list;
        this.listener = itemSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, @SuppressLint("RecyclerView") int i) {
        FrameViewHolder viewHolder = (FrameViewHolder) b0Var;
        // Each value is used directly as a drawable resource id.
        viewHolder.frameImage.setImageResource(values.get(i));
        viewHolder.cell.setOnClickListener(new FrameClickListener(this, i));
        if (this.selectedPosition == i) {
            viewHolder.cell.setBackgroundResource(R.drawable.blue_stroke_selected);
        } else {
            viewHolder.cell.setBackgroundResource(R.drawable.white_stroke);
        }
    }


    @Override
    public int getItemCount() {
        return this.values.size();
    }


    public static final class FrameViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout cell;
        public ImageView frameImage;
        public FrameViewHolder(View itemView) {
            super(itemView);
            this.cell = (LinearLayout) itemView.findViewById(R.id.cell);
            this.frameImage = (ImageView) itemView.findViewById(R.id.imageFrame);
        }
    }
}
