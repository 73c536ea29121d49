/*
 * Declares the accessor contract for one record type: each field gets a realmGet$ getter and a
 * realmSet$ setter. The fields cover identifiers, money amounts, dates, tags, a file, locations,
 * processing and upload status, and extraction warnings. The interface stores nothing itself; an
 * implementing class holds the values.
 */
package io.realm;

import io.onetap.kit.realm.model.RCreatedLocation;
import io.onetap.kit.realm.model.RExtractionWarning;
import io.onetap.kit.realm.model.RFile;
import io.onetap.kit.realm.model.RProcessingStatus;
import io.onetap.kit.realm.model.RSuggestedTagName;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RUploadStatus;
import io.onetap.kit.realm.model.RUserSelectedLocation;

import java.util.Date;

/**
 * Numeric and flag fields use boxed types (Long, Integer, Boolean), so each of them can hold null
 * as well as a value.
 */
public interface v0_2 {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    /**
     * The money amounts (sales tax, claimable, total) are typed as String rather than a number, so
     * any parsing or arithmetic happens outside this interface.
     */
    public String realmGet$sales_tax_total();
    public void realmSet$sales_tax_total(String value);
    public String realmGet$expense_claimable();
    public void realmSet$expense_claimable(String value);
    public String realmGet$expense_total();
    public void realmSet$expense_total(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$vendor_name();
    public void realmSet$vendor_name(String value);
    public String realmGet$split_string();
    public void realmSet$split_string(String value);
    /**
     * Suggested tag names, tags and extraction warnings are RealmList values of related model
     * classes, not plain java.util lists.
     */
    public void realmSet$suggested_tag_names(RealmList<RSuggestedTagName> value);
    public RealmList<RSuggestedTagName> realmGet$suggested_tag_names();
    public void realmSet$tags(RealmList<RTag> value);
    public RealmList<RTag> realmGet$tags();
    public String realmGet$category_slug();
    public void realmSet$category_slug(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    /**
     * The file, locations, processing status and upload status are single related model objects,
     * not primitive columns.
     */
    public RFile realmGet$file();
    public void realmSet$file(RFile value);
    public RCreatedLocation realmGet$created_location();
    public void realmSet$created_location(RCreatedLocation value);
    public RProcessingStatus realmGet$processing_status();
    public void realmSet$processing_status(RProcessingStatus value);
    public void realmSet$unclaimable(Boolean value);
    public Boolean realmGet$unclaimable();
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public String realmGet$submission_method();
    public void realmSet$submission_method(String value);
    public Boolean realmGet$currency_converted();
    public void realmSet$currency_converted(Boolean value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public RUserSelectedLocation realmGet$user_selected_location();
    public void realmSet$user_selected_location(RUserSelectedLocation value);
    /**
     * Each accessor suffix repeats its field name as written, so the mixed camelCase and
     * snake_case names must stay exactly as they are.
     */
    public Date realmGet$createdAtLocal();
    public void realmSet$createdAtLocal(Date value);
    public RUploadStatus realmGet$uploadStatus();
    public void realmSet$uploadStatus(RUploadStatus value);
    public String realmGet$upload_uuid();
    public void realmSet$upload_uuid(String value);
    public String realmGet$period_key();
    public void realmSet$period_key(String value);
    public Integer realmGet$periodOrder();
    public void realmSet$periodOrder(Integer value);
    public RealmList<RExtractionWarning> realmGet$context_extract_warnings();
    public void realmSet$context_extract_warnings(RealmList<RExtractionWarning> value);
}
