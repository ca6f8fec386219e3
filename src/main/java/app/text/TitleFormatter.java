package app.text;

/**
 * Title casing for category tab labels: the first letter of each word upper case.
 */
public final class TitleFormatter {
    public static final TitleFormatter instance = new TitleFormatter();

    public String format(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            sb.append(start ? Character.toUpperCase(c) : c);
            start = Character.isWhitespace(c);
        }
        return sb.toString();
    }
}
