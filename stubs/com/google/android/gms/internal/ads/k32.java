// Stand-in for an internal interface of the Google Mobile Ads SDK (not served here): only the member
// that app.quiz2.IntegralQuizContent implements.
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface k32 {
    Object h(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
