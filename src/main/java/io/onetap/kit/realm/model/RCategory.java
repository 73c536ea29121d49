package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.net.MalformedURLException;
import java.net.URL;

import entity.Category;

import app.data.query.QueryResults;

import app.realm.ManagedRealmList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import rx.Observable;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class RCategory extends RealmObject implements Category {
    @Unique
    public String slug;

    public String name;
    public String image_url;
    public String thumbnail_image_url;

    public RealmList<RReceipt> _receipts;

    public RCategory() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    /**
     * Returns the stored string as is, unlike getImageUrl, which parses it.
     */
    public String getThumbnailUrl() {
        return getThumbnail_image_url();
    }

    @Override
    public URL getImageUrl() {
        String imageUrl = getImage_url();
        if (imageUrl == null) return null;
        try {
            return new URL(imageUrl);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public QueryResults<Receipt> getReceipts() {
        RealmList<RReceipt> receipts = get_receipts();
        // Wraps the related receipts in an async query. Realm results stay empty until that query
        // has loaded. The elements are RReceipts, so the cast only widens the element type.
        return (QueryResults<Receipt>) (QueryResults<?>) new ManagedRealmList<>(
                receipts,
                receipts.where().findAllAsync(),
                Receipt.class);
    }

    @Override
    public Observable<Category> observe() {
        return asObservable(this);
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getSlug() {
        return realmGet$slug();
    }

    public void setSlug(String slug) {
        realmSet$slug(slug);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getImage_url() {
        return realmGet$image_url();
    }

    public void setImage_url(String image_url) {
        realmSet$image_url(image_url);
    }

    public String getThumbnail_image_url() {
        return realmGet$thumbnail_image_url();
    }

    public void setThumbnail_image_url(String thumbnail_image_url) {
        realmSet$thumbnail_image_url(thumbnail_image_url);
    }

    public RealmList<RReceipt> get_receipts() {
        return realmGet$_receipts();
    }

    public void set_receipts(RealmList<RReceipt> _receipts) {
        realmSet$_receipts(_receipts);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$slug() {
        return slug;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$image_url() {
        return image_url;
    }

    public String realmGet$thumbnail_image_url() {
        return thumbnail_image_url;
    }

    public RealmList<RReceipt> realmGet$_receipts() {
        return _receipts;
    }

    public void realmSet$slug(String slug) {
        this.slug = slug;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$image_url(String image_url) {
        this.image_url = image_url;
    }

    public void realmSet$thumbnail_image_url(String thumbnail_image_url) {
        this.thumbnail_image_url = thumbnail_image_url;
    }

    public void realmSet$_receipts(RealmList<RReceipt> _receipts) {
        this._receipts = _receipts;
    }
}
