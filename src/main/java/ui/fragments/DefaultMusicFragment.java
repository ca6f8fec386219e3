/*
 * Shows the host music activity's song list in a vertical list. Tapping a row goes to
 * MusicSelectListener, which returns that song to the caller. The activity is cached in onCreate
 * and read in onCreateView, so the fragment must be attached to a MusicActivity.
 */
package ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MusicAdapter;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.MusicActivity;

public class DefaultMusicFragment extends Fragment {

    public MusicActivity activity;

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails if the host is any other activity type. This must run before onCreateView
        // reads songModels.
        activity = (MusicActivity) getActivity();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_defalt_music, container, false);


        recyclerView = view.findViewById(R.id.musicRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The adapter and the listener both index activity.songModels, so a row position maps to
        // the same song in each.
        MusicAdapter adapter = new MusicAdapter(getActivity(), activity.songModels, new MusicSelectListener(this));
        recyclerView.setAdapter(adapter);

        int size = activity.songModels.size();
        return view;

    }
}
