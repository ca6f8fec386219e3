/*
 * Shows the host MusicActivity's songModels in a vertical list and ends that activity with the
 * tapped model as its result. onCreateView casts the host before setMusicAdapter runs, because
 * both the adapter and the tap handler read activity.songModels. Hosting this fragment in any
 * other activity fails at that cast.
 */
package zalneren.photovideomaker.videoeditor.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.MusicActivity;
import zalneren.photovideomaker.videoeditor.adapters.MusicAdapter;

import listener.ItemSelectListener;

public class DefaltMusicFragment extends Fragment {
    public MusicActivity activity;
    private RecyclerView musicRv;
    public MusicAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_defalt_music, container, false);
        // Must be assigned before setMusicAdapter, which dereferences activity to get the list.
        activity = (MusicActivity) getActivity();
        musicRv = view.findViewById(R.id.musicRv);
        setMusicAdapter();
        return view;
    }

    @SuppressLint({"WrongConstant"})
    public void setMusicAdapter() {
        musicRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MusicAdapter(getActivity(), activity.songModels, new ItemSelectListener() {
            @Override
            public final void onItemSelected(int i){
                Intent intent = new Intent();
                // Looks up the model by the tapped position in the same songModels list given to
                // the adapter, so positions match only while that list is unchanged.
                intent.putExtra("MODEL", activity.songModels.get(i));
                // The caller sees a successful pick carrying the chosen item under "MODEL".
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        musicRv.setAdapter(adapter);
    }
}
