package io.realm;

/**
 * Stand-in for io.realm.RealmFieldType: the column types of a table.
 */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, UNSUPPORTED_TABLE, UNSUPPORTED_MIXED, UNSUPPORTED_DATE, DATE, FLOAT, DOUBLE, OBJECT, LIST
}
