/*
 * Holds the suspended state of WidgetHelper.showGuideIfNeeded. When resumed, it saves the result,
 * sets the top bit of label and calls that method again with itself as the continuation.
 */
package app.binding;

import android.app.Activity;

public final class GuideSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WidgetHelper L$0;
    public Activity L$1;
    public int label;
    public Object result;
    public final WidgetHelper target;

    public GuideSuspendContinuation(WidgetHelper widgetHelper, kotlin.coroutines.Continuation continuationImpl) {
        super(continuationImpl);
        this.target = widgetHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.showGuideIfNeeded(null, this);
    }
}
