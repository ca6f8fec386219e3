package app.language;

import com.google.android.gms.ads.nativead.NativeAd;

import zalneren.photovideomaker.videoeditor.Select_Language.LanguageSelectActivity;

/** Keeps a loaded native ad, puts it in the list's ad placeholders and refreshes the list. */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final LanguageSelectActivity activity;

    public NativeAdLoadedListener(LanguageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAds.add(nativeAd);
        for (int i = 0; i < activity.languages.size(); i++) {
            if (activity.languages.get(i) instanceof Integer) {
                activity.languages.set(i, nativeAd);
            }
        }
        activity.languageAdapter.notifyDataSetChanged();
    }
}
