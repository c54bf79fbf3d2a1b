/*
 * Holds five distinct int constants, 0 through 4, and nothing else.
 */
package zuo.biao.library.util;

public class MenuUtil {
  public static final int STATUS = 0;
  public static final int SETTINGS = 1;
  public static final int GALLERY = 2;
  public static final int CAMERA = 3;
  public static final int PLANS = 4;
}
