/*
 * Timer task for the fixed-duration timeout. When the worker runs it, it calls onTimeout on the
 * subscriber with the id captured when the task was scheduled.
 */
package rx.internal.operators;

import rx.functions.Action0;

import rx.internal.operators.OperatorTimeoutBase;

class OperatorTimeout$1$1 implements Action0 {
    final OperatorTimeout$1 outer;
    final OperatorTimeoutBase.TimeoutSubscriber val$subscriber;
    final Long val$timeoutId;


    OperatorTimeout$1$1(OperatorTimeout$1 outer, OperatorTimeoutBase.TimeoutSubscriber subscriber, Long timeoutId) {
        this.outer = outer;
        val$subscriber = subscriber;
        val$timeoutId = timeoutId;
    }


    @Override
    public void call() {
        val$subscriber.onTimeout(val$timeoutId);
    }
}
