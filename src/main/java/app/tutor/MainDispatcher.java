package app.tutor;

import app.tutor.i0_2;
import app.tutor.u_2;

public abstract class MainDispatcher extends u_2 {
    public abstract MainDispatcher getImmediate();

    @Override
    public String toString() {
        n7.c_2 dispatcher = i0_2.a;
        MainDispatcher main = m7.m_2.a;
        String str;
        if (this == main) {
            str = "Dispatchers.Main";
        } else {
            MainDispatcher immediate = null;
            try {
                // getImmediate() may throw UnsupportedOperationException. Catching it lets the
                // label fall back to the class name and identity hash.
                immediate = main.getImmediate();
            } catch (UnsupportedOperationException unused) {
            }
            str = this == immediate ? "Dispatchers.Main.immediate" : null;
        }
        return str != null ? str : getClass().getSimpleName() + '@' + QuizContent.identityHash(this);
    }
}
