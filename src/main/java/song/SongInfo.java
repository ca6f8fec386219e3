package song;

/**
 * One audio file from the media store, as the song lists show and return it.
 */
public class SongInfo {
    /** The file name (_display_name). */
    public String name;
    public String title;
    public String artist;
    public String album;
    /** The file path (_data). */
    public String path;
    /** The length as shown, "mm:ss". */
    public String duration;
}
