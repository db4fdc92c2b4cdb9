// Stand-in for Play services' OnCompleteListener under the shrunk name the app calls.
package com.google.android.gms.h;

public interface d_2<T> {
    void a(i<T> task);
}
