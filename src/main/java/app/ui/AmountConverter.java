package app.ui;

import java.math.BigDecimal;

public class AmountConverter {
	public CurrencyFormatter formatter;

	public AmountConverter(CurrencyFormatter formatter) {
		this.formatter = formatter;
	}

	/**
	 * Keeps only the digits typed and scales them by HUNDRED to two decimals, rounding half
	 * up.
	 */
	public String convert(String previousAmount, String currentAmount) {
		if (previousAmount.equals(currentAmount)) {
			return formatter.parseAmount(previousAmount);
		}

		// We want to excluding all non-digits characters
		String input = currentAmount.replaceAll("\\D+", "");

		if (!FormatUtils.isNullOrEmpty(input)) {
			BigDecimal nonFormattedCurrentAmount = new BigDecimal(input);
			BigDecimal formattedCurrentAmount = nonFormattedCurrentAmount.divide(FormatUtils.HUNDRED, 2, BigDecimal.ROUND_HALF_UP);
			// Amounts not below TEN_MILLION are rejected and the previous amount is kept.
			if (FormatUtils.TEN_MILLION.compareTo(formattedCurrentAmount) > 0) {
				return formattedCurrentAmount.toString();
			}
			else {
				return formatter.parseAmount(previousAmount);
			}
		}
		else {
			// No digits left yields zero.
			return formatter.parseAmount("0");
		}
	}
}
