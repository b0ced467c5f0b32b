// Stand-in for an internal string helper of the Google Mobile Ads SDK (not served here): only the
// member app.lesson.LessonUtils calls, which appends the number to the text.
package com.google.android.gms.internal.ads;

public final class m7_2 {
    public static String b(String text, int value) {
        return text + value;
    }
}
