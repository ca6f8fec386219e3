package app.language;

/** One row of the language list: code, display name and flag drawable. */
public class LanguageItem {
    public String code;
    public String name;
    public int flagRes;

    public LanguageItem(String code, String name, int flagRes) {
        this.code = code;
        this.name = name;
        this.flagRes = flagRes;
    }
}
