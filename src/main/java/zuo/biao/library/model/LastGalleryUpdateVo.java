package zuo.biao.library.model;

public class LastGalleryUpdateVo extends zuo.biao.library.base.BaseModel {
}
