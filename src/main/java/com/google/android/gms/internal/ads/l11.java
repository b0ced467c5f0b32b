package com.google.android.gms.internal.ads;

import client.ClientEvent;

public final class l11 extends av {
    public final tz0 g;

    public l11(tz0 owner) {
        this.g = owner;
    }

    /**
     * Forwards each event to the object held in the owner's c field, which must be a d11.
     */
    @Override
    public final void u(ClientEvent event) {
        ((d11) this.g.c).N2(event);
    }
}
