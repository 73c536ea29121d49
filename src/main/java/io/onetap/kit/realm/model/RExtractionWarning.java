package io.onetap.kit.realm.model;

import extraction.ExtractionWarning;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import lombok.Data;
import lombok.EqualsAndHashCode;

import rx.Observable;

@Data // To create getters and setters and other various methods automatically.
@EqualsAndHashCode(callSuper = false) // To create 'equals()' and 'hashCode()' overriding methods for classes which extend some base class
public class RExtractionWarning extends RealmObject implements ExtractionWarning {

    public String title;
    public String description;

    public RExtractionWarning() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public Observable<ExtractionWarning> observe() {
        // Exposes this object as a stream typed by the ExtractionWarning interface rather than by
        // the Realm class.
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
