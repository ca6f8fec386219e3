package adconfig;

/** The ad-config API key. The app ships no key, so the caller's fallback is sent. */
public final class KeyProvider {
    private KeyProvider() {
    }

    public static String getKey() {
        throw new IllegalStateException("No API key in this build");
    }
}
