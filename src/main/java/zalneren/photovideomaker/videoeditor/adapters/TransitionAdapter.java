/*
 * Binds transition choices to rows: the preview GIF is picked by row position, while the label and
 * highlight come from the TransitionInfo at that position. Taps only report the position to
 * rvItemClickListener. Selection is read from each item's selected field on bind, so the caller
 * changes those fields and refreshes the rows for the highlight to move.
 */
package zalneren.photovideomaker.videoeditor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import zalneren.photovideomaker.videoeditor.R;

import listener.ItemSelectListener;

import effect.TransitionInfo;

/**
 * Adapter that shows each TransitionInfo with a preview image, a label and a highlighted
 * background when selected.
 */
public class TransitionAdapter extends RecyclerView.Adapter<TransitionAdapter.TransitionViewHolder> {
    private Context context;
    private List<TransitionInfo> data;
    public ItemSelectListener rvItemClickListener;

    public TransitionAdapter(Context context, List<TransitionInfo> data, ItemSelectListener rvItemClickListener){
        this.context = context;
        this.data = data;
        this.rvItemClickListener = rvItemClickListener;
    }

    @Override
    public void onBindViewHolder(TransitionViewHolder holder, @SuppressLint({"RecyclerView"}) final int i) {
        // Fallback preview used for position 0 and for any position past 6.
        Integer resId = R.drawable.ic_no_transition;
        // The preview depends only on the position, not on the TransitionInfo, so labels and
        // previews match only while the list order follows the drawable numbering. For example,
        // i=3 loads ic_transition_3 and i=9 loads ic_no_transition.
        switch (i) {
            case 0:
                // asGif() makes Glide decode the resource as an animated GIF.
                Glide.with(context).asGif().load(resId).into(holder.previewImage);
                break;
            case 1:
                Glide.with(context).asGif().load(R.drawable.ic_transition_1).into(holder.previewImage);
                break;
            case 2:
                Glide.with(context).asGif().load(R.drawable.ic_transition_2).into(holder.previewImage);
                break;
            case 3:
                Glide.with(context).asGif().load(R.drawable.ic_transition_3).into(holder.previewImage);
                break;
            case 4:
                Glide.with(context).asGif().load(R.drawable.ic_transition_4).into(holder.previewImage);
                break;
            case 5:
                Glide.with(context).asGif().load(R.drawable.ic_transition_5).into(holder.previewImage);
                break;
            case 6:
                Glide.with(context).asGif().load(R.drawable.ic_transition_6).into(holder.previewImage);
                break;
            default:
                Glide.with(context).asGif().load(resId).into(holder.previewImage);
                break;
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener gets the bind-time position; the adapter does not toggle selected
                // itself.
                rvItemClickListener.onItemSelected(i);
            }
        });

        holder.labelText.setText(data.get(i).title);

        // Both backgrounds are set explicitly, so a recycled holder loses any earlier highlight.
        if (data.get(i).selected) {
            holder.itemLayout.setBackgroundResource(R.drawable.gradient_redat_1200);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.item_foreground2);
        }
    }

    @Override
    public TransitionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransitionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transition, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class TransitionViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView previewImage;
        public TextView labelText;

        public TransitionViewHolder(View v) {
            super(v);

            this.itemLayout = v.findViewById(R.id.cell);
            this.previewImage = v.findViewById(R.id.imageTransition);
            this.labelText = v.findViewById(R.id.tmpTxt);
        }
    }
}
