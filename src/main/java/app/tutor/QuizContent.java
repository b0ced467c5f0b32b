/*
 * Supplies fixed content for a multiple-choice calculus quiz on gradients of curves, through
 * QuizTextSource getters. Ten five-element String[] getters each hold one question at index 0 and
 * four options at indices 1 to 4. Ten String getters each hold an HTML worked solution to one of
 * those questions. Questions and solutions are matched by identical question wording, not by
 * method name. getAnswerKey and getIntroTexts add a key and intro lines, every array getter builds
 * a new array on each call, and the static identityHash helper serves MainDispatcher's toString.
 */
package app.tutor;

import app.quiz.ui.QuizTextSource;

public final class QuizContent implements QuizTextSource {

    /**
     * Gives the identity hash in lowercase hex without padding, so 305419896 gives "12345678" and
     * 255 gives "ff". Identity hashes can collide, so equal strings do not prove the same object.
     */
    public static final String identityHash(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Eleven entries: index 0 holds "0" and indices 1 to 10 hold letters A to D. The array is
     * built anew on each call, so a caller may change it without affecting later calls.
     */
    @Override
    public String[] getAnswerKey() {
        return new String[]{"0", "A", "C", "B", "D", "A", "C", "B", "D", "A", "B"};
    }

    /**
     * The worked solution is the getLabel text. The gradient at x = 1 gives 2a - b = 5, and the
     * point (1, 1) gives a + b = 1, so a = 2 and b = -1, the option at index 4. The comma after
     * the last option adds no element, so the length stays 5.
     */
    @Override
    public String[] getAnswers() {
        return new String[]{
                "  If the gradient of the curve $ \\; y = ax^2 + \\frac{b}{x} \\; $ at the point $ \\; (1, \\; 1) \\; $ is $ \\; 5$. Find the values of $ \\; a \\; $ and $ \\; b. $ ",
                " $ a = -2, \\enspace b = 1 $ ",
                " $ a = 1, \\enspace b = -2 $ ",
                " $ a = -1, \\enspace b = -2 $ ",
                " $ a = 2, \\enspace b = -1 $ ",
        };
    }

    /**
     * ds/dt = 6t^2 - t - 4 set to -2 gives 6t^2 - t - 2 = (3t - 2)(2t + 1) = 0. So t = 2/3 or t =
     * -1/2, the option at index 4. The steps are in getDescription.
     */
    @Override
    public String[] getHints() {
        return new String[]{
                "  If $ \\; s = 2t^3 - \\frac{1}{2}t^2 - 4t + 4, \\; $ find $ \\; t \\; $ for which $ \\; \\dfrac{ds}{dt} = -2 .$ ",
                " $ t = -\\frac{3}{2}, \\enspace t = \\frac{1}{2} $ ",
                " $ t = \\frac{3}{2}, \\enspace t = -\\frac{1}{2} $ ",
                " $ t = -\\frac{2}{3}, \\enspace t = \\frac{1}{2} $ ",
                " $ t = \\frac{2}{3}, \\enspace t = -\\frac{1}{2} $ "
        };
    }

    /**
     * Worked solution for the getHints question, as an HTML fragment. Inline TeX sits between
     * single dollar signs and display math between double ones, with red step captions and blue
     * rules. Each doubled backslash in the Java literal reaches the renderer as one, so \\;
     * arrives as the TeX thin space.
     */
    @Override
    public String getDescription() {
        return "<p>  <b> If $ \\; s = 2t^3 - \\frac{1}{2}t^2 - 4t + 4, \\; $ find $ \\; t \\; $ for which $ \\; \\dfrac{ds}{dt} = -2 .$ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ s = 2t^3 - \\frac{1}{2}t^2 - 4t + 4 $$ $$ \\dfrac{ds}{dt} = 6t^2 - t - 4 $$ <p><font color = 'red'> We equate it to the given gradient, $ \\; -2 :$ </font></p>$$ 6t^2 - t - 4 = -2 $$$$ 6t^2 - t - 2  = 0 $$ <p><font color = 'red'> On factorization: </font></p> $$ (3t - 2)(2t + 1) $$$$ t = \\tfrac{2}{3} \\enspace or \\enspace t = -\\tfrac{1}{2} . $$<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Worked solution for the getTags question: dy/dx = 2ax - 3 set to 13 gives 2ax = 16. Putting
     * in x = -2 gives -4a = 16, so a = -4.
     */
    @Override
    public String getTitle() {
        return "<p>  <b> The gradient of the curve $ \\; y = ax^2 - 3x + 4 \\; $ where $ \\; x = -2 \\; $ is 13. Find the value of $ \\; a .$ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = ax^2 - 3x + 4 $$ $$ \\dfrac{dy}{dx} = 2ax - 3 $$ <p><font color = 'red'> We equate it to the given gradient, $ \\; 13 :$ </font></p>$$ 2ax - 3 = 13 $$$$ 2ax = 16 $$ <p><font color = 'red'> We put $ \\; x = -2 \\; $ given: </font></p> $$ 2a(-2) = 16 $$$$ -4a = 16 $$$$ a = - 4 . $$<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Worked solution for the getUnits question. The gradient at x = -1 gives a - b = 5, and
     * substituting (-1, -1) into the curve gives a + b = 1. Solving yields b = -2 and a = 3.
     */
    @Override
    public String getSubtitle() {
        return "<p>  <b> If the gradient of the curve $ \\; y = ax + \\frac{b}{x} \\; $ at the point $ \\; (-1, -1) \\; $ is $ \\; 5$. Find the values of $ \\; a \\; $ and $ \\; b. $ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = ax + bx^{-1} $$ $$ \\dfrac{dy}{dx} = a - bx^{-2} $$ $$ \\dfrac{dy}{dx} = a - \\frac{b}{x^2} $$ <p><font color = 'red'> We equate it to the given gradient, $ \\; 5 :$ </font></p>$$ a - \\frac{b}{x^2} = 5 $$ <p><font color = 'red'> We put $ \\; x = -1 \\; $ from the point $\\; (-1, -1): $ </font></p>$$ a - \\frac{b}{(-1)^2} = 5 $$ $$ a - b = 5 \\quad [equation \\; 1] $$ <p><font color = 'red'> We can also put point $ \\; (x = -1, \\; y = -1) \\; $ into the equation: </font></p> $$ y = ax + \\frac{b}{x} $$$$ -1 = a(-1) + \\frac{b}{(-1)} $$$$ -1 = -a - b $$$$ a + b = 1 \\quad [equation \\; 2] $$ <p><font color = 'red'> We now solve equation [1] and [2] simultaneously: </font></p> $$ From \\; [1] \\quad a =  5 + b $$ <p><font color = 'red'> We substitute $\\; a \\; $ into equation [2]: </font></p> $$ (5 + b) + b = 1 $$$$ 2b = -4 $$$$ b = - 2 $$<p><font color = 'red'> To find $ \\; a \\; $ we substitute $\\; b \\; $ into equation [1] (or [2]): </font></p> $$ a = 5 + b $$$$ a = 5 - 2 $$$$ a =  3 $$$$  Hence  \\enspace a = 3, \\; b = -2 . $$<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Worked solution for the getAnswers question, ending a = 2, b = -1. It uses both the gradient
     * condition and the point on the curve, since two unknowns need two equations.
     */
    @Override
    public String getLabel() {
        return "<p>  <b> If the gradient of the curve $ \\; y = ax^2 + \\frac{b}{x} \\; $ at the point $ \\; (1, \\; 1) \\; $ is $ \\; 5$. Find the values of $ \\; a \\; $ and $ \\; b. $ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = ax^2 + bx^{-1} $$ $$ \\dfrac{dy}{dx} = 2ax - bx^{-2} $$ $$ \\dfrac{dy}{dx} = 2ax - \\frac{b}{x^2} $$ <p><font color = 'red'> We equate it to the given gradient, $ \\; 5 :$ </font></p>$$ 2ax - \\frac{b}{x^2} = 5 $$ <p><font color = 'red'> We put $ \\; x = 1 \\; $ from the point $\\; (1, \\; 1): $  </font></p>$$ 2a(1) - \\frac{b}{(1)^2} = 5 $$ $$ 2a - b = 5 \\quad [equation \\; 1] $$ <p><font color = 'red'> We can also put point $ \\; (x = 1, \\; y = 1) \\; $ into the equation: </font></p> $$ y = ax^2 + \\frac{b}{x} $$$$ 1 = a(1) + \\frac{b}{1} $$$$ 1 = a + b $$$$ a + b = 1 \\quad [equation \\; 2] $$ <p><font color = 'red'> We now solve equation[1] and [2] simultaneously: </font></p> $$ From \\; [1] \\quad b =  2a - 5 $$ <p><font color = 'red'> We substitute $\\; b \\; $ into equation[2]: </font></p> $$ a + (2a - 5) = 1 $$$$ 3a - 5 = 1 $$$$ 3a = 6 $$$$ a = 2 $$<p><font color = 'red'> To find $ \\; b \\; $ we substitute $\\; a \\; $ into equation[1] (or [2]): </font></p> $$ b = 2a - 5 $$$$ b = 2(2) - 5 $$$$ b =  -1 $$$$  Hence  \\enspace a = 2, \\; b = -1 . $$<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Two entries: a heading and a description. The description's embedded newline separates the
     * instruction from the pass-mark sentence.
     */
    @Override
    public String[] getIntroTexts() {
        return new String[]{"Points on a curve:", "Given the gradient, derive the point on a curve. \n The Pass Mark to Level 9 is 80%."};
    }

    /**
     * Worked solution for the getAliases question: dw/dz = 6z^2 + 8z - 8 set to 0 is halved to
     * 3z^2 + 4z - 4 = (3z - 2)(z + 2) = 0. So z = 2/3 or z = -2.
     */
    @Override
    public String getAuthor() {
        return "<p>  <b> If $ \\; w = 2z^3 + 4z^2 - 8z + 1, \\; $ find $ \\; z \\; $ for which $ \\; \\dfrac{dw}{dz} = 0 .$ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ \\dfrac{dw}{dz} = 6z^2 + 8z - 8 $$ <p><font color = 'red'> We equate it to the given gradient, $ \\; 0 :$ </font></p>$$ 6z^2 + 8z - 8 = 0 $$$$ 3z^2 + 4z - 4 = 0 $$ <p><font color = 'red'> On factorization: </font></p> $$ (3z - 2)(z + 2) = 0 $$$$ z = \\tfrac{2}{3} \\enspace or \\enspace z = -2 $$<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Worked solution for the getTopics question: 3x^2 - 10x + 3 = -5 gives (x - 2)(3x - 4) = 0.
     * At x = 2, y = 8 - 20 + 6 + 3 = -3. At x = 4/3, y = 64/27 - 240/27 + 189/27 = 13/27.
     */
    @Override
    public String getKeyword() {
        return "<p>  <b> Find the points on the curve $\\; y = x^3 - 5x^2 + 3x + 3 \\; $ with a gradient of $ \\; -5 .$ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = x^3 - 5x^2 + 3x + 3 $$ $$ \\dfrac{dy}{dx} = 3x^2 - 10x + 3 $$ <p><font color = 'red'> We equate it to the given gradient, $ \\; -5 :$ </font></p>$$ 3x^2 - 10x + 3 = -5 $$$$ 3x^2 - 10x + 8 = 0 $$ <p><font color = 'red'> On factorization: </font></p> $$ (x - 2)(3x - 4) = 0 $$$$ x = 2 \\enspace or \\enspace x = \\tfrac{4}{3} $$ <p><font color = 'red'> We put $ \\; x \\; $ into the curve to find $ \\; y :$ </font></p>$$ At  \\; x = 2; \\quad y = 2^3 - 5(2^2) + 3(2) + 3 $$$$ y = -3 $$$$ At  \\; x = \\tfrac{4}{3}; \\quad y = (\\tfrac{4}{3})^3 - 5(\\tfrac{4}{3})^2 + 3(\\tfrac{4}{3}) + 3 $$$$ y = \\tfrac{13}{27} $$$$  Points  \\enspace (2, \\; -3), \\enspace (\\tfrac{4}{3}, \\tfrac{13}{27}) .$$<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * 4x + 4 = 12 gives x = 2, and y = 2(4) + 4(2) = 16, so (2, 16) is the option at index 3. The
     * other options swap or negate those two numbers. The steps are in getFooter.
     */
    @Override
    public String[] getSteps() {
        return new String[]{
                "  Find the point on the curve $\\; y = 2x^2 + 4x \\; $ with a gradient of $ \\; 12 .$ ",
                " $ (-16, \\; 2) $ ",
                " $ (-2, \\; -16) $ ",
                " $ (2, \\; 16) $ ",
                " $ (16, \\; 2) $ "
        };
    }

    /**
     * The gradient 3a + 2b + 3 = 7 at x = 1 gives 3a + 2b = 4. The point (1, 2) gives a + b + 5 =
     * 2, so a + b = -3. Solving yields a = 10, b = -13, the option at index 1.
     */
    @Override
    public String[] getLevels() {
        return new String[]{
                "  The curve $ \\; y = ax^3 + bx^2 + 3x + 2 \\; $ has gradient 7 at the point $ \\; (1, \\; 2) \\; .$ Find the values of $ \\; a \\; $ and $ \\; b. $ ",
                " $ a = 10, \\enspace b = -13 $ ",
                " $ a = -10, \\enspace b = 13 $ ",
                " $ a = 13, \\enspace b = -10 $ ",
                " $ a = -13, \\enspace b = -10 $ "
        };
    }

    /**
     * Worked solution for the getLevels question. It substitutes a = -3 - b into 3a + 2b = 4,
     * giving -9 - b = 4, so b = -13 and a = 10.
     */
    @Override
    public String getCategory() {
        return "<p>  <b> The curve $ \\; y = ax^3 + bx^2 + 3x + 2 \\; $ has gradient 7 at the point $ \\; (1, \\; 2) \\; .$ Find the values of $ \\; a \\; $ and $ \\; b. $ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = ax^3 + bx^2 + 3x + 2 $$ $$ \\dfrac{dy}{dx} = 3ax^2 + 2bx + 3 $$ <p><font color = 'red'> We equate it to the given gradient, $ \\; 7 :$ </font></p>$$ 3ax^2 + 2bx + 3 = 7 $$ <p><font color = 'red'> We put $ \\; x = 1 \\; $ from the point $\\; (1, \\; 2): $ </font></p>$$ 3a(1) + 2b(1) + 3 = 7 $$ $$ 3a + 2b = 4 \\quad [equation \\; 1] $$ <p><font color = 'red'> We can also put point $ \\; (x = 1, \\; y = 2) \\; $ into the equation: </font></p> $$ y = ax^3 + bx^2 + 3x + 2 $$$$ 2 = a(1)^3 + b(1)^2 + 3(1) + 2 $$$$ 2 = a + b + 3 + 2 $$$$ a + b = -3 \\quad [equation \\; 2] $$ <p><font color = 'red'> We now solve equation[1] and [2] simultaneously: </font></p> $$ From \\; [2] \\quad a = -3 - b $$ <p><font color = 'red'> We substitute $\\; a \\; $ into equation[1]: </font></p> $$ 3(-3 - b) + 2b = 4 $$$$ -9 - 3b + 2b = 4 $$$$ -b = 13 $$$$ b = -13 $$<p><font color = 'red'> To find $ \\; a \\; $ we substitute $\\; b \\; $ into equation[2] (or [1]): </font></p> $$ a = -3 - b $$$$ a = -3 - (-13) $$$$ a =  10 $$$$  Hence  \\enspace a = 10, \\; b = -13 .  $$<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Worked solution for the getExplanations question. Because x = -1 is a root of 4x^3 - 4x^2 -
     * 5x + 3, the text matches coefficients of (x + 1)(ax^2 + bx + c), giving a = 4, b = -8 and c
     * = 3. Then 4x^2 - 8x + 3 = (2x - 3)(2x - 1) leaves x = 3/2 or x = 1/2.
     */
    @Override
    public String getVersion() {
        return "<p>  <b> The curve $ \\; y = x^4 - \\frac{4}{3}x^3 - \\frac{5}{2}x^2 + 3x + 1 \\; $ has gradient $\\; 0 \\;$ at the point where $ \\;x = -1 \\; .$ Find the other values of $ \\;x \\; $ with zero gradient. </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ y = x^4 - \\frac{4}{3}x^3 - \\frac{5}{2}x^2 + 3x + 1 $$ $$ \\dfrac{dy}{dx} = 4x^3 - 4x^2 - 5x + 3 $$ <p><font color = 'red'> We equate it to the given gradient, $ \\; 0 :$ </font></p>$$ 4x^3 - 4x^2 - 5x + 3 = 0 $$<p align = 'center'> Given $ \\; x = - 1 \\; $ then $ \\; (x + 1) \\; $ is a factor : <p style = 'line-height: 25px'><font color = 'red'> One can choose to find the remaining 2 factors by LONG DIVISION or as show below: </font></p><p align = 'center'> If $ \\; (x + 1) \\; $ is one factor, the other factor is quadratic in form $ \\; ax^2 + bx + c: $ $$ (x + 1)(ax^2 + bx + c) = 4x^3 - 4x^2 - 5x + 3 $$ $$ ax^3 + bx^2 +cx + ax^2 + bx + c = 4x^3 - 4x^2 - 5x + 3 $$ $$ ax^3 + (b+a)x^2 + (c + b)x  + c = 4x^3 - 4x^2 - 5x + 3 $$<p><font color = 'red'>  Equating coefficients of $ \\; x^3 \\; $ on both sides: </font></p> $$ a = 4 $$<p><font color = 'red'>  Equating coefficients of $ \\; x^2 \\; $ on both sides: </font></p> $$ b + a = -4 $$  $$ b + 4 = -4 $$  $$ b  = - 8 $$ <p><font color = 'red'> Equating the constant terms: </font></p>$$ c = 3  $$ <p><font color = 'red'> Hence the other factor in form $ \\; ax^2 + bx + c \\; $ is: </font></p> $$ 4x^2 - 8x + 3 $$ <p><font color = 'red'> So $ \\; 4x^3 - 4x^2 - 5x + 3 = 0 \\; $ can be written as: </font></p>  $$ (x + 1) (4x^2 - 8x + 3) = 0 $$  $$  Hence \\quad 4x^2 - 8x + 3 = 0 $$  $$ (2x - 3)(2x - 1) = 0 $$  $$ x = \\frac{3}{2} \\enspace or \\enspace x = \\frac{1}{2} . $$ <hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * The correct value a = -4 is the option at index 3. The other options are 4, -2 and 2. The
     * steps are in getTitle.
     */
    @Override
    public String[] getTags() {
        return new String[]{
                "  The gradient of the curve $ \\; y = ax^2 - 3x + 4 \\; $ where $ \\; x = -2 \\; $ is 13. Find the value of $ \\; a .$ ",
                " $ a = 4 $ ",
                " $ a = -2  $ ",
                " $ a = -4 $ ",
                " $ a = 2 $ "
        };
    }

    /**
     * Worked solution for the getSteps question: dy/dx = 4x + 4 set to 12 gives x = 2. Putting x
     * back into y = 2x^2 + 4x gives 16, so the point is (2, 16).
     */
    @Override
    public String getFooter() {
        return "<p>  <b> Find the point on the curve $\\; y = 2x^2 + 4x \\; $ with a gradient of $ \\; 12 .$ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ \\dfrac{dy}{dx} = 4x + 4  $$ <p><font color = 'red'> We equate it to the given gradient, $ \\; 12 :$ </font></p>$$ 4x + 4 = 12 $$$$ x = 2 $$ <p><font color = 'red'> We put $ \\; x \\; $ into the curve to find $ \\; y :$ </font></p>$$ y = 2(2^2) + 4(2) $$$$ y = 16 $$$$  Point \\enspace (2, \\; 16) .$$<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    /**
     * Index 1 holds both correct points, (2, -3) and (4/3, 13/27). The other options swap
     * coordinates, change signs or invert fractions. The steps are in getKeyword.
     */
    @Override
    public String[] getTopics() {
        return new String[]{
                "  Find the points on the curve $\\; y = x^3 - 5x^2 + 3x + 3 \\; $ with a gradient of $ \\; -5 .$ ",
                " $ (2, \\; -3), \\enspace (\\frac{4}{3}, \\; \\frac{13}{27}) $ ",
                " $ (-3, \\; -2), \\enspace (\\frac{3}{4}, \\; \\frac{27}{13}) $ ",
                " $ (2, \\; 3), \\enspace (\\frac{3}{4}, \\; \\frac{13}{27}) $ ",
                " $ (-3, \\; 2), \\enspace (\\frac{4}{3}, \\; \\frac{27}{13}) $ "
        };
    }

    /**
     * The correct pair z = 2/3, z = -2 is at index 2. Index 1 differs only by 3/2 in place of 2/3.
     * The steps are in getAuthor.
     */
    @Override
    public String[] getAliases() {
        return new String[]{
                "  If $ \\; w = 2z^3 + 4z^2 - 8z + 1, \\; $ find $ \\; z \\; $ for which $ \\; \\dfrac{dw}{dz} = 0 .$ ",
                " $ z = \\frac{3}{2}, \\enspace z = -2 $ ",
                " $ z = \\frac{2}{3}, \\enspace z = -2 $ ",
                " $ z = -\\frac{2}{3}, \\enspace z = 2 $ ",
                " $ z = -\\frac{3}{2}, \\enspace z = 2 $ "
        };
    }

    /**
     * dy/dx = 2x set to 6 gives x = 3 and y = 9, so (3, 9) is the option at index 1. The steps are
     * in getMessage.
     */
    @Override
    public String[] getImages() {
        return new String[]{
                "  Find the point on the curve $\\; y = x^2 \\; $ with a gradient of $ \\; 6 .$ ",
                " $ (3, \\; 9) $ ",
                " $ (9, \\; 3) $ ",
                " $ (-3, \\; 9) $ ",
                " $ (3, \\; -9) $ "
        };
    }

    /**
     * The values x = 3/2 and x = 1/2 are at index 2. The given root x = -1 appears in no option,
     * because the question asks only for the other zero-gradient points.
     */
    @Override
    public String[] getExplanations() {
        return new String[]{
                "  The curve $ \\; y = x^4 - \\frac{4}{3}x^3 - \\frac{5}{2}x^2 + 3x + 1 \\; $ has gradient $\\; 0 \\;$ at the point where $ \\;x = -1 \\; .$ Find the other values of $ \\;x \\; $ with zero gradient. ",
                " $ x = -\\frac{2}{3}, \\enspace \\enspace x = -\\frac{1}{2} $ ",
                " $ x = \\frac{3}{2}, \\enspace \\enspace x = \\frac{1}{2} $ ",
                " $ x = \\frac{2}{3}, \\enspace \\enspace x = -\\frac{1}{2} $ ",
                " $ x = -\\frac{3}{2}, \\enspace \\enspace x = -\\frac{1}{2} $ "
        };
    }

    /**
     * The correct a = 3, b = -2 is at index 2, and index 1 negates both values. The comma after
     * the last option adds no element, so the length stays 5. The steps are in getSubtitle.
     */
    @Override
    public String[] getUnits() {
        return new String[]{
                "  If the gradient of the curve $ \\; y = ax + \\frac{b}{x} \\; $ at the point $ \\; (-1, -1) \\; $ is $\\; 5$. Find the values of $ \\; a \\; $ and $ \\; b. $ ",
                " $ a = -3, \\enspace b = 2 $ ",
                " $ a = 3, \\enspace b = -2 $ ",
                " $ a = 2, \\enspace b = -3 $ ",
                " $ a = -2, \\enspace b = -3 $ ",
        };
    }

    /**
     * Worked solution for the getImages question: dy/dx = 2x set to 6 gives x = 3. Putting x = 3
     * back into y = x^2 gives y = 9.
     */
    @Override
    public String getMessage() {
        return "<p> <b> Find the point on the curve $\\; y = x^2 \\; $ with a gradient of $ \\; 6 .$ </b> </font></p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> We find the gradient function: </font></p> $$ \\dfrac{dy}{dx} = 2x  $$<p><font color = 'red'> We equate it to the given gradient, $ \\; 6 :$ </font></p>$$ 2x = 6 $$$$ x = 3 $$ <p><font color = 'red'> We put $ \\; x \\; $ into the curve to find $ \\; y :$ </font></p>$$ y = 3^2 = 9 $$$$  Point \\enspace (3, \\; 9) .$$<hr  color = 'blue' size = '1px'>   </hr> ";
    }
}
