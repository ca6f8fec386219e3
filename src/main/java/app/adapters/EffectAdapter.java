/*
 * Lists EffectItem entries as cells with an image resource and a label, drawing a blue selected
 * stroke on items whose selected flag is set and a white stroke on the rest. Taps go through
 * EffectClickListener to the ItemSelectListener with the row position; this adapter never changes
 * a selected flag, so the highlight shown is whatever the items hold at bind time.
 */
package app.adapters;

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

import effect.EffectItem;
import listener.ItemSelectListener;

import zalneren.photovideomaker.videoeditor.R;

public final class EffectAdapter extends RecyclerView.Adapter {
    public ItemSelectListener listener;
    public Context context;
    public List<EffectItem> items;


    public EffectAdapter(Context context, List<EffectItem> list, ItemSelectListener itemSelectListener) {
        this.context = context;
        this.items = list;
        this.listener = itemSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, @SuppressLint("RecyclerView") int i) {
        EffectViewHolder effectViewHolder = (EffectViewHolder) b0Var;
        effectViewHolder.effectImage.setImageResource(items.get(i).imageRes);
        effectViewHolder.cell.setOnClickListener(new EffectClickListener(this, i));
        effectViewHolder.effectLabel.setText(items.get(i).label);
        // Both cell and tempLayout get the same background; the return skips the white-stroke
        // lines below so a selected row is not reset.
        if (items.get(i).selected) {
            effectViewHolder.cell.setBackgroundResource(R.drawable.blue_stroke_selected);
            effectViewHolder.tempLayout.setBackgroundResource(R.drawable.blue_stroke_selected);
            return;
        }
        // Unselected rows are reset explicitly because a recycled holder may still carry the blue
        // stroke from an earlier selected item.
        effectViewHolder.cell.setBackgroundResource(R.drawable.white_stroke);
        effectViewHolder.tempLayout.setBackgroundResource(R.drawable.white_stroke);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class EffectViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout cell;
        public ImageView effectImage;
        public TextView effectLabel;
        public RelativeLayout tempLayout;


        public EffectViewHolder(View itemView) {
            super(itemView);
            cell = itemView.findViewById(R.id.cell);
            effectImage = itemView.findViewById(R.id.imageEffect);
            effectLabel = itemView.findViewById(R.id.effectTv);
            this.tempLayout = itemView.findViewById(R.id.relTmp);

        }
    }
}
