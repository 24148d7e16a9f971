/*
 * Supplies the timeout after each item for the fixed-duration operator. The call casts its
 * arguments, schedules an OperatorTimeout$2$1 task after timeout in unit, and returns that task's
 * Subscription.
 */
package rx.internal.operators;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;

import rx.internal.operators.OperatorTimeoutBase;

class OperatorTimeout$2 implements OperatorTimeoutBase.TimeoutStub {
    final long timeout;
    final TimeUnit unit;


    OperatorTimeout$2(long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
    }


    @Override
    public Object call(Object subscriber, Object timeoutId, Object value, Object worker) {
        return scheduleTimeout((OperatorTimeoutBase.TimeoutSubscriber) subscriber, (Long) timeoutId, value, (Scheduler.Worker) worker);
    }

    /**
     * The item value is not read, so every item gets the same delay.
     */
    public Subscription scheduleTimeout(OperatorTimeoutBase.TimeoutSubscriber subscriber, Long timeoutId, Object value, Scheduler.Worker worker) {
        return worker.schedule(new OperatorTimeout$2$1(this, subscriber, timeoutId), timeout, unit);
    }
}
