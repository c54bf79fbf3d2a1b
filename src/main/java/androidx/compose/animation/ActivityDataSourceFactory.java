package androidx.compose.animation;

import android.content.Intent;

//import androidx.compose.runtime.a1_2;
//import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.teltenex.camera.cellular.activity.ExoPlayerActivity;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import zuo.biao.library.base.BaseActivity;

public final class ActivityDataSourceFactory implements ListenerSet.Event, Id3Decoder.FramePredicate, Consumer, DataSource.Factory {

    /**
     * The extra is put on the new intent, which is returned unstarted.
     */
    public static Intent createIntentWithExtra(BaseActivity activity, Class target, String key, String value) {
        return new Intent(activity, target).putExtra(key, value);
    }

    public static StringBuilder newStringBuilderChar(char first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder registerOidAndAppend(ConfigurableProvider provider, String type, ASN1ObjectIdentifier identifier, String className, String next) {
        provider.addAlgorithm(type, identifier, className);
        return new StringBuilder().append(next);
    }

    // Compose-only R8 outline (Compose is not served and nothing calls it): kept as text, out of the build.
//    /**
//     * Same order as the ComposerImpl version: lambda first, then s(first), then s(second).
//     */
//    public static void invokeComposableWithSlots(int changed, ComposableLambdaImpl lambda, a1_2 updater, androidx.compose.runtime.d_2 composer, int first, int second) {
//        lambda.invoke(updater, composer, Integer.valueOf(changed));
//        composer.s(first);
//        composer.s(second);
//    }

    @Override
    public DataSource createDataSource() {
        String videoSrc = ExoPlayerActivity.VIDEO_SRC;
        DefaultHttpDataSource defaultHttpDataSource = new DefaultHttpDataSource.Factory().createDataSource();
        return defaultHttpDataSource;
    }

    // Accepts COMM and MLLT frames.
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // In ID3v2.2 frame IDs have three characters, so for majorVersion 2 the fourth ID byte is
        // not checked.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    @Override
    public void accept(Object value) {
    }
}
