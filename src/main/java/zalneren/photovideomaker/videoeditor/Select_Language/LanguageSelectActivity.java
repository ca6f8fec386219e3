/*
 * Lets the user pick the app language from a list, stores it, and opens Start_Activity. onCreate
 * fills the shared AppConfig.languageItems with nine defaults when it is empty, copies them into
 * languages, and builds an adapter whose clicks set selectedIndex and raise
 * AppConfig.languageChangePending. The save button, and back while a change is pending, both store
 * the selected code, mark a language as chosen and apply the locale before opening Start_Activity.
 * Unless ads are removed, it loads a banner and can splice native ad slots into languages, so that
 * list mixes LanguageItem rows with other objects.
 */
package zalneren.photovideomaker.videoeditor.Select_Language;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import config.AppConfig;
import app.language.LanguageAdapter;
import app.language.LanguageClickListener;
import app.language.LanguageItem;
import app.language.LanguagePreferences;
import app.language.LocaleHelper;
import app.language.NativeAdListener;
import app.language.NativeAdLoadedListener;

import java.util.ArrayList;
import java.util.Random;

import zalneren.photovideomaker.videoeditor.NewAds.admob.AppOpenManager;
import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.Start_Activity;

public class LanguageSelectActivity extends BaseLanguageActivity {
    public LanguagePreferences languagePrefs;
    public ImageView backButton;
    public TextView saveButton;
    public RecyclerView languageList;
    public LanguageAdapter languageAdapter;
    public int selectedIndex = 0;
    /**
     * Holds LanguageItem rows and, when a native ad ID is set, Integer 0 placeholders or native ad
     * objects in the ad slots.
     */
    public ArrayList<Object> languages = new ArrayList<>();
  
    public String currentLanguage = "";
    public FrameLayout bottomAdContainer;
    public ArrayList<Object> nativeAds;
    
    @Override
    public final void onBackPressed() {
        // The flag is static in AppConfig and is set here only by a list click, so back saves only
        // after the user tapped a row.
        if (AppConfig.languageChangePending) {
            AppConfig.languageChangePending = false;
            // The cast expects selectedIndex to point at a LanguageItem, not at an ad slot.
            languagePrefs.saveLanguage(AppConfig.LANGUAGE_KEY, ((LanguageItem) languages.get(selectedIndex)).code);
            currentLanguage = languagePrefs.getLanguage(AppConfig.LANGUAGE_KEY);
            languagePrefs.markLanguageSelected(AppConfig.LANGUAGE_SELECTED_KEY);
            LocaleHelper.setLocale(currentLanguage, this);
            // This screen is finished before Start_Activity opens, so it does not stay on the back
            // stack.
            finish();
            startActivity(new Intent(this, Start_Activity.class));
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);
        // App-open ads are off while choosing; in this class only the save button turns them back
        // on.
        AppOpenManager.getInstance().enabled = false;
        languagePrefs = new LanguagePreferences(this);
        backButton = findViewById(R.id.iv_back);
        saveButton = findViewById(R.id.save);
        languageList = findViewById(R.id.rv_langauge);
        // languageItems is shared static state, so the defaults are added only when it is empty,
        // and later creates reuse the list without adding duplicates.
        if (AppConfig.languageItems == null) {
            AppConfig.languageItems = new ArrayList<>();
        }
        if (AppConfig.languageItems.isEmpty()) {
            AppConfig.languageItems.add(new LanguageItem("en", "English", R.drawable.ic_flag_english));
            AppConfig.languageItems.add(new LanguageItem("hi", "Hindi", R.drawable.ic_flag_hindi));
            AppConfig.languageItems.add(new LanguageItem("es", "Spanish", R.drawable.ic_flag_spanish));
            AppConfig.languageItems.add(new LanguageItem("fr", "French", R.drawable.ic_french));
            AppConfig.languageItems.add(new LanguageItem("zh", "Chinese", R.drawable.ic_flag_chinese));
            AppConfig.languageItems.add(new LanguageItem("ru", "Russian", R.drawable.ic_flag_russian));
            AppConfig.languageItems.add(new LanguageItem("pt", "Portuguese", R.drawable.ic_flag_portuguese));
            AppConfig.languageItems.add(new LanguageItem("in", "Indonesian", R.drawable.ic_indonesian));
            AppConfig.languageItems.add(new LanguageItem("de", "German", R.drawable.ic_german));
        }
        // Because of this copy, the ad placeholders inserted below change only this activity's
        // list, not the shared one.
        languages.addAll(AppConfig.languageItems);
        currentLanguage = languagePrefs.getLanguage(AppConfig.LANGUAGE_KEY);
        backButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                onBackPressed();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // These are the same steps as back with a pending change, except that app-open ads
                // are re-enabled and this screen is not finished.
                languagePrefs.saveLanguage(AppConfig.LANGUAGE_KEY, ((LanguageItem) languages.get(selectedIndex)).code);
                currentLanguage = languagePrefs.getLanguage(AppConfig.LANGUAGE_KEY);
                languagePrefs.markLanguageSelected(AppConfig.LANGUAGE_SELECTED_KEY);
                LocaleHelper.setLocale(currentLanguage, LanguageSelectActivity.this);
                AppOpenManager.getInstance().enabled = true;
                startActivity(new Intent(LanguageSelectActivity.this, Start_Activity.class));
            }
        });
        // The adapter starts at index 0; the real selection is set at the end, once ad slots have
        // shifted positions.
        languageAdapter = new LanguageAdapter(this, languages, selectedIndex, new LanguageClickListener() {
            public final void onLanguageClick(int position) {
                // A click only records the row and flags a pending change; nothing is stored until
                // save or back.
                selectedIndex = position;
                AppConfig.languageChangePending = true;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        languageList.setLayoutManager(linearLayoutManager);
        languageList.setAdapter(languageAdapter);
        bottomAdContainer = findViewById(R.id.relative_bottom1);
        if (!AppConfig.adsRemoved ) {


            // The banner needs both a network and a non-empty banner ID; otherwise the bottom
            // container is hidden.
            if (AppConfig.isNetworkConnected(this)) {
                if (!AppConfig.bannerAdId.equals("")) {
                    BannerAdView bannerAdView = findViewById(R.id.bannerView);
                    bannerAdView.loadAd(this,AppConfig.bannerAdId,new EmptyLanguageAdListener());

                } else {
                    bottomAdContainer.setVisibility(View.GONE);
                    
                }

            } else {
                bottomAdContainer.setVisibility(View.GONE);
            }
            if (!AppConfig.nativeAdId.equals("")) {
                if (nativeAds == null) {
                    nativeAds = new ArrayList<>();
                }
                // Both counters start at 10, so the first ad slot lands at index 2 and later ones
                // every 11 entries after it.
                int adCounter = 10;
                int placeholderCounter = 10;
                // Insert placeholder entries that later take the native ads
                for (int i = 0; i < languages.size(); i++) {
                    // Nine languages give one placeholder: the check hits 12 at i = 2, a 0 is
                    // inserted there, and the list ends with ten entries, before the next slot at
                    // 13 is reached.
                    if (placeholderCounter == 12) {
                        languages.add(i, 0);
                        placeholderCounter = 1;
                    }
                    placeholderCounter++;
                }
                if (nativeAds != null && nativeAds.size() > 0) {
                    for (int i = 0; i < languages.size(); i++) {
                        if (adCounter == 12) {
                            // Only a placeholder is swapped, so a slot that holds a language is
                            // skipped while the counter still resets.
                            if (languages.get(i) instanceof Integer) {
                                languages.remove(i);
                                // Each slot gets an ad chosen at random from nativeAds, so one ad
                                // can fill several slots.
                                int randomIndex = new Random().nextInt(nativeAds.size());
                                languages.add(i, nativeAds.get(randomIndex));
                            }
                            adCounter = 1;
                        }
                        adCounter++;
                    }
                    languageAdapter.notifyDataSetChanged();
                } else {
                    languageAdapter.notifyDataSetChanged();
                    // The list is refreshed with the bare placeholders, then one native ad is
                    // requested, with NativeAdLoadedListener given this activity.
                    new AdLoader.Builder(this, AppConfig.nativeAdId)
                            .forNativeAd(new NativeAdLoadedListener(this))
                            .withAdListener(new NativeAdListener())
                            .withNativeAdOptions(new NativeAdOptions.Builder().build())
                            .build()
                            .loadAds(new AdRequest.Builder().build(),1);
                }
            }
        } else {
            // With ads removed, the bottom container is hidden and no native slots are added.
            bottomAdContainer.setVisibility(View.GONE);
        }
        // The search runs over the final list, so selectedIndex matches adapter positions after
        // placeholders; codes compare case-insensitively, and no match keeps index 0.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i) instanceof LanguageItem) {
                if (currentLanguage.equalsIgnoreCase(((LanguageItem) languages.get(i)).code)) {
                    selectedIndex = i;
                }
            }
        }
        // Pushed straight into the adapter because the adapter was built with the old index.
        languageAdapter.selectedPosition = selectedIndex;
        languageAdapter.notifyDataSetChanged();
    }
}
