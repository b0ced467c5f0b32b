/*
 * Supplies ten fixed definite-integral questions as text constants, each in two forms: a String[]
 * holding the question and then four answer choices, and an HTML solution that integrates,
 * brackets the antiderivative and subtracts the lower-limit value from the upper-limit value. TeX
 * sits inside $ and $$ delimiters, with backslashes doubled for Java. getIntroTexts gives a
 * heading and instructions, and getAnswerKey gives a leading "0" and ten letters. h is unrelated
 * to the quiz text and returns a javax.crypto.Mac. There are no fields, so every instance returns
 * the same content.
 */
package app.quiz2;

import com.google.android.gms.internal.ads.k32;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

import app.quiz.ui.QuizTextSource;

public final class IntegralQuizContent implements k32, QuizTextSource {
    public IntegralQuizContent() {}

    /**
     * The int argument is ignored, so both constructors build the same stateless object.
     */
    public IntegralQuizContent(int i) {}

    @Override
    public final String[] getAnswers() {
        return new String[]{" Evaluate $ \\displaystyle \\int_{1}^3 2 + \\frac{1}{t^2} + \\frac{1}{t^3}  \\: dt $: ", " $  -\\frac{46}{9}  $ ", " $  \\frac{55}{9}  $ ", " $  \\frac{46}{9}  $ ", " $  -\\frac{55}{9} $ "};
    }

    @Override
    public final String getAuthor() {
        return "<p> <b> Evaluate $ \\displaystyle \\int_{1}^2 \\left( \\tfrac{1}{2} + \\tfrac{1}{4} x - \\tfrac{1}{3} x^2 \\right) \\: dx  $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> Integrate and introduce square brackets: </font></p><p> $$  \\left[ \\frac{1}{2}x + \\frac{1}{8} x^2 - \\frac{1}{9}x^3 \\right]_{1}^2 $$ </p><p> <font color = 'red'> Put; (upper limit) minus (lower limit): </font></p><p> $$  \\left( \\tfrac{1}{2}(2) + \\tfrac{1}{8}(2)^2 - \\tfrac{1}{9}(2)^3 \\right) - \\left( \\tfrac{1}{2}(1) + \\tfrac{1}{8}(1)^2 - \\tfrac{1}{9}(1)^3 \\right)  $$ </p><p> $$  = \\frac{11}{18} - \\frac{37}{72} $$ </p><p> $$  = \\frac{7}{72} . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public final String[] getAnswerKey() {
        return new String[]{"0", "C", "B", "A", "A", "A", "D", "A", "C", "D", "B"};
    }

    @Override
    public final String getVersion() {
        return "<p> <b> Evaluate $ \\displaystyle \\int_{1}^{64} \\frac{1}{\\sqrt{y}} + \\frac{1}{\\sqrt[3]{y}}  \\: dy  $: </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> First, we evaluate the indices: </font></p><p> $$ \\int_{1}^{64}  y^{-1/2} + y^{-1/3}  \\: dy $$</p><p> <font color = 'red'> Then integrate and introduce square brackets: </font></p><p> $$  \\left[ 2y^{1/2} + \\frac{3}{2} y^{2/3} \\right]_{1}^{64} $$ </p><p> $$  = \\left[ 2\\sqrt{y} + \\frac{3}{2} (\\sqrt[3]{y})^2  \\right]_{1}^{64} $$ </p><p> <font color = 'red'> Insert (upper limit) minus (lower limit): </font></p><p> $$  \\left(  2\\sqrt{64} + \\frac{3}{2} (\\sqrt[3]{64})^2  \\right) - \\left(  2\\sqrt{1} + \\frac{3}{2} (\\sqrt[3]{1})^2  \\right) $$ </p><p> $$  = 40 - (\\tfrac{7}{2}) $$ </p><p> $$  = \\frac{73}{2}. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public final String getCategory() {
        return "<p> <b> Evaluate $ \\displaystyle \\int_{1}^9 \\sqrt{t} + \\frac{1}{\\sqrt{t}}  \\: dt  $: </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> First, we evaluate the indices: </font></p><p> $$ \\int_{1}^9  t^{1/2} + t^{-1/2}  \\: dt $$</p><p> <font color = 'red'> Then integrate and introduce square brackets: </font></p><p> $$  \\left[ \\frac{2}{3}t^{3/2} + 2 t^{1/2} \\right]_{1}^9 $$ </p><p> $$  = \\left[ \\frac{2}{3}\\sqrt{t^3} + 2 \\sqrt{t}  \\right]_{1}^9 $$ </p><p> <font color = 'red'> Insert (upper limit) minus (lower limit): </font></p><p> $$  \\left( \\tfrac{2}{3}(\\sqrt{9})^3 + 2\\sqrt{9}  \\right) - \\left( \\tfrac{2}{3}(\\sqrt{1})^3 + 2\\sqrt{1}  \\right) $$ </p><p> $$  = 24 - \\frac{8}{3} $$ </p><p> $$  = \\frac{64}{3}. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public final String[] getIntroTexts() {
        return new String[]{"Definite Integrals:", "Apply the given limits of integration. \n The Pass Mark is 80%."};
    }

    @Override
    public final String getLabel() {
        return "<p> <b> Evaluate $ \\displaystyle \\int_{1}^3 2 + \\frac{1}{t^2} + \\frac{1}{t^3}  \\: dt  $: </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> First, we evaluate the fraction terms: </font></p><p> $$ \\int_{1}^3  2 + t^{-2} + t^{-3}  \\: dt $$</p><p> <font color = 'red'> Then integrate and introduce square brackets: </font></p><p> $$  \\left[ 2t - t^{-1} -\\frac{1}{2} t^{-2} \\right]_{1}^3 $$ </p><p> $$  = \\left[ 2t - \\frac{1}{t} -\\frac{1}{2t^2}  \\right]_{1}^3 $$ </p><p> <font color = 'red'> Insert (upper limit) minus (lower limit): </font></p><p> $$  \\left( 2(3) - \\frac{1}{(3)} - \\frac{1}{2(3)^2}  \\right) - \\left( 2(1) - \\frac{1}{(1)} - \\frac{1}{2(1)^2}  \\right) $$ </p><p> $$  = \\frac{101}{18} - \\frac{1}{2} $$ </p><p> $$  = \\frac{46}{9}. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public final String[] getAliases() {
        return new String[]{"Evaluate $ \\displaystyle \\int_{1}^2 \\left( \\frac{1}{2} + \\frac{1}{4} x - \\frac{1}{3} x^2 \\right) \\: dx :$ ", " $  \\frac{7}{72}  $ ", " $  -\\frac{9}{8}  $ ", " $  -\\frac{7}{72}  $ ", " $  \\frac{9}{8}  $ "};
    }

    @Override
    public final Object h(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // Mac.getInstance rejects a null Provider with IllegalArgumentException, so null is routed
        // to the overload that searches the installed providers.
        if (provider == null) {
            return Mac.getInstance(algorithm);
        }
        return Mac.getInstance(algorithm, provider);
    }

    @Override
    public final String[] getTopics() {
        return new String[]{"Evaluate $ \\displaystyle \\int_{2}^4  (x-2)(x+1)^2  \\: dx  $", "$ 38 $", "$ -26 $", "$ -38 $", "$ 26 $"};
    }

    @Override
    public final String getMessage() {
        return "<p> <b> Evaluate $ \\displaystyle \\int_{-1}^1 (2x + 3) \\: dx  $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> Integrate and introduce square brackets: </font> </p><p> $$  [x^2 + 3x]_{-1}^1 $$ </p><p> <font color = 'red'> Insert (upper limit) minus (lower limit): </font></p><p> $$  (1 + 3) - (1 - 3)  $$ </p><p> $$  4 - (-2)  $$ </p><p> $$  = 6 . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public final String[] getLevels() {
        return new String[]{"Evaluate $ \\displaystyle \\int_{1}^9 \\sqrt{t} + \\frac{1}{\\sqrt{t}}  \\: dt  $: ", " $  -\\frac{80}{3} $ ", " $  -\\frac{64}{3}  $ ", " $  \\frac{80}{3}  $ ", " $  \\frac{64}{3}  $ "};
    }

    @Override
    public final String getDescription() {
        return "<p> <b> Evaluate $ \\displaystyle \\int_{2}^4  x(x^2-1)  \\: dx  $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> First, we expand the expression: </font></p><p> $$ \\int_{2}^4  x^3 - x \\: dx $$</p><p> <font color = 'red'> Then integrate and introduce square brackets: </font></p><p> $$  \\left[ \\frac{1}{4}x^4 - \\frac{1}{2} x^2  \\right]_{2}^4 $$ </p><p> <font color = 'red'> Insert (upper limit) minus (lower limit): </font></p><p> $$  \\left( \\tfrac{1}{4}(4)^4 - \\tfrac{1}{2}(4)^2 \\right) - \\left( \\tfrac{1}{4}(2)^4 - \\tfrac{1}{2}(2)^2 \\right) $$ </p><p> $$  = 56 - 2 $$ </p><p> $$  = 54 . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public final String[] getSteps() {
        return new String[]{"Evaluate $ \\displaystyle \\int_{-2}^3 (x^2 - 2x + 3) \\: dx $: ", " $  -\\frac{11}{3} $ ", " $  \\frac{65}{3} $ ", " $  \\frac{11}{3} $ ", " $  -\\frac{65}{3} $ "};
    }

    @Override
    public final String getFooter() {
        return "<p> <b> Evaluate $ \\displaystyle \\int_{-2}^3 (x^2 - 2x + 3) \\: dx:  $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> Integrate and introduce square brackets: </font></p><p> $$  \\left[ \\frac{1}{3}x^3 - x^2 + 3x \\right]_{-2}^3 $$ </p><p> <font color = 'red'> Insert (upper limit) minus (lower limit): </font></p><p> $$  \\left( \\tfrac{1}{3}(3)^3 - (3)^2 + 3(3) \\right) - \\left( \\tfrac{1}{3}(-2)^3 - (-2)^2 + 3(-2) \\right) $$ </p><p> $$  9 - (-\\tfrac{38}{3})  $$ </p><p> $$  = \\tfrac{65}{3} . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public final String getSubtitle() {
        return "<p> <b> Evaluate $ \\displaystyle \\int_{0}^1 \\sqrt{x} (x-3)   \\: dx  $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> First, we expand the expression: </font></p><p> $$ \\int_{0}^1 x^{3/2} - 3x^{1/2}   \\: dx $$</p><p> <font color = 'red'> Then integrate and introduce square brackets: </font></p><p> $$  \\left[ \\frac{2}{5}x^{5/2} - 2x^{3/2} \\right]_{0}^1 $$ </p><p> <font color = 'red'> Insert (upper limit) minus (lower limit): </font></p><p> $$  \\left( \\tfrac{2}{5}(1)^{5/2} - 2(1)^{3/2}  \\right) - \\left( \\tfrac{2}{5}(0)^{5/2} - 2(0)^{3/2}  \\right) $$ </p><p> $$  = -\\frac{8}{5} - 0 $$ </p><p> $$  = -\\frac{8}{5}. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public final String[] getExplanations() {
        return new String[]{" Evaluate $ \\displaystyle \\int_{1}^{64} \\frac{1}{\\sqrt{y}} + \\frac{1}{\\sqrt[3]{y}}  \\: dy  $:", " $  -\\frac{87}{2} $ ", " $  \\frac{73}{2} $ ", " $  \\frac{87}{2} $ ", " $  -\\frac{73}{2} $ "};
    }

    @Override
    public final String[] getUnits() {
        return new String[]{" Evaluate $ \\displaystyle \\int_{0}^1 \\sqrt{x} (x-3)   \\: dx  $ ", "$  -\\frac{8}{5}  $ ", "$  \\frac{8}{5}  $ ", "$  \\frac{5}{8}  $ ", "$  -\\frac{5}{8}  $ "};
    }

    @Override
    public final String getKeyword() {
        return "<p> <b> Evaluate $ \\displaystyle \\int_{2}^4  (x-2)(x+1)^2  \\: dx  $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> First, we expand the expression: </font></p><p> $$ \\int_{2}^4  x^3 - 3x - 2 \\: dx $$</p><p> <font color = 'red'> Then integrate and introduce square brackets: </font></p><p> $$  \\left[ \\frac{1}{4}x^4 - \\frac{3}{2} x^2 - 2x \\right]_{2}^4 $$ </p><p> <font color = 'red'> Insert (upper limit) minus (lower limit): </font></p><p> $$  \\left( \\tfrac{1}{4}(4)^4 - \\tfrac{3}{2}(4)^2 - 2(4) \\right) - \\left( \\tfrac{1}{4}(2)^4 - \\tfrac{3}{2}(2)^2 - 2(2)\\right) $$ </p><p> $$  = 32 - (-6) $$ </p><p> $$  = 38 . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public final String[] getTags() {
        return new String[]{"Evaluate $ \\displaystyle \\int_{-2}^3  (x + 2)^2(2x + 1)^2  \\: dx  $", "$ 100 $", "$ -1000 $", "$ -100 $", "$ 1000 $"};
    }

    @Override
    public final String[] getImages() {
        return new String[]{"Evaluate $ \\displaystyle \\int_{-1}^1 (2x + 3) \\: dx  $ :", " $  - 6  $ ", " $  2  $ ", " $  6  $ ", " $  -2  $ "};
    }

    @Override
    public final String[] getHints() {
        return new String[]{"Evaluate $ \\displaystyle \\int_{2}^4  x(x^2-1)  \\: dx  $ ", " $  54  $ ", " $  -58  $ ", " $  -54  $ ", " $  58  $ "};
    }

    @Override
    public final String getTitle() {
        return "<p> <b> Evaluate $ \\displaystyle \\int_{-2}^3  (x + 2)^2(2x + 1)^2  \\: dx  $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> First, we expand the expression: </font></p><p> $$ \\int_{-2}^3  4x^4 + 20x^3 + 33x^2 + 20x + 4 \\: dx $$</p><p> <font color = 'red'> Then integrate and introduce square brackets: </font></p><p> $$  \\left[ \\frac{4}{5}x^5 + 5x^4 + 11x^3 + 10x^2 + 4x \\right]_{-2}^3 $$ </p><p> <font color = 'red'> Insert (upper limit) minus (lower limit): </font></p><p> $$  \\left( \\tfrac{4}{5}(3)^5 + 5(3)^4 + 11(3)^3 + 10(3)^2 +4(3) \\right) - \\left( \\tfrac{4}{5}(-2)^5 + 5(-2)^4 + 11(-2)^3 + 10(-2)^2 +4(-2) \\right) $$ </p><p> $$  = \\frac{4992}{5} - (-\\frac{8}{5}) $$ </p><p> $$  = 1000 .$$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }
}
