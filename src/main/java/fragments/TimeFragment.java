package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TimeAdapter;
import listener.ItemSelectListener;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

/** The editor's Time tab: a tap sets every photo's duration and rebuilds the movie. */
public class TimeFragment extends Fragment {
    public Photo_to_video_main_Activity activity;
    public RecyclerView recyclerView;
    public TimeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time, container, false);
        activity = (Photo_to_video_main_Activity) getActivity();
        recyclerView = view.findViewById(R.id.time_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new TimeAdapter(getActivity(), activity.timeModels, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                activity.timeModels.get(activity.selectedDurationIndex).setSelected(false);
                activity.timeModels.get(position).setSelected(true);
                activity.selectedDurationIndex = position;
                adapter.notifyDataSetChanged();
                activity.movieMaker.applyTime(activity.timeModels.get(position).getValue());
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }
}
