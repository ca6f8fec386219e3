/*
 * Lists SongInfo entries with a title, the artist and a play/pause button. A tap on the row and a
 * tap on the button are each reported by position to a separate ItemSelectListener. The play/pause
 * icon is read from songStateList at the same index as data. The caller therefore keeps the two
 * lists aligned and rebinds a row to change its icon.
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

import song.SongInfo;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.R;

import listener.ItemSelectListener;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    public ArrayList<? extends Object> data;
    public ItemSelectListener rvItemClickListener;
    public ItemSelectListener playPauseListener;
    /**
     * Parallel to data by index: true shows the pause icon and false the play icon. It needs an
     * entry for every SongInfo position that gets bound.
     */
    private ArrayList<Boolean> songStateList;

    public SongAdapter(Context context, ArrayList<? extends Object> data, ItemSelectListener playListener, ItemSelectListener rvClickListener, ArrayList<Boolean> songStateList) {
        this.context = context;
        this.data = data;
        this.playPauseListener = playListener;
        this.rvItemClickListener = rvClickListener;
        this.songStateList = songStateList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) final int s) {
        // Rows whose entry isn't a SongInfo are left unbound.
        if (data.get(s) instanceof SongInfo){
            SongViewHolder viewHolder = (SongViewHolder) holder;

            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Row taps and play/pause taps go to different listeners, and both pass the
                    // position captured at bind time.
                    rvItemClickListener.onItemSelected(s);
                }
            });

            viewHolder.titleText.setText(((SongInfo) data.get(s)).title);
            // subtitleText is filled from the artist field.
            viewHolder.subtitleText.setText(((SongInfo) data.get(s)).artist);

            viewHolder.playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    playPauseListener.onItemSelected(s);
                }
            });

            // Both branches set an icon, so a recycled holder never keeps the previous row's
            // state. For example, songStateList.get(2) == true gives row 2 the pause drawable.
            if (songStateList.get(s)) {
                viewHolder.playPauseButton.setImageResource(R.drawable.ic_player_button_puse);
            } else {
                viewHolder.playPauseButton.setImageResource(R.drawable.ic_play);
            }
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Returns 1 only for a non-SongInfo entry at a nonzero multiple of 5. onCreateViewHolder
        // ignores the type and always inflates item_song.
        if (i == 0 || (data.get(i) instanceof SongInfo) || i % 5 != 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class SongViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView titleText;
        public TextView subtitleText;
        public ImageView playPauseButton;

        public SongViewHolder(View v) {
            super(v);
            this.itemLayout = v.findViewById(R.id.cell);
            this.titleText = v.findViewById(R.id.songNameTv);
            this.subtitleText = v.findViewById(R.id.lengthTv);
            this.playPauseButton = v.findViewById(R.id.playPauseBtn);
        }
    }
}
