package app.s3.bridge;

import java.time.Instant;
import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.CORSRule;
import software.amazon.awssdk.services.s3.model.CopyPartResult;
import software.amazon.awssdk.services.s3.model.DeletedObject;
import software.amazon.awssdk.services.s3.model.GlacierJobParameters;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.InventoryDestination;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.JSONOutput;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.LifecycleRuleFilter;
import software.amazon.awssdk.services.s3.model.Metrics;
import software.amazon.awssdk.services.s3.model.MetricsAndOperator;
import software.amazon.awssdk.services.s3.model.MetricsFilter;
import software.amazon.awssdk.services.s3.model.NoncurrentVersionExpiration;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.QueueConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationTimeValue;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.S3Error;
import software.amazon.awssdk.services.s3.model.Tagging;

/**
 * Sets one field on a model builder. kind selects the builder type and the setter, and o2 must
 * match the type cast in that case.
 */
public final class ReadOnlyBuilderSetter implements BiConsumer {
  public final int kind;

  public ReadOnlyBuilderSetter(int i) {
    kind = i;
  }

  @Override
  public final void accept(Object o, Object o2) {
    // Kinds 0 to 13 are listed. Kind 14 and any other value write a List to a Tagging builder.
    switch (kind) {
      // Raw List casts are unchecked. Element types are only checked when the list is later read.
      case 0: {
        ((CORSRule.b_2) o).U1((List) o2);
        return;
      }
      case 1: {
        ((CopyPartResult.b_2) o).g((Instant) o2);
        return;
      }
      // Boolean and Integer values stay boxed, so a null is passed to the setter rather than
      // failing on unboxing.
      case 2: {
        ((DeletedObject.b_2) o).m2((Boolean) o2);
        return;
      }
      case 3: {
        ((Grantee.b_2) o).y1((String) o2);
        return;
      }
      case 4: {
        ((InventoryDestination.b_2) o).H0((InventoryS3BucketDestination) o2);
        return;
      }
      case 5: {
        ((JSONOutput.b_2) o).m((String) o2);
        return;
      }
      case 6: {
        ((LifecycleRule.b_2) o).X0((LifecycleRuleFilter) o2);
        return;
      }
      case 7: {
        ((Metrics.b_2) o).Y1((ReplicationTimeValue) o2);
        return;
      }
      case 8: {
        ((MetricsFilter.b_2) o).d1((MetricsAndOperator) o2);
        return;
      }
      case 9: {
        ((NoncurrentVersionExpiration.b_2) o).x((Integer) o2);
        return;
      }
      case 10: {
        ((ObjectVersion.b_2) o).D((Boolean) o2);
        return;
      }
      case 11: {
        ((QueueConfiguration.b_2) o).b((String) o2);
        return;
      }
      case 12: {
        ((RestoreRequest.b_2) o).Y((GlacierJobParameters) o2);
        return;
      }
      case 13: {
        ((S3Error.b_2) o).W1((String) o2);
        return;
      }
      default: {
        ((Tagging.b_2) o).r0((List) o2);
      }
    }
  }
}
