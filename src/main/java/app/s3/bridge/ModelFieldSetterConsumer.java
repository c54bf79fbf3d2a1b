/*
 * Writes one value into an S3 model builder, where the kind code given at construction fixes the
 * builder type and property for every accept call. Twelve setters are reachable, and every kind
 * outside 0 to 10 sets a TargetGrant builder's permission from a String. Callers supply both the
 * builder and the value, and the kind must match their types.
 */
package app.s3.bridge;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.DefaultRetention;
import software.amazon.awssdk.services.s3.model.InventoryFilter;
import software.amazon.awssdk.services.s3.model.LifecycleExpiration;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.ObjectLockConfiguration;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.ReplicationConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.ReplicationRuleFilter;
import software.amazon.awssdk.services.s3.model.S3Location;
import software.amazon.awssdk.services.s3.model.S3Object;
import software.amazon.awssdk.services.s3.model.SelectParameters;
import software.amazon.awssdk.services.s3.model.TargetGrant;

// Sets one property on a model builder, chosen by kind.
public final class ModelFieldSetterConsumer implements BiConsumer {

    /**
     * Fixed at construction; for example, kind 6 makes each call set a ReplicationConfiguration
     * builder's rules from a List.
     */
    public final int kind;

    public ModelFieldSetterConsumer(final int kind) {
        this.kind = kind;
    }

    /**
     * The builder is cast to the Builder type of the model chosen by kind and the value to that
     * setter's parameter type. A mismatch throws ClassCastException and nothing is set, while a
     * null value passes the cast.
     */
    @Override
    public final void accept(final Object builderParam, final Object valueParam) {
        // The setter's return value is dropped, so the write takes effect only through the builder
        // object passed in.
        switch (kind) {
            case 0:
                ((DefaultRetention.Builder) builderParam).days((Integer) valueParam);
                return;
            case 1:
                ((InventoryFilter.Builder) builderParam).prefix((String) valueParam);
                return;
            case 2:
                ((LifecycleRule.Builder) builderParam).expiration((LifecycleExpiration) valueParam);
                return;
            case 3:
                ((ObjectLockConfiguration.Builder) builderParam).objectLockEnabled((String) valueParam);
                return;
            case 4:
                ((ObjectVersion.Builder) builderParam).key((String) valueParam);
                return;
            case 5:
                ((Owner.Builder) builderParam).id((String) valueParam);
                return;
            // The list arrives as a raw List, so its element type is not checked here.
            case 6:
                ((ReplicationConfiguration.Builder) builderParam).rules((List) valueParam);
                return;
            case 7:
                ((ReplicationRule.Builder) builderParam).filter((ReplicationRuleFilter) valueParam);
                return;
            // The access control list gets the same raw-List handling.
            case 8:
                ((S3Location.Builder) builderParam).accessControlList((List) valueParam);
                return;
            case 9:
                ((S3Object.Builder) builderParam).owner((Owner) valueParam);
                return;
            case 10:
                ((SelectParameters.Builder) builderParam).expression((String) valueParam);
                return;
            // Kind 11 and above, and negative kinds, fall here; the permission is set from its
            // String form.
            default:
                ((TargetGrant.Builder) builderParam).permission((String) valueParam);
        }
    }
}
