/*
 * Runtime-visible marker for methods, constructors and fields, carrying one flag that is true
 * unless set otherwise.
 */
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface Enabled {
    boolean value() default true;
}
