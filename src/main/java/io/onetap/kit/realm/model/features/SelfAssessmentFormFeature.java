/*
 * Declares only one boolean getter for PDF export, nothing more.
 */
package io.onetap.kit.realm.model.features;

public interface SelfAssessmentFormFeature {

    boolean isPdfExportEnabled();
}
