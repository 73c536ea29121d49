/*
 * Describes changes to a ResourceItem as value objects. Each subclass stores what its builder got,
 * and in apply it copies the item with ResourceItem.toBuilder, overrides some fields and builds a
 * new item. The profile header update also composes styled text through SpanBuilder and, when it
 * needs to, reads a string through the ResourceProvider it carries; the error update maps its
 * throwable through an ExceptionMapper. Updates share no state. Where two updates touch the same
 * field, as EnabledUpdate and ProgressUpdate both do with enabled, the one applied last decides
 * it. equals and hashCode compare the carried values, with an exact class match.
 */
package app.dialog;

import app.camera.options.ViewState;
import app.errors.ExceptionMapper;
import app.ui.FormatUtils;
import app.ui.SpanBuilder;

import android.net.Uri;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;

import io.onetap.app.tax.R;

import java.util.Objects;

import app.resources.ResourceProvider;

public abstract class ViewUpdate implements ViewState {

	/**
	 * Every subclass here returns a new item built from ResourceItem.toBuilder(current) and calls
	 * no setter on current itself.
	 */
	public abstract ResourceItem apply(ResourceItem current);

	/**
	 * Turns name, email and phone into one styled title and sets the item's uri from the avatar.
	 * The icon provider is read only for the update-profile string.
	 */
	public static final class ProfileHeaderUpdate extends ViewUpdate {
		private ResourceProvider icon;
		private String name;
		private String email;
		private String phone;
		private Uri avatar;

		private ProfileHeaderUpdate(ProfileHeaderUpdate.Builder builder) {
			icon = builder.icon;
			name = builder.name;
			email = builder.email;
			phone = builder.phone;
			avatar = builder.avatar;
		}

		public Uri getAvatar() {
			return avatar;
		}

		public String getPhone() {
			return phone;
		}

		public String getName() {
			return name;
		}

		public String getEmail() {
			return email;
		}

		public ResourceProvider getIcon() {
			return icon;
		}

		@Override public ResourceItem apply(ResourceItem item) {
			final ResourceItem.Builder itemBuilder = ResourceItem.toBuilder(item);
			final SpanBuilder spanBuilder = new SpanBuilder();

			// Takes the underlined update-profile text when neither name nor email has content;
			// for example, name "" with email null takes this branch. getIcon() is dereferenced
			// only here, so a null provider fails only in this case.
			if (FormatUtils.isNullOrEmpty(getName())
					&& FormatUtils.isNullOrEmpty(getEmail())) {
				spanBuilder.openSpan(new UnderlineSpan())
						.append(getIcon().getString(R.string.update_profile))
						.closeSpan().append("\n");
			} else {
				// Name and email share one line, and a space follows the name only when a name is
				// present. For example, a name with no email gives that name plus a trailing
				// space, then the line break.
				if (!FormatUtils.isNullOrEmpty(getName())) {
					spanBuilder.append(getName()).append(" ");
				}

				if (!FormatUtils.isNullOrEmpty(getEmail())) {
					spanBuilder.append(getEmail());
				}

				spanBuilder.append("\n");
			}

			// The phone follows on the next line, after a RelativeSizeSpan of 0.8 is opened, in
			// both branches above.
			spanBuilder.openSpan(new RelativeSizeSpan(0.8f));
			spanBuilder.append(getPhone());

			// A null avatar becomes Uri.EMPTY, so the item never receives a null uri from this
			// update.
			// The user line of the settings screen (the item's title), spans kept.
			return itemBuilder
					.setTitle(spanBuilder.build())
					.setUri(getAvatar() == null ? Uri.EMPTY : avatar)
					.build();
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// The icon provider takes part in equality, so the same texts with two different
			// providers give unequal updates.
			if (o == null || ProfileHeaderUpdate.class != o.getClass()) {
				return false;
			}
			final ProfileHeaderUpdate that = (ProfileHeaderUpdate) o;
			return Objects.equals(icon, that.icon) && Objects.equals(name, that.name)
					&& Objects.equals(email, that.email) && Objects.equals(phone, that.phone)
					&& Objects.equals(avatar, that.avatar);
		}

		@Override public int hashCode() {
			return Objects.hash(icon, name, email, phone, avatar);
		}

		/**
		 * Unset values stay null. apply treats a null name or email as empty text and turns a null
		 * avatar into Uri.EMPTY.
		 */
		public static final class Builder {
			private ResourceProvider icon;
			private String name;
			private String email;
			private String phone;
			private Uri avatar;

			public Builder setAvatar(Uri avatar) {
				this.avatar = avatar;
				return this;
			}

			public ProfileHeaderUpdate build() {
				return new ProfileHeaderUpdate(this);
			}

			public Builder setPhone(String phone) {
				this.phone = phone;
				return this;
			}

			public Builder setName(String name) {
				this.name = name;
				return this;
			}

			public Builder setEmail(String email) {
				this.email = email;
				return this;
			}

			public Builder setIcon(ResourceProvider icon) {
				this.icon = icon;
				return this;
			}
		}
	}

	/**
	 * Copies start, end and all-day onto the item (as its created, updated and selected values) as given. No ordering between start and end is
	 * checked here, and unset builder times stay 0.
	 */
	public static final class TimestampUpdate extends ViewUpdate {
		private final long startTime;
		private final long endTime;
		private final boolean allDay;

		private TimestampUpdate(TimestampUpdate.Builder builder) {
			startTime = builder.startTime;
			endTime = builder.endTime;
			allDay = builder.allDay;
		}

		public long getStartTime() {
			return startTime;
		}

		public long getEndTime() {
			return endTime;
		}

		public boolean isAllDay() {
			return allDay;
		}

		/**
		 * Only the item's created, updated and selected values change; every other field is
		 * copied.
		 */
		@Override public ResourceItem apply(ResourceItem item) {
			return ResourceItem.toBuilder(item)
					.setCreatedAt(getStartTime())
					.setUpdatedAt(getEndTime())
					.setSelected(isAllDay())
					.build();
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || TimestampUpdate.class != o.getClass()) {
				return false;
			}
			final TimestampUpdate that = (TimestampUpdate) o;
			return startTime == that.startTime
					&& endTime == that.endTime && allDay == that.allDay;
		}

		@Override public int hashCode() {
			return Objects.hash(startTime, endTime, allDay);
		}

		public static final class Builder {
			private long startTime;
			private long endTime;
			private boolean allDay;

			public Builder setStartTime(long startTime) {
				this.startTime = startTime;
				return this;
			}

			public Builder setEndTime(long endTime) {
				this.endTime = endTime;
				return this;
			}

			public Builder setAllDay(boolean allDay) {
				this.allDay = allDay;
				return this;
			}

			public TimestampUpdate build() {
				return new TimestampUpdate(this);
			}
		}
	}

	/**
	 * Crosses names when writing to the item: the title goes into description and the subtitle
	 * goes into label.
	 */
	public static final class TitleUpdate extends ViewUpdate {
		private final String title;
		private final String subtitle;

		private TitleUpdate(TitleUpdate.Builder builder) {
			this.title = builder.title;
			this.subtitle = builder.subtitle;
		}

		public String getTitle() {
			return title;
		}

		public String getSubtitle() {
			return subtitle;
		}

		@Override public ResourceItem apply(ResourceItem item) {
			// The current and the previous tax year, which the export sheet offers.
			return ResourceItem.toBuilder(item)
					.setDescription(getTitle())
					.setLabel(getSubtitle())
					.build();
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || TitleUpdate.class != o.getClass()) {
				return false;
			}
			final TitleUpdate that = (TitleUpdate) o;
			return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle);
		}

		@Override public int hashCode() {
			return Objects.hash(title, subtitle);
		}

		/**
		 * An unset title or subtitle stays null and is written to the item as null.
		 */
		public static final class Builder {
			private String title;
			private String subtitle;

			public Builder setTitle(String title) {
				this.title = title;
				return this;
			}

			public Builder setSubtitle(String subtitle) {
				this.subtitle = subtitle;
				return this;
			}

			public TitleUpdate build() {
				return new TitleUpdate(this);
			}
		}
	}

	/**
	 * Folds three flags into one item field; the flags are kept separately only for equality and
	 * the getters.
	 */
	public static final class VisibilityUpdate extends ViewUpdate {
		private final boolean showIcon;
		private final boolean showLabel;
		private final boolean showBadge;

		private VisibilityUpdate(VisibilityUpdate.Builder builder) {
			showIcon = builder.showIcon;
			showLabel = builder.showLabel;
			showBadge = builder.showBadge;
		}

		public boolean getShowIcon() {
			return showIcon;
		}

		public boolean getShowLabel() {
			return showLabel;
		}


		public boolean getShowBadge() {
			return showBadge;
		}

		@Override public ResourceItem apply(ResourceItem item) {
			// Any one flag set gives true; for example, false, false, true gives true, and only
			// all three false gives false.
			final boolean itemVisible = getShowIcon() || getShowLabel() || getShowBadge();

			// Whether an export is offered: the item's archived flag shows the export row.
			return ResourceItem.toBuilder(item)
					.setArchived(itemVisible)
					.build();
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || VisibilityUpdate.class != o.getClass()) {
				return false;
			}
			final VisibilityUpdate that = (VisibilityUpdate) o;
			return showIcon == that.showIcon && showLabel == that.showLabel
					&& showBadge == that.showBadge;
		}

		@Override public int hashCode() {
			return Objects.hash(showIcon, showLabel, showBadge);
		}

		/**
		 * All three flags default to false, so build() alone yields an update that sets archived
		 * false.
		 */
		public static final class Builder {
			private boolean showIcon;
			private boolean showLabel;
			private boolean showBadge;

			public Builder setShowIcon(boolean showIcon) {
				this.showIcon = showIcon;
				return this;
			}

			public Builder setShowLabel(boolean showLabel) {
				this.showLabel = showLabel;
				return this;
			}

			public Builder setShowBadge(boolean showBadge) {
				this.showBadge = showBadge;
				return this;
			}

			public VisibilityUpdate build() {
				return new VisibilityUpdate(this);
			}
		}
	}

	/**
	 * Sets only enabled. ProgressUpdate also writes enabled, always false, so the later of the two
	 * decides the flag.
	 */
	public static final class EnabledUpdate extends ViewUpdate {
		private final boolean enabled;

		private EnabledUpdate(EnabledUpdate.Builder builder) {
			enabled = builder.enabled;
		}

		@Override public ResourceItem apply(ResourceItem item) {
			return ResourceItem.toBuilder(item)
					.setEnabled(enabled)
					.build();
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || EnabledUpdate.class != o.getClass()) {
				return false;
			}
			final EnabledUpdate that = (EnabledUpdate) o;
			return enabled == that.enabled;
		}

		@Override public int hashCode() {
			return Objects.hash(enabled);
		}

		public static final class Builder {
			private boolean enabled;

			public Builder setEnabled(boolean enabled) {
				this.enabled = enabled;
				return this;
			}

			public EnabledUpdate build() {
				return new EnabledUpdate(this);
			}
		}
	}

	public static final class ProgressUpdate extends ViewUpdate {
		private final boolean loading;

		private ProgressUpdate(ProgressUpdate.Builder builder) {
			loading = builder.loading;
		}

		/**
		 * enabled becomes false whatever loading is. For example, loading true gives visible true
		 * and enabled false, while loading false gives visible false and enabled false.
		 */
		@Override public ResourceItem apply(ResourceItem item) {
			// The item's visible flag: done, the settings screen closes onto the start screen.
			return ResourceItem.toBuilder(item)
					.setVisible(loading).setEnabled(false)
					.build();
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || ProgressUpdate.class != o.getClass()) {
				return false;
			}
			final ProgressUpdate that = (ProgressUpdate) o;
			return loading == that.loading;
		}

		@Override public int hashCode() {
			return Objects.hash(loading);
		}

		public static final class Builder {
			private boolean loading;

			public Builder setLoading(boolean loading) {
				this.loading = loading;
				return this;
			}

			public ProgressUpdate build() {
				return new ProgressUpdate(this);
			}
		}
	}

	/**
	 * Holds the raw throwable and the mapper; mapping happens in apply, and only the item's error
	 * field changes.
	 */
	public static final class ErrorUpdate extends ViewUpdate {
		private final Throwable error;
		private final ExceptionMapper info;

		private ErrorUpdate(ErrorUpdate.Builder builder) {
			error = builder.error;
			info = builder.info;
		}

		public Throwable getError() {
			return error;
		}

		public ExceptionMapper getInfo() {
			return info;
		}

		@Override public ResourceItem apply(ResourceItem item) {
			final Throwable error = getError();
			final ResourceItem.Builder builder = ResourceItem.toBuilder(item);

			// A null error writes null and so clears the item's error without reading the mapper.
			// A non-null error with no mapper set fails here with a NullPointerException.
			return builder.setError(error != null ? getInfo().map(error) : null).build();
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || ErrorUpdate.class != o.getClass()) {
				return false;
			}
			final ErrorUpdate that = (ErrorUpdate) o;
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

			public ErrorUpdate build() {
				return new ErrorUpdate(this);
			}
		}
	}

	/**
	 * Writes its flag to the item's locked field and its text to summary in one step, so summary
	 * is replaced even when visible is false, including with null.
	 */
	public static final class TextUpdate extends ViewUpdate {
		private final boolean visible;
		private final String text;

		private TextUpdate(TextUpdate.Builder builder) {
			this.visible = builder.visible;
			this.text = builder.text;
		}

		public String getText() {
			return text;
		}

		public boolean isVisible() {
			return visible;
		}

		@Override public ResourceItem apply(ResourceItem item) {
			final ResourceItem.Builder builder = ResourceItem.toBuilder(item);

			// The item's locked flag shows the export-sent dialog, which names the e-mail (summary).
			return builder.setLocked(isVisible()).setSummary(getText()).build();
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || TextUpdate.class != o.getClass()) {
				return false;
			}
			final TextUpdate that = (TextUpdate) o;
			return visible == that.visible && Objects.equals(text, that.text);
		}

		@Override public int hashCode() {
			return Objects.hash(visible, text);
		}

		/**
		 * Unset values are false and null, so build() alone clears locked and writes a null
		 * summary.
		 */
		public static final class Builder {
			private boolean visible;
			private String text;

			public Builder setVisible(boolean visible) {
				this.visible = visible;
				return this;
			}

			public Builder setText(String text) {
				this.text = text;
				return this;
			}

			public TextUpdate build() {
				return new TextUpdate(this);
			}
		}
	}
}
