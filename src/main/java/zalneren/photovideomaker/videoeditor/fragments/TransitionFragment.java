/*
 * Connects the host's transitionItems to a horizontal RecyclerView and applies the tapped
 * transition through the host's movieMaker. The host must be Photo_to_video_main_Activity. Each
 * tap also hides the host's static play_img.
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
import app.adapters.TransitionAdapter;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

import listener.ItemSelectListener;

/**
 * Horizontal picker over the host's transitionItems. A tap applies the transition and keeps a single
 * entry flagged as selected.
 */
public class TransitionFragment extends Fragment {

    public View v;
    public Photo_to_video_main_Activity activity;
    public RecyclerView transitionRv;
    public TransitionAdapter transitionAdapter;
    /**
     * Index last marked selected. It starts at 0, so a first tap on another row clears entry 0's
     * flag.
     */
    public int prevPos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_transition, container, false);

        activity = (Photo_to_video_main_Activity) getActivity();

        transitionRv = v.findViewById(R.id.transition_rv);

        setTransitionAdapter();

        return v;
    }

    @SuppressLint("WrongConstant")
    public void setTransitionAdapter(){

        transitionRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        transitionAdapter = new TransitionAdapter(getActivity(), activity.transitionItems, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // play_img is static on the host class, so it is reached through the class rather
                // than the activity field.
                Photo_to_video_main_Activity.play_img.setVisibility(View.GONE);
                activity.movieMaker.applyTransition(activity.transitionItems.get(position));
                activity.transitionItems.get(position).selected = true;
                // Example: prevPos 2, tap 4: entry 4 is set true, entry 2 false, and prevPos
                // becomes 4. A repeat tap on 4 keeps it true.
                if(prevPos != -1 && prevPos != position){
                    activity.transitionItems.get(prevPos).selected = false;
                }
                prevPos = position;
                // A full refresh so both changed rows redraw.
                transitionAdapter.notifyDataSetChanged();
            }
        });
        transitionRv.setAdapter(transitionAdapter);

    }

}
