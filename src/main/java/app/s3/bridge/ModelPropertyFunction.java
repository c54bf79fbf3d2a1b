/*
 * Extracts one property from an S3 model object, using the getter selected by the kind code given
 * to the constructor; every apply call runs that same getter. Kinds 0 to 9 are listed, and any
 * other kind returns a TargetGrant's grantee. Kinds 1, 2, 3, 5 and 9 use AsString getters and so
 * yield Strings, while others return nested models or lists.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AnalyticsExportDestination;
import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.DefaultRetention;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.NotificationConfiguration;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.ReplicationConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.SelectParameters;
import software.amazon.awssdk.services.s3.model.TargetGrant;

// Reads one model property, chosen by kind.
public final class ModelPropertyFunction implements Function {

    public final int kind;

    public ModelPropertyFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object instance) {
        // Casting is the only type check, so a mismatched object throws ClassCastException and
        // null throws NullPointerException at the getter.
        switch (kind) {
            case 0:
                return ((AnalyticsExportDestination) instance).s3BucketDestination();
            case 1:
                return ((CSVInput) instance).fileHeaderInfoAsString();
            case 2:
                return ((DefaultRetention) instance).modeAsString();
            case 3:
                return ((Grant) instance).permissionAsString();
            case 4:
                return ((NotificationConfiguration) instance).topicConfigurations();
            case 5:
                return ((ObjectVersion) instance).storageClassAsString();
            case 6:
                return ((Owner) instance).displayName();
            case 7:
                return ((ReplicationConfiguration) instance).role();
            case 8:
                return ((ReplicationRule) instance).prefix();
            case 9:
                return ((SelectParameters) instance).expressionTypeAsString();
            // Reached by kind 10 and by any other value outside 0 to 9.
            default:
                return ((TargetGrant) instance).grantee();
        }
    }
}
