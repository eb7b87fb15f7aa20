/*
 * Reacts to phone-state broadcasts. When a call rings, it decides whether to start
 * CustomCallService for the caller; when the phone returns to idle, it stops that service if it is
 * running. The caller's number comes from the broadcast extra, or from the number InCall last
 * screened when that extra is empty. A number qualifies when a call theme is saved and either no
 * numbers are stored or the normalised caller contains a stored one. onReceive first sets the
 * context and preferences fields that the helper methods then read.
 */
package com.calrevex.locator.callerlocation.services;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.calrevex.locator.callerlocation.utils.MyPreferences;

import java.util.ArrayList;

public class CustomCallReceiver extends BroadcastReceiver {

    /**
     * Assigned at the start of each onReceive; isMyServiceRunning and startService both depend on
     * that assignment having happened.
     */
    Context c;
    MyPreferences myPreferences;


    @Override
    public void onReceive(Context context, Intent intent) {
        c = context;
        Log.d("Number", "phoneNumber");
        myPreferences = new MyPreferences(context);
        Bundle bundle = intent.getExtras();
        Log.d("List", String.valueOf(bundle));
        if (bundle != null) {
            String phoneNumber;
            String state = bundle.getString(TelephonyManager.EXTRA_STATE);
            // Only RINGING and IDLE lead to action; OFFHOOK and any other state pass through
            // without doing anything.
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                phoneNumber = bundle.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
                Log.d("Number", "state " + TelephonyManager.EXTRA_STATE_RINGING + " incoming_number");
                if (phoneNumber != null && !phoneNumber.isEmpty()) {
                    checkSpecificNumber(phoneNumber);
                } else {
                    Log.d("List", phoneNumber + " is nul");
                    // The fallback to the number InCall last screened is skipped for outgoing-call
                    // broadcasts.
                    if (!intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
                        //Incoming call
                        Log.d("Number", "incoming call");
                        if (InCall.num != null) {
                            checkSpecificNumber(InCall.num);
                        }
                    }
                }
            } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                Log.d("List", "else if" + "1");
                if (isMyServiceRunning(CustomCallService.class)) {
                    Log.d("List", "service is running");
                    Intent stopIntent = new Intent(context, CustomCallService.class);
                    context.stopService(stopIntent);
                } else {
                    Log.d("List", "service is not running");
                }
            }
        }

    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        // Passing Integer.MAX_VALUE asks for every running service, and each one is matched
        // against the target by class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void startService(String phoneNumber, int callTheme) {
        Intent inServiceIntent = new Intent(c, CustomCallService.class);
        inServiceIntent.setAction("android.intent.extra.DONT_KILL_APP");
        inServiceIntent.putExtra("incomingNumber", phoneNumber);
        inServiceIntent.putExtra("state", callTheme);
        Log.d("Service", "Service Started");
        // From Android O, a service started with startForegroundService must call startForeground
        // soon afterwards or the system stops it; earlier versions use a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            c.startForegroundService(inServiceIntent);
        } else {
            c.startService(inServiceIntent);
        }
    }

    private void checkSpecificNumber(String incomingNumber) {

        // An empty stored list prints as "[]", so this check sends an empty list to the else
        // branch, just like a missing one.
        if (myPreferences.getArrayList() != null && myPreferences.getCallTheme() != null && !myPreferences.getArrayList().toString().equals("[]")) {
            Log.d("Number", " " + myPreferences.getArrayList().toString() + " " + incomingNumber);
            ArrayList<String> list = new ArrayList<>(myPreferences.getArrayList());
            // The caller's number is normalised the same way as the stored ones below.
            String caller = incomingNumber.replace(" ", "").replace("+92", "0");

            // Example: caller "+92 300 1234567" normalises to "03001234567", and a stored "0300
            // 1234567" also becomes "03001234567", so contains matches and the service starts. A
            // start request is sent for each matching entry.
            for (int i = 0; i < list.size(); i++) {
                String myNum = String.valueOf(list.get(i));
                myNum = myNum.replace(" ", "");
                if (myNum.contains("+92")) {
                    myNum = myNum.replace("+92", "0");
                }

                Log.d("Number", "number is :" + myNum);
                if (caller.contains(myNum)) {
                    startService(incomingNumber, 1);
                }
            }
        } else {
            // With no stored numbers, every ringing call starts the service, as long as a call
            // theme is saved.
            if (myPreferences.getCallTheme() != null) {
                Log.d("Number", "else if" + incomingNumber);
                startService(incomingNumber, 1);
            } else {
                Log.d("Number", "else service not started");
            }
        }
    }
}
