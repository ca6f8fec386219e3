/*
 * Fills the fourth cross-promotion page with the icon (via Glide), title and description of
 * AppConfig.appItems entry 3, plus a fixed rating text. Its install button opens that entry's url
 * with an ACTION_VIEW intent when AdLoader2 reports the device online, and shows a toast
 * otherwise. If the list is null or shorter than four, the inflated layout is returned unfilled
 * and the button gets no listener.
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

public class FourFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.cross_promotion_vertical_layout,
                container, false);

        ImageView img_promotion = rootView.findViewById(R.id.img_promotion);
        TextView txt_header = rootView.findViewById(R.id.txt_header);
        TextView ratingBar = rootView.findViewById(R.id.ratingBar);



        Button buttontitle=rootView.findViewById(R.id.btn_install);
        TextView des=rootView.findViewById(R.id.txt_msg);

        if (AppConfig.appItems != null) {
            // The page is filled only when the list holds at least four entries.
            if (AppConfig.appItems.size() > 3) {



                Glide.with(getActivity())
                        .load(AppConfig.appItems.get(3).iconUrl)
                        .into(img_promotion);

                txt_header.setText(AppConfig.appItems.get(3).title);
                des.setText(AppConfig.appItems.get(3).description);




                // The rating shown is a fixed string and is not read from the entry.
                ratingBar. setText("4.7");

                buttontitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (AdLoader2.isOnline(getActivity())) {
                            try {
                                // The url is read again at click time, so it comes from the list
                                // as it is when the button is pressed.
                                Uri uri = Uri.parse(AppConfig.appItems.get(3).url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Any exception thrown while parsing or starting the activity is
                                // caught, and then the tap has no visible effect.
                                startActivity(intent);


                            } catch (Exception e) {
                            }

                        } else {
                            // Shown instead of opening the link when AdLoader2.isOnline returns
                            // false.
                            Toast.makeText(getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();

                        }
                    }
                });


            }
        }
        return rootView;
    }


}
