/*
 * Stores one nullable flag as a Realm object and exposes it through SelfAssessmentFormFeature as a
 * plain boolean. Public getters and setters pass through the realmGet$/realmSet$ pair, the only
 * code that touches the field. A subclass overriding that pair therefore also changes what equals,
 * hashCode and toString see.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RealmObject;
import io.realm.RSelfAssessmentFormFeatureRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class RSelfAssessmentFormFeature extends RealmObject implements SelfAssessmentFormFeature, RSelfAssessmentFormFeatureRealmProxyInterface {

    public Boolean pdf_export_enabled;

    public RSelfAssessmentFormFeature() {
        // A managed proxy subclass sets up its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    public Boolean getPdf_export_enabled() {
        return realmGet$pdf_export_enabled();
    }

    public void setPdf_export_enabled(Boolean pdf_export_enabled) {
        realmSet$pdf_export_enabled(pdf_export_enabled);
    }

    @Override
    public Boolean realmGet$pdf_export_enabled() {
        return pdf_export_enabled;
    }

    @Override
    public void realmSet$pdf_export_enabled(Boolean pdf_export_enabled) {
        this.pdf_export_enabled = pdf_export_enabled;
    }

    @Override
    public boolean isPdfExportEnabled() {
        // A null flag reads as false here, though equals still treats null and false as different
        // values.
        return getPdf_export_enabled() != null ? getPdf_export_enabled() : false;
    }

    public boolean canEqual(Object other) {
        return other instanceof RSelfAssessmentFormFeature;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RSelfAssessmentFormFeature)) {
            return false;
        }
        RSelfAssessmentFormFeature other = (RSelfAssessmentFormFeature) o;
        // Asking the other object as well keeps equals symmetric if a subclass overrides canEqual
        // to refuse this type.
        if (!other.canEqual(this)) {
            return false;
        }
        Boolean thisPdfExportEnabled = getPdf_export_enabled();
        Boolean otherPdfExportEnabled = other.getPdf_export_enabled();
        return thisPdfExportEnabled == null ? otherPdfExportEnabled == null
                : thisPdfExportEnabled.equals(otherPdfExportEnabled);
    }

    @Override
    public int hashCode() {
        Boolean pdfExportEnabled = getPdf_export_enabled();
        // Boolean.TRUE hashes to 1231 and FALSE to 1237, so true gives 59 + 1231 = 1290, false
        // gives 1296, and null gives 59 + 43 = 102.
        return 59 + (pdfExportEnabled == null ? 43 : pdfExportEnabled.hashCode());
    }

    @Override
    public String toString() {
        return "RSelfAssessmentFormFeature(pdf_export_enabled=" + getPdf_export_enabled() + ")";
    }
}
