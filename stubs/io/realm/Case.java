package io.realm;

/**
 * Stand-in for io.realm.Case: string matching with or without case.
 */
public enum Case {
    SENSITIVE(true), INSENSITIVE(false);

    private final boolean value;

    Case(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
