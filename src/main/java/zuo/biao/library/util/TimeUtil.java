package zuo.biao.library.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers. Dates travel as text in {@link #DEFAULT_FORMAT}; server times are UTC.
 */
public final class TimeUtil {

	public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";

	private TimeUtil() {
	}

	public static String formatDate(Date date) {
		return formatDate(date, DEFAULT_FORMAT);
	}

	/**
	 * @return the date as text in the given pattern, or "" for a null date
	 */
	public static String formatDate(Date date, String format) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(format, Locale.getDefault()).format(date);
	}

	/**
	 * Re-writes a {@link #DEFAULT_FORMAT} date text in the given pattern; unparsable text comes back as it is.
	 */
	public static String formatDate(String date, String format) {
		Date d = parseDate(date);
		return d == null ? date : formatDate(d, format);
	}

	/**
	 * The device clock takes the time in GMT, as {@link #DEFAULT_FORMAT}.
	 */
	public static String formatGMTDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT, Locale.US);
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		return sdf.format(date);
	}

	public static Date parseDate(String date) {
		return parseDate(date, DEFAULT_FORMAT);
	}

	/**
	 * @return the parsed date, or null for null or unparsable text
	 */
	public static Date parseDate(String date, String format) {
		if (date == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
		} catch (ParseException e) {
			// a date-only text still gives its day
			if (!DEFAULT_DATE_FORMAT.equals(format) && date.length() == DEFAULT_DATE_FORMAT.length()) {
				return parseDate(date, DEFAULT_DATE_FORMAT);
			}
			return null;
		}
	}

	/**
	 * @param utcTime a UTC time as {@link #DEFAULT_FORMAT} text
	 * @return that moment, or null when the text cannot be read
	 */
	public static Date getLocalTimeFromUTC(String utcTime) {
		if (utcTime == null) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT, Locale.US);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			return sdf.parse(utcTime);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * @param utcDate a date whose fields hold UTC wall-clock time
	 * @return the local time as text in the given pattern
	 */
	public static String getLocalTimeStrFromUTC(Date utcDate, String format) {
		if (utcDate == null) {
			return "";
		}
		return formatDate(getLocalTimeFromUTC(formatDate(utcDate)), format);
	}

	/**
	 * @return the date pattern the user chose in the system settings, e.g. "MM/dd/yyyy"
	 */
	public static String getSystemDefaultDateFormat(Context context) {
		try {
			DateFormat format = android.text.format.DateFormat.getDateFormat(context);
			if (format instanceof SimpleDateFormat) {
				String pattern = ((SimpleDateFormat) format).toPattern();
				// the 2-digit year of the short style is widened
				if (!pattern.contains("yyyy")) {
					pattern = pattern.replace("yy", "yyyy");
				}
				return pattern;
			}
		} catch (RuntimeException ignored) {
		}
		return DEFAULT_DATE_FORMAT;
	}

	/**
	 * @return the id of the device time zone, e.g. "Europe/Berlin"
	 */
	public static String getCurrentTimeZone() {
		return TimeZone.getDefault().getID();
	}

	/**
	 * @return {year, month (1-12), day of month}
	 */
	public static int[] getDateDetail(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
	}

	public static Date getDateAfter(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	public static Date getDateAfterMonth(Date date, int months) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.MONTH, months);
		return c.getTime();
	}

	/**
	 * @return the number of calendar days from date1 to date2 (negative when date2 is earlier)
	 */
	public static int differentDays(Date date1, Date date2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(date1);
		Calendar c2 = Calendar.getInstance();
		c2.setTime(date2);
		long d1 = toUtcDay(c1);
		long d2 = toUtcDay(c2);
		return (int) (d2 - d1);
	}

	private static long toUtcDay(Calendar c) {
		Calendar u = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		u.clear();
		u.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		return u.getTimeInMillis() / (24L * 60 * 60 * 1000);
	}

	/**
	 * @return the whole months from start to end, at least 1 when end is later in a later month
	 */
	public static int getDifferMonth(Date start, Date end) {
		Calendar s = Calendar.getInstance();
		s.setTime(start);
		Calendar e = Calendar.getInstance();
		e.setTime(end);
		int months = (e.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12 + e.get(Calendar.MONTH) - s.get(Calendar.MONTH);
		return Math.max(months, 0);
	}

	/**
	 * @return true when date1 is later than date2 (both {@link #DEFAULT_FORMAT} text)
	 */
	public static boolean compareDate(String date1, String date2) {
		Date d1 = parseDate(date1);
		Date d2 = parseDate(date2);
		if (d1 == null || d2 == null) {
			return false;
		}
		return d1.after(d2);
	}

	/**
	 * @return the number with at least two digits, e.g. 5 gives "05"
	 */
	public static String formatHMS(int value) {
		return String.format(Locale.US, "%02d", value);
	}

	/**
	 * @param minutes minutes after midnight
	 * @return "HH:mm", e.g. 480 gives "08:00"
	 */
	public static String formatHourMinute(int minutes) {
		return formatHMS(minutes / 60) + ":" + formatHMS(minutes % 60);
	}

	public static String formatHourMinute(Integer minutes) {
		return formatHourMinute(minutes == null ? 0 : minutes.intValue());
	}

	/**
	 * @param seconds seconds after midnight
	 * @return "HH:mm:ss", e.g. 5415 gives "01:30:15"
	 */
	public static String formatHourMinuteSecond(int seconds) {
		return formatHMS(seconds / 3600) + ":" + formatHMS(seconds % 3600 / 60) + ":" + formatHMS(seconds % 60);
	}

	/**
	 * @param minutes a span in minutes
	 * @return the span with only its non-zero parts, e.g. 90 gives "1h 30min", 30 gives "30min"
	 */
	public static String getSmartHourMinute(int minutes) {
		int h = minutes / 60;
		int m = minutes % 60;
		if (h > 0 && m > 0) {
			return h + "h " + m + "min";
		}
		return h > 0 ? h + "h" : m + "min";
	}

	public static String getSmartHourMinute(Integer minutes) {
		return getSmartHourMinute(minutes == null ? 0 : minutes.intValue());
	}

	/**
	 * @param seconds a span in seconds
	 * @return the span with only its non-zero parts, e.g. 3630 gives "1h 30s"
	 */
	public static String getSmartHourMinuteSecond(int seconds) {
		int h = seconds / 3600;
		int m = seconds % 3600 / 60;
		int s = seconds % 60;
		StringBuilder sb = new StringBuilder();
		if (h > 0) {
			sb.append(h).append("h");
		}
		if (m > 0) {
			sb.append(sb.length() > 0 ? " " : "").append(m).append("min");
		}
		if (s > 0 || sb.length() <= 0) {
			sb.append(sb.length() > 0 ? " " : "").append(s).append("s");
		}
		return sb.toString();
	}
}
