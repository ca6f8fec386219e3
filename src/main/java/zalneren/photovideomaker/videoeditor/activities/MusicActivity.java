/*
 * Music picker with two tabs, built-in songs and songs on the device, shown through a ViewPager2
 * with TabLayoutMediator and a bottom banner. The device-songs fragment is kept in a field so
 * finish and onDestroy can stop its MediaPlayer as the screen goes away. A successful result for
 * request 234 is passed straight back to this activity's caller.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import config.AppConfig;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.editor.MusicBackClickListener;
import app.editor.MusicPageChangeListener;
import app.editor.MusicTabConfigurator;

import app.adapters.FragmentTabAdapter;

import java.util.ArrayList;

import ui.fragments.DefaultMusicFragment;
import ui.fragments.DeviceSongsFragment;

import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;
import zalneren.photovideomaker.videoeditor.models.DefaultSongModel;

public class MusicActivity extends BaseLanguageActivity {
    public FragmentTabAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ArrayList<DefaultSongModel> songModels;
    /**
     * Created in onCreate; finish and onDestroy read its mediaPlayer, so they rely on onCreate
     * having run.
     */
    public DeviceSongsFragment deviceSongsFragment;
    public FrameLayout bottomAdContainer;

    @Override
    public final void finish() {
        // Stops any playback started from the device list before the picker closes.
        MediaPlayer player = deviceSongsFragment.mediaPlayer;
        if (player != null) {
            player.stop();
        }
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 234 is forwarded: the same Intent becomes this activity's
        // result and the picker closes. Any other result leaves the picker open.
        if (resultCode == RESULT_OK && requestCode == 234) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);

        ImageView backBtnImg = findViewById(R.id.backBtn);
        backBtnImg.setOnClickListener(new MusicBackClickListener(this));
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // If the MODEL extra is absent, songModels is null.
        songModels = (ArrayList<DefaultSongModel>) getIntent().getSerializableExtra("MODEL");
        deviceSongsFragment = new DeviceSongsFragment();
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), getLifecycle());

        // Tab order follows add order: default songs at position 0, device songs at position 1.
        pagerAdapter.addFragment(new DefaultMusicFragment(), "Default Songs", R.drawable.ic_outline_image_24);

        pagerAdapter.addFragment(deviceSongsFragment, "Device Songs", R.drawable.ic_outline_image_24);



        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages created while the other one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.registerOnPageChangeCallback(new MusicPageChangeListener(this));
        new TabLayoutMediator(tabLayout, viewPager, new MusicTabConfigurator(this)).attach();

        bottomAdContainer = findViewById(R.id.relative_bottom1);
        // The banner shows only when ads are allowed and a banner id is set; both other cases hide
        // the bottom container.
        if (AppConfig.canShowAds(this)) {
            if (!AppConfig.bannerAdId.equals("")) {
                bottomAdContainer.setVisibility(View.VISIBLE);
                BannerAdView bannerAd = (BannerAdView) findViewById(R.id.bannerView);
                bannerAd.loadAd(this, AppConfig.bannerAdId, new BannerAdCallback());
            } else {
                bottomAdContainer.setVisibility(View.GONE);
            }
        } else
            bottomAdContainer.setVisibility(View.GONE);

    }

    @Override
    public final void onDestroy() {
        // Same stop as in finish, for a destroy that does not pass through finish.
        MediaPlayer player = deviceSongsFragment.mediaPlayer;
        if (player != null) {
            player.stop();
        }
        super.onDestroy();
    }

}
