package app.encoding;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a category name for the content server's "category" parameter (Base64 of its UTF-8
 * bytes, which the server decodes).
 */
public final class Encoder {
    public static final Encoder INSTANCE = new Encoder();

    public String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
