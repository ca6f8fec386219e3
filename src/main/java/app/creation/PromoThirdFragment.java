/*
 * Fills one page of a promotion pager from the third entry of AppConfig.appItems: an icon loaded
 * through Glide, the title, the description and a fixed rating. Its install control opens that
 * entry's url with a VIEW intent while a network is available, and otherwise only shows a toast.
 */
package app.creation;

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

import java.util.ArrayList;

import config.AppConfig;
import model.AppItem;
import zalneren.photovideomaker.videoeditor.R;

public class PromoThirdFragment extends Fragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Not attached to the container here, since the fragment manager adds the returned view
        // itself.
        View inflate = layoutInflater.inflate(R.layout.viewpager_top_view, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.img_logo);
        TextView titleView = (TextView) inflate.findViewById(R.id.txt_title);
        TextView starView = (TextView) inflate.findViewById(R.id.txt_star);
        // The layout must declare txt_install as a Button or a subclass of it, or this cast throws
        // ClassCastException.
        View button = (Button) inflate.findViewById(R.id.txt_install);
        TextView descriptionView = (TextView) inflate.findViewById(R.id.txt_description);
        // The local list serves only the check below; the reads that follow go through
        // AppConfig.appItems again.
        ArrayList<AppItem> appList = AppConfig.appItems;
        // Needs at least three entries, since index 2 is read. With fewer, nothing is filled and
        // the install button has no action.
        if (appList != null && appList.size() > 2) {
            // Glide is bound to the host activity, so the load follows that activity's lifecycle.
            Glide.with(getActivity()).load(AppConfig.appItems.get(2).iconUrl).into(imageView);
            titleView.setText(AppConfig.appItems.get(2).title);
            descriptionView.setText(AppConfig.appItems.get(2).description);
            // The rating is fixed text, not taken from the app entry.
            starView.setText("4.4");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Checked on every tap, so the choice follows the connection at that moment.
                    if (AppConfig.isNetworkAvailable(PromoThirdFragment.this.getActivity())) {
                        try {
                            // The list is read again at click time. A bad link, or no app able to
                            // open it, fails silently.
                            Uri parse = Uri.parse(AppConfig.appItems.get(2).url);
                            Intent intent = new Intent("android.intent.action.VIEW", parse);
                            // NEW_TASK lets the target start in a task of its own.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PromoThirdFragment.this.startActivity(intent);
                        } catch (Exception unused) {
                        }
                    } else {
                        // Offline, the tap opens nothing and only shows this message.
                        Toast.makeText(PromoThirdFragment.this.getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return inflate;
    }
}
