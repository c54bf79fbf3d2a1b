/*
 * Builds read-only list copies for model fields, returning the SDK's shared auto-construct
 * placeholder list when there is nothing real to copy. One method transforms each element on the
 * way; the other copies strings unchanged.
 */
package app.s3.bridge;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import java.util.ArrayList;

import software.amazon.awssdk.core.util.DefaultSdkAutoConstructList;
import software.amazon.awssdk.core.util.SdkAutoConstructList;
import mappers.ElementMapper;

public final class CollectionCopies {
   // Null input and placeholder lists both map to the shared empty placeholder list.
   public static List toUnmodifiableList(List list) {
      // Each element goes through an ElementMapper built with 4 before collecting, and the
      // collected list is wrapped so callers cannot modify it.
      return (List)(list != null && !(list instanceof SdkAutoConstructList) ? Collections.unmodifiableList((List)list.stream().map(new ElementMapper(4)).collect(Collectors.toList())) : DefaultSdkAutoConstructList.getInstance());
   }

   public static List<String> toUnmodifiableStringList(Collection<String> collection) {
      // Copying into a new ArrayList before wrapping means later changes to the caller's
      // collection do not show in the result.
      return (List)(collection != null && !(collection instanceof SdkAutoConstructList) ? Collections.unmodifiableList(new ArrayList(collection)) : DefaultSdkAutoConstructList.getInstance());
   }
}
