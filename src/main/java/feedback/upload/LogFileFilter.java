/*
 * Accepts a file when its full path contains ".log" anywhere, so "dir.log/a.png" also passes.
 */
package feedback.upload;

import java.io.File;
import java.io.FileFilter;

/**日志文件过滤器
 */
public final class LogFileFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        String ret = pathname.getPath();
        return ret.contains(".log");
    }
}
