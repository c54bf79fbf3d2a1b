package feedback.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import feedback.upload2.FeedbackPaths;

/**
 * Puts a feedback log zip into the feedback bucket (FeedbackPaths.bucket in FeedbackPaths.region)
 * under the given key, with a plain HTTP PUT to a path-style S3 address.
 */
public final class FeedbackUploader {

    /**
     * S3 endpoint the zip goes to; a setting, so a test or a local run can point it elsewhere.
     */
    public static String endpoint = "https://s3." + FeedbackPaths.region + ".amazonaws.com";

    private FeedbackUploader() {
    }

    /**
     * Throws when the file cannot be read or the store does not answer 2xx.
     */
    public static void upload(String key, File file) throws IOException {
        URL url = new URL(endpoint + "/" + FeedbackPaths.bucket + "/" + key);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "application/zip");
            conn.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("feedback upload failed: HTTP " + code);
            }
        } finally {
            conn.disconnect();
        }
    }
}
