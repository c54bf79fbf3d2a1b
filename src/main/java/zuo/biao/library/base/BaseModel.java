package zuo.biao.library.base;

public abstract class BaseModel implements java.io.Serializable {
}
