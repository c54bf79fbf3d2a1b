/*
 * Declares, going by its signatures, a mapping from values or classes to string type ids and from
 * an id back to a Jackson JavaType.
 */
package app.json.typing;

import com.fasterxml.jackson.databind.JavaType;

import com.fasterxml.jackson.databind.DatabindContext;

public interface JsonTypeIdResolver {
    String getDescForKnownTypeIds();

    String idFromBaseType();

    String idFromValue(Object value);

    String idFromValueAndType(Class type, Object value);

    void init();

    JavaType typeFromId(DatabindContext context, String id);
}
