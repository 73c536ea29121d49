package app.network.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On an ApiService method: JsonConverterFactory returns answer[content] instead of the whole
 * answer. The default "[unassigned]" means the whole answer.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseKey {
    String content() default "[unassigned]";
}
