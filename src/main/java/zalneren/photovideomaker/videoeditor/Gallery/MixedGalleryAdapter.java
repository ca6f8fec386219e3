/*
 * Binds a list that holds folder rows and native ad rows. A folder row shows its label and count
 * as a scrolling marquee, or "Internal Storage" when the label is null, plus a cover bitmap loaded
 * by Glide with ItemBitmapListener toggling the placeholder. An ad row registers its media,
 * headline, body and call-to-action views with the ad view, fills them from the ad, then attaches
 * the ad. getItemViewType picks the row type, which also picks the layout in onCreateViewHolder.
 * Tapping a folder row stores its position in selectedPosition, reports it to listener if one is
 * set, and rebinds every row.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.gallery.MediaEntry;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import zalneren.photovideomaker.videoeditor.R;

/**
 * List that mixes native ads with folder entries. Any item that is not a NativeAd is bound
 * as a MediaEntry. Ad rows must also be NativeAd instances to pass the cast in onBindViewHolder.
 */
public final class MixedGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The row type is decided from each element's runtime class on every call. The list must not
     * change without a matching notify call, or bound rows will not match their items.
     */
    public List<Object> items;
    public OnItemClickListener listener;
    /**
     * Starts at 0, so the first row counts as selected before any tap. It changes only in a folder
     * row's click handler.
     */
    public int selectedPosition = 0;

    public MixedGalleryAdapter(Context context, List<Object> entries, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.items = entries;
        this.listener = onItemClickListener;
    }

    // 3 marks a native ad row, 1 a folder row
    @Override
    public final int getItemViewType(int i) {
        // Example: items [folder, ad, folder] give types 1, 3, 1.
        if (items.get(i) instanceof NativeAd) {
            return 3;
        }
        return 1;
    }


    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // getItemViewType runs again here, so the same instanceof test picks the branch. A non-ad
        // element that is not a MediaEntry fails the cast on the next lines.
        if (getItemViewType(position) != 3) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            MediaEntry entry = (MediaEntry) items.get(position);

            if (entry.label != null) {
                itemViewHolder.nameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                itemViewHolder.nameView.setSingleLine(true);
                // -1 makes the marquee repeat forever. setSelected(true) is needed because a
                // marquee only scrolls on a selected view.
                itemViewHolder.nameView.setMarqueeRepeatLimit(-1);
                itemViewHolder.nameView.setSelected(true);
                // For label "Camera" and count 12, the text reads "Camera (12 )".
                StringBuilder text = new StringBuilder("");
                text.append(entry.label);
                text.append(" (");
                text.append(entry.count);
                text.append(" )");
                itemViewHolder.nameView.setText(text.toString());
            } else {
                itemViewHolder.nameView.setText("Internal Storage");
            }

            // asBitmap makes the request typed to Bitmap, which matches ItemBitmapListener.
            // DiskCacheStrategy.ALL caches both the source data and the center-cropped result on
            // disk.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            com.bumptech.glide.Glide.with(context).asBitmap().load(entry.getCoverPath())
                    .apply(requestOptions)
                    .listener(new ItemBitmapListener(itemViewHolder))
                    .into(itemViewHolder.iconView);


            if (selectedPosition == position) {
                itemViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                itemViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            }
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // position is the bind-time index captured by this listener.
                    // notifyDataSetChanged rebinds every row, so each one reads the new
                    // selectedPosition.
                    selectedPosition = position;
                    OnItemClickListener onItemClickListener = listener;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }

                    MixedGalleryAdapter.this.notifyDataSetChanged();
                }
            });

        }
        else {
            NativeAd nativeAd = (NativeAd) items.get(position);
            NativeAdView nativeAdView = ((AdViewHolder) holder).adView;
            // Each asset view is found in the inflated ad layout and registered with the ad view
            // before its text is set.
            MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
            nativeAdView.setMediaView(mediaView);
            if (nativeAdView.getMediaView() != null) {
                mediaView.setMediaContent(nativeAd.getMediaContent());
            }
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            TextView textView = (TextView) nativeAdView.findViewById(R.id.ad_headline);
            TextView textView3 = (TextView) nativeAdView.findViewById(R.id.ad_body);
            Button button = (Button) nativeAdView.findViewById(R.id.ad_call_to_action);
            nativeAdView.setHeadlineView(textView);
            nativeAdView.setBodyView(textView3);
            nativeAdView.setCallToActionView(button);
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // Called after every asset view is registered, so the ad is tied to the views set
            // above.
            nativeAdView.setNativeAd(nativeAd);

        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 3 gets the ad layout; type 1 and every other value get the folder layout.
        if (viewType == 1) {
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_gallery, viewGroup, false));
        }
        else if (viewType != 3) {
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_gallery, viewGroup, false));
        }
        else {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.google_native_banner_creation1, viewGroup, false);
            return new AdViewHolder(inflate);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the bind-time position of the tapped folder row.
         */
        public void onItemClick(int i);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ImageView noImageView;

        public ItemViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.ion);
            nameView = view.findViewById(R.id.imgname);
            noImageView = view.findViewById(R.id.no_ImageView);
        }
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public AdViewHolder(View view) {
            super(view);
            // Ad binding in onBindViewHolder depends on the layout holding a view with this id.
            adView = view.findViewById(R.id.ad_view);
        }
    }


}
