/*
 * A single process-wide event bus built on a PublishSubject wrapped in SerializedSubject, so post
 * may be called from several threads at once without overlapping emissions to subscribers.
 */
package com.belravel.common.android.util;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Process-wide event bus. Subscribers receive the events of their class posted after they
 * register, on the thread that posts them.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * A PublishSubject keeps no history, so an event posted before any subscriber exists is lost.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Subscription register(Class<T> eventClass, Action1<T> onEvent) {
        // ofType filters with an instance-of check, so a subscriber to a superclass also gets
        // subclass events; delivery stops only when the caller unsubscribes the returned
        // Subscription.
        return bus.ofType(eventClass).subscribe(onEvent);
    }
}
