/*
 * Shows the song attached to the host's movie and offers two actions: remove it, or open
 * MusicActivity to pick another. The song's name and length live on the host as songName and
 * songDuration, and refreshUI copies them into the row. The host must be
 * Photo_to_video_main_Activity.
 */
package zalneren.photovideomaker.videoeditor.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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

@SuppressLint("WrongConstant")
public class MusicFragment extends Fragment {

    public View v;
    public Photo_to_video_main_Activity activity;
    public RelativeLayout changeSongBtn, currentSongLayout;
    public TextView currentSongTv, songLengthTv;
    public ImageView deleteBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_music, container, false);

        activity = (Photo_to_video_main_Activity) getActivity();
        changeSongBtn = v.findViewById(R.id.change_song_btn);
        currentSongLayout = v.findViewById(R.id.current_song_layout);
        currentSongTv = v.findViewById(R.id.current_song_tv);
        deleteBtn = v.findViewById(R.id.delete_btn);
        songLengthTv = v.findViewById(R.id.song_length_tv);

        // Runs only here, so later changes to songName or songDuration appear only when refreshUI
        // is called again.
        refreshUI();

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaches the song from the presenter, hides its row and clears the stored name
                // and length.
                activity.movieMaker.setAudio(Uri.parse(""));
                currentSongLayout.setVisibility(View.INVISIBLE);
                activity.songName = "";
                activity.songDuration = "";
            }
        });

        changeSongBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the default song list under "MODEL", the same key DefaltMusicFragment uses
                // for its result. The host starts the activity, so the result arrives at the host
                // with songRequestCode, not at this fragment.
                activity.startActivityForResult(new Intent(activity, MusicActivity.class).putExtra("MODEL",activity.defaultSongList),activity.songRequestCode);
            }
        });

        return v;
    }

    public void refreshUI(){
        // Visibility depends only on songDuration. A non-empty duration shows the row even if the
        // name is empty, and an empty duration hides it whatever the name.
        if(!activity.songDuration.equalsIgnoreCase("")){
            currentSongTv.setText(activity.songName);
            songLengthTv.setText(activity.songDuration);
            currentSongLayout.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the row's space reserved in the layout.
            currentSongLayout.setVisibility(View.INVISIBLE);
        }
    }

}
