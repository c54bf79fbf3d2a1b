/*
 * Writes one value into one field of an S3 model builder, and the kind given at construction picks
 * the builder type and the setter. Each setter's returned builder is ignored, so the change is
 * visible only through the builder reference the caller passed. Kind numbers are local to this
 * class: DeletedObject.Builder is kind 2 here and kind 0 in ForwardingBiConsumer. Both casts run
 * before the setter, so a wrong type fails with ClassCastException and leaves the builder
 * unchanged.
 */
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

public final class ReadOnlyBuilderSetter implements BiConsumer {
  /**
   * Fixed at construction; 0 to 13 pick the listed setters, and 14 and any other value reach
   * Tagging tagSet.
   */
  public final int kind;

  public ReadOnlyBuilderSetter(int i) {
    kind = i;
  }

  @Override
  public final void accept(Object o, Object o2) {
    switch (kind) {
      case 0: {
        ((CORSRule.Builder) o).allowedOrigins((List) o2);
        return;
      }
      case 1: {
        ((CopyPartResult.Builder) o).lastModified((Instant) o2);
        return;
      }
      case 2: {
        ((DeletedObject.Builder) o).deleteMarker((Boolean) o2);
        return;
      }
      case 3: {
        ((Grantee.Builder) o).uri((String) o2);
        return;
      }
      case 4: {
        ((InventoryDestination.Builder) o).s3BucketDestination((InventoryS3BucketDestination) o2);
        return;
      }
      case 5: {
        ((JSONOutput.Builder) o).recordDelimiter((String) o2);
        return;
      }
      case 6: {
        ((LifecycleRule.Builder) o).filter((LifecycleRuleFilter) o2);
        return;
      }
      case 7: {
        ((Metrics.Builder) o).eventThreshold((ReplicationTimeValue) o2);
        return;
      }
      case 8: {
        ((MetricsFilter.Builder) o).and((MetricsAndOperator) o2);
        return;
      }
      case 9: {
        ((NoncurrentVersionExpiration.Builder) o).noncurrentDays((Integer) o2);
        return;
      }
      case 10: {
        ((ObjectVersion.Builder) o).isLatest((Boolean) o2);
        return;
      }
      case 11: {
        ((QueueConfiguration.Builder) o).id((String) o2);
        return;
      }
      case 12: {
        ((RestoreRequest.Builder) o).glacierJobParameters((GlacierJobParameters) o2);
        return;
      }
      case 13: {
        ((S3Error.Builder) o).message((String) o2);
        return;
      }
      default: {
        ((Tagging.Builder) o).tagSet((List) o2);
      }
    }
  }
}
