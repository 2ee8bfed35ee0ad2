package com.google.firebase.messaging;

import B1.TaskResult;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import messaging.FirebaseLock;

/**
 * Stand-in for Firebase messaging. There is no push service here: the token is made on this
 * device once per process, no transport is registered (m), and h is the completed topics task.
 */
public final class FirebaseMessaging {
    public static final FirebaseLock l = new FirebaseLock();
    public static final AtomicReference<Object> m = new AtomicReference<>();
    private static FirebaseMessaging instance;
    public final TaskResult h = new TaskResult();
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
        h.setResult(this);
    }

    public static synchronized FirebaseMessaging c() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** The token, as the blocking call gives it. */
    public String a() {
        return token;
    }

    /** The token request: a task completed with the token. */
    public TaskResult e() {
        TaskResult task = new TaskResult();
        task.setResult(a());
        return task;
    }
}
