package zuo.biao.library.util;

public class Base64Util {
}
