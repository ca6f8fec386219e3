/*
 * Base activity that applies the stored language as the locale in onCreate, so a subclass calling
 * super.onCreate runs in that language.
 */
package zalneren.photovideomaker.videoeditor.Select_Language;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;
import app.language.LanguagePreferences;
import app.language.LocaleHelper;

public class BaseLanguageActivity extends AppCompatActivity {
    public LanguagePreferences languageHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageHelper = new LanguagePreferences(this);
        String lang = languageHelper.getLanguage(AppConfig.LANGUAGE_KEY);
        // An empty stored code falls back to English.
        if (lang.equalsIgnoreCase("")){
            lang = "en";
        }
        LocaleHelper.setLocale(lang,this);

    }

}
