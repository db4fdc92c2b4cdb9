// Stand-in for Play services' Task under the shrunk name the app calls: a task that is complete
// when made, calling its completion listeners on the main thread.
package com.google.android.gms.h;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class i<T> {
    private final T result;
    private final Exception exception;

    public i(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** addOnCompleteListener */
    public i<T> a(d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    public i<T> a(Activity activity, d_2<T> listener) {
        return a(listener);
    }

    /** isSuccessful */
    public boolean e() {
        return exception == null;
    }

    /** getResult */
    public T b() {
        return result;
    }

    /** getException */
    public Exception a() {
        return exception;
    }
}
