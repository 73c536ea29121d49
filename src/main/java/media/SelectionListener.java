package media;

/** The gallery's selection, as its image holders change it (GalleryActivity). */
public interface SelectionListener {

    /** Whether the selection changed. */
    boolean selectItem(int position);

    boolean deselectItem(int position);

    boolean isSelectionFull();

    int getSelectedCount();

    boolean isItemSelected(int position);

    /** Marks the position for the adapter's binding. */
    void setItemSelected(int position, boolean selected);

    /** The permission sheet's settings action. */
    void onSettingsConfirmed();
}
