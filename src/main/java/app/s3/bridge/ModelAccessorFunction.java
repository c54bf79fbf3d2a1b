/*
 * Reads one property from an S3 model object, with the getter chosen by the kind code fixed at
 * construction and applied to every object received. Twelve getters are reachable, and every kind
 * outside 0 to 10 reaches the TargetGrant permission getter. The result comes back as a plain
 * Object, so callers cast it to the getter's type.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.DefaultRetention;
import software.amazon.awssdk.services.s3.model.InputSerialization;
import software.amazon.awssdk.services.s3.model.InventoryFilter;
import software.amazon.awssdk.services.s3.model.ObjectLockConfiguration;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.ReplicationConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.S3Location;
import software.amazon.awssdk.services.s3.model.S3Object;
import software.amazon.awssdk.services.s3.model.SelectParameters;
import software.amazon.awssdk.services.s3.model.TargetGrant;

// Reads one model property, chosen by kind.
public final class ModelAccessorFunction implements Function {

    public final int kind;

    public ModelAccessorFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object instance) {
        // The cast is the only type check, so a wrong instance type throws ClassCastException. A
        // null instance passes the cast, and the getter call then throws NullPointerException.
        switch (kind) {
            case 0:
                return ((DefaultRetention) instance).days();
            case 1:
                return ((InputSerialization) instance).csv();
            case 2:
                return ((InventoryFilter) instance).prefix();
            case 3:
                // Returns the String form of the setting rather than an enum constant.
                return ((ObjectLockConfiguration) instance).objectLockEnabledAsString();
            case 4:
                return ((ObjectVersion) instance).key();
            case 5:
                return ((Owner) instance).id();
            case 6:
                return ((ReplicationConfiguration) instance).rules();
            case 7:
                return ((ReplicationRule) instance).filter();
            case 8:
                return ((S3Location) instance).bucketName();
            case 9:
                return ((S3Object) instance).owner();
            case 10:
                return ((SelectParameters) instance).expression();
            default:
                return ((TargetGrant) instance).permissionAsString();
        }
    }
}
