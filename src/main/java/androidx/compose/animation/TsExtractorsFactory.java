package androidx.compose.animation;

import android.net.Uri;

//import androidx.compose.runtime.ComposerImpl;
//import androidx.compose.runtime.Updater;
//import androidx.compose.runtime.a1_2;
//import androidx.compose.ui.platform.p1_2;
//import androidx.compose.ui.unit.LayoutDirection;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.teltenex.camera.service.MyFirebaseMessagingService;

import app.city.NetworkManager;

//import functions.BinaryFunction;

import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

//import units.ScreenDensity;

/**
 * Each factory call returns a new TsExtractor.
 */
public final class TsExtractorsFactory implements ListenerSet.Event, Consumer, ExtractorsFactory {

    public static int hashFloat(float value, int offset, int multiplier) {
        // floatToIntBits maps every NaN to one value, but 0.0f and -0.0f give different bits.
        // Overflow wraps.
        return (Float.floatToIntBits(value) + offset) * multiplier;
    }

    // Compose-only R8 outline (Compose is not served and nothing calls it): kept as text, out of the build.
//    /**
//     * The four updates run in the order measure policy, density, layout direction, configuration.
//     */
//    public static a1_2 setUpdatersAndCreate(ComposerImpl measureComposer, androidx.compose.ui.layout.w_2 measurePolicy, BinaryFunction setMeasurePolicy,
//            ComposerImpl densityComposer, ScreenDensity density, BinaryFunction setDensity,
//            ComposerImpl directionComposer, LayoutDirection layoutDirection, BinaryFunction setLayoutDirection,
//            ComposerImpl configComposer, p1_2 configuration, BinaryFunction setConfiguration, ComposerImpl nodeComposer) {
//        Updater.b(measureComposer, measurePolicy, setMeasurePolicy);
//        Updater.b(densityComposer, density, setDensity);
//        Updater.b(directionComposer, layoutDirection, setLayoutDirection);
//        Updater.b(configComposer, configuration, setConfiguration);
//        // c() is called only on measureComposer, after all four updates. The node wraps
//        // nodeComposer.
//        measureComposer.c();
//        return new a1_2(nodeComposer);
//    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String getServiceString(MyFirebaseMessagingService service, int resId) {
        // The string comes from the application context's resources, not the service's own.
        return service.getApplicationContext().getResources().getString(resId);
    }

    public static String appendExceptionString(Exception exception, StringBuilder builder) {
        // toString includes the class name as well as the message, so this text never ends in a
        // bare "null".
        builder.append(exception.toString());
        return builder.toString();
    }

    public static String concat4(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }

    public static String concatOid(String prefix, ASN1ObjectIdentifier identifier, String suffix) {
        return prefix + identifier + suffix;
    }

    /**
     * True when value occurs in the result of getLocalDeviceIp.
     */
    public static boolean isInSet(String value) {
        NetworkManager.getInstance();
        return NetworkManager.getLocalDeviceIp().contains(value);
    }

    public static String appendThreeAndBuild(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void swapDrmSessions(DrmSession session, DrmSession otherSession) {
        // When both are the same instance, nothing is called.
        if (session != otherSession) {
            if (otherSession != null) {
                // otherSession is handled before session; either may be null and is then skipped.
                otherSession.acquire(null);
            }
            if (session != null) {
                session.release(null);
            }
        }
    }

    public Extractor[] createExtractors() {
        return new Extractor[]{new TsExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }

    @Override
    public void accept(Object dispatcher) {
        ((DrmSessionEventListener.EventDispatcher) dispatcher).drmKeysLoaded();
    }
}
