package app.tutor;

import app.tutor.o_2;
import app.tutor.w_2;
import app.tutor.x_2;
import app.tutor.z0;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;

public abstract class ContinuationJob<T> extends z0 implements v6.d_2<T>, x_2 {
    public final v6.f context;

    public ContinuationJob(v6.f coroutineContext, boolean active) {
        super(active);
        // Reads the Job.Key element from the incoming context before the next line adds this
        // job to the context.
        H(coroutineContext.b(Job.Key));
        this.context = coroutineContext.r(this);
    }

    public void afterCompletion(Object obj) {
        m(obj);
    }

    @Override
    public final void G(o_2 exception) {
        w_2.a(this.context, exception);
    }

    @Override
    public final String v() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final v6.f getContext() {
        return this.context;
    }

    @Override
    public final String K() {
        return super.K();
    }

    @Override
    public final boolean a() {
        return super.a();
    }

    @Override
    public final void N(Object obj) {
        if (obj instanceof CompletedExceptionally) {
            CompletedExceptionally completedExceptionally = (CompletedExceptionally) obj;
            completedExceptionally.getHandled();
        }
    }

    @Override
    public final void d(Object obj) {
        Throwable exceptionOrNull = t6.b_2.a(obj);
        if (exceptionOrNull != null) {
            // A failed result becomes an unhandled CompletedExceptionally before the state update.
            obj = new CompletedExceptionally(exceptionOrNull, false);
        }
        Object state;
        // Repeats the state update for as long as it asks to be retried.
        do {
            state = R(F(), obj);
            // State q means the job is already complete. The exception carries a cause only when
            // obj is a CompletedExceptionally.
            if (state == c7.d_2.q) {
                String message = "Job " + this + " is already complete or completing, but is being completed with " + obj;
                if (!(obj instanceof CompletedExceptionally)) {
                    obj = null;
                }
                CompletedExceptionally completedExceptionally = (CompletedExceptionally) obj;
                throw new IllegalStateException(message, completedExceptionally != null ? completedExceptionally.cause : null);
            }
        } while (state == c7.d_2.s);
        // State r returns here without calling afterCompletion.
        if (state == c7.d_2.r) {
            return;
        }
        afterCompletion(state);
    }
}
