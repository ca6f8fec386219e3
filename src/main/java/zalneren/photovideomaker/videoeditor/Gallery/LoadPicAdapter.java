/*
 * Lists folders mixed with native ads in one list of Object: getItemViewType returns 3 for a
 * NativeAd and 1 for anything else, and both onCreateViewHolder and onBindViewHolder branch on
 * that code. Folder rows show the name and image count as a scrolling marquee, or "Internal
 * Storage" when the name is null, and load the folder's preview path with FolderLoadCallback
 * toggling the placeholder. A tap stores the position in ist, reports it to the
 * FolderSelectionListener and redraws every row. Ad rows are filled by nativeBanner, which wires
 * the ad's assets into the inflated ad layout.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.FolderItem;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import cache.DiskCacheStrategies;

import java.util.List;

import request.BaseRequestOptions;
import request.ImageOptions;

import zalneren.photovideomaker.videoeditor.R;

public class LoadPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Adapter position of the last tapped row, starting at 0; positions count ad entries as well
     * as folders.
     */
    public int ist = 0;
    public LayoutInflater inflater;
    public FolderSelectionListener listener;
    public List<Object> list;
    public View view;

    public LoadPicAdapter(Context context, List<Object> list, FolderSelectionListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the runtime class alone, so every entry that is not a NativeAd must
        // be a FolderItem, or the cast during binding throws ClassCastException.
        if (list.get(position) instanceof NativeAd) {
            return 3;
        }
        return 1;
    }

    public class GoogleMyViewHolder extends RecyclerView.ViewHolder {
        private NativeAdView adView;

        public GoogleMyViewHolder(@NonNull View view) {
            super(view);
            adView = (NativeAdView) view.findViewById(R.id.ua_ad_container);
        }

        public NativeAdView getAdView() {
            return adView;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ion, no_ImageView;
        public TextView imgname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ion = (ImageView) itemView.findViewById(R.id.imageview);
            imgname = (TextView) itemView.findViewById(R.id.icon_text);
            no_ImageView = (ImageView) itemView.findViewById(R.id.no_ImageView);
        }
    }

    /**
     * Puts the ad's media, headline, body and call-to-action text into the views of the ad layout
     * and registers each view with the NativeAdView; setNativeAd comes last, once every asset view
     * is registered, so the ad view tracks the views actually filled.
     */
    public void nativeBanner(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = (MediaView) adView.findViewById(R.id.media_view);
        adView.setMediaView(mediaView);
        // getMediaView returns the view set just above, so it is non-null whenever the layout
        // contains media_view.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView tv_heading = (TextView) adView.findViewById(R.id.ad_headline);
        TextView tv_ad_label = (TextView) adView.findViewById(R.id.ad_label);
        TextView tv_body = (TextView) adView.findViewById(R.id.ad_body);
        Button bt_call_to_action = (Button) adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(tv_heading);
        adView.setBodyView(tv_body);
        adView.setCallToActionView(bt_call_to_action);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Any type code other than 3 is handled as a folder row.
        if (getItemViewType(position) != 3) {
            ViewHolder holder2 = (ViewHolder) holder;
            FolderItem modelClass = (FolderItem) list.get(position);
            if (modelClass.name != null) {
                holder2.imgname.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder2.imgname.setSingleLine(true);
                // A repeat limit of -1 scrolls the marquee without end, and setSelected(true) is
                // what starts it, since a marquee only runs on a selected or focused view.
                holder2.imgname.setMarqueeRepeatLimit(-1);
                holder2.imgname.setSelected(true);
                // Example: a folder named Camera holding 42 images shows "Camera (42 )".
                holder2.imgname.setText("" + modelClass.name + " (" + modelClass.count + " )");
            } else {
                holder2.imgname.setText("Internal Storage");
            }

            BaseRequestOptions<ImageOptions> options = new ImageOptions();
            options.applyDefaults();
            options.cacheStrategy(DiskCacheStrategies.DEFAULT);
            // The preview comes from the folder item's getPath, and the callback is built on this
            // holder so it toggles the placeholder of the same row.
            Glide.g(context).j().B(modelClass.getPath()).a(options).z(new FolderLoadCallback(holder2)).y(holder2.ion);

            if (ist == position) {
                holder2.imgname.setTextColor(context.getResources().getColor(com.mbridge.msdk.R.color.black));
            } else {
                holder2.imgname.setTextColor(context.getResources().getColor(com.mbridge.msdk.R.color.black));
            }
            holder2.itemView.setOnClickListener(v -> {
                // The position captured at bind time is stored, and the full redraw afterwards
                // rebinds every row against the new ist.
                ist = position;
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                notifyDataSetChanged();
            });
        } else {
            NativeAd nativeAd = (NativeAd) list.get(position);
            nativeBanner(nativeAd, ((GoogleMyViewHolder) holder).getAdView());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 and any unknown code get the folder layout; only 3 gets the ad layout with its
        // GoogleMyViewHolder.
        if (viewType != 1) {
            if (viewType != 3) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.load_pic_txt, parent, false));
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unit_layout, parent, false);
            return new GoogleMyViewHolder(view);
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.load_pic_txt, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the adapter position of the tapped folder row, which counts any ad entries before
     * it, so callers mapping it back to a folder index must allow for them.
     */
    public interface FolderSelectionListener {
        void onItemSelected(int position);
    }

}
