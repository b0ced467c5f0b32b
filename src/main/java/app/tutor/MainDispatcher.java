package app.tutor;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class MainDispatcher extends MainCoroutineDispatcher {
    public abstract MainDispatcher getImmediate();

    @Override
    public String toString() {
        MainCoroutineDispatcher main = Dispatchers.getMain();
        String str;
        if (this == main) {
            str = "Dispatchers.Main";
        } else {
            MainCoroutineDispatcher immediate = null;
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
