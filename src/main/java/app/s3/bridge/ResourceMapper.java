package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AccelerateConfiguration;
import software.amazon.awssdk.services.s3.model.CORSRule;
import software.amazon.awssdk.services.s3.model.InventoryDestination;
import software.amazon.awssdk.services.s3.model.NotificationConfigurationFilter;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.PublicAccessBlockConfiguration;

/**
 * Passes the argument and the held mapper to a static helper on the model class picked by kind.
 * Kinds 0 to 4 each have a branch; any other value, negative ones included, goes to
 * PublicAccessBlockConfiguration.
 */
public final class ResourceMapper implements Function {

	public final int kind;
	public final Function mapper;
	
	public ResourceMapper(Function f, int i) {
		this.kind = i;
		this.mapper = f;
	}
	
	@Override
	public final Object apply(Object o) {
		switch(this.kind) {
		case 0:
			return AccelerateConfiguration.F(o, this.mapper);
		case 1:
			return CORSRule.m0(o, this.mapper);
		case 2:
			return InventoryDestination.F(o, this.mapper);
		case 3:
			return NotificationConfigurationFilter.F(o, this.mapper);
		case 4:
			return ObjectVersion.F(o, this.mapper);
		default:
			return PublicAccessBlockConfiguration.m0(o, this.mapper);
		}
	}
}
