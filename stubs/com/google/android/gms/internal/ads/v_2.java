// Stand-in for an internal interface of the Google Mobile Ads SDK (not served here): only the members
// that app.calculus.QuestionSet implements.
package com.google.android.gms.internal.ads;

public interface v_2 {
    void a();

    void h(k0_2 value);

    n0_2 y(int index, int type);
}
