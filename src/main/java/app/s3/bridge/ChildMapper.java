/*
 * Wraps a raw Function and casts each input to one of four S3 model types picked by kind, then
 * returns the wrapped function's result unchanged.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AnalyticsExportDestination;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.SourceSelectionCriteria;

public final class ChildMapper implements Function {
	
	public final int kind;
	public final Function mapper;
	
	public ChildMapper(Function f, int i) {
		this.kind = i;
		this.mapper = f;
	}
	
	@Override
	public final Object apply(Object o) {
		// Any kind other than 0, 1 or 2 is treated as SourceSelectionCriteria. The cast fails fast
		// with ClassCastException on the wrong model type.
		switch(this.kind) {
		case 0:
			return this.mapper.apply((AnalyticsExportDestination) o);
		case 1:
			return this.mapper.apply((Grantee) o);
		case 2:
			return this.mapper.apply((RestoreRequest) o);
		default:
			return this.mapper.apply((SourceSelectionCriteria) o);
		}
	}
}
