/*
 * Sets a single field on an S3 model builder, and the integer kind from the constructor selects
 * both the builder type and the setter. Many cases write the same field that GetterFunction reads,
 * but the numbering is shifted. The Destination bucket case at 3 has no getter counterpart, so
 * from there on a setter kind is usually one above the matching getter kind: Part partNumber, for
 * example, is 10 here and 9 there. A mismatched argument type fails with ClassCastException before
 * the setter runs.
 */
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

public final class BuilderSetterConsumer2 implements BiConsumer {
  /**
   * Values 0 to 14 map to the listed setters; 15 and any unlisted value fall to the S3Object
   * lastModified setter.
   */
  public final int kind;

  public BuilderSetterConsumer2(int i) {
    kind = i;
  }

  @Override
  public final void accept(Object o, Object o2) {
    switch (kind) {
      case 0: {
        ((AnalyticsFilter.Builder) o).prefix((String) o2);
        return;
      }
      case 1: {
        ((CORSConfiguration.Builder) o).corsRules((List) o2);
        return;
      }
      case 2: {
        ((CSVInput.Builder) o).comments((String) o2);
        return;
      }
      case 3: {
        ((Destination.Builder) o).bucket((String) o2);
        return;
      }
      // The String overload stores the raw text, which need not be a known CompressionType
      // constant; GetterFunction kind 3 reads it back with compressionTypeAsString.
      case 4: {
        ((InputSerialization.Builder) o).compressionType((String) o2);
        return;
      }
      case 5: {
        ((InventoryConfiguration.Builder) o).filter((InventoryFilter) o2);
        return;
      }
      case 6: {
        ((InventorySchedule.Builder) o).frequency((String) o2);
        return;
      }
      case 7: {
        ((LifecycleRuleFilter.Builder) o).tag((Tag) o2);
        return;
      }
      case 8: {
        ((MetadataEntry.Builder) o).value((String) o2);
        return;
      }
      case 9: {
        ((NotificationConfiguration.Builder) o).lambdaFunctionConfigurations((List) o2);
        return;
      }
      case 10: {
        ((Part.Builder) o).partNumber((Integer) o2);
        return;
      }
      case 11: {
        ((Redirect.Builder) o).replaceKeyWith((String) o2);
        return;
      }
      case 12: {
        ((ReplicationRule.Builder) o).status((String) o2);
        return;
      }
      case 13: {
        ((RestoreRequest.Builder) o).selectParameters((SelectParameters) o2);
        return;
      }
      case 14: {
        ((RoutingRule.Builder) o).redirect((Redirect) o2);
        return;
      }
      default: {
        ((S3Object.Builder) o).lastModified((Instant) o2);
      }
    }
  }
}
