/*
 * Applies the same rule as NonLogFileFilter and rejects files whose extension contains "log". It
 * also logs the name of every file it checks, plus an "ok" line for each file it accepts.
 * LogUploader uses it to empty the feedback directory before packaging.
 */
package feedback.upload;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;

import zuo.biao.library.util.Log;
import zuo.biao.library.util.ZLog;

/**接受扩展名不含log的文件
 */
public final class TracedNonLogFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        Log.i("TSS", FileUtils.getFileName(file));
        String extName =(file == null) ? "" : FileUtils.getFileExtension(file.getPath());
        //日志文件不接受
        boolean bRet = !extName.contains("log");
        if(bRet){
            ZLog.d("TSS", "ok");
        }
        return bRet;
    }
}
