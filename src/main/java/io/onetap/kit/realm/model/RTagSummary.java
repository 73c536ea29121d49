package io.onetap.kit.realm.model;

import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.RTagSummaryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import model.TagSummary;

import rx.Observable;

/**
 * Realm wrapper of {@link TagSummary}: how many receipts carry one tag in one tax period, and
 * their total. The period lists its summaries in RPeriod.tag_summaries.
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class RTagSummary extends RealmObject implements TagSummary, RTagSummaryRealmProxyInterface {

    /**
     * Taken from the JSON when the server sends one, otherwise a new random UUID.
     */
    @Unique
    @Default(provider = UuidProvider.class)
    public String uuid;

    public String period_key;

    public Long tag_id;

    public String name;

    public Long receipts_count;

    public String receipts_amount;

    public RTagSummary() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public Observable<TagSummary> observe() {
        return asObservable(this);
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String getPeriod_key() {
        return realmGet$period_key();
    }

    public void setPeriod_key(String period_key) {
        realmSet$period_key(period_key);
    }

    public Long getTag_id() {
        return realmGet$tag_id();
    }

    public void setTag_id(Long tag_id) {
        realmSet$tag_id(tag_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Long getReceipts_count() {
        return realmGet$receipts_count();
    }

    public void setReceipts_count(Long receipts_count) {
        realmSet$receipts_count(receipts_count);
    }

    public String getReceipts_amount() {
        return realmGet$receipts_amount();
    }

    public void setReceipts_amount(String receipts_amount) {
        realmSet$receipts_amount(receipts_amount);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$uuid() {
        return uuid;
    }

    public String realmGet$period_key() {
        return period_key;
    }

    public Long realmGet$tag_id() {
        return tag_id;
    }

    public String realmGet$name() {
        return name;
    }

    public Long realmGet$receipts_count() {
        return receipts_count;
    }

    public String realmGet$receipts_amount() {
        return receipts_amount;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$period_key(String period_key) {
        this.period_key = period_key;
    }

    public void realmSet$tag_id(Long tag_id) {
        this.tag_id = tag_id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$receipts_count(Long receipts_count) {
        this.receipts_count = receipts_count;
    }

    public void realmSet$receipts_amount(String receipts_amount) {
        this.receipts_amount = receipts_amount;
    }
}
