/*
 * Shows the host's filterResIds in a horizontal list. On a tap it hands the chosen resource and a
 * target size to the host's movieMaker. The host must be Photo_to_video_main_Activity, whose
 * aspectRatioLayout supplies the preview height.
 */
package zalneren.photovideomaker.videoeditor.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.adapters.FrameAdapter;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

import listener.ItemSelectListener;

/**
 * Horizontal picker over the host's filterResIds. A tap applies the frame sized to the preview area.
 */
public class FrameFragment extends Fragment {

    public View v;
    public Photo_to_video_main_Activity activity;
    public RecyclerView frameRv;
    public FrameAdapter frameAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_frame, container, false);

        activity = (Photo_to_video_main_Activity)getActivity();
        frameRv = v.findViewById(R.id.frameRv);

        setFrameAdapter();

        return v;
    }

    @SuppressLint("WrongConstant")
    public void setFrameAdapter(){

        frameRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        frameAdapter = new FrameAdapter(getActivity(), activity.filterResIds, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {

                // Read on each tap, so the width follows the current display configuration.
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                // Position 0 passes a size of 0 by 0. Every other position passes the measured
                // height of aspectRatioLayout and the screen width in pixels. The height is 0 if
                // that layout has not yet been laid out.
                if (position == 0)
                    activity.movieMaker.applyFrame(activity.filterResIds.get(position), 0, 0);
                else
                    activity.movieMaker.applyFrame(activity.filterResIds.get(position), activity.aspectRatioLayout.getHeight(), dm.widthPixels);

                // No selected flag is kept for frames, so this refresh only rebinds the rows.
                frameAdapter.notifyDataSetChanged();
            }
        });
        frameRv.setAdapter(frameAdapter);

    }

}
