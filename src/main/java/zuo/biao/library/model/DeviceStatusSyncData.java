/*
 * A plain holder of a count, an error string and two Float lists named start and end; it extends
 * nothing. Nothing here ties count to the list sizes or pairs start entries with end entries, and
 * the lists are stored and returned by reference.
 */
package zuo.biao.library.model;

import java.util.List;

public class DeviceStatusSyncData {

    private Integer count;

    private List<Float> end;

    private String err;

    private List<Float> start;

    public Integer getCount() {
        return count;
    }

    public List<Float> getEnd() {
        return end;
    }

    public String getErr() {
        return err;
    }

    public List<Float> getStart() {
        return start;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setEnd(List<Float> end) {
        this.end = end;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setStart(List<Float> start) {
        this.start = start;
    }
}
