/*
 * Converts between locale-formatted currency strings and plain numbers for one currency code,
 * reporting parse failures instead of throwing them.
 */
package app.ui;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;

import reporting.ErrorReporter;

public class CurrencyFormatter {
	public Locale locale;
	public String currency;

	public CurrencyFormatter(Locale locale, String currency) {
		this.locale = locale;
		this.currency = currency;
	}

	public String parseAmount(String amount) {
		NumberFormat format = DecimalFormat.getCurrencyInstance(locale);
		// Currency.getInstance expects an upper-case ISO 4217 code and throws for unknown codes.
		format.setCurrency(Currency.getInstance(currency.toUpperCase()));

		String result = "0";
		try {
			// Returns the parsed Number's text; if parsing fails the method returns "0".
			result = format.parse(amount).toString();
		}
		catch (ParseException e) {
			ErrorReporter.report(e);
		}

		return result;
	}

	public String formatAmountRounded(String amount, boolean forPdf) {
		// Input is read as a UK plain number without grouping, so a dot decimal point is expected.
		NumberFormat format = NumberFormat.getInstance(Locale.UK);
		format.setGroupingUsed(false);

		NumberFormat currencyInstance = DecimalFormat.getCurrencyInstance(locale);
		currencyInstance.setCurrency(Currency.getInstance(currency.toUpperCase())); // setting the currency on the currency instance
		String currencyAmount = null;
		try {
			int minimumFractionDigits = currencyInstance.getMinimumFractionDigits();
			int maximumFractionDigits = currencyInstance.getMaximumFractionDigits();
			if (forPdf) {
				// Zero fraction digits round to whole currency units, so 12.60 prints as 13.
				currencyInstance.setMaximumFractionDigits(0);
			}
			currencyAmount = currencyInstance.format(format.parse(amount));
			currencyInstance.setMinimumFractionDigits(minimumFractionDigits); // reverting back the previous values
			currencyInstance.setMaximumFractionDigits(maximumFractionDigits); // same here
		}
		catch (ParseException e) {
			ErrorReporter.report(e);
		}

		// Stays null when the amount can't be parsed.
		return currencyAmount;
	}

	public String formatAmount(String amount) {
		return formatAmountRounded(amount, false);
	}
}
