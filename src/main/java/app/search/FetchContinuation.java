/*
 * Carries SearchViewModel.performSearch across suspensions: L$0, Z$0 and label hold saved values,
 * and invokeSuspend stores the resumed result, sets label's sign bit by OR with Integer.MIN_VALUE,
 * then re-enters performSearch with null, false and this object.
 */
package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public String L$0;
    public boolean Z$0;
    public int label;
    public Object result;
    public final SearchViewModel this$0;

    public FetchContinuation(SearchViewModel searchViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SearchViewModel.performSearch(this.this$0, (String)null, false, this);
    }
}
