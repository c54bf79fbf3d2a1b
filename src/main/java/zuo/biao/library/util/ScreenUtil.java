package zuo.biao.library.util;

public class ScreenUtil {
}
