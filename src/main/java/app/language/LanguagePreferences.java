package app.language;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen language and the "language chosen" flag, kept in the preferences file "var_" + package
 * name, the file SplashActivity reads the flag from.
 */
public class LanguagePreferences {
    public Context context;

    public LanguagePreferences(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("var_" + context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when none is stored. */
    public String getLanguage(String key) {
        return prefs().getString(key, "");
    }

    public void saveLanguage(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void markLanguageSelected(String key) {
        prefs().edit().putBoolean(key, true).apply();
    }
}
