package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in server (see StandInServer): the reference lists the app's server holds for every user and
 * does not compute: expense categories, markets (countries with their business types and tax-year
 * start), the profession suggestions, the Prime packages with their Play SKUs and the tip texts.
 * The accountants' directory is {@link #ACCOUNTANTS}. Keys follow the Realm models' fields (RCategory, RPrimeSubscription
 * and RSku, RTips and RTip) and the fields GetOnboardingOptions reads.
 */
final class Catalogue {

    /** Expense categories: slug (the icon key of ExpenseCategoryItem) and display name. */
    static final String[][] CATEGORIES = {
            {"office", "Office, property and equipment"},
            {"travel", "Car, van and travel expenses"},
            {"staff", "Staff costs"},
            {"goods", "Stock and materials"},
            {"financial", "Financial costs"},
            {"legal", "Legal and professional fees"},
            {"rent", "Rent, rates, power and insurance"},
            {"repairs", "Repairs and maintenance"},
            {"advertising", "Advertising and marketing"},
            {"communication", "Phone, internet and post"},
            {"other", "Other business expenses"},
    };

    /** Category slugs that mean "not categorised yet"; such expenses are not claimed. */
    static boolean isUncategorised(String slug) {
        return slug == null || slug.isEmpty() || "slug_uncategorized".equals(slug) || "uncategorized".equals(slug);
    }

    static final String[] PROFESSIONS = {
            "Accountant", "Builder", "Carpenter", "Childminder", "Cleaner", "Consultant", "Courier",
            "Designer", "Developer", "Driver", "Electrician", "Gardener", "Hairdresser", "Painter",
            "Personal trainer", "Photographer", "Plumber", "Taxi driver", "Translator", "Tutor", "Writer",
    };

    /** Prime packages: name, benefits, monthly SKU, yearly SKU, yearly discount (fraction). */
    static final Object[][] PACKAGES = {
            {"Prime", "Unlimited scans, comprehensive PDF and CSV exports, the self assessment form",
                    "prime_monthly", "prime_yearly", 0.25d},
    };

    /** The accountants' directory the server starts with: code (four digits, as CodeInputView takes), name. */
    static final String[][] ACCOUNTANTS = {
            {"2468", "Northgate Accounting"},
            {"1357", "Riverside Tax Partners"},
    };

    /** Free users get this many scans per calendar month; Prime users are not counted. */
    static final long FREE_MONTHLY_SCANS = 10;
    /** Stands for "unlimited" where the app needs a number (it unboxes receipt_scans_left). */
    static final long PRIME_SCANS = 9999;
    static final long SHOW_COUNTER_FROM = 5;
    static final long FREE_STORAGE_MB = 100;
    static final long PRIME_STORAGE_MB = 10240;

    static JsonArray categories() {
        JsonArray out = new JsonArray();
        for (String[] c : CATEGORIES) {
            JsonObject o = new JsonObject();
            o.addProperty("slug", c[0]);
            o.addProperty("name", c[1]);
            // The app draws the icons itself, by slug.
            o.add("image_url", null);
            o.add("thumbnail_image_url", null);
            out.add(o);
        }
        return out;
    }

    static boolean isCategory(String slug) {
        for (String[] c : CATEGORIES) if (c[0].equals(slug)) return true;
        return false;
    }

    static JsonArray professions() {
        JsonArray out = new JsonArray();
        for (String p : PROFESSIONS) out.add(p);
        return out;
    }

    /** One market, the United Kingdom, as GetOnboardingOptions reads it; images are under baseUrl. */
    static JsonArray markets(String baseUrl) {
        JsonObject gb = new JsonObject();
        gb.addProperty("country_name", "United Kingdom");
        gb.addProperty("country", "GB");
        gb.addProperty("currency", "GBP");
        gb.addProperty("tax_period_start_date", Periods.DEFAULT_TAX_YEAR_START);
        gb.addProperty("locale", "en_GB");
        JsonArray types = new JsonArray();
        types.add(businessType(baseUrl, "sole_trader", "Sole trader", "You work for yourself and file a self assessment."));
        types.add(businessType(baseUrl, "partnership", "Partnership", "You share the business and its profits with partners."));
        types.add(businessType(baseUrl, "limited_company", "Limited company", "Your business is a company registered at Companies House."));
        gb.add("business_types", types);
        gb.add("states", new JsonArray());
        JsonArray out = new JsonArray();
        out.add(gb);
        return out;
    }

    private static JsonObject businessType(String baseUrl, String slug, String name, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("slug", slug);
        o.addProperty("name", name);
        o.addProperty("description", description);
        o.addProperty("image_url", baseUrl + "images/" + slug + ".png");
        return o;
    }

    /** Index of the package that sells this SKU, or -1. */
    static int packageOf(String sku) {
        for (int i = 0; i < PACKAGES.length; i++) {
            if (PACKAGES[i][2].equals(sku) || PACKAGES[i][3].equals(sku)) return i;
        }
        return -1;
    }

    static boolean isYearly(String sku) {
        int i = packageOf(sku);
        return i >= 0 && PACKAGES[i][3].equals(sku);
    }

    static JsonArray packages(String baseUrl) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < PACKAGES.length; i++) {
            Object[] p = PACKAGES[i];
            JsonObject o = new JsonObject();
            o.addProperty("name", (String) p[0]);
            o.addProperty("benefits", (String) p[1]);
            // The Prime screen shows this page in a WebView; StandInServer serves it.
            o.addProperty("content_url", baseUrl + "prime/" + i);
            o.add("monthly_sku", sku((String) p[2], 0d, "hidden"));
            o.add("yearly_sku", sku((String) p[3], (Double) p[4], "percentage"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject sku(String sku, double discount, String display) {
        JsonObject o = new JsonObject();
        o.addProperty("sku", sku);
        o.addProperty("discount", discount);
        o.addProperty("discount_display", display);
        return o;
    }

    /** The page behind a package's content_url. */
    static String packagePage(int index) {
        Object[] p = PACKAGES[index];
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p[0] + "</title></head><body><h1>"
                + p[0] + "</h1><p>" + p[1] + "</p></body></html>";
    }

    /** The tip texts, one per key of RTips. */
    static JsonObject tips() {
        JsonObject o = new JsonObject();
        o.add("home_projected", tip("Projected savings", "What your expenses would save you in tax by the end of the tax year at this pace."));
        o.add("home_current", tip("Current savings", "The tax your claimable expenses save you so far this tax year."));
        o.add("tax_rate", tip("Tax rate", "Income tax and Class 4 National Insurance on your profit, after the personal allowance."));
        o.add("receipt_saved", tip("Receipt saved", "Add the amount, date and category so the receipt counts towards your tax."));
        o.add("tax_categories_office", tip("Office", "Stationery, phone bills, computers and software you use for work."));
        o.add("tax_categories_travel", tip("Travel", "Fuel, parking, train and bus fares and hotel rooms for business trips."));
        o.add("tax_categories_staff", tip("Staff", "Wages, bonuses, pensions and agency fees for people you employ."));
        o.add("tax_categories_goods", tip("Goods", "Stock you sell and the raw materials you make things with."));
        o.add("tax_categories_financial", tip("Financial", "Bank charges, card fees and interest on business loans."));
        o.add("tax_categories_legal", tip("Legal", "Accountants', solicitors' and other professional fees."));
        o.add("tax_categories_rent", tip("Rent", "Rent, business rates, power and insurance for your premises."));
        o.add("tax_categories_repairs", tip("Repairs", "Repairs and maintenance of premises and equipment."));
        o.add("tax_categories_other", tip("Other", "Other allowable costs of running your business."));
        return o;
    }

    private static JsonObject tip(String title, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("description", description);
        return o;
    }

    private Catalogue() {
    }

    /** The picture served for an image name: a plain square, its colour taken from the name. */
    static byte[] placeholderImage(String name) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
