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

import listeners.ItemClickListener;

/**
 * Horizontal picker over the host's frameList. A tap applies the frame sized to the preview area.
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
        frameRv = v.findViewById(R.id.frame_rv);

        setFrameAdapter();

        return v;
    }

    @SuppressLint("WrongConstant")
    public void setFrameAdapter(){

        frameRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        frameAdapter = new FrameAdapter(getActivity(), activity.frameList, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {

                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                // Position 0 is applied with zero sizes. Other frames get the preview layout's
                // height and the screen width in pixels. getHeight returns 0 until that layout has
                // been measured.
                if (position == 0)
                    activity.mDemoPresenter.applyFrame(activity.frameList.get(position), 0, 0);
                else
                    activity.mDemoPresenter.applyFrame(activity.frameList.get(position), activity.aspectRatioLayout.getHeight(), dm.widthPixels);

                frameAdapter.notifyDataSetChanged();
            }
        });
        frameRv.setAdapter(frameAdapter);

    }

}
