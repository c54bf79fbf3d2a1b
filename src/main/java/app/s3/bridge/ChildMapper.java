package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AnalyticsExportDestination;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.SourceSelectionCriteria;

/**
 * Passes the argument and the held mapper to a static helper on the model class picked by kind.
 * Any kind other than 0, 1 or 2 goes to SourceSelectionCriteria.
 */
public final class ChildMapper implements Function {
	
	public final int kind;
	public final Function mapper;
	
	public ChildMapper(Function f, int i) {
		this.kind = i;
		this.mapper = f;
	}
	
	@Override
	public final Object apply(Object o) {
		switch(this.kind) {
		case 0:
			return AnalyticsExportDestination.m0(o, this.mapper);
		case 1:
			return Grantee.m0(o, this.mapper);
		case 2:
			return RestoreRequest.m0(o, this.mapper);
		default:
			return SourceSelectionCriteria.F(o, this.mapper);
		}
	}
}
