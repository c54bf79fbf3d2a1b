/*
 * Applies a supplied Function to an S3 model object after casting it to the type kind selects:
 * AnalyticsS3BucketDestination, InputSerialization, Part, Redirect, or S3Object for any kind
 * outside 0 to 3. The cast makes a wrong input type fail with ClassCastException before mapper
 * runs, and the mapper's result is returned unchanged.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AnalyticsS3BucketDestination;
import software.amazon.awssdk.services.s3.model.InputSerialization;
import software.amazon.awssdk.services.s3.model.Part;
import software.amazon.awssdk.services.s3.model.Redirect;
import software.amazon.awssdk.services.s3.model.S3Object;

public final class MappingFunction implements Function {
    // Selects which model type the mapper is applied through.
    public final int kind;
    public final Function mapper;

    public MappingFunction(Function function, int i) {
        this.kind = i;
        this.mapper = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.mapper.apply((AnalyticsS3BucketDestination) obj);
            case 1:
                return this.mapper.apply((InputSerialization) obj);
            case 2:
                return this.mapper.apply((Part) obj);
            case 3:
                return this.mapper.apply((Redirect) obj);
            default:
                return this.mapper.apply((S3Object) obj);
        }
    }
}
