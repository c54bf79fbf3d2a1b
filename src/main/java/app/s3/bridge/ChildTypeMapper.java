/*
 * Wraps a raw Function and casts its input to JSONInput, OutputLocation or Tag according to kind
 * before applying it.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.JSONInput;
import software.amazon.awssdk.services.s3.model.OutputLocation;
import software.amazon.awssdk.services.s3.model.Tag;

public final class ChildTypeMapper implements Function {

	public final int kind;
	public final Function mapper;
	
	public ChildTypeMapper(Function f, int i) {
		this.kind = i;
		this.mapper = f;
	}
	
	@Override
	public final Object apply(Object o) {
		// Only 0 and 1 are explicit, so every other kind, negatives too, casts to Tag.
		switch(this.kind) {
		case 0:
			return this.mapper.apply((JSONInput) o);
		case 1:
			return this.mapper.apply((OutputLocation) o);
		default:
			return this.mapper.apply((Tag) o);
		}
	}
}
