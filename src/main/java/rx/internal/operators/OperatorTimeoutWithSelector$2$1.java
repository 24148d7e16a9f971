/*
 * Subscriber to the Observable that marks the timeout after an item. Its first emission or its
 * completion calls onTimeout with the captured id, and its error goes to the main subscriber's
 * onError.
 */
package rx.internal.operators;

import rx.Subscriber;

import rx.internal.operators.OperatorTimeoutBase;

class OperatorTimeoutWithSelector$2$1 extends Subscriber {
    final OperatorTimeoutWithSelector$2 outer;
    final OperatorTimeoutBase.TimeoutSubscriber val$subscriber;
    final Long val$timeoutId;


    OperatorTimeoutWithSelector$2$1(OperatorTimeoutWithSelector$2 outer, OperatorTimeoutBase.TimeoutSubscriber subscriber, Long timeoutId) {
        this.outer = outer;
        val$subscriber = subscriber;
        val$timeoutId = timeoutId;
    }


    @Override
    public void onCompleted() {
        // Completing without emitting anything still counts as a timeout.
        val$subscriber.onTimeout(val$timeoutId);
    }

    @Override
    public void onError(Throwable e) {
        val$subscriber.onError(e);
    }

    @Override
    public void onNext(Object value) {
        val$subscriber.onTimeout(val$timeoutId);
    }
}
