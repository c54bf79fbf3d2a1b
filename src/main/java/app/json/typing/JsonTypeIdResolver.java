package app.json.typing;

import com.fasterxml.jackson.databind.JavaType;

import context.TypeResolutionContext;

/**
 * Maps between values or types and their type id strings, in both directions.
 */
public interface JsonTypeIdResolver {
    String getDescForKnownTypeIds();

    String idFromBaseType();

    String idFromValue(Object value);

    String idFromValueAndType(Class type, Object value);

    void init();

    JavaType typeFromId(TypeResolutionContext context, String id);
}
