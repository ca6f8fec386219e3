/*
 * Shows effect tiles, each with an image resource, a label and a highlight chosen by the item's
 * own selected flag. A tap only reports the position to ItemSelectListener. The adapter never
 * changes the selected flags, so moving the highlight means updating the EffectItems and notifying
 * the adapter from outside.
 */
package zalneren.photovideomaker.videoeditor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalneren.photovideomaker.videoeditor.R;

import listener.ItemSelectListener;

import effect.EffectItem;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    /**
     * Held by reference; the selected flags in it are read on each bind.
     */
    private List<EffectItem> data;
    private Context context;
    public ItemSelectListener rvItemClickListener;


    public static final class EffectViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout border;
        public RelativeLayout container;
        public ImageView image;
        public TextView title;

        public EffectViewHolder(View view) {
            super(view);
            this.container = (RelativeLayout) view.findViewById(R.id.cell);
            this.image = (ImageView) view.findViewById(R.id.imageEffect);
            this.title = (TextView) view.findViewById(R.id.effectTv);
            // No cast is needed, because findViewById's generic return type is inferred from the
            // field.
            this.border = view.findViewById(R.id.relTmp);
        }
    }

    public EffectAdapter(Context context2, List<EffectItem> data2, ItemSelectListener rvItemClickListener2) {
        this.context = context2;
        this.data = data2;
        this.rvItemClickListener = rvItemClickListener2;
    }


    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.image.setImageResource(this.data.get(position).imageRes);
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Reports the position fixed at bind time; nothing here touches the selected
                // flags.
                rvItemClickListener.onItemSelected(position);
            }
        });
        holder.title.setText(this.data.get(position).label);
        // Both branches set both backgrounds because a reused holder may still show another item's
        // stroke. The return skips the white stroke for the selected item.
        if (this.data.get(position).selected) {
            holder.container.setBackgroundResource(R.drawable.blue_stroke_selected);
            holder.border.setBackgroundResource(R.drawable.blue_stroke_selected);
            return;
        }
        holder.container.setBackgroundResource(R.drawable.white_stroke);
        holder.border.setBackgroundResource(R.drawable.white_stroke);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
