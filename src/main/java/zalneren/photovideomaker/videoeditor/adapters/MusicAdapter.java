/*
 * Lists songs by name and length from DefaultSongModel and reports the tapped row's position to
 * ItemSelectListener. It keeps no selection state and changes nothing on a tap; only the position
 * leaves the adapter.
 */
package zalneren.photovideomaker.videoeditor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.models.DefaultSongModel;

import listener.ItemSelectListener;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {
    /**
     * Kept by reference and never modified here, so changes made elsewhere show up only after a
     * notify call.
     */
    private List<DefaultSongModel> data;
    private Context context;
    public ItemSelectListener rvItemClickListener;


    public static final class MusicViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView duration;
        public TextView title;

        public MusicViewHolder(View itemView) {
            super(itemView);
            this.container = (RelativeLayout) itemView.findViewById(R.id.cell);
            this.title = (TextView) itemView.findViewById(R.id.songTv);
            this.duration = (TextView) itemView.findViewById(R.id.lengthTv);
        }
    }

    public MusicAdapter(Context context2, List<DefaultSongModel> data2, ItemSelectListener rvItemClickListener2) {
        this.context = context2;
        this.data = data2;
        this.rvItemClickListener = rvItemClickListener2;
    }


    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_music, parent, false));
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The position is the one captured at bind time, so it stays right only while the
                // list order is unchanged since the row was bound.
                rvItemClickListener.onItemSelected(position);
            }
        });
        // Name and length are both read straight from the model on every bind, with no formatting
        // here.
        holder.title.setText(this.data.get(position).getSongName());
        holder.duration.setText(this.data.get(position).getLegnth());
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
