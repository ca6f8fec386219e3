/*
 * Drives a RecyclerView from a mixed list: NativeAd entries become ad cards, Integer entries
 * become an app card, and every other entry is cast to DataListModel and shown as a video
 * thumbnail. getItemViewType sorts each entry into type 3, 4 or 1, onCreateViewHolder picks a
 * holder from that type, and onBindViewHolder fills it. Ad and app entries share one layout and
 * holder, and binding decides which of its two cards is visible. Video taps are throttled, then
 * passed through the listener into the fragment's permission check and ad display.
 */
package zalneren.photovideomaker.videoeditor.MainPageFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jgabrielfreitas.core.BlurImageView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import app.creation.SharedState;

import zalneren.photovideomaker.videoeditor.activities.HomeActivity;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

import ads.AdLoader2;

public class Main_Video_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Holds NativeAd, Integer or DataListModel entries by reference, so later edits the caller
     * makes to the same list show up on the next refresh.
     */
    private ArrayList<Object> uriArrayList;
    /**
     * Used only after a cast to DynamicFragment.ItemClickHandler, so any other implementation
     * fails with ClassCastException on the first video tap.
     */
    private final AdapterClickListener listener;

    public Main_Video_Adapter(Context context, ArrayList<Object> arrayList , AdapterClickListener clickListener) {
        this.context = context;
        uriArrayList = arrayList;
        listener = clickListener;
    }

    /**
     * One holder serves both ad entries and app-card entries; binding shows exactly one of its two
     * cards.
     */
    public class GoogleMyViewHolder extends RecyclerView.ViewHolder {
        private CardView card_ads , card_app;
        private NativeAdView adView;

        public GoogleMyViewHolder(@NonNull View view) {
            super(view);
            adView = view.findViewById(2131296353);
            card_app = view.findViewById(2131296625);
            card_ads = view.findViewById(2131296624);
        }

        public NativeAdView getAdView() {
            return adView;
        }
    }

    /**
     * Multiplies by display density without rounding, e.g. 8 dp at density 2.75 gives 22.0 px.
     */
    public static float dpToPixels(int i, Context context) {
        return (float) i * context.getResources().getDisplayMetrics().density;
    }

    // 3 = native ad, 4 = app card, 1 = video item
    @Override
    public int getItemViewType(int position) {
        Object obj = uriArrayList.get(position);
        if (obj instanceof NativeAd) {
            return 3;
        }if (obj instanceof Integer) {
            return 4;
        }
        return 1;
    }

    /**
     * Fills the ad view from the NativeAd: it registers the media, image, icon, headline, body and
     * call-to-action views, copies the ad's texts into them, then handles the icon.
     */
    public void nativeBanner(NativeAd unifiedNativeAd, NativeAdView adview) {
        View adView;
        MediaView mediaView = adview.findViewById(2131296349);
        adview.setMediaView(mediaView);
        if (adview.getMediaView() != null) {
            mediaView.setMediaContent(unifiedNativeAd.getMediaContent());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image view and the BlurImageView below are found by the same id, so the icon drawn
        // into the image view in the else branch is the picture that setBlur(25) blurs.
        adview.setImageView(adview.findViewById(2131296344));
        adview.setIconView(adview.findViewById(2131296343));
        TextView adHeadView = adview.findViewById(2131296347);
        TextView tv_body = adview.findViewById(2131296350);
        TextView adNavi = adview.findViewById(2131296345);
        Button button = adview.findViewById(2131296346);
        BlurImageView blurImageView = adview.findViewById(2131296344);
        adview.setHeadlineView(adHeadView);
        adview.setBodyView(adNavi);
        adview.setCallToActionView(button);
        ((TextView) adview.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adview.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adview.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        // Without an icon, the icon view is hidden and the whole ad view gets a black background;
        // with one, the icon fills both the icon view and the blurred backdrop.
        if (unifiedNativeAd.getIcon() == null) {
            adView = adview.getIconView();
            Objects.requireNonNull(adView);
            adView.setVisibility(View.GONE);
            adview.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            View adView2 = adview.getIconView();
            Objects.requireNonNull(adView2);
            ((ImageView) adView2).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adview.getIconView().setVisibility(View.VISIBLE);
            View views = adview.getImageView();
            Objects.requireNonNull(views);
            ((ImageView) views).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            blurImageView.setBlur(25);
        }
        // Called last, after every asset view is registered and filled, so the ad SDK binds to the
        // finished view.
        adview.setNativeAd(unifiedNativeAd);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        // Anything that is not type 3 or 4 is cast to DataListModel below, so an entry of any
        // other class throws ClassCastException there.
        int itemViewType = getItemViewType(i);
        if (itemViewType == 3) {
            NativeAd nativeAd = (NativeAd) uriArrayList.get(i);
            final GoogleMyViewHolder googleMyViewHolder = (GoogleMyViewHolder) viewHolder;
            googleMyViewHolder.card_ads.setVisibility(View.VISIBLE);
            googleMyViewHolder.card_app.setVisibility(View.GONE);
            nativeBanner(nativeAd, googleMyViewHolder.getAdView());
        } else if (itemViewType != 4) {
            final VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            final DataListModel dataModel = (DataListModel) uriArrayList.get(i);
            String[] colors = HomeActivity.bgColor;
            // A new random colour is picked on every bind, so a recycled or rebound card can
            // change colour while scrolling.
            String color = colors[new Random().nextInt(colors.length)];
            videoViewHolder.cardView.setCardBackgroundColor(Color.parseColor(color));
            // Height and width are numeric strings; a non-numeric value throws
            // NumberFormatException, which this method does not catch. A square video gets a
            // square card half the screen wide.
            if (Integer.parseInt(dataModel.height) == Integer.parseInt(dataModel.width)) {
                videoViewHolder.cardView.getLayoutParams().height = SharedState.screenWidth/2;
                videoViewHolder.cardView.getLayoutParams().width = SharedState.screenWidth/2;
            } else {
                videoViewHolder.cardView.getLayoutParams().width = SharedState.screenWidth /2;
                // Uses integer maths: with screenWidth 1080 and screenHeight 2340 this is 2340 *
                // 540 / 1080 = 1170. If screenWidth is 0, the division throws ArithmeticException
                // and the catch falls back to half the screen height.
                try {
                    // Keep the screen's aspect ratio for half the screen width
                    videoViewHolder.cardView.getLayoutParams().height = (int) (SharedState.screenHeight * (SharedState.screenWidth / 2)) / SharedState.screenWidth;
                } catch (Exception e) {
                    videoViewHolder.cardView.getLayoutParams().height = (int) ((float) ((SharedState.screenHeight) / 2));
                }
            }
            com.bumptech.glide.b_2.g(context).m(dataModel.thumb).y(videoViewHolder.thumbnail);
            videoViewHolder.thumbnail.setVisibility(View.VISIBLE);
            videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DynamicFragment.ItemClickHandler clickHandler = (DynamicFragment.ItemClickHandler) listener;
                    // Ignore clicks that come within 800 ms of the last one
                    if (SystemClock.elapsedRealtime() - clickHandler.outer.mLastClickTime >= 800L) {
                        // The timestamp lives in the fragment, so the 800 ms window is shared by
                        // all video cards rather than kept per card.
                        clickHandler.outer.mLastClickTime = SystemClock.elapsedRealtime();
                        // This is the position of the item's theme in the fragment's
                        // Dynamic_array_String, or -1 if the theme is absent; the same index goes
                        // to both paths below.
                        int indexOf = clickHandler.outer.Dynamic_array_String.indexOf(dataModel.theme);
                        // Both storage permissions must be granted before showAd runs with an
                        // OpenThemeAction that carries the index; otherwise permissionManage2
                        // takes the index instead.
                        if (clickHandler.outer.checkPermission("android.permission.READ_EXTERNAL_STORAGE")
                                && clickHandler.outer.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            AdLoader2.showAd(clickHandler.outer.getActivity(), new OpenThemeAction(clickHandler, indexOf));
                        } else {
                            clickHandler.outer.permissionManage2(indexOf);
                        }
                    }
                }
            });
        }
        else {
            // For an app-card entry, only the colour and the card visibility are set; the
            // Integer's value is never read.
            GoogleMyViewHolder googleMyViewHolder = (GoogleMyViewHolder) viewHolder;
            String[] colors = HomeActivity.bgColor;
            String color = colors[new Random().nextInt(colors.length)];
            googleMyViewHolder.card_app.setCardBackgroundColor(Color.parseColor(color));
            googleMyViewHolder.card_ads.setVisibility(View.GONE);
            googleMyViewHolder.card_app.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Types 3 and 4 share one layout and holder; type 1 and any unknown type get the video
        // layout.
        if (i == 1) {
            return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493031, viewGroup, false));

        } else if (i == 3) {
            return new GoogleMyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493020, viewGroup, false));
        } else if (i == 4) {
            return new GoogleMyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493020, viewGroup, false));
        }
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493031, viewGroup, false));
    }

    public void updateView(ArrayList<Object> arrayList) {
        // The caller's list replaces the current one by reference, and notifyDataSetChanged
        // rebinds every row.
        this.uriArrayList = new ArrayList<>();
        this.uriArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return uriArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView thumbnail;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(2131297473);
            cardView = view.findViewById(2131297474);
        }
    }
    public interface AdapterClickListener {
    }

}
