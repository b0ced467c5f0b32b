// Stand-in for an internal byte-string type of the Play Billing library (not served here): only the
// members app.lesson.LessonUtils.escapeByteStringLite calls (k: length, f: byte at an index).
package com.google.android.gms.internal.play_billing;

public abstract class v_2 {
    public abstract int k();

    public abstract byte f(int index);
}
