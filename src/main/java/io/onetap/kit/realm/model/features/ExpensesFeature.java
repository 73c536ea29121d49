/*
 * Declares four boolean getters, pairing CSV and PDF with basic and comprehensive.
 */
package io.onetap.kit.realm.model.features;

public interface ExpensesFeature {

    boolean isBasicCsvExportEnabled();
    boolean isBasicPdfExportEnabled();
    boolean isComprehensiveCsvExportEnabled();
    boolean isComprehensivePdfExportEnabled();
}
