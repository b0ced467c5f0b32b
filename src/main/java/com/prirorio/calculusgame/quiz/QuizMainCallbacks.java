package com.prirorio.calculusgame.quiz;

import androidx.activity.result.c_2;

/**
 * The callbacks below only reset fields on the owning QuizMain reached through listener.owner.
 */
public final class QuizMainCallbacks extends c_2 {
    public final QuizMain.ContentListener listener;

    public QuizMainCallbacks(QuizMain.ContentListener listener) {
        this.listener = listener;
    }

    @Override
    public final void l() {
        QuizMain owner = listener.owner;
        owner.pendingContent = null;
        owner.contentShowing = false;
        owner.refreshContent();
    }

    @Override
    public final void o() {
        this.listener.owner.pendingContent = null;
    }

    @Override
    public final void q() {
        this.listener.owner.contentShowing = false;
    }
}
