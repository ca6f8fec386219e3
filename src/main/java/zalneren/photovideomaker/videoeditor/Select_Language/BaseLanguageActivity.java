package zalneren.photovideomaker.videoeditor.Select_Language;

import android.os.Bundle;

import f.h_2;

import app.config.AppConfig;
import app.language.LanguagePreferences;
import app.language.LocaleHelper;

public class BaseLanguageActivity extends h_2 {
    public LanguagePreferences languageHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty stored language falls back to English, so a locale is always applied before
        // subclasses inflate their layouts.
        languageHelper = new LanguagePreferences(this);
        String lang = languageHelper.getLanguage(AppConfig.LANGUAGE_KEY);
        if (lang.equalsIgnoreCase("")){
            lang = "en";
        }
        LocaleHelper.setLocale(lang,this);

    }

}
