/*
 * Writes one value into one field of an S3 model builder, and the integer kind given at
 * construction chooses the builder type and the field. Apart from kind the object keeps no state,
 * so one instance can be reused for any number of builders of its type. Each setter's returned
 * builder is discarded, so the change is seen only through the builder reference the caller passed
 * and later builds from. A first argument of the wrong builder type, or a second of the wrong
 * value type, fails with ClassCastException.
 */
package app.s3.bridge;

import java.time.Instant;
import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsFilter;
import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.Delete;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.InputSerialization;
import software.amazon.awssdk.services.s3.model.JSONInput;
import software.amazon.awssdk.services.s3.model.LifecycleExpiration;
import software.amazon.awssdk.services.s3.model.MetricsFilter;
import software.amazon.awssdk.services.s3.model.OutputLocation;
import software.amazon.awssdk.services.s3.model.Part;
import software.amazon.awssdk.services.s3.model.Redirect;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.S3Location;
import software.amazon.awssdk.services.s3.model.S3Object;
import software.amazon.awssdk.services.s3.model.SourceSelectionCriteria;
import software.amazon.awssdk.services.s3.model.Tag;

public final class BuilderFieldConsumer implements BiConsumer {
  /**
   * Values 0 to 11 each pick one setter; 12 and any other value, negatives included, reach the
   * S3Object eTag setter.
   */
  public final int kind;

  public BuilderFieldConsumer(int i) {
    kind = i;
  }

  @Override
  public final void accept(Object o, Object o2) {
    switch (kind) {
      case 0: {
        ((AnalyticsFilter.Builder) o).tag((Tag) o2);
        return;
      }
      case 1: {
        ((CSVInput.Builder) o).quoteCharacter((String) o2);
        return;
      }
      case 2: {
        ((Delete.Builder) o).objects((List) o2);
        return;
      }
      case 3: {
        ((Destination.Builder) o).account((String) o2);
        return;
      }
      case 4: {
        ((InputSerialization.Builder) o).json((JSONInput) o2);
        return;
      }
      case 5: {
        ((LifecycleExpiration.Builder) o).date((Instant) o2);
        return;
      }
      case 6: {
        ((MetricsFilter.Builder) o).prefix((String) o2);
        return;
      }
      case 7: {
        ((OutputLocation.Builder) o).s3((S3Location) o2);
        return;
      }
      case 8: {
        ((Part.Builder) o).lastModified((Instant) o2);
        return;
      }
      case 9: {
        ((Redirect.Builder) o).protocol((String) o2);
        return;
      }
      case 10: {
        ((ReplicationRule.Builder) o).sourceSelectionCriteria((SourceSelectionCriteria) o2);
        return;
      }
      case 11: {
        ((S3Location.Builder) o).userMetadata((List) o2);
        return;
      }
      default: {
        ((S3Object.Builder) o).eTag((String) o2);
      }
    }
  }
}
