package io.onetap.kit.realm.model;

import io.realm.RealmObject;

import java.util.Date;

import home.HomeSummary;

import lombok.Data;

import rx.Observable;

@Data
public class RHomeSummary extends RealmObject implements HomeSummary {

    public RSaving current_savings;

    public RSaving projected_savings;

    public Date self_assessment_due;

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
}
