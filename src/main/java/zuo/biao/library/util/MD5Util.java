package zuo.biao.library.util;

public class MD5Util {
}
