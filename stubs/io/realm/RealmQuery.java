package io.realm;

import io.realm.internal.FieldValues;
import io.realm.internal.LinkView;
import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for io.realm.RealmQuery: conditions over one table, kept as a tree of AND-terms split by
 * or() and nested by beginGroup()/endGroup(), run over the table's rows (or the rows of a
 * RealmResults or RealmList it was made from). Field names may be link paths ("user.id"): a link
 * that is null gives a null value, a list gives each element's value and any one may match.
 * The comparison methods take boxed types so QueryMethods finds them with getDeclaredMethod.
 */
public class RealmQuery<E extends RealmModel> {

    /** One condition on one row. */
    interface Condition {
        boolean test(Table table, long rowIndex);
    }

    /** Alternatives (or), each a list of conditions that must all hold (and). */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        @Override
        public boolean test(Table table, long rowIndex) {
            for (List<Condition> terms : alternatives) {
                boolean all = true;
                for (Condition condition : terms) {
                    if (!condition.test(table, rowIndex)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    final BaseRealm realm;
    final Class<E> clazz;
    final Table table;
    // The rows a query made from results or a list starts from, in their order; null = whole table.
    private final List<Long> source;
    private final RealmList<E> list;
    // Results a query was made from: live, as in Realm, so each run starts from their rows then.
    private RealmResults<E> results;
    private final List<Group> groups = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(BaseRealm realm, Class<E> clazz, List<Long> source, RealmList<E> list) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.schema.getTable(clazz);
        this.source = source;
        this.list = list;
        groups.add(new Group());
    }

    public static <E extends RealmModel> RealmQuery<E> createQuery(Realm realm, Class<E> clazz) {
        return new RealmQuery<>(realm, clazz, null, null);
    }

    static <E extends RealmModel> RealmQuery<E> createQueryFromResult(RealmResults<E> results) {
        RealmQuery<E> query = new RealmQuery<>(results.realm, results.clazz, results.rowIndices(), null);
        query.results = results;
        return query;
    }

    static <E extends RealmModel> RealmQuery<E> createQueryFromList(RealmList<E> list) {
        return new RealmQuery<>(list.realm, list.clazz, null, list);
    }

    // ---- building ----

    private RealmQuery<E> add(Condition condition) {
        realm.checkIfValid();
        final Condition effective;
        if (negateNext) {
            negateNext = false;
            effective = (t, row) -> !condition.test(t, row);
        } else {
            effective = condition;
        }
        List<List<Condition>> alternatives = groups.get(groups.size() - 1).alternatives;
        alternatives.get(alternatives.size() - 1).add(effective);
        return this;
    }

    // A condition on the value(s) at a field path; true if any value passes.
    private RealmQuery<E> where(String fieldName, ValueTest test, RealmFieldType... types) {
        final FieldDescriptor field = FieldDescriptor.of(table, fieldName, types);
        return add((t, row) -> {
            for (Object value : FieldValues.at(t, row, field)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    interface ValueTest {
        boolean test(Object value);
    }

    public RealmQuery<E> beginGroup() {
        realm.checkIfValid();
        Group group = new Group();
        if (negateNext) {
            // not() before a group negates the whole group.
            negateNext = false;
            groups.get(groups.size() - 1).alternatives.get(groups.get(groups.size() - 1).alternatives.size() - 1)
                    .add((t, row) -> !group.test(t, row));
        } else {
            add(group);
        }
        groups.add(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        realm.checkIfValid();
        if (groups.size() == 1) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        groups.remove(groups.size() - 1);
        return this;
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        groups.get(groups.size() - 1).alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> not() {
        realm.checkIfValid();
        negateNext = true;
        return this;
    }

    // ---- conditions ----

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, value -> value == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return not().isNull(fieldName);
    }

    private RealmQuery<E> equal(String fieldName, Object expected) {
        return where(fieldName, value -> FieldValues.same(value, expected));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return equal(fieldName, value); }

    public RealmQuery<E> equalTo(String fieldName, Integer value) { return equal(fieldName, value); }

    public RealmQuery<E> equalTo(String fieldName, Long value) { return equal(fieldName, value); }

    public RealmQuery<E> equalTo(String fieldName, Double value) { return equal(fieldName, value); }

    public RealmQuery<E> equalTo(String fieldName, Float value) { return equal(fieldName, value); }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return equal(fieldName, value); }

    public RealmQuery<E> equalTo(String fieldName, Date value) { return equal(fieldName, value); }

    public RealmQuery<E> notEqualTo(String fieldName, String value) { return not().equal(fieldName, value); }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) { return not().equal(fieldName, value); }

    // value <op> bound, by compare(); a null value never matches.
    private RealmQuery<E> compare(String fieldName, Object bound, int... signs) {
        return where(fieldName, value -> {
            if (value == null || bound == null) {
                return false;
            }
            int sign = Integer.signum(FieldValues.compare(value, bound));
            for (int allowed : signs) {
                if (sign == allowed) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> lessThan(String fieldName, Long value) { return compare(fieldName, value, -1); }

    public RealmQuery<E> contains(String fieldName, String value) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        return where(fieldName, v -> v instanceof String && ((String) v).contains(value), RealmFieldType.STRING);
    }

    // ---- running ----

    /** Whether the list the query starts from (if any) still has its owner. */
    boolean isSourceValid() {
        return (list == null || list.isValid()) && (results == null || results.isValid());
    }

    /** The matching row indices, in table (or source) order. */
    List<Long> run() {
        realm.checkIfValid();
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        List<Long> candidates;
        if (list != null) {
            candidates = list.rowIndices();
        } else if (results != null) {
            candidates = results.rowIndices();
        } else if (source != null) {
            candidates = source;
        } else {
            candidates = table.rowIndices();
        }
        Group root = groups.get(0);
        List<Long> matches = new ArrayList<>();
        for (Long row : candidates) {
            if (table.isValidRow(row) && root.test(table, row)) {
                matches.add(row);
            }
        }
        return matches;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null);
    }

    /** The stand-in runs the query at once; the results are loaded when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<>(this, new String[] {fieldName}, new Sort[] {sortOrder});
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return findAllSorted(fieldName, sortOrder);
    }

    public E findFirst() {
        List<Long> rows = run();
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0), false, Collections.<String>emptyList());
    }

    /** Sorts row indices by the given fields; nulls first when ascending, as Realm does. */
    List<Long> sort(List<Long> rows, String[] fieldNames, Sort[] orders) {
        if (fieldNames == null || fieldNames.length == 0) {
            return rows;
        }
        final FieldDescriptor[] fields = new FieldDescriptor[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            fields[i] = FieldDescriptor.of(table, fieldNames[i]);
        }
        List<Long> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<Long>() {
            @Override
            public int compare(Long a, Long b) {
                for (int i = 0; i < fields.length; i++) {
                    List<Object> va = FieldValues.at(table, a, fields[i]);
                    List<Object> vb = FieldValues.at(table, b, fields[i]);
                    Object x = va.isEmpty() ? null : va.get(0);
                    Object y = vb.isEmpty() ? null : vb.get(0);
                    int result = x == null ? (y == null ? 0 : -1) : y == null ? 1 : FieldValues.compare(x, y);
                    if (orders != null && i < orders.length && orders[i] == Sort.DESCENDING) {
                        result = -result;
                    }
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            }
        });
        return sorted;
    }

    // The target rows of a list cell, in list order.
    static List<Long> rowsOf(LinkView view) {
        List<Long> rows = new ArrayList<>();
        for (long i = 0; i < view.size(); i++) {
            rows.add(view.getTargetRowIndex(i));
        }
        return rows;
    }
}
