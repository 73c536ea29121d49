package app.network.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On an ApiService method: JsonConverterFactory sends the body wrapped as {content: body}.
 * The default "[unassigned]" means the body goes as it is.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestKey {
    String content() default "[unassigned]";
}
