/*
 * Holds an item's title, Uri, creation and update timestamps, three text fields, five flags and an
 * error link in public final fields built through a mutable fluent Builder. The constructor copies
 * each Builder field through the Builder's static getters without checks, so unset references stay
 * null, flags stay false and timestamps stay 0. toBuilder seeds a new Builder from an existing
 * item for modified copies, and createDefault gives a starting state. equals and hashCode cover
 * all 13 fields.
 */
package app.dialog;

import android.net.Uri;
import app.camera.options.LinkData;
import app.camera.options.ViewState;

import java.util.Objects;

public final class ResourceItem implements ViewState {

	/**
	 * Fields are public and start at Java defaults. build may be called repeatedly, and each call
	 * snapshots the current values into a new ResourceItem.
	 */
	public static final class Builder {
		/**
		 * title accepts any CharSequence and is stored as given, so a mutable CharSequence passed
		 * in stays shared with the built item.
		 */
		public CharSequence title;
		public Uri uri;
		public boolean enabled, visible, selected, locked, archived;
		public LinkData error;
		public long createdAt, updatedAt;
		public String description, label, summary;

		public Builder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder setUri(Uri uri) {
			this.uri = uri;
			return this;
		}

		public Builder setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public Builder setVisible(boolean visible) {
			this.visible = visible;
			return this;
		}

		public Builder setError(LinkData error) {
			this.error = error;
			return this;
		}

		public Builder setCreatedAt(long createdAt) {
			this.createdAt = createdAt;
			return this;
		}

		public Builder setUpdatedAt(long updatedAt) {
			this.updatedAt = updatedAt;
			return this;
		}

		public Builder setSelected(boolean selected) {
			this.selected = selected;
			return this;
		}

		public Builder setDescription(String description) {
			this.description = description;
			return this;
		}

		public Builder setLabel(String label) {
			this.label = label;
			return this;
		}

		public Builder setSummary(String summary) {
			this.summary = summary;
			return this;
		}

		public Builder setLocked(boolean locked) {
			this.locked = locked;
			return this;
		}

		public Builder setArchived(boolean archived) {
			this.archived = archived;
			return this;
		}

		public ResourceItem build() {
			return new ResourceItem(this);
		}

		public static CharSequence getTitle(Builder b) {
			return b.title;
		}

		public static Uri getUri(Builder b) {
			return b.uri;
		}

		public static boolean isEnabled(Builder b) {
			return b.enabled;
		}

		public static boolean isVisible(Builder b) {
			return b.visible;
		}

		public static LinkData getError(Builder b) {
			return b.error;
		}

		public static long getCreatedAt(Builder b) {
			return b.createdAt;
		}

		public static long getUpdatedAt(Builder b) {
			return b.updatedAt;
		}

		public static boolean isSelected(Builder b) {
			return b.selected;
		}

		public static String getDescription(Builder b) {
			return b.description;
		}

		public static String getLabel(Builder b) {
			return b.label;
		}

		public static String getSummary(Builder b) {
			return b.summary;
		}

		public static boolean getLocked(Builder b) {
			return b.locked;
		}

		public static boolean getArchived(Builder b) {
			return b.archived;
		}
	}

	public final CharSequence title;
	public final Uri uri;
	public final boolean enabled, visible;
	public final LinkData error;
	public final long createdAt, updatedAt;
	public final boolean selected;
	public final String description, label, summary;
	public final boolean locked, archived;

	/**
	 * A null Builder throws NullPointerException at the first getter, because getTitle
	 * dereferences b.
	 */
	public ResourceItem(Builder b) {
		title = Builder.getTitle(b);
		uri = Builder.getUri(b);
		enabled = Builder.isEnabled(b);
		visible = Builder.isVisible(b);
		error = Builder.getError(b);
		createdAt = Builder.getCreatedAt(b);
		updatedAt = Builder.getUpdatedAt(b);
		selected = Builder.isSelected(b);
		description = Builder.getDescription(b);
		label = Builder.getLabel(b);
		summary = Builder.getSummary(b);
		locked = Builder.getLocked(b);
		archived = Builder.getArchived(b);
	}

	/**
	 * Copies an item's values into a fresh Builder so a caller can change some of them and build a
	 * copy. The title and uri references are shared, not duplicated, and a null item throws
	 * NullPointerException at item.title.
	 */
	public static Builder toBuilder(ResourceItem item) {
		return new Builder()
				.setTitle(item.title)
				.setVisible(item.visible)
				.setEnabled(item.enabled)
				.setUri(item.uri)
				.setCreatedAt(item.createdAt)
				.setUpdatedAt(item.updatedAt)
				.setSelected(item.selected)
				.setDescription(item.description)
				.setLabel(item.label)
				.setSummary(item.summary)
				.setLocked(item.locked)
				.setArchived(item.archived);
	}

	/**
	 * Default item: empty texts, archived set, every other flag false, both timestamps 0, and uri
	 * and error null.
	 */
	public static ResourceItem createDefault() {
		// The texts are empty strings rather than null, which matters for equals: an item whose
		// label is null does not equal this default.
		return new Builder()
				.setTitle("")
				.setDescription("")
				.setLabel("")
				.setSummary("")
				.setArchived(true)
				.build();
	}

	public String getDescription() {
		return description;
	}

	public LinkData getError() {
		return error;
	}

	public String getLabel() {
		return label;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public Uri getUri() {
		return uri;
	}

	public CharSequence getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public long getUpdatedAt() {
		return updatedAt;
	}

	public boolean isArchived() {
		return archived;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isLocked() {
		return locked;
	}

	/**
	 * Comparing getClass matches instanceof here because the class is final.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ResourceItem item = (ResourceItem) o;
		// The seven primitive fields are compared with == before the references, and && stops at
		// the first mismatch. title uses the stored CharSequence's own equals, so a String title
		// matches only another String with the same characters.
		return enabled == item.enabled && visible == item.visible && createdAt == item.createdAt && updatedAt == item.updatedAt && selected == item.selected && locked == item.locked && archived == item.archived && Objects.equals(title, item.title) && Objects.equals(uri, item.uri) && Objects.equals(error, item.error) && Objects.equals(description, item.description) && Objects.equals(label, item.label) && Objects.equals(summary, item.summary);
	}

	@Override
	public int hashCode() {
		// Objects.hash boxes the primitives and hashes the same 13 fields that equals compares,
		// which keeps the two in step.
		return Objects.hash(title, uri, enabled, visible, error, createdAt, updatedAt, selected, description, label, summary, locked, archived);
	}
}
