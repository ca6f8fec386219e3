package app.language;

/** Told the list position of the language row the user taps. */
public interface LanguageClickListener {
    void onLanguageClick(int position);
}
