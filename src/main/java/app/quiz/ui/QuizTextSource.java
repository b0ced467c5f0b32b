package app.quiz.ui;

/**
 * Supplies the quiz text; StartLevelTimer reads intro texts 0 and 1, so that array needs at
 * least two entries.
 */
public interface QuizTextSource {
    String getTitle();
    String getLabel();
    String getSubtitle();
    String getMessage();
    String getDescription();
    String getFooter();
    String getCategory();
    String getVersion();
    String getKeyword();
    String[] getAnswers();
    String[] getExplanations();
    String[] getHints();
    String[] getImages();
    String[] getAliases();
    String[] getAnswerKey();
    String[] getTopics();
    String[] getUnits();
    String[] getTags();
    String getAuthor();
    String[] getSteps();
    String[] getIntroTexts();
    String[] getLevels();
}
