package zuo.biao.library.model;

public class FeedbackVo extends zuo.biao.library.base.BaseModel {
}
