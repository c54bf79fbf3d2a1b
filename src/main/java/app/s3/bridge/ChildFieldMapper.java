/*
 * Wraps a raw Function and casts its input to one of four S3 model types chosen by kind before
 * applying it. The result is returned as is.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.LifecycleRuleFilter;
import software.amazon.awssdk.services.s3.model.RequestPaymentConfiguration;
import software.amazon.awssdk.services.s3.model.RoutingRule;

public final class ChildFieldMapper implements Function {

	public final int kind;
	public final Function mapper;
	
	public ChildFieldMapper(Function f, int i) {
		this.kind = i;
		this.mapper = f;
	}
	
	@Override
	public final Object apply(Object o) {
		// Kinds 0 to 2 are explicit, and any other value casts to RoutingRule. A mismatched input
		// throws ClassCastException, and null passes through to the mapper.
		switch(this.kind) {
		case 0:
			return this.mapper.apply((DeleteMarkerEntry) o);
		case 1:
			return this.mapper.apply((LifecycleRuleFilter) o);
		case 2:
			return this.mapper.apply((RequestPaymentConfiguration) o);
		default:
			return this.mapper.apply((RoutingRule) o);
		}
	}
}
