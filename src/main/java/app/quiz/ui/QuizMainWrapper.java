package app.quiz.ui;

import com.prirorio.calculusgame.quiz.QuizMain;

  /**
   * Wraps the quiz class with the swipe touch listener.
   */
  public final class QuizMainWrapper extends SwipeTouchListener {
  	public final QuizMain quizMain;
  
  	/**
  	 * The first argument is stored for callers, and the second goes to the swipe listener; the two
  	 * may differ.
  	 */
  	public QuizMainWrapper(QuizMain quizMain, QuizMain context) {
  		super(context);
  		this.quizMain = quizMain;
  	}
  
  }
