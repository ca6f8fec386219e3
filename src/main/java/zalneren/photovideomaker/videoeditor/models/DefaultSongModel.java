package zalneren.photovideomaker.videoeditor.models;

import java.io.Serializable;

/**
 * One bundled song: its label, its length as shown ("2:46") and the file it was copied to.
 * Serializable, as it travels in the "MODEL" extra to and from MusicActivity.
 */
public class DefaultSongModel implements Serializable {
    private final String songName;
    private final String legnth;
    private final String path;

    public DefaultSongModel(String songName, String legnth, String path) {
        this.songName = songName;
        this.legnth = legnth;
        this.path = path;
    }

    public String getSongName() {
        return songName;
    }

    public String getLegnth() {
        return legnth;
    }

    public String getPath() {
        return path;
    }
}
