package app.gallery;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import zuo.biao.library.model.FederationTokenVo;
import zuo.biao.library.model.Gallery;

/**
 * Gives a cloud gallery item a time-limited download address for its S3 object, signed with the
 * temporary federation credentials of the device (S3 signature version 4, query string form).
 */
public final class GalleryS3Urls {

    /** Lifetime of a signed address when the token does not say how long it lasts. */
    public static final int DEFAULT_EXPIRES_SECONDS = 3600;

    private GalleryS3Urls() {
    }

    /**
     * Sets gallery.s3Url to a signed GET address of its s3Key. The bucket and region of the item
     * win over the token's. The token's url, when set, is the S3 endpoint (path-style addresses);
     * otherwise the regional AWS host of the bucket is used. Nothing changes without a key.
     */
    public static void fillS3Url(FederationTokenVo token, Gallery gallery) throws Exception {
        String key = gallery.getS3Key();
        if (token == null || key == null || key.isEmpty()) {
            return;
        }
        String bucket = notEmpty(gallery.getS3Bucket()) ? gallery.getS3Bucket() : token.getBucketName();
        String region = notEmpty(gallery.getS3Region()) ? gallery.getS3Region() : token.getRegionId();
        String base;
        String path;
        if (notEmpty(token.getUrl())) {
            base = token.getUrl().replaceAll("/+$", "");
            path = "/" + bucket + "/" + encodePath(key);
        } else {
            base = "https://" + bucket + ".s3." + region + ".amazonaws.com";
            path = "/" + encodePath(key);
        }
        String host = base.replaceFirst("^[a-zA-Z]+://", "");
        int slash = host.indexOf('/');
        if (slash >= 0) {
            path = host.substring(slash) + path;
            base = base.substring(0, base.length() - host.length() + slash);
            host = host.substring(0, slash);
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String amzDate = format.format(new Date());
        String dateStamp = amzDate.substring(0, 8);
        String scope = dateStamp + "/" + region + "/s3/aws4_request";
        int expires = token.getDurationSeconds() != null && token.getDurationSeconds() > 0
                ? Math.min(token.getDurationSeconds(), 604800) : DEFAULT_EXPIRES_SECONDS;

        // Parameters in byte order of their names, as the canonical request needs them.
        StringBuilder query = new StringBuilder()
                .append("X-Amz-Algorithm=AWS4-HMAC-SHA256")
                .append("&X-Amz-Credential=").append(encode(token.getAccessKeyId() + "/" + scope))
                .append("&X-Amz-Date=").append(amzDate)
                .append("&X-Amz-Expires=").append(expires);
        if (notEmpty(token.getSessionToken())) {
            query.append("&X-Amz-Security-Token=").append(encode(token.getSessionToken()));
        }
        query.append("&X-Amz-SignedHeaders=host");

        String canonicalRequest = "GET\n" + path + "\n" + query + "\nhost:" + host + "\n\nhost\nUNSIGNED-PAYLOAD";
        String stringToSign = "AWS4-HMAC-SHA256\n" + amzDate + "\n" + scope + "\n" + hex(sha256(canonicalRequest));
        byte[] signingKey = hmac(("AWS4" + token.getSecretAccessKey()).getBytes(StandardCharsets.UTF_8), dateStamp);
        signingKey = hmac(signingKey, region);
        signingKey = hmac(signingKey, "s3");
        signingKey = hmac(signingKey, "aws4_request");
        String signature = hex(hmac(signingKey, stringToSign));

        gallery.setS3Url(base + path + "?" + query + "&X-Amz-Signature=" + signature);
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private static String encode(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static String encodePath(String key) throws Exception {
        return encode(key).replace("%2F", "/");
    }

    private static byte[] sha256(String s) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
