/*
 * Reads one property from an S3 model object chosen by kind and returns it as Object. obj is cast
 * to the case's model type, so any other type throws ClassCastException. None of these properties
 * has a setter in BuilderFieldSetter, BuilderOptionSetter or BuilderValueSetter. Several of the
 * types, such as LifecycleRule and OutputSerialization, have other properties read by
 * ModelFieldGetter, ConfigFieldGetter or PartFieldGetter, so finding a getter for one type means
 * checking all four getter classes.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AccessControlPolicy;
import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.ObjectIdentifier;
import software.amazon.awssdk.services.s3.model.ObjectLockRetention;
import software.amazon.awssdk.services.s3.model.OutputSerialization;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionConfiguration;

public final class RuleFieldGetter implements Function {
    // Selects which model getter is applied.
    public final int kind;

    public RuleFieldGetter(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((AccessControlPolicy) obj).owner();
            case 1:
                return ((CSVOutput) obj).quoteFieldsAsString();
            case 2:
                return ((DeleteMarkerEntry) obj).key();
            case 3:
                return ((InventoryConfiguration) obj).includedObjectVersionsAsString();
            case 4:
                return ((InventoryS3BucketDestination) obj).bucket();
            case 5:
                return ((LifecycleRule) obj).transitions();
            case 6:
                return ((ObjectIdentifier) obj).key();
            case 7:
                return ((ObjectLockRetention) obj).modeAsString();
            case 8:
                // Reads the JSON output setting, while ModelFieldGetter kind 12 reads the CSV
                // setting of the same OutputSerialization.
                return ((OutputSerialization) obj).json();
            case 9:
                return ((ReplicationRule) obj).deleteMarkerReplication();
            case 10:
                return ((RestoreRequest) obj).tierAsString();
            default:
                // Any kind other than 0 to 10 returns the server-side encryption configuration's
                // rules.
                return ((ServerSideEncryptionConfiguration) obj).rules();
        }
    }
}
