/*
 * Realm-stored app settings: a uuid key, two on/off flags and a profit estimate kept as text. Each
 * public getter or setter, in snake_case or camelCase, ends in a realmGet$ or realmSet$ accessor.
 * So the same code reads plain fields on an unmanaged object and the row on a managed one. The
 * camelCase methods adapt the boxed Boolean fields to primitive boolean for the Settings
 * interface. observe and edit give callers a change stream and a separate copy from RealmHolder.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import domain.Settings;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import app.realm.RealmHolder;
import rx.Observable;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class RSettings extends RealmObject implements Settings {
    @Unique
    @Default(provider = UuidProvider.class)
    public String uuid;

    public Boolean save_photos_to_camera_roll;
    public Boolean go_to_camera_on_app_open;

    public String estimated_annual_profit;

    public RSettings() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
        // Both flags start as FALSE so that the camelCase getters, which unbox these Booleans,
        // return false on a new object instead of throwing NullPointerException.
        save_photos_to_camera_roll = Boolean.FALSE;
        go_to_camera_on_app_open = Boolean.FALSE;
    }

    /**
     * Lombok's generated equals asks the other object's canEqual; the instanceof RSettings test
     * also accepts a managed proxy subclass, so it passes the type check like a plain instance.
     */
    public boolean canEqual(Object o) {
        return o instanceof RSettings;
    }

    @Override
    public Observable<Settings> observe() {
        // Realm's asObservable emits this object and emits it again when Realm reports a change to
        // it; the stream is typed as Settings because RSettings implements it.
        return RealmObject.asObservable(this);
    }

    public Settings edit() {
        // Returns whatever RealmHolder.makeEditableCopy builds from this object, seen through the
        // Settings interface.
        return RealmHolder.makeEditableCopy(this);
    }

    public boolean getSavePhotosToCameraRoll() {
        // Unboxing happens here: a flag set to null, e.g. through
        // setSave_photos_to_camera_roll(null), makes this throw NullPointerException.
        return getSave_photos_to_camera_roll();
    }

    public void setSavePhotosToCameraRoll(boolean savePhotosToCameraRoll) {
        // The primitive argument is boxed on the way in, so this path never stores null.
        setSave_photos_to_camera_roll(savePhotosToCameraRoll);
    }

    public boolean getGoToCameraOnAppOpen() {
        return getGo_to_camera_on_app_open();
    }

    public void setGoToCameraOnAppOpen(boolean goToCameraOnAppOpen) {
        setGo_to_camera_on_app_open(goToCameraOnAppOpen);
    }

    public String getEstimatedAnnualProfit() {
        // The constructor gives the profit text no default, so this returns null on a new object
        // until it is set.
        return getEstimated_annual_profit();
    }

    public void setEstimatedAnnualProfit(String estimatedAnnualProfit) {
        setEstimated_annual_profit(estimatedAnnualProfit);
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

    public Boolean getSave_photos_to_camera_roll() {
        return realmGet$save_photos_to_camera_roll();
    }

    public void setSave_photos_to_camera_roll(Boolean save_photos_to_camera_roll) {
        realmSet$save_photos_to_camera_roll(save_photos_to_camera_roll);
    }

    public Boolean getGo_to_camera_on_app_open() {
        return realmGet$go_to_camera_on_app_open();
    }

    public void setGo_to_camera_on_app_open(Boolean go_to_camera_on_app_open) {
        realmSet$go_to_camera_on_app_open(go_to_camera_on_app_open);
    }

    public String getEstimated_annual_profit() {
        return realmGet$estimated_annual_profit();
    }

    public void setEstimated_annual_profit(String estimated_annual_profit) {
        realmSet$estimated_annual_profit(estimated_annual_profit);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$uuid() {
        return uuid;
    }

    public Boolean realmGet$save_photos_to_camera_roll() {
        return save_photos_to_camera_roll;
    }

    public Boolean realmGet$go_to_camera_on_app_open() {
        return go_to_camera_on_app_open;
    }

    public String realmGet$estimated_annual_profit() {
        return estimated_annual_profit;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$save_photos_to_camera_roll(Boolean save_photos_to_camera_roll) {
        this.save_photos_to_camera_roll = save_photos_to_camera_roll;
    }

    public void realmSet$go_to_camera_on_app_open(Boolean go_to_camera_on_app_open) {
        this.go_to_camera_on_app_open = go_to_camera_on_app_open;
    }

    public void realmSet$estimated_annual_profit(String estimated_annual_profit) {
        this.estimated_annual_profit = estimated_annual_profit;
    }
}
