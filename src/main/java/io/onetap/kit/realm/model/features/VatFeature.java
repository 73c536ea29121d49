/*
 * Declares the read-only view of a VAT feature and the three visibility states decoded from its
 * text.
 */
package io.onetap.kit.realm.model.features;

import java.util.Objects;

import lombok.NonNull;

public interface VatFeature {

    boolean isVatRegisteredEnabled();
    State getState();

    enum State {
        HIDDEN,
        READ_ONLY,
        EDITABLE;

        public static State fromString(@NonNull String state) {
            Objects.requireNonNull(state, "state");

            // Matching is exact and case-sensitive, so "READ_ONLY" or any other text becomes
            // HIDDEN.
            if (state.equals("read_only")) {
                return READ_ONLY;
            } else if (state.equals("editable")) {
                return EDITABLE;
            } else {
                return HIDDEN;
            }
        }
    }
}
