package com.calrevex.locator.callerlocation.model;

/**
 * One call-log entry: caller name, number and the call's date and time as display text. The
 * fields are package-visible.
 */
public class CallLog_Info {

    String name;

    String phoneNumber;

    String dateTime;

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDateTime() {
        return dateTime;
    }
}
