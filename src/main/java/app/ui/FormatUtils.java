/*
 * Holds shared text helpers: an email pattern, date formatters, an HTML parser that works across
 * API levels, and a locale parser. The date methods all reuse one SimpleDateFormat and one
 * StringBuilder, so each first sets its own pattern and clears the builder, and its output does
 * not depend on what the previous call left behind.
 */
package app.ui;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import reporting.ErrorReporter;

public final class FormatUtils {
  public static final Pattern EMAIL_PATTERN = Pattern
      .compile(
          "[a-zA-Z0-9\\+\\._%\\-\\+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
  public static final BigDecimal TEN_MILLION = new BigDecimal(10000000);
  public static final BigDecimal HUNDRED = new BigDecimal(100);
  /**
   * Despite its name, this formatter's pattern is switched by every date method before it formats.
   */
  public static SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy", Locale.UK);
  public static StringBuilder SHARED_BUILDER = new StringBuilder(7);

  public static String formatDate(Date date) {
    return formatDayMonth(date);
  }

  public static String formatDayMonth(Date date) {
    YEAR_FORMAT.applyPattern("d MMM");
    SHARED_BUILDER.delete(0, SHARED_BUILDER.length());
    // The result is the day number and short month name in UK form, uppercased.
    return SHARED_BUILDER.append(YEAR_FORMAT.format(date)).toString().toUpperCase(Locale.UK);
  }

  public static String formatYearRange(Date startDate, Date endDate,
      boolean shouldUseShortDate) {
    YEAR_FORMAT.applyPattern("yyyy");
    SHARED_BUILDER.delete(0, SHARED_BUILDER.length());
    // The start year is always four digits.
    SHARED_BUILDER.append(YEAR_FORMAT.format(startDate)).append("-");
    if (shouldUseShortDate) {
      // With the short flag, only the end year drops to two digits, giving the four-digit start
      // year, a hyphen and the last two digits of the end year.
      YEAR_FORMAT.applyPattern("yy");
    }
    SHARED_BUILDER.append(YEAR_FORMAT.format(endDate));
    return SHARED_BUILDER.toString();
  }

  public static boolean isNullOrEmpty(CharSequence value) {
    return value == null || value.length() == 0;
  }

  public static Spanned fromHtml(String source, int flags) {
    // From API 24 the flags are passed on, and below it they are ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return Html.fromHtml(source, flags);
    } else {
      return Html.fromHtml(source);
    }
  }
  public static String formatFullDate(Date date) {
    YEAR_FORMAT.applyPattern("E, d MMM yyyy");
    SHARED_BUILDER.delete(0, SHARED_BUILDER.length());
    return SHARED_BUILDER.append(YEAR_FORMAT.format(date)).toString();
  }

  public static Locale parseLocale(String stateLocale) {
    // An underscore is checked before a hyphen, so "en_GB" and "en-GB" both give language en and
    // country GB, and a third part becomes the variant.
    if (stateLocale.contains("_")) {
      String[] languageCountry = stateLocale.split("_");
      return languageCountry.length > 2 ? new Locale(languageCountry[0], languageCountry[1],
          languageCountry[2]) : new Locale(languageCountry[0], languageCountry[1]);
    } else if (stateLocale.contains("-")) {
      String[] languageCountry = stateLocale.split("-");
      return languageCountry.length > 2 ? new Locale(languageCountry[0], languageCountry[1],
          languageCountry[2]) : new Locale(languageCountry[0], languageCountry[1]);
    } else {
      // A string with neither separator is reported and the device's default locale is returned in
      // its place.
      ErrorReporter.logException(new IllegalStateException("Tried to build locale " + stateLocale + "!"));
      return Locale.getDefault();
    }
  }
}
