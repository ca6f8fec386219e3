/*
 * Lets the user pick a per-photo duration from the host's timeModels. A tap moves the selected
 * flag and the host's selectedDurationIndex to that row, then passes the row's value to
 * movieMaker.applyTime. The host must be Photo_to_video_main_Activity, which holds both the list
 * and the index.
 */
package zalneren.photovideomaker.videoeditor.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zalneren.photovideomaker.videoeditor.R;
import app.adapters.TimeAdapter;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

import listener.ItemSelectListener;

/**
 * Horizontal list of per-photo durations. A tap applies the chosen value and rebuilds the movie.
 */
public class TimeFragment extends Fragment {

    public View v;
    public Photo_to_video_main_Activity activity;
    public RecyclerView timeRv;
    public TimeAdapter timeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_time, container, false);

        timeRv = v.findViewById(R.id.time_rv);

        activity = (Photo_to_video_main_Activity) getActivity();

        setTimeAdapter();

        return v;
    }

    @SuppressLint("WrongConstant")
    public void setTimeAdapter() {

        timeRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        timeAdapter = new TimeAdapter(getActivity(), activity.timeModels, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {

                // selectedDurationIndex must be a valid index into timeModels. Deselecting before selecting
                // means a repeat tap on the same row leaves it selected.
                activity.timeModels.get(activity.selectedDurationIndex).setSelected(false);
                // Example: selectedDurationIndex 2, tap 5: row 2 is cleared, row 5 is set, the
                // index becomes 5 and applyTime receives row 5's value.
                activity.timeModels.get(position).setSelected(true);
                timeAdapter.notifyDataSetChanged();
                // Updated before applyTime, so the host already points at the new row while the
                // duration is applied.
                activity.selectedDurationIndex = position;

                activity.movieMaker.applyTime(activity.timeModels.get(position).getValue());
            }
        });
        timeRv.setAdapter(timeAdapter);

    }
}
