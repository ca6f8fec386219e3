/*
 * Shows frame thumbnails from a list of drawable resource ids and outlines the one at selectedPos.
 * selectedPos starts at 0, so the first frame is highlighted until another is picked. A tap
 * records its position in selectedPos and then reports it. The adapter does not notify itself, so
 * the outline moves only when rows are rebound.
 */
package zalneren.photovideomaker.videoeditor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalneren.photovideomaker.videoeditor.R;

import listener.ItemSelectListener;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    private List<Integer> data;
    private Context context;
    public ItemSelectListener rvItemClickListener;


    public static final class FrameViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image;

        public FrameViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.cell);
            this.image = (ImageView) view.findViewById(R.id.imageFrame);
        }
    }

    public FrameAdapter(Context context2, List<Integer> data2, ItemSelectListener rvItemClickListener2) {
        this.context = context2;
        this.data = data2;
        this.rvItemClickListener = rvItemClickListener2;
    }


    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Each entry is unboxed into a drawable resource id; a null entry throws
        // NullPointerException here.
        holder.image.setImageResource(this.data.get(position).intValue());
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Set before the callback so the listener can read the new selectedPos.
                selectedPos = position;
                rvItemClickListener.onItemSelected(selectedPos);
            }
        });
        // Both branches set a background because a recycled holder may still show the old outline.
        if (selectedPos == position) {
            holder.container.setBackgroundResource(R.drawable.blue_stroke_selected);
        } else {
            holder.container.setBackgroundResource(R.drawable.white_stroke);
        }
    }

    public int selectedPos = 0;

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
