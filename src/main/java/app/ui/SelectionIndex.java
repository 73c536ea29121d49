package app.ui;

/**
 * The home screen's selected period as SelectionUpdate stores it. The screen's period choices are
 * numbered like the summary's periods, so the index passes through; a negative one means none.
 */
public final class SelectionIndex {

    private SelectionIndex() {
    }

    public static int of(int index) {
        return index < 0 ? -1 : index;
    }
}
