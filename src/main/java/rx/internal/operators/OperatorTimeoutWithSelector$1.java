/*
 * Starts the first timeout for the selector-based operator. It does not schedule a delay; it
 * subscribes an OperatorTimeoutWithSelector$1$1 to the Observable that firstTimeoutSelector
 * returns and hands back that Subscription. The worker argument is not used.
 */
package rx.internal.operators;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Func0;
import rx.subscriptions.Subscriptions;

import rx.internal.operators.OperatorTimeoutBase;

class OperatorTimeoutWithSelector$1 implements OperatorTimeoutBase.FirstTimeoutStub {
    final Func0 val$firstTimeoutSelector;


    OperatorTimeoutWithSelector$1(Func0 firstTimeoutSelector) {
        val$firstTimeoutSelector = firstTimeoutSelector;
    }


    @Override
    public Object call(Object subscriber, Object timeoutId, Object worker) {
        return subscribeTimeoutSelector((OperatorTimeoutBase.TimeoutSubscriber) subscriber, (Long) timeoutId, (Scheduler.Worker) worker);
    }

    public Subscription subscribeTimeoutSelector(OperatorTimeoutBase.TimeoutSubscriber subscriber, Long timeoutId, Scheduler.Worker worker) {
        // With no selector there is no first timeout, and an already-unsubscribed Subscription
        // keeps the result non-null.
        if (val$firstTimeoutSelector == null) {
            return Subscriptions.unsubscribed();
        }

        Observable timeoutStarter;

        try {
            timeoutStarter = (Observable) val$firstTimeoutSelector.call();
        } catch (Throwable t) {
            // throwOrReport rethrows fatal errors and sends the others to the subscriber's
            // onError, after which no timeout source is subscribed.
            Exceptions.throwOrReport(t, subscriber);
            return Subscriptions.unsubscribed();
        }

        return timeoutStarter.unsafeSubscribe(new OperatorTimeoutWithSelector$1$1(this, subscriber, timeoutId));
    }
}
