/*
 * Base dispatcher whose toString names itself by the Dispatchers.Main slot it fills, else by class
 * name and identity hash.
 */
package app.tutor;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class MainDispatcher extends MainCoroutineDispatcher {
    public abstract MainDispatcher getImmediate();

    @Override
    public String toString() {
        MainCoroutineDispatcher main = Dispatchers.getMain();
        String label;
        if (this == main) {
            label = "Dispatchers.Main";
        } else {
            MainCoroutineDispatcher immediate = null;
            // getImmediate may throw UnsupportedOperationException; catching it leaves immediate
            // null, so the comparison fails and the fallback label is used.
            try {
                immediate = main.getImmediate();
            } catch (UnsupportedOperationException unused) {
            }
            label = this == immediate ? "Dispatchers.Main.immediate" : null;
        }
        // Fallback example: a class named Foo with identity hash 305419896 prints as Foo@12345678.
        return label != null ? label : getClass().getSimpleName() + '@' + QuizContent.identityHash(this);
    }
}
