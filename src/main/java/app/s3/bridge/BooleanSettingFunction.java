/*
 * Wraps either a Function or an SDK SystemSetting behind one untyped Function, and an integer kind
 * fixed at construction chooses the behavior. Kinds 0 to 6 cast the argument to one S3 model type
 * and hand it to the stored function, so a wrong argument type fails with ClassCastException
 * before that function runs. Every other kind treats the stored object as a SystemSetting and the
 * argument as its raw text, and returns Boolean.TRUE or Boolean.FALSE.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AccessControlPolicy;
import software.amazon.awssdk.services.s3.model.BucketLifecycleConfiguration;
import software.amazon.awssdk.services.s3.model.GlacierJobParameters;
import software.amazon.awssdk.services.s3.model.LoggingEnabled;
import software.amazon.awssdk.services.s3.model.ObjectLockLegalHold;
import software.amazon.awssdk.services.s3.model.OutputSerialization;
import software.amazon.awssdk.services.s3.model.ReplicationRuleAndOperator;

import software.amazon.awssdk.utils.SystemSetting;

public final class BooleanSettingFunction implements Function {
  /**
   * Holds a Function for kinds 0 to 6 and a SystemSetting for any other kind; nothing checks the
   * pairing, so a mismatch shows up only as a ClassCastException inside apply.
   */
  public final Object setting;

  public final int kind;

  public BooleanSettingFunction(Object object, int i) {
    kind = i;
    setting = object;
  }

  @Override
  public final Object apply(Object o) {
    switch (kind) {
      case 0: {
        return ((Function) setting).apply((AccessControlPolicy) o);
      }
      case 1: {
        return ((Function) setting).apply((BucketLifecycleConfiguration) o);
      }
      case 2: {
        return ((Function) setting).apply((GlacierJobParameters) o);
      }
      case 3: {
        return ((Function) setting).apply((LoggingEnabled) o);
      }
      case 4: {
        return ((Function) setting).apply((ObjectLockLegalHold) o);
      }
      case 5: {
        return ((Function) setting).apply((OutputSerialization) o);
      }
      case 6: {
        return ((Function) setting).apply((ReplicationRuleAndOperator) o);
      }
      default: {
        // Parses the setting's value; only "true" or "false" (any case) are accepted.
        SystemSetting envSetting = (SystemSetting) setting;
        // A null value throws NullPointerException at the first comparison, and the text is not
        // trimmed, so " true" is rejected.
        String string = (String) o;
        if (string.equalsIgnoreCase("true")) {
          return Boolean.TRUE;
        }
        if (string.equalsIgnoreCase("false")) {
          return Boolean.FALSE;
        }
        // The message names both sources the setting reads from and quotes the rejected text.
        throw new IllegalStateException(new StringBuilder("Environment variable '").append(envSetting.environmentVariable())
            .append("' or system property '").append(envSetting.property()).append("' was defined as '").append(string)
            .append("', but should be 'false' or 'true'").toString());
      }
    }
  }
}
