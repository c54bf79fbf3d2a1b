/*
 * Hands out one object from the AWS SDK, chosen by the kind fixed at construction, on each get
 * call. Kind 0 gives the default profile file, kinds 1 to 5 give new S3 model builders, and any
 * other kind gives an ErrorDocument builder.
 */
package app.s3.adapters;

import java.util.function.Supplier;

import software.amazon.awssdk.profiles.ProfileFile;
import software.amazon.awssdk.services.s3.model.DeleteMarkerReplication;
import software.amazon.awssdk.services.s3.model.ErrorDocument;
import software.amazon.awssdk.services.s3.model.JSONOutput;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionRule;
import software.amazon.awssdk.services.s3.model.Transition;

public final class BuilderSupplier implements Supplier<Object> {
	public final int kind;
		
	public BuilderSupplier (int kind) {
		this.kind = kind;
	}
	
	@Override
	public final Object get () {
		switch (kind) {
		case 0:
			// The credentials file and the config file merged, later files first. Each call builds a new
			// ProfileFile; nothing is cached between calls.
			return ProfileFile.defaultProfileFile();

		// Each builder call makes a new builder, so repeated get calls never share state.
		case 1:
			return Owner.builder();
			
		case 2:
			return Transition.builder();
		
		case 3:
			return JSONOutput.builder();
			
		case 4:
			return DeleteMarkerReplication.builder();
			
		case 5:
			return ServerSideEncryptionRule.builder();
			
		// Every kind other than 0 to 5, negatives included, ends here.
		default:
			return ErrorDocument.builder();
		}
	}
}
