/*
 * Reads one property from an S3 model object and returns it untyped; the integer kind from the
 * constructor chooses the type and the getter. Several getters read the very field that
 * BuilderSetterConsumer2 writes, though the kind numbers differ between the two: Part partNumber
 * is kind 9 here and 10 there. A wrong argument type fails with ClassCastException, and a null
 * argument passes the cast and then throws NullPointerException on the getter call.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AnalyticsFilter;
import software.amazon.awssdk.services.s3.model.CORSConfiguration;
import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.InputSerialization;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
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

public final class GetterFunction implements Function {
  public final int kind;

  public GetterFunction(int i) {
    kind = i;
  }

  @Override
  public final Object apply(Object o) {
    switch (kind) {
      case 0: {
        return ((AnalyticsFilter) o).prefix();
      }
      case 1: {
        return ((CORSConfiguration) o).corsRules();
      }
      case 2: {
        return ((CSVInput) o).comments();
      }
      case 3: {
        // Returns the raw string rather than the enum, so a value the SDK does not recognise still
        // comes back as sent.
        return ((InputSerialization) o).compressionTypeAsString();
      }
      case 4: {
        return ((InventoryConfiguration) o).filter();
      }
      case 5: {
        return ((InventorySchedule) o).frequencyAsString();
      }
      case 6: {
        return ((LifecycleRuleFilter) o).tag();
      }
      case 7: {
        return ((MetadataEntry) o).value();
      }
      case 8: {
        return ((NotificationConfiguration) o).lambdaFunctionConfigurations();
      }
      case 9: {
        return ((Part) o).partNumber();
      }
      case 10: {
        // This Redirect case reads httpRedirectCode, a different field from the replaceKeyWith
        // setter in BuilderSetterConsumer2.
        return ((Redirect) o).httpRedirectCode();
      }
      case 11: {
        return ((ReplicationRule) o).id();
      }
      case 12: {
        return ((RestoreRequest) o).selectParameters();
      }
      case 13: {
        return ((RoutingRule) o).redirect();
      }
      default: {
        // Kind 14 and any unlisted value read S3Object lastModified.
        return ((S3Object) o).lastModified();
      }
    }
  }
}
