/*
 * Holds one country's name and international calling code, together with a map from carrier name
 * to that carrier's number prefixes. The map starts empty, and addOperator fills it. setOperators
 * swaps in a different map, and getOperators returns the same map instance this object writes to.
 */
package com.calrevex.locator.callerlocation.model;

import java.util.HashMap;
import java.util.Map;

public class Operators {
    private String countryName;
    private String intCallingCode;
    private Map<String, String[]> operators;

    public Operators() {
        operators = new HashMap<>();
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getIntCallingCode() {
        return intCallingCode;
    }

    public void setIntCallingCode(String intCallingCode) {
        this.intCallingCode = intCallingCode;
    }

    public Map<String, String[]> getOperators() {
        return operators;
    }

    public void setOperators(Map<String, String[]> operators) {
        this.operators = operators;
    }

    /**
     * If a carrier is added twice, only the later prefix array is kept, because put overwrites the
     * earlier entry.
     */
    public void addOperator(String carrier, String[] prefixes) {
        operators.put(carrier, prefixes);
    }
}
