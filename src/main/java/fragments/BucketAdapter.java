package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TransitionAdapter;
import listener.ItemSelectListener;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

/** The editor's Transition tab: a tap rebuilds the movie with that transition and marks it alone. */
public class BucketAdapter extends Fragment {
    public Photo_to_video_main_Activity activity;
    public RecyclerView recyclerView;
    public TransitionAdapter adapter;
    public int selectedIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transition, container, false);
        activity = (Photo_to_video_main_Activity) getActivity();
        recyclerView = view.findViewById(R.id.transition_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new TransitionAdapter(getActivity(), activity.transitionItems, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                Photo_to_video_main_Activity.play_img.setVisibility(View.GONE);
                activity.movieMaker.applyTransition(activity.transitionItems.get(position));
                activity.transitionItems.get(selectedIndex).selected = false;
                activity.transitionItems.get(position).selected = true;
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }
}
