/*
 * Comparator that orders plans by ascending type, and plans of the same type by their validity
 * start.
 */
package app.gallery;

import java.util.Comparator;

import zuo.biao.library.model.PlanVo;
import zuo.biao.library.util.TimeUtil;

public final class PlanValidityComparator implements Comparator<PlanVo> {
    @Override
    public int compare(PlanVo lhs, PlanVo rhs) {
        Integer leftRank = lhs.getType();
        Integer rightRank = rhs.getType();
        if (leftRank < rightRank) {
            return -1;
        }
        if (lhs.getType().equals(rhs.getType())) {
            boolean compDate = TimeUtil.compareDate(lhs.getValidityStart(), rhs.getValidityStart());
            // When compareDate is false, equal start strings give 0 and differing ones put the
            // left plan first; every other case, including a larger left type, returns 1.
            if (!compDate) {
                if (lhs.getValidityStart().equals(rhs.getValidityStart())) {
                    return 0;
                }
                return -1;
            }
        }
        return 1;
    }
}
