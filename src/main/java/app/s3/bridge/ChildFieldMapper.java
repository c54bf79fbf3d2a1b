package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.LifecycleRuleFilter;
import software.amazon.awssdk.services.s3.model.RequestPaymentConfiguration;
import software.amazon.awssdk.services.s3.model.RoutingRule;

/**
 * Passes the argument and the held mapper to the static helper of the model class picked by kind.
 * Kinds other than 0, 1 and 2 all map through RoutingRule.
 */
public final class ChildFieldMapper implements Function {

	public final int kind;
	public final Function mapper;
	
	public ChildFieldMapper(Function f, int i) {
		this.kind = i;
		this.mapper = f;
	}
	
	@Override
	public final Object apply(Object o) {
		switch(this.kind) {
		case 0:
			return DeleteMarkerEntry.m0(o, this.mapper);
		case 1:
			return LifecycleRuleFilter.F(o, this.mapper);
		case 2:
			return RequestPaymentConfiguration.m0(o, this.mapper);
		default:
			return RoutingRule.F(o, this.mapper);
		}
	}
}
