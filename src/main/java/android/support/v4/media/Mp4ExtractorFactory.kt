/*
 * Serves three ExoPlayer and OkHttp roles from one field-free object: picking MP4 extractors,
 * turning a DataSpec into a cache key and writing logged HTTP text to the app log. Cache keys
 * prefer an explicit key and otherwise strip the query, so requests differing only in query
 * parameters get the same key. The companion's inline helpers cover Compose measure results, JSON
 * scanning, string building, dialog display and reading the current device.
 */
package android.support.v4.media

import android.net.Uri

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.x_2
import androidx.compose.ui.layout.y_2
import androidx.compose.ui.layout.z_2

import com.alibaba.fastjson.parser.JSONScanner
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory

import kotlin.collections.d0_2

import okhttp3.logging.HttpLoggingInterceptor

import org.bouncycastle.crypto.CipherParameters

import app.city.AppDataManager

import dialog.MessageDialog2

import functions.OneArgFunction

import zuo.biao.library.model.Device
import zuo.biao.library.util.Log

/**
 * Creates MP4 extractors, derives cache keys from data specs and logs HTTP output; the companion
 * holds small shared helpers.
 */
class Mp4ExtractorFactory : Bundleable.Creator<Bundleable> , ExtractorsFactory
    , CacheKeyFactory
    , HttpLoggingInterceptor.Logger {

    // Uses the spec's key, or else the URI without its query string.
    override fun a(dataSpec: DataSpec): String? {
        var cacheKey = dataSpec.key
        if(cacheKey == null){
            val uriString = dataSpec.uri.toString()
            val index = uriString.indexOf("?")
            cacheKey = if(index != -1) uriString.substring(0,index) else uriString
        }
        return cacheKey
    }

    override fun log(message: String) {
        Log.e("okhttp response json = %s" , message)
    }

    // The URI and headers are ignored, so every call yields an MP4 extractor.
    override fun b(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    fun createExtractors(): Array<Extractor> {
        return arrayOf(Mp4Extractor())
    }

    companion object {
        inline fun newMeasureResult(
            width: Int,
            height: Int,
            measureScope: z_2,
            placement: Map<AlignmentLine, Int>,
            placementBlock: OneArgFunction
        ): y_2 {
            return y_2(width, height, measureScope, placement, placementBlock)
        }

        inline fun measureLayout(policy: z_2, minWidth: Int, height: Int, content: OneArgFunction): x_2 {
            return policy.u(minWidth, height, d0_2.x(), content)
        }

        inline fun charAtIndex(trimStart: Int, delim: Int, endIndex: Int, tree: JSONScanner): Char {
            // The three offsets are summed, e.g. 1, 2 and 3 read index 6.
            return tree.charAt(trimStart + delim + endIndex)
        }

        inline fun appendParameterClassName(parameters: CipherParameters, builder: StringBuilder): String {
            // The name is that of the runtime class, so a subclass instance appends the subclass's
            // name.
            builder.append(parameters.javaClass.name)
            return builder.toString()
        }

        inline fun newStringBuilder(value: String): StringBuilder {
            return StringBuilder().append(value)
        }

        inline fun buildMessage(prefix: String, status: Int, separator: String, updateVersionCode: Int, modelKey: String): StringBuilder {
            // The builder is returned unfinished so more can be appended; "s", 2, "/", 5, "k" give
            // "s2/5k".
            return StringBuilder().append(prefix).append(status).append(separator).append(updateVersionCode).append(modelKey)
        }

        inline fun showDialog(dialog: MessageDialog2, cancelable: Boolean, canceledOnTouchOutside: Boolean) {
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Both flags are set before show, so they already apply when the dialog appears.
            dialog.show()
        }

        inline fun getDevice(): Device {
            AppDataManager.getInstance()
            return AppDataManager.currentWifiDevice
        }
    }
}
