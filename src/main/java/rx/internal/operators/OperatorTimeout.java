/*
 * Timeout operator with a single fixed duration. Both stubs get the same timeout and unit, while
 * other and scheduler go to the base unchanged.
 */
package rx.internal.operators;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;

import rx.internal.operators.OperatorTimeoutBase;

public final class OperatorTimeout<T> extends OperatorTimeoutBase<T> {
    public OperatorTimeout(long timeout, TimeUnit unit, Observable<? extends T> other, Scheduler scheduler) {
        super(
            /* OperatorTimeoutBase.FirstTimeoutStub */
            new OperatorTimeout$1(timeout, unit),
            /* OperatorTimeoutBase.TimeoutStub */
            new OperatorTimeout$2(timeout, unit),
            other,
            scheduler
        );
    }
}
