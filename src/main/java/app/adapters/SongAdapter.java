/*
 * Binds a mixed list into item_song rows; only elements that are SongInfo get a name, a duration,
 * click handlers and a play/pause icon, and any other element leaves its inflated row unbound. The
 * selected list runs parallel to songs and picks each row's icon. Row taps and play-button taps
 * are forwarded by position to two separate ItemSelectListener instances given by the caller.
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

import java.util.ArrayList;

import listener.ItemSelectListener;
import song.SongInfo;
import zalneren.photovideomaker.videoeditor.R;

public final class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemSelectListener cellClickListener;
    public Context context;
    public ItemSelectListener playPauseListener;
    public ArrayList<? extends Object> songs;

    /**
     * Parallel to songs: selected.get(i) true shows the pause icon on row i, so it must be at
     * least as long as songs or binding throws.
     */
    public ArrayList<Boolean> selected;

    /**
     * The third argument becomes playPauseListener and the fourth cellClickListener; swapping them
     * at the call site swaps row-tap and button-tap behavior.
     */
    public SongAdapter(Context context, ArrayList<? extends Object> songList, ItemSelectListener itemSelectListener, ItemSelectListener itemSelectListener2, ArrayList<Boolean> arrayList) {
        this.context = context;
        this.songs = songList;
        this.playPauseListener = itemSelectListener;
        this.cellClickListener = itemSelectListener2;
        this.selected = arrayList;
    }

    public static final class SongViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout cell;
        public TextView lengthText;
        public ImageView playPauseButton;
        public TextView songNameText;

        public SongViewHolder(View view) {
            super(view);
            this.cell = view.findViewById(R.id.cell);
            this.songNameText = view.findViewById(R.id.songNameTv);
            this.lengthText = view.findViewById(R.id.lengthTv);
            this.playPauseButton = view.findViewById(R.id.playPauseBtn);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Both click handlers capture the position of this bind, so after inserts or removals
        // without a rebind they report the old index.
        if (this.songs.get(position) instanceof SongInfo) {
            SongViewHolder songViewHolder = (SongViewHolder) holder;
            songViewHolder.cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SongAdapter.this.cellClickListener.onItemSelected(position);
                }
            });
            songViewHolder.songNameText.setText(((SongInfo) this.songs.get(position)).name);
            songViewHolder.lengthText.setText(((SongInfo) this.songs.get(position)).duration);
            songViewHolder.playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SongAdapter.this.playPauseListener.onItemSelected(position);
                }
            });
            // The icon is set in both branches, so a reused row never keeps the previous song's
            // icon.
            if (this.selected.get(position).booleanValue()) {
                songViewHolder.playPauseButton.setImageResource(R.drawable.ic_player_button_puse);
            } else {
                songViewHolder.playPauseButton.setImageResource(R.drawable.ic_music);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 only for a non-SongInfo element at a nonzero multiple of 5, e.g. a non-song
        // object at position 10; position 0 and every SongInfo are type 0. onCreateViewHolder
        // ignores the type and inflates item_song either way.
        if (position != 0 && !(this.songs.get(position) instanceof SongInfo) && position % 5 == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SongViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_song, viewGroup, false));
    }

}
