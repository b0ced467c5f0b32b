package com.google.android.gms.internal.ads;

import android.content.Context;

public final class oo0 implements ta2 {
    public final bb2 a;
    public final bb2 b;
    public final bb2 c;
    public final bb2 d;
    public final bb2 e;
    public final bb2 f;
    public final bb2 g;
    public final bb2 h;
    public final bb2 i;
    public final bb2 j;

    public oo0(qo0 qo0, ro0 ro0, so0 so0, bb2 oh, bb2 bh, bb2 yk, bb2 context, bb2 ee, n80 a1, wg0 pe) {
        a = qo0;
        b = ro0;
        c = so0;
        d = oh;
        e = bh;
        f = yk;
        g = context;
        h = ee;
        i = a1;
        j = pe;
    }

    /**
     * a, b and c are unwrapped straight from their fields, while d to g are fetched with b() on
     * each call.
     */
    @Override
    public final Object b() {
        au au = ((qo0) a).a.c;
        bu bu = ((ro0) b).a.b;
        eu eu = ((so0) c).a.a;
        oh0 ohh = (oh0) d.b();
        bh0 bhh = (bh0) e.b();
        yk0 ykk = (yk0) f.b();
        Context context = (Context) g.b();
        // The last three providers are cast to concrete types, so the constructor must receive
        // exactly af0, n80 and wg0.
        ee1 eca = ((af0) h).a();
        a30 a30Instance = ((n80) i).a();
        pe1 pe = ((wg0) j).a();
        return new no0(au, bu, eu, ohh, bhh, ykk, context, eca, a30Instance, pe);
    }
}
