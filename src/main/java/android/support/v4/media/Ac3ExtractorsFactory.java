package android.support.v4.media;

import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

//import androidx.compose.runtime.ComposerImpl;
//import androidx.compose.runtime.a1_2;
//import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.pqc.crypto.xmss.DefaultXMSSMTOid;

import app.city.DeviceApi;

import zuo.biao.library.base.BaseActivity;

/**
 * The second constructor keeps the event time and commands that invoke passes on.
 */
public final class Ac3ExtractorsFactory implements ExtractorsFactory, Id3Decoder.FramePredicate, ListenerSet.Event {

    public Ac3ExtractorsFactory() {
    }

    public Ac3ExtractorsFactory(AnalyticsListener.EventTime eventTime, Player.Commands commands) {
        this.eventTime = eventTime;
        this.commands = commands;
    }

    private AnalyticsListener.EventTime eventTime;
    private Player.Commands commands;

    public static String concatWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * For example, 2 * 3 + 4 + 5 = 15. Long overflow wraps.
     */
    public static long combineLongs(long first, long second, long third, long fourth) {
        return first * second + third + fourth;
    }

    /**
     * The base URL goes after whatever the builder already holds, then path follows.
     */
    public static String appendWithPrefix(StringBuilder builder, String path) {
        builder.append(DeviceApi.getBaseUrl());
        builder.append(path);
        return builder.toString();
    }

    public static String appendChar(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder3(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Registers first, then returns a new builder seeded with next for the following key.
     */
    public static StringBuilder registerAndStartBuilder(ConfigurableProvider provider, String key, String className, String next) {
        provider.addAlgorithm(key, className);
        return new StringBuilder().append(next);
    }

    /**
     * The collection is copied first, so later changes to the source don't show in the result. A
     * null collection throws NullPointerException.
     */
    public static List toUnmodifiableList(Collection collection) {
        return Collections.unmodifiableList(new ArrayList(collection));
    }

    // Compose-only R8 outline (Compose is not served and nothing calls it): kept as text, out of the build.
//    /**
//     * changed is boxed and passed last to the lambda. s(first) and s(second) run only after the
//     * lambda returns.
//     */
//    public static void invokeComposable(int changed, ComposableLambdaImpl lambda, a1_2 updater, ComposerImpl composer, int first, int second) {
//        lambda.invoke(updater, composer, Integer.valueOf(changed));
//        composer.s(first);
//        composer.s(second);
//    }

    // BouncyCastle-internal R8 outline (DefaultXMSSMTOid's constructor is private in the served library; nothing calls it): kept as text, out of the build.
//    public static void putXmssOid(int oid, String name, HashMap map, String key) {
//        map.put(key, new DefaultXMSSMTOid(oid, name));
//    }

    /**
     * Puts happen in argument order, so when keys repeat, the later value replaces the earlier
     * one. Ints are autoboxed.
     */
    public static void putFourEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    /**
     * Always throws NullPointerException, because throw null raises it.
     */
    public static void fail() {
        throw null;
    }

    /**
     * The string is resolved from the given resources, while the activity supplies the toast
     * context.
     */
    public static void showToast(Resources resources, int resId, BaseActivity activity, int duration) {
        Toast.makeText(activity, resources.getString(resId), duration).show();
    }

    public Extractor[] createExtractors() {
        return new Extractor[]{new Ac3Extractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Rejects every ID3 frame regardless of version or ID.
        return false;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onAvailableCommandsChanged(eventTime, commands);
    }
}
