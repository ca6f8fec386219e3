/*
 * Binds each DataListModel's thumb into a row with Glide and picks one of two backgrounds by
 * comparing the row's position with SharedState.counter. A tap casts the listener to
 * MainActivityListener and drives the owning activity directly. It scrolls the activity's
 * recyclerView to the tapped index, stores that index in SharedState.counter, refreshes adapterCat
 * and then scrolls recylerCat to the same index.
 */
package zalneren.photovideomaker.videoeditor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.creation.SharedState;

import zalneren.photovideomaker.videoeditor.activities.MainActivity.MainActivityListener;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

/**
 * Category strip adapter. Which row is highlighted comes from the global
 * SharedState.counter, not from a field here, so every row must be rebound after it changes.
 */
public class Cat_Adapter extends RecyclerView.Adapter<Cat_Adapter.CatViewHolder> {
    /**
     * Used only by casting it to MainActivityListener on a tap. Any other CatClickListener type
     * throws ClassCastException there, and null makes taps do nothing.
     */
    private CatClickListener listener;
    private ArrayList<DataListModel> dataList;
    public Context context;

    /**
     * Declares no methods; the click handler reaches the activity through a cast instead.
     */
    public interface CatClickListener {
    }


    public Cat_Adapter(Context context, ArrayList<DataListModel> list, CatClickListener listener) {
        this.context = context;
        this.dataList = list;

        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CatViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        DataListModel data = this.dataList.get(position);
        // Keeps this holder out of the recycled pool, so it is not handed to another position.
        holder.setIsRecyclable(false);
        Glide.with(context).load(data.thumb).into(holder.image);
        holder.image.setVisibility(View.VISIBLE);
        // Example: with counter at 2, row 2 gets the first drawable and every other row gets the
        // second.
        if (SharedState.counter == position) {
            holder.container.setBackground(context.getResources().getDrawable(2131165593));
        } else {
            holder.container.setBackground(context.getResources().getDrawable(2131165596));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                if (listener != null) {
                    DataListModel model = dataList.get(position);
                    // Scroll both lists to the chosen category and highlight it
                    MainActivityListener callback = (MainActivityListener) listener;
                    callback.activity.recyclerView.scrollToPosition(position);
                    // counter must be set before notifyDataSetChanged so that the rebind that
                    // follows moves the highlight to this row.
                    SharedState.counter = position;
                    callback.activity.adapterCat.notifyDataSetChanged();
                    callback.activity.recylerCat.scrollToPosition(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }


    @Override
    public CatViewHolder onCreateViewHolder(ViewGroup parent, int arg1) {
        // Inflated without a parent, so the layout attributes on the item layout's root are
        // dropped and RecyclerView supplies default layout params.
        return new CatViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131492957, null));
    }

    public final class CatViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView image;

        public CatViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(2131297473);
            this.container = (RelativeLayout) itemView.findViewById(2131296959);
        }
    }
}
