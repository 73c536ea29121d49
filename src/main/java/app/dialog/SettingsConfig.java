/*
 * Holds a view state made of a count, a priority, five text fields, four flags and an error link
 * in public final fields built through a mutable fluent Builder. Builder values reach the instance
 * through the Builder's static getters without checks, so unset strings are null, ints are 0 and
 * flags are false. toBuilder seeds a Builder from an existing instance, and createDefault gives a
 * starting state. equals and hashCode cover all 12 fields.
 */
package app.dialog;

import app.camera.options.LinkData;
import app.camera.options.ViewState;

import java.util.Objects;

public final class SettingsConfig implements ViewState {

	/**
	 * Public fields start at Java defaults and setters chain. Each build call snapshots the
	 * current values into a new SettingsConfig, so a Builder can be reused.
	 */
	public static final class Builder {
		public boolean enabled;
		public int count;
		public String label;
		public boolean visible, locked;
		public String subtitle, hint, description, icon;
		public int priority;
		public boolean dismissable;
		public LinkData error;

		public Builder setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public Builder setCount(int count) {
			this.count = count;
			return this;
		}

		public Builder setLabel(String tag) {
			label = tag;
			return this;
		}

		public Builder setVisible(boolean visible) {
			this.visible = visible;
			return this;
		}

		public Builder setLocked(boolean locked) {
			this.locked = locked;
			return this;
		}

		public Builder setSubtitle(String subtitle) {
			this.subtitle = subtitle;
			return this;
		}

		public Builder setHint(String hint) {
			this.hint = hint;
			return this;
		}

		public Builder setDescription(String description) {
			this.description = description;
			return this;
		}

		public Builder setIcon(String icon) {
			this.icon = icon;
			return this;
		}

		public Builder setPriority(int priority) {
			this.priority = priority;
			return this;
		}

		public Builder setDismissable(boolean dismissable) {
			this.dismissable = dismissable;
			return this;
		}

		public Builder setError(LinkData error) {
			this.error = error;
			return this;
		}

		public SettingsConfig build() {
			return new SettingsConfig(this);
		}

		public static boolean isEnabled(Builder b) {
			return b.enabled;
		}

		public static int getCount(Builder b) {
			return b.count;
		}

		public static String getLabel(Builder b) {
			return b.label;
		}

		public static boolean isVisible(Builder b) {
			return b.visible;
		}

		public static boolean isLocked(Builder b) {
			return b.locked;
		}

		public static String getSubtitle(Builder b) {
			return b.subtitle;
		}

		public static String getHint(Builder b) {
			return b.hint;
		}

		public static String getDescription(Builder b) {
			return b.description;
		}

		public static String getIcon(Builder b) {
			return b.icon;
		}

		public static int getPriority(Builder b) {
			return b.priority;
		}

		public static boolean isDismissable(Builder b) {
			return b.dismissable;
		}

		public static LinkData getError(Builder b) {
			return b.error;
		}
	}

	public final int count;
	public final String hint, subtitle, description, icon, label;
	public final int priority;
	public final boolean enabled, visible, locked, dismissable;
	public final LinkData error;

	/**
	 * A null Builder throws NullPointerException at the first getter, because isEnabled
	 * dereferences b.
	 */
	public SettingsConfig(Builder b) {
		enabled = Builder.isEnabled(b);
		count = Builder.getCount(b);
		label = Builder.getLabel(b);
		visible = Builder.isVisible(b);
		locked = Builder.isLocked(b);
		subtitle = Builder.getSubtitle(b);
		hint = Builder.getHint(b);
		description = Builder.getDescription(b);
		icon = Builder.getIcon(b);
		priority = Builder.getPriority(b);
		dismissable = Builder.isDismissable(b);
		error = Builder.getError(b);
	}

	/**
	 * Copies an instance into a fresh Builder so a caller can change a few fields and build a
	 * modified copy. A null model throws NullPointerException at model.enabled.
	 */
	public static Builder toBuilder(SettingsConfig model) {
		return new Builder()
				.setEnabled(model.enabled)
				.setCount(model.count)
				.setVisible(model.visible)
				.setLocked(model.locked)
				.setSubtitle(model.subtitle)
				.setHint(model.hint)
				.setDescription(model.description)
				.setIcon(model.icon)
				.setPriority(model.priority)
				.setDismissable(model.dismissable)
				.setLabel(model.label);
	}

	/**
	 * hint and icon are null while subtitle and description are empty strings. Because equals
	 * treats null and an empty string as different, a config with an empty hint does not equal
	 * this default. dismissable is the one flag set to true, label is a fixed non-empty text, and
	 * error is never set, so it reads null.
	 */
	public static SettingsConfig createDefault() {
		return new SettingsConfig.Builder()
				.setEnabled(false)
				.setCount(0)
				.setVisible(false)
				.setLocked(false)
				.setSubtitle("")
				.setHint(null)
				.setDescription("")
				.setIcon(null)
				.setPriority(0)
				.setDismissable(true)
				.setLabel("acme")
				.build();
	}

	public int getCount() {
		return count;
	}

	public String getHint() {
		return hint;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public LinkData getError() {
		return error;
	}

	public String getIcon() {
		return icon;
	}

	public String getDescription() {
		return description;
	}

	public int getPriority() {
		return priority;
	}

	public String getLabel() {
		return label;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isDismissable() {
		return dismissable;
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean equals(Object o) {
		// Comparing getClass matches instanceof here because the class is final.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SettingsConfig that = (SettingsConfig) o;
		// The six primitive fields are compared with == before the Objects.equals checks on
		// references, and && stops at the first mismatch. For reference fields, null matches only
		// null.
		return enabled == that.enabled && count == that.count && visible == that.visible && locked == that.locked && priority == that.priority && dismissable == that.dismissable && Objects.equals(label, that.label) && Objects.equals(subtitle, that.subtitle) && Objects.equals(hint, that.hint) && Objects.equals(description, that.description) && Objects.equals(icon, that.icon) && Objects.equals(error, that.error);
	}

	@Override
	public int hashCode() {
		// Objects.hash boxes the ints and flags and hashes the same 12 fields that equals
		// compares, so equal configs get equal hashes.
		return Objects.hash(enabled, count, label, visible, locked, subtitle, hint, description, icon, priority, dismissable, error);
	}
}
