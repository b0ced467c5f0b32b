package app.quiz.ui;

/**
 * Empty callback: the event is received and ignored.
 */
public final class QuizCallback implements j3.b_2 {
    @Override
    public final void a(){
    }
}
