package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AbortIncompleteMultipartUpload;
import software.amazon.awssdk.services.s3.model.TopicConfiguration;

/**
 * Wraps a raw Function and casts its input to AbortIncompleteMultipartUpload for kind 0, or to
 * TopicConfiguration for every other kind, before applying it.
 */
public final class ModelMapper implements Function {
	
	public final int kind;
	public final Function mapper;
	
	public ModelMapper(Function f, int i) {
		this.kind = i;
		this.mapper = f;
	}
	
	@Override
	public final Object apply(Object o) {
		// Only 0 is special, so any nonzero kind, negative ones too, expects a TopicConfiguration.
		switch(this.kind) {
		case 0:
			return this.mapper.apply((AbortIncompleteMultipartUpload) o);
		default:
			return this.mapper.apply((TopicConfiguration) o);
		}
	}
}
