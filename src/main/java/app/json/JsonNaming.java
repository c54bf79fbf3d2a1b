/*
 * Runtime annotation for types or other annotations that names a Jackson PropertyNamingStrategy
 * class; if left unset, it holds the base PropertyNamingStrategy class itself.
 */
package app.json;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指定字段名映射所用的 PropertyNamingStrategy
 */
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNaming {

    Class<? extends com.fasterxml.jackson.databind.PropertyNamingStrategy> value() default PropertyNamingStrategy.class;
}
