// Stand-in for an internal byte-string type of the Google Mobile Ads SDK (not served here): only the
// members app.lesson.LessonUtils.escapeByteString calls (m: length, j: byte at an index).
package com.google.android.gms.internal.ads;

public abstract class f42 {
    public abstract int m();

    public abstract byte j(int index);
}
