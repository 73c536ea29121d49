package io.onetap.kit.realm.annotations;

import io.onetap.kit.realm.defaultvalue.DefaultProvider;
import io.onetap.kit.realm.defaultvalue.DefaultScalarProvider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Default value of a Realm model field, applied by RealmObjectMapper when an object is built from
 * JSON. A field of a RealmModel type gets an object built from value() as JSON ("{}"); any other
 * field gets what provider() returns, which by default parses value() by the field's type ("now"
 * for a Date). Read by reflection, so it is kept at run time.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Default {
    String value() default "";

    /**
     * Instantiated through its (Field, Default) constructor.
     */
    Class<? extends DefaultProvider> provider() default DefaultScalarProvider.class;
}
