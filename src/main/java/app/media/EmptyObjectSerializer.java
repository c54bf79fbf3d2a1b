/*
 * A fastjson serializer whose write method outputs nothing, so values it is used for add no text
 * to the serialized result.
 */
package app.media;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

public final class EmptyObjectSerializer implements ObjectSerializer {
    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
      //do nothing
    }
}
