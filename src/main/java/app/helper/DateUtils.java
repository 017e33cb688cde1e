/*
 * Converts between ms and date text with a new SimpleDateFormat per call, counts calendar days by
 * moving both dates to local midnight, and uses a regex to pull a yyyy-MM-dd date out of looser
 * server text.
 */
package app.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date text and day counts, in the default time zone.
 */
public class DateUtils {

    private static final Pattern DATE = Pattern.compile("(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})");

    /**
     * A new formatter for every call, because SimpleDateFormat keeps mutable parse state and one
     * instance must not be shared between threads.
     */
    private static SimpleDateFormat format(boolean withTime) {
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * "yyyy-MM-dd" (or "yyyy-MM-dd HH:mm" with time) to ms; 0 when the text does not parse.
     */
    public static long parseToMillisWithTime(String date, boolean withTime) {
        try {
            return format(withTime).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatMillisWithTime(long millis, boolean withTime) {
        return format(withTime).format(new Date(millis));
    }

    /**
     * Calendar days from start to end (time of day ignored); negative when end is earlier.
     */
    public static int daysBetween(Date start, Date end) {
        // Dividing by a day's ms and rounding absorbs 23- and 25-hour days at daylight-saving
        // changes; for example, Mar 1 23:00 to Mar 3 01:00 counts as 2.
        return (int) Math.round((startOfDay(end) - startOfDay(start)) / (24 * 60 * 60 * 1000d));
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The date part of a server date ("2024/5/1 10:00:00", "2024-05-01T…") as yyyy-MM-dd; text
     * without a date is returned as it is, null as "".
     */
    public static String normalizeDate(String date) {
        if (date == null) {
            return "";
        }
        Matcher m = DATE.matcher(date);
        if (!m.find()) {
            return date;
        }
        // Month and day are zero-padded: "2024/5/1 10:00" gives "2024-05-01". The year group is
        // copied as its four digits.
        return String.format(Locale.US, "%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    }
}
