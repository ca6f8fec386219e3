package video;

import com.google.android.material.tabs.TabLayout;

/** Told which tab of the editor was chosen. */
public interface TabChosenCallback {
    void onTabChosen(TabLayout.Tab tab);
}
