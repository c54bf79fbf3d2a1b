/*
 * Satisfies the extractor-factory contract while producing no extractors, and carries static
 * helpers for composer updates, string building, algorithm registration, singleton maps and
 * exception logging that share no state.
 */
package androidx.compose.animation;

import android.net.Uri;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.a1_2;
import androidx.compose.ui.platform.p1_2;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import functions.BinaryFunction;

import java.io.IOException;
import java.util.Map;

import kotlin.Pair;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import zuo.biao.library.util.Log;

public final class EmptyExtractorsFactory implements ExtractorsFactory {

    /**
     * Updater.b runs before composer.c(); the returned a1_2 wraps nodeComposer, not composer.
     */
    public static a1_2 setUpdaterAndCreateNode(androidx.compose.runtime.d_2 composer, p1_2 value, BinaryFunction block, androidx.compose.runtime.d_2 nodeComposer) {
        Updater.b(composer, value, block);
        composer.c();
        return new a1_2(nodeComposer);
    }

    /**
     * A null message is appended as the text null.
     */
    public static String appendExceptionMessage(IOException exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }

    /**
     * For builder "n=", value 7 and ';' the result is "n=7;".
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBoolChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Registers the two pairs in order and returns a new empty builder.
     */
    public static StringBuilder registerTwoAlgorithms(ConfigurableProvider provider, String firstKey, String firstClassName, String secondKey, String secondClassName) {
        provider.addAlgorithm(firstKey, firstClassName);
        provider.addAlgorithm(secondKey, secondClassName);
        return new StringBuilder();
    }

    /**
     * The map is immutable; put calls on it throw UnsupportedOperationException.
     */
    public static Map singletonMap(String key, Map value) {
        return java.util.Collections.singletonMap(key, value);
    }

    /**
     * The builder keeps the appended message after logging.
     */
    public static void logExceptionMessage(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        Log.e(tag, builder.toString());
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    public Extractor[] createExtractors() {
        // Returns a zero-length array, so no extractor is offered for any input.
        return new Extractor[0];
    }
}
