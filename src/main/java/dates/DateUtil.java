package dates;

import android.text.format.DateUtils;

/**
 * Day tests for the date headers of the image pickers, in the device's time zone.
 */
public final class DateUtil {
    public static boolean isToday(long ms) {
        return DateUtils.isToday(ms);
    }

    public static boolean isYesterday(long ms) {
        return DateUtils.isToday(ms + DateUtils.DAY_IN_MILLIS);
    }
}
