/*
 * Runtime annotation for types or other annotations, naming the Jackson ValueInstantiator class
 * that creates instances during deserialization.
 */
package app.json;

import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指定反序列化时所用的 ValueInstantiator
 */
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonInstantiator {
    Class<? extends ValueInstantiator> value();
}
