package app.s3.adapters;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import profiledata.ProfileEntry;
import profiledata.ProfileProperty;

import software.amazon.awssdk.profiles.ProfileFile;
import software.amazon.awssdk.services.s3.model.DeleteMarkerReplication;
import software.amazon.awssdk.services.s3.model.ErrorDocument;
import software.amazon.awssdk.services.s3.model.JSONOutput;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionRule;
import software.amazon.awssdk.services.s3.model.Transition;

/**
 * kind 0 merges profile files into a new ProfileFile; kinds 1 to 5 and any other value return a
 * fresh SDK builder.
 */
public final class BuilderSupplier implements Supplier<Object> {
	public final int kind;
		
	public BuilderSupplier (int kind) {
		this.kind = kind;
	}
	
	@Override
	public final Object get () {
		switch (kind) {
		case 0:
			ProfileFile.a_2 builder = new ProfileFile.a_2();
			
			android.support.v4.media.session.b_2.a(builder, (Consumer<ProfileFile.a_2>) ProfileFile::a);
			android.support.v4.media.session.b_2.a(builder, (Consumer<ProfileFile.a_2>) ProfileFile::b);
			
			LinkedHashMap profiles = new LinkedHashMap<>();
			
			// later files are visited first
			for (int index = (builder.a).size(); --index >= 0;)
				for (Map.Entry<String, ProfileProperty> profile : ((ProfileFile) (builder.a).get(index)).a.entrySet())
					com.google.android.material.timepicker.a_2.c(profiles, profile.getKey(), new ProfileEntry(profile));
			
			// Each call builds a new ProfileFile; nothing is cached between calls.
			return new ProfileFile(profiles);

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
			
		default:
			return ErrorDocument.builder();
		}
	}
}
