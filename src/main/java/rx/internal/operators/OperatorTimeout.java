package rx.internal.operators;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;

import unnamed.TimeoutBase;

public final class OperatorTimeout<T> extends TimeoutBase<T> {
    public OperatorTimeout(long timeout, TimeUnit unit, Observable<? extends T> other, Scheduler scheduler) {
        // Both the first timeout and every later one use the same fixed delay and run on the given
        // scheduler's worker.
        super(
            /* TimeoutBase.FirstTimeoutFunc */
            new OperatorTimeout$1(timeout, unit),
            /* TimeoutBase.NextTimeoutFunc */
            new OperatorTimeout$2(timeout, unit),
            other,
            scheduler
        );
    }
}
