/*
 * Describes changes to a SettingsConfig as small value objects. Each subclass holds what its
 * builder was given, and in apply it copies the passed config through SettingsConfig.toBuilder,
 * overrides a fixed set of fields and builds a new config. The placeholder, reset and clear
 * updates carry no values, so they have no builder and are created with new. Every update starts
 * from the config it is handed, so a sequence of updates depends on order: a later update wins on
 * any field both touch. The value-carrying updates compare only their carried values in equals and
 * hashCode, so two of them built from the same inputs are equal.
 */
package app.dialog;

import app.camera.options.ViewState;
import app.errors.ExceptionMapper;

import io.onetap.app.tax.R;

import java.util.Objects;

/**
 * Same pattern as ViewUpdate, producing a new SettingsConfig from the current one; only the fields
 * an update names are replaced. ShareAccountActivity reads count as the accountant status, hint and
 * description as the shared accountant's name and logo, priority as the image resource, label and
 * subtitle as the share dialog's accountant, enabled as its loading state, and dismissable as the
 * controls' enabled state.
 */
public abstract class ImageStateUpdate implements ViewState {

	/**
	 * Every subclass here builds its result from SettingsConfig.toBuilder(current) and calls no
	 * setter on current itself, so the passed config keeps its values.
	 */
	public abstract SettingsConfig apply(SettingsConfig current);

	/**
	 * Carries one flag, which lands on the config's dismissable field and not on any field called
	 * selected; for example, setSelected(false) yields a config with dismissable false and every
	 * other field copied.
	 */
	public static class SelectedUpdate extends ImageStateUpdate {
		private final boolean selected;

		private SelectedUpdate(Builder builder) {
			selected = builder.selected;
		}

		public boolean isSelected() {
			return selected;
		}

		@Override public SettingsConfig apply(SettingsConfig imageState) {
			return SettingsConfig.toBuilder(imageState)
					.setDismissable(isSelected()).build();
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			final SelectedUpdate that = (SelectedUpdate) o;
			// The getClass comparison is an exact class match, so an object of any other class
			// never equals this update, even if it holds the same flag.
			return selected == that.selected;
		}

		@Override public int hashCode() {
			return Objects.hash(selected);
		}

		/**
		 * selected defaults to false when setSelected is never called, so build() alone yields an
		 * update that clears dismissable.
		 */
		public static final class Builder {
			private boolean selected;

			public SelectedUpdate build() {
				return new SelectedUpdate(this);
			}

			public Builder setSelected(boolean selected) {
				this.selected = selected;
				return this;
			}
		}
	}

	/**
	 * Writes its name into the config's label; LabelUpdate and ResetUpdate write label too, so
	 * whichever of these is applied last decides it.
	 */
	public static class NameUpdate extends ImageStateUpdate {
		private final String name;

		private NameUpdate(Builder builder) {
			name = builder.name;
		}

		@Override public SettingsConfig apply(SettingsConfig imageState) {
			return SettingsConfig.toBuilder(imageState).setLabel(getName()).build();
		}

		public String getName() {
			return name;
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			final NameUpdate that = (NameUpdate) o;
			return Objects.equals(name, that.name);
		}

		@Override public int hashCode() {
			return Objects.hash(name);
		}

		/**
		 * An unset name stays null, and apply then passes that null to setLabel.
		 */
		public static final class Builder {
			private String name;

			public NameUpdate build() {
				return new NameUpdate(this);
			}

			public Builder setName(String name) {
				this.name = name;
				return this;
			}
		}
	}

	/**
	 * Sets label, subtitle, visible and enabled in one step; ResetUpdate writes back exactly these
	 * four fields.
	 */
	public static class LabelUpdate extends ImageStateUpdate {
		private final String title;
		private final String subtitle;
		private final boolean clickable;

		private LabelUpdate(LabelUpdate.Builder builder) {
			title = builder.title;
			subtitle = builder.subtitle;
			clickable = builder.clickable;
		}

		/**
		 * Always shows the share dialog; clickable (true while the code is looked up) decides
		 * enabled, the dialog's loading state.
		 */
		@Override public SettingsConfig apply(SettingsConfig imageState) {
			return SettingsConfig.toBuilder(imageState)
					.setLabel(getTitle())
					.setSubtitle(getSubtitle())
					.setVisible(true).setEnabled(isClickable()).build();
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getTitle() {
			return title;
		}

		public boolean isClickable() {
			return clickable;
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			final LabelUpdate that = (LabelUpdate) o;
			// All three values take part, so two updates that differ only in clickable are not
			// equal.
			return clickable == that.clickable
					&& Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle);
		}

		@Override public int hashCode() {
			return Objects.hash(title, subtitle, clickable);
		}

		/**
		 * An unset title or subtitle stays null, and an unset clickable stays false, which applies
		 * enabled false.
		 */
		public static final class Builder {
			private String title;
			private String subtitle;
			private boolean clickable;

			public Builder setSubtitle(String subtitle) {
				this.subtitle = subtitle;
				return this;
			}

			public Builder setClickable(boolean clickable) {
				this.clickable = clickable;
				return this;
			}

			public LabelUpdate build() {
				return new LabelUpdate(this);
			}

			public Builder setTitle(String title) {
				this.title = title;
				return this;
			}
		}
	}

	/**
	 * Carries a title and subtitle that land on the config's hint and description, not on label
	 * and subtitle as with LabelUpdate.
	 */
	public static class DualTextUpdate extends ImageStateUpdate {
		private final String title;
		private final String subtitle;

		private DualTextUpdate(Builder builder) {
			title = builder.title;
			subtitle = builder.subtitle;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * Sets hint and description with status (count) 1, locked, and enables the controls again.
		 * The icon is left as it was, unlike TitleSubtitlePlaceholderUpdate, which also sets the
		 * placeholder and unlocks.
		 */
		@Override public SettingsConfig apply(SettingsConfig imageState) {
			return SettingsConfig.toBuilder(imageState)
					.setHint(getTitle())
					.setDescription(getSubtitle())
					.setCount(1)
					.setLocked(true)
					.setDismissable(true)
					.build();
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			final DualTextUpdate that = (DualTextUpdate) o;
			return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle);
		}

		@Override public int hashCode() {
			return Objects.hash(title, subtitle);
		}

		/**
		 * An unset title or subtitle stays null and is written to hint or description as null.
		 */
		public static final class Builder {
			private String title;
			private String subtitle;

			public Builder setSubtitle(String subtitle) {
				this.subtitle = subtitle;
				return this;
			}

			public DualTextUpdate build() {
				return new DualTextUpdate(this);
			}

			public Builder setTitle(String title) {
				this.title = title;
				return this;
			}
		}
	}

	/**
	 * Carries no values and does not override equals or hashCode, so two separate instances are
	 * never equal.
	 */
	public static class PlaceholderImageUpdate extends ImageStateUpdate {

		@Override public SettingsConfig apply(SettingsConfig imageState) {
			// Only priority and locked change; hint, description, count and dismissable keep the
			// passed config's values.
			return SettingsConfig.toBuilder(imageState)
					.setPriority(R.drawable.accountant_placeholder)
					.setLocked(false)
					.build();
		}
	}

	/**
	 * Unlike DualTextUpdate, it does not set dismissable, which therefore keeps whatever value the
	 * passed config had.
	 */
	public static class TitleSubtitlePlaceholderUpdate extends ImageStateUpdate {
		private final String title;
		private final String subtitle;

		private TitleSubtitlePlaceholderUpdate(Builder builder) {
			title = builder.title;
			subtitle = builder.subtitle;
		}

		/**
		 * Same text and status as DualTextUpdate, but with the placeholder image (priority) and unlocked,
		 * as the finished counterpart.
		 */
		@Override public SettingsConfig apply(SettingsConfig imageState) {
			return SettingsConfig.toBuilder(imageState)
					.setHint(getTitle())
					.setDescription(getSubtitle())
					.setPriority(R.drawable.accountant_placeholder)
					.setCount(1).setLocked(false)
					.build();
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getTitle() {
			return title;
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			final TitleSubtitlePlaceholderUpdate that = (TitleSubtitlePlaceholderUpdate) o;
			return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle);
		}

		@Override public int hashCode() {
			return Objects.hash(title, subtitle);
		}

		public static final class Builder {
			private String title;
			private String subtitle;

			public Builder setSubtitle(String subtitle) {
				this.subtitle = subtitle;
				return this;
			}

			public TitleSubtitlePlaceholderUpdate build() {
				return new TitleSubtitlePlaceholderUpdate(this);
			}

			public Builder setTitle(String title) {
				this.title = title;
				return this;
			}
		}
	}

	/**
	 * Holds the raw throwable together with the mapper; the mapping to the config's error value
	 * happens when apply runs, not when the update is built.
	 */
	public static class ErrorStateUpdate extends ImageStateUpdate {
		private final Throwable error;
		private final ExceptionMapper info;

		private ErrorStateUpdate(ErrorStateUpdate.Builder builder) {
			error = builder.error;
			info = builder.info;
		}

		public Throwable getError() {
			return error;
		}

		public ExceptionMapper getInfo() {
			return info;
		}

		/**
		 * Hides the config and makes it dismissable together with the error. A null error clears it;
		 * a non-null error needs a mapper set.
		 */
		@Override public SettingsConfig apply(SettingsConfig imageState) {
			// For example, an update built with setError(null) alone yields visible false,
			// dismissable true and error null, and the mapper is never read.
			return SettingsConfig.toBuilder(imageState)
					.setVisible(false).setDismissable(true).setError(error != null ? getInfo().map(error) : null)
					.build();
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			final ErrorStateUpdate that = (ErrorStateUpdate) o;
			// The mapper takes part in equality, so the same throwable paired with two different
			// mappers gives unequal updates.
			return Objects.equals(error, that.error) && Objects.equals(info, that.info);
		}

		@Override public int hashCode() {
			return Objects.hash(error, info);
		}

		public static final class Builder {
			private Throwable error;
			private ExceptionMapper info;

			public Builder setError(Throwable error) {
				this.error = error;
				return this;
			}

			public Builder setInfo(ExceptionMapper info) {
				this.info = info;
				return this;
			}

			public ErrorStateUpdate build() {
				return new ErrorStateUpdate(this);
			}
		}
	}

	/**
	 * Carries no values and keeps Object's equals, like PlaceholderImageUpdate.
	 */
	public static class ResetUpdate extends ImageStateUpdate {

		@Override public SettingsConfig apply(SettingsConfig imageState) {
			// Label becomes the empty string while subtitle becomes null. Hint, description,
			// priority, count, locked and dismissable are kept from the passed config.
			return SettingsConfig.toBuilder(imageState)
					.setLabel("").setSubtitle(null).setVisible(false).setEnabled(false)
					.build();
		}
	}

	/**
	 * The only update here that sets count to 2; DualTextUpdate and TitleSubtitlePlaceholderUpdate
	 * set it to 1.
	 */
	public static class ClearImageUpdate extends ImageStateUpdate {

		/**
		 * Restores the placeholder image (priority) with status (count) 2, locked, and enables the
		 * controls again; the hint becomes "" while the description becomes null.
		 */
		@Override public SettingsConfig apply(SettingsConfig imageState) {
			return SettingsConfig.toBuilder(imageState)
					.setHint("").setDescription(null).setPriority(R.drawable.accountant_placeholder)
					.setCount(2).setLocked(true).setDismissable(true).build();
		}
	}
}
