/*
 * Describes dialog content as small spec objects with final fields, each made by a mutable fluent
 * builder, and turns each spec into changes on a ContactDetails value. Every apply starts from
 * ContactDetails.toBuilder on the incoming details, writes the fields that spec covers and returns
 * the newly built value, so a caller can fold a series of specs over one starting value. Several
 * specs write the same fields, so the order of application decides the result. joinLines and
 * format render an Endpoint's name, URL and label into the multi-line text that is stored beside
 * the Endpoint itself.
 */
package app.dialog;

import app.camera.options.ViewState;
import app.errors.ExceptionMapper;
import app.ui.FormatUtils;

/**
 * Base of every spec type below. It holds no state of its own, so each subclass carries only its
 * own final fields, and its static text helpers are shared by FullDialog and ContentSpec.
 */
public abstract class DialogSpec implements ViewState {

    /**
     * Builds text from up to three parts in the order name, URL, label, joined by newlines. A part
     * is skipped when FormatUtils.isNullOrEmpty flags it, so no blank line or trailing newline
     * appears. For name "Office", an empty URL and label "Main" the result is "Office\nMain"; with
     * all three flagged the result is an empty string. content itself must not be null, because
     * its getters are called without a check.
     */
    public static String joinLines(final Endpoint content) {

        final StringBuilder builder = new StringBuilder();

        // Presence is worked out before anything is appended, because each separator depends on
        // whether a later part will follow, not on the part being written.
        final boolean hasName = !FormatUtils.isNullOrEmpty(content.getName());
        final boolean hasUrl = !FormatUtils.isNullOrEmpty(content.getUrl());
        final boolean hasLabel = !FormatUtils.isNullOrEmpty(content.getLabel());

        if (hasName) {
            // A newline goes after the name only when a URL or a label is still to come; a name on
            // its own is returned with no trailing break.
            builder.append(content.getName()).append((hasUrl || hasLabel) ? "\n" : "");
        }

        if (hasUrl) {
            // The URL gets a newline only when a label follows, so a name and URL alone give
            // "name\nurl" with no final break.
            builder.append(content.getUrl()).append(hasLabel ? "\n" : "");
        }

        if (hasLabel) {
            // When a label is present it is the last part, so it never needs a separator of its
            // own.
            builder.append(content.getLabel());
        }

        return builder.toString();

    }

    /**
     * Used by FullDialog.apply and ContentSpec.apply to fill the city field. It returns exactly
     * what joinLines returns, so the same rules hold here: flagged parts are skipped and content
     * must not be null.
     */
    public static String format(final Endpoint content) {
        return joinLines(content);
    }

    /**
     * Each subclass starts from ContactDetails.toBuilder on the given details, overwrites only the
     * fields it owns, and returns the built result. Specs can therefore be applied one after
     * another, and where two write the same field, the later one wins.
     * ContactDetails' fields hold the profile as ProfilePreferenceFragment.bindProfile and
     * ProfileActivity.bind read them: title/firstName the first name (raw/shown), middleName/lastName
     * the last name, fax/telephoneNumber the phone, website/businessName the business name,
     * mobileNumber the country, occupation the industry, address/city the address, region the
     * currency, postcode the VAT label, dateOfBirth/tradingName the business type (slug/description)
     * with tags/categories its choices, state the avatar URL and country the picker's output URI.
     */
    public abstract ContactDetails apply(ContactDetails details);

    /**
     * Writes one label pair to fax and telephoneNumber. fax receives the label exactly as given,
     * while telephoneNumber receives the label, or fallbackLabel when
     * FormatUtils.isNullOrEmpty(label) is true. FullDialog writes the same two fields from
     * rightTitle and rightSubtitle, so whichever is applied later decides them.
     */
    public static final class SecondaryAction extends DialogSpec {

        /**
         * Copies both values out of the builder at construction, so setter calls made on the same
         * builder afterwards leave this instance unchanged.
         */
        public SecondaryAction(final SecondaryActionBuilder builder) {

            this.label = builder.label;
            this.fallbackLabel = builder.fallbackLabel;

        }

        /**
         * The fields are public and final; apply reads them through the getters below, which
         * return the same values.
         */
        public final String label;
        public final String fallbackLabel;

        public String getLabel() {
            return label;
        }

        public String getFallbackLabel() {
            return fallbackLabel;
        }

        @Override
        public ContactDetails apply(final ContactDetails details) {

            // Example: label "" with fallbackLabel "Desk" gives fax "" and telephoneNumber "Desk",
            // while label "Desk 2" puts "Desk 2" in both fields. The fallback is only ever a
            // substitute for the label and is never combined with it.
            return ContactDetails.toBuilder(details)
                    .setFax(getLabel())
                    .setTelephoneNumber(FormatUtils.isNullOrEmpty(getLabel()) ?
                            getFallbackLabel() :
                            getLabel()
                    ).build();

        }

        /**
         * A mutable builder with public fields. It can be reused, and each build call captures the
         * current values into a new SecondaryAction.
         */
        public static final class SecondaryActionBuilder {

            public String label;
            public String fallbackLabel;

            /**
             * These static readers take the builder as an argument and return its field unchanged;
             * they are the same pattern every builder in this class offers.
             */
            public static String getLabel(final SecondaryActionBuilder builder) {
                return builder.label;
            }

            public static String getFallbackLabel(final SecondaryActionBuilder builder) {
                return builder.fallbackLabel;
            }

            public SecondaryActionBuilder setLabel(final String label) {

                this.label = label;
                return this;

            }

            public SecondaryActionBuilder setFallbackLabel(final String fallbackLabel) {

                this.fallbackLabel = fallbackLabel;
                return this;

            }

            public SecondaryAction build() {

                return new SecondaryAction(this);

            }

        }

        @Override
        public boolean equals(final Object o) {
            // Two specs are equal only when they have the same runtime class and both labels match
            // by Objects.equals. A TertiaryAction holding the same labels is therefore never equal
            // to a SecondaryAction.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final SecondaryAction that = (SecondaryAction) o;

            return java.util.Objects.equals(label, that.label)
                    && java.util.Objects.equals(fallbackLabel, that.fallbackLabel);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal specs always produce the
            // same hash.
            return java.util.Objects.hash(label, fallbackLabel);
        }

    }

    /**
     * Follows the SecondaryAction pattern but targets middleName, which gets the raw label, and
     * lastName, which gets the label or its fallback. FullDialog writes this pair from
     * secondaryTitle and secondarySubtitle.
     */
    public static final class TertiaryAction extends DialogSpec {

        /**
         * The builder's fields are read directly at this point; later changes to the builder do
         * not reach this instance.
         */
        public TertiaryAction(final TertiaryActionBuilder builder) {

            this.label = builder.label;
            this.fallbackLabel = builder.fallbackLabel;

        }

        /**
         * Both values may be null. Nothing is checked until apply decides which one lastName
         * receives.
         */
        public final String label;
        public final String fallbackLabel;

        public String getLabel() {
            return label;
        }

        public String getFallbackLabel() {
            return fallbackLabel;
        }

        @Override
        public ContactDetails apply(final ContactDetails details) {

            // With label null and fallbackLabel "Smith", middleName becomes null and lastName
            // becomes "Smith". When both are null, both fields receive null.
            return ContactDetails.toBuilder(details)
                    .setMiddleName(getLabel())
                    .setLastName(FormatUtils.isNullOrEmpty(getLabel()) ?
                            getFallbackLabel() :
                            getLabel()
                    ).build();

        }

        /**
         * Setters return the builder for chaining. Any field left unset stays null and is carried
         * into the spec as null.
         */
        public static final class TertiaryActionBuilder {

            public String label;
            public String fallbackLabel;

            public static String getLabel(final TertiaryActionBuilder builder) {
                return builder.label;
            }

            public static String getFallbackLabel(final TertiaryActionBuilder builder) {
                return builder.fallbackLabel;
            }

            public TertiaryActionBuilder setLabel(final String label) {

                this.label = label;
                return this;

            }

            public TertiaryActionBuilder setFallbackLabel(final String fallbackLabel) {

                this.fallbackLabel = fallbackLabel;
                return this;

            }

            public TertiaryAction build() {

                // Every call creates a separate TertiaryAction, so one builder can produce several
                // specs as its values change between calls.
                return new TertiaryAction(this);

            }

        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final TertiaryAction that = (TertiaryAction) o;

            // Compares only the two label values; there is no other state that could differ.
            return java.util.Objects.equals(label, that.label)
                    && java.util.Objects.equals(fallbackLabel, that.fallbackLabel);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(label, fallbackLabel);
        }

    }

    /**
     * Writes title from the raw label and firstName from the label, or from fallbackLabel when the
     * label is flagged by FormatUtils.isNullOrEmpty. FullDialog writes the same two fields from
     * primaryTitle and primarySubtitle, so the later of the two decides them.
     */
    public static final class NeutralAction extends DialogSpec {

        public NeutralAction(final NeutralActionBuilder builder) {

            this.label = builder.label;
            this.fallbackLabel = builder.fallbackLabel;

        }

        /**
         * These are the only state the spec has; equals, hashCode and apply all use just these two
         * values.
         */
        public final String label;
        public final String fallbackLabel;

        public String getLabel() {
            return label;
        }

        public String getFallbackLabel() {
            return fallbackLabel;
        }

        @Override
        public ContactDetails apply(final ContactDetails details) {

            // Example: label "" with fallback "Ann" gives title "" and firstName "Ann". Label
            // "Anna" with fallback "Ann" puts "Anna" in both fields.
            return ContactDetails.toBuilder(details)
                    .setTitle(getLabel())
                    .setFirstName(FormatUtils.isNullOrEmpty(getLabel()) ?
                            getFallbackLabel() :
                            getLabel()
                    ).build();

        }

        /**
         * The public fields can also be assigned directly instead of through the setters. The
         * NeutralAction constructor reads them as they stand when build is called.
         */
        public static final class NeutralActionBuilder {

            public String label;
            public String fallbackLabel;

            public static String getLabel(final NeutralActionBuilder builder) {
                return builder.label;
            }

            public static String getFallbackLabel(final NeutralActionBuilder builder) {
                return builder.fallbackLabel;
            }

            public NeutralActionBuilder setLabel(final String label) {

                this.label = label;
                return this;

            }

            public NeutralActionBuilder setFallbackLabel(final String fallbackLabel) {

                this.fallbackLabel = fallbackLabel;
                return this;

            }

            public NeutralAction build() {

                // Returns a new spec each time; the builder keeps its values after building.
                return new NeutralAction(this);

            }

        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final NeutralAction that = (NeutralAction) o;

            return java.util.Objects.equals(label, that.label)
                    && java.util.Objects.equals(fallbackLabel, that.fallbackLabel);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(label, fallbackLabel);
        }

    }

    /**
     * Holds a whole dialog's values and writes them all in one apply. This covers the fields that
     * NeutralAction, TertiaryAction, SecondaryAction, PrimaryAction, ContentSpec and FooterText
     * write separately, plus email, mobileNumber, occupation, region and state. It never writes
     * country, dateOfBirth, tradingName, categories, tags, enabled or error.
     */
    public final static class FullDialog extends DialogSpec {

        /**
         * Each title/subtitle pair feeds two fields in apply: a raw one and one resolved with a
         * fallback. The left pair is the exception and feeds email only.
         */
        public final String primaryTitle;
        public final String primarySubtitle;
        public final String secondaryTitle;
        public final String secondarySubtitle;
        public final String leftTitle;
        public final String leftSubtitle;
        public final String rightTitle;
        public final String rightSubtitle;
        /**
         * positiveLabel goes raw to website. positiveFallback is used for businessName only when
         * positiveLabel is flagged by FormatUtils.isNullOrEmpty.
         */
        public final String positiveLabel;
        public final String positiveFallback;
        public final String negativeLabel;
        public final String message;
        /**
         * Must be non-null before apply runs, because apply passes it to DialogSpec.format, which
         * calls its getters.
         */
        public final Endpoint content;
        public final String neutralLabel;
        /**
         * cancelLabel ends up in postcode and cancelFallback in state. Both are written as given,
         * with no fallback relationship between them despite their names.
         */
        public final String cancelLabel;
        public final String cancelFallback;

        /**
         * Reads every value through the builder's static getters. The strings and the Endpoint
         * reference are taken as they are at this moment, so the builder can be changed and built
         * again without affecting this instance.
         */
        public FullDialog(final FullDialogBuilder builder) {

            this.primaryTitle = FullDialogBuilder.getPrimaryTitle(builder);
            this.primarySubtitle = FullDialogBuilder.getPrimarySubtitle(builder);
            this.secondaryTitle = FullDialogBuilder.getSecondaryTitle(builder);
            this.secondarySubtitle = FullDialogBuilder.getSecondarySubtitle(builder);
            this.leftTitle = FullDialogBuilder.getLeftTitle(builder);
            this.leftSubtitle = FullDialogBuilder.getLeftSubtitle(builder);
            this.rightTitle = FullDialogBuilder.getRightTitle(builder);
            this.rightSubtitle = FullDialogBuilder.getRightSubtitle(builder);
            this.positiveLabel = FullDialogBuilder.getPositiveLabel(builder);
            this.positiveFallback = FullDialogBuilder.getPositiveFallback(builder);
            this.negativeLabel = FullDialogBuilder.getNegativeLabel(builder);
            this.message = FullDialogBuilder.getMessage(builder);
            this.content = FullDialogBuilder.getContent(builder);
            this.neutralLabel = FullDialogBuilder.getNeutralLabel(builder);
            this.cancelLabel = FullDialogBuilder.getCancelLabel(builder);
            this.cancelFallback = FullDialogBuilder.getCancelFallback(builder);

        }

        public String getPrimaryTitle() {
            return primaryTitle;
        }

        public String getPrimarySubtitle() {
            return primarySubtitle;
        }

        public String getSecondaryTitle() {
            return secondaryTitle;
        }

        public String getSecondarySubtitle() {
            return secondarySubtitle;
        }

        public String getLeftTitle() {
            return leftTitle;
        }

        public String getLeftSubtitle() {
            return leftSubtitle;
        }

        public String getRightTitle() {
            return rightTitle;
        }

        public String getRightSubtitle() {
            return rightSubtitle;
        }

        public String getPositiveLabel() {
            return positiveLabel;
        }

        public String getPositiveFallback() {
            return positiveFallback;
        }

        public String getNegativeLabel() {
            return negativeLabel;
        }

        public String getMessage() {
            return message;
        }

        public Endpoint getContent() {
            return content;
        }

        public String getNeutralLabel() {
            return neutralLabel;
        }

        public String getCancelLabel() {
            return cancelLabel;
        }

        public String getCancelFallback() {
            return cancelFallback;
        }

        /**
         * Example: primaryTitle "" with primarySubtitle "Sam" gives title "" and firstName "Sam",
         * and leftTitle null with leftSubtitle "home" gives email "home". negativeLabel, message,
         * neutralLabel, cancelLabel and cancelFallback go straight to mobileNumber, occupation,
         * region, postcode and state, with no fallback.
         */
        @Override
        public ContactDetails apply(final ContactDetails details) {

            // Every setter is called unconditionally, so a value left unset on FullDialogBuilder
            // is passed as null rather than skipped. address receives the Endpoint itself, while
            // city receives its joined text from DialogSpec.format, keeping both forms of the
            // content in step.
            return ContactDetails.toBuilder(details)
                    .setTitle(getPrimaryTitle())
                    .setFirstName(FormatUtils.isNullOrEmpty(getPrimaryTitle()) ?
                            getPrimarySubtitle() :
                            getPrimaryTitle()
                    )
                    .setMiddleName(getSecondaryTitle())
                    .setLastName(
                            FormatUtils.isNullOrEmpty(getSecondaryTitle()) ?
                            getSecondarySubtitle() :
                            getSecondaryTitle()
                    )
                    .setEmail(FormatUtils.isNullOrEmpty(getLeftTitle()) ?
                            getLeftSubtitle() :
                            getLeftTitle()
                    )
                    .setFax(getRightTitle())
                    .setTelephoneNumber(FormatUtils.isNullOrEmpty(getRightTitle()) ?
                            getRightSubtitle() :
                            getRightTitle()
                    )
                    .setWebsite(getPositiveLabel())
                    .setBusinessName(FormatUtils.isNullOrEmpty(getPositiveLabel()) ?
                            getPositiveFallback() :
                            getPositiveLabel()
                    )
                    .setMobileNumber(getNegativeLabel())
                    .setOccupation(getMessage())
                    .setAddress(getContent())
                    .setCity(DialogSpec.format(getContent()))
                    .setRegion(getNeutralLabel())
                    .setPostcode(getCancelLabel())
                    .setState(getCancelFallback())
                    .build();

        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final FullDialog that = (FullDialog) o;

            // Compares all sixteen fields with Objects.equals. content is therefore compared
            // through Endpoint's own equals method.
            return java.util.Objects.equals(primaryTitle, that.primaryTitle)
                    && java.util.Objects.equals(primarySubtitle, that.primarySubtitle)
                    && java.util.Objects.equals(secondaryTitle, that.secondaryTitle)
                    && java.util.Objects.equals(secondarySubtitle, that.secondarySubtitle)
                    && java.util.Objects.equals(leftTitle, that.leftTitle)
                    && java.util.Objects.equals(leftSubtitle, that.leftSubtitle)
                    && java.util.Objects.equals(rightTitle, that.rightTitle)
                    && java.util.Objects.equals(rightSubtitle, that.rightSubtitle)
                    && java.util.Objects.equals(positiveLabel, that.positiveLabel)
                    && java.util.Objects.equals(positiveFallback, that.positiveFallback)
                    && java.util.Objects.equals(negativeLabel, that.negativeLabel)
                    && java.util.Objects.equals(message, that.message)
                    && java.util.Objects.equals(content, that.content)
                    && java.util.Objects.equals(neutralLabel, that.neutralLabel)
                    && java.util.Objects.equals(cancelLabel, that.cancelLabel)
                    && java.util.Objects.equals(cancelFallback, that.cancelFallback);
        }

        @Override
        public int hashCode() {
            // Hashes the same fields, in the same order, that equals compares. Keep the two lists
            // matched when adding or removing a field.
            return java.util.Objects.hash(primaryTitle, primarySubtitle, secondaryTitle, secondarySubtitle, leftTitle, leftSubtitle, rightTitle, rightSubtitle, positiveLabel, positiveFallback, negativeLabel, message, content, neutralLabel, cancelLabel, cancelFallback);
        }

        /**
         * Collects values through chained setters and validates nothing. A missing content only
         * shows up when the built dialog is applied.
         */
        public static final class FullDialogBuilder {

            public String primaryTitle;
            public String primarySubtitle;
            public String secondaryTitle;
            public String secondarySubtitle;
            public String leftTitle;
            public String leftSubtitle;
            public String rightTitle;
            public String rightSubtitle;
            public String positiveLabel;
            public String positiveFallback;
            public String negativeLabel;
            public String message;
            public Endpoint content;
            public String neutralLabel;
            public String cancelLabel;
            public String cancelFallback;

            public FullDialogBuilder setPrimaryTitle(final String primaryTitle) {

                this.primaryTitle = primaryTitle;
                return this;

            }

            public FullDialogBuilder setPrimarySubtitle(final String primarySubtitle) {

                this.primarySubtitle = primarySubtitle;
                return this;

            }

            public FullDialogBuilder setSecondaryTitle(final String secondaryTitle) {

                this.secondaryTitle = secondaryTitle;
                return this;

            }

            public FullDialogBuilder setSecondarySubtitle(final String secondarySubtitle) {

                this.secondarySubtitle = secondarySubtitle;
                return this;

            }

            public FullDialogBuilder setLeftTitle(final String leftTitle) {

                this.leftTitle = leftTitle;
                return this;

            }

            public FullDialogBuilder setLeftSubtitle(final String leftSubtitle) {

                this.leftSubtitle = leftSubtitle;
                return this;

            }

            public FullDialogBuilder setRightTitle(final String rightTitle) {

                this.rightTitle = rightTitle;
                return this;

            }

            public FullDialogBuilder setRightSubtitle(final String rightSubtitle) {

                this.rightSubtitle = rightSubtitle;
                return this;

            }

            public FullDialogBuilder setPositiveLabel(final String positiveLabel) {

                this.positiveLabel = positiveLabel;
                return this;

            }

            public FullDialogBuilder setPositiveFallback(final String positiveFallback) {

                this.positiveFallback = positiveFallback;
                return this;

            }

            public FullDialogBuilder setNegativeLabel(final String negativeLabel) {

                this.negativeLabel = negativeLabel;
                return this;

            }

            public FullDialogBuilder setMessage(final String message) {

                this.message = message;
                return this;

            }

            public FullDialogBuilder setContent(final Endpoint content) {

                this.content = content;
                return this;

            }

            public FullDialogBuilder setNeutralLabel(final String neutralLabel) {

                this.neutralLabel = neutralLabel;
                return this;

            }

            public FullDialogBuilder setCancelLabel(final String cancelLabel) {

                this.cancelLabel = cancelLabel;
                return this;

            }

            public FullDialogBuilder setCancelFallback(final String cancelFallback) {

                this.cancelFallback = cancelFallback;
                return this;

            }

            /**
             * These static accessors are what the FullDialog constructor uses to copy each value
             * out of the builder.
             */
            public static String getPrimaryTitle(final FullDialogBuilder builder) {
                return builder.primaryTitle;
            }

            public static String getPrimarySubtitle(final FullDialogBuilder builder) {
                return builder.primarySubtitle;
            }

            public static String getSecondaryTitle(final FullDialogBuilder builder) {
                return builder.secondaryTitle;
            }

            public static String getSecondarySubtitle(final FullDialogBuilder builder) {
                return builder.secondarySubtitle;
            }

            public static String getLeftTitle(final FullDialogBuilder builder) {
                return builder.leftTitle;
            }

            public static String getLeftSubtitle(final FullDialogBuilder builder) {
                return builder.leftSubtitle;
            }

            public static String getRightTitle(final FullDialogBuilder builder) {
                return builder.rightTitle;
            }

            public static String getRightSubtitle(final FullDialogBuilder builder) {
                return builder.rightSubtitle;
            }

            public static String getPositiveLabel(final FullDialogBuilder builder) {
                return builder.positiveLabel;
            }

            public static String getPositiveFallback(final FullDialogBuilder builder) {
                return builder.positiveFallback;
            }

            public static String getNegativeLabel(final FullDialogBuilder builder) {
                return builder.negativeLabel;
            }

            public static String getMessage(final FullDialogBuilder builder) {
                return builder.message;
            }

            public static Endpoint getContent(final FullDialogBuilder builder) {
                return builder.content;
            }

            public static String getNeutralLabel(final FullDialogBuilder builder) {
                return builder.neutralLabel;
            }

            public static String getCancelLabel(final FullDialogBuilder builder) {
                return builder.cancelLabel;
            }

            public static String getCancelFallback(final FullDialogBuilder builder) {
                return builder.cancelFallback;
            }

            /**
             * Creates a new FullDialog from the current field values. The builder keeps its state
             * and can be built again.
             */
            public FullDialog build() {
                return new FullDialog(this);
            }

        }

    }

    /**
     * Turns a Throwable into the error entry on ContactDetails by passing it through the
     * ExceptionMapper, or passes null when no error is set.
     */
    public static class ErrorDialog extends DialogSpec {

        public final Throwable error;
        /**
         * Required whenever error is non-null, because apply calls map on it without checking for
         * null.
         */
        public final ExceptionMapper details;

        public ErrorDialog(final ErrorDialogBuilder builder) {

            // Both values come from the builder's static getters. Either may be null at this
            // point.
            this.error = ErrorDialogBuilder.getError(builder);
            this.details =  ErrorDialogBuilder.getDetails(builder);

        }

        public Throwable getError() {
            return error;
        }

        public ExceptionMapper getDetails() {
            return details;
        }

        @Override
        public ContactDetails apply(final ContactDetails initial) {
            // A null error writes null without touching the mapper, so a dialog built with nothing
            // set passes a null error. A non-null error is replaced by whatever details.map
            // returns for it.
            return ContactDetails.toBuilder(initial).setError((getError() != null ? getDetails()
                    .map(getError()) : null)).build();
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final ErrorDialog that = (ErrorDialog) o;

            // The Throwable is compared with Objects.equals. For exception types that keep
            // Object's equals, this means the same instance, so two dialogs holding separately
            // created but identical exceptions are unequal.
            return java.util.Objects.equals(error, that.error)
                    && java.util.Objects.equals(details, that.details);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(error, details);
        }

        /**
         * Leaving both fields unset produces a dialog whose apply writes a null error without
         * needing a mapper.
         */
        public static final class ErrorDialogBuilder {

            public Throwable error;
            public ExceptionMapper details;

            public static Throwable getError(final ErrorDialogBuilder builder) {
                return builder.error;
            }

            public static ExceptionMapper getDetails(final ErrorDialogBuilder builder) {
                return builder.details;
            }

            public ErrorDialog build() {
                return new ErrorDialog(this);
            }

            public ErrorDialogBuilder setError(final Throwable error) {
                this.error = error;
                return this;
            }

            public ErrorDialogBuilder setDetails(final ExceptionMapper details) {
                this.details = details;
                return this;
            }

        }

    }

    /**
     * Writes title to dateOfBirth, items to categories and choices to tags. ReversedAction also
     * writes dateOfBirth, so whichever of the two is applied later wins that field.
     */
    public static class ListDialog extends DialogSpec {

        public final String title;
        /**
         * The arrays are stored by reference, not copied. The spec, its builder and any caller
         * holding an array share one instance, so changing an element after build changes what
         * apply passes on and what equals and hashCode see.
         */
        public final String[] items;
        public final String[] choices;

        public ListDialog(final ListDialogBuilder builder) {
            // The array references are taken as they are; a null array stays null and reaches
            // apply as null.
            this.title = ListDialogBuilder.getTitle(builder);
            this.items = ListDialogBuilder.getItems(builder);
            this.choices = ListDialogBuilder.getChoices(builder);
        }

        @Override
        public ContactDetails apply(ContactDetails details) {

            // The arrays are handed to the ContactDetails builder as the same references held in
            // this spec.
            return ContactDetails.toBuilder(details)
                    .setDateOfBirth(getTitle())
                    .setCategories(getItems())
                    .setTags(getChoices())
                    .build();

        }

        public String[] getItems() {
            return items;
        }

        public String[] getChoices() {
            return choices;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final ListDialog that = (ListDialog) o;

            // Compares the arrays element by element with Arrays.equals, so two specs holding
            // different arrays with equal contents are equal. A null array equals only another
            // null array.
            return java.util.Objects
                    .equals(title, that.title)

                    && java.util.Arrays.equals(items, that.items)
                    && java.util.Arrays.equals(choices, that.choices);
        }

        @Override
        public int hashCode() {
            // Combines title with each array's content hash using the multiplier 31. With title,
            // items and choices all null, Objects.hash gives 31, then 31 * 31 + 0 = 961, then 31 *
            // 961 + 0 = 29791.
            int result = java.util.Objects.hash(title);
            result = 31 * result + java.util.Arrays.hashCode(items);
            result = 31 * result + java.util.Arrays.hashCode(choices);
            return result;
        }

        /**
         * All fields start as null. setItems and setChoices keep the caller's array reference.
         */
        public static final class ListDialogBuilder {

            public String[] items;
            public String[] choices;
            public String title;

            public static String[] getItems(final ListDialogBuilder builder) {
                return builder.items;
            }

            public static String[] getChoices(final ListDialogBuilder builder) {
                return builder.choices;
            }

            public static String getTitle(final ListDialogBuilder builder) {
                return builder.title;
            }

            public ListDialog build() {
                return new ListDialog(this);
            }

            public ListDialogBuilder setItems(final String[] items) {

                this.items = items;
                return this;

            }

            public ListDialogBuilder setChoices(final String[] choices) {

                this.choices = choices;
                return this;

            }

            public ListDialogBuilder setTitle(final String title) {

                this.title = title;
                return this;

            }

        }

    }

    /**
     * Holds a single flag, which apply writes to enabled; no other field of ContactDetails is
     * touched.
     */
    public static class ToggleDialog extends DialogSpec {

        public final boolean enabled;

        public ToggleDialog(final ToggleDialogBuilder builder) {

            // An unset boolean builder field defaults to false, so building without calling
            // setEnabled gives enabled false.
            this.enabled = ToggleDialogBuilder.isEnabled(builder);

        }

        @Override
        public ContactDetails apply(ContactDetails details) {

            return ContactDetails.toBuilder(details)
                    .setEnabled(isEnabled())
                    .build();

        }

        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final ToggleDialog that = (ToggleDialog) o;

            // A primitive comparison, so there is no null case to handle.
            return enabled == that.enabled;
        }

        @Override
        public int hashCode() {
            // Objects.hash boxes the flag, giving 31 + 1231 = 1262 for true and 31 + 1237 = 1268
            // for false.
            return java.util.Objects.hash(enabled);
        }

        public static final class ToggleDialogBuilder {

            public boolean enabled;

            public static boolean isEnabled(final ToggleDialogBuilder builder) {
                return builder.enabled;
            }

            public ToggleDialog build() {
                return new ToggleDialog(this);
            }

            public ToggleDialogBuilder setEnabled(final boolean enabled) {

                this.enabled = enabled;
                return this;

            }

        }

    }

    /**
     * Writes its text to country and to nothing else.
     */
    public static final class BodyText extends DialogSpec {

        public BodyText(final BodyTextBuilder builder) {
            // Text is taken from the builder once, here; a null text is kept and written as null.
            this.text = BodyTextBuilder.getText(builder);
        }

        public final String text;

        public String getText() {
            return text;
        }

        @Override
        public ContactDetails apply(final ContactDetails initial) {
            // state is left alone, so applying BodyText after HeaderText keeps the header and adds
            // the body. Applying HeaderText afterwards would blank country again.
            return ContactDetails.toBuilder(initial).setCountry(getText()).build();
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final BodyText bodyText = (BodyText) o;

            return java.util.Objects.equals(text, bodyText.text);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(text);
        }

        public static final class BodyTextBuilder {

            public String text;

            public static String getText(final BodyTextBuilder builder) {
                return builder.text;
            }

            public BodyTextBuilder setText(final String text) {

                this.text = text;
                return this;

            }

            public BodyText build() {
                return new BodyText(this);
            }

        }

    }

    /**
     * Writes its text to postcode. FullDialog writes postcode from cancelLabel, so the later of
     * the two decides that field.
     */
    public static final class FooterText extends DialogSpec {

        public FooterText(final FooterTextBuilder builder) {

            this.text = FooterTextBuilder.getText(builder);

        }

        public final String text;

        public String getText() {
            return text;
        }

        @Override
        public ContactDetails apply(final ContactDetails initial) {
            // Only postcode changes; every other field keeps the value that toBuilder carried over
            // from the initial details.
            return ContactDetails.toBuilder(initial).setPostcode(getText()).build();
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final FooterText that = (FooterText) o;

            return java.util.Objects.equals(text, that.text);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(text);
        }

        /**
         * setText returns the builder for chaining. Text left unset is passed through to postcode
         * as null.
         */
        public static final class FooterTextBuilder {

            public String text;

            public static String getText(final FooterTextBuilder builder) {
                return builder.text;
            }

            public FooterTextBuilder setText(final String text) {

                this.text = text;
                return this;

            }

            public FooterText build() {
                return new FooterText(this);
            }

        }

    }

    /**
     * Writes its text to state and blanks country in the same step. FullDialog also writes state,
     * from cancelFallback, so the later spec decides state.
     */
    public static final class HeaderText extends DialogSpec {

        public HeaderText(final HeaderTextBuilder builder) {

            this.text = HeaderTextBuilder.getText(builder);

        }

        public final String text;

        public String getText() {
            return text;
        }

        /**
         * country is written as the empty string, not null, and is written regardless of the
         * header text. Even a HeaderText with null text blanks country.
         */
        @Override
        public ContactDetails apply(final ContactDetails initial) {

            // Clears the body text before setting the header
            return ContactDetails.toBuilder(initial)
                    .setCountry("")
                    .setState(getText())
                    .build();

        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final HeaderText that = (HeaderText) o;

            return java.util.Objects.equals(text, that.text);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(text);
        }

        public static final class HeaderTextBuilder {

            public String text;

            public static String getText(final HeaderTextBuilder builder) {
                return builder.text;
            }

            public HeaderTextBuilder setText(final String text) {
                this.text = text;
                return this;
            }

            public HeaderText build() {
                return new HeaderText(this);
            }

        }

    }

    /**
     * Stores an Endpoint in address and its joined text in city, the same two writes FullDialog
     * makes from its own content field.
     */
    public static final class ContentSpec extends DialogSpec {

        public final Endpoint content;

        public ContentSpec(final ContentSpecBuilder builder) {

            // Only the Endpoint reference is kept; the built spec shares it with the builder and
            // the caller.
            this.content = ContentSpecBuilder.getContent(builder);

        }

        public Endpoint getContent() {
            return content;
        }

        @Override
        public ContactDetails apply(final ContactDetails details) {

            // content must be non-null, because format calls its getters. Example: an Endpoint
            // with name "Lab", URL "svc" and an empty label sets city to "Lab\nsvc".
            return ContactDetails.toBuilder(details)
                    .setAddress(getContent())
                    .setCity(DialogSpec.format(getContent()))
                    .build();

        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final ContentSpec that = (ContentSpec) o;

            return java.util.Objects.equals(content, that.content);
        }

        @Override
        public int hashCode() {
            // Hashing delegates to the Endpoint's hashCode, matching equals, which delegates to
            // its equals.
            return java.util.Objects.hash(content);
        }

        public static final class ContentSpecBuilder {

            public Endpoint content;

            /**
             * The reference is stored as given, so changes made to the Endpoint after build are
             * seen by the built spec.
             */
            public ContentSpecBuilder setContent(final Endpoint content) {

                this.content = content;
                return this;

            }

            public static Endpoint getContent(final ContentSpecBuilder builder) {
                return builder.content;
            }

            public ContentSpec build() {
                return new ContentSpec(this);
            }

        }

    }

    /**
     * Writes website from the raw label and businessName from the label, or from fallbackLabel
     * when FormatUtils.isNullOrEmpty(label) is true. FullDialog writes the same pair from
     * positiveLabel and positiveFallback.
     */
    public static final class PrimaryAction extends DialogSpec {

        public PrimaryAction(final PrimaryActionBuilder builder) {

            // Reads through the builder's static getters. Secondary, Tertiary and Neutral actions
            // read the builder fields directly instead, with the same result.
            this.label = PrimaryActionBuilder.getLabel(builder);
            this.fallbackLabel = PrimaryActionBuilder.getFallbackLabel(builder);

        }

        public final String label;
        public final String fallbackLabel;

        public String getLabel() {
            return label;
        }

        public String getFallbackLabel() {
            return fallbackLabel;
        }

        @Override
        public ContactDetails apply(final ContactDetails details) {

            // When both values are null, website and businessName both receive null. The fallback
            // is used whenever the label is flagged, even if the fallback is itself empty.
            return ContactDetails.toBuilder(details)
                    .setWebsite(getLabel())
                    .setBusinessName(FormatUtils.isNullOrEmpty(getLabel()) ?
                            getFallbackLabel() :
                            getLabel()
                    ).build();

        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final PrimaryAction that = (PrimaryAction) o;

            return java.util.Objects.equals(label, that.label)
                    && java.util.Objects.equals(fallbackLabel, that.fallbackLabel);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(label, fallbackLabel);
        }

        public static final class PrimaryActionBuilder {

            public String label;
            public String fallbackLabel;

            public PrimaryActionBuilder setLabel(final String label) {

                this.label = label;
                return this;

            }

            public PrimaryActionBuilder setFallbackLabel(final String fallbackLabel) {

                this.fallbackLabel = fallbackLabel;
                return this;

            }

            /**
             * Static readers used by the PrimaryAction constructor; each returns the builder field
             * unchanged.
             */
            public static String getLabel(final PrimaryActionBuilder builder) {
                return builder.label;
            }

            public static String getFallbackLabel(final PrimaryActionBuilder builder) {
                return builder.fallbackLabel;
            }

            public PrimaryAction build() {
                return new PrimaryAction(this);
            }

        }

    }

    /**
     * Writes first to dateOfBirth and second to tradingName, passing both exactly as given with no
     * fallback between them.
     */
    public static final class ReversedAction extends DialogSpec {

        public final String first;
        public final String second;

        public ReversedAction(final ReversedActionBuilder builder) {

            this.first = ReversedActionBuilder.getFirst(builder);
            // Both values are taken from the builder at construction, so either may be null.
            this.second =  ReversedActionBuilder.getSecond(builder);

        }

        public String getSecond() {
            return second;
        }

        public String getFirst() {
            return first;
        }

        @Override
        public ContactDetails apply(final ContactDetails details) {

            // dateOfBirth is shared with ListDialog.apply. Applying a ListDialog afterwards
            // replaces first with the list title, while tradingName keeps second.
            return ContactDetails.toBuilder(details)
                    .setDateOfBirth(getFirst())
                    .setTradingName(getSecond())
                    .build();

        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final ReversedAction that = (ReversedAction) o;

            // Compares both strings by Objects.equals; their order matters, so swapped values make
            // specs unequal.
            return java.util.Objects.equals(first, that.first)
                    && java.util.Objects.equals(second, that.second);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(first, second);
        }

        /**
         * The setters can be called in either order, since build reads both fields only when it is
         * called.
         */
        public static final class ReversedActionBuilder {

            public String first;
            public String second;

            public ReversedActionBuilder setSecond(final String second) {

                this.second = second;
                return this;

            }

            public ReversedActionBuilder setFirst(final String first) {

                this.first = first;
                return this;

            }

            public static String getFirst(final ReversedActionBuilder builder) {
                return builder.first;
            }

            public static String getSecond(final ReversedActionBuilder builder) {
                return builder.second;
            }

            public ReversedAction build() {
                return new ReversedAction(this);
            }

        }

    }

}
