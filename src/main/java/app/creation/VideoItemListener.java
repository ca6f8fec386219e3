/*
 * Links the video adapter back to its fragment; DismissClickListener reads and writes that
 * fragment's lastClickTime.
 */
package app.creation;

import app.adapters.VideoAdapter;

public final class VideoItemListener implements VideoAdapter.VideoActionListener {
    public final VideoListFragment owner;

    public VideoItemListener(VideoListFragment videoListFragment) {
        this.owner = videoListFragment;
    }
}
