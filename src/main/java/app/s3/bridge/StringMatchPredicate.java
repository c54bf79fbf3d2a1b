/*
 * Compares the text form of an MFADelete or RestoreRequestType value with a stored string, with
 * kind 0 selecting MFADelete.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.MFADelete;
import software.amazon.awssdk.services.s3.model.RestoreRequestType;

public final class StringMatchPredicate implements Predicate {
	
	public final int kind;
	public final String value;
	
	public StringMatchPredicate(String v, int i) {
		this.kind = i;
		this.value = v;
	}
	
	@Override
	public final boolean test(Object o) {
		// The match is case-sensitive and exact. A null argument fails at toString.
		switch(this.kind) {
		case 0:
			return ((MFADelete)o).toString().equals(this.value);
		default:
			return ((RestoreRequestType)o).toString().equals(this.value);
		}
	}
}
