package io.onetap.kit.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import rx.Observable;

import tips.Tip;

/**
 * One tip of RTips, shown on the home screen or beside a tax category: a title and its text.
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class RTip extends RealmObject implements Tip {

    public String title;

    public String description;

    public RTip() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public Observable<Tip> observe() {
        return asObservable(this);
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$title() {
        return title;
    }

    public String realmGet$description() {
        return description;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }
}
