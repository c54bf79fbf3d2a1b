/*
 * Carries one stored payment method as a plain bean: card details, flags and a sequence number,
 * each exposed by an unchecked getter and setter.
 */
package zuo.biao.library.model;

public class PaymentMethodVo {

	private String brand;
	private String country;
	private String currency;
	/**
	 * Boolean wrappers, so deleted, delinquent and bDefault can be null. Testing one directly in
	 * an if unboxes it and throws NullPointerException when it is unset.
	 */
	private Boolean deleted;
	private Boolean delinquent;
	/**
	 * The underscores carry into the accessor names, so the bean property names are exp_month,
	 * exp_year and next_invoice_sequence.
	 */
	private Long exp_month;
	private Long exp_year;
	private String id;
	/**
	 * Held as a String, so leading zeros survive; for example "0042" stays four characters.
	 */
	private String last4;
	private Long next_invoice_sequence;
	private String type;
	private Boolean bDefault;

	public String getBrand() {
		return brand;
	}

	public String getCountry() {
		return country;
	}

	public String getCurrency() {
		return currency;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public Boolean getDelinquent() {
		return delinquent;
	}

	public Long getExp_month() {
		return exp_month;
	}

	public Long getExp_year() {
		return exp_year;
	}

	public String getId() {
		return id;
	}

	public String getLast4() {
		return last4;
	}

	public Long getNext_invoice_sequence() {
		return next_invoice_sequence;
	}

	public String getType() {
		return type;
	}

	/**
	 * A lowercase letter follows get, so bean introspection names this property bDefault.
	 */
	public Boolean getbDefault() {
		return bDefault;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	public void setDelinquent(Boolean delinquent) {
		this.delinquent = delinquent;
	}

	public void setExp_month(Long exp_month) {
		this.exp_month = exp_month;
	}

	public void setExp_year(Long exp_year) {
		this.exp_year = exp_year;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLast4(String last4) {
		this.last4 = last4;
	}

	public void setNext_invoice_sequence(Long next_invoice_sequence) {
		this.next_invoice_sequence = next_invoice_sequence;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setbDefault(Boolean bDefault) {
		this.bDefault = bDefault;
	}

}
