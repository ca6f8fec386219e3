/*
 * Renders each TransitionInfo as a cell with an animated GIF preview, a title and a stroke
 * background that marks the selected entry. The preview is chosen by position, not by the
 * TransitionInfo: positions 0 to 6 map to raw resources m_1 to m_7 and any later position reuses
 * m_1. Cell taps go through TransitionClickListener to the caller's ItemSelectListener with the
 * bound position.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.ItemSelectListener;
import effect.TransitionInfo;
import zalneren.photovideomaker.videoeditor.R;

public final class TransitionAdapter extends RecyclerView.Adapter {
    public ItemSelectListener clickListener;
    public Context context;
    public List<TransitionInfo> transitions;

    public static final class TransitionViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout cell;
        public ImageView image;
        public TextView titleText;

        public TransitionViewHolder(View view) {
            super(view);
            this.cell = view.findViewById(R.id.cell);
            this.image = view.findViewById(R.id.imageTransition);
            this.titleText = view.findViewById(R.id.tmpTxt);
        }
    }

    public TransitionAdapter(Context context2, List<TransitionInfo> transitionList, ItemSelectListener clickListener2) {
        this.context = context2;
        this.transitions = transitionList;
        this.clickListener = clickListener2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TransitionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transition, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        TransitionViewHolder transitionViewHolder = (TransitionViewHolder) viewHolder;

        // Default preview, used for position 0 and for every position past 6.
        Integer valueOf = R.raw.m_1;

            // Example: position 3 loads m_4, while position 9 falls to default and loads m_1;
            // reordering the transitions list moves titles and selection but not previews.
            switch (i) {
                case 0:
                    com.bumptech.glide.Glide.with(context).asGif().load(valueOf).into(((TransitionViewHolder) transitionViewHolder).image);
                    break;
                case 1:
                    com.bumptech.glide.Glide.with(this.context).asGif().load(R.raw.m_2).into(((TransitionViewHolder) transitionViewHolder).image);
                    break;
                case 2:
                    com.bumptech.glide.Glide.with(this.context).asGif().load(R.raw.m_3).into(((TransitionViewHolder) transitionViewHolder).image);
                    break;
                case 3:
                    com.bumptech.glide.Glide.with(this.context).asGif().load(R.raw.m_4).into(((TransitionViewHolder) transitionViewHolder).image);
                    break;
                case 4:
                    com.bumptech.glide.Glide.with(this.context).asGif().load(R.raw.m_5).into(((TransitionViewHolder) transitionViewHolder).image);
                    break;
                case 5:
                    com.bumptech.glide.Glide.with(this.context).asGif().load(R.raw.m_6).into(((TransitionViewHolder) transitionViewHolder).image);
                    break;
                case 6:
                    com.bumptech.glide.Glide.with(this.context).asGif().load(R.raw.m_7).into(((TransitionViewHolder) transitionViewHolder).image);
                    break;
                default:
                    com.bumptech.glide.Glide.with(this.context).asGif().load(valueOf).into(((TransitionViewHolder) transitionViewHolder).image);
                    break;
            }

        // The click listener holds the position of this bind and reads the adapter's clickListener
        // only when tapped.
        transitionViewHolder.cell.setOnClickListener(new TransitionClickListener(this, i));
        transitionViewHolder.titleText.setText(this.transitions.get(i).title);
        // Selected entries get the blue stroke and all others the white one; both branches set a
        // background, so a recycled cell never keeps a stale highlight.
        if (this.transitions.get(i).selected) {
            transitionViewHolder.cell.setBackgroundResource(R.drawable.blue_stroke_selected);
        } else {
            transitionViewHolder.cell.setBackgroundResource(R.drawable.white_stroke);
        }
    }

    @Override
    public final int getItemCount() {
        return this.transitions.size();
    }
}
