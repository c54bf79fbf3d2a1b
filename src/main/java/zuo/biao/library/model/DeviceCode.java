/*
 * Parses and checks device codes in two string layouts, returning a filled DeviceCode or null.
 * analysisCode reads fixed positions and checks a four-character sign against an MD5 of the
 * serial, vendor and random digit. analysisCodeV3 walks a layout of length-prefixed text fields,
 * then Base64 fields that hold a time value, two numeric identifiers and a trailer, and checks the
 * trailer against MD5Util.MD5V3. Within this class, covertToLen and bytesToLong are called only by
 * the V3 path. Parse errors are caught inside each parser, so bad input gives null rather than an
 * exception.
 */
package zuo.biao.library.model;

import android.util.Base64;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

import zuo.biao.library.util.Base64Util;
import zuo.biao.library.util.MD5Util;
import zuo.biao.library.util.ZLog;

/**
 * Which fields get set depends on the parser: sign is set only by analysisCode, while imsi, model,
 * type, raw and timeTicket are set only by analysisCodeV3.
 */
public class DeviceCode {
    private static final String TAG = "DeviceCode";
    private String sign;
    private String sn;
    private String random;
    private String imsi;

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setTimeTicket(long timeTicket) {
        this.timeTicket = timeTicket;
    }

    public long getTimeTicket() {
        return timeTicket;
    }

    private String model;
    private String vender;
    private String raw;
    private String type;
    /**
     * Time in seconds decoded by analysisCodeV3; its low eight bits are always zero, so its steps
     * are 256 seconds apart.
     */
    private long timeTicket;

    public String getSn() {
        return sn;
    }

    public String getVender() {
        return vender;
    }

    public String getRandom() {
        return random;
    }

    public String getSign() {
        return sign;
    }

    public String getModel() {
        return model;
    }

    public String getRaw() {
        return raw;
    }

    public String getType() {
        return type;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVender(String vender) {
        this.vender = vender;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Expects 15 serial digits, a vendor of any length, one random digit and a four-character
     * sign, so at least 20 characters; for 24 characters the vendor is characters 15 to 18. A
     * short input, or a serial or random part that is not numeric, throws inside the try and
     * yields null.
     */
    public static DeviceCode analysisCode(String raw) {
        DeviceCode deviceCode = new DeviceCode();
        try {
            String sn = raw.substring(0, 15);
            long sn_long = Long.valueOf(sn);
            String vender = raw.substring(15, raw.length() - 5);
            String random = raw.substring(raw.length() - 5, raw.length() - 4);
            long random_int = Long.valueOf(random);
            String sign = raw.substring(raw.length() - 4);
            // Fifteen digits times one digit stays below about 9e15, well inside the range of
            // long. The serial is rebuilt from the parsed long, so leading zeros drop out: serial
            // 000000000000042 with random 3 hashes "127" followed by the vendor and "3".
            String toMD5 = MD5Util.MD5(String.valueOf(sn_long * random_int + 1) + vender + random);
            String shortMD5 = toMD5.toLowerCase();
            sign = sign.toLowerCase();
            // The sign is lowercased as well, so the match ignores case; a mismatch returns null
            // and no field is set.
            if (sign.equals(shortMD5.substring(shortMD5.length() - 4))) {
                deviceCode.setSn(sn);
                deviceCode.setRandom(random);
                deviceCode.setSign(sign);
                deviceCode.setVender(vender);
            } else {
                return null;
            }

        } catch (Exception se) {
            se.printStackTrace();
            return null;
        }
        return deviceCode;
    }

    /**
     * Layout: one length character, the type, a length character, the vendor, a length character,
     * the model, then 4 Base64 characters of time, 10 of the first identifier, 10 of the IMSI, and
     * the rest as the trailer. With lengths 2, 3 and 4, time is characters 12 to 15, the
     * identifiers are 16 to 25 and 26 to 35, and the trailer starts at 36.
     */
    public static DeviceCode analysisCodeV3(String raw) {
        if(StringUtils.isTrimEmpty(raw))
            return null;
        DeviceCode deviceCode = new DeviceCode();
        try {
            char type_len_c = raw.charAt(0);
            // A length of zero or less means the character is not a valid length digit (see
            // covertToLen), so parsing stops with null.
            int type_len = covertToLen(type_len_c);
            if (type_len <= 0)
                return null;
            String product_type = raw.substring(1, 1 + type_len);
            ZLog.d(TAG, "product_type:" + product_type);

            char vender_len_c = raw.charAt(1 + type_len);
            int vender_len = covertToLen(vender_len_c);
            if (vender_len <= 0)
                return null;
            String product_vender = raw.substring(2 + type_len, 2 + type_len + vender_len);
            ZLog.d(TAG, "product_vender:" + product_vender);

            char model_len_c = raw.charAt(2 + type_len + vender_len);
            int model_len = covertToLen(model_len_c);
            if (model_len <= 0)
                return null;
            String product_model = raw.substring(3 + type_len + vender_len, 3 + type_len + vender_len + model_len);
            ZLog.d(TAG, "product_model:" + product_model);

            // Four Base64 characters decode to exactly three bytes, which the next steps read as a
            // 24-bit big-endian number.
            String timeNowIntFormatBase64 = raw.substring(3 + type_len + vender_len + model_len, 3 + 4 + type_len + vender_len + model_len);
            System.out.println("timeNowIntFormatBase64 :" + timeNowIntFormatBase64);
            byte[] formatBytes = new byte[0];
            if (timeNowIntFormatBase64 != null && timeNowIntFormatBase64.length() != 0) {
                formatBytes = Base64.decode(timeNowIntFormatBase64, Base64.NO_WRAP);
            }
            long timeInt = 0L;
            // Bytes 0x01, 0x02, 0x03 give 65536 + 512 + 3 = 66051.
            timeInt += ((long) (formatBytes[0] & 0xff) << 16) + ((long) (formatBytes[1] & 0xff) << 8) + ((long) (formatBytes[2] & 0xff) << 0);
            // Shifting left by eight turns the 24-bit value into seconds; 66051 becomes 16909056.
            long timeNow = timeInt << 8;
            ZLog.d("TSS", "timeNow :" + timeNow);
            ZLog.d("TSS", "Date :" + TimeUtils.date2String(new Date(timeNow * 1000), "yyyy-MM-dd HH:mm:ss"));
            ZLog.d("TSS", "NOW Date :" + TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));

            long timeSys = System.currentTimeMillis() / 1000;
            // A gap of more than one day from the device clock is only logged; the code is still
            // accepted if the rest checks out.
            if (Math.abs(timeNow - timeSys) > (24 * 3600)) {
                ZLog.e("TSS", "time different more than 1 day");
            }
            deviceCode.setTimeTicket(timeNow);
            // Ten characters padded with "==" make twelve, which decode to nine bytes; bytesToLong
            // reads only the first seven.
            String imeiIntFormatBase64 = raw.substring(3 + type_len + vender_len + model_len + 4, 3 + type_len + vender_len + model_len + 4 + 10);
            ZLog.d("TSS", "imeiIntFormatBase64:" + imeiIntFormatBase64);
            byte[] formatBytes2 = Base64Util.decodeBase64(imeiIntFormatBase64 + "==");
            ZLog.d("TSS", "imei formatBytes:" + java.util.Arrays.toString(formatBytes2));
            long imeiLong = bytesToLong(formatBytes2, 0);
            ZLog.d("TSS", "imeiInt :" + imeiLong);
            // An identifier that decodes to zero is rejected.
            if (imeiLong == 0)
                return null;

            String imsiIntFormatBase64 = raw.substring(3 + type_len + vender_len + model_len + 4 + 10, 3 + type_len + vender_len + model_len + 4 + 10 + 10);
            ZLog.d("TSS", "imsiIntFormatBase64:" + imsiIntFormatBase64);
            byte[] formatBytes3 = Base64Util.decodeBase64(imsiIntFormatBase64 + "==");
            ZLog.d("TSS", "imsi formatBytes:" + java.util.Arrays.toString(formatBytes3));
            long imsiLong = bytesToLong(formatBytes3, 0);
            ZLog.d("TSS", "imsiLong :" + imsiLong);
            if (imsiLong == 0)
                return null;

            // The trailer is whatever follows the IMSI field and needs at least nine decoded
            // bytes; fewer throws and is caught as null.
            String trailerIn = raw.substring(3 + type_len + vender_len + model_len + 4 + 10 + 10);
            byte[] formatBytes4 = Base64Util.decodeBase64(trailerIn);
            ZLog.d("TSS", "trailerArray :" + java.util.Arrays.toString(formatBytes4));
            // Byte 0 is the random value; the signed byte is converted to 0 to 255, so -1 becomes
            // 255.
            int random = formatBytes4[0];
            if (random < 0) {
                random = 256 + random;
            }
            ZLog.d("TSS", "random :" + random);
            ZLog.d("TSS", "md5 :" + formatBytes4[1] + formatBytes4[2] + formatBytes4[3] + formatBytes4[4] + formatBytes4[5] + formatBytes4[6] + formatBytes4[7] + formatBytes4[8]);
            byte[] outCodes = MD5Util.MD5V3(imeiLong, imsiLong, random, timeInt, product_vender, product_type, product_model);
            ZLog.d("TSS", "calMd5 :" + java.util.Arrays.toString(outCodes));
            // Trailer bytes 1 to 8 must equal bytes 3 to 10 of the computed digest, in order. A
            // null digest or any mismatch returns null, and a digest shorter than 11 bytes throws
            // and is caught.
            if (outCodes != null && formatBytes4[1] == outCodes[3] && formatBytes4[2] == outCodes[4] && formatBytes4[3] == outCodes[5] && formatBytes4[4] == outCodes[6] && formatBytes4[5] == outCodes[7] && formatBytes4[6] == outCodes[8] && formatBytes4[7] == outCodes[9] && formatBytes4[8] == outCodes[10]) {

            } else {
                ZLog.d("TSS", "md5 verify error");
                return null;
            }

            // In this layout sn holds the first decoded identifier, written as a decimal string.
            deviceCode.setSn(String.valueOf(imeiLong));
            deviceCode.setRandom(String.valueOf(random));
            deviceCode.setImsi(String.valueOf(imsiLong));
            deviceCode.setVender(product_vender);
            deviceCode.setModel(product_model);
            deviceCode.setType(product_type);
            deviceCode.setRaw(raw);
        } catch (Exception se) {
            se.printStackTrace();
            ZLog.d("TSS", "device code verify error:"+se.getMessage());
            return null;
        }
        return deviceCode;
    }

    /**
     * Maps one character to a length: '1' to '9' give 1 to 9, and 'a' to 'z' and 'A' to 'Z' both
     * give 10 to 35. Any other character gives -1, including '0', which fails the first test
     * (greater than 48) and then falls below 65.
     */
    private static int covertToLen(int chr) {
        int len = 0;
        if (chr <= 57 && chr > 48) {
            len = chr - 48;
        } else if (chr <= 122 && chr >= 97) {
            len = chr - 97 + 10;
        } else if (chr > 90) {
            return -1;
        } else if (chr < 65) {
            return -1;
        } else {
            len = chr - 65 + 10;
        }
        return len;
    }

    /**
     * Runs the V3 parser on a sample code and logs the serial only when parsing succeeded.
     */
    public static void main(String[] args) {
        DeviceCode deviceCode = analysisCodeV3("44GTC7Meidase2S2YMKzAxKxKcpWgQAaJvj+bN9AwdSBLmt9P/Yr");
        if (deviceCode != null) {
            ZLog.d(TAG, deviceCode.getSn());
        }

    }

    /**
     * Reads seven bytes from offset as one big-endian unsigned number in the low 56 bits, so the
     * result is never negative; bytes 0,0,0,0,0,1,2 give 258. The array needs at least offset plus
     * seven bytes, or it throws ArrayIndexOutOfBoundsException.
     */
    public static long bytesToLong(byte[] array, int offset) {
        return ((long) (array[0 + offset] & 0xff) << 48) |
                ((long) (array[1 + offset] & 0xff) << 40) |
                ((long) (array[2 + offset] & 0xff) << 32) |
                ((long) (array[3 + offset] & 0xff) << 24) |
                ((long) (array[4 + offset] & 0xff) << 16) |
                ((long) (array[5 + offset] & 0xff) << 8) |
                ((long) (array[6 + offset] & 0xff) << 0);
    }
}
