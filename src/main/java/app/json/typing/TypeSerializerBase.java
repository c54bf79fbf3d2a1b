/*
 * Builds a Jackson WritableTypeId for a value by mapping the subclass's JsonTypeInfo.As inclusion
 * style onto the matching WritableTypeId.Inclusion. The property-based styles also take the
 * subclass's property name. Subclasses write the type prefix and suffix around the value using the
 * descriptor this builds.
 */
package app.json.typing;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;

import com.fasterxml.jackson.core.util.VersionUtil;

public abstract class TypeSerializerBase {
    public final WritableTypeId createTypeId(JsonToken jsonToken, Object value) {
        WritableTypeId writableTypeId = new WritableTypeId(value, jsonToken);
        switch (getTypeInclusion()) {
            // EXTERNAL_PROPERTY becomes PARENT_PROPERTY, so the id is written on the enclosing
            // object next to the value.
            case EXTERNAL_PROPERTY:
                writableTypeId.include = WritableTypeId.Inclusion.PARENT_PROPERTY;
                writableTypeId.asProperty = getPropertyName();
                break;
            case WRAPPER_OBJECT:
                writableTypeId.include = WritableTypeId.Inclusion.WRAPPER_OBJECT;
                break;
            case EXISTING_PROPERTY:
                writableTypeId.include = WritableTypeId.Inclusion.PAYLOAD_PROPERTY;
                writableTypeId.asProperty = getPropertyName();
                break;
            case PROPERTY:
                writableTypeId.include = WritableTypeId.Inclusion.METADATA_PROPERTY;
                writableTypeId.asProperty = getPropertyName();
                break;
            case WRAPPER_ARRAY:
                writableTypeId.include = WritableTypeId.Inclusion.WRAPPER_ARRAY;
                break;
            // Any other inclusion value ends here, and throwInternal throws, so no descriptor is
            // returned.
            default:
                VersionUtil.throwInternal();
                throw null;
        }
        return writableTypeId;
    }

    public abstract TypeSerializerBase forProperty(BeanProperty beanProperty);

    public abstract String getPropertyName();

    public abstract JsonTypeInfo.As getTypeInclusion();

    public abstract WritableTypeId writeTypePrefix(JsonGenerator jsonGenerator, WritableTypeId writableTypeId);

    public abstract WritableTypeId writeTypeSuffix(JsonGenerator jsonGenerator, WritableTypeId writableTypeId);
}
