/*
 * Acts as several player factories: the extractor, data-source and DRM methods each build a fresh
 * Ogg extractor, HTTP data source or framework DRM, and HLS chunk extraction is handed to the
 * MediaParser-based factory. Built with an event time, load info and media data, an instance also
 * serves as a listener event that reports a completed load with those values. The static helpers
 * work on their arguments alone and never read the instance fields.
 */
package android.support.v4.media;

import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.teltenex.camera.wifi.activity.ExoPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.math.ec.ECFieldElement;

import app.city.AppDataManager;

import options.Options;

import steps.Pipeline;

import zuo.biao.library.model.Device;
import zuo.biao.library.util.TimeUtil;

public final class MultiMediaFactory implements ExtractorsFactory, HlsExtractorFactory, ListenerSet.Event,
        ExoMediaDrm.Provider, DataSource.Factory {

    public MultiMediaFactory() {
    }

    /**
     * Only this constructor sets the three fields; an instance made with the no-argument one
     * passes null for all three in invoke.
     */
    public MultiMediaFactory(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    private AnalyticsListener.EventTime eventTime;
    private LoadEventInfo loadEventInfo;
    private MediaLoadData mediaLoadData;

    /**
     * The list receives the formatted seconds, while the returned value is first + second alone.
     */
    public static int addFormattedTime(int seconds, ArrayList list, int first, int second) {
        list.add(TimeUtil.formatHMS(seconds));
        return first + second;
    }

    /**
     * The stage is started before the Options are built from builder.
     */
    public static Options startAndWrap(Pipeline.Stage stage, Options.Builder builder) {
        stage.start();
        return new Options(builder);
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static StringBuilder newStringBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * The identifier's text is appended to builder, and the whole builder text becomes the
     * algorithm key mapped to className; a new builder seeded with next is returned.
     */
    public static StringBuilder registerOid(StringBuilder builder, ASN1ObjectIdentifier identifier, ConfigurableProvider provider, String className, String next) {
        builder.append(identifier);
        provider.addAlgorithm(builder.toString(), className);
        return new StringBuilder().append(next);
    }

    /**
     * Value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffsetFloat(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * Same formula in int arithmetic, so large products wrap around.
     */
    public static int scaleAndOffsetInt(int value, int origin, int scale, int offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * Computes element squared plus first plus second, all within the element's field.
     */
    public static ECFieldElement combineFieldElements(ECFieldElement element, ECFieldElement first, ECFieldElement second) {
        return element.square().add(first).add(second);
    }

    /**
     * Passes the given device first and the device AppDataManager currently holds second to
     * Device.compareTo.
     */
    public static boolean checkDevice(Device device) {
        return Device.compareTo(device, AppDataManager.getInstance().getCurrentDevice());
    }

    @Override
    public DataSource createDataSource() {
        String videoSrc = ExoPlayerActivity.VIDEO_SRC;
        // A new HTTP data source with default settings is built on every call.
        DefaultHttpDataSource defaultHttpDataSource = new DefaultHttpDataSource.Factory().createDataSource();
        return defaultHttpDataSource;
    }

    @Override
    public Extractor[] createExtractors() {
        return createOggExtractors();
    }

    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // Only UnsupportedDrmException is caught: it is logged and a dummy DRM returned, so
        // callers still get a non-null object; other exceptions propagate.
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
            return new DummyExoMediaDrm();
        }
    }

    public Extractor[] createOggExtractors() {
        return new Extractor[]{new OggExtractor()};
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster adjuster, Map map,
            com.google.android.exoplayer2.extractor.ExtractorInput input, com.google.android.exoplayer2.analytics.PlayerId playerId) throws java.io.IOException {
        // All arguments pass unchanged to the shared factory, whose extractor is returned.
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, format, list, adjuster, map, input, playerId);
    }
}
