/*
 * Supplies the fixed text of a calculus quiz in two sets, chosen by the int given to the
 * constructor: 1 selects differentiation after expanding brackets, and any other value selects
 * finding a curve from its gradient function. Ten getters each return a five-entry array holding
 * one question followed by four candidate results, one getter returns the letter key, and one
 * returns a two-line heading and instruction. Ten further getters each return one HTML worked
 * solution, and each solves the question of a differently named array getter, so getTitle, for
 * example, answers the question from getTags. Every getter switches on the same final field and
 * allocates its result on each call, so no state changes after construction and the getters can be
 * called in any order.
 */
package app.calculus;

import app.quiz.ui.QuizTextSource;

/**
 * Final class with final getters, so the returned text cannot be altered by subclassing; changing
 * content means editing the literals here.
 */
public final class CalculusQuestionBank implements QuizTextSource {

    /**
     * Sole state, read by every getter and never reassigned; the value 1 picks the differentiation
     * set and every other int, including 0 and negatives, falls to the default arms.
     */
    private final int variant;
    /**
     * Takes any int without a range check, because the switch arms already send every value other
     * than 1 to the default set.
     */
    public CalculusQuestionBank(int variant) {
        this.variant = variant;
    }

    /**
     * Question-array getter: entry 0 is the prompt and entries 1 to 4 are the candidates; getLabel
     * holds the worked solution for both arms.
     */
    @Override
    public final String[] getAnswers() {
        // A switch expression with a default arm is exhaustive for int, so a result is always
        // produced. The "new" inside each arm makes a fresh array per call, so a caller that edits
        // entries does not affect later calls.
        return switch (variant) {
            // Inside Java literals each backslash is doubled, so "\\frac" reaches the caller as
            // \frac between dollar signs. getLabel expands with a = x/3 and b = -1/2, giving terms
            // 1/81, -2/27, 1/6, -1/6 and 1/16; differentiating gives 4/81, -2/9, 1/3 and -1/6,
            // which is entry 1.
            case 1 -> new String[] {
                    "  Differentiate: $ \\enspace y = (\\frac{1}{3}x - \\frac{1}{2})^4 . $",
                    " $ \\dfrac{dy}{dx} = \\frac{4}{81} x^3 - \\frac{2}{9}x^2 + \\frac{1}{3}x - \\frac{1}{6} $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{1}{81} x^3 - \\frac{2}{9}x^2 + \\frac{2}{3}x + \\frac{1}{6} $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{1}{81} x^3 - \\frac{4}{9}x^2 + \\frac{1}{3}x + \\frac{1}{6} $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{4}{81} x^3 - \\frac{4}{9}x^2 + \\frac{2}{3}x - \\frac{1}{6} $ ",
            };
            // The gradient 2x + 4 is zero at x = -2. getLabel substitutes 12 = 4 - 8 + C, giving C
            // = 16 and y = x^2 + 4x + 16, which is entry 3.
            default -> new String[] {
                    " The gradient of a curve is given by $ \\space 2x + 4 . \\space $ If the minimum value of $ \\space y \\space $ is $ 12, \\space $ find the equation of the curve.",
                    " $  y = - x^2 + 4x - 16  $ ",
                    " $  y =  x^2 - 4x + 16  $ ",
                    " $  y = x^2 + 4x + 16  $ ",
                    " $  y = x^2 + 4x - 16  $ ",
            };
        };
    }

    /**
     * Has the same five-entry layout as getAnswers: the question at index 0, then four candidates.
     */
    @Override
    public final String[] getHints() {
        // The worked solution for both arms is in getDescription.
        return switch (variant) {
            // getDescription expands (2x + 1)^3 (x - 1)^2 to 8x^5 - 4x^4 - 10x^3 + x^2 + 4x + 1.
            // Multiplying each coefficient by its index gives 40, -16, -30, 2 and 4, which matches
            // entry 1.
            case 1 -> new String[] {
                    "  Differentiate: $ \\enspace y = (2x + 1)^3 (x - 1)^2 $ . ",
                    " $ \\dfrac{dy}{dx} = 40x^4 - 16x^3 - 30x^2 + 2x + 4 $ ",
                    " $ \\dfrac{dy}{dx} = 10x^4 - 6x^3 - 20x^2 + 3x + 6 $ ",
                    " $ \\dfrac{dy}{dx} = 40x^4 - 16x^3 - 20x^2 + 3x + 4 $ ",
                    " $ \\dfrac{dy}{dx} = 10x^4 - 6x^3 - 30x^2 + 2x + 6 $ ",
            };
            // The prompt is two literals joined with +, so it forms one string. Integrating gives
            // x^3 + (3/2)x^2 - x + C, and the point (1, 1) gives 1 = 3/2 + C, so C = -1/2 and the
            // result is entry 2.
            default -> new String[] {
                    "The gradient of a curve at the point $ \\space (x, \\space y) \\space $ is $ \\space 3x^2 + 3x - 1. \\space $" +
                            "Given that the curve passes through the point $ \\space (1, \\space 1) \\space $, find its equation. ",
                    " $ y = x^3 - \\frac{3}{2}x^2 - x + \\tfrac{1}{2} $ ",
                    " $ y = x^3 + \\frac{3}{2}x^2 - x - \\tfrac{1}{2} $ ",
                    " $ y = x^3 - \\frac{3}{2}x^2 + x - \\tfrac{1}{2} $  ",
                    " $ y = - x^3 + \\frac{3}{2}x^2 - x + \\tfrac{1}{2} $ ",
            };
        };
    }

    /**
     * Correct option letter for each question; index 0 is a placeholder.
     */
    @Override
    public final String[] getAnswerKey() {
        // Both arms have eleven entries, so a one-based question number from 1 to 10 indexes a
        // letter directly. Ten letters match the ten question arrays per set; adding or removing a
        // question needs a matching change to the arms here.
        return switch (variant) {
            // Across these ten letters, A, B, C and D occur 3, 3, 1 and 3 times.
            case 1 -> new String[] { "0",
                    "D", "B", "B", "A", "D", "B", "C", "A", "A", "D",
            };
            // Default-set key, kept the same length as the case 1 arm so indexing does not depend
            // on the variant.
            default -> new String[] { "0",
                    "A", "D", "B", "B", "D", "C", "B", "C", "A", "B",
            };
        };
    }

    /**
     * Question-array getter whose worked solution for both arms is in getCategory.
     */
    @Override
    public final String[] getLevels() {
        // Same fresh-array-per-call switch as the other question getters.
        return switch (variant) {
            // p is a constant with respect to x. getCategory expands the product to (2/9)p^2 x^2 -
            // (1/18)p x - 1/6, so the derivative is (4/9)p^2 x - (1/18)p, which is entry 1.
            case 1 -> new String[] {
                    "  Differentiate with respect to $ \\space x $: $ \\enspace y = (\\frac{2}{3}px + \\frac{1}{2})(\\frac{1}{3}px - \\frac{1}{3}) .$  ",
                    " $ \\dfrac{dy}{dx} = \\frac{4}{9}p^2x - \\frac{1}{18}p $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{2}{9}p^2x - \\frac{1}{18} $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{4}{9}px - \\frac{1}{18} $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{2}{9}px - \\frac{1}{18}p $ ",
            };
            // Setting 3x^{1/2} - 6 = 0 gives x^{1/2} = 2 and so x = 4. Then 1 = 2(8) - 24 + C = -8
            // + C, so C = 9 and the result is entry 1.
            default -> new String[] {
                    " The gradient of a curve is given by $ \\space 3\\sqrt{x} - 6 . \\space $ If the minimum value of $ \\space y \\space $ is $ \\space 1, \\space $ find the equation of the curve.",
                    " $  y = 2x^{3/2} - 6x + 9  $ ",
                    " $  y = 2x^{3/2} + 6x + 9  $ ",
                    " $  y = 2x^{3/2} - 6x - 9  $ ",
                    " $  y = - 2x^{3/2} - 6x + 9  $ ",
            };
        };
    }

    /**
     * Question-array getter whose worked solution for both arms is in getKeyword.
     */
    @Override
    public final String[] getTopics() {
        // Selects between the triple-product derivative and the curve through a y-intercept.
        return switch (variant) {
            // getKeyword multiplies out three brackets to x^6 - 3x^5 + 2x^4 - 5x^3 - 3x^2 + 2x -
            // 6. Multiplying by the indices gives 6, -15, 8, -15, -6 and 2, which is entry 4.
            case 1 -> new String[] {
                    "  Differentiate: $ \\enspace y = (x^3 + 1)(x^2 + 2)(x - 3) $ . ",
                    " $ \\dfrac{dy}{dx} = 3x^5 - 12x^4 + 6x^3 - 16x^2 - 3x + 2 $ ",
                    " $ \\dfrac{dy}{dx} = 3x^5 - 15x^4 + 6x^3 - 15x^2 - 3x + 2 $ ",
                    " $ \\dfrac{dy}{dx} = 6x^5 - 12x^4 + 8x^3 - 16x^2 - 6x + 2 $ ",
                    " $ \\dfrac{dy}{dx} = 6x^5 - 15x^4 + 8x^3 - 15x^2 - 6x + 2 $ ",
            };
            // Putting x = 0 in 2x - y - 1 = 0 gives y = -1, so the curve x^3 + 2x + C passes
            // through (0, -1) and C = -1, which is entry 4.
            default -> new String[] {
                    "The gradient of a curve at the point $ \\space (x, \\space y) \\space $ is given by $ \\space 3x^2 + 2. \\space$" +
                            "If the curve and the line $ \\space 2x - y - 1 = 0 \\space $ cut the $y$-axis at the same point, find the equation of the curve.",
                    "$ y = -x^3 + 2x  - 1 $",
                    "$ y = x^3 – 2x  - 1 $",
                    "$ y = x^3 + 2x  + 1 $",
                    "$ y = x^3 + 2x  - 1 $",
            };
        };
    }

    /**
     * Question-array getter whose worked solution for both arms is in getMessage.
     */
    @Override
    public final String[] getImages() {
        // Each call builds one of two new arrays according to the field.
        return switch (variant) {
            // x^2(x - 1) expands to x^3 - x^2, so the derivative is 3x^2 - 2x, which is entry 4.
            case 1 -> new String[] {
                    "  Differentiate: $ \\enspace y = x^2(x - 1). $ ",
                    " $ \\dfrac{dy}{dx} = 2x^2 - 2x $ ",
                    " $ \\dfrac{dy}{dx} = 3x^3 - x^2  $ ",
                    " $ \\dfrac{dy}{dx} = 3x^3 - 2x^2  $ ",
                    " $ \\dfrac{dy}{dx} = 3x^2 - 2x  $ ",
            };
            // Integrating 2x - 2 gives x^2 - 2x + C. Substituting (2, 5) gives 5 = 4 - 4 + C, so C
            // = 5, which is entry 1.
            default -> new String[] {
                    "Find the equation of the curve whose gradient function is $ \\space 2x - 2 \\space $ given that the curve passes through point $(2, \\space 5)$.",
                    " $  y = x^2 - 2x  + 5  $ ",
                    " $  y = x^2 - 2x  - 5  $ ",
                    " $  y = x^2 - x  + 6  $ ",
                    " $  y = x^2 - x  - 6  $ ",
            };
        };
    }

    /**
     * Question-array getter whose worked solution for both arms is in getVersion.
     */
    @Override
    public final String[] getExplanations() {
        // Chooses the two-constant binomial or the f(2) = 2f(1) condition question.
        return switch (variant) {
            // getVersion uses a = px/3 and b = -2q/3, giving p^3 x^3/27 - (2/9)p^2 q x^2 + (4/9)p
            // q^2 x - (8/27)q^3. The derivative (1/9)p^3 x^2 - (4/9)p^2 q x + (4/9)p q^2 is entry
            // 4.
            case 1 -> new String[] {
                    "  Differentiate with respect to $ \\space x $: $ \\enspace y = (\\frac{1}{3}px - \\frac{2}{3}q)^3. $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{2}{9}p^3 x^2 - \\frac{4}{9}p^2q^2x + \\frac{4}{9}pq^2 $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{2}{9}p^3q x^2 - \\frac{4}{9}p^2qx + \\frac{4}{9}pq $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{1}{9}p^3q x^2 - \\frac{4}{9}p^2q^2x + \\frac{4}{9}pq $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{1}{9}p^3 x^2 - \\frac{4}{9}p^2qx + \\frac{4}{9}pq^2 $ ",
            };
            // f(x) = 5x - 4/x + C, so f(2) = 8 + C and f(1) = 1 + C. Then 8 + C = 2 + 2C gives C =
            // 6, and f(4) = 20 - 1 + 6 = 25, which is entry 2.
            default -> new String[] {
                    " Given that $ \\space f'(x) = 5 + \\dfrac{4}{x^2} \\space $ and that $ \\space f(2) = 2f(1), \\space $ find $ \\space f(4). $  ",
                    " $  f(4) = - 25 $ ",
                    " $  f(4) = 25 $ ",
                    " $  f(4) = 24 $ ",
                    " $  f(4) = -24 $ ",
            };
        };
    }

    /**
     * Question-array getter whose worked solution for both arms is in getTitle.
     */
    @Override
    public final String[] getTags() {
        // Fresh array per call, like the other question getters.
        return switch (variant) {
            // (x/3 + 1/2)^2 expands to x^2/9 + x/3 + 1/4, so the derivative is (2/9)x + 1/3, which
            // is entry 2. The blank line before the closing brace adds no entry, so the array
            // still has five.
            case 1 -> new String[] {
                    "  Differentiate: $ \\enspace (\\frac{1}{3}x + \\frac{1}{2})^2 $ . ",
                    " $ \\dfrac{dy}{dx} = \\frac{1}{6}x + \\frac{1}{2} $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{2}{9}x + \\frac{1}{3} $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{1}{9}x + \\frac{1}{2} $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{1}{6}x + \\frac{1}{3} $ ",

            };
            // Integrating gives 3x^{4/3} - 5x + C. Since 8^{4/3} = 16, the point (8, 7) gives 7 =
            // 48 - 40 + C, so C = -1, which is entry 3.
            default -> new String[] {
                    " The curve with equation $ \\space y = f(x) \\space $ passes through the point $ \\space (8, \\space 7). \\space $ Given that $ \\space f'(x) = 4x^{1/3} -5. \\space $ " +
                            "Find $ \\space f(x) $. ",
                    "$ f(x) = 3x^{4/3} + 5x  - 1 $",
                    "$ f(x) = 3x^{4/3} - 5x  + 1 $",
                    "$ f(x) = 3x^{4/3} - 5x  - 1 $",
                    "$ f(x) = -3x^{4/3} - 5x  + 1 $",
            };
        };
    }

    /**
     * Returns a two-entry heading and instruction pair rather than a five-entry question, so it
     * must not be indexed like the question arrays.
     */
    @Override
    public final String[] getIntroTexts() {
        // Only the default arm's instruction contains \n, a real line-break character, while the
        // case 1 text is a single line.
        return switch (variant) {
            // Heading for the bracket-expansion set, followed by its instruction line.
            case 1 -> new String[] {
                    "Evaluating brackets:",
                    "Expand the expressions before differentiation. The Pass Mark to Level 4 is 80%.",
            };
            // Heading for the curve-equation set; the instruction names a different level than the
            // case 1 arm.
            default -> new String[] {
                    "Curve Equations:",
                    "Use gradient functions to find the original curves. \n The Pass Mark to Level 9 is 80%.",
            };
        };
    }

    /**
     * Question-array getter whose worked solution for both arms is in getFooter.
     */
    @Override
    public final String[] getSteps() {
        // Chooses between a two-bracket derivative and a curve fixed by one point.
        return switch (variant) {
            // (x^2 - 2)(x + 3) expands to x^3 + 3x^2 - 2x - 6, so the derivative is 3x^2 + 6x - 2,
            // which is entry 2.
            case 1 -> new String[] {
                    "  Differentiate: $ \\enspace y =  (x^2 - 2) (x + 3). $ ",
                    " $ \\dfrac{dy}{dx} = 6x^2 + 3x - 6 $ ",
                    " $ \\dfrac{dy}{dx} = 3x^2 + 6x - 2 $ ",
                    " $ \\dfrac{dy}{dx} = 6x^2 + 6x - 6 $ ",
                    " $ \\dfrac{dy}{dx} = 3x^2 + 3x - 2 $ ",
            };
            // Integrating 6x - 4 gives 3x^2 - 4x + C. The point (4, 6) gives 6 = 48 - 16 + C, so C
            // = -26, which is entry 4.
            default -> new String[] {
                    "Find the equation of the curve whose gradient function is $ \\space 6x - 4  \\space $ given that the curve passes through point $(4, \\: 6)$. ",
                    " $  y = 3x^2 + 4x + 26 $ ",
                    " $  y = 3x^2 - 4x + 26 $ ",
                    " $  y = - 3x^2 + 4x - 26 $ ",
                    " $  y = 3x^2 - 4x - 26 $ ",
            };
        };
    }

    /**
     * Question-array getter whose worked solution for both arms is in getSubtitle.
     */
    @Override
    public final String[] getUnits() {
        // One of two new arrays per call.
        return switch (variant) {
            // getSubtitle uses a = 2x/3 and b = -1/3, giving (8/27)x^3 - (4/9)x^2 + (2/9)x - 1/27.
            // The derivative (8/9)x^2 - (8/9)x + 2/9 is entry 3.
            case 1 -> new String[] {
                    "  Differentiate: $ \\enspace y = (\\frac{2}{3}x - \\frac{1}{3})^3  $ . ",
                    " $ \\dfrac{dy}{dx} = \\frac{9}{8}x^2 - \\frac{9}{8}x + \\frac{2}{9} $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{8}{9}x^2 - \\frac{9}{8}x + \\frac{1}{9}  $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{8}{9}x^2 - \\frac{8}{9}x + \\frac{2}{9} $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{9}{8}x^2 - \\frac{8}{9}x + \\frac{1}{9}  $ ",
            };
            // Dividing by x^{1/2} gives 3 + 5x^{3/2} + 2x^{-1/2}, which integrates to 3x +
            // 2x^{5/2} + 4x^{1/2} + C. At (1, 6), 6 = 9 + C, so C = -3, which is entry 2.
            default -> new String[] {
                    " The curve with equation $ \\space y = f(x) \\space $ passes through the point $ \\space (1, \\space 6). \\space $" +
                            "Given that $ \\space f'(x) = 3+ \\dfrac{5x^2+2}{x^{1/2}}. \\space$ Find $ \\space f(x) $ . ",
                    " $  f(x) = 3x - 2x^{5/2} + 4x^{1/2} - 3  $ ",
                    " $  f(x) = 3x + 2x^{5/2} + 4x^{1/2} - 3  $ ",
                    " $  f(x) = 3x + 2x^{5/2} + 4x^{1/2} + 3  $ ",
                    " $  f(x) = 3x + 2x^{5/2} - 4x^{1/2} + 3  $ ",
            };
        };
    }

    /**
     * Question-array getter whose worked solution for both arms is in getAuthor.
     */
    @Override
    public final String[] getAliases() {
        // Selects the product-rule-by-expansion item or the reciprocal-power curve item.
        return switch (variant) {
            // (2x^3 + 1)(3x^2 - 1) expands to 6x^5 - 2x^3 + 3x^2 - 1, so the derivative is 30x^4 -
            // 6x^2 + 6x, which is entry 2.
            case 1 -> new String[] {
                    "  Differentiate: $ \\enspace y = (2x^3 + 1)(3x^2 - 1)  $ . ",
                    " $ \\dfrac{dy}{dx} = 12x^4 - 5x^2 + 6x + 3 $ ",
                    " $ \\dfrac{dy}{dx} = 30x^4 - 6x^2 + 6x $ ",
                    " $ \\dfrac{dy}{dx} = 12x^4 - 6x^2 + 6x $ ",
                    " $ \\dfrac{dy}{dx} = 30x^4 - 5x^2 + 6x + 3$ ",
            };
            // 2/x^2 = 2x^{-2} integrates to -2/x, so y = x^3 - 2/x + C. At (1, 3), 3 = 1 - 2 + C,
            // so C = 4, which is entry 2.
            default -> new String[] {
                    "A curve passes through the point $ \\: (1, \\: 3) \\: $ and its gradient function is  $ \\enspace 3x^2 + \\dfrac{2}{x^2}.  \\enspace $ Find the equation of its curve. ",
                    " $  y = - x^3 + \\dfrac{2}{x} + 4 $ ",
                    " $  y = x^3 -\\dfrac{2}{x} + 4 $ ",
                    " $  y = - x^3 + \\dfrac{2}{x} - 4 $ ",
                    " $  y = x^3 + \\dfrac{2}{x} + 4 $ ",
            };
        };
    }

    /**
     * Returns one HTML string: the bold question, a blue rule, red step labels each followed by a
     * display-math paragraph, and a closing rule. It works the question held by getTags.
     */
    @Override
    public final String getTitle() {
        // Each call concatenates constant literals, so the result depends only on the field.
        return switch (variant) {
            // The expansion x^2/9 + x/3 + 1/4 is differentiated term by term: multiply by the
            // index, then lower it by 1, giving (2/9)x + 1/3.
            case 1 -> "<p>  <b> Differentiate: $ \\enspace (\\frac{1}{3}x + \\frac{1}{2})^2 $ . </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> First, we expand the brackets: </font></p> <p> $$ \\frac{1}{9}x^2 + \\frac{1}{3}x + \\frac{1}{4} $$ </p> " +
                    "<p> <font color = 'red'> For each term, multiply by the index </font></p> <p> $$ 2 \\times \\frac{1}{9}x^2 + 1 \\times \\frac{1}{3}x^1 + 0 \\times \\frac{1}{4}x^0 $$ </p> " +
                    "<p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ \\frac{2}{9}x^{2-1} + \\frac{1}{3}x^{1-1} + 0 $$ </p> " +
                    "<p> <font color = 'red'><b> The solution is:  </b> </font></p> <p> $$ \\dfrac{dy}{dx} = \\frac{2}{9}x + \\frac{1}{3}. $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
            // Shows the constant of integration being fixed from the point, with 3(8)^{4/3} = 48
            // and 48 - 40 + C = 7, so C = -1.
            default -> "<p> <b> The curve with equation $ \\space y = f(x) \\space $ passes through the point $ \\space (8, \\space 7). \\space $" +
                    "Given that $ \\space f'(x) = 4x^{1/3} -5 \\space.$  Find $ \\space f(x).$ </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> Gradient function $ \\space f'(x) = 4x^{1/3} - 5 $: </font></p>" +
                    "<p> <font color = 'red'> Reverse differentiation by integrating: </font></p>" +
                    "<p> $$  f(x) =  \\int 4x^{1/3} - 5 \\: dx $$ </p>" +
                    "<p> $$  f(x) = 3x^{4/3} - 5x + C $$ </p>" +
                    "<p> <font color = 'red'> Use point $ \\space (8, \\space 7) \\space $ to find $ \\space C $: </font></p> " +
                    "<p> <font color = 'red'> substitute  $ \\space x = 8 \\space $ when $ \\space f(x) = 7 $: </font></p> " +
                    "<p> $$ 7 =  3(8)^{4/3} - 5(8) + C $$ </p> " +
                    "<p> $$ C = -1 $$ </p> <p> <font color = 'red'> Hence the equation is: </font></p> " +
                    "<p> $$  f(x) = 3x^{4/3} - 5x  - 1 . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        };
    }

    /**
     * Worked solution in the same HTML layout for the question held by getSteps.
     */
    @Override
    public final String getFooter() {
        // String switch on the same field as the question getters, so the solution shown matches
        // the set those getters return.
        return switch (variant) {
            // Works through expand, multiply by index and lower index, and the constant -6 drops
            // out as 0 times x^0.
            case 1 -> "<p>  <b> Differentiate: $ \\enspace y =  (x^2 - 2) (x + 3) $ . </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'>  First, we expand the brackets: </font></p> <p> $$ x^3 + 3x^2 - 2x - 6 $$ </p> " +
                    "<p> <font color = 'red'> For each term, multiply by the index </font></p> <p> $$ 3 \\times x^3 + 2 \\times 3x^2 - 1\\times 2x^1 - 0 \\times 6x^0 $$ </p> " +
                    "<p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ 3x^{3-1} + 6x^{2-1} - 2x^{1 - 1} - 0 $$ </p> " +
                    "<p> <font color = 'red'><b> The solution is:  </b></font> </p> <p> $$ \\dfrac{dy}{dx} = 3x^2 + 6x - 2 . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
            // Integrates, then substitutes (4, 6) to get 6 = 32 + C, so C = -26.
            default -> "<p> <b> Find the equation of the curve whose gradient function is $ \\enspace 6x - 4  \\enspace $ given that the curve passes through point $(4, \\: 6)$. </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> Gradient function $ \\enspace \\dfrac{dy}{dx} = 6x-4 $: </font></p>" +
                    "<p> <font color = 'red'> Reverse differentiation by integrating: </font></p>" +
                    "<p> $$  y =  \\int 6x-4  \\: dx $$ </p>" +
                    "<p> $$  y = 3x^2 - 4x + C  $$ </p>" +
                    "<p> <font color = 'red'> Use point $ \\enspace (4, \\enspace 6) \\enspace $ to find $ \\enspace C$: </font></p> " +
                    "<p> <font color = 'red'> substitute  $ \\enspace x = 4 \\enspace $ when $ \\enspace y = 6 $: </font></p> " +
                    "<p> $$ 6 =  3(4)^2 - 4(4) + C $$ </p> " +
                    "<p> $$ C = -26 $$ </p> " +
                    "<p> <font color = 'red'> Hence the equation is: </font></p> " +
                    "<p> $$  y = 3x^2 - 4x - 26 . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
        };
    }

    /**
     * Worked solution for the question held by getUnits.
     */
    @Override
    public final String getSubtitle() {
        // Both arms show the rewrite before the calculus step: a binomial expansion in case 1 and
        // a split fraction in the default arm.
        return switch (variant) {
            // Applies (a + b)^3 with a = 2x/3 and b = -1/3. The middle term 3(4x^2/9)(-1/3) gives
            // -(4/9)x^2, which differentiates to -(8/9)x.
            case 1 -> "<p>  <b> Differentiate: $ \\enspace y = (\\frac{2}{3}x - \\frac{1}{3})^3 . $ </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> We can expand using the binomial identity: </font></p> " +
                    "<p> $$ (a + b)^3 = a^3 + 3a^2b + 3ab^2 + b^3  $$ </p>" +
                    "<p> <font color = 'red'> where $ \\; a = \\frac{2}{3}x \\; $ and $ \\; b = - \\frac{1}{3} $ </font></p> " +
                    "<p> $$ (\\tfrac{2}{3}x - \\tfrac{1}{3})^3 = (\\tfrac{2}{3}x)^3 + 3(\\tfrac{2}{3}x)^2(- \\tfrac{1}{3}) + 3(\\tfrac{2}{3}x)(- \\tfrac{1}{3})^2 + (- \\tfrac{1}{3})^3 $$ </p>" +
                    " <p> $$ y = \\tfrac{8}{27} x^3 - \\tfrac{4}{9}x^2 + \\tfrac{2}{9}x - \\tfrac{1}{27} $$ </p> " +
                    "<p> <font color = 'red'> For each term, multiply by the index </font></p> <p> $$ 3 \\times \\frac{8}{27} x^3 - 2 \\times \\frac{4}{9}x^2 + 1 \\times \\frac{2}{9}x^1  - 0  \\times \\frac{1}{27}x^0 $$ </p> " +
                    "<p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ \\frac{8}{9} x^{3-1} - \\frac{8}{9}x^{2-1} + \\frac{2}{9}x^{1-1} - 0 $$ </p> " +
                    "<p> <font color = 'red'><b> The solution is:  </b> </font></p> <p> $$ \\dfrac{dy}{dx} = \\frac{8}{9}x^2 - \\frac{8}{9}x + \\frac{2}{9} . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
            // Writes 5x^2/x^{1/2} as 5x^{3/2} before integrating; the power rule gives
            // 5x^{5/2}/(5/2) = 2x^{5/2}.
            default -> "<p> <b> The curve with equation $ \\space y = f(x) \\space $ passes through the point $ \\space (1, \\space 6) \\space $.Given that $ \\space f'(x) = 3+ \\dfrac{5x^2+2}{x^{1/2}}. \\space$  Find $ \\space f(x).$ </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> Gradient function $ \\space f'(x) = 3 + \\dfrac{5x^2+2}{x^{1/2}} $: </font></p>" +
                    "<p> <font color = 'red'> We pull $ \\space x^{1/2} \\space $ out of the denominator: </font></p>" +
                    "<p> $$  f'(x) =  3 + 5x^{2 - \\frac{1}{2}} + 2x^{-1/2} $$ </p>" +
                    "<p> $$  f'(x) =  3 + 5x^{3/2} + 2x^{-1/2} $$ </p>" +
                    "<p> <font color = 'red'> Reverse differentiation by integrating: </font></p>" +
                    "<p> $$  f(x) =  \\int  3 + 5x^{3/2} + 2x^{-1/2} \\: dx $$ </p>" +
                    "<p> $$  f(x) = 3x + 2x^{5/2} + 4x^{1/2} + C $$ </p>" +
                    "<p> <font color = 'red'> Use point $ \\space (1, \\space 6) \\space $ to find $ \\space C $: </font></p> " +
                    "<p> <font color = 'red'> substitute  $ \\space x = 1 \\space $ when $ \\space f(x) = 6 $: </font></p> " +
                    "<p> $$ 6 =  3(1) + 2(1)^{5/2} + 4(1)^{1/2} + C $$ </p> " +
                    "<p> $$ C = -3 $$ </p> " +
                    "<p> <font color = 'red'> Hence the equation is: </font></p> " +
                    "<p> $$  f(x) = 3x + 2x^{5/2} + 4x^{1/2} - 3 . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
        };
    }

    /**
     * Worked solution for the question held by getAliases.
     */
    @Override
    public final String getAuthor() {
        // Chooses between expanding a product and integrating a reciprocal power.
        return switch (variant) {
            // Expands to 6x^5 - 2x^3 + 3x^2 - 1 before differentiating, so each term needs only
            // the power rule.
            case 1 -> "<p>  <b> Differentiate: $ \\enspace y = (2x^3 + 1)(3x^2 - 1) $ . </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> First, we expand the brackets: </font></p> <p> $$ 6x^5 - 2x^3 + 3x^2 - 1 $$ </p> " +
                    "<p> <font color = 'red'> For each term, multiply by the index </font></p> <p> $$ 5 \\times 6x^5 - 3 \\times 2x^3 + 2\\times 3x^2 - 0 \\times 1x^0 $$ </p> " +
                    "<p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ 30x^{5-1} - 6x^{3-1} + 6x^{2 - 1} - 0 $$ </p> " +
                    "<p> <font color = 'red'><b> The solution is:  </b> </font></p> <p> $$ \\dfrac{dy}{dx} = 30x^4 - 6x^2 + 6x . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
            // Integrates x^{-2} to -x^{-1}, which is why the curve has -2/x, then fixes C = 4 from
            // (1, 3).
            default -> "<p> <b> A curve passes through the point $ \\: (1, \\: 3) \\: $ and its gradient function is  $ \\enspace 3x^2 + \\dfrac{2}{x^2}.  \\enspace $ Find the equation of its curve. </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> Gradient function $ \\enspace \\dfrac{dy}{dx} = 3x^2 + \\dfrac{2}{x^2} $: </font></p>" +
                    "<p> <font color = 'red'> Reverse differentiation by integrating: </font></p>" +
                    "<p> $$  y =  \\int 3x^2 + \\frac{2}{x^2}  \\: dx $$ </p>" +
                    "<p> $$  y = x^3 - \\frac{2}{x} + C  $$ </p>" +
                    "<p> <font color = 'red'> Use point $ \\enspace (1, \\enspace 3) \\enspace $ to find $ \\enspace C$: </font></p> " +
                    "<p> <font color = 'red'> substitute  $ \\enspace x = 1 \\enspace $ when $ \\enspace y = 3 $: </font></p> " +
                    "<p> $$ 3 =  (1)^3 - \\frac{2}{1} + C $$ </p> " +
                    "<p> $$ C = 4 $$ </p> " +
                    "<p> <font color = 'red'> Hence the equation is: </font></p> " +
                    "<p> $$  y = x^3 -\\frac{2}{x} + 4 . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
        };
    }

    /**
     * Worked solution for the question held by getExplanations.
     */
    @Override
    public final String getVersion() {
        // Both arms are longer, multi-stage derivations.
        return switch (variant) {
            // Expands the cube with two symbolic constants; only x's index is reduced, so p and q
            // stay as coefficients, and the -(8/27)q^3 term vanishes.
            case 1 -> "<p>  <b> Differentiate with respect to $ \\space x $: $ \\enspace y = (\\frac{1}{3}px - \\frac{2}{3}q)^3. $ </b> </font></p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> We can expand using the binomial identity: </font></p> " +
                    "<p> $$ (a + b)^3 = a^3 + 3a^2b + 3ab^2 + b^3  $$ </p>" +
                    "<p> <font color = 'red'> where $ \\; a = \\frac{1}{3}px \\; $ and $ \\; b = - \\frac{2}{3}q $ </font></p> " +
                    "<p> $$ (\\tfrac{1}{3}px - \\tfrac{2}{3}q)^3 \\ = (\\tfrac{1}{3}px)^3 + 3(\\tfrac{1}{3}px)^2(- \\tfrac{2}{3}q) + 3(\\tfrac{1}{3}px)(- \\tfrac{2}{3}q)^2 + (- \\tfrac{2}{3}q)^3 $$ </p> " +
                    "<p> $$ y = \\tfrac{1}{27}p^3 x^3 - \\tfrac{2}{9}p^2qx^2 + \\tfrac{4}{9}pq^2x - \\tfrac{8}{27}q^3 $$ </p> " +
                    "<p> <font color = 'red'> For each term, multiply by the index </font></p> " +
                    "<p> $$ 3 \\times \\frac{1}{27}p^3 x^3 - 2 \\times \\frac{2}{9}p^2qx^2 + 1 \\times \\frac{4}{9}pq^2x^1 - 0 \\times \\frac{8}{27}q^3x^0 $$ </p> " +
                    "<p> <font color = 'red'> Then reduce the index by 1: </font></p> " +
                    "<p> $$ \\frac{1}{9}p^3 x^{3-1} - \\frac{4}{9}p^2qx^{2-1} + \\frac{4}{9}pq^2x^{1-1} - 0 $$ </p> " +
                    "<p> <font color = 'red'><b> The solution is:  </b> </font></p> " +
                    "<p> $$ \\dfrac{dy}{dx} = \\tfrac{1}{9}p^3 x^2 - \\tfrac{4}{9}p^2qx + \\tfrac{4}{9}pq^2 . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
            // Integrates first, then makes two substitutions, f(2) = 8 + C and f(1) = 1 + C, and
            // solves 8 + C = 2(1 + C) for C = 6. Only then does it evaluate f(4) = 25.
            default -> "<p> <b> Given that $ f'(x) = 5 + \\dfrac{4}{x^2} \\space $ and that $ \\space f(2) = 2f(1),\\space $ find $ \\space f(4). $   </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> Gradient function $ \\space f'(x) = 5 + \\dfrac{4}{x^2} $: </font></p>" +
                    "<p> $$  f(x) =  \\int 5 + 4x^{-2} \\: dx $$ </p>" +
                    "<p> $$  f(x) = 5x - 4x^{-1} $$ </p>" +
                    "<p> $$  f(x) = 5x - \\frac{4}{x} + C $$ </p>" +
                    "<hr>  </hr> " +
                    "<p> <font color = 'red'> For $ \\space f(2) \\space, $ put $ \\space x = 2 $: </font> </p>" +
                    "<p> $$ f(2) = 5(2) - \\frac{4}{(2)} + C $$ </p>" +
                    "<p> $$ f(2) = 8 + C $$ </p>" +
                    "<p> <font color = 'red'> For $ \\space f(1) \\space, $ put $ \\space x = 1 $: </font></p>" +
                    "<p> $$ f(1) = 5(1) - \\frac{4}{(1)} + C $$ </p>" +
                    "<p> $$ f(1) = 1 + C $$ </p>" +
                    "<p>  <font color = 'red'> Given that $ \\space f(2) = 2f(1): $ </font></p>" +
                    "<p> $$  8 + C = 2(1+C) $$ </p>" +
                    "<p> $$  C = 6 $$ </p>" +
                    "<hr>  </hr> <p> $$  Hence \\space f(x) = 5x - \\frac{4}{x} + 6  $$ </p>" +
                    "<p> <font color = 'red'> For $ \\space f(4) \\space, $ put $ \\space x = 4 $:  </font></p>" +
                    "<p> $$ f(4) = 5(4) - \\frac{4}{(4)} + 6 $$ </p>" +
                    "<p> $$   f(4) = 25 . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
        };
    }

    /**
     * Worked solution for the question held by getAnswers.
     */
    @Override
    public final String getLabel() {
        // The case 1 arm uses the fourth-power identity and the default arm uses a minimum point.
        return switch (variant) {
            // Lists all five binomial terms with a = x/3 and b = -1/2, then applies the index rule
            // to each term, so 4 times 1/81 gives 4/81 and 3 times -2/27 gives -2/9.
            case 1 -> "<p>  <b> Differentiate: $ \\enspace y = (\\frac{1}{3}x - \\frac{1}{2})^4 . $ </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> We can expand using the binomial identity: </font></p> " +
                    "<p> $$ (a + b)^4 = a^4 + 4a^3b + 6a^2b^2 + 4ab^3 + b^4  $$ </p>" +
                    "<p> <font color = 'red'> where $ \\; a = \\frac{1}{3}x \\; $ and $ \\; b = - \\frac{1}{2} $ </font></p> " +
                    "<p> $$ (\\tfrac{1}{3}x - \\tfrac{1}{2})^4 = (\\tfrac{1}{3}x)^4 + 4(\\tfrac{1}{3}x)^3(- \\tfrac{1}{2}) + 6(\\tfrac{1}{3}x)^2(- \\tfrac{1}{2})^2 + 4(\\tfrac{1}{3}x)(- \\tfrac{1}{2})^3 + (- \\tfrac{1}{2})^4 $$ </p> " +
                    "<p> $$ y = \\tfrac{1}{81} x^4 - \\tfrac{2}{27}x^3 + \\tfrac{1}{6}x^2 - \\tfrac{1}{6}x + \\tfrac{1}{16} $$ </p> " +
                    "<p> <font color = 'red'> For each term, multiply by the index </font></p> " +
                    "<p> $$ 4 \\times \\frac{1}{81} x^4 - 3 \\times \\frac{2}{27}x^3 + 2 \\times \\frac{1}{6}x^2 - 1 \\times \\frac{1}{6}x^1 + 0 \\times \\frac{1}{16}x^0 $$ </p> " +
                    "<p> <font color = 'red'> Then reduce the index by 1: </font></p> " +
                    "<p> $$ \\frac{4}{81} x^{4-1} - \\frac{2}{9}x^{3-1} + \\frac{1}{3}x^{2-1} - \\frac{1}{6}x^{1-1} + 0 $$ </p> " +
                    "<p> <font color = 'red'><b> The solution is:  </b> </font></p> " +
                    "<p> $$ \\dfrac{dy}{dx} = \\frac{4}{81} x^3 - \\frac{2}{9}x^2 + \\frac{1}{3}x - \\frac{1}{6}. $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
            // A minimum has zero gradient, so it solves 2x + 4 = 0 to get x = -2 before
            // substituting y = 12, which gives C = 16.
            default -> "<p> <b> The gradient of a curve is given by $ \\space 2x + 4 . \\space $ If the minimum value of $ \\space y \\space $ is $ 12, \\space $ find the equation of the curve. </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> Gradient function $ \\enspace \\dfrac{dy}{dx} = 2x + 4 $: </font></p>" +
                    "<p> $$  y =  \\int 2x + 4 \\: dx $$ </p>" +
                    "<p> $$  y = x^2 + 4x + C $$ </p>" +
                    "<p> <font color = 'red'> At minimum point, $\\space \\dfrac{dy}{dx} = 0 \\space$, so: </font></p>" +
                    "<p> $$  2x + 4 = 0 $$ </p>" +
                    "<p> $$  x = -2 $$ </p>" +
                    "<p> <font color = 'red'> Now $\\space y = 12 \\space $ when $\\space  x = -2 $ : </font></p>" +
                    "<p> <font color = 'red'> so we can find $ \\: C $: </font></p>" +
                    "<p> $$  y = x^2 + 4x + C  $$ </p>" +
                    "<p> $$  12 = (-2)^2 + 4(-2) + C $$ </p>" +
                    "<p> $$  C = 16 $$ </p> " +
                    "<p> <font color = 'red'> Hence the equation is: </font></p> " +
                    "<p> $$  y = x^2 + 4x + 16 . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
        };
    }

    /**
     * Worked solution for the question held by getHints.
     */
    @Override
    public final String getDescription() {
        // String switch on the field.
        return switch (variant) {
            // Expands the product of a cube and a square to a fifth-degree polynomial, then
            // differentiates it term by term.
            case 1 -> "<p>  <b> Differentiate: $ \\enspace y = (2x + 1)^3 (x - 1)^2 $ . </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> First, we expand the brackets: </font></p> <p> $$ 8x^5 - 4x^4 - 10x^3 + x^2 + 4x + 1 $$ </p> " +
                    "<p> <font color = 'red'> For each term, multiply by the index </font></p> <p> $$ 5 \\times 8x^5 - 4 \\times 4x^4 - 3\\times 10x^3 + 2 \\times x^2 + 1\\times 4x^1 + 0 \\times 1x^0 $$ </p> " +
                    "<p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ 40x^{5-1} - 16x^{4-1} - 30x^{3 - 1} + 2x^{2-1} + 4x^{1-1} + 0 $$ </p> " +
                    "<p> <font color = 'red'><b> The solution is:  </b> </font></p> <p> $$ \\dfrac{dy}{dx} = 40x^4 - 16x^3 - 30x^2 + 2x + 4. $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
            // Integrates 3x^2 + 3x - 1 to x^3 + (3/2)x^2 - x + C; the point (1, 1) then gives C =
            // -1/2.
            default -> "<p> <b> The gradient of a curve at the point $ \\space (x, \\space y) \\space $ is $ \\space 3x^2+3x-1. \\space $ Given that the curve" +
                    " passes through the point $ \\space (1, \\space 1), \\space $ find its equation. </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> Gradient function $ \\enspace \\dfrac{dy}{dx} = 3x^2 + 3x - 1 $: </font></p>" +
                    "<p> <font color = 'red'> Reverse differentiation by integrating: </font></p>" +
                    "<p> $$  y =  \\int 3x^2 + 3x - 1  \\: dx $$ </p>" +
                    "<p> $$  y = x^3 + \\frac{3}{2}x^2 - x + C $$ </p>" +
                    "<p> <font color = 'red'> Use point $ \\enspace (1, \\enspace 1) \\enspace $ to find $ \\enspace C $: </font></p> " +
                    "<p> <font color = 'red'> substitute  $ \\enspace x = 1 \\enspace $ when $ \\enspace y = 1 $: </font></p> " +
                    "<p> $$ 1 =  (1)^3 + \\frac{3}{2}(1)^2 - (1) + C $$ </p> " +
                    "<p> $$ C = - \\tfrac{1}{2} $$ </p> " +
                    "<p> <font color = 'red'> Hence the equation is: </font></p> " +
                    "<p> $$  y = x^3 + \\tfrac{3}{2}x^2 - x - \\tfrac{1}{2} . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
        };
    }

    /**
     * Worked solution for the question held by getLevels.
     */
    @Override
    public final String getCategory() {
        // The case 1 arm treats p as a constant and the default arm finds a minimum.
        return switch (variant) {
            // States that p is held constant before expanding, so the p^2 x^2 term gives (4/9)p^2
            // x while the constant -1/6 drops.
            case 1 -> "<p>  <b> Differentiate with respect to $ \\space x $: $ \\enspace y = (\\frac{2}{3}px + \\frac{1}{2})(\\frac{1}{3}px - \\frac{1}{3}) .$ </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> We're differentiating with respect to $ \\; x $ : </font></p>" +
                    "<p> <font color = 'red'>  So $ \\ p $ is treated as a constant: </font></p>" +
                    "<p> <font color = 'red'> First, we expand the brackets: </font></p> <p> $$ \\frac{2}{9}p^2x^2 - \\frac{1}{18}px - \\frac{1}{6} $$ </p> " +
                    "<p> <font color = 'red'> For each term, multiply by the index </font></p> <p> $$ 2 \\times \\frac{2}{9}p^2x^2 - 1 \\times \\frac{1}{18}px^1 - 0 \\times \\frac{1}{6}x^0 $$ </p> " +
                    "<p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ \\frac{4}{9}p^2x^{2-1} - \\frac{1}{18}px^{1-1} - 0 $$ </p> " +
                    "<p> <font color = 'red'><b> The solution is:  </b> </font></p> <p> $$ \\dfrac{dy}{dx} = \\tfrac{4}{9}p^2x - \\tfrac{1}{18}p. $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
            // Squares x^{1/2} = 2 to reach x = 4, then uses (4)^{3/2} = 8 so that 1 = 16 - 24 + C.
            default -> "<p> <b> The gradient of a curve is given by $ \\space 3\\sqrt{x} - 6 . \\space $ If the minimum value of $ \\space y \\space $ is $ 1, \\space $ find the equation of the curve. </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> Gradient function $ \\enspace \\dfrac{dy}{dx} = 3\\sqrt{x} - 6 $: </font></p>" +
                    "<p> $$  y =  \\int 3x^{1/2} - 6 \\: dx $$ </p>" +
                    "<p> $$  y = 2x^{3/2} - 6x + C $$ </p>" +
                    "<p> <font color = 'red'> At minimum point, $\\space \\dfrac{dy}{dx} = 0 \\:$, so: </font></p>" +
                    "<p> $$  3x^{1/2} - 6 = 0 $$ </p>" +
                    "<p> $$  x^{1/2} = 2 $$ </p>" +
                    "<p> <font color = 'red'> on squaring both sides: </font></p>" +
                    "<p> $$  x = 4 $$ </p>" +
                    "<p> <font color = 'red'> Now $\\space y = 1 \\space$ when $\\space x = 4 $ : </font></p>" +
                    "<p> <font color = 'red'> so we can find $ \\space C $: </font></p>" +
                    "<p> $$  y = 2x^{3/2} - 6x + C $$ </p>" +
                    "<p> $$  1 = 2(4)^{3/2} - 6(4)  + C $$ </p>" +
                    "<p> $$  C = 9  $$ </p> " +
                    "<p> <font color = 'red'> Hence the equation is: </font></p> " +
                    "<p> $$  y = 2x^{3/2} - 6x + 9 . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
        };
    }

    /**
     * Worked solution for the question held by getTopics.
     */
    @Override
    public final String getKeyword() {
        // Chooses the three-bracket derivative or the y-intercept curve.
        return switch (variant) {
            // Multiplies all three brackets out to a sixth-degree polynomial first, so no product
            // rule is needed.
            case 1 -> "<p>  <b> Differentiate: $ \\enspace y = (x^3 + 1)(x^2 + 2)(x - 3) $ . </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> First, we expand the brackets: </font></p> <p> $$ x^6 - 3x^5 + 2x^4 - 5x^3 - 3x^2 + 2x - 6 $$ </p> " +
                    "<p> <font color = 'red'> For each term, multiply by the index </font></p> <p> $$ 6 \\times x^6 - 5 \\times 3x^5 + 4\\times 2x^4 - 3 \\times 5x^3 - 2\\times 3x^2 + 1 \\times 2x^1 - 0 \\times 6x^0 $$ </p> " +
                    "<p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ 6x^{6-1} - 15x^{5-1} + 8x^{4 - 1} - 15x^{3-1} - 6x^{2-1} + 2x^{1-1} - 0 $$ </p> " +
                    "<p> <font color = 'red'><b> The solution is:  </b> </font></p> <p> $$ \\dfrac{dy}{dx} = 6x^5 - 15x^4 + 8x^3 - 15x^2 - 6x + 2. $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
            // Finds the shared y-axis point by putting x = 0 in the line equation, which gives (0,
            // -1). That point then fixes C = -1 in x^3 + 2x + C.
            default -> "<p> <b> The gradient of a curve at the point $ \\space (x, \\space y) \\space $ is given by $ \\space 3x^2 + 2. \\space $ If the curve and the line $ \\space 2x-y-1 =0 \\space $ cut the y-axis at the same point, find the equation of the curve. </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> Gradient function $ \\enspace \\dfrac{dy}{dx} = 3x^2 + 2 $: </font></p>" +
                    "<p> <font color = 'red'> Reverse differentiation by integrating: </font></p>" +
                    "<p> $$  y =  \\int 3x^2 + 2  \\: dx $$ </p>" +
                    "<p> $$  y = x^3 + 2x + C $$ </p>" +
                    "<p> <font color = 'red'> Line $ \\space 2x - y - 1 = 0  \\space $ cuts y-axis at $ \\space x= 0 $: </font></p>" +
                    "<p> <font color = 'red'> so we put $  x = 0  $ : </font></p>" +
                    "<p> $$  2(0) - y - 1 = 0  $$ </p>" +
                    "<p> $$  y = -1  $$ </p>" +
                    "<p>  $$ point \\: is   (0, \\space -1)  $$: </p>" +
                    "<p> <font color = 'red'> Use this point $ \\space (0, \\space -1) \\space $ to find $ \\space C $: </font></p>" +
                    "<p> $$  y = x^3 + 2x + C $$ </p> " +
                    "<p> $$ -1 =  (0)^3 + 2(0) + C $$ </p> " +
                    "<p> $$ C = -1 $$ </p> " +
                    "<p> <font color = 'red'> Hence the equation is: </font></p> " +
                    "<p> $$  y = x^3 + 2x  - 1 . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
        };
    }

    /**
     * Worked solution for the question held by getImages.
     */
    @Override
    public final String getMessage() {
        // Shortest pair of derivations: a single expansion, and a single point substitution.
        return switch (variant) {
            // x^2(x - 1) expands to x^3 - x^2, and 3 times x^2 and 2 times x give 3x^2 - 2x.
            case 1 -> "<p>  <b> Differentiate: $ \\enspace y = x^2(x - 1) .$ </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'>  First, we expand the brackets: </font></p> <p> $$ y = x^3 - x^2 $$ </p> " +
                    "<p> <font color = 'red'> For each term, multiply by the index </font></p> <p> $$ 3 \\times x^3 - 2 \\times x^2 $$ </p> " +
                    "<p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ 3x^{3-1} - 2x^{2-1} $$ </p> " +
                    "<p> <font color = 'red'><b> The solution is:  </b> </font></p> <p> $$ \\dfrac{dy}{dx} = 3x^2 - 2x . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
            // Integrates 2x - 2, then substitutes (2, 5) to get 5 = 0 + C, so C = 5.
            default -> "<p> <b> Find the equation of the curve whose gradient function is $ \\enspace 2x - 2  \\enspace $ given that the curve passes through point $(2, \\: 5)$. </b> </p> " +
                    "<hr  color = 'blue' size = '1px'>   </hr> " +
                    "<p> <font color = 'red'> Gradient function $ \\enspace \\dfrac{dy}{dx} = 2x-2 $: </font></p>" +
                    "<p> <font color = 'red'> Reverse differentiation by integrating: </font></p>" +
                    "<p> $$  y =  \\int 2x-2  \\: dx $$ </p>" +
                    "<p> $$  y = x^2 - 2x + C  $$ </p>" +
                    "<p> <font color = 'red'> Use point $ \\enspace (2, \\enspace 5) \\enspace $ to find $ \\enspace C$: </font></p> " +
                    "<p> <font color = 'red'> substitute  $ \\enspace x = 2 \\enspace $ when $ \\enspace y = 5 $: </font></p> " +
                    "<p> $$ 5 =  (2)^2 - 2(2) + C $$ </p> " +
                    "<p> $$ C = 5 $$ </p> " +
                    "<p> <font color = 'red'>Hence the equation is: </font></p> " +
                    "<p> $$  y = x^2 - 2x  + 5 . $$ </p>" +
                    "<hr  color = 'blue' size = '1px'>   </hr> ";
        };
    }
}
