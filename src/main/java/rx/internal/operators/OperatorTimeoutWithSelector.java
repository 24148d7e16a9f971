/*
 * Timeout operator whose deadlines are Observables. firstTimeoutSelector gives the signal for the
 * first item, and timeoutSelector, called with each item, gives the signal for the timeout after
 * it. Schedulers.immediate() is passed because neither stub uses its worker.
 */
package rx.internal.operators;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import rx.internal.operators.OperatorTimeoutBase;

public class OperatorTimeoutWithSelector<T, U, V> extends OperatorTimeoutBase<T> {

    public OperatorTimeoutWithSelector(Func0<? extends Observable<U>> firstTimeoutSelector,
                                       final Func1<? super T, ? extends Observable<V>> timeoutSelector,
                                       Observable<? extends T> other) {
        super(
            /* OperatorTimeoutBase.FirstTimeoutStub */
            new OperatorTimeoutWithSelector$1(firstTimeoutSelector),
            /* OperatorTimeoutBase.TimeoutStub */
            new OperatorTimeoutWithSelector$2(timeoutSelector),
            other, Schedulers.immediate());
    }
}
