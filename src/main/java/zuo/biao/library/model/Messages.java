package zuo.biao.library.model;

public class Messages extends zuo.biao.library.base.BaseModel {
}
