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

/**
 * A setter table over builders: o is the builder and o2 the value. Both casts must match the kind,
 * or a ClassCastException is thrown.
 */
public final class BuilderFieldConsumer implements BiConsumer {
  public final int kind;

  public BuilderFieldConsumer(int i) {
    kind = i;
  }

  @Override
  public final void accept(Object o, Object o2) {
    // Kind 12 and any unlisted value set a String on an S3Object builder.
    switch (kind) {
      case 0: {
        ((AnalyticsFilter.b_2) o).k((Tag) o2);
        return;
      }
      case 1: {
        ((CSVInput.b_2) o).J((String) o2);
        return;
      }
      // The List cast is unchecked, so a list with the wrong element type passes here.
      case 2: {
        ((Delete.b_2) o).g1((List) o2);
        return;
      }
      case 3: {
        ((Destination.b_2) o).A0((String) o2);
        return;
      }
      case 4: {
        ((InputSerialization.b_2) o).k1((JSONInput) o2);
        return;
      }
      case 5: {
        ((LifecycleExpiration.b_2) o).L((Instant) o2);
        return;
      }
      case 6: {
        ((MetricsFilter.b_2) o).a((String) o2);
        return;
      }
      case 7: {
        ((OutputLocation.b_2) o).u0((S3Location) o2);
        return;
      }
      // Part and S3Object also appear in BuilderSetterConsumer2 with different setters, so the
      // same type can need different kinds in each class.
      case 8: {
        ((Part.b_2) o).g((Instant) o2);
        return;
      }
      case 9: {
        ((Redirect.b_2) o).C((String) o2);
        return;
      }
      case 10: {
        ((ReplicationRule.b_2) o).W0((SourceSelectionCriteria) o2);
        return;
      }
      case 11: {
        ((S3Location.b_2) o).S((List) o2);
        return;
      }
      default: {
        ((S3Object.b_2) o).f((String) o2);
      }
    }
  }
}
