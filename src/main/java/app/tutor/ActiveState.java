package app.tutor;

import app.tutor.d1_2;

public final class ActiveState implements d1_2 {
    /**
     * One shared instance, whose toString() gives "Active".
     */
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
