/*
 * Renders a list of TimeModel options as radio buttons and reports the tapped row's position to an
 * ItemSelectListener. The adapter never changes a model's selected flag itself. Instead, the
 * checked state is copied from isSelected() on each bind, so the caller updates the models and
 * notifies the adapter to move the check.
 */
package zalneren.photovideomaker.videoeditor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.models.TimeModel;

import listener.ItemSelectListener;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {
    private Context context;
    private List<TimeModel> data;
    public ItemSelectListener rvItemClickListener;

    public TimeAdapter(Context context, List<TimeModel> data, ItemSelectListener rvItemClickListener){
        this.context = context;
        this.data = data;
        this.rvItemClickListener = rvItemClickListener;
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, @SuppressLint({"RecyclerView"}) final int i) {
        // The click is taken on the whole row layout, and the listener receives the position
        // captured at bind time.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                rvItemClickListener.onItemSelected(i);
            }
        });
        // Set on every bind, both checked and unchecked, so a recycled row doesn't keep the
        // previous item's check.
        holder.radioButton.setChecked(data.get(i).isSelected());
        holder.radioButton.setText(data.get(i).getName());
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class TimeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public RadioButton radioButton;

        public TimeViewHolder(View v) {
            super(v);

            this.itemLayout = v.findViewById(R.id.cell);
            this.radioButton = v.findViewById(R.id.radioBtn);
        }
    }
}
