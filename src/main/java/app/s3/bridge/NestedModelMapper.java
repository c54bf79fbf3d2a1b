/*
 * Wraps a raw Function and casts its input to one of five S3 model types chosen by kind, then
 * applies the function and returns its result untouched.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.BucketLoggingStatus;
import software.amazon.awssdk.services.s3.model.Initiator;
import software.amazon.awssdk.services.s3.model.ObjectLockRetention;
import software.amazon.awssdk.services.s3.model.ReplicationRuleFilter;
import software.amazon.awssdk.services.s3.model.S3KeyFilter;

public final class NestedModelMapper implements Function {
	
	public final int kind;
	public final Function mapper;
	
	public NestedModelMapper(Function f, int i) {
		this.kind = i;
		this.mapper = f;
	}
	
	@Override
	public final Object apply(Object o) {
		// Kinds 0 to 3 pick a type, and every other value casts to S3KeyFilter. A mismatch throws
		// ClassCastException before the mapper runs, and null is passed through.
		switch(this.kind) {
		case 0:
			return this.mapper.apply((BucketLoggingStatus) o);
		case 1:
			return this.mapper.apply((Initiator) o);
		case 2:
			return this.mapper.apply((ObjectLockRetention) o);
		case 3:
			return this.mapper.apply((ReplicationRuleFilter) o);
		default:
			return this.mapper.apply((S3KeyFilter) o);
		}
	}
}
