package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.MusicActivity;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

/**
 * The editor's Music tab: shows the song, Change picks another in MusicActivity (the result goes to
 * the activity), Delete leaves the movie without music.
 */
public class GalleryAdapter extends Fragment {
    public Photo_to_video_main_Activity activity;
    public RelativeLayout changeSongBtn;
    public RelativeLayout currentSongLayout;
    public TextView currentSongTv;
    public TextView songLengthTv;
    public ImageView deleteBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        activity = (Photo_to_video_main_Activity) getActivity();
        changeSongBtn = view.findViewById(R.id.change_song_btn);
        currentSongLayout = view.findViewById(R.id.current_song_layout);
        currentSongTv = view.findViewById(R.id.current_song_tv);
        songLengthTv = view.findViewById(R.id.song_length_tv);
        deleteBtn = view.findViewById(R.id.delete_btn);
        refresh();
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.movieMaker.setAudio(null);
                activity.songName = "";
                activity.songDuration = "";
                refresh();
            }
        });
        changeSongBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivityForResult(new Intent(activity, MusicActivity.class).putExtra("MODEL", activity.defaultSongList), activity.songRequestCode);
            }
        });
        return view;
    }

    /** Shows the current song's name and length, or hides the row when there is none. */
    public void refresh() {
        if (!activity.songDuration.isEmpty()) {
            currentSongTv.setText(activity.songName);
            songLengthTv.setText(activity.songDuration);
            currentSongLayout.setVisibility(View.VISIBLE);
        } else {
            currentSongLayout.setVisibility(View.INVISIBLE);
        }
    }
}
