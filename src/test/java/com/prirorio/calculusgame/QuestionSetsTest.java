package com.prirorio.calculusgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.calculus.CalculusQuestionBank;
import app.calculus.QuestionSet;
import app.calculus2.CalculusLesson;
import app.exercise.CalculusExerciseSet;
import app.quiz.TangentQuestions;
import app.quiz.ui.QuizTextSource;
import app.quiz2.IntegralQuizContent;
import app.tutor.QuizContent;

import org.junit.Test;

/**
 * Each question set serves one quiz level: a heading and instructions, an answer key of "0" and ten
 * letters, and ten questions whose worked solutions come in the same order.
 */
public class QuestionSetsTest {

    /**
     * Each of these twelve sets, built with the arguments shown, must pass every check in the test
     * below.
     */
    private static final QuizTextSource[] SETS = {
            new CalculusExerciseSet(), new CalculusExerciseSet(1),
            new CalculusQuestionBank(0), new CalculusQuestionBank(1),
            new QuestionSet(0), new QuestionSet(8),
            new CalculusLesson(0), new CalculusLesson(1),
            new QuizContent(), new TangentQuestions(), new IntegralQuizContent(), new app.lesson.LessonUtils(),
    };

    /** Question n (1..10) of a set: the prompt, then options A to D. */
    private static String[][] questions(QuizTextSource set) {
        // The getter order, not the getter names, decides which row is question n: row n-1 is
        // question n. Reordering this list shifts every key and solution check.
        return new String[][]{set.getImages(), set.getSteps(), set.getAliases(), set.getHints(), set.getTopics(),
                set.getTags(), set.getUnits(), set.getAnswers(), set.getLevels(), set.getExplanations()};
    }

    /** The worked solution of question n (1..10), as HTML. */
    private static String[] solutions(QuizTextSource set) {
        // This order must stay aligned with questions(): entry n-1 is the worked solution of
        // question n.
        return new String[]{set.getMessage(), set.getFooter(), set.getAuthor(), set.getDescription(), set.getKeyword(),
                set.getTitle(), set.getSubtitle(), set.getLabel(), set.getCategory(), set.getVersion()};
    }

    /** Letters and digits only, without HTML tags and LaTeX commands. */
    private static String plain(String text) {
        // Tags are removed first, then LaTeX commands, then everything that is not a letter or
        // digit. For example, "<b>\tfrac{4}{3}</b>" becomes "\tfrac{4}{3}", then "{4}{3}", then
        // "43".
        return text.replaceAll("<[^>]*>", "").replaceAll("\\\\[a-zA-Z]+", "").replaceAll("[^A-Za-z0-9]", "");
    }

    @Test
    public void everySetServesTenQuestionsWithTheirKeyAndSolutions() {
        for (QuizTextSource set : SETS) {
            String name = set.getClass().getSimpleName() + " ";
            assertEquals(name, 2, set.getIntroTexts().length);
            assertTrue(name, set.getIntroTexts()[1].contains("Pass Mark"));
            String[] key = set.getAnswerKey();
            // Entry 0 holds "0", so key[n] lines up with question n for n from 1 to 10.
            assertEquals(name, 11, key.length);
            assertEquals(name, "0", key[0]);
            String[][] questions = questions(set);
            String[] solutions = solutions(set);
            for (int n = 1; n <= 10; n++) {
                String[] question = questions[n - 1];
                assertTrue(name + "key " + n, key[n].matches("[A-D]"));
                assertEquals(name + "question " + n, 5, question.length);
                assertFalse(name + "prompt " + n, plain(question[0]).isEmpty());
                // The solution shown for question n opens with that question's own prompt.
                assertTrue(name + "solution " + n, plain(solutions[n - 1]).contains(plain(question[0])));
            }
        }
    }

    /** The worked solution puts x = 4/3 into the question's own curve, y = x^3 - 5x^2 + 3x + 3. */
    @Test
    public void workedSolutionSubstitutesIntoTheGivenCurve() {
        // The check matches the literal LaTeX text, so a change in spacing or command inside the
        // solution fails it.
        assertTrue(new QuizContent().getKeyword()
                .contains("y = (\\tfrac{4}{3})^3 - 5(\\tfrac{4}{3})^2 + 3(\\tfrac{4}{3}) + 3"));
    }
}
