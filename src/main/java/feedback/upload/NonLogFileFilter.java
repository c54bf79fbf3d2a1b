/*
 * Accepts a file when its extension does not contain "log". A null file gets an empty extension
 * and is accepted. For example, "a.jpg" passes while "a.log" and "a.logx" are rejected.
 */
package feedback.upload;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;

/**接受扩展名不含log的文件
 */
public final class NonLogFileFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        String extName =(pathname == null) ? "" : FileUtils.getFileExtension(pathname.getPath());
        return !extName.contains("log");
    }
}
