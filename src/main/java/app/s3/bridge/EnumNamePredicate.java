/*
 * Tests whether an S3 enum value renders, through toString, as exactly the stored text; kind
 * chooses the enum type. The comparison is case-sensitive, and a null text never matches because
 * equals(null) is false, while a null argument throws NullPointerException.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.MFADeleteStatus;
import software.amazon.awssdk.services.s3.model.ObjectLockRetentionMode;
import software.amazon.awssdk.services.s3.model.Protocol;
import software.amazon.awssdk.services.s3.model.QuoteFields;
import software.amazon.awssdk.services.s3.model.ReplicationRuleStatus;

public final class EnumNamePredicate implements Predicate {
  public final int kind;

  public final String text;

  public EnumNamePredicate(String string, int i) {
    kind = i;
    text = string;
  }

  @Override
  public final boolean test(Object o) {
    switch (kind) {
      case 0: {
        return ((MFADeleteStatus) o).toString().equals(text);
      }
      case 1: {
        return ((ObjectLockRetentionMode) o).toString().equals(text);
      }
      case 2: {
        return ((Protocol) o).toString().equals(text);
      }
      case 3: {
        return ((QuoteFields) o).toString().equals(text);
      }
      // ReplicationRuleStatus serves kind 4 and any unlisted kind.
      default: {
        return ((ReplicationRuleStatus) o).toString().equals(text);
      }
    }
  }
}
