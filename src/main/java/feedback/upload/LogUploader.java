/*
 * Packages local log files and user-picked images into one zip, uploads it, and then files a
 * feedback record that points at the uploaded zip. uploadLog drives the flow. It clears non-log
 * leftovers from the feedback directory, lists the top-level .log files there, and compresses each
 * image URI to a JPEG in the same directory. It then zips everything and calls
 * UploadHelper.zipAndUpload. Only when that returns true does it call UploadHelper.sendFeedback.
 * On every path it then deletes the local zip and the non-log files, leaving the .log files in
 * place.
 */
package feedback.upload;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.teltenex.trailcam.mobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.city.AppDataManager;
import app.city.DeviceApi;
import app.city.NetworkManager;
import compress.ImageCompressor;
import http.HttpCallback;
import feedback.upload2.FeedbackPaths;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.model.FeedbackVo;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.ZLog;

public final class LogUploader {
    /**
     * Upload steps used by uploadLog; zipAndUpload must succeed before sendFeedback is called.
     */
    public static final class UploadHelper {
        /**
         * @param file 压缩包
         */
        public static boolean zipAndUpload(File file, String zipname) {
            String currentDeviceAddress = NetworkManager.currentDeviceAddress;
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.instance.getSystemService("connectivity");
            // Returns true once FeedbackUploader.upload returns without throwing. Any exception
            // posts the attachment-failed toast, deletes the local zip (recursively if it is a
            // directory) and returns false.
            try {
                ZLog.d("TSS", "start nws:0");
                //上传日志包
                FeedbackUploader.upload(zipname, file);
                return true;
            } catch (Exception e) {
                // The toast is posted through the main-thread handler, so it is shown on the main
                // thread whichever thread runs this.
                ThreadUtils.getMainHandler().post(new ShowUploadAttachFailedToast());
                if (file.isDirectory()) {
                    FileUtils.delete(file);
                } else if (file.exists()) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
                ZLog.e("TSS", e);
                e.printStackTrace();
                return false;
            }
        }

        /**
         * 提交反馈信息
         */
        public static void sendFeedback(BaseActivity context, String email, String feedback, String zipname) {

            String currentDeviceAddress = NetworkManager.currentDeviceAddress;
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.instance.getSystemService("connectivity");
            // The attachment URL is the remote path built by uploadLog, not a local file path.
            FeedbackVo vo = new FeedbackVo();
            vo.setContent(feedback);
            vo.setUserId(AppDataManager.getInstance().getCurrentUserId());
            vo.setEmail(email);
            vo.setFeedbackAttachUrl(zipname);
            vo.setAppName(StringUtils.getString(R.string.app_name_t0r1a2c3a4m));
            // The outcome of the request reaches FeedbackUploadCallback through HttpCallback; this
            // catch only sees exceptions thrown out of the call itself.
            try {
                ZLog.e("TSS", "FIXME:........ start upload message:0");
                //提交反馈
                DeviceApi.sendFeedback(vo, new HttpCallback(new FeedbackUploadCallback(context), context));
            } catch (Exception e) {
                ThreadUtils.getMainHandler().post(new ShowFailedToastLater());
                ZLog.e("TSS", e);
                e.printStackTrace();
            }
        }
    }

    /** 上传日志
     * @param content 用户输入的反馈内容
     * @param email   用户输入的email
     * @param context 用户的context
     * @param paths   图片附件
     */
    static public void uploadLog(String email,String content, ArrayList<Uri> paths ,BaseActivity context){
        // Declared before the try so the cleanup after it can read the path even if building the
        // package fails.
        String mZipPath = "";
        try {
            // Removes files whose extension does not contain "log", such as images from an earlier
            // submission, so they cannot end up in this package.
            FileUtils.deleteFilesInDirWithFilter(FeedbackPaths.basePath,new TracedNonLogFilter());
            mZipPath = FeedbackPaths.newZipPath();
            Log.i("TSS", "uploadlog:" + mZipPath);
            //筛选符合条件的日志文件夹
            String logDirPath = FeedbackPaths.basePath;
            LogFileFilter logFileFilter = new LogFileFilter();
            //获取目标文件夹下的所有日志文件
            List<File> files = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(logDirPath), logFileFilter, false);
            // The counter names the compressed images in order: the third URI becomes the file "2"
            // in the feedback directory.
            int i = 0;

            for(Uri uri: paths){
                ZLog.d("uri.getPath()：" + uri.getPath());
                ImageCompressor im = new ImageCompressor(context);
                im.quality = 90;
                im.fileName = "" + i;
                im.format = Bitmap.CompressFormat.JPEG;
                im.outputDir = FeedbackPaths.basePath;
                // The JPEG is written into the feedback directory, so the final non-log cleanup
                // deletes it.
                File saveFile = im.compress(UriUtils.uri2File(uri));
                files.add(saveFile);
                i++;
            }

            //将日志文件压缩至.zip文件中去
            ZipUtils.zipFiles(files, new File(mZipPath));
            // The remote object name is generated separately from the local zip path.
            String zipname = FeedbackPaths.newFeedbackPath() + ".zip";
            if (UploadHelper.zipAndUpload(new File(mZipPath), zipname)) {
                // The feedback record is sent only after a successful upload, and it references
                // the zip as region/bucket/name.
                UploadHelper.sendFeedback(context, email, content, FeedbackPaths.region + "/" + FeedbackPaths.bucket + "/" + zipname);
            } else {
                ThreadUtils.getMainHandler().post(new ShowFailedToast());
            }
        } catch (Exception err) {
            // Any failure while compressing, zipping or building paths lands here and shows the
            // error text right away.
            ZLog.e(err.getMessage());
            ToastUtils.showShort(StringUtils.getString(R.string.feedbackerror) + err.getMessage());
        }
        // The cleanup runs after both success and failure, so the local zip never outlives one
        // call.
        File fpath = FileUtils.getFileByPath(mZipPath);
        if (fpath != null) {
            if (fpath.isDirectory()) {
                FileUtils.delete(fpath);
            } else if (fpath.exists()) {
                if (fpath.isFile()) {
                    fpath.delete();
                }
            }
        }
        // Deletes the compressed images and any other non-log files while keeping the .log files
        // for later submissions.
        FileUtils.deleteFilesInDirWithFilter(FeedbackPaths.basePath,new NonLogFileFilter());
    }
}
