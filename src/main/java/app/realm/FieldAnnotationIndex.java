/*
 * Scans a class's own declared fields once, at construction, and records each field carrying a
 * Default or a Unique annotation in a map keyed by Field.
 */
package app.realm;

import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;

public class FieldAnnotationIndex {

    public HashMap<Field, Default> defaults = new HashMap<>();
    public HashMap<Field, Unique> uniques = new HashMap<>();

    public FieldAnnotationIndex(Class type) throws ErdException {
        for (Field field : type.getDeclaredFields()) {
            for (Annotation annotation : field.getDeclaredAnnotations()) {
                // Because of the else-if, a field carrying both annotations goes into only one
                // map, decided by the order of getDeclaredAnnotations. Superclass fields are not
                // scanned.
                if (annotation instanceof Default)
                    defaults.put(field, (Default) annotation);
                else if (annotation instanceof Unique) {
                    uniques.put(field, (Unique) annotation);
                }
            }
        }
    }
}
