/*
 * Holds five nullable values (country name, currency, serverZone, imageId and iso2Country) behind
 * plain getters and setters. createCountry fills all five through the setters in one call.
 */
package zuo.biao.library.model;

public class Country {
	
	private String country;
	private Integer currency;//国际货币代码
	private String serverZone;
	private Integer imageId;
	private String iso2Country;
	
	
	/**
	 * Parameter order differs from field order: imageId comes first, then name, currency code,
	 * serverZone and iso2Country. Values are stored unchecked, nulls included.
	 */
	public static Country createCountry(Integer imageId, String countryName, Integer currencyCode, String serverZone, String iso2Country) {

		Country country = new Country();
		country.setCountry(countryName);
		country.setCurrency(currencyCode);
		country.setServerZone(serverZone);
		country.setImageId(imageId);
		country.setIso2Country(iso2Country);
		return country;
	}

	public String getCountry() {
		return country;
	}

	public Integer getCurrency() {
		return currency;
	}

	public Integer getImageId() {
		return imageId;
	}

	public String getIso2Country() {
		return iso2Country;
	}

	public String getServerZone() {
		return serverZone;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCurrency(Integer currency) {
		this.currency = currency;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	public void setIso2Country(String iso2Country) {
		this.iso2Country = iso2Country;
	}

	public void setServerZone(String serverZone) {
		this.serverZone = serverZone;
	}
}
