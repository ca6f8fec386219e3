/*
 * Inflates the fragment_edit_photo layout without attaching it to the container, and keeps no
 * state and wires no listeners.
 */
package zalneren.photovideomaker.videoeditor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import zalneren.photovideomaker.videoeditor.R;

public class EditPhotoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_edit_photo, container, false);
    }
}
