/*
 * Tests that an MFADeleteStatus or RestoreRequestType value is not the enum's
 * UNKNOWN_TO_SDK_VERSION constant, with kind choosing the enum.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.MFADeleteStatus;
import software.amazon.awssdk.services.s3.model.RestoreRequestType;

public final class StatusPredicate implements Predicate {
	
	public final int kind;
	
	public StatusPredicate(int i) {
		this.kind = i;
	}
	
	@Override
	public final boolean test(Object o) {
		// Any nonzero kind checks RestoreRequestType. A null value tests true.
		switch(this.kind) {
		case 0:
			return ((MFADeleteStatus)o) != MFADeleteStatus.UNKNOWN_TO_SDK_VERSION;
		default:
			return ((RestoreRequestType)o) != RestoreRequestType.UNKNOWN_TO_SDK_VERSION;
		}
	}
}
