/*
 * Groups static Android helpers: local IPv4 lookup and a segment check, foreground detection,
 * number formatting and dp conversion, view sizing, gradients and width animation, click
 * debouncing, byte packing, file copy, listing and deletion, and free-space checks. The class
 * keeps no state of its own; avoidRepeatClick keeps its last click time in a tag on the view.
 * checkNet builds on getIP, animationWidth on dip2px, and deleteFile(String) on deleteDir and
 * deleteFile(File).
 */
package zuo.biao.library.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import zuo.biao.library.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 一些简单实用的函数，例如：获取 ip 地址
 */
public class ToolUtil {
    private static final String TAG = "ToolUtil";

    /**
     * 获取包含指定网段的ip地址，没有则返回空字符串
     *
     * @param context context
     * @param segment 如 ： 192.168.8
     * @return ip地址
     */
    public static String getIP(Context context, String segment) {
        if (segment == null) {
            return "";
        }

        // Returns the first non-loopback IPv4 address whose text contains segment. The match is by
        // substring, so "192.168.8" also matches 192.168.80.5. No match or a SocketException gives
        // "", never null.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        Log.d(TAG, "Address:" + inetAddress.getHostAddress().toString());
                        if (inetAddress.getHostAddress().toString() != null) {
                            if (inetAddress.getHostAddress().toString().contains(segment)) {
                                Log.d(TAG, "Address:" + inetAddress.getHostAddress().toString());
                                return inetAddress.getHostAddress().toString();
                            }
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 获取192.168.8网段的ip地址，没有则返回空字符串
     *
     * @param context context
     * @return ip地址
     */
    public static String getIP(Context context) {
        return getIP(context, "192.168.8");
    }

    /**
     * Lists all non-loopback IPv4 addresses in interface order. The list is empty when there are
     * none or the interfaces cannot be listed.
     */
    public static List<String> getIPs(Context context) {
        ArrayList<String> ipList = new ArrayList<>();
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        ipList.add(inetAddress.getHostAddress().toString());
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return ipList;
    }
    /**
     * 判断是否在前台运行
     */
    public static boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process named exactly like the package and marked IMPORTANCE_FOREGROUND
            // counts; a null process list means false.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
    /** 格式化float类型,保留小数位数 */
    public static String GetFormat(int mCount, float dValue) {
        // 设置format格式
        DecimalFormat df = new DecimalFormat();
        // 设置小数点后几位
        df.setMaximumFractionDigits(mCount);
        // 取消逗号
        df.setGroupingSize(0);
        // 向下取整
        df.setRoundingMode(RoundingMode.FLOOR);

        // Example with mCount 2: 3.14159 gives "3.14", and -1.234 gives "-1.24" because FLOOR
        // rounds toward negative infinity. 2.5 stays "2.5" because trailing zeros are dropped.
        return df.format(dValue);
    }



    /**
     * Color strings use Color.parseColor syntax such as "#FF8800", and an unparsable one throws
     * before the background changes. The corner radius is 10 pixels.
     */
    public static void setGradientBg(String start_color, String end_color, View v) {

        int[] colors = new int[2];
        colors[0]= Color.parseColor(start_color);
        colors[1] = Color.parseColor(end_color);

        GradientDrawable gd = new GradientDrawable();
        gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gd.setColors(colors);
        gd.setGradientType(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(10);

        v.setBackground(gd);
    }


    public static void setWidthHeightWithRatio(View view, int view_width, int ratio_w, int ratio_h) {
        // A non-positive width falls back to the view's current width, which is 0 before its first
        // layout.
        if(view_width<=0)
            view_width = view.getWidth();

        View v = view;
        // Uses integer division: width 1080 at 16:9 gives 1080*9/16 = 607. A ratio_w of 0 throws
        // ArithmeticException, and without layout params nothing changes.
        int l_height = view_width * ratio_h / ratio_w;
        ViewGroup.LayoutParams para;
        para = v.getLayoutParams();
        if (para != null) {
            para.height = l_height;
            para.width = view_width;
            v.setLayoutParams(para);
        }
    }

    /**
     * @param mInterval 更新一次的时间, 单位 ms
     */
    public static boolean avoidRepeatClick(View view, Long mInterval) {

        long mLastClickTime = 0;
        // The last click time lives in the view tag under key -1, so each view debounces
        // separately. With no tag, the first click is never a repeat.
        if(view.getTag(-1)!=null){
            mLastClickTime = (long) view.getTag(-1);
        }
        long timeD = System.currentTimeMillis() - mLastClickTime;
        boolean isRepeat = timeD <= mInterval;
        // The time is stored even for repeated clicks, so taps that each fall within the interval
        // of the last stay blocked until a longer pause.
        view.setTag(-1,System.currentTimeMillis());
        return isRepeat;
    }

    public static boolean avoidRepeatClick(View view) {

        return avoidRepeatClick(view, 500l);
    }


    public static boolean checkNet(Context context, int mCameraCase) {
        String ip = ToolUtil.getIP(context);

        // Below case 2000 the result is true when no 192.168.8 address exists; from 2000 up it is
        // true only when one does. getIP returns "" rather than null when nothing matches, which
        // gives true and false respectively.
        if (mCameraCase < 2000) {
            if(ip==null){
                return true;
            }else
                return !ip.contains("192.168.8");
        } else{
            return ip.contains("192.168.8");
        }
    }

    public static byte[] intToBytes(int value) {
        // Encodes decimal text, not binary: 42 becomes the two bytes of "42" in the default
        // charset.
        return String.valueOf(value).getBytes();
    }

    public static byte[] intToByte(int[] i) {
        // Writes four bytes per int, least significant first: 0x11223344 gives 0x44, 0x33, 0x22,
        // 0x11. The byte cast keeps only the low 8 bits, so the sign-extending shift of the top
        // byte does not affect the result. ThumbnailTransformation passes it the thumbnail ints
        // read from JPEG headers.
        byte[] result = new byte[i.length * 4];
        for (int j = 0; j < i.length; j++) {
            int index = j * 4;
            int a = i[j];
            result[index + 0] = (byte) (a & 0xFF);
            result[index + 1] = (byte) ((a & 0xFF00) >> 8);
            result[index + 2] = (byte) ((a & 0xFF0000) >> 16);
            result[index + 3] = (byte) ((a & 0xFF000000) >> 24);
        }
        return result;
    }


    /**
     * @param type 传给 ThumbnailUtils 的缩略图种类
     * */
    public static Bitmap getVideoThumb2(String path, int type) {
        return ThumbnailUtils.createVideoThumbnail(path, type);
    }

    public static Bitmap getVideoThumb2(String path) {
        return getVideoThumb2(path, 2);
    }


    /**
     * Reads the array from its last byte to its first, and each byte from its top bits down,
     * giving four 2-bit values per byte: {0x01, 0xB4} gives 2, 3, 1, 0, 0, 0, 0, 1. The 0x03 mask
     * discards the sign extension of negative bytes. Null input returns null.
     */
    public static List<Integer> parseFileByte(byte[] myList){
        List<Integer> hexList = null;
        if(myList==null) return hexList;
        hexList = new ArrayList<>();
        for (int i = myList.length - 1; i >= 0; i--) {
            // 高位在前，低位在后，1byte有4个字节，每个字节有2个bit
            hexList.add((myList[i] >> 6) & 0x03);
            hexList.add((myList[i] >> 4) & 0x03);
            hexList.add((myList[i] >> 2) & 0x03);
            hexList.add((myList[i] >> 0) & 0x03);
        }
        return hexList;
    }


    /**
     * Returns true when the path is gone or a regular file was deleted. An existing directory is
     * left untouched and returns false, as does null.
     */
    private static boolean deleteFile(File file){
        if(file==null){
            return false;
        }
        if(file.exists()){
            if(file.isFile()){
               return file.delete();
            }
        }else{
            return true;
        }
        return false;
    }
    public static void deleteFile(String str){
        File file = new File(str);
        if (file.isDirectory()) {//处理目录
            // deleteDir also removes the directory, so the following call finds nothing and
            // returns true; if deleteDir stopped early, the directory remains. Both results are
            // discarded, so callers get no failure signal.
            deleteDir(file);
        }
        deleteFile(file);//删除自身
    }

    /**
     * 删除一个目录
     */
    private static boolean deleteDir(File dir){
        // Works depth-first: files are deleted, subdirectories recursed into, then the directory
        // itself is removed. The first failure returns false at once, and entries already deleted
        // stay gone. A missing path counts as success.
        if (dir == null) {
            return false;
        }
        if(!dir.exists()){
            return true;
        }
        if(!dir.isDirectory()){//判断是否是目录,不是目录不做处理
            return false;
        }
        File[] files = dir.listFiles();//列出目录中的所有文件
        if (files != null && files.length > 0) {//删除子文件
            for (File file : files) {
                if(file.isFile()){//判断是否为文件
                    boolean success = file.delete();//删除文件
                    if (!success) {
                        return false;
                    }
                } else if(file.isDirectory()){//判断是否为文件夹
                    boolean success = deleteDir(file);//递规删除文件夹
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();//删除目录本身
    }
    public static void byteToFile(byte[] buf, String path){
        // buf replaces the whole file content. A missing parent directory or any write error is
        // printed and swallowed, so callers cannot tell whether the file was written.
        try {
            File file = new File(path);
            if(!file.exists()){
                file.createNewFile();
            }
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(buf);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ///反射实现断开wifi 连接
    public static void disconnectWifi() {
        try {
            // Invokes WifiManager.disconnect by reflection on the application's WIFI_SERVICE; any
            // failure is printed and ignored.
            Class<?> WifiManager = Class.forName("android.net.wifi.WifiManager");
            Method m = WifiManager.getMethod("disconnect");
            m.invoke(BaseApplication.getInstance().getSystemService(Context.WIFI_SERVICE));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public static List<String> getFileList(String dirPath, String mFileHzStr){
        List<String> fileList = null;
        try{
            File f = new File(dirPath);
            if (!f.exists()) {
                return fileList;
            }

            // Collects names only, not paths, of the entries GalleryFileFilter accepts for
            // mFileHzStr. If listFiles returns null, for example when dirPath is a plain file, the
            // loop throws and the catch returns null, as a missing directory also does. An empty
            // directory gives an empty list.
            File[] files = f.listFiles(new GalleryFileFilter(mFileHzStr));
            fileList = new ArrayList<String>();
            for (int i = 0; i < files.length; i++) {
                fileList.add(files[i].getName());
            }
        }catch (Exception e) {
            return null;
        }

        return fileList;
    }

    public static boolean isFileExist(String fileName){
        //本地文件
        File file = new File(fileName);
        // Directories count as existing too.
        if(file.exists()){
            return true;
        }
        return false;
    }

    public static int dip2px(Context context, float dipValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: at density
        // 2.75, 10 dp is 27.5 + 0.5 = 28 px.
        return (int)(dipValue * scale + 0.5F);
    }

    public static int px2dip(Context context, float pxValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Applies the same rounding in reverse: 28 px at density 2.75 is about 10.18, giving 10.
        return (int)(pxValue / scale + 0.5F);
    }

    /**
     * 文件复制
     */
    public static File copyFile(String oldpath, String newpath) {
        try {
            File oldFile = new File(oldpath);
            // A missing, non-file or unreadable source is logged and returns null. Otherwise
            // newpath is created or truncated and filled in 1 KB chunks. Any I/O error, such as a
            // missing target directory, yields null, and the nested finally blocks close both
            // streams.
            if (!oldFile.exists()) {
                Log.e("--ToolUtil-copyFile--", "copyFile:  oldFile not exist.");
                return null;
            } else if (!oldFile.isFile()) {
                Log.e("--ToolUtil-copyFile--", "copyFile:  oldFile not file.");
                return null;
            } else if (!oldFile.canRead()) {
                Log.e("--ToolUtil-copyFile--", "copyFile:  oldFile cannot read.");
                return null;
            }
            FileInputStream fileInputStream = new FileInputStream(oldpath);    //读入原文件
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(newpath);
                try {
                    byte[] buffer = new byte[1024];
                    int byteread = 0;
                    while ((byteread = fileInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, byteread);
                    }
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                fileInputStream.close();
            }
            return new File(newpath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long getSDFreeSpace(){
        StatFs statFs = null;
        statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Both factors are long, so the product does not overflow on large volumes.
        long freeSpace = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        return freeSpace;
    }

    public static boolean checkFreeSpace(){
        long freeSpace = getSDFreeSpace();
        // The threshold 50 * 1024 * 1024 is 52,428,800 bytes, and exactly that amount counts as
        // too little.
        return freeSpace > 50 * 1024 * 1024;
    }


    /**
     * Sets the start width at once, then animates the layout width over 300 ms, requesting a
     * layout each frame. The view must already have layout params.
     */
    public static void animationWidth(final View view,int from_dp,int to_dp){
        final int fromWidth = dip2px(view.getContext(),from_dp);
        final int toWidth = dip2px(view.getContext(),to_dp);
        view.getLayoutParams().width = fromWidth;
        final Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Example: 100 px to 200 px at time 0.25 gives 125. The final frame assigns
                // toWidth exactly, so truncation cannot leave the width short.
                view.getLayoutParams().width = interpolatedTime == 1 ? toWidth : (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
                view.requestLayout();
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
