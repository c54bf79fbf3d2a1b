/*
 * Offers one FLAC extractor per request to the extractor framework, plus static hash, string,
 * registration and composer helpers that keep no state.
 */
package android.support.v4.media;

import android.net.Uri;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.p_2;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import functions.BinaryFunction;

import java.util.Map;

import org.bouncycastle.crypto.digests.MD4Digest;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class FlacExtractorsFactory implements ExtractorsFactory {

    /**
     * Sums the three ints, wrapping on overflow, then rotates left by extra; rotateLeft uses only
     * the low five bits of the distance, so a sum of 1 with extra 33 gives 2.
     */
    public static int mixDigest(int first, int second, int third, MD4Digest digest, int extra) {
        return Integer.rotateLeft(first + second + third, extra);
    }

    /**
     * With String.hashCode, "a" (97), offset 3 and multiplier 31 give 100 * 31 = 3100; large
     * products wrap around.
     */
    public static int hashKey(String text, int offset, int multiplier) {
        return (text.hashCode() + offset) * multiplier;
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * The builder with suffix appended becomes the class name registered under key; a new builder
     * seeded with next is returned while the old one keeps its text.
     */
    public static StringBuilder registerAlgorithm(StringBuilder builder, String suffix, ConfigurableProvider provider, String key, String next) {
        builder.append(suffix);
        provider.addAlgorithm(key, builder.toString());
        return new StringBuilder().append(next);
    }

    /**
     * R is called once per flag, in argument order.
     */
    public static void applyFlags(ComposerImpl composer, boolean first, boolean second, boolean third) {
        composer.R(first);
        composer.R(second);
        composer.R(third);
    }

    public static Object mutateWithDefaultPriority(p_2 state, BinaryFunction block, kotlin.coroutines.c_2 continuation) {
        return state.c(MutatePriority.Default, block, continuation);
    }

    public Extractor[] createExtractors() {
        return new Extractor[]{new FlacExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Ignores uri and map and returns a fresh one-element array holding a new FlacExtractor.
        return createExtractors();
    }
}
