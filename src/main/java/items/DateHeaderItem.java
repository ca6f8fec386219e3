package items;

/**
 * A date section header among the picker's images: its title ("Today", "Yesterday" or the date)
 * and the dd-MM-yyyy key of its day.
 */
public class DateHeaderItem {
    public final int viewType;
    public String title;
    public String dateKey;

    public DateHeaderItem(int viewType) {
        this.viewType = viewType;
    }
}
