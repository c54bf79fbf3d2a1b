/*
 * Adapts an analytics event to a ListenerSet: invoke casts each listener to AnalyticsListener and
 * calls it, so a listener of any other type fails with ClassCastException. The companion collects
 * unrelated inline helpers for pointer input, digest offset arithmetic, hash mixing, string
 * building and BouncyCastle provider and identifier setup. Each helper reads or changes only its
 * receiver and arguments, and being inline, its body is copied into every caller.
 */
package android.support.v4.media

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.c_2

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet

import kotlin.j_2

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.crypto.digests.RIPEMD320Digest
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

class EventUtils : ListenerSet.Event<Any> {

    constructor(eventTime: AnalyticsListener.EventTime, elapsedMs: Long)

    override fun invoke(listener: Any) {
        (listener as AnalyticsListener).o()
    }

    companion object {
        /**
         * Suspends until O returns, so it can run only inside a coroutine or another suspend
         * function; the pass is always Main.
         */
        suspend inline fun c_2.awaitMainPassEvent() = O(PointerEventPass.Main)

        inline fun digestSum3(
            leftOffset: Int,
            rightOffset: Int,
            inputOffset: Int,
            digest: RIPEMD320Digest,
            inputLength: Int,
            outputOffset: Int
        ): Int {
            // The three offsets are summed before h sees them, e.g. 2, 3 and 4 give 9; Int sums
            // wrap on overflow.
            return digest.h((leftOffset + rightOffset) + inputOffset, inputLength) + outputOffset
        }

        inline fun combineHash(
            value: Long,
            result: Int,
            multiplier: Int
        ): Int {
            // If c returned 5, then result 2 and multiplier 31 would give (5 + 2) * 31 = 217; the
            // product wraps on Int overflow.
            return ((j_2.c(value) + result) * multiplier)
        }

        // A null text counts as "null".
        inline fun stringLengthPlus(rawPattern: String?, other: Int): Int {
            // For example, null with 3 gives 4 + 3 = 7.
            return (rawPattern.toString().length + other)
        }

        inline fun buildKeyString(capacity: Int, prefix: String, tenantId: Int, middle: String, suffix: Int): String {
            return StringBuilder(capacity).append(prefix).append(tenantId).append(middle).append(suffix).toString()
        }

        inline fun concatStrings(left: String, right: String): String {
            return (left + right)
        }

        inline fun appendObjectAndString(builder: StringBuilder, value: Any?, suffix: String): String {
            // The caller's builder keeps the appended text, and the result holds everything in it,
            // not only the new part; a null value is appended as "null".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        inline fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        inline fun registerAndConcat(provider: ConfigurableProvider, className: String, algorithm: String, prefix: String, suffix: String): String {
            provider.addAlgorithm(className, algorithm)
            return (prefix + suffix)
        }

        inline fun createObjectIdentifier(oid: String): ASN1ObjectIdentifier {
            return ASN1ObjectIdentifier(oid).J()
        }
    }
}
