package model;

/** One app of the cross-promotion list (from the store response). */
public class AppItem {
    public String packageName;
    public String iconUrl;
    public String title;
    public String description;
    public String url;
}
