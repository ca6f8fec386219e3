/*
 * Lists songs in a RecyclerView, plays the tapped one through one static MediaPlayer and lets the
 * user pick a time window inside it. Tapping a row resets the player, loads and starts that song,
 * stores its position in lastCheckedPosition and rebinds every row, so only that row shows the
 * range seekbar and the add button. The seekbar writes startTime and endTime in milliseconds. The
 * playback poller uses them to stop at the window's end, and the add button passes them to
 * MusicListActivity together with the song path. The filter narrows songDetailsList from the
 * unfiltered mArrayList.
 */
package zalneren.photovideomaker.videoeditor.AddMusic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

import song.SongInfo;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.R;

/**
 * Holds one expanded row at a time; startTime, endTime and the player are shared by all rows, not
 * kept per holder.
 */
public class SongsListAdapter extends RecyclerView.Adapter<SongsListAdapter.MyViewHolder> implements Filterable {
    public Activity mContext;
    public ArrayList<SongInfo> songDetailsList;
    private ArrayList<SongInfo> mArrayList;
    /**
     * Static, so every adapter instance shares it; each constructor call replaces it with a new
     * player.
     */
    public static MediaPlayer mediaPlayer;
    private HashMap<String, Boolean> hashMapSelectedSong;
    /**
     * No adapter position equals this value, so no row starts expanded.
     */
    private int lastCheckedPosition = -200;
    /**
     * Tied to the Looper of the thread that builds the adapter; the playback poller posts to it.
     */
    private Handler mHandler = new Handler();
    /**
     * Window start and end in milliseconds; only the expanded row's seekbar writes them.
     */
    public long startTime = 0;
    public long endTime;

    public SongsListAdapter(Activity mContext, ArrayList<SongInfo> songDetailList) {
        this.mContext = mContext;
        this.songDetailsList = songDetailList;
        // Both fields start as the same list object; filtering reassigns only songDetailsList, so
        // this stays the full list.
        mArrayList = songDetailList;
        mediaPlayer = new MediaPlayer();
        hashMapSelectedSong = new HashMap<>();
        hashMapSelectedSong.put("default", false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_music, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.textViewSongName.setText(songDetailsList.get(position).title);
        holder.textViewArtistName.setText(songDetailsList.get(position).artist);
        // Holders are recycled, so each bind must set visibility either way; otherwise a reused
        // holder could keep an old expanded state.
        if (position == lastCheckedPosition) {
            holder.linearSeekLayout.setVisibility(View.VISIBLE);
            holder.linearAddAudio.setVisibility(View.VISIBLE);
            CrystalRangeSeekbar rangeSeekbar = holder.itemView.findViewById(R.id.rangeSeekbar1);

            rangeSeekbar.setBarColor(Color.parseColor("#DEE0E2"));
            rangeSeekbar.setBarHighlightColor(mContext.getResources().getColor(R.color.add_music));
            if (mediaPlayer != null) {
                // Range spans the whole song; the selection has the project's length and starts near the middle
                int maxValueOfUserProject = MainEditActivity.musicDuration;
                // Example: a 180000 ms song and a 60000 ms project give a difference of 60000, so
                // the window is 59999 to 119999. A 40000 ms song gives -10000, so the start clamps
                // to 0.
                int difference = (mediaPlayer.getDuration() - maxValueOfUserProject) / 2;
                int startUserOnValue = difference - 1;
                if (startUserOnValue < 0)
                    startUserOnValue = 0;
                rangeSeekbar.setMinValue(0.0f);
                rangeSeekbar.setMaxValue(mediaPlayer.getDuration());
                rangeSeekbar.setMinStartValue(startUserOnValue);
                rangeSeekbar.setMaxStartValue(startUserOnValue + maxValueOfUserProject);
                // Keeps the thumbs the project's length apart, so dragging moves the window
                // without resizing it.
                rangeSeekbar.setFixGap(maxValueOfUserProject);
                rangeSeekbar.setDataType(2);
                rangeSeekbar.apply();
                // Until the change listener reports thumb values, the window end is the song's
                // full length.
                endTime = mediaPlayer.getDuration();
            }
            holder.btnPlayPause.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mediaPlayer == null)
                        return;

                    if (mediaPlayer.isPlaying()) {
                        holder.btnPlayPause.setBackgroundResource(R.drawable.ic_player_button_play);
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                        holder.btnPlayPause.setBackgroundResource(R.drawable.ic_player_button_puse);
                        // Each start posts its own 100 ms check loop against endTime.
                        holder.updateProgressBar();
                    }
                }
            });
            if (mediaPlayer != null) {
                // Set on the shared player, so the holder from the latest bind is the one whose
                // icon resets.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        holder.btnPlayPause.setBackgroundResource(R.drawable.ic_player_button_play);
                    }
                });
            }
            TextView tv_start = holder.itemView.findViewById(R.id.tv_seekbar_label_min);
            TextView tv_end = holder.itemView.findViewById(R.id.tv_seekbar_label_max);
            TextView tv_Duration = holder.itemView.findViewById(R.id.tv_video_duration);
            rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                @Override
                public void valueChanged(Number minValue, Number maxValue) {
                    tv_start.setText(String.valueOf(MainEditActivity.formatTime(minValue.longValue())));
                    tv_end.setText(String.valueOf(MainEditActivity.formatTime(maxValue.longValue())));
                    startTime = minValue.longValue();
                    endTime = maxValue.longValue();

                    // The label shows the window length. Example: 119999 minus 59999 gives 60000
                    // ms.
                    tv_Duration.setText(String.valueOf(MainEditActivity.formatTime(maxValue.longValue() - minValue.intValue())));
                }

            });
            rangeSeekbar.setOnRangeSeekbarFinalValueListener(new SeekbarFinalValueListener());
        } else {
            holder.linearSeekLayout.setVisibility(View.GONE);
            holder.linearAddAudio.setVisibility(View.GONE);
        }
        // Each row, expanded or not, gets the tap handler that switches playback to its song.
        holder.linearLayoutItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // stop and reset bring the player back to the idle state, which setDataSource
                // requires when the player was used before; if stop fails, reset alone does it.
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    } catch (Exception e) {
                        mediaPlayer.reset();
                    }
                }

                try {
                    // A failure here is only printed. prepare then fails as well and is also
                    // caught, so the row still expands without playback.
                    mediaPlayer.setDataSource(songDetailsList.get(position).path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Rebinding every row collapses the previously expanded one and expands this one.
                // That bind reads the new song's duration for the seekbar.
                lastCheckedPosition = position;
                notifyItemRangeChanged(0, songDetailsList.size());


            }
        });
        // Hands the chosen song and window to the hosting activity. mContext must be a
        // MusicListActivity, or the cast throws.
        holder.linearAddAudio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mediaPlayer.stop();
                mContext.runOnUiThread(new Runnable() {
                    public void run() {
                        mediaPlayer.stop();
                        MusicListActivity activity = (MusicListActivity) mContext;
                        SongInfo song = songDetailsList.get(position);
                        // Times go over as decimal millisecond strings, for example "59999" and
                        // "119999".
                        String start = startTime + "";
                        String end = "" + endTime;
                        activity.selectedAudioPath = song.path;
                        activity.audioStartTime = start;
                        activity.audioEndTime = end;
                        // The path and times are set before the task starts.
                        activity.new PrepareAudioTask().execute();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return (songDetailsList != null) ? songDetailsList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewSongName;
        public TextView textViewArtistName;
        public ImageView imageViewSongThumb;
        public LinearLayout linearLayoutItem, linearSeekLayout;
        public RelativeLayout linearAddAudio;
        public Button btnPlayPause;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewSongName = itemView.findViewById(R.id.tv_song_name);
            textViewArtistName = itemView.findViewById(R.id.tv_artist_name);
            imageViewSongThumb = itemView.findViewById(R.id.iv_song_thumb);
            linearLayoutItem = itemView.findViewById(R.id.ll_item);
            linearSeekLayout = itemView.findViewById(R.id.linearSeekLayout);
            linearAddAudio = itemView.findViewById(R.id.linearAddAudio);
            btnPlayPause = itemView.findViewById(R.id.btn_player_pause);
        }

        /**
         * The first check runs 100 ms after playback starts.
         */
        public void updateProgressBar() {
            mHandler.postDelayed(updateSeekBar, 100);
        }

        // Stops playback and rewinds to the range start once the range end is passed
        public Runnable updateSeekBar = new Runnable() {
            public void run() {
                // Once the screen has released the player, the polling ends.
                long position = (mediaPlayer != null) ? mediaPlayer.getCurrentPosition() : Long.MAX_VALUE;
                // With endTime at 119999, a position of 119950 schedules another check. A position
                // of 120050 pauses the player and seeks back to startTime.
                if (position <= endTime) {
                    mHandler.postDelayed(this, 100);
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        mediaPlayer.seekTo((int) startTime);
                        btnPlayPause.setBackgroundResource(R.drawable.ic_player_button_play);
                    }
                }
            }
        };
    }

    /**
     * Reads embedded artwork bytes and releases the retriever before returning. A file without
     * artwork gives null. A failed setDataSource is swallowed here.
     */
    private byte[] getAlbumImage(String path) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(path);
        } catch (Exception ignored) {
        }
        byte[] imageData = mediaMetadataRetriever.getEmbeddedPicture();
        mediaMetadataRetriever.release();// release resource
        return imageData;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so a song's id changes when filtering moves it.
        return position;
    }

    public final class SeekbarFinalValueListener implements OnRangeSeekbarFinalValueListener {
        @Override
        public void finalValue(Number minValue, Number maxValue) {
        }
    }

    @Override
    public Filter getFilter() {
        // A fresh filter on each call. It reads mArrayList, not the current filtered list, so each
        // query starts from all songs.
        return new SongFilter();
    }

    /*********** Our Filter Class *****************/
    public final class SongFilter extends Filter {


        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Matching ignores case. Example: "ROCK" becomes "rock" and matches a title "Soft Rock
            // Hits".
            String charString = charSequence.toString().toLowerCase();

            // Runs on a worker thread, so it builds its own list; publishResults hands it to the
            // UI thread.
            ArrayList<SongInfo> newList = new ArrayList<>();
            if (charString.isEmpty()) {
                // An empty query returns the unfiltered list object itself, not a copy.
                newList = mArrayList;
            } else {


                // A song is kept when its album, title or artist contains the query as a
                // substring.
                for (SongInfo s : mArrayList) {
                    if (s.album.toLowerCase().contains(charString)
                            || s.title.toLowerCase().contains(charString)
                            || s.artist.toLowerCase().contains(charString))
                        newList.add(s);


                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = newList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // lastCheckedPosition is left unchanged, so the expanded row becomes whichever song
            // now sits at that position.
            songDetailsList = (ArrayList<SongInfo>) results.values;
            notifyDataSetChanged();
        }
    }
}
