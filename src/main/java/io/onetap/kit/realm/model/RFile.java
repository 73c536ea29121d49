package io.onetap.kit.realm.model;

import android.net.Uri;

import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.Ignore;

import lombok.Data;
import lombok.EqualsAndHashCode;

import app.receipts.File2;

import rx.Observable;

@Data // To create getters and setters and other various methods automatically.
@EqualsAndHashCode(callSuper = false) // To create 'equals()' and 'hashCode()' overriding methods for classes which extend some base class
public class RFile extends RealmObject implements File2 {

    @Default(provider = UuidProvider.class) public String uuid;
    @Unique public String _url;
    public String _thumb_url;
    public String content_type;
    @Ignore public String data;
    @Ignore public Uri url;
    @Ignore public Uri thumb_url;

    public RFile() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    /*
     * To convert String url to Uri automatically
     */
    public Uri getThumb_url() { return get_thumb_url() == null ? null : Uri.parse(get_thumb_url()); }
    /**
     * Replaces the Lombok getter for the ignored url field and builds the value from the stored
     * _url. A null _url stays null and is never passed to Uri.parse.
     */
    @Override
    public Uri getUrl() { return get_url() == null ? null : Uri.parse(get_url()); }

    @Override
    public Observable<File2> observe() {
        return asObservable(this);
    }

    @Override
    public Uri getThumbUrl() {
        // Reads the value built from _thumb_url, never the ignored thumb_url field.
        return getThumb_url();
    }

    /*
     * To convert Uri url to String automatically
     */
    public void setThumb_url(Uri uri) { set_thumb_url(uri == null ? null : uri.toString()); }
    /**
     * Only _url is stored, so the Uri is kept as its string form.
     */
    public void setUrl(Uri uri) { set_url(uri == null ? null : uri.toString()); }

    @Override
    public String getContentType() {
        return getContent_type();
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

    public String get_url() {
        return realmGet$_url();
    }

    public void set_url(String _url) {
        realmSet$_url(_url);
    }

    public String get_thumb_url() {
        return realmGet$_thumb_url();
    }

    public void set_thumb_url(String _thumb_url) {
        realmSet$_thumb_url(_thumb_url);
    }

    public String getContent_type() {
        return realmGet$content_type();
    }

    public void setContent_type(String content_type) {
        realmSet$content_type(content_type);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$uuid() {
        return uuid;
    }

    public String realmGet$_url() {
        return _url;
    }

    public String realmGet$_thumb_url() {
        return _thumb_url;
    }

    public String realmGet$content_type() {
        return content_type;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$_url(String _url) {
        this._url = _url;
    }

    public void realmSet$_thumb_url(String _thumb_url) {
        this._thumb_url = _thumb_url;
    }

    public void realmSet$content_type(String content_type) {
        this.content_type = content_type;
    }
}
