package com.calrevex.locator.callerlocation.model;

/**
 * One area code entry: a city, its area code and the country it is in.
 */
public class CountryInfo {

    String cityName;

    String areaCode;

    String country;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
