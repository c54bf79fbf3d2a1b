/*
 * Captures the generic type ListsWithRateVo<PricingVo> so fastjson can parse the pricing reply's
 * data into it.
 */
package com.teltenex.camera.cellular.activity;

import com.alibaba.fastjson.TypeReference;
import com.teltenex.camera.cellular.model.PricingVo;

import zuo.biao.library.model.ListsWithRateVo;

public final class PricingListsTypeReference extends TypeReference<ListsWithRateVo<PricingVo>> {
    /* no-op */
}
