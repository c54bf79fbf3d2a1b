/*
 * Compares two pricing entries by level for a highest-first sort: a positive level difference
 * returns -1 and a negative one returns 1.
 */
package app.billing.adapter;

import com.teltenex.camera.cellular.model.PricingVo;

import java.util.Comparator;

/**
 * Orders pricing entries by level, highest first.
 */
public final class PricingLevelComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {//实现接口中的方法
            PricingVo p1 = (PricingVo) o1; // 强制转换
            PricingVo p2 = (PricingVo) o2;
            // Levels 200 and 2 give 198, so 200 sorts ahead; a non-PricingVo argument fails the
            // cast, and a null level fails on unboxing.
            int value = p1.getLevel() - p2.getLevel();
            if(value > 0){
                return -1;
            }else if(value < 0){
                return 1;
            }else{
                return 0;
            }
        }
}
