/*
 * One field-free object fills several ExoPlayer factory roles: extractor lookup, progressive
 * extractor creation, decoder selection and analytics event delivery, each answered by building a
 * new object or delegating. b ignores the URI and headers and goes through createExtractors, so
 * every call yields the same single-MP3 choice. The companion's inline helpers share nothing with
 * the instance and cover view models, digests, intents, composition, strings, ASN.1 vectors,
 * provider registration and gestures.
 */
package android.support.v4.media

import android.content.Intent
import android.net.Uri

import androidx.appcompat.widget.k_2
import androidx.compose.foundation.gestures.r
import androidx.compose.runtime.j0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.platform.m1_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.r0_2

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.util.ListenerSet

import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.crypto.digests.RIPEMD160Digest
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

import p1.a_2

import zuo.biao.library.base.BaseActivity

/**
 * Creates MP3 extractors, progressive media extractors and decoder lists, and forwards analytics
 * events; the companion holds small shared helpers.
 */
class Mp3ExtractorFactory() : Bundleable.Creator<Bundleable> , ExtractorsFactory
    , ProgressiveMediaExtractor.Factory
    , ListenerSet.Event<Any>
    , MediaCodecSelector {

    constructor(count: Int, elapsedMs: Long, eventTime: AnalyticsListener.EventTime) : this()

    override fun b(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    // A new array and extractor per call, so no two callers share one extractor's parsing
    // position.
    fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(Mp3Extractor())
    }

    // Throws ClassCastException if the listener is not an AnalyticsListener.
    override fun invoke(listener: Any) {
        (listener as AnalyticsListener).J()
    }

    // The three arguments go to MediaCodecUtil.d unchanged, and its list is returned as is.
    override fun a(mimeType: String, requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean): MutableList<MediaCodecInfo> {
        return MediaCodecUtil.d(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
    }

    // Each call returns a fresh adapter.
    override fun c(): ProgressiveMediaExtractor {
        return MediaParserExtractorAdapter()
    }

    companion object {
        inline fun createViewModel(factory: r0_2.b_2, modelClass: Class<out p0_2>, extras: a_2): p0_2 {
            return factory.create(modelClass)
        }

        inline fun digestValue(blockSize: Int, inputOffset: Int, digest: RIPEMD160Digest, inOff: Int, outputOffset: Int): Int {
            return digest.h(blockSize + inputOffset, inOff) + outputOffset
        }

        inline fun createExtraIntent(activity: BaseActivity, cls: Class<*>, key: String, value: Int?): Intent {
            return Intent(activity, cls).putExtra(key, value)
        }

        inline fun rememberColor(colorValue: Long, it: androidx.compose.runtime.d_2): j0_2<u_2> {
            // H is called on the composer after j0 returns and before the value is handed back.
            val v = k_2.j0(u_2(colorValue), it).apply { it.H() }
            return v
        }

        inline fun concatIntString(capacity: Int, a: String, b: Int): String {
            // For example, a = "id" and b = 7 give "id7"; capacity only sizes the first buffer,
            // and a negative one throws NegativeArraySizeException.
            return StringBuilder(capacity).append(a).append(b).toString()
        }

        inline fun concatStringInt(prefix: String, number: Int): String {
            return (prefix + number)
        }

        inline fun setFloatProperty(value: Float, scope: m1_2, propertyName: String) {
            scope.b(o0.d_2(value), propertyName)
        }

        inline fun addToVector(capacityHint: Int, encodable: ASN1Encodable) {
            ASN1EncodableVector(capacityHint).a(encodable)
        }

        inline fun registerAlgorithm(builder: StringBuilder, prefix: String, provider: ConfigurableProvider, suffix: String) {
            builder.append(prefix)
            // The registered value is the builder's whole content after prefix is added, not
            // prefix alone, and suffix is the key: a builder holding "A" with prefix "B" registers
            // "AB".
            provider.addAlgorithm(suffix, builder.toString())
        }

        // Only the gesture state is used; the other arguments are ignored.
        inline fun invokeGesture(
            gestureState: r,
            velocity: Float,
            offset: Long,
            distance: Float,
            defaultsMask: Int
        ) {
            gestureState.a()
        }
    }
}
