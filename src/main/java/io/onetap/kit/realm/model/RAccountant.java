package io.onetap.kit.realm.model;

import android.net.Uri;

import app.model.CodedItem;

import io.onetap.kit.realm.annotations.Unique;
import io.realm.RealmObject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import rx.Observable;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class RAccountant extends RealmObject implements CodedItem {
    @Unique
    public String code;

    public String logo_url;

    public String name;

    @Override
    public Uri getImageUrl() {
        return getLogo_url() == null
                ? null
                : Uri.parse(getLogo_url());
    }

    /**
     * Stores the Uri's string form, and null clears logo_url.
     */
    public void setImageUrl(Uri imageUrl) {
        if (imageUrl == null) {
            setLogo_url(null);
        } else {
            setLogo_url(imageUrl.toString());
        }
    }

    @Override
    public Observable<CodedItem> observe() {
        return asObservable(this);
    }
}
