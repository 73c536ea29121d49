package io.onetap.kit.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import home.HomeSummary;

import lombok.Data;

import rx.Observable;

@Data
public class RHomeSummary extends RealmObject implements HomeSummary {

    public RSaving current_savings;

    public RSaving projected_savings;

    public Date self_assessment_due;

    public RHomeSummary() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public RSaving getCurrentSavings() {
        return getCurrent_savings();
    }

    @Override
    public RSaving getProjectedSavings() {
        return getProjected_savings();
    }

    public Date getSelfAssessmentDue() {
        return getSelf_assessment_due();
    }

    @Override
    public Observable<HomeSummary> observe() {
        return asObservable(this);
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public RSaving getCurrent_savings() {
        return realmGet$current_savings();
    }

    public void setCurrent_savings(RSaving current_savings) {
        realmSet$current_savings(current_savings);
    }

    public RSaving getProjected_savings() {
        return realmGet$projected_savings();
    }

    public void setProjected_savings(RSaving projected_savings) {
        realmSet$projected_savings(projected_savings);
    }

    public Date getSelf_assessment_due() {
        return realmGet$self_assessment_due();
    }

    public void setSelf_assessment_due(Date self_assessment_due) {
        realmSet$self_assessment_due(self_assessment_due);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public RSaving realmGet$current_savings() {
        return current_savings;
    }

    public RSaving realmGet$projected_savings() {
        return projected_savings;
    }

    public Date realmGet$self_assessment_due() {
        return self_assessment_due;
    }

    public void realmSet$current_savings(RSaving current_savings) {
        this.current_savings = current_savings;
    }

    public void realmSet$projected_savings(RSaving projected_savings) {
        this.projected_savings = projected_savings;
    }

    public void realmSet$self_assessment_due(Date self_assessment_due) {
        this.self_assessment_due = self_assessment_due;
    }
}
