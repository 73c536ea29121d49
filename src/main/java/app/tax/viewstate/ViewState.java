/*
 * Immutable snapshot of what the screen shows: list items, whether receipt rows are expanded, a
 * ready flag, camera options, a highlight flag and an error resource. New states come from
 * ViewStateBuilder in one of three ways: built fresh, taken from empty for the starting screen, or
 * copied through toBuilder before a few fields change. Equality covers all six fields, so a state
 * whose fields all match another's compares equal to it.
 */
package app.tax.viewstate;

import app.camera.options.CameraOptions;
import app.camera.options.LinkData;

import ui.item.ListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents our view state. It mainly contains all what we need to tell the user.
 */
public final class ViewState implements app.camera.options.ViewState {

    /**
     * Holds the builder's list reference, not a copy. Transforms that change the items therefore
     * build a new list instead of editing this one.
     */
    public final List<ListItem> items;
    public final boolean expanded;
    public final boolean ready;
    public final CameraOptions formatter;
    public final boolean highlighted;
    public final LinkData resources;

    public ViewState(final ViewStateBuilder builder) {
        this.items = builder.items;
        this.expanded = builder.expanded;
        this.ready = builder.ready;
        this.formatter = builder.formatter;
        this.highlighted = builder.highlighted;
        this.resources = builder.resources;
    }

    public CameraOptions getFormatter() {
        return formatter;
    }

    public LinkData getResources() {
        return resources;
    }

    public List<ListItem> getItems() {
        return items;
    }

    public boolean getHighlighted() {
        return highlighted;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public boolean getReady() {
        return ready;
    }

    /**
     * Copies only items, formatter, ready and expanded. Highlighted and resources are not carried
     * over, so they come out false and null unless the caller sets them again. As a result, every
     * transform built on this method except ColorBand ends with highlighted false, and ErrorState
     * must set resources afterwards.
     */
    public static ViewStateBuilder toBuilder(final ViewState current) {

        return new ViewStateBuilder()
                .setItems(current.items)
                .setFormatter(current.formatter)
                .setReady(current.ready)
                .setExpanded(current.expanded);
    }

    /**
     * Starting state with an empty list that transforms can iterate, default camera options, and
     * expanded true so that ProcessingHeader lists the receipts. Ready and highlighted stay false,
     * and resources stays null.
     */
    public static ViewState empty() {
        return new ViewStateBuilder()
                .setItems(new ArrayList<>())
                .setFormatter(CameraOptions.defaults())
                .setExpanded(true)
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ViewState that = (ViewState) o;
        // Items are compared element by element through List.equals. Formatter and resources use
        // null-safe equality.
        return expanded == that.expanded &&
                ready == that.ready &&
                highlighted == that.highlighted &&
                Objects.equals(items, that.items) &&
                Objects.equals(formatter, that.formatter) &&
                Objects.equals(resources, that.resources);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, expanded, ready, formatter, highlighted, resources);
    }

    /**
     * Builder with public fields and chaining setters. An unset field keeps its Java default, so
     * skipping setItems leaves items null.
     */
    public static final class ViewStateBuilder {

        public List<ListItem> items;
        public boolean expanded;
        public boolean ready;
        public CameraOptions formatter;
        public boolean highlighted;
        public LinkData resources;

        public ViewStateBuilder setItems(final List<ListItem> pItems) {
            this.items = pItems;
            return this;
        }

        public ViewStateBuilder setExpanded(final boolean pExpanded) {
            this.expanded = pExpanded;
            return this;
        }

        public ViewStateBuilder setReady(final boolean pReady) {
            this.ready = pReady;
            return this;
        }

        public ViewStateBuilder setFormatter(final CameraOptions pFormatter) {
            this.formatter = pFormatter;
            return this;
        }

        public ViewStateBuilder setHighlighted(final boolean pHighlighted) {
            this.highlighted = pHighlighted;
            return this;
        }

        public ViewStateBuilder setResources(final LinkData pResources) {
            this.resources = pResources;
            return this;
        }

        public ViewState build() {
            return new ViewState(this);
        }
    }
}
