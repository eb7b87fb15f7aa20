package com.google.firebase.messaging;

/** Test access to the messaging stand-in's topic record (package-visible there). */
public final class MessagingRecord {
    private MessagingRecord() {
    }

    public static boolean isSubscribed(String topic) {
        return FirebaseMessaging.subscribedTopics.contains(topic);
    }
}
