/*
 * Connects the host activity's effectItems to a horizontal RecyclerView and applies the tapped
 * effect through the host's movieMaker. The host must be Photo_to_video_main_Activity. The adapter
 * receives that list reference when the view is created.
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
import zalneren.photovideomaker.videoeditor.adapters.EffectAdapter;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

import listener.ItemSelectListener;

/**
 * Horizontal picker over the host's effectItems. A tap applies that filter and keeps a single entry
 * flagged as selected.
 */
public class EffectsFragment extends Fragment {

    public View v;
    public Photo_to_video_main_Activity activity;
    public RecyclerView effectRv;
    public EffectAdapter effectAdapter;
    /**
     * Index of the entry last marked selected. Starting at 0 treats the first entry as selected,
     * so the first tap on another row clears entry 0.
     */
    public int prevPos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_effects, container, false);

        activity = (Photo_to_video_main_Activity) getActivity();

        effectRv = v.findViewById(R.id.effectsRv);

        setEffectAdapter();

        return v;
    }

    @SuppressLint("WrongConstant")
    public void setEffectAdapter(){

        effectRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        effectAdapter = new EffectAdapter(getActivity(), activity.effectItems, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                activity.movieMaker.applyEffect(activity.effectItems.get(position));
                activity.effectItems.get(position).selected = true;
                // Example: prevPos 0, tap 3: entry 3 is set true, entry 0 false, and prevPos
                // becomes 3. Tapping 3 again leaves it true.
                if(prevPos != -1 && prevPos != position){
                    activity.effectItems.get(prevPos).selected = false;
                }
                prevPos = position;
                // A full refresh redraws both the newly selected row and the previously selected
                // one.
                effectAdapter.notifyDataSetChanged();
            }
        });
        effectRv.setAdapter(effectAdapter);
    }

}
