package io.onetap.kit.realm.model;

import android.net.Uri;

import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import lombok.Data;
import lombok.EqualsAndHashCode;

import models.File2;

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
}
