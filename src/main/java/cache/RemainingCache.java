package cache;

import zuo.biao.library.model.PlanRemainingVo;

/**
 * Keeps the last plan-remaining answer of the service in memory, for the screens that read it
 * after the pricing, gallery or diagnostics screen fetched it.
 */
public final class RemainingCache {
    public static RemainingCache instance;

    public PlanRemainingVo remainingVo;

    public static synchronized RemainingCache getInstance() {
        if (instance == null) {
            instance = new RemainingCache();
        }
        return instance;
    }
}
