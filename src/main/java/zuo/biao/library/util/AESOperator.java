package zuo.biao.library.util;

public class AESOperator {
}
