/*
 * Fills a promotion card from the shared AppConfig.appItems list and, when the device is online,
 * opens the entry's link through an ACTION_VIEW intent.
 */
package zalneren.photovideomaker.videoeditor.Others;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import ads.AdLoader2;
import config.AppConfig;
import zalneren.photovideomaker.videoeditor.R;

/**
 * Page that promotes a single app: the entry at index 2 of AppConfig.appItems.
 */
public class ThreeFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, container, false);
        ImageView app_icon = view.findViewById(R.id.app_icon);
        TextView app_title = view.findViewById(R.id.app_title);
        TextView rating = view.findViewById(R.id.txt_rating);
        Button btnview = view.findViewById(R.id.getapp);
        TextView txt_desc = view.findViewById(R.id.txt_desc);




        // The views are filled only when the list holds at least three entries. Otherwise the
        // layout defaults stay and the button has no click listener.
        if(AppConfig.appItems!=null && AppConfig.appItems.size()>2){

            // Glide loads the icon asynchronously, tied to the host activity's lifecycle, so the
            // image can appear after the view has been returned.
            Glide.with(getActivity())
                    .load(AppConfig.appItems.get(2).iconUrl).into(app_icon);

            app_title.setText(AppConfig.appItems.get(2).title);
            txt_desc.setText(AppConfig.appItems.get(2).description);
            // The rating text is a fixed literal and is not read from the app entry.
            rating.setText("4.4");
            btnview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked on each click, and when offline only a toast is
                    // shown.
                    if (AdLoader2.isOnline(getActivity())) {
                        try {
                            // The entry is read again at click time, so a change to appItems after
                            // the view was built changes the link. Any exception thrown here,
                            // including a missing handler or a list that has since shrunk, is
                            // caught and gives no feedback.
                            Uri uri = Uri.parse(AppConfig.appItems.get(2).url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task instead of
                            // on this app's back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    } else {
                        Toast.makeText(getActivity(), "Check Your Internet Connection And Try Again."
                                , Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        return view;
    }
}
