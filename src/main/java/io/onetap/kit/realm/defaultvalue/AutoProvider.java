/*
 * Supplies a Long default for a field. A non-null value already in the JSON object wins. Otherwise
 * a counter record of the configured sequence class in the given realm is raised by increment, and
 * its new value is returned. The constructor resolves the class named by the annotation value and
 * rejects it unless it is both a SequenceType and a RealmObject.
 */
package io.onetap.kit.realm.defaultvalue;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.annotations.Default;
import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.reflect.Field;

/**
 * Provides value that is unique(monotonically incremented)
 */
class AutoProvider extends DefaultProvider<Long> {

    public Class<? extends RealmObject> sequence;

    /**
     * This is the step added on each call. With increment 1 and no counter stored yet, the first
     * call creates a counter at 0 and returns 1, and the next call returns 2.
     */
    private long increment;

    /**
     * @param erdDefaultValue the annotation with non-empty <b>value</b>
     *                        attribute. The value should be fully qualified
     *                        name of a class implementing {@code SequenceType}
     */
    public AutoProvider(Field field, Default erdDefaultValue, long increment) throws ErdException {
        super(field, erdDefaultValue);
        this.increment = increment;
        try {
            Class<?> impl = Class.forName(erdDefaultValue.value());
            // Both checks run before the cast below, so sequence always holds a class that is a
            // SequenceType and extends RealmObject.
            if (!SequenceType.class.isAssignableFrom(impl)) {
                throw new ErdException("Cannot instantiate AutoProvider: %s " + "must implement %s", impl, SequenceType.class);
            }
            if (!RealmObject.class.isAssignableFrom(impl)) {
                throw new ErdException("Sequence class %s must extends %s", impl, RealmObject.class);
            }
            this.sequence = (Class<? extends RealmObject>) impl;
        } catch (ClassNotFoundException e) {
            throw new ErdException(e, "Cannot find class %s", erdDefaultValue.value());
        } catch (ClassCastException e) {
            throw new ErdException(e, "Class %s does not extend RealmObject", erdDefaultValue.value());
        }
    }

    @Override
    public Long getDefaultValue(JsonObject jsonObject, Realm realm) throws ErdException {
        Long value = null;
        SequenceType obj;

        // A key that is present but holds null falls through to the counter, because only a
        // non-null value is returned early.
        if (jsonObject != null && jsonObject.has(field.getName())) {
            try {
                value = jsonObject.getLong(field.getName());
            } catch (Exception e) {
                throw new ErdException(e, "Cannot get key %s from json %s", field.getName(), jsonObject);
            }
            if (value != null) {
                return value;
            }
        }

        // Only the first record of the sequence class is used as the counter, and it is changed in
        // the caller's realm.
        obj = (SequenceType) realm.b1(sequence).findFirst();
        if (obj == null) {
            obj = (SequenceType) realm.K0(sequence);
            obj.setValue(0L);
        }
        obj.setValue(obj.getValue() + increment);
        return obj.getValue();
    }
}
