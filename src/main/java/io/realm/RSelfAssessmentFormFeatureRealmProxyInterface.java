package io.realm;

/**
 * Accessors of RSelfAssessmentFormFeature's one flag. The boxed Boolean lets it be null.
 */
public interface RSelfAssessmentFormFeatureRealmProxyInterface {
    public Boolean realmGet$pdf_export_enabled();
    public void realmSet$pdf_export_enabled(Boolean value);
}
