/*
 * Shows a fixed layout for photo editing. It has no state and no listeners, and inflates the
 * layout without attaching it to the container.
 */
package ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import zalneren.photovideomaker.videoeditor.R;

public class EditPhotoFragment extends Fragment {


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_edit_photo, container, false);

    }
}
