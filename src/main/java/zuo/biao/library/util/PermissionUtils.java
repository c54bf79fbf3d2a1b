package zuo.biao.library.util;

public class PermissionUtils {
}
