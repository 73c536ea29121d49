/*
 * Holds one screen's values in final fields: a list of tags, a title, a LinkData status and four
 * flags. The constructor is private, so states come from ScreenStateBuilder, from empty() as a
 * starting value, or from toBuilder on an existing state followed by a few setters and build().
 * Several getters expose one field under different names; for example, getTags, getSuggestions and
 * getValues all return the same list. equals and hashCode cover all seven fields.
 */
package app.dialog;

import app.camera.options.LinkData;
import app.camera.options.ViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ScreenState implements ViewState {
	private final List<String> tags;
	private final String title;
	private final LinkData status;
	private final boolean visible;
	private final boolean enabled;
	private final boolean loading;
	private final boolean selected;

	/**
	 * Every value is taken from the builder by reference. The tags list is not copied, so later
	 * changes to that list are seen by this state and by any other state or builder holding it.
	 */
	private ScreenState(ScreenStateBuilder builder) {
		this.tags = builder.tags;
		this.title = builder.title;
		this.visible = builder.visible;
		this.enabled = builder.enabled;
		this.loading = builder.loading;
		this.selected = builder.selected;
		this.status = builder.status;
	}

	public LinkData getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The new builder gets tags and the four flags; title and status are not copied and stay null
	 * unless they are set again before build().
	 */
	public static ScreenStateBuilder toBuilder(ScreenState state) {
		return new ScreenStateBuilder()
				.setTags(state.tags).setEnabled(state.enabled)
				.setVisible(state.visible).setLoading(state.loading)
				.setSelected(state.selected);
	}

	/**
	 * Starts with a fresh empty tag list, an empty title, a null status and all flags false. Each
	 * call makes a new list, so two states from empty() never share one.
	 */
	public static ScreenState empty() {
		final ScreenStateBuilder builder = new ScreenStateBuilder();

		return builder.setTags(new ArrayList<>())
				.setTitle("")
				.setEnabled(false)
				.setVisible(false)
				.setLoading(false)
				.setSelected(false)
				.setStatus(null)
				.build();
	}

	/**
	 * The onboarding profession page reads this state under its own names: the suggestions and
	 * the values a typed name is checked against are the tags, the typed profession is the title,
	 * the error is the status, confirm follows enabled, saving follows loading, and visible shows
	 * the "not found" hint.
	 */
	public List<String> getSuggestions() {
		return tags;
	}

	/**
	 * Returns the same list object as getSuggestions and getTags.
	 */
	public List<String> getValues() {
		return tags;
	}

	public String getProfessionInput() {
		return title;
	}

	public LinkData getError() {
		return status;
	}

	public boolean isConfirmEnabled() {
		return enabled;
	}

	public boolean isSaving() {
		return loading;
	}

	public boolean getNotFoundHint() {
		return visible;
	}

	public List<String> getTags() {
		return tags;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isSelected() {
		return selected;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Tags are compared with List.equals, so two states whose lists hold equal strings in the
		// same order are equal even when the lists are different objects.
		if (o == null || ScreenState.class != o.getClass()) {
			return false;
		}
		final ScreenState that = (ScreenState) o;
		return visible == that.visible && enabled == that.enabled
				&& loading == that.loading && selected == that.selected
				&& Objects.equals(tags, that.tags) && Objects.equals(title, that.title)
				&& Objects.equals(status, that.status);
	}

	@Override
	public int hashCode() {
		return Objects.hash(tags, title, visible, enabled, loading, selected, status);
	}

	/**
	 * Fields start as null or false; calling build() without setTags leaves tags null, unlike
	 * empty(), which sets an empty list.
	 */
	public static final class ScreenStateBuilder {
		private List<String> tags;
		private String title;
		private LinkData status;
		private boolean visible;
		private boolean enabled;
		private boolean loading;
		private boolean selected;

		public ScreenStateBuilder setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public ScreenStateBuilder setStatus(LinkData status) {
			this.status = status;
			return this;
		}

		public ScreenStateBuilder setTags(List<String> tags) {
			this.tags = tags;
			return this;
		}

		public ScreenStateBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public ScreenStateBuilder setVisible(boolean visible) {
			this.visible = visible;
			return this;
		}

		public ScreenStateBuilder setLoading(boolean loading) {
			this.loading = loading;
			return this;
		}

		public ScreenStateBuilder setSelected(boolean selected) {
			this.selected = selected;
			return this;
		}

		public ScreenState build() {
			return new ScreenState(this);
		}
	}
}
