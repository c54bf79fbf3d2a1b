/*
 * Provides null-tolerant equality and greater-than checks for boxed Integer, Long, Float and
 * Double.
 */
package zuo.biao.library.util;

public class NumberUtil {

  /**
   * The reference test covers the both-null and same-object cases. Otherwise both must be non-null
   * and equal by value, so null never equals a number.
   */
  public static boolean equal(Integer i1, Integer i2){
    return i1 == i2 || (i1 != null && i2 != null && i1.equals(i2));
  }

  /**
   * Returns false when either side is null or both are the same object. Otherwise it compares by
   * value, so 5 against 3 gives true.
   */
  public static boolean greatThan(Integer i1, Integer i2) {
    return i1 != i2

        && i1 != null && i2 != null && i1.compareTo(i2) > 0;
  }

  public static boolean equal(Long i1, Long i2){
    return i1 == i2 || (i1 != null && i2 != null && i1.equals(i2));
  }

  public static boolean greatThan(Long i1, Long i2) {
    return i1 != i2

        && i1 != null && i2 != null && i1.compareTo(i2) > 0;
  }

  public static boolean equal(Float i1, Float i2){
    return i1 == i2 || (i1 != null && i2 != null && i1.equals(i2));
  }

  public static boolean greatThan(Float i1, Float i2) {
    return i1 != i2

        && i1 != null && i2 != null && i1.compareTo(i2) > 0;
  }

  public static boolean equal(Double i1, Double i2){
    return i1 == i2 || (i1 != null && i2 != null && i1.equals(i2));
  }

  public static boolean greatThan(Double i1, Double i2) {
    return i1 != i2

        && i1 != null && i2 != null && i1.compareTo(i2) > 0;
  }
}
