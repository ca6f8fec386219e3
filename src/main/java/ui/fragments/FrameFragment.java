/*
 * Shows the host activity's frame resources in a horizontal list; FrameSelectListener applies the
 * tapped frame through the activity's movie maker. The activity and adapter fields are read by
 * that listener, so they are set here before any tap can occur.
 */
package ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FrameAdapter;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

public class FrameFragment extends Fragment {

    public Photo_to_video_main_Activity activity;

    public RecyclerView recyclerView;

    public FrameAdapter adapter;

    public View view;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_frame, container, false);
        activity = (Photo_to_video_main_Activity) getActivity();

        recyclerView = view.findViewById(R.id.frameRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The list source is filterResIds, which FrameSelectListener indexes with the same tapped
        // position.
        adapter = new FrameAdapter(getActivity(), activity.filterResIds, new FrameSelectListener(this));
        recyclerView.setAdapter(adapter);

        return view;

    }
}
