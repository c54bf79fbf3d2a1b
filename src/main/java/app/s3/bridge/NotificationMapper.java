/*
 * Applies the supplied function to a NotificationConfiguration. The cast makes any other input
 * throw ClassCastException before the function runs.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.NotificationConfiguration;

public final class NotificationMapper implements Function {
    public final Function mapper;

    public NotificationMapper(Function function) {
        this.mapper = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.mapper.apply((NotificationConfiguration) obj);
    }
}
