package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.net.MalformedURLException;
import java.net.URL;

import domain.Category;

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
    public QueryResults<? extends Receipt> getReceipts() {
        RealmList<RReceipt> receipts = get_receipts();
        // Wraps the related receipts in an async query. Realm results stay empty until that query
        // has loaded.
        return new ManagedRealmList<>(
                receipts,
                receipts.where().findAllAsync(),
                Receipt.class);
    }

    @Override
    public Observable<Category> observe() {
        return asObservable(this);
    }
}
