/*
 * Timer task for the timeout that follows each item. When the worker runs it after the delay, it
 * calls onTimeout on the subscriber with the id it was created with.
 */
package rx.internal.operators;

import rx.functions.Action0;

import rx.internal.operators.OperatorTimeoutBase;

class OperatorTimeout$2$1 implements Action0 {
    final OperatorTimeout$2 outer;
    final OperatorTimeoutBase.TimeoutSubscriber val$subscriber;
    final Long val$timeoutId;


    OperatorTimeout$2$1(OperatorTimeout$2 outer, OperatorTimeoutBase.TimeoutSubscriber subscriber, Long timeoutId) {
        this.outer = outer;
        val$subscriber = subscriber;
        val$timeoutId = timeoutId;
    }


    @Override
    public void call() {
        val$subscriber.onTimeout(val$timeoutId);
    }
}
