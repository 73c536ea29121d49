package io.onetap.kit.realm.model;

import android.net.Uri;

import app.model.CodedItem;

import io.onetap.kit.realm.annotations.Unique;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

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

    public RAccountant() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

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

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getLogo_url() {
        return realmGet$logo_url();
    }

    public void setLogo_url(String logo_url) {
        realmSet$logo_url(logo_url);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$code() {
        return code;
    }

    public String realmGet$logo_url() {
        return logo_url;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }

    public void realmSet$logo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
