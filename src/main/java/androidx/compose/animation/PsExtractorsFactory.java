package androidx.compose.animation;

import android.net.Uri;

//import androidx.compose.runtime.ComposerImpl;
//import androidx.compose.runtime.Updater;
//import androidx.compose.runtime.a1_2;
//import androidx.compose.ui.graphics.h0_2;
//import androidx.compose.ui.platform.p1_2;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;

import app.city.AppDataManager;

//import functions.BinaryFunction;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;

import zuo.biao.library.model.Device;

/**
 * Each factory call returns a new PsExtractor, so loads never share one.
 */
public final class PsExtractorsFactory implements ExtractorsFactory {

    // Compose-only R8 outline (Compose is not served and nothing calls it): kept as text, out of the build.
//    public static void applyGraphicsParam(androidx.compose.ui.graphics.p_2 target, h0_2 value) {
//        androidx.compose.ui.graphics.t_2.Companion.getClass();
//        target.h(value, 1);
//    }

    // Compose-only R8 outline (Compose is not served and nothing calls it): kept as text, out of the build.
//    /**
//     * Updater.b runs before composer.c(). The returned a1_2 wraps nodeComposer, not composer.
//     */
//    public static a1_2 setUpdaterAndCreate(ComposerImpl composer, p1_2 value, BinaryFunction block, ComposerImpl nodeComposer) {
//        Updater.b(composer, value, block);
//        composer.c();
//        return new a1_2(nodeComposer);
//    }

    public static String concat5(String first, int firstValue, String second, int secondValue, String third) {
        return first + firstValue + second + secondValue + third;
    }

    public static String appendObjectChar(StringBuilder builder, Object value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The map is keyed by the boxed key. Height and layers go unchanged into the parameters.
     */
    public static void putXmssParameters(int height, int layers, ASN1ObjectIdentifier digest, HashMap map, Integer key) {
        map.put(key, new XMSSMTParameters(height, layers, digest));
    }

    // Compose-only R8 outline (Compose is not served and nothing calls it): kept as text, out of the build.
//    /**
//     * The block runs first; R is then called for each flag in argument order.
//     */
//    public static void invokeAndSetFlags(int changed, BinaryFunction block, ComposerImpl composer, boolean first, boolean second, boolean third) {
//        block.invoke(composer, changed);
//        composer.R(first);
//        composer.R(second);
//        composer.R(third);
//    }

    // Compose-only R8 outline (Compose is not served and nothing calls it): kept as text, out of the build.
//    public static void applyFlags4(ComposerImpl composer, boolean first, boolean second, boolean third, boolean fourth) {
//        composer.R(first);
//        composer.R(second);
//        composer.R(third);
//        composer.R(fourth);
//    }

    /**
     * The builder keeps the appended identifier after the call, so the caller's builder holds the
     * registered key.
     */
    public static void appendOidAndRegister(StringBuilder builder, ASN1ObjectIdentifier identifier, ConfigurableProvider provider, String className) {
        builder.append(identifier);
        provider.addAlgorithm(builder.toString(), className);
    }

    /**
     * The current Wi-Fi device is the first argument here, and the given device the second.
     */
    public static boolean checkDeviceMatch(Device device) {
        AppDataManager.getInstance();
        return Device.compareTo(AppDataManager.getCurrentWifiDevice(), device);
    }

    @Override
    public Extractor[] createExtractors() {
        return createPsExtractors();
    }

    public Extractor[] createPsExtractors() {
        return new Extractor[]{new PsExtractor()};
    }
}
