package app.s3.bridge;

import java.time.Instant;
import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsFilter;
import software.amazon.awssdk.services.s3.model.CORSConfiguration;
import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.InputSerialization;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.InventoryFilter;
import software.amazon.awssdk.services.s3.model.InventorySchedule;
import software.amazon.awssdk.services.s3.model.LifecycleRuleFilter;
import software.amazon.awssdk.services.s3.model.MetadataEntry;
import software.amazon.awssdk.services.s3.model.NotificationConfiguration;
import software.amazon.awssdk.services.s3.model.Part;
import software.amazon.awssdk.services.s3.model.Redirect;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.RoutingRule;
import software.amazon.awssdk.services.s3.model.S3Object;
import software.amazon.awssdk.services.s3.model.SelectParameters;
import software.amazon.awssdk.services.s3.model.Tag;

/**
 * Writes o2 into the builder o. kind picks the builder type and the setter, so o2 must already
 * have the type that case casts to.
 */
public final class BuilderSetterConsumer2 implements BiConsumer {
  public final int kind;

  public BuilderSetterConsumer2(int i) {
    kind = i;
  }

  @Override
  public final void accept(Object o, Object o2) {
    // Kinds 0 to 14 are listed. Any other value, negatives included, sets an Instant on an
    // S3Object builder.
    switch (kind) {
      case 0: {
        ((AnalyticsFilter.b_2) o).a((String) o2);
        return;
      }
      // The raw List cast is unchecked. A list with the wrong element type passes here and only
      // fails when its elements are read.
      case 1: {
        ((CORSConfiguration.b_2) o).t2((List) o2);
        return;
      }
      case 2: {
        ((CSVInput.b_2) o).t0((String) o2);
        return;
      }
      case 3: {
        ((Destination.b_2) o).s((String) o2);
        return;
      }
      case 4: {
        ((InputSerialization.b_2) o).k2((String) o2);
        return;
      }
      case 5: {
        ((InventoryConfiguration.b_2) o).o2((InventoryFilter) o2);
        return;
      }
      case 6: {
        ((InventorySchedule.b_2) o).i1((String) o2);
        return;
      }
      case 7: {
        ((LifecycleRuleFilter.b_2) o).k((Tag) o2);
        return;
      }
      case 8: {
        ((MetadataEntry.b_2) o).r((String) o2);
        return;
      }
      case 9: {
        ((NotificationConfiguration.b_2) o).h1((List) o2);
        return;
      }
      // The cast is to Integer, not int, so a null part number is passed to the setter instead of
      // failing on unboxing.
      case 10: {
        ((Part.b_2) o).A((Integer) o2);
        return;
      }
      case 11: {
        ((Redirect.b_2) o).p2((String) o2);
        return;
      }
      case 12: {
        ((ReplicationRule.b_2) o).c((String) o2);
        return;
      }
      case 13: {
        ((RestoreRequest.b_2) o).u2((SelectParameters) o2);
        return;
      }
      case 14: {
        ((RoutingRule.b_2) o).N0((Redirect) o2);
        return;
      }
      default: {
        ((S3Object.b_2) o).g((Instant) o2);
      }
    }
  }
}
