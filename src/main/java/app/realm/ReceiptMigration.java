/*
 * Upgrades the stored Realm schema step by step from an older version to the current one. Each
 * step runs only on an exact version match and then increments the running version. Running every
 * step in sequence therefore applies each step between the stored and target versions, in order.
 * Steps 0 to 10 are written inline in migrate. Later steps are helpers that take the running
 * version and return it, raised by one if they ran. If the running version is still below the
 * target at the end, migrate throws an IllegalStateException naming both versions.
 */
package app.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.Locale;

public class ReceiptMigration implements RealmMigration
{
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion)
    {
        // Every step edits this one schema object, so a schema created by an earlier step can be
        // fetched and linked by a later one. For example, RAccountant is created at step 0 and
        // reused at step 17.
        RealmSchema schema = realm.getSchema();

        // Example: a database stored at version 2 skips steps 0 and 1 and runs step 2. That step
        // leaves oldVersion at 3, which matches the next check, and so on to the end.
        if (oldVersion == 0)
        {
            schema.get("RUser")
                    .addField("email_in", String.class);

            schema.get("RUser")
                    .addField("profession", String.class);

            // INDEXED adds a search index on code. The returned schema is kept so
            // RReceiptApplication can link to it just below.
            RealmObjectSchema accountant = schema.create("RAccountant")
                    .addField("code", String.class, FieldAttribute.INDEXED)
                    .addField("logo_url", String.class)
                    .addField("name", String.class);

            schema.get("RReceiptApplication")
                    .addRealmObjectField("accountant", accountant);

            oldVersion++;
        }

        // Fields are added with boxed types, which Realm stores as nullable, so existing rows get
        // null here and in the later steps.
        if (oldVersion == 1)
        {
            schema.get("RReceipt")
                    .addField("currency_converted", Boolean.class);

            oldVersion++;
        }

        if (oldVersion == 2)
        {
            schema.get("RUser")
                    .addField("is_new", Boolean.class);

            oldVersion++;
        }

        // Removing is_new discards its stored values; new_sign_up starts out null for existing
        // users rather than taking them over.
        if (oldVersion == 3)
        {
            schema.get("RUser")
                    .removeField("is_new");

            schema.get("RUser")
                    .addField("new_sign_up", Boolean.class);

            oldVersion++;
        }

        if (oldVersion == 4)
        {
            // Both new schemas are keyed by uuid, so each uuid maps to a single row.
            RealmObjectSchema featurePermit = schema.create("RFeaturePermit")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("monthly_receipt_scans_left", Long.class)
                    .addField("prime", Boolean.class);


            schema.get("RReceiptApplication")
                    .addRealmObjectField("feature_permit", featurePermit);

            RealmObjectSchema primeSubscription = schema.create("RPrimeSubscription")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("price_package_identifier", String.class)
                    .addField("price_package_product_identifier", String.class)
                    .addField("expires_at", String.class);


            schema.get("RReceiptApplication")
                    .addRealmObjectField("prime_subscription", primeSubscription);

            oldVersion++;
        }

        if (oldVersion == 5)
        {
            RealmObjectSchema receipt = schema.get("RReceipt");

            receipt.addField("unclaimable", Boolean.class);

            oldVersion++;
        }

        // This RFeaturePermit is the schema created at step 4; step 29 later removes it.
        if (oldVersion == 6)
        {
            RealmObjectSchema featurePermit = schema.get("RFeaturePermit");

            featurePermit.addField("prime_type", String.class);

            oldVersion++;
        }

        if (oldVersion == 7)
        {
            RealmObjectSchema receipt = schema.get("RReceipt");

            receipt.addField("upload_uuid", String.class);

            oldVersion++;
        }

        if (oldVersion == 8)
        {
            RealmObjectSchema user = schema.get("RUser");

            user.addField("email_in_flow_completed", Boolean.class);

            oldVersion++;
        }

        // hasField guards the removal, so this step still advances the version when
        // prime_subscription is absent. RPrimeSubscription is removed only together with the field
        // that links to it.
        if (oldVersion == 9)
        {
            RealmObjectSchema receiptApplication = schema.get("RReceiptApplication");

            if (receiptApplication.hasField("prime_subscription"))
            {
                receiptApplication.removeField("prime_subscription");

                schema.remove("RPrimeSubscription");
            }

            oldVersion++;
        }

        // This uses a long literal; the int literals above are widened to long, so both forms
        // compare the same way.
        if (oldVersion == 10L)
        {
            RealmObjectSchema receiptApplication = schema.get("RReceiptApplication");

            receiptApplication.addField("new_monthly_prime_subscribers", Integer.class);

            oldVersion++;
        }

        // Add locations
        oldVersion = addReceiptLocations(oldVersion, schema);

        // Add Receipt data migration
        oldVersion = addReceiptDataMigration(realm, oldVersion, schema);

        // Add cross-app token to session
        oldVersion = addSessionToken(oldVersion, schema);

        // Add Invoices
        oldVersion = addInvoices(oldVersion, schema);

        // Add Tags
        oldVersion = addTags(oldVersion, schema);

        // Add User Tax Period
        oldVersion = addUserTaxPeriod(oldVersion, schema);

        // Add Tax Application Information
        oldVersion = migrateTaxApplication(oldVersion, schema);

        // Migrate onboarding flags
        oldVersion = migrateOnboardingFlags(oldVersion, schema);

        // Migrate tax period to String value
        oldVersion = migrateTaxPeriodToString(oldVersion, schema);

        // Rename onboarding completion flag
        oldVersion = migrateNewOnboardingFlag(oldVersion, schema);

        // Add category thumbnail image
        oldVersion = addCategoryThumbnail(oldVersion, schema);

        // Add receipt sales tax
        oldVersion = addReceiptSalesTax(oldVersion, schema);

        // Add period uncategorized total
        oldVersion = addPeriodUncategorizedTotal(oldVersion, schema);

        // Add period income total
        oldVersion = addPeriodIncomeTotal(oldVersion, schema);

        // Migrate invoices to tax application
        oldVersion = migrateInvoicesToTaxApplication(oldVersion, schema);

        // Migrate tax application receipts
        oldVersion = migrateTaxApplicationReceipts(oldVersion, schema);

        // Add address state
        oldVersion = addAddressState(oldVersion, schema);

        // Add user locale
        oldVersion = addUserLocale(oldVersion, schema);

        // Add subscription info objects
        oldVersion = migrateSubscriptionFeatures(oldVersion, schema);

        // Add tax app flag to settings
        oldVersion = addSettingsTaxAppFlag(oldVersion, schema);

        // Add scanning counter
        oldVersion = addScanningCounter(oldVersion, schema);

        // Add VAT registered
        oldVersion = addVatRegistered(oldVersion, schema);

        // Add subscribers to tax application
        oldVersion = addTaxApplicationSubscribers(oldVersion, schema);

        // Add sku
        oldVersion = addSkus(oldVersion, schema);

        // Add benefits
        oldVersion = addPrimeBenefits(oldVersion, schema);

        // Add suggested tag names
        oldVersion = migrateSuggestedTagNames(oldVersion, schema);

        // Add context extract warnings
        oldVersion = addExtractionWarnings(oldVersion, schema);

        // Example: upgrading from 5 with newVersion 38 runs every step, ends at 38 and throws
        // nothing. If newVersion were 39, the run would stop at 38 and this would throw "Migration
        // missing from v38 to v39".
        if (oldVersion < newVersion)
        {
            throw new IllegalStateException(String.format(Locale.getDefault(), "Migration missing from v%d to v%d", oldVersion, newVersion));
        }
    }

    /**
     * Step 37 to 38: creates RExtractionWarning with a title and a description and gives each
     * receipt a list of them. Like every helper, it returns the version unchanged when the check
     * does not match.
     */
    public final long addExtractionWarnings(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 37)
        {
            RealmObjectSchema warningObject = schema.create("RExtractionWarning")
                    .addField("title", String.class)
                    .addField("description", String.class);

            schema.get("RReceipt")
                    .addRealmListField("context_extract_warnings", warningObject);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 36 to 37: RSuggestedTagName is keyed by name, so each distinct name is stored once and
     * receipts link to those shared rows through a list.
     */
    public final long migrateSuggestedTagNames(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 36)
        {
            RealmObjectSchema suggestedTagName = schema.create("RSuggestedTagName")
                    .addField("name", String.class, FieldAttribute.PRIMARY_KEY);

            schema.get("RReceipt")
                    .addRealmListField("suggested_tag_names", suggestedTagName);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 35 to 36: adds benefits text to RPrimeSubscription, which exists again by this point
     * because step 34 recreated it.
     */
    public final long addPrimeBenefits(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 35)
        {
            schema.get("RPrimeSubscription")
                    .addField("benefits", String.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 34 to 35: RPrimeSubscription was removed at step 9, so it is created here with a new
     * shape. Both SKU links point at the same RSku schema, and each user gets a list of
     * subscriptions.
     */
    public final long addSkus(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 34)
        {
            RealmObjectSchema sku = schema.create("RSku")
                    .addField("sku", String.class)
                    .addField("discount", Double.class)
                    .addField("discount_display", String.class);

            RealmObjectSchema primeSubscription = schema.create("RPrimeSubscription")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("content_url", String.class)
                    .addRealmObjectField("monthly_sku", sku)
                    .addRealmObjectField("yearly_sku", sku);

            schema.get("RUser")
                    .addRealmListField("_subscriptions", primeSubscription);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 33 to 34: adds a Long counter to RTaxApplication, whereas the field of the same name
     * added to RReceiptApplication at step 10 is an Integer.
     */
    public final long addTaxApplicationSubscribers(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 33)
        {
            schema.get("RTaxApplication")
                    .addField("new_monthly_prime_subscribers", Long.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 32 to 33: extends RVatFeature, which step 29 created.
     */
    public final long addVatRegistered(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 32)
        {
            schema.get("RVatFeature")
                    .addField("vat_registered_enabled", Boolean.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 31 to 32: adds show_counter_from to RScanningFeature from step 29.
     */
    public final long addScanningCounter(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 31)
        {
            schema.get("RScanningFeature")
                    .addField("show_counter_from", Long.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 30 to 31: extends RSettingsFeature from step 29.
     */
    public final long addSettingsTaxAppFlag(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 30)
        {
            schema.get("RSettingsFeature")
                    .addField("tax_app_available", Boolean.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 28 to 29. migrate calls this before migrateSubscriptionFeatures, which handles 29, even
     * though that method sits further down. The call order in migrate, not the source order, sets
     * the sequence.
     */
    public final long addUserLocale(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 28)
        {
            schema.get("RUser")
                    .addField("locale", String.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 27 to 28: adds state to RAddress.
     */
    public final long addAddressState(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 27)
        {
            schema.get("RAddress")
                    .addField("state", String.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 26 to 27: replaces the _receipts list added one step earlier with separate lists for
     * recent receipts and recent invoices. Links held in _receipts are dropped, not moved.
     */
    public final long migrateTaxApplicationReceipts(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 26)
        {
            schema.get("RTaxApplication")
                    .removeField("_receipts")
                    .addRealmListField("_recent_receipts", schema.get("RReceipt"))
                    .addRealmListField("_recent_invoices", schema.get("RInvoice"));

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 25 to 26: moves the invoice list from RReceiptApplication to RTaxApplication. Removing
     * _invoices drops the existing links, and every list added here starts empty.
     */
    public final long migrateInvoicesToTaxApplication(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 25)
        {
            schema.get("RReceiptApplication")
                    .removeField("_invoices");

            schema.get("RTaxApplication")
                    .addRealmObjectField("tax_summary", schema.get("RTaxSummary"))
                    .addField("in_processing_items_count", Integer.class)
                    .addRealmListField("categories", schema.get("RCategory"))
                    .addRealmListField("_receipts", schema.get("RReceipt"))
                    .addRealmListField("_invoices", schema.get("RInvoice"))
                    .addRealmObjectField("feature_permit", schema.get("RFeaturePermit"));


            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 24 to 25: stores the income total as a String, like the other period totals.
     */
    public final long addPeriodIncomeTotal(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 24)
        {
            schema.get("RPeriod")
                    .addField("income_total", String.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 23 to 24: adds the uncategorized expenses total to RPeriod, also as a String.
     */
    public final long addPeriodUncategorizedTotal(long oldVersion, RealmSchema schema)
    {

        if (oldVersion == 23)
        {
            schema.get("RPeriod")
                    .addField("uncategorized_expenses_total", String.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 22 to 23: adds the sales tax total to receipts as a String.
     */
    public final long addReceiptSalesTax(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 22)
        {
            schema.get("RReceipt")
                    .addField("sales_tax_total", String.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 21 to 22: adds a thumbnail URL to RCategory.
     */
    public final long addCategoryThumbnail(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 21)
        {
            schema.get("RCategory")
                    .addField("thumbnail_image_url", String.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 20 to 21: swaps new_onboarding_completed, added at step 18, for
     * onboarding_flow_completed. The old values are not copied across.
     */
    public final long migrateNewOnboardingFlag(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 20)
        {
            schema.get("RUser").removeField("new_onboarding_completed");

            schema.get("RUser")
                    .addField("onboarding_flow_completed", Boolean.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 19 to 20: changes tax_period_start_date from Date to String by removing and re-adding
     * it, so each user's stored date is cleared rather than converted.
     */
    public final long migrateTaxPeriodToString(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 19)
        {
            schema.get("RUser").removeField("tax_period_start_date");

            schema.get("RUser")
                    .addField("tax_period_start_date", String.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 18 to 19: besides adding the onboarding flag, removes and re-adds tax_period_start_date
     * with the same Date type. The field stays in place, but its values are cleared.
     */
    public final long migrateOnboardingFlags(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 18)
        {
            schema.get("RUser")
                    .addField("new_onboarding_completed", Boolean.class);

            schema.get("RUser").removeField("tax_period_start_date");

            schema.get("RUser")
                    .addField("tax_period_start_date", Date.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 17 to 18: creates RTaxApplication keyed by uuid and linked to the RAccountant schema
     * from step 0. It also adds three estimate Strings to RPeriod and re-creates
     * tax_period_start_date as a Date, which clears its values.
     */
    public final long migrateTaxApplication(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 17)
        {
            schema.create("RTaxApplication")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("user_id", Long.class)
                    .addRealmObjectField("accountant", schema.get("RAccountant"));

            schema.get("RPeriod")
                    .addField("estimated_profit", String.class);

            schema.get("RPeriod")
                    .addField("estimated_yearly_tax", String.class);

            schema.get("RPeriod")
                    .addField("estimated_monthly_tax", String.class);

            schema.get("RUser").removeField("tax_period_start_date");

            schema.get("RUser")
                    .addField("tax_period_start_date", Date.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 16 to 17: adds tax_period_start_date as a Date, plus business_type. Steps 17, 18 and 19
     * later recreate the date field.
     */
    public final long addUserTaxPeriod(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 16)
        {
            schema.get("RUser")
                    .addField("tax_period_start_date", Date.class);

            schema.get("RUser")
                    .addField("business_type", String.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 15 to 16: RTag must exist before the lists on RUser and RReceipt that point to it.
     * RReceipt already exists for RTag's own _receipts list, and periods get lists of receipts and
     * tag summaries.
     */
    public final long addTags(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 15)
        {
            schema.create("RTagSummary")
                    .addField("uuid", String.class, FieldAttribute.INDEXED)
                    .addField("period_key", String.class)
                    .addField("tag_id", Long.class)
                    .addField("name", String.class)
                    .addField("receipts_count", Long.class)
                    .addField("receipts_amount", String.class);


            schema.create("RTag")
                    .addField("id", Long.class, FieldAttribute.INDEXED)
                    .addField("name", String.class)
                    .addRealmListField("_receipts", schema.get("RReceipt"));

            schema.get("RUser")
                    .addRealmListField("_tags", schema.get("RTag"));

            schema.get("RReceipt")
                    .addRealmListField("tags", schema.get("RTag"));

            schema.get("RPeriod")
                    .addRealmListField("_receipts", schema.get("RReceipt"));

            schema.get("RPeriod")
                    .addRealmListField("tag_summaries", schema.get("RTagSummary"));

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 29 to 30: builds the feature schemas first so RFeatures can link to them. Both
     * application types then get the same RSubscriptionInfo and RFeatures schemas. RFeaturePermit
     * is removed only after the feature_permit field on both types is gone.
     */
    public final long migrateSubscriptionFeatures(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 29)
        {
            RealmObjectSchema subscriptionInfo = schema.create("RSubscriptionInfo")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("subscription_name", String.class)
                    .addField("expiration_date", String.class)
                    .addField("is_prime", Boolean.class)
            ;

            RealmObjectSchema scanningFeature = schema.create("RScanningFeature")
                    .addField("receipt_scans_left", Long.class)
                    .addField("receipt_scans_limit", Long.class);
            RealmObjectSchema storageFeature = schema.create("RStorageFeature")
                    .addField("storage_left_mb", Long.class)
                    .addField("storage_limit_mb", Long.class);
            RealmObjectSchema vatFeature = schema.create("RVatFeature")
                    .addField("field_state", String.class);
            RealmObjectSchema expensesFeature = schema.create("RExpensesFeature")
                    .addField("basic_csv_export_enabled", Boolean.class)
                    .addField("basic_pdf_export_enabled", Boolean.class)
                    .addField("comprehensive_csv_export_enabled", Boolean.class)
                    .addField("comprehensive_pdf_export_enabled", Boolean.class);
            RealmObjectSchema selfAssessmentFormFeature = schema.create("RSelfAssessmentFormFeature")
                    .addField("pdf_export_enabled", Boolean.class);
            RealmObjectSchema settingsFeature = schema.create("RSettingsFeature")
                    .addField("share_with_accountant_enabled", Boolean.class)
                    .addField("income_tax_enabled", Boolean.class);
            RealmObjectSchema categorizationFeature = schema.create("RCategorizationFeature")
                    .addField("allow_uncategorized", Boolean.class);
            RealmObjectSchema homeScreenFeature = schema.create("RHomeScreenFeature")
                    .addField("tax_tips_enabled", Boolean.class)
                    .addField("first_receipt_popup_enabled", Boolean.class);
            RealmObjectSchema referAFriendFeature = schema.create("RReferAFriendFeature")
                    .addField("enabled", Boolean.class);

            RealmObjectSchema features = schema.create("RFeatures")
                    .addRealmObjectField("scanning", scanningFeature)
                    .addRealmObjectField("storage", storageFeature)
                    .addRealmObjectField("vat", vatFeature)
                    .addRealmObjectField("expenses", expensesFeature)
                    .addRealmObjectField("self_assessment_form", selfAssessmentFormFeature)
                    .addRealmObjectField("ui_settings", settingsFeature)
                    .addRealmObjectField("refer_a_friend", referAFriendFeature)
                    .addRealmObjectField("categorization", categorizationFeature)
                    .addRealmObjectField("ui_home_screen", homeScreenFeature);


            schema.get("RReceiptApplication")
                    .addRealmObjectField("subscription_info", subscriptionInfo)
                    .addRealmObjectField("features", features)
                    .removeField("feature_permit");

            schema.get("RTaxApplication")
                    .addRealmObjectField("subscription_info", subscriptionInfo)
                    .addRealmObjectField("features", features)
                    .removeField("feature_permit");

            schema.remove("RFeaturePermit");
            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 14 to 15: RInvoice reuses the existing file, processing status and upload status
     * schemas. It is keyed by uuid with an indexed numeric id, and the receipt application gets a
     * list of invoices.
     */
    public final long addInvoices(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 14)
        {
            RealmObjectSchema file = schema.get("RFile");
            RealmObjectSchema processingStatus = schema.get("RProcessingStatus");
            RealmObjectSchema uploadStatus = schema.get("RUploadStatus");

            schema.create("RInvoice")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("id", Long.class, FieldAttribute.INDEXED)
                    .addField("upload_uuid", String.class)
                    .addField("date", Date.class)
                    .addField("total", String.class)
                    .addField("currency", String.class)
                    .addField("currency_converted", Boolean.class)
                    .addField("client_name", String.class)
                    .addField("reference_number", String.class)
                    .addField("description", String.class)
                    .addField("user_id", Long.class)
                    .addField("created_at", Date.class)
                    .addField("deleted_at", Date.class)
                    .addField("createdAtLocal", Date.class)
                    .addField("period_key", String.class)
                    .addRealmObjectField("file", file)
                    .addRealmObjectField("processing_status", processingStatus)
                    .addField("submission_method", String.class)
                    .addRealmObjectField("uploadStatus", uploadStatus);

            schema.get("RReceiptApplication")
                    .addRealmListField("_invoices", schema.get("RInvoice"));

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 13 to 14: adds cross_app_token to RSession.
     */
    public final long addSessionToken(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 13)
        {
            schema.get("RSession")
                    .addField("cross_app_token", String.class);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 12 to 13: unlike the other steps, this one changes data rather than structure, so it
     * needs the DynamicRealm to create objects. transform runs the given function on each existing
     * RReceipt row.
     */
    public final long addReceiptDataMigration(final DynamicRealm realm, long oldVersion, final RealmSchema schema)
    {
        if (oldVersion == 12)
        {
            // Give every existing receipt fresh location objects
            schema.get("RReceipt")
                    .transform(RealmTransaction
                            .create(realm));

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Step 11 to 12: creates the two location schemas and links receipts to them. Existing
     * receipts start with no linked location.
     */
    public final long addReceiptLocations(long oldVersion, RealmSchema schema)
    {
        if (oldVersion == 11)
        {
            RealmObjectSchema createdLocation = schema.create("RCreatedLocation")
                    .addField("lat", String.class)
                    .addField("lon", String.class);

            schema.get("RReceipt")
                    .addRealmObjectField("created_location", createdLocation);

            RealmObjectSchema userSelectedLocation = schema.create("RUserSelectedLocation")
                    .addField("lat", String.class)
                    .addField("lon", String.class)
                    .addField("name", String.class)
                    .addField("address", String.class);

            schema.get("RReceipt")
                    .addRealmObjectField("user_selected_location", userSelectedLocation);

            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Gives one receipt two newly created, empty location objects in place of whatever it linked
     * before; it needs the DynamicRealm because createObject is called on it.
     */
    public static void addLocationReferences(DynamicRealm realm, DynamicRealmObject receipt)
    {
        receipt.setObject("user_selected_location", realm.createObject("RUserSelectedLocation"));
        receipt.setObject("created_location", realm.createObject("RCreatedLocation"));
    }

    @Override
    public boolean equals(Object object)
    {
        // The class holds no state, so any two ReceiptMigration instances count as equal.
        return object instanceof ReceiptMigration;
    }
}
