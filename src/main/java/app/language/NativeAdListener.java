package app.language;

import com.google.android.gms.ads.AdListener;

/** Ad events of the language list's native ad request; none changes the screen. */
public final class NativeAdListener extends AdListener {
}
