/*
 * Binds the fastjson TypeReference to the generic plan-list type, so parsing keeps PlanVo as the
 * element type.
 */
package app.gallery;

import com.alibaba.fastjson.TypeReference;

import zuo.biao.library.model.ListsWithRateVo;
import zuo.biao.library.model.PlanVo;

public final class PlanListType extends TypeReference<ListsWithRateVo<PlanVo>> {
}
