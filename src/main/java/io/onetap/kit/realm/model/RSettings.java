package io.onetap.kit.realm.model;

import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import jd.Settings;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import app.realm.Realms;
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
        // Defaulting both flags to FALSE keeps the boolean getters below from unboxing null.
        save_photos_to_camera_roll = Boolean.FALSE;
        go_to_camera_on_app_open = Boolean.FALSE;
    }

    /**
     * Lombok's equals calls canEqual so that equality stays symmetric between this class and any
     * subclass.
     */
    public boolean canEqual(Object o) {
        return o instanceof RSettings;
    }

    @Override
    public Observable<Settings> observe() {
        return RealmObject.asObservable(this);
    }

    public Settings edit() {
        return Realms.makeEditableCopy(this);
    }

    /**
     * Unboxes the stored Boolean, so a null field makes this throw NullPointerException.
     */
    public boolean getSavePhotosToCameraRoll() {
        return getSave_photos_to_camera_roll();
    }

    public void setSavePhotosToCameraRoll(boolean savePhotosToCameraRoll) {
        setSave_photos_to_camera_roll(savePhotosToCameraRoll);
    }

    public boolean getGoToCameraOnAppOpen() {
        return getGo_to_camera_on_app_open();
    }

    public void setGoToCameraOnAppOpen(boolean goToCameraOnAppOpen) {
        setGo_to_camera_on_app_open(goToCameraOnAppOpen);
    }

    public String getEstimatedAnnualProfit() {
        return getEstimated_annual_profit();
    }

    public void setEstimatedAnnualProfit(String estimatedAnnualProfit) {
        setEstimated_annual_profit(estimatedAnnualProfit);
    }

}
