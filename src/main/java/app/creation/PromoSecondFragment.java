/*
 * Fills a promotional page with the second entry of AppConfig.appItems: its icon, title,
 * description and a fixed rating. Tapping the install text opens that entry's url with an
 * ACTION_VIEW intent when the device is online, and shows a connection toast otherwise.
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

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import config.AppConfig;
import zalneren.photovideomaker.videoeditor.R;

public class PromoSecondFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.viewpager_top_view, container, false);
        ImageView img_logo = itemView.findViewById(R.id.img_logo);
        TextView txt_title = itemView.findViewById(R.id.txt_title);
        TextView txt_star = itemView.findViewById(R.id.txt_star);

        TextView txt_install = itemView.findViewById(R.id.txt_install);
        TextView txt_description = itemView.findViewById(R.id.txt_description);

        // Shows entry 1 and requires at least two entries. Otherwise the page keeps its layout
        // defaults and the install text gets no listener.
        if (AppConfig.appItems != null && AppConfig.appItems.size() > 1) {
            // Glide loads the icon URL into img_logo asynchronously, tied to the hosting
            // activity's lifecycle.
            Glide.with(getActivity()).load(AppConfig.appItems.get(1).iconUrl).into(img_logo);
            txt_title.setText(AppConfig.appItems.get(1).title);
            txt_description.setText(AppConfig.appItems.get(1).description);
            // The rating text is the same fixed value whichever entry is shown.
            txt_star.setText("4.6");

            txt_install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The connectivity check runs at tap time, not when the page is built.
                    if (AppConfig.isOnline(getActivity())) {
                        try {
                            // The url is read again at tap time, so it reflects appItems as it is
                            // then. Any exception, for example when no app handles the intent, is
                            // dropped silently with no message.
                            Uri parse = Uri.parse(AppConfig.appItems.get(1).url);
                            Intent intent = new Intent("android.intent.action.VIEW", parse);
                            // Starts the viewer in a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    } else {
                        Toast.makeText(getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
        return itemView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
