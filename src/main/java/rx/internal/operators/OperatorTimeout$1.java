/*
 * Supplies the first-item timeout for the fixed-duration operator. The untyped call casts its
 * arguments and schedules one OperatorTimeout$1$1 task on the given worker, to run after timeout
 * in unit.
 */
package rx.internal.operators;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;

import rx.internal.operators.OperatorTimeoutBase;

class OperatorTimeout$1 implements OperatorTimeoutBase.FirstTimeoutStub {
    final long timeout;
    final TimeUnit unit;


    OperatorTimeout$1(long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
    }


    @Override
    public Object call(Object subscriber, Object timeoutId, Object worker) {
        return scheduleTimeout((OperatorTimeoutBase.TimeoutSubscriber) subscriber, (Long) timeoutId, (Scheduler.Worker) worker);
    }

    public Subscription scheduleTimeout(OperatorTimeoutBase.TimeoutSubscriber subscriber, Long timeoutId, Scheduler.Worker worker) {
        // The returned Subscription is the scheduled task, so unsubscribing it before the delay
        // ends keeps the timeout from firing.
        return worker.schedule(new OperatorTimeout$1$1(this, subscriber, timeoutId), timeout, unit);
    }
}
