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
import zalneren.photovideomaker.videoeditor.adapters.TimeAdapter;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

import listeners.ItemClickListener;

import slideshow.DurationHolder;

/**
 * Horizontal list of per-photo durations. A tap stores the chosen value in DurationHolder and
 * reapplies timing.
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
        timeAdapter = new TimeAdapter(getActivity(), activity.timeList, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // prevTimePos must be a valid index into timeList. Deselecting before selecting
                // means a repeat tap on the same row leaves it selected.
                activity.timeList.get(activity.prevTimePos).setSelected(false);
                activity.timeList.get(position).setSelected(true);
                timeAdapter.notifyDataSetChanged();
                activity.prevTimePos = position;

                // DurationHolder.duration is set before applyTime runs. applyTime receives the
                // presenter's own timeValue, not the tapped value.
                DurationHolder.duration = activity.timeList.get(position).getValue();
                activity.mDemoPresenter.applyTime(activity.mDemoPresenter.timeValue);
            }
        });
        timeRv.setAdapter(timeAdapter);

    }
}
