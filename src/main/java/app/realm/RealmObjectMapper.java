/*
 * Builds or reuses Realm model objects from JsonObject input, driven by the Unique and Default
 * annotations on the model's fields. findOrCreate queries the Realm by the unique values present
 * in the JSON, and on exactly one match returns results.j(). Otherwise createObject instantiates
 * the class, copies unique values out of the JSON, fills defaulted fields, and returns what
 * realm.F0 yields for the object. Per-class annotation data is cached statically, and both paths
 * remove consumed keys from the caller's JsonObject.
 */
package app.realm;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.DefaultProvider;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RealmObjectMapper {


    /**
     * Filled lazily by getClassInfo: each class's FieldAnnotationIndex is built on its first
     * lookup and reused afterwards.
     */
    public static HashMap<Class, FieldAnnotationIndex> cache = new HashMap<Class, FieldAnnotationIndex>();

    /**
     * Only a boxed Long target is converted, and any Number becomes its longValue, so Integer 42
     * gives 42L and Double 3.9 gives 3. A primitive long target, like every other type, gets the
     * value unchanged, and null stays null.
     */
    public static <T> Object coerceValue(Object value, Class<T> type) throws JsonException {
        if (value == null) return null;
        if (Long.class == type) {
            if (Number.class.isAssignableFrom(value.getClass())) {
                Number number = (Number) value;
                return number.longValue();
            } else throw new JsonException("Expecting Number type got %s" + value.getClass());
        } else {
            return value;
        }
    }

    public static <T extends RealmModel> T createObject(JsonObject object, Realm realm, Class<T> aClass) {

        Constructor<T> constructor = null;
        try {
            constructor = aClass.getConstructor();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(String.format("Failed to get constructor for class %s", aClass), e);
        }
        constructor.setAccessible(true);
        T obj = null;
        try {
            obj = constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Failed to findOrCreate new instance of %s", aClass), e);
        }
        try {
            // Unique values are applied before defaults, and applyUniqueValues removes their keys,
            // so a DefaultProvider sees the JSON without the unique fields. Fields carrying
            // neither annotation are not set here.
            FieldAnnotationIndex classInfo = getClassInfo(aClass);
            applyUniqueValues(obj, classInfo.uniques, object);
            applyDefaults(obj, classInfo.defaults, object, realm);
        } catch (ErdException e) {
            throw new RuntimeException(String.format("Failed to set Values to %s", aClass), e);
        }

        return (T) realm.F0(obj);
    }

    public static <T extends RealmModel> T findOrCreate(Class<T> aClass, Realm realm, JsonObject object) throws ErdException {
        FieldAnnotationIndex classInfo = getClassInfo(aClass);
        RealmQuery<T> query = realm.where(aClass);

        HashMap<Field, Unique> field = classInfo.uniques;
        if (field.size() == 0) {
            return createObject(object, realm, aClass);
        }

        List<String> keys = new ArrayList<>();
        // Only unique fields that are named in the JSON become query keys. For example, with
        // unique fields id and code and input {"id": 7, "name": "x"}, keys is ["id"].
        for (Field f : field.keySet()) {

            if (object.has(f.getName())) {
                keys.add(f.getName());
            }
        }

        // Keys whose value is null or JsonObject.NULL add no condition to the query; with no
        // condition at all the query would match every stored object, so a new one is made.
        int conditions = 0;
        if (keys.size() > 0) {
            for (String key : keys) {

                try {
                    Object value = object.get(key);
                    // Chained equalTo conditions all have to hold, so a match has to agree on
                    // every non-null unique value given.
                    if (addUniqueQuery(query, key, value)) conditions++;

                } catch (JsonException e) {
                    throw new ErdException(e, "Cannot get unique field %s from %s", key, object);
                }
            }

            if (conditions == 0) return createObject(object, realm, aClass);
            RealmResults<T> results = query.findAll();
            final int size = results.size();
            if (size > 1) {
                throw new ErdException("Erd database has duplicate objects with unique keys." +
                        "This is kind of unexpected");
            } else if (size == 1) {
                // the unique keys matched an existing object, so they are dropped from the input
                for (String key : keys) {
                    object.remove(key);
                }
                return (T) results.j();
            }
        }
        // Reached when no unique key was in the JSON or the query found nothing. For {"id": 7}
        // with no match, createObject then sets id to 7, or to 7L for a Long field.
        return createObject(object, realm, aClass);
    }

    // Builds the default RealmModel instance of a field from the JSON in its Default annotation.
    public static <T extends RealmModel> T createDefault(Field field, Realm realm, Default defaultAnnotation) throws ErdException {
        T defaultInstance;

        // The field's own type has to be a RealmModel. The annotation's value text is parsed as
        // JSON and passed to createObject, so the nested type's unique and default fields are
        // applied too.
        if (!RealmModel.class.isAssignableFrom(field.getType())) {
            throw new ErdException("%s does not extend RealmModel", field.getType());
        }
        Class type = field.getType();
        try {
            defaultInstance = (T) createObject(new JsonObject(defaultAnnotation.value()), realm, type);
        } catch (JsonException e) {
            //  either null value or wrong formatting of value in default annotation
            throw new ErdException(e, "Cannot serialise %s for Default annotation in field %s.\n" +
                    "Make that the value property is a properly formatted json", defaultAnnotation.value(), field.getName());
        }
        return defaultInstance;
    }

    /**
     * On the first request for a class, builds the index through the FieldAnnotationIndex
     * constructor; every later request gets the cached instance. If the constructor throws, no
     * entry is stored.
     */
    public static FieldAnnotationIndex getClassInfo(Class aClass) throws ErdException {
        if (!cache.containsKey(aClass)) {
            FieldAnnotationIndex info = new FieldAnnotationIndex(aClass);
            cache.put(aClass, info);
        }
        return cache.get(aClass);
    }

    public static void applyDefaults(Object object, HashMap<Field, Default> defaultAnnotations, JsonObject jsonObject, Realm realm) throws ErdException {

        Iterator<Map.Entry<Field, Default>> iterator = defaultAnnotations.entrySet().iterator();

        while (iterator.hasNext()) {
            Object newValue = null;
            Map.Entry<Field, Default> entry = iterator.next();
            Field field = entry.getKey();
            Default defaultVal = entry.getValue();
            // A RealmModel-typed field gets a fresh object built from the annotation's JSON. Any
            // other type uses the DefaultProvider chosen by field and annotation, which receives
            // the input JSON and the Realm.
            if (RealmModel.class.isAssignableFrom(field.getType())) {
                newValue = createDefault(field, realm, defaultVal);
            } else {
                DefaultProvider defProvider
                        = DefaultProvider.getProvider(field, defaultVal);
                newValue = defProvider.getDefaultValue(jsonObject, realm);
            }

            // setAccessible lets private model fields be written; the default replaces whatever
            // value the field held.
            field.setAccessible(true);

            try {

                field.set(object, newValue);
            } catch (IllegalAccessException e) {
                throw new ErdException(e, "Failed to set %s on filed %s in class ", newValue, field.getName(), object.getClass());
            }
        }
    }

    public static boolean addUniqueQuery(RealmQuery query, String key, Object value) throws ErdException {
        // Returns true only when a condition was added, and null or JsonObject.NULL adds none.
        // String, Integer, Long, Float, Double and Date go to the matching equalTo overload
        // without coercion. Any other type, such as Boolean, throws ErdException.
        if (value != null && JsonObject.NULL != value) {
            if (value instanceof String) {
                query.equalTo(key, ((String) value));
            } else if (value instanceof Integer) {
                query.equalTo(key, (Integer) value);
            } else if (value instanceof Long) {
                query.equalTo(key, (Long) value);
            } else if (value instanceof Float) {
                query.equalTo(key, (Float) value);
            } else if (value instanceof Double) {
                query.equalTo(key, ((Double) value));
            } else if (value instanceof Date) {
                query.equalTo(key, (Date) value);
            } else {

                throw new ErdException("Cannot set query parameter with value %s  for field %s unsupported operation", value, key);
            }
            return true;
        }
        return false;
    }

    public static void applyUniqueValues(Object object, HashMap<Field, Unique> uniques, JsonObject jsonObject) throws ErdException {
        for (Field field : uniques.keySet()) {
            // A null jsonObject or a missing key leaves the field untouched. An explicit
            // JsonObject.NULL removes the key and sets the field to null.
            if (jsonObject != null && jsonObject.has(field.getName())) {
                Object val = null;
                try {
                    Object raw = jsonObject.get(field.getName());

                    // The key is removed before conversion, so it is gone from the JSON even if
                    // coerceValue or field.set then fails.
                    jsonObject.remove(field.getName());

                    field.setAccessible(true);
                    if (raw != JsonObject.NULL) {
                        val = coerceValue(raw, field.getType());
                    }
                    field.set(object, val);
                } catch (JsonException e) {
                    throw new ErdException(e, "Cannot get unique field %s from %s", field.getName(), jsonObject);
                } catch (IllegalAccessException e) {
                    throw new ErdException(e, "Failed to set %s on filed %s in class ", val, field.getName(), object.getClass());
                }
            }
        }
    }
}
