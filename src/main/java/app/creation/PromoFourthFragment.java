/*
 * Shows a promotion card for the fourth entry of AppConfig.appItems, index 3, in the same layout
 * as the first promo page. The entry's icon goes through Glide into the logo, its title and
 * description into the text views, and the rating text is fixed at 4.7. A tap on the install text
 * opens the entry's url through a VIEW intent flagged as a new task when a network is available.
 * Otherwise a toast asks the user to check the connection.
 */
package app.creation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import config.AppConfig;
import zalneren.photovideomaker.videoeditor.R;

public class PromoFourthFragment extends Fragment {

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.viewpager_top_view, container, false);
        ImageView img_logo = rootView.findViewById(R.id.img_logo);
        TextView txt_title = rootView.findViewById(R.id.txt_title);
        TextView txt_rating = rootView.findViewById(R.id.txt_star);
        TextView button = rootView.findViewById(R.id.txt_install);
        TextView txt_description = rootView.findViewById(R.id.txt_description);
        // The views are filled only when appItems holds at least four entries. Otherwise the
        // inflated view is returned with layout defaults and no click listener.
        if (AppConfig.appItems != null && AppConfig.appItems.size() > 3) {
            Glide.with(getActivity()).load(AppConfig.appItems.get(3).iconUrl).into(img_logo);
            txt_title.setText(AppConfig.appItems.get(3).title);
            txt_description.setText(AppConfig.appItems.get(3).description);
            txt_rating.setText("4.7");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Connectivity is read at tap time, so a page built offline still works once
                    // the network returns.
                    if (AppConfig.isNetworkAvailable(getActivity())) {
                            try {
                                // The index 3 entry is read again here, so the url reflects the
                                // list at tap time.
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.appItems.get(3).url));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                    } else {
                        Toast.makeText(getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return rootView;
        }
        return rootView;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
