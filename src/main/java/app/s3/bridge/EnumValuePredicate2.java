/*
 * Accepts any value of the kind-selected S3 enum except UNKNOWN_TO_SDK_VERSION, so it filters out
 * values this SDK cannot name. A null argument is not rejected: the cast lets it through, and null
 * differs from the constant, so the test returns true.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.MetadataDirective;
import software.amazon.awssdk.services.s3.model.ObjectLockRetentionMode;
import software.amazon.awssdk.services.s3.model.Protocol;
import software.amazon.awssdk.services.s3.model.QuoteFields;
import software.amazon.awssdk.services.s3.model.ReplicationRuleStatus;

public final class EnumValuePredicate2 implements Predicate {
  public final int kind;

  public EnumValuePredicate2(int i) {
    kind = i;
  }

  @Override
  public final boolean test(Object o) {
    switch (kind) {
      case 0: {
        return ((MetadataDirective) o) != MetadataDirective.UNKNOWN_TO_SDK_VERSION;
      }
      case 1: {
        return ((ObjectLockRetentionMode) o) != ObjectLockRetentionMode.UNKNOWN_TO_SDK_VERSION;
      }
      case 2: {
        return ((Protocol) o) != Protocol.UNKNOWN_TO_SDK_VERSION;
      }
      case 3: {
        return ((QuoteFields) o) != QuoteFields.UNKNOWN_TO_SDK_VERSION;
      }
      // Kind 4 and every unlisted kind test ReplicationRuleStatus.
      default: {
        return ((ReplicationRuleStatus) o) != ReplicationRuleStatus.UNKNOWN_TO_SDK_VERSION;
      }
    }
  }
}
