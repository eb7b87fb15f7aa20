package com.calrevex.locator.callerlocation.model;

/**
 * A contact's display name with one of its phone numbers.
 */
public class Contact_Info {

    String name;

    String phoneNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
