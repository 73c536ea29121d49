package io.realm.internal;

import java.util.List;

/**
 * Stand-in for io.realm.internal.LinkView: the list cell at (table, column, row), a list of row
 * indices of the target table. a(row) = add, c() = clear.
 */
public class LinkView {

    final Table table;
    final long columnIndex;
    final long rowIndex;

    public LinkView(Table table, long columnIndex, long rowIndex) {
        this.table = table;
        this.columnIndex = columnIndex;
        this.rowIndex = rowIndex;
    }

    @SuppressWarnings("unchecked")
    private List<Long> cell() {
        return (List<Long>) table.get(columnIndex, rowIndex);
    }

    // The list cell to change: its row counts as written.
    private List<Long> edit() {
        table.writing.add(rowIndex);
        return cell();
    }

    public Table getTargetTable() { return table.getLinkTarget(columnIndex); }

    public boolean isAttached() { return table.isValid() && table.isValidRow(rowIndex); }

    public long size() { return cell().size(); }

    public long getTargetRowIndex(long pos) { return cell().get((int) pos); }

    public void add(long targetRowIndex) {
        checkTarget(targetRowIndex);
        edit().add(targetRowIndex);
    }

    public void a(long targetRowIndex) { add(targetRowIndex); }

    public void insert(long pos, long targetRowIndex) {
        checkTarget(targetRowIndex);
        edit().add((int) pos, targetRowIndex);
    }

    public void set(long pos, long targetRowIndex) {
        checkTarget(targetRowIndex);
        edit().set((int) pos, targetRowIndex);
    }

    public void remove(long pos) { edit().remove((int) pos); }

    public void clear() { edit().clear(); }

    public void c() { clear(); }

    /** deleteAllFromRealm: deletes the target rows themselves, which also empties this list. */
    public void removeAllTargetRows() {
        Table target = getTargetTable();
        for (Long index : new java.util.ArrayList<>(cell())) {
            target.removeRow(index);
        }
        edit().clear();
    }

    private void checkTarget(long targetRowIndex) {
        if (!getTargetTable().isValidRow(targetRowIndex)) {
            throw new IllegalArgumentException("Link target row " + targetRowIndex + " does not exist");
        }
    }
}
