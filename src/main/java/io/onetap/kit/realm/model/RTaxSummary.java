package io.onetap.kit.realm.model;

import app.summary.TaxSummary;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import model.Period;

import rx.Observable;

/**
 * Realm wrapper of {@link TaxSummary}: the tax periods the server reports, in its order, and the
 * next self-assessment deadline.
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class RTaxSummary extends RealmObject implements TaxSummary {

    public Date self_assessment_due;

    public RealmList<RPeriod> periods;

    public RTaxSummary() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    /**
     * The period at this position in periods, or null when there is no such position (no list,
     * or an index outside it).
     */
    @Override
    public Period getPeriod(int index) {
        RealmList<RPeriod> list = getPeriods();
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    @Override
    public Observable<TaxSummary> observe() {
        return asObservable(this);
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public Date getSelf_assessment_due() {
        return realmGet$self_assessment_due();
    }

    public void setSelf_assessment_due(Date self_assessment_due) {
        realmSet$self_assessment_due(self_assessment_due);
    }

    public RealmList<RPeriod> getPeriods() {
        return realmGet$periods();
    }

    public void setPeriods(RealmList<RPeriod> periods) {
        realmSet$periods(periods);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public Date realmGet$self_assessment_due() {
        return self_assessment_due;
    }

    public RealmList<RPeriod> realmGet$periods() {
        return periods;
    }

    public void realmSet$self_assessment_due(Date self_assessment_due) {
        this.self_assessment_due = self_assessment_due;
    }

    public void realmSet$periods(RealmList<RPeriod> periods) {
        this.periods = periods;
    }
}
