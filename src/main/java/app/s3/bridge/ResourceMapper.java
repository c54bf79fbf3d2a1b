/*
 * Wraps a raw Function and casts its input to one of six S3 model types chosen by kind before
 * applying it. The wrapped function's result is returned unchanged.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AccelerateConfiguration;
import software.amazon.awssdk.services.s3.model.CORSRule;
import software.amazon.awssdk.services.s3.model.InventoryDestination;
import software.amazon.awssdk.services.s3.model.NotificationConfigurationFilter;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.PublicAccessBlockConfiguration;

public final class ResourceMapper implements Function {

	public final int kind;
	public final Function mapper;
	
	public ResourceMapper(Function f, int i) {
		this.kind = i;
		this.mapper = f;
	}
	
	@Override
	public final Object apply(Object o) {
		// Kinds 0 to 4 each select a type, and any other value casts to
		// PublicAccessBlockConfiguration. A mismatched input throws ClassCastException before the
		// mapper is called, and null passes every cast.
		switch(this.kind) {
		case 0:
			return this.mapper.apply((AccelerateConfiguration) o);
		case 1:
			return this.mapper.apply((CORSRule) o);
		case 2:
			return this.mapper.apply((InventoryDestination) o);
		case 3:
			return this.mapper.apply((NotificationConfigurationFilter) o);
		case 4:
			return this.mapper.apply((ObjectVersion) o);
		default:
			return this.mapper.apply((PublicAccessBlockConfiguration) o);
		}
	}
}
