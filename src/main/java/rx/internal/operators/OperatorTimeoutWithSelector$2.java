/*
 * Starts the timeout after each item for the selector-based operator. timeoutSelector is called
 * with the item, an OperatorTimeoutWithSelector$2$1 is subscribed to the Observable it returns,
 * and that Subscription is handed back. The worker argument is not used.
 */
package rx.internal.operators;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

import rx.internal.operators.OperatorTimeoutBase;

class OperatorTimeoutWithSelector$2 implements OperatorTimeoutBase.TimeoutStub {
    final Func1 val$timeoutSelector;


    OperatorTimeoutWithSelector$2(Func1 timeoutSelector) {
        val$timeoutSelector = timeoutSelector;
    }


    @Override
    public Object call(Object subscriber, Object timeoutId, Object value, Object worker) {
        return subscribeSelectedTimeout((OperatorTimeoutBase.TimeoutSubscriber) subscriber, (Long) timeoutId, value, (Scheduler.Worker) worker);
    }

    public Subscription subscribeSelectedTimeout(OperatorTimeoutBase.TimeoutSubscriber subscriber, Long timeoutId, Object value, Scheduler.Worker worker) {
        Observable endObservable;
        // If the selector throws, throwOrReport rethrows fatal errors and passes the others to the
        // subscriber's onError, and no timeout source is set up.
        try {
            endObservable = (Observable) val$timeoutSelector.call(value);
        } catch (Throwable t) {
            Exceptions.throwOrReport(t, subscriber);
            return Subscriptions.unsubscribed();
        }

        // unsafeSubscribe attaches without the safe-subscriber wrapper, so callbacks reach
        // OperatorTimeoutWithSelector$2$1 directly.
        return endObservable.unsafeSubscribe(new OperatorTimeoutWithSelector$2$1(this, subscriber, timeoutId));
    }
}
