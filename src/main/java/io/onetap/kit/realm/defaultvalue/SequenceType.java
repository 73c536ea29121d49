package io.onetap.kit.realm.defaultvalue;

/**
 * A Realm model that holds the last number handed out by an auto-increment default
 * (@Default with AutoProvider names the model class).
 */
public interface SequenceType {
    Long getValue();

    void setValue(Long value);
}
