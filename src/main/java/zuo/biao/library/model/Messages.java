package zuo.biao.library.model;

import java.util.Date;

import zuo.biao.library.base.BaseModel;

/**
 * A message of the user's inbox: its type code (e.g. 2007 upgrade succeeded, 2008 upgrade failed),
 * the device it is about, its content and when it was created.
 */
public class Messages extends BaseModel {
	private static final long serialVersionUID = 1L;

	private int type;
	private String content;
	private String name;
	private String productCode;
	private Date createTime;

	@Override
	public boolean isCorrect() {
		return id > 0;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/** Name of the device the message is about. */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
