package conversion;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.TimeZone;

/**
 * ISO 8601 dates as the server writes them ("2024-01-31" or "2024-01-31T10:00:00Z"), through
 * Gson's parser.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * A date without a time is local midnight of that day.
     */
    public static Date parse(String value) throws ParseException {
        if (value == null) {
            throw new ParseException("null date", 0);
        }
        return ISO8601Utils.parse(value, new ParsePosition(0));
    }

    /**
     * Written in the local zone with its offset, so a date picked on the device keeps its day
     * when the server reads the date part.
     */
    public static String format(Date date) {
        return ISO8601Utils.format(date, false, TimeZone.getDefault());
    }
}
