/*
 * Lists TimeModel entries as radio-button rows whose checked state and label come from each model;
 * a tap on a row's cell goes through a TimeClickListener to the caller's ItemSelectListener with
 * the row's position. A cell tap changes no model itself, so the radio state shown after a rebind
 * comes only from isSelected.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.ItemSelectListener;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.models.TimeModel;

public final class TimeAdapter extends RecyclerView.Adapter {
    public ItemSelectListener clickListener;
    public Context context;
    public List<TimeModel> times;

    public TimeAdapter(Context context2, List<TimeModel> transitionList, ItemSelectListener clickListener2) {
        this.context = context2;
        this.times = transitionList;
        this.clickListener = clickListener2;
    }

    public static final class TimeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout cell;
        public RadioButton radioButton;

        public TimeViewHolder(View view) {
            super(view);
            this.cell = view.findViewById(R.id.cell);
            this.radioButton = view.findViewById(R.id.radioBtn);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TimeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_time, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        TimeViewHolder timeViewHolder = (TimeViewHolder) viewHolder;
        // A new listener is made on every bind and captures that bind's position, so a reused cell
        // reports its current row.
        timeViewHolder.cell.setOnClickListener(new TimeClickListener(this, i));
        // Checked state is set on every bind, so a recycled row never keeps the previous row's
        // check.
        timeViewHolder.radioButton.setChecked(this.times.get(i).isSelected());
        timeViewHolder.radioButton.setText(this.times.get(i).getName());
    }

    @Override
    public final int getItemCount() {
        return this.times.size();
    }
}
