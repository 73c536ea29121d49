package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in server (see StandInServer): the tax periods and their totals, computed from the entries
 * the user stored (receipts are expenses, invoices are income). A period is a tax year that starts
 * on the user's tax_period_start_date ("MM-dd", 6 April by default); its key is "<start year>-<end
 * year>". The estimate applies the UK rates of 2024-25 (personal allowance with its taper, income
 * tax bands, Class 4 National Insurance) to the profit so far; it stands for the server's estimate,
 * not for tax advice. Keys follow RPeriod, RExpenseCategory, RTaxSummary and RHomeSummary.
 */
final class Periods {

    static final String DEFAULT_TAX_YEAR_START = "04-06";

    private static final Pattern KEY = Pattern.compile("(\\d{4})-(\\d{4})");
    private static final Pattern DAY = Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2})");
    private static final Pattern UK_DAY = Pattern.compile("^(\\d{2})/(\\d{2})/(\\d{4})");
    private static final Pattern MONTH_DAY = Pattern.compile("^(\\d{2})-(\\d{2})$");

    private final int startMonth;
    private final int startDay;
    private final LocalDate today;

    Periods(String taxYearStart, LocalDate today) {
        Matcher m = MONTH_DAY.matcher(taxYearStart == null ? "" : taxYearStart);
        if (!m.matches()) m = MONTH_DAY.matcher(DEFAULT_TAX_YEAR_START);
        m.matches();
        this.startMonth = Integer.parseInt(m.group(1));
        this.startDay = Integer.parseInt(m.group(2));
        this.today = today;
    }

    /** The key of the tax year that holds this day. */
    String keyOf(LocalDate day) {
        LocalDate start = LocalDate.of(day.getYear(), startMonth, startDay);
        int first = day.isBefore(start) ? day.getYear() - 1 : day.getYear();
        return first + "-" + (first + 1);
    }

    /** The period key of an entry's "date", or null when it has none (it then counts in no period). */
    String keyOf(JsonObject fields) {
        LocalDate day = dayOf(fields.get("date"));
        return day == null ? null : keyOf(day);
    }

    static boolean isKey(String key) {
        return key != null && KEY.matcher(key).matches();
    }

    LocalDate startOf(String key) {
        Matcher m = KEY.matcher(key);
        if (!m.matches()) throw new IllegalArgumentException("Not a period key: " + key);
        return LocalDate.of(Integer.parseInt(m.group(1)), startMonth, startDay);
    }

    LocalDate endOf(String key) {
        return startOf(key).plusYears(1).minusDays(1);
    }

    /** The self assessment of a tax year is due on 31 January after it ends. */
    LocalDate dueOf(String key) {
        return LocalDate.of(endOf(key).getYear() + 1, 1, 31);
    }

    String currentKey() {
        return keyOf(today);
    }

    String previousKey() {
        return keyOf(startOf(currentKey()).minusDays(1));
    }

    /** Reads a date the app sent: ISO 8601 (a day or a date-time; the day part is used), dd/MM/yyyy or epoch milliseconds. */
    static LocalDate dayOf(JsonElement value) {
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) return null;
        String text = value.getAsString().trim();
        Matcher m = DAY.matcher(text);
        if (m.find()) {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        }
        m = UK_DAY.matcher(text);
        if (m.find()) {
            return LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
        }
        try {
            return java.time.Instant.ofEpochMilli(Long.parseLong(text)).atZone(ZoneOffset.UTC).toLocalDate();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An amount the app sent as a string or a number; anything else counts as zero. */
    static BigDecimal amount(JsonElement value) {
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) return BigDecimal.ZERO;
        String text = value.getAsString().replaceAll("[^0-9.\\-]", "");
        if (text.isEmpty()) return BigDecimal.ZERO;
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The part of a receipt that is claimed: none when unclaimable or uncategorised, else expense_claimable or the total. */
    static BigDecimal claimable(JsonObject receipt) {
        JsonElement unclaimable = receipt.get("unclaimable");
        if (unclaimable != null && unclaimable.isJsonPrimitive() && unclaimable.getAsBoolean()) return BigDecimal.ZERO;
        if (Catalogue.isUncategorised(text(receipt, "category_slug"))) return BigDecimal.ZERO;
        JsonElement claimable = receipt.get("expense_claimable");
        if (claimable != null && !claimable.isJsonNull() && !claimable.getAsString().isEmpty()) return amount(claimable);
        return amount(receipt.get("expense_total"));
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** One period as RPeriod reads it, from the user's live receipts and invoices. */
    JsonObject period(String key, List<State.Entry> receipts, List<State.Entry> invoices) {
        BigDecimal income = BigDecimal.ZERO;
        for (State.Entry invoice : invoices) {
            if (key.equals(keyOf(invoice.fields))) income = income.add(amount(invoice.fields.get("total")));
        }
        BigDecimal expenses = BigDecimal.ZERO;
        BigDecimal uncategorised = BigDecimal.ZERO;
        BigDecimal claimed = BigDecimal.ZERO;
        BigDecimal[] perCategory = new BigDecimal[Catalogue.CATEGORIES.length];
        java.util.Arrays.fill(perCategory, BigDecimal.ZERO);
        for (State.Entry receipt : receipts) {
            if (!key.equals(keyOf(receipt.fields))) continue;
            BigDecimal total = amount(receipt.fields.get("expense_total"));
            expenses = expenses.add(total);
            claimed = claimed.add(claimable(receipt.fields));
            String slug = text(receipt.fields, "category_slug");
            if (Catalogue.isUncategorised(slug)) uncategorised = uncategorised.add(total);
            for (int i = 0; i < perCategory.length; i++) {
                if (Catalogue.CATEGORIES[i][0].equals(slug)) perCategory[i] = perCategory[i].add(total);
            }
        }
        BigDecimal profit = income.subtract(claimed);
        BigDecimal yearlyTax = estimatedTax(profit);

        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("start_date", State.timestamp(startOf(key)));
        o.addProperty("end_date", State.timestamp(endOf(key)));
        o.addProperty("self_assessment_due_date", State.timestamp(dueOf(key)));
        o.addProperty("income_total", money(income));
        o.addProperty("expenses_total", money(expenses));
        o.addProperty("estimated_profit", money(profit));
        o.addProperty("estimated_yearly_tax", money(yearlyTax));
        o.addProperty("estimated_monthly_tax", money(yearlyTax.divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP)));
        o.addProperty("uncategorized_expenses_total", money(uncategorised));
        JsonArray categories = new JsonArray();
        for (int i = 0; i < perCategory.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("period_key", key);
            c.addProperty("category_slug", Catalogue.CATEGORIES[i][0]);
            c.addProperty("expenses_total", money(perCategory[i]));
            categories.add(c);
        }
        o.add("expenses_per_category", categories);
        return o;
    }

    /** tax_summary: the current period first, then the previous one (the app reads getPeriod(0) and (1)). */
    JsonObject taxSummary(List<State.Entry> receipts, List<State.Entry> invoices) {
        JsonObject o = new JsonObject();
        // The next filing due is the previous tax year's.
        o.addProperty("self_assessment_due", State.timestamp(dueOf(previousKey())));
        JsonArray periods = new JsonArray();
        periods.add(period(currentKey(), receipts, invoices));
        periods.add(period(previousKey(), receipts, invoices));
        o.add("periods", periods);
        return o;
    }

    /**
     * home_summary of the receipts app: what the claimed expenses of the current tax year save at the
     * basic rate so far, and that pace carried to the year's end.
     */
    JsonObject homeSummary(List<State.Entry> receipts, String currency) {
        String key = currentKey();
        BigDecimal claimed = BigDecimal.ZERO;
        for (State.Entry receipt : receipts) {
            if (key.equals(keyOf(receipt.fields))) claimed = claimed.add(claimable(receipt.fields));
        }
        BigDecimal current = claimed.multiply(new BigDecimal("0.20"));
        long elapsed = ChronoUnit.DAYS.between(startOf(key), today) + 1;
        long length = ChronoUnit.DAYS.between(startOf(key), endOf(key)) + 1;
        BigDecimal projected = current.multiply(BigDecimal.valueOf(length)).divide(BigDecimal.valueOf(elapsed), 2, RoundingMode.HALF_UP);
        JsonObject o = new JsonObject();
        o.add("current_savings", saving(current, currency));
        o.add("projected_savings", saving(projected, currency));
        o.addProperty("self_assessment_due", State.timestamp(dueOf(previousKey())));
        return o;
    }

    private static JsonObject saving(BigDecimal amount, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", money(amount));
        o.addProperty("currency", currency);
        return o;
    }

    /** Income tax and Class 4 National Insurance on a year's profit, UK rates of 2024-25. */
    static BigDecimal estimatedTax(BigDecimal profit) {
        double p = profit.doubleValue();
        if (p <= 0) return BigDecimal.ZERO;
        // The personal allowance shrinks by 1 for every 2 of income over 100,000.
        double allowance = Math.max(0, 12570 - Math.max(0, (p - 100000) / 2));
        double taxable = Math.max(0, p - allowance);
        double tax = 0.20 * Math.min(taxable, 37700)
                + 0.40 * Math.max(0, Math.min(taxable, 125140) - 37700)
                + 0.45 * Math.max(0, taxable - 125140);
        double ni = 0.06 * Math.max(0, Math.min(p, 50270) - 12570) + 0.02 * Math.max(0, p - 50270);
        return BigDecimal.valueOf(tax + ni).setScale(2, RoundingMode.HALF_UP);
    }
}
