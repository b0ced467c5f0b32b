/*
 * Holds five static flag definitions made through xk: four boolean flags under gads js_flag keys
 * and one long update interval.
 */
package com.google.android.gms.internal.ads;

public final class ll {
    public static final xk a = xk.c("gads:js_flags:mf", false);
    public static final xk b = xk.a("gads:js_flags:update_interval", 43200000L);
    public static final xk c = xk.c("gads:persist_js_flag:ars", true);
    public static final xk d = xk.c("gads:persist_js_flag:as", true);
    public static final xk e = xk.c("gads:persist_js_flag:scar", true);
}
