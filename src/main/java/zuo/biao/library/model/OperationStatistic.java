/*
 * Counts how often an operation succeeded and failed, along with a recommended count and a
 * timeTicket in epoch seconds. isRecommendedCondSatisfied combines these to decide whether the
 * recommendation condition holds.
 */
package zuo.biao.library.model;

public class OperationStatistic {
    private int timesSucceed;
    private int timesFailed;
    private int recommended;
    /**
     * Compared against the current time divided by 1000, so it holds seconds, not milliseconds.
     */
    private long timeTicket;

    public OperationStatistic() {
    }

    public OperationStatistic(int timesSucceed, int timesFailed, int recommended, long timeTicket){
        this.timesSucceed = timesSucceed;
        this.timesFailed = timesFailed;
        this.recommended = recommended;
        this.timeTicket = timeTicket;
    }


    public void addFailedTimes(){
        timesFailed = timesFailed + 1;
    }

    public void addSuccessTimes(){
        timesSucceed = timesSucceed + 1;
    }


    public int getRecommended() {
        return recommended;
    }

    public long getTimeTicket() {
        return timeTicket;
    }

    public int getTimesFailed() {
        return timesFailed;
    }

    public int getTimesSucceed() {
        return timesSucceed;
    }

    public boolean isRecommendedCondSatisfied(){
        // True only when at least 604800 seconds (7 days) have passed since timeTicket,
        // recommended is below 1, timesFailed is 0 and timesSucceed exceeds 5. Example: timeTicket
        // 8 days back, recommended 0, failed 0 and succeeded 6 gives true; succeeded 5, or failed
        // 1 or 2, gives false.
        if(((System.currentTimeMillis()/1000 - timeTicket) < (24 * 60 * 60 * 7)) || getRecommended() >= 1){
            return false;
        }
        if(timesFailed >= 3){
            return false;
        }else if(timesFailed == 0 && timesSucceed > 5){
            return true;
        }
        return false;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public void setTimeTicket(long timeTicket) {
        this.timeTicket = timeTicket;
    }

    public void setTimesFailed(int timesFailed) {
        this.timesFailed = timesFailed;
    }

    public void setTimesSucceed(int timesSucceed) {
        this.timesSucceed = timesSucceed;
    }
}
