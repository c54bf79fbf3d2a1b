/*
 * Acts as an analytics event, a DRM session reference, a WAV extractor factory and an HTTP data
 * source factory in one field-free object, and its factory methods build a fresh result on every
 * call. The companion's four intrinsic helpers share one pattern: wrap each child in a d_2 tagged
 * with min or max and width or height, build constraints with b_2.e, run the receiver's b in an
 * i_2 scope using the caller's layout direction, and read one size from the result. The remaining
 * helpers sum offsets, build strings, register provider algorithms and log warnings.
 */
package android.support.v4.media

import android.net.Uri
import android.util.Log

import androidx.compose.foundation.gestures.b_2
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.d_2
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.layout.h_2
import androidx.compose.ui.layout.i_2
import androidx.compose.ui.layout.w_2

import com.alibaba.fastjson.parser.JSONLexerBase
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.ListenerSet

import app.gallery.GalleryViewFragment2

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.crypto.digests.RIPEMD320Digest
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

/**
 * Creates WAV extractors and HTTP data sources and forwards analytics events; the companion holds
 * intrinsic measurement and small shared helpers.
 */
class WavExtractorFactory() : ListenerSet.Event<Any>, DrmSessionManager.DrmSessionReference
    , ExtractorsFactory , DataSource.Factory {

    constructor(eventTime: AnalyticsListener.EventTime) : this()

    override fun release() {
    }

    override fun a(): DataSource {
        val messageTitle = GalleryViewFragment2.MSG_TITLE
        // Each call builds a new source and calls x on it before returning it.
        val dataSource = DefaultHttpDataSource(0)
        dataSource.x()
        return dataSource
    }

    // Throws ClassCastException if the listener is not an AnalyticsListener.
    override fun invoke(listener: Any) {
        (listener as AnalyticsListener).d0()
    }

    // The URI and headers are ignored; createWavExtractors supplies a new WavExtractor on each
    // call.
    override fun b(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createWavExtractors()
    }

    fun createWavExtractors(): Array<Extractor> {
        return arrayOf(WavExtractor())
    }

    companion object {
        // Measures every child by its min intrinsic width for the given height.
        inline fun w_2.minIntrinsicWidth(scope: h_2, measurables: List<*>, height: Int): Int {
            val measurePolicy = this
            // Sized to the input so adding the wrappers never grows it; an empty list still
            // reaches b.
            val list = ArrayList<d_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                // Any element that is not a g_2 fails here with ClassCastException, before
                // anything is measured.
                val measurable = measurables[index] as g_2
                list.add(d_2(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width))
            }
            // Width queries pass 0 and the given height with 7; the height queries below pass the
            // width first with 13.
            val constraints = b_2.e(0, height, 7)
            // The width is read through a() on the result, whereas the height helpers read its
            // height property.
            return measurePolicy.b(
                i_2(scope, scope.layoutDirection),
                list,
                constraints
            ).a()
        }

        // Measures every child by its max intrinsic height for the given width.
        inline fun w_2.maxIntrinsicHeight(scope: h_2, measurables: List<*>, width: Int): Int {
            val measurePolicy = this
            val list = ArrayList<d_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as g_2
                list.add(d_2(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height))
            }
            // Mirrors the width form: the width is passed first and zero second.
            val constraints = b_2.e(width, 0, 13)
            return measurePolicy.b(
                i_2(scope, scope.layoutDirection),
                list,
                constraints
            ).height
        }

        // Measures every child by its max intrinsic width for the given height.
        inline fun w_2.maxIntrinsicWidth(scope: h_2, measurables: List<*>, height: Int): Int {
            val measurePolicy = this
            val list = ArrayList<d_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as g_2
                // Only IntrinsicMinMax.Max separates this from minIntrinsicWidth; the constraints
                // and the a() read match.
                list.add(d_2(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width))
            }
            val constraints = b_2.e(0, height, 7)
            return measurePolicy.b(
                i_2(scope, scope.layoutDirection),
                list,
                constraints
            ).a()
        }

        // Measures every child by its min intrinsic height for the given width.
        inline fun w_2.minIntrinsicHeight(scope: h_2, measurables: List<*>, width: Int): Int {
            val measurePolicy = this
            val list = ArrayList<d_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as g_2
                // Min here against Max in maxIntrinsicHeight; the constraints and the height read
                // are the same.
                list.add(d_2(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height))
            }
            val constraints = b_2.e(width, 0, 13)
            return measurePolicy.b(
                i_2(scope, scope.layoutDirection),
                list,
                constraints
            ).height
        }

        inline fun charAtOffset(trimStart: Int, delim: Int, endIndex: Int, value: JSONLexerBase): Char {
            // For example, 1, 2 and 3 read index 6.
            return value.charAt(trimStart + delim + endIndex)
        }

        inline fun digestOffsetSum(inputOffset: Int, baseOffset: Int, digest: RIPEMD320Digest, len: Int, outputOffset: Int): Int {
            // The first two offsets are summed before h sees them, e.g. 4 and 8 give 12;
            // outputOffset is added afterwards.
            return digest.h(inputOffset + baseOffset, len) + outputOffset
        }

        inline fun concatThree(capacityHint: Int, prefix: String, title: String, suffix: String): String {
            // For example, "[", "Title" and "]" give "[Title]".
            return StringBuilder(capacityHint).append(prefix).append(title).append(suffix).toString()
        }

        inline fun appendClassName(cls: Class<*>,
                                            builder: StringBuilder): String {
            // Class.getName gives binary names, so a nested class appears as
            // "java.util.Map$Entry".
            builder.append(cls.name)
            return builder.toString()
        }

        inline fun appendIntAndString(builder: StringBuilder, id: Int, suffix: String): String {
            // The caller's builder keeps both appends, and all of its content is returned.
            builder.append(id)
            builder.append(suffix)
            return builder.toString()
        }

        inline fun appendSequenceSize(sequence: ASN1Sequence, builder: StringBuilder): String {
            // Appends the element count, e.g. 3 for a three-element sequence.
            builder.append(sequence.size())
            return builder.toString()
        }

        inline fun registerOidAlgorithm(builder: StringBuilder, prefix: String, provider: ConfigurableProvider, algorithm: String, oid: ASN1ObjectIdentifier): StringBuilder {
            builder.append(prefix)
            // The value registered is the builder's entire content after prefix is appended, with
            // oid passed alongside the algorithm name.
            provider.addAlgorithm(algorithm, oid, builder.toString())
            return StringBuilder()
        }

        inline fun createBranchOid(digest: String, oid: ASN1ObjectIdentifier): ASN1ObjectIdentifier {
            return ASN1ObjectIdentifier(digest, oid).J()
        }

        inline fun logWarning(
            capacityHint: Int,
            header: String,
            size: Int,
            tag: String
        ) {
            // For header "count=" and size 3 the message is "count=3", written at warning level
            // under tag.
            Log.w(
                tag,
                StringBuilder(capacityHint).append(header).append(size).toString()
            )
        }
    }
}
