/*
 * Stateless NotCompleted marker shared through its single INSTANCE; toString always yields
 * "Active".
 */
package app.tutor;

import kotlinx.coroutines.NotCompleted;

public final class ActiveState implements NotCompleted {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
