/*
 * Fills a RecyclerView from a mixed list in which each entry's class picks the row kind: native
 * ads, colored placeholder cards or theme thumbnails. Ad and placeholder rows share one layout and
 * holder, and each bind shows only one of that layout's two cards. A theme card is sized from the
 * SharedState screen dimensions and shows a thumbnail loaded with Glide. A tap on a theme reaches
 * its fragment through the listener and is debounced. It then either asks for storage permissions
 * or opens MainActivity with the fragment's theme array and the tapped index, possibly after an
 * interstitial ad. Interstitial loading goes through the static AppConfig.adRequested flag, which
 * this code sets after its first request.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jgabrielfreitas.core.BlurImageView;
import com.nabinbhandari.android.permissions.Permissions;

import ads.AdManager;
import config.AppConfig;
import app.creation.SharedState;

import java.util.ArrayList;
import java.util.Random;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.HomeActivity;
import zalneren.photovideomaker.videoeditor.activities.MainActivity;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Held as passed, not copied. Entries are NativeAd, an Integer placeholder or a theme
     * DataListModel, and both the row count and the view type read them.
     */
    public ArrayList<Object> items;
    /**
     * Typed as the empty interface, but it must be a ThemeFragmentCallback, because the click
     * handler casts it to that class to reach the fragment.
     */
    public ThemeClickListener listener;

    public ThemeAdapter(Activity activity, ArrayList<Object> arrayList, ThemeClickListener themeClickListener) {
        this.activity = activity;
        this.items = arrayList;
        this.listener = themeClickListener;
    }

    // 3 = native ad, 4 = placeholder card, 1 = theme
    @Override
    public final int getItemViewType(int i) {
        // Any entry that is neither a NativeAd nor an Integer counts as a theme and is later cast
        // to DataListModel, which throws ClassCastException for any other class.
        Object obj = this.items.get(i);
        if (obj instanceof NativeAd) {
            return 3;
        }
        return obj instanceof Integer ? 4 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // Uses the same class test that chose the holder in onCreateViewHolder, so the holder
        // casts below match.
        int itemViewType = getItemViewType(i);
        if (itemViewType == 3) {
            NativeAd unifiedNativeAd = (NativeAd) this.items.get(i);
            ThemeAdapter.AdHolder adHolder = (ThemeAdapter.AdHolder) holder;
            // The shared layout holds both an ad card and a placeholder card, so every bind must
            // set both visibilities.
            adHolder.adsCard.setVisibility(View.VISIBLE);
            adHolder.appCard.setVisibility(View.GONE);
            NativeAdView nativeAdView = adHolder.adView;
            MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
            nativeAdView.setMediaView(mediaView);
            if (nativeAdView.getMediaView() != null) {
                mediaView.setMediaContent(unifiedNativeAd.getMediaContent());
            }
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            nativeAdView.setImageView(nativeAdView.findViewById(R.id.ad_backgroundimage));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            TextView adHeadline = (TextView) nativeAdView.findViewById(R.id.ad_headline);
            TextView adStore = (TextView) nativeAdView.findViewById(R.id.ad_notification_view);
            TextView adBody = (TextView) nativeAdView.findViewById(R.id.ad_body);
            Button adCallToAction = (Button) nativeAdView.findViewById(R.id.ad_call_to_action);
            // This is the same view registered as the ad's image view, looked up again as a
            // BlurImageView so that it can be blurred.
            BlurImageView blurImg = nativeAdView.findViewById(R.id.ad_backgroundimage);
            nativeAdView.setHeadlineView(adHeadline);
            nativeAdView.setBodyView(adBody);
            nativeAdView.setCallToActionView(adCallToAction);
            ((TextView) nativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
            ((TextView) nativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
            ((Button) nativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
            // Without an icon, the icon is hidden and the ad view gets a black background. With
            // one, the icon drawable also fills the background image, which is then blurred with
            // setBlur(25).
            if (unifiedNativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
                nativeAdView.setBackgroundColor(Color.parseColor("#000000"));
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
                ((ImageView) nativeAdView.getImageView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                blurImg.setBlur(25);
            }
            // Called last, after every asset view has been registered and filled.
            nativeAdView.setNativeAd(unifiedNativeAd);
            return;
        } else if (itemViewType == 4) {
            ThemeAdapter.AdHolder appAdHolder = (ThemeAdapter.AdHolder) holder;
            // A color is drawn at random on every bind, so a card that is rebound can change
            // color.
            String str = HomeActivity.tabColors[new Random().nextInt(HomeActivity.tabColors.length)];
            appAdHolder.appCard.setCardBackgroundColor(Color.parseColor(str));
            appAdHolder.adsCard.setVisibility(View.GONE);
            appAdHolder.appCard.setVisibility(View.VISIBLE);
        } else {
            final ThemeAdapter.ThemeHolder homeHolder = (ThemeAdapter.ThemeHolder) holder;
            final DataListModel data = (DataListModel) this.items.get(i);
            String str2 = HomeActivity.tabColors[new Random().nextInt(HomeActivity.tabColors.length)];
            homeHolder.cardView.setCardBackgroundColor(Color.parseColor(str2));
            // Both sizes are strings and must parse as integers, or NumberFormatException escapes,
            // because only the non-square height is guarded. A square item gets half the screen
            // width on both sides, for example 540 by 540 on a 1080-wide screen.
            if (Integer.parseInt(data.height) == Integer.parseInt(data.width)) {
                homeHolder.cardView.getLayoutParams().height = SharedState.screenWidth / 2;
                homeHolder.cardView.getLayoutParams().width = SharedState.screenWidth / 2;
            } else {
                homeHolder.cardView.getLayoutParams().width = SharedState.screenWidth / 2;
                try {
                    // Integer maths. With screenHeight 1600 and screenWidth 1080: width 540,
                    // height 1600 * 540 / 1080 = 800. A screenWidth of 0 throws
                    // ArithmeticException, and the catch then uses half of screenHeight.
                    homeHolder.cardView.getLayoutParams().height = (int) (SharedState.screenHeight * (SharedState.screenWidth / 2)) / SharedState.screenWidth;
                } catch (Exception unused) {
                    homeHolder.cardView.getLayoutParams().height = (int) (SharedState.screenHeight / 2.0f);
                }
            }
            // Glide ties the load to the activity and replaces any earlier request on this
            // recycled image view.
            Glide.with(this.activity).load(data.thumb).into(homeHolder.thumbView);
            homeHolder.thumbView.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, replacing the one left by the item this holder
            // showed before.
            homeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener passed in is the fragment's ThemeFragmentCallback.
                    ThemeFragmentCallback handler = (ThemeFragmentCallback) ThemeAdapter.this.listener;
                    ThemeFragment fragment = handler.fragment;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // ignore repeated taps within 800 ms
                    if (elapsedRealtime - fragment.lastClickTime >= 800L) {
                        // The stamp lives on the fragment, so a tap on any of its cards starts the
                        // window for all of them.
                        fragment.lastClickTime = SystemClock.elapsedRealtime();
                        // indexOf returns -1 when the theme name is not in themeNames, and that -1
                        // is passed on as the position.
                        int position = fragment.themeNames.indexOf(data.theme);
                        // Goes on only when neither storage permission is denied. Otherwise
                        // permission is requested and the position is handed to CategoryOpenTask.
                        if (ContextCompat.checkSelfPermission(fragment.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED
                                && ContextCompat.checkSelfPermission(fragment.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED) {
                            // An interstitial is shown only when ads are enabled, an interstitial
                            // ID is set and the ad is loaded. Every other granted path opens
                            // MainActivity at once with the same two extras.
                            if (AppConfig.isAdEnabled(fragment.activity)) {
                                if (!AppConfig.interstitialId.equals("")) {
                                    if (AppConfig.interstitialAd.isLoaded()) {
                                        // Whatever follows the ad is left to OpenCategoryListener,
                                        // which is given the callback and the position.
                                        AdManager.getInstance().showInterstitial(fragment.activity, AppConfig.interstitialAd, new OpenCategoryListener(handler, position));
                                    } else {
                                        // The flag is not cleared here, so once one load has been
                                        // requested, later taps only open the screen.
                                        if (!AppConfig.adRequested) {
                                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(fragment.activity, AppConfig.interstitialId);
                                            AppConfig.adRequested = true;
                                        }
                                        Intent intent = new Intent(fragment.activity, MainActivity.class);
                                        // MainActivity gets the whole theme array plus the tapped
                                        // index, not the single theme.
                                        intent.putExtra("CAT_ARRAY", fragment.themes);
                                        intent.putExtra("CAT_ARRAY_POS", position);
                                        fragment.startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(fragment.activity, MainActivity.class);
                                    intent.putExtra("CAT_ARRAY", fragment.themes);
                                    intent.putExtra("CAT_ARRAY_POS", position);
                                    fragment.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(fragment.activity, MainActivity.class);
                                intent.putExtra("CAT_ARRAY", fragment.themes);
                                intent.putExtra("CAT_ARRAY_POS", position);
                                fragment.startActivity(intent);
                            }
                        } else {
                            // Both storage permissions are requested together, even when only one
                            // of them was denied.
                            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"};
                            Permissions.Options options = new Permissions.Options();
                            options.setRationaleDialogTitle("Info");
                            options.setSettingsDialogTitle("Warning");
                            // CategoryOpenTask receives the fragment and the position to act on
                            // once the request resolves.
                            Permissions.check(fragment.activity, permissions,
                                    "Please provide location permission so that you can ...", options,
                                    new CategoryOpenTask(fragment, position));
                        }
                    }
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Types 3 and 4 share the ad layout, and any type other than those falls back to the theme
        // layout.
        if (i != 1) {
            if (i == 3) {
                return new ThemeAdapter.AdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.google_native_banner_main_list, viewGroup, false));
            }
            if (i != 4) {
                return new ThemeAdapter.ThemeHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_layout, viewGroup, false));
            }
            return new ThemeAdapter.AdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.google_native_banner_main_list, viewGroup, false));
        }
        return new ThemeAdapter.ThemeHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_layout, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the ID, so an item's ID changes whenever items are inserted or
        // removed before it.
        return (long) i;
    }

    /**
     * Has no methods. The click code casts it to ThemeFragmentCallback to reach the fragment.
     */
    public interface ThemeClickListener {
    }

    /**
     * Caches the thumbnail image view and its card from item_main_layout, found once for each
     * holder.
     */
    public final class ThemeHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public CardView cardView;

        public ThemeHolder(View view) {
            super(view);
            thumbView = (ImageView) view.findViewById(R.id.thumb);
            cardView = (CardView) view.findViewById(R.id.thumb1);
        }
    }

    /**
     * Serves both ad rows and placeholder rows from the same layout, and onBindViewHolder picks
     * which card is visible.
     */
    public final class AdHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;
        public CardView appCard;
        public CardView adsCard;

        public AdHolder(View view) {
            super(view);
            adView = (NativeAdView) view.findViewById(R.id.ad_view);
            appCard = (CardView) view.findViewById(R.id.card_app);
            adsCard = (CardView) view.findViewById(R.id.card_ads);
        }
    }
}
