/*
 * Shows the host activity's effect items in a horizontal list; EffectSelectListener applies the
 * tapped effect. The fragment shares its activity, adapter and selectedIndex with that listener,
 * which reads them on every tap.
 */
package ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EffectAdapter;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

public class EffectsFragment extends Fragment {

    public Photo_to_video_main_Activity activity;

    public RecyclerView recyclerView;

    public EffectAdapter adapter;

    /**
     * Position of the highlighted effect; it starts at the first item, and -1 would mean none is
     * highlighted.
     */
    public int selectedIndex = 0;

    public View view;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_effects, container, false);
        // The host must be Photo_to_video_main_Activity. The field is set before the adapter and
        // the listener read effectItems.
        activity = (Photo_to_video_main_Activity) getActivity();

        recyclerView = view.findViewById(R.id.effectsRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        adapter = new EffectAdapter(getActivity(), activity.effectItems, new EffectSelectListener(this));
        recyclerView.setAdapter(adapter);

        return view;

    }
}
