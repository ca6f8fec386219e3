package zalneren.photovideomaker.videoeditor.models;

import java.io.Serializable;

/**
 * One template of the catalogue as the server lists it; passed to MainActivity in "CAT_ARRAY".
 */
public class DataListModel implements Serializable {
    public String zip;
    public String thumb;
    public String video;
    public String height;
    public String width;
    public String views;
    public String likes;
    public String no_of_pics;
    public String theme;
}
