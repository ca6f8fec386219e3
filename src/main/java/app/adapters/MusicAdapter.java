/*
 * Lists DefaultSongModel entries by song name and length text, passing a tapped row's position to
 * the ItemSelectListener through MusicClickListener. No selection state is kept here, so what a
 * tap does and how the list shows it is left to the listener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.ItemSelectListener;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.models.DefaultSongModel;

public final class MusicAdapter extends RecyclerView.Adapter {
    public ItemSelectListener listener;
    public Context context;
    public List<DefaultSongModel> songs;


    public MusicAdapter(Context context, List<DefaultSongModel> songsList, ItemSelectListener itemSelectListener) {
        this.context = context;
        this.songs = songsList;
        this.listener = itemSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_music, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, @SuppressLint("RecyclerView") int i) {
        MusicViewHolder musicViewHolder = (MusicViewHolder) b0Var;
        // The listener is replaced on every bind, so a recycled cell always reports its current
        // position.
        musicViewHolder.cell.setOnClickListener(new MusicClickListener(this, i));
        musicViewHolder.songName.setText(this.songs.get(i).getSongName());
        // getLegnth's result goes straight to setText, so it is shown as text if it is a
        // CharSequence and looked up as a string resource id if it is an int.
        musicViewHolder.songLength.setText(this.songs.get(i).getLegnth());
    }


    @Override
    public int getItemCount() {
        return this.songs.size();

    }

    public static final class MusicViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout cell;
        public TextView songName;
        public TextView songLength;
        public MusicViewHolder(View itemView) {
            super(itemView);
            this.cell = (RelativeLayout) itemView.findViewById(R.id.cell);
            this.songName = (TextView) itemView.findViewById(R.id.songTv);
            this.songLength = (TextView) itemView.findViewById(R.id.lengthTv);
        }
    }
}
