/*
 * Describes a user profile on top of BaseModel, whose inherited id the constructors set and
 * isCorrect checks. The three constructors chain: User(id, name) runs User(id), which runs the
 * no-argument one, and each then adds its own field. All other fields are filled one by one
 * through setters that do no checking.
 */
package zuo.biao.library.model;

import java.util.Date;

import zuo.biao.library.base.BaseModel;

/**用户信息类
 */
public class User extends BaseModel {
	private static final long serialVersionUID = 1L;

	private String country;//区域
	private Date createDate;//创建日期
	private Integer currency;//货币类型
	private String email;
	private String head;//用户头像
	private String lastEmail;
	private Date lastLoginDate;//最后登录日期
	private String mobilePhone;//手机号
	private Integer registerMode;//注册方式
	private String serverZone;//服务所属区域
	/**
	 * A primitive, so an unset user reads 0, the same as SEX_UNKNOWN. setSex accepts any int, not
	 * only the three constants.
	 */
	private int sex;
	private String tag;
	private Integer status;
	private String name;
	/**
	 * Read by both isStarred and getStarred, which return the same value.
	 */
	private boolean starred;

	public User() {
	}

	public User(long id) {
		this();
		this.id = id;
	}

	public User(long id, String name) {
		this(id);
		this.name = name;
	}

	public static final int SEX_MAIL = 1;

	public static final int SEX_FEMALE = 2;

	public static final int SEX_UNKNOWN = 0;

	/**
	 * Accepts a user only when its id is positive: new User(7) passes, while new User(0) or new
	 * User(-1) fails.
	 */
	@Override
	public boolean isCorrect() {
		return id > 0;
	}

	/**
	 * Lists 14 profile fields but not id. String fields are wrapped in single quotes, so a null
	 * name prints as 'null'.
	 */
	@Override
	public String toString() {
		return "User{" +
				"sex=" + sex +
				", head='" + head + '\'' +
				", name='" + name + '\'' +
				", mobilePhone='" + mobilePhone + '\'' +
				", email='" + email + '\'' +
				", tag='" + tag + '\'' +
				", starred=" + starred +
				", registerMode=" + registerMode +
				", status=" + status +
				", lastLoginDate=" + lastLoginDate +
				", createDate=" + createDate +
				", currency=" + currency +
				", serverZone='" + serverZone + '\'' +
				", country='" + country + '\'' +
				'}';
	}

	public boolean isStarred() {
		return starred;
	}

	public void setStarred(boolean starred) {
		this.starred = starred;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Integer getCurrency() {
		return currency;
	}

	public void setCurrency(Integer currency) {
		this.currency = currency;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public Date getLastLoginDate() {
		return lastLoginDate;
	}

	public void setLastLoginDate(Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getRegisterMode() {
		return registerMode;
	}

	public void setRegisterMode(Integer registerMode) {
		this.registerMode = registerMode;
	}

	public String getServerZone() {
		return serverZone;
	}

	public void setServerZone(String serverZone) {
		this.serverZone = serverZone;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public boolean getStarred() {
		return starred;
	}
}
