package app.s3.bridge;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import functions.ElementMapper;

import software.amazon.awssdk.core.util.DefaultSdkAutoConstructList;
import software.amazon.awssdk.core.util.SdkAutoConstructList;

public final class ListCopies {
	// null or marker lists yield the shared default list; others are copied element by element
	public static List toUnmodifiableCopy(List list) {
		if (list == null || list instanceof SdkAutoConstructList) {
			return DefaultSdkAutoConstructList.getInstance();
		}
		// An empty input gives a new empty unmodifiable list, not the shared default. The result
		// is a fresh list, so later changes to the input do not show through.
		return Collections.unmodifiableList(
			(List)list.stream().map(new ElementMapper(5)).collect(Collectors.toList())
		);
	}
}
