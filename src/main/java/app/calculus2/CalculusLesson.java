/*
 * Supplies the fixed text of a two-variant calculus quiz. The int chosen at construction picks, in
 * every method, either separable differential equations (variant 0) or integrals of fractional
 * powers (any other value). Ten String methods return worked solutions as HTML with TeX between $
 * or $$ delimiters. Ten String[] methods return questions, with the prompt at element 0 and four
 * choices after it. Each worked solution shares its prompt with exactly one question array, and
 * getAnswerKey holds one letter per question, so editing a question means keeping all three in
 * step. No method reads anything but variant, so calls may come in any order and always repeat the
 * same result.
 */
package app.calculus2;

import app.quiz.ui.QuizTextSource;

/**
 * The method names do not say which text a method holds. Pairs are found by matching the prompt in
 * a worked solution's bold heading with element 0 of one array method; the same pairing holds in
 * both variants.
 */
public final class CalculusLesson implements QuizTextSource {

    /**
     * Selects the question set. 0 gives the differential equations; every other value, negatives
     * included, gives the fractional-index integrals, because each switch tests only case 0. Being
     * final, it is fixed after construction, so one instance always answers from the same set.
     */
    public final int variant;

    /**
     * Accepts any int unchecked. No value is invalid, since anything other than 0 simply falls to
     * the default branches.
     */
    public CalculusLesson(final int variant) {
        this.variant = variant;
    }

    /**
     * Worked solution for the question whose prompt and choices are in getImages. Each branch is
     * one string joined with + from literals, so a step can be inserted by adding another piece.
     * Every TeX command needs a doubled backslash, because a single one starts a Java escape: \tan
     * would become a tab followed by "an", \frac a form feed followed by "rac", and \dfrac would
     * not compile.
     */
    @Override
    public final String getMessage() {
        // Only variant 0 reaches case 0. To add another variant, every switch in the class needs a
        // new case; otherwise the new value keeps returning the default texts.
        switch (variant) {
            // Variant 0 texts are separable equations. Each moves the y terms to one side and the
            // x terms to the other, integrates both sides, then solves for y where the working
            // allows.
            case 0:
                // Uses csc x = 1/sin x to turn 3 csc x dy/dx = 2x/(y+1)^2 into 3(y+1)^2 dy = 2x
                // sin x dx. The left side integrates to (y+1)^3. The right goes by parts with u =
                // 2x and v = −cos x, giving −2x cos x + ∫2 cos x dx = 2 sin x − 2x cos x + c.
                return "<p> <b> Solve: $ \\quad \\displaystyle 3\\csc{x} \\dfrac{dy}{dx} =  {2x \\over (y + 1)^2}  $ : </b> </p>"
                       + " <hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace \\dfrac{dy}{dx} $: </font> </p> <p> $$ {3 \\over \\sin{x}} \\enspace dy = {2x \\over (y + 1)^2} \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their respective sides: </font> </p> "
                       + " <p> $$ 3(y + 1)^2 \\enspace dy = 2x \\sin{x} \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> We can now integrate on both sides : </font> </p> "
                       + " <p> $$ \\int 3(y + 1)^2  \\enspace dy = \\int 2x \\sin{x} \\enspace dx $$ </p>"
                       + " <p> $$  (y + 1)^3  \\enspace dy = \\int 2x \\sin{x} \\enspace dx $$ </p> "
                       + "<p> <font color = 'red'> We now focus on the Right side: </font> </p> "
                       + "<p align = 'right' > $  Let \\quad u = 2x; \\enspace \\dfrac{du}{dx} = 2 $ </p><p align = 'right' > $  then \\quad  \\dfrac{dv}{dx} = \\sin{x}; \\enspace v = -\\cos{x} $ </p>"
                       + " <p> <font color = 'red'> We apply Integration by parts; $$ \\int u \\frac{dv}{dx} dx = uv - \\int v \\frac{du}{dx} dx $$ </font> </p> "
                       + " <p> $$  (y + 1)^3  = 2x \\times -\\cos{x} - \\int -\\cos{x} \\times 2 \\enspace dx $$ </p>"
                       + " <p> $$  (y + 1)^3  = -2x\\cos{x} + \\int 2\\cos{x} \\enspace  dx $$ </p> <p> $$  (y + 1)^3  = -2x\\cos{x} + 2\\sin{x} + c $$ </p>"
                       + " <p> $$  (y + 1)^3  =   2\\sin{x} - 2x\\cos{x} + c . $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";

            // Every value but 0 lands here. These texts apply the power rule to a fractional
            // index: add 1 to the index, then divide by the new index, carrying any constant
            // factor along.
            default:
                // For x^{1/2} the index becomes 1/2 + 1 = 3/2. Dividing by 3/2 multiplies by 2/3,
                // which gives (2/3)x^{3/2} + C. The blue horizontal rule opens and closes the
                // block, as it does in every other worked solution.
                return "<p> <b> The value of $ \\quad \\displaystyle\\int x^{1/2} \\: dx \\quad $ is: </b> </p>"
                       + " <hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p> <font color = 'red'> We increase the index by $1$: </font> </p> <p> $$ x^{{1 \\over 2 } + 1}  $$ </p> "
                       + "<p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  \\frac{2}{3} x^{3/2}  $$ </p>"
                       + " <p> <b> <font color = 'red'> The solution is: </font></b> </p> <p> $$  \\frac{2}{3} x^{3/2} + C. $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Prompt and four choices for the question worked in getLabel. Unlike the worked solutions,
     * the prompt here is plain TeX with no HTML tags. Each call builds a new array, so a caller
     * that reorders or overwrites its elements does not change what later calls return.
     */
    @Override
    public final String[] getAnswers() {
        switch (variant) {
            case 0:
                // getLabel ends with y = k tan x − 2, which is the fourth choice. The first two
                // use tan(x/2) in place of tan x, and the third changes the sign of 2.
                return new String[]{"Solve: $ \\quad \\cos{x} \\sin{x} \\dfrac{dy}{dx} - y = 2 $.",
                                    " $ \\displaystyle y = k \\tan{\\tfrac{x}{2}} - 2 $ ",
                                    " $ \\displaystyle y = k \\tan{\\tfrac{x}{2}} + 2 $ ",
                                    " $ y = k \\tan{x} + 2 $ ",
                                    " $ y = k \\tan{x} - 2 $ "};

            default:
                // 7/6 × 4/7 = 2/3 and 3/4 + 1 = 7/4, so getLabel's default result (2/3)x^{7/4} + C
                // is the second choice. The others swap 2/3 for 3/2, 7/4 for 4/7, or both.
                return new String[]{"The value of $ \\quad \\int \\frac{7}{6}x^{3/4} \\: dx \\quad $ is:",
                                    " $ \\frac{3}{2} x^{7/4} + C $ ",
                                    " $ \\frac{2}{3} x^{7/4} + C $ ",
                                    " $ \\frac{3}{2} x^{4/7} + C $ ",
                                    " $ \\frac{2}{3} x^{4/7} + C $ "};
        }
    }

    /**
     * Worked solution for the question whose prompt and choices are in getAliases.
     */
    @Override
    public final String getAuthor() {
        switch (variant) {
            case 0:
                // Splits 1/(y(y−1)) using 1 ≡ A(y−1) + By. Putting y = 0 gives 1 = −A, so A = −1;
                // putting y = 1 gives B = 1; the integrand is therefore 1/(y−1) − 1/y. Writing the
                // constant c as ln k and combining the logs gives k(y−1)/y = e^x. Collecting the y
                // terms gives y(k − e^x) = k, so y = k/(k − e^x).
                return "<p> <b> Solve: $ \\quad  \\dfrac{dy}{dx} =  y(y - 1) $ : </b> </p>"
                       + " <hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p > <font color = 'red' > Separate the differential coefficient $ "
                       + "\\enspace \\dfrac{dy}{dx} $: </font> </p> <p> $$  dy "
                       + "= y(y - 1) \\enspace dx $$ </p>"
                       + " <p > <font color = 'red'> Move the $ \\; y- $ terms to Left side: </font> </p>  <p> $$  \\frac{1}{y(y-1)} \\enspace dy = 1 \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> We can now integrate on both sides : </font> </p> <p> $$  \\int \\frac{1}{y(y-1)} \\enspace dy = \\int 1 \\enspace dx $$ </p>"
                       + "<p> $$  \\int \\frac{1}{y(y-1)} \\enspace dy = x $$ </p> <p> <font color = 'red'> The Left side is susceptible to Partialization: </font> </p> <p align = 'left' > $ \\newline \\displaystyle Let \\quad {1 \\over y(y-1)} = {A \\over y} + {B \\over (y-1)} $ </p>"
                       + "<p align = 'left' > $ \\newline \\displaystyle  {1 \\over y(y-1)} = {A(y-1) + By \\over (y-1)}  $ </p><p align = 'left' > <font color = 'red'> We now equate the numerators: </font> </p><p align = 'left' > $ \\newline  1 \\equiv A(y-1) + By  $ </p> <p align = 'left' > <font color = 'red'> We put $ \\enspace y = 0 $: </font> </p> <p align = 'left' > $ \\newline  1 \\enspace = \\enspace A(0-1) + B(0)  $ </p>"
                       + "<p align = 'left' > $ \\newline  1 \\enspace = \\enspace -A  $ </p> <p align = 'left' > <font color = 'red'> putting $ \\enspace y = 1 $: </font> </p> <p align = 'left' > $ \\newline  1 \\enspace = \\enspace A(1-1) + B(1)  $ </p><p align = 'left' > $ \\newline  1 \\enspace = \\enspace B  $ </p><p align = 'left' > $ \\newline \\displaystyle Hence \\enspace {1 \\over y(y-1)} =  {1 \\over (y-1)} - {1 \\over y} $ </p>"
                       + " <p> <font color = 'red'> Now the original expression becomes : </font> </p> <p> $$ \\int {{1 \\over (y-1)} - {1 \\over y}} \\enspace dy \\enspace = \\enspace x $$ </p>"
                       + "<p> $$ \\ln{(y-1)} - \\ln{y} + c \\enspace = \\enspace x $$ </p><p> $$ \\ln{(y-1)} - \\ln{y} + \\ln{k} \\enspace = \\enspace x  \\qquad where \\quad \\ln{k} = c $$ </p>"
                       + " <p> <font color = 'red'> Apply log rule $ \\enspace \\log{a} - \\log{b} = \\log{(a/b)}$: </font> </p>"
                       + " <p> $$ \\ln{ \\left[ {k(y-1) \\over y} \\right]} \\enspace = \\enspace x $$ </p>"
                       + " <p> <font color = 'red'>We introduce $\\; (e) \\; $ the inverse of $\\; \\ln \\; $: </font> </p> <p> $$ {k(y-1) \\over y} = e^x $$ </p><p> $$ ky - k = ye^x $$ </p>"
                       + "<p> $$ ky - ye^x = k $$ </p><p> $$ y(k - e^x) = k $$ </p>"
                       + "<p> $$ y = {k \\over (k - e^x)} . $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";

            default:
                // The constant 1/2 passes through the power rule unchanged: (1/2) × (2/3) = 1/3
                // with index 3/2, giving (1/3)x^{3/2} + C.
                return "<p> <b> The value of $ \\quad \\displaystyle\\int \\frac{1}{2}x^{1/2} \\: dx \\quad $ is: </b> </p>"
                       + " <hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p> <font color = 'red'> We increase the index by $1$: </font></p> <p> $$ \\frac{1}{2}x^{{1 \\over 2} + 1 }  $$ </p> "
                       + "<p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  \\frac{1}{2} \\times \\frac{2}{3} x^{3/2}  $$ </p>"
                       + " <p> <b> <font color = 'red'> The solution is: </font></b> </p> <p> $$  \\frac{1}{3} x^{3/2} + C. $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Prompt and choices for the question worked in getAuthor.
     */
    @Override
    public final String[] getAliases() {
       switch (variant) {
            case 0:
                // y = k/(k − e^x), the last line of getAuthor, is the fourth choice. The first two
                // are log expressions in y rather than solutions for y, and the third has k + e^x
                // in the denominator.
                return new String[]{"Solve: $ \\quad  \\dfrac{dy}{dx} =  y(y - 1) $.",
                                    " $ \\ln{(y-1)} + \\ln{y} + c $",
                                    " $ \\ln{y} - \\ln{(y-1)} + c $",
                                    " $ \\displaystyle y = {k \\over (k + e^x)} $",
                                    " $ \\displaystyle y = {k \\over (k - e^x)} $"};

            default:
                // (1/3)x^{3/2} + C from getAuthor's default branch is the third choice. The others
                // use 3/4 as the coefficient, the index 2/3, or both.
                return new String[]{"The value of $ \\quad \\int \\frac{1}{2}x^{1/2} \\: dx \\quad $ is:",
                                    " $ \\frac{1}{3} x^ {2/3} + C $",
                                    " $ \\frac{3}{4} x^ {3/2} + C $",
                                    " $ \\frac{1}{3} x^ {3/2} + C $",
                                    " $ \\frac{3}{4} x^ {2/3} + C $"};
        }
    }

    /**
     * Array for the question worked in getVersion. Like every array method here, it builds a new
     * array on each call.
     */
    @Override
    public final String[] getExplanations() {
        switch (variant) {
            case 0:
                // getVersion ends with 4 tan[4 arcsin(x/4) + 4c], which is the second choice.
                // The others change the 4s and 2s.
                return new String[]{"Solve: $ \\quad \\sqrt{16 - x^2} \\dfrac{dy}{dx} =  16 + y^2  $ . ",
                                    " $ y =  \\tan{\\left[ 4\\cos^{-1}{ \\left( \\tfrac{x}{2} \\right) } + 4c \\right] } $ ",
                                    " $ y =  4\\tan{\\left[ 4\\sin^{-1}{ \\left( \\tfrac{x}{4} \\right) } + 4c \\right] } $ ",
                                    " $ y =  \\tan{\\left[ \\cos^{-1}{ \\left( \\tfrac{x}{4} \\right) } + 4c \\right] } $ ",
                                    " $ y =  4\\tan{\\left[ \\sin^{-1}{ \\left( \\tfrac{x}{2} \\right) } + 4c \\right] } $ "};

            default:
                // With p^2 q^3 held constant, 1/3 × 3/4 = 1/4 and 1/3 + 1 = 4/3, so getVersion's
                // (1/4)p^2 q^3 x^{4/3} + C is the fourth choice. The others raise the power of p
                // or q by one, or use the index 3/4.
                return new String[]{"The value of $ \\quad \\int \\frac{1}{3}p^2 q^3 x^{1/3} \\: dx \\quad $ is:",
                                    " $ \\frac{1}{4} p^3 q^4 x^{3/4} + C $ ",
                                    " $ \\frac{1}{4} p^2 q^4 x^{4/3} + C $ ",
                                    " $ \\frac{1}{4} p^3 q^3 x^{3/4} + C $ ",
                                    " $ \\frac{1}{4} p^2 q^3 x^{4/3} + C $ "};
        }
    }

    /**
     * Worked solution for the question whose prompt and choices are in getLevels.
     */
    @Override
    public final String getCategory() {
        switch (variant) {
            case 0:
                // Factors x^4 − 16 as (x+2)(x−2)(x^2+4) and uses 16x ≡ A(x−2)(x^2+4) +
                // B(x+2)(x^2+4) + (Cx+D)(x+2)(x−2). Putting x = 2 gives 32 = 32B, so B = 1.
                // Putting x = −2 gives −32 = −32A, so A = 1. Putting x = 0 gives −8 + 8 − 4D = 0,
                // so D = 0. Putting x = 1 gives 16 = −5 + 15 − 3C, so C = −2. The −2x/(x^2+4) term
                // integrates to −ln(x^2+4), which leads to y = k(x+2)(x−2)/(x^2+4).
                return "<p> <b> Solve: $ \\quad (x^4 - 16) \\dfrac{dy}{dx} = 16xy $. </b> </p> "
                       + "<hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace \\dfrac{dy}{dx} $: </font> </p> <p> $$   (x^4 - 16) \\enspace dy = 16xy \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their respective sides: </font> </p> "
                       + " <p> $$ {1 \\over y} \\enspace dy = {16x \\over (x^4 - 16) } \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> We can now integrate on both sides : </font> </p> "
                       + " <p> $$ \\int \\frac{1}{y} \\enspace dy = \\int {16x \\over (x + 2)(x - 2)(x^2 + 4)} \\enspace dx $$ </p> <p> $$  \\ln{y}  = \\int {16x \\over (x + 2)(x - 2)(x^2 + 4)} \\enspace dx $$ </p> <p> <font color = 'red'> The Right side is susceptible to Partialization: </font> </p> <p> $ \\displaystyle Let \\quad {16x \\over (x + 2)(x - 2)(x^2 + 4)} $ </p><p align ='right'> $  \\displaystyle = {A \\over (x + 2)} + {B \\over (x - 2)} + {Cx + D \\over (x^2 + 4)} $ </p><p> $$  = {A(x-2)(x^2+4) +B(x+2)(x^2+4)+(Cx+D)(x+2)(x-2) \\over (x + 2)(x - 2)(x^2 + 4) }  $$ </p><p> <font color = 'red'> We now equate the numerators: </font> </p><p> $$  16x \\equiv A(x-2)(x^2+4) +B(x+2)(x^2+4)+(Cx+D)(x+2)(x-2) $$ </p>"
                       + " <p> <font color = 'red'> We put $ \\enspace x = 2 $: </font> </p> <p> $$  32 \\enspace = \\enspace A(0) + B(32) + (2C+D)(0) $$ </p><p> $$  1 \\enspace = \\enspace B  $$ </p>"
                       + " <p> <font color = 'red'> putting $ \\enspace x = -2 $: </font> </p> <p> $$  -32 \\enspace = \\enspace A(-32) + B(0)(-2C+D)(0)  $$ </p><p> $$   1 \\enspace = \\enspace A  $$ </p>"
                       + " <p> <font color = 'red'> putting $ \\enspace x = 0 $: </font> </p> <p> $$  0 \\enspace = \\enspace A(-8) + B(8)+(D)(-4)  $$ </p><p> $$  0 \\enspace = \\enspace -8 + 8 - 4D  $$ </p><p> $$  0 \\enspace = \\enspace D  $$ </p>"
                       + " <p> <font color = 'red'> putting $ \\enspace x = 1 $: </font> </p> <p> $$   16 \\enspace = \\enspace A(-5) + B(15)+(C+D)(-3)  $$ </p><p> $$   16 \\enspace = \\enspace -5+15-3C  $$ </p><p> $$   -2 \\enspace = \\enspace C  $$ "
                       + "</p><p> $$ Hence \\enspace {16 \\over (x + 2)(x - 2)(x^2 + 4)} =  {1 \\over (x + 2)} +{1 \\over (x - 2)} - {2x \\over (x^2 + 4)} $$ </p>"
                       + " <p> <font color = 'red'> Now the original expression becomes : </font> </p>  <p> $$ \\ln{y} = \\int {1 \\over (x + 2)} +{1 \\over (x - 2)} - {2x \\over (x^2 + 4)} \\enspace dx $$ </p>"
                       + " <p> $$ \\ln{y}  =  \\ln{(x + 2)} + \\ln{(x - 2)} - \\ln{(x^2 + 4)} + c $$ </p>"
                       + " <p> $$ \\ln{y}  =  \\ln{(x + 2)} + \\ln{(x - 2)} - \\ln{(x^2 + 4)} + \\ln{k} (for \\ln{k} = c) $$ </p>"
                       + " <p> <font color = 'red'> Apply log rule $ \\enspace \\log{a} + \\log{b} = \\log{(ab)}$: </font> </p>  <p> $$ \\ln{y} = \\ln{ \\left[{k(x + 2)(x - 2) \\over (x^2 + 4)} \\right]} $$ </p>"
                       + " <p> <font color = 'red'>We can drop $ \\; ln \\; $ on both sides; </font> </p>  <p> $$ y   = {k(x + 2)(x - 2) \\over (x^2 + 4)} . $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";

            default:
                // The bold Remember paragraph states that p is constant because the integral is in
                // x. The power rule then gives (1/2)(2/3) = 1/3, so the result is (1/3)p^2 x^{3/2}
                // + C.
                return "<p> <b> The value of $ \\quad \\displaystyle\\int \\frac{1}{2}p^2x^{1/2}  \\: dx \\quad $ is: </b> </p>"
                       + " <hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p> <b> <font color = 'red'> Remember: </b> </p> <p>  <font color = 'red'> We're integrating with respect to $x$;  </font></p><p> "
                       + "So $ \\:p$  is simply treated as a constant. </font></p><p> <font color = 'red'> We increase the index by $1$: </font></p> <p>"
                       + " $$ \\frac{1}{2}p^2x^{{1 \\over 2} + 1 }  $$ </p> <p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  \\frac{1}{2} \\times \\frac{2}{3} p^2x^{3/2}  $$ </p>"
                       + " <p> <b> <font color = 'red'> The solution is: </font></b> </p> <p> $$  \\frac{1}{3} p^2x^{3/2} + C. $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Worked solution for the question whose prompt and choices are in getHints.
     */
    @Override
    public final String getDescription() {
        switch (variant) {
            case 0:
                // Separates to dy/(y+1) = ln x dx; the left side gives ln(y+1). The right side is
                // written as ∫1·ln x dx and taken by parts with u = ln x and v = x. This gives x
                // ln x − ∫x·(1/x) dx = x ln x − x + c, the third choice in getHints.
                return "<p> <b> Solve: $ \\quad \\displaystyle  \\dfrac{dy}{dx} = (y + 1)\\ln{x} $ : </b> </p>"
                       + " <hr  color = 'blue' size = '1px'>   </hr> <p > <font color = 'red' > Separate the differential coefficient $ \\enspace \\dfrac{dy}{dx} $: </font> </p> <p> $$ 1\\enspace dy = (y + 1)\\ln{x} \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their respective sides: </font> </p> "
                       + " <p> $$ \\frac{1}{(y + 1)} \\enspace dy = \\ln{x} \\enspace dx $$ </p><p> "
                       + "<font color = 'red'> We can now integrate on both sides : </font> </p> "
                       + " <p> $$ \\int \\frac{1}{(y + 1)} \\enspace dy = \\int \\ln{x} \\enspace dx $$ </p> "
                       + "<p> $$ \\ln{(y + 1)}  = \\int \\ln{x} \\enspace dx $$ </p> "
                       + "<p> <font color = 'red'> We now focus on the Right side: </font> </p> <p align = 'right' > $  Note \\quad \\int \\ln{x} \\; dx = \\int 1 \\times \\ln{x} \\; dx $ </p>"
                       + "<p align = 'right' > $  Let \\quad u = \\ln{x}; \\enspace \\dfrac{du}{dx} = \\dfrac{1}{x} $ </p><p align = 'right' > $   then \\quad  \\dfrac{dv}{dx} = 1; \\enspace v = x $ </p>"
                       + " <p> <font color = 'red'> We apply Integration by parts on the Right; $$ \\int u \\frac{dv}{dx} dx = uv - \\int v \\frac{du}{dx} dx $$ </font> </p>  <p> $$ \\ln{(y + 1)} = \\ln{x} \\times x - \\int x \\times \\frac{1}{x} \\enspace dx $$ </p>"
                       + " <p> $$ \\ln{(y + 1)}  = x\\ln{x} -  \\int 1 \\enspace dx $$ </p> <p> $$ \\ln{(y + 1)}  = x\\ln{x} - x + c . $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";

            default:
                // Index 1/3 + 1 = 4/3 and coefficient (2/3)(3/4) = 1/2, giving (1/2)x^{4/3} + C.
                return "<p> <b> The value of $ \\quad \\displaystyle\\int \\frac{2}{3}x^{1/3} \\: dx \\quad $ is: </b> </p>"
                       + " <hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p> <font color = 'red'> We increase the index by $1$: </font></p> <p> $$ \\frac{2}{3}x^{{1 \\over 3} + 1}  $$ </p> "
                       + "<p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  \\frac{2}{3} \\times \\frac{3}{4} x^{4/3}  $$ </p>"
                       + " <p> <b> <font color = 'red'> The solution is: </font></b> </p> <p> $$  \\frac{1}{2} x^{4/3} + C. $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * This is the worked solution for the question posed in getExplanations.
     */
    @Override
    public final String getVersion() {
        switch (variant) {
            case 0:
                // Uses two substitutions. y = 4 tan u turns 16 + y^2 into 16 sec^2 u and dy/du
                // into 4 sec^2 u, so the left integrand becomes 1/4. x = 4 sin v turns √(16 − x^2)
                // into 4 cos v and dx/dv into 4 cos v, so the right integrand becomes 1. Thus u/4
                // = v + c. Substituting u = arctan(y/4) and v = arcsin(x/4), multiplying by 4 and
                // applying tan gives the result.
                return "<p> <b> Solve: $ \\quad \\sqrt{16 - x^2} \\dfrac{dy}{dx} =  16 + y^2  $ : </b> </p>"
                       + " <hr  color = 'blue' size = '1px'>   </hr> <p > <font color = 'red' > Separate the differential coefficient $ \\enspace \\dfrac{dy}{dx} $: </font> </p> <p> $$ \\sqrt{16 - x^2} \\enspace dy = 16 + y^2 \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their respective sides: </font> </p> "
                       + " <p> $$ {1 \\over 16 + y^2 } \\enspace dy = {1 \\over \\sqrt{16 - x^2}} \\enspace dx $$ </p><p> "
                       + "<font color = 'red'> We can now integrate on both sides : </font> </p> "
                       + " <p> $$ \\int {1 \\over 16 + y^2 } \\enspace dy = \\int {1 \\over \\sqrt{16 - x^2}} \\enspace dx $$ </p> "
                       + "<p> <font color = 'red'> We now focus on the Left side: </font> </p> <p align = 'left' > $ \\newline  Changing \\quad 16 + y^2 $ </p><p align = 'left' > $ \\newline    to \\quad  16 + 16 \\tan^2{u} $ </p><p align = 'left' > $ \\newline  thus \\quad y^2 = 16\\tan^2{u} $ </p><p align = 'left' > $ \\newline  thus \\quad y = 4 \\tan{u} $ </p><p align = 'left' > $ \\newline  and \\quad \\dfrac{dy}{du} = 4\\sec^2{u} $ </p>"
                       + " <p> <font color = 'red'> We're integrating by Change of variable $ \\; y \\; $ to $ \\; u $  : </font> </p> <p> $$ \\int  {1 \\over 16 + 16\\tan^2{u}} \\enspace \\frac{dy}{du} \\enspace du = \\int {1 \\over \\sqrt{16 - x^2}} \\enspace dx $$ </p><p> $$ \\int  {1 \\over 16(1 + \\tan^2{u})} \\enspace \\frac{dy}{du} \\enspace du = \\int {1 \\over \\sqrt{16 - x^2}} \\enspace dx $$ </p><p> $$ \\int {1 \\over 16\\sec^2{u}}  \\times 4\\sec^2{u} \\enspace du  = \\int {1 \\over \\sqrt{16 - x^2}} \\enspace dx $$ </p><p> $$ \\int {1 \\over 4 } \\enspace du  = \\int {1 \\over \\sqrt{16 - x^2}} \\enspace dx $$ </p>"
                       + "<p> $$ \\frac{1}{4}u  = \\int {1 \\over \\sqrt{16 - x^2}} \\enspace dx $$ </p> <p> <font color = 'red'> We now focus on the Right side: </font> </p> <p align = 'right' > $ \\newline  Changing \\quad 16 - x^2 $ </p><p align = 'right' > $ \\newline    to \\quad  16 - 16 \\sin^2{v} $ </p><p align = 'right' > $ \\newline  thus \\quad x^2 = 16\\sin^2{v} $ </p><p align = 'right' > $ \\newline  thus \\quad x = 4 \\sin{v} $ </p><p align = 'right' > $ \\newline  and \\quad \\dfrac{dx}{dv} = 4\\cos{v} $ </p>"
                       + " <p> <font color = 'red'> We're integrating by Change of variable $ \\; x \\; $ to $ \\; v $  : </font> </p> <p> $$ \\frac{1}{4}u  = \\int {1 \\over \\sqrt{16 - x^2}} \\enspace \\frac{dx}{dv} \\enspace dv $$ </p><p> $$ \\frac{1}{4}u  = \\int {1 \\over \\sqrt{16 - 16\\sin^2{v}}} \\times 4\\cos{v} \\enspace dv $$ </p>"
                       + "<p> $$ \\frac{1}{4}u  = \\int {1 \\over \\sqrt{16(1 - \\sin^2{v})}} \\times 4\\cos{v} \\enspace dv $$ </p><p> $$ \\frac{1}{4}u = \\int {1 \\over \\sqrt{16\\cos^2{v}}} \\times 4\\cos{v} \\enspace dv $$ </p>"
                       + "<p> $$ \\frac{1}{4}u  = \\int {1 \\over 4 \\cos{v} } \\times 4\\cos{v} \\enspace dv $$ </p><p> $$ \\frac{1}{4}u  = \\int 1 dv $$ </p>"
                       + "<p> $$ \\frac{1}{4}u  = v + c $$ </p> <p> <font color = 'red'>From $ \\enspace y = 4 \\tan{u}; \\enspace $ it follows that; "
                       + " $\\enspace u = \\tan^{-1}{\\left( \\tfrac{y}{4} \\right)} $ :  </font> </p>  <p> <font color = 'red'>And from $ \\enspace x = 4 \\sin{v}; \\enspace $ it follows that; $ \\enspace v = \\sin^{-1}{\\left( \\tfrac{x}{4} \\right)} $ :  </font> </p> <p> $$ \\frac{1}{4} \\tan^{-1}{\\left( \\tfrac{y}{4} \\right)} =  \\sin^{-1}{ \\left( \\tfrac{x}{4} \\right) } + c $$ </p>"
                       + "<p> $$ \\tan^{-1}{\\left( \\tfrac{y}{4} \\right)} =  4\\sin^{-1}{ \\left( \\tfrac{x}{4} \\right) } + 4c $$ </p> <p> <font color = 'red'>Applying $ \\; tan \\; $ to both sides:  </font> </p> <p> $$ \\frac{y}{4} =  \\tan{\\left[ 4\\sin^{-1}{ \\left( \\tfrac{x}{4} \\right) } + 4c \\right] } $$ </p>"
                       + "<p> $$ y =  4\\tan{\\left[ 4\\sin^{-1}{ \\left( \\tfrac{x}{4} \\right) } + 4c \\right] } . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";

            default:
                // Follows getCategory's default layout but holds two constants, p^2 and q^3. The
                // coefficient is (1/3)(3/4) = 1/4 and the index is 1/3 + 1 = 4/3.
                return "<p> <b> The value of $ \\quad \\displaystyle\\int \\frac{1}{3}p^2q^3x^{1/3} \\: dx \\quad $ is: </b> </p>"
                       + " <hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p> <b> <font color = 'red'> Remember: </b> </p> <p>  <font color = 'red'> We're integrating with respect to $x$;  </font></p><p> "
                       + "So $ \\:p$ and $q$ are simply treated as constants. </font></p><p> <font color = 'red'> We increase the index by $1$: </font></p> <p>"
                       + " $$ \\frac{1}{3}p^2q^3 x^{{1 \\over 3} + 1 }  $$ </p> <p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  \\frac{1}{3} \\times \\frac{3}{4} p^2q^3 x^{4/3}  $$ </p>"
                       + " <p> <b> <font color = 'red'> The solution is: </font></b> </p> <p> $$  \\frac{1}{4} p^2q^3x^{4/3} + C. $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Worked solution for the question whose prompt and choices are in getSteps.
     */
    @Override
    public final String getFooter() {
        switch (variant) {
            case 0:
                // Writes 1/e^{4y} as e^{−4y}, whose integral is −(1/4)e^{−4y}. xe^{2x} goes by
                // parts with u = x and v = (1/2)e^{2x}, giving (1/2)xe^{2x} − (1/4)e^{2x} + c.
                // Multiplying by −4 gives e^{−4y} = e^{2x} − 2xe^{2x} − 4c, with −4c renamed A.
                // Taking ln and dividing by −4 gives y = −(1/4)ln(e^{2x} − 2xe^{2x} + A).
                return "<p> <b> Solve: $ \\quad \\displaystyle  \\dfrac{dy}{dx} =  e^{4y}(xe^{2x}) $ : </b> </p>"
                       + " <hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace \\dfrac{dy}{dx} $: </font> </p> <p> "
                       + "$$ 1\\enspace dy = e^{4y}(xe^{2x}) \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their respective sides: </font> </p> "
                       + " <p> $$ \\frac{1}{e^{4y}} \\enspace dy = xe^{2x} \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> We can now integrate on both sides : </font> </p> "
                       + " <p> $$ \\int e^{-4y}  \\enspace dy = \\int xe^{2x} \\enspace dx $$ </p>"
                       + " <p> $$  - \\frac{1}{4}e^{-4y}  = \\int  xe^{2x} \\enspace dx $$ </p> <p> "
                       + "<font color = 'red'> We now focus on the Right side: </font> </p> "
                       + "<p align = 'right' > $  Let \\quad u = x; \\enspace \\dfrac{du}{dx} = 1 $ </p><p align = 'right' > $  then \\quad  \\dfrac{dv}{dx} = e^{2x}; \\enspace v = \\frac{1}{2}e^{2x} $ </p>"
                       + " <p> <font color = 'red'> We apply Integration by parts; $$ \\int u \\frac{dv}{dx} dx = uv - \\int v \\frac{du}{dx} dx $$ </font> </p>  <p> $$ - \\frac{1}{4}e^{-4y} = x \\times \\frac{1}{2}e^{2x} - \\int \\frac{1}{2}e^{2x} \\times 1 \\enspace dx $$ </p>"
                       + " <p> $$ - \\frac{1}{4}e^{-4y}  = \\frac{1}{2}xe^{2x} -  \\int \\frac{1}{2}e^{2x}  \\enspace dx $$ </p> <p> $$ - \\frac{1}{4}e^{-4y}  = \\frac{1}{2}xe^{2x} - \\frac{1}{4}e^{2x} + c $$ </p>"
                       + " <p> <font color = 'red'> Multiply through by $ \\; -4 $: </font> </p>  <p> $$ e^{-4y} = e^{2x} - 2xe^{2x} - 4c $$ </p>"
                       + " <p> <font color = 'red'> We can reverse $ \\; (e) \\; $ by applying $ \\; \\ln $ : </font> </p>  <p> $$ \\ln{(e^{-4y})} = \\ln{(e^{2x} - 2xe^{2x} + A)} \\quad where \\; A = -4c $$ </p>"
                       + " <p> $$ -4y = \\ln{(e^{2x} - 2xe^{2x} + A)}  $$ </p>"
                       + " <p> $$ y = -\\tfrac{1}{4} \\ln{(e^{2x} - 2xe^{2x} + A)} . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";

            default:
                // Coefficient 2 × 3/4 = 3/2 with index 1/3 + 1 = 4/3, giving (3/2)x^{4/3} + C.
                return "<p> <b> The value of $ \\quad \\displaystyle\\int  2x^{1/3}  \\: dx \\quad $ is: </b> </p> "
                       + "<hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p> <font color = 'red'> We increase the index by $1$: </font></p> <p> $$ 2x^{{1 \\over 3} + 1}  $$ </p> "
                       + "<p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  2 \\times \\frac{3}{4} x^{4/3}  $$ </p>"
                       + " <p> <b> <font color = 'red'> The solution is: </font></b> </p> <p> $$  \\frac{3}{2} x^{4/3} + C. $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * These are the prompt and choices for the question worked in getMessage.
     */
    @Override
    public final String[] getImages() {
        switch (variant) {
            case 0:
                // The result 2 sin x - 2x cos x + c from getMessage is the fourth choice.
                return new String[]{"Solve: $ \\quad \\displaystyle 3\\csc{x} \\dfrac{dy}{dx} =  {2x \\over (y + 1)^2}  $.",
                                    " $ (y + 1)^3  =   2\\cos{x} - 2x\\sin{x} + c $",
                                    " $ (y + 1)^3  =   \\cos{x} - 2x\\sin{x} + c $",
                                    " $ (y + 1)^3  =   \\sin{x} - 2x\\cos{x} + c $",
                                    " $ (y + 1)^3  =   2\\sin{x} - 2x\\cos{x} + c $"};

            // In this branch the three wrong choices swap the coefficient 2/3 for 3/2, the index
            // 3/2 for 2/3, or both.
            default:
                // The result (2/3) x^{3/2} + C from getMessage is the first choice.
                return new String[]{"The value of $ \\quad \\int x^ {1/2} \\: dx \\quad $ is:",
                                    " $ \\frac{2}{3} x^ {3/2} + C $",
                                    " $ \\frac{2}{3} x^ {2/3} + C $",
                                    " $ \\frac{3}{2} x^ {3/2} + C $",
                                    " $ \\frac{3}{2} x^ {2/3} + C $"};
        }
    }

    /**
     * Prompt and choices for the question worked in getDescription.
     */
    @Override
    public final String[] getHints() {
        switch (variant) {
            case 0:
                // getDescription's result x ln x − x + c is the third choice. The others replace x
                // ln x with ln x, change the sign of x, or both.
                return new String[]{"Solve: $ \\quad \\displaystyle  \\dfrac{dy}{dx} = (y + 1)\\ln{x} $.",
                                    " $ \\ln{(y + 1)}  = \\ln{x} - x + c $",
                                    " $ \\ln{(y + 1)}  = \\ln{x} + x + c $",
                                    " $ \\ln{(y + 1)}  = x\\ln{x} - x + c $",
                                    " $ \\ln{(y + 1)}  = x\\ln{x} + x + c $"};

            default:
                // (1/2)x^{4/3} + C is the fourth choice. The first and third keep the index but
                // use 2/9 or 8/9, and the second inverts the index to 3/4.
                return new String[]{"The value of $ \\quad \\int \\frac{2}{3}x^{1/3} \\: dx \\quad $ is:",
                                    " $ \\frac{2}{9} x^ {4/3} + C $",
                                    " $ \\frac{1}{2} x^ {3/4} + C $",
                                    " $ \\frac{8}{9} x^ {4/3} + C $",
                                    " $ \\frac{1}{2} x^ {4/3} + C $"};
        }
    }

    /**
     * Worked solution for the question whose prompt and choices are in getAnswers.
     */
    @Override
    public final String getLabel() {
        switch (variant) {
            case 0:
                // Separates to dy/(y+2) = dx/(cos x sin x), then writes cos x sin x as (1/2)sin
                // 2x. It substitutes t = tan x, with dx/dt = 1/(1 + t^2) and sin 2x = 2t/(1 +
                // t^2). The factors 2 and 1 + t^2 cancel, leaving ∫dt/t = ln t + c. Writing c as
                // ln k and dropping ln gives y + 2 = kt, so y = k tan x − 2.
                return "<p> <b> Solve: $ \\quad \\cos{x} \\sin{x} \\dfrac{dy}{dx} - y = 2 $. </b> </p> "
                       + "<hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace \\dfrac{dy}{dx} $: </font> </p> <p> $$  \\cos{x} \\sin{x} \\enspace dy = y + 2 \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their respective sides: </font> </p> "
                       + " <p> $$ {1 \\over y + 2} \\enspace dy = {1 \\over \\cos{x} \\sin{x}} \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> We can now integrate on both sides : </font> </p> "
                       + " <p> $$ \\int {1 \\over y + 2} \\enspace dy = \\int {1 \\over \\cos{x} \\sin{x}} \\enspace dx $$ </p> "
                       + "<p> $$  \\ln{(y + 2)}  = \\int {1 \\over \\cos{x} \\sin{x}} \\enspace dx $$ </p> "
                       + "<p> <font color = 'red'> We can apply the Double-angle identity: $$ \\enspace \\sin{2x} = 2\\cos{x} \\sin{x} $$  $$ hence \\enspace \\cos{x} \\sin{x} = \\tfrac{1}{2} \\sin{2x} $$ </font> </p> "
                       + " <p> $$  \\ln{(y + 2)}  = \\int {2 \\over \\sin{2x}} \\enspace dx $$ </p> <p> "
                       + "<font color = 'red'> It's now ready for Change of variable $ \\; t = \\tan{x}$: </font> </p> "
                       + "<p align = 'right' > $ \\displaystyle Let  \\quad t = \\tan{x} $ </p><p align = 'right' > $  \\displaystyle  \\frac{dt}{dx} = \\sec^2{x}  $ </p><p align = 'right' > $ \\displaystyle \\frac{dx}{dt} = {1 \\over \\sec^2{x}} $ </p><p align = 'right' > $ \\displaystyle \\frac{dx}{dt} = {1 \\over 1 + \\tan^2{x}} $ </p> <p align = 'right' > $ \\displaystyle \\frac{dx}{dt} = {1 \\over 1 + t^2} $ </font> </p>  <p> <font color = 'red'> Now the original expression becomes : </font> </p>  <p> $$  \\ln{(y + 2)} =  \\int {2 \\over \\sin{2x}} \\enspace \\frac{dx}{dt}  \\enspace dt $$ </p> "
                       + "<p> <font color = 'red'> From the $ \\enspace t-formula;  \\enspace \\displaystyle \\sin{2x} = { 2t \\over 1 + t^2} $ : </font> </p> "
                       + " <p> $$  \\ln{(y + 2)} =  \\int {2(1 + t^2) \\over 2t} \\times {1 \\over 1 + t^2} \\enspace dt $$ </p> "
                       + "<p> $$ \\ln{(y + 2)}  =  \\int {1 \\over t} \\enspace dt $$ </p> "
                       + "<p> $$ \\ln{(y + 2)}  =  \\ln{t} + c $$ </p> "
                       + "<p> $$ \\ln{(y + 2)}  =  \\ln{t} + \\ln{k} \\quad [where \\; \\ln{k} = c] $$ </p> "
                       + "<p> <font color = 'red'> Apply log rule $ \\enspace \\log{a} + \\log{b} = \\log{(ab)}$: </font> </p> "
                       + " <p> $$ \\ln{(y + 2)}  =  \\ln{(kt)} $$ </p> <p> <font color = 'red'> Since $ \\enspace \\ln \\; $ exists on both sides, it can be dropped: </font> </p> "
                       + " <p> $$ y + 2 = kt $$ </p> <p> $$ y = kt - 2 $$ </p>"
                       + " <p> <font color = 'red'> We substitute back $ \\enspace t = \\tan{x} $ : </font> </p>  <p> $$ y = k \\tan{x} - 2 . $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";

            default:
                // The 7 in 7/6 cancels the 7 in the new index 3/4 + 1 = 7/4: (7/6)(4/7) = 2/3.
                return "<p> <b> The value of $ \\quad \\displaystyle\\int \\frac{7}{6}x^{3/4} \\: dx \\quad $ is: </b> </p> "
                       + "<hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p> <font color = 'red'> We increase the index by $1$: </font></p> <p> $$ \\frac{7}{6}x^{{3 \\over 4} + 1 }  $$ </p> "
                       + "<p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  \\frac{7}{6} \\times \\frac{4}{7} x^{7/4}  $$ </p>"
                       + " <p> <b> <font color = 'red'> The solution is: </font></b> </p> <p> $$  \\frac{2}{3} x^{7/4} + C. $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Prompt and choices for the question worked in getCategory.
     */
    @Override
    public final String[] getLevels() {
        switch (variant) {
            case 0:
                // getCategory's y = k(x+2)(x−2)/(x^2+4) is the fourth choice. The others move
                // factors between numerator and denominator, or put k in the denominator.
                return new String[]{"Solve: $ \\quad (x^4 - 16) \\dfrac{dy}{dx} = 16xy $.",
                                    " $ \\displaystyle y   = {k(x + 2)(x^2 + 4) \\over (x - 2)} $",
                                    " $ \\displaystyle y   = {(x^2 + 4)(x - 2) \\over k(x + 2)} $",
                                    " $ \\displaystyle y   = {(x + 2)(x - 2) \\over k(x^2 + 4)} $",
                                    " $ \\displaystyle y   = {k(x + 2)(x - 2) \\over (x^2 + 4)} $"};

            default:
                // (1/3)p^2 x^{3/2} + C is the third choice. The first cubes p, the second keeps
                // 2/3, and the fourth cubes p and inverts the index.
                return new String[]{"The value of $ \\quad \\int \\frac{1}{2} p^2 x^{1/2} \\: dx \\quad $ is:",
                                    " $ \\frac{1}{3} p^3 x^{3/2} + C $ ",
                                    " $ \\frac{2}{3} p^2 x^{3/2} + C $ ",
                                    " $ \\frac{1}{3} p^2 x^{3/2} + C $ ",
                                    " $ \\frac{2}{3} p^3 x^{2/3} + C $ "};
        }
    }

    /**
     * Returns a two-element array, heading first and description second, for whichever set variant
     * selects. The pass mark in the description is text only: nothing in this class scores answers
     * or compares them with 80%.
     */
    @Override
    public final String[] getIntroTexts() {
       switch (variant) {
            case 0:
                // The \n here has a single backslash, so it is a real line break in the
                // description, unlike the doubled backslashes of the TeX strings.
                return new String[]{"More Differentials:",
                                    "You may apply Partialization and inverse trigonometry. \n The Pass Mark to Level 5 is 80%."};

            default:
                // Same two-element shape as the variant 0 branch, so a caller reading indices 0
                // and 1 gets both parts from either branch.
                return new String[]{"Fractional indices:",
                                    "Apply the same rules of integration to fraction indices. \n The Pass Mark to Level 5 is 80%."};
        }
    }

    /**
     * Returns eleven elements. Index 0 is the string "0", not a letter, so the ten letters sit at
     * indices 1 to 10. Reading A to D as array elements 1 to 4, each index pairs with one choice
     * array in both variants. For example, index 1 is D for variant 0 and A otherwise, matching
     * getImages, and index 10 is B and D, matching getExplanations. Reordering the choices in any
     * array leaves this key naming a different choice.
     */
    @Override
    public final String[] getAnswerKey() {
        switch (variant) {
            case 0:
                // Five D, two C, two B and one A: the same counts as the positions of the worked
                // results across the ten variant 0 arrays.
                return new String[]{"0", "D", "B", "D", "C", "D", "C", "A", "D", "D", "B"};

            default:
                // Five C, two A, two D and one B, again matching the ten default arrays. Index 7
                // is A in both variants, a pair only getUnits has.
                return new String[]{"0", "A", "C", "C", "D", "C", "C", "A", "B", "C", "D"};
        }
    }

    /**
     * Worked solution for the question whose prompt and choices are in getUnits.
     */
    @Override
    public final String getSubtitle() {
        switch (variant) {
            case 0:
                // Separates to sec^2 2y dy = dx/(1 + sin x); the left side integrates to (1/2)tan
                // 2y. The right uses t = tan(x/2), with dx/dt = 2/(1 + t^2) and sin x = 2t/(1 +
                // t^2). This makes 1 + sin x equal to (t + 1)^2/(1 + t^2), so the integrand
                // reduces to 2/(t + 1)^2 with integral −2/(t + 1) + c. Doubling, applying arctan
                // and halving gives y, and t is then replaced by tan(x/2).
                return "<p> <b> Solve: $ \\quad (1 + \\sin{x}) \\dfrac{dy}{dx} = \\cos^2{2y} $ . </b> </p> "
                       + "<hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace \\dfrac{dy}{dx} $: </font> </p> <p> $$   (1 + \\sin{x}) \\enspace dy = \\cos^2{2y} \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their respective sides: </font> </p> "
                       + " <p> $$ {1 \\over \\cos^2{2y}} \\enspace dy = {1 \\over  (1 + \\sin{x})} \\enspace dx $$ </p><p> <font color = 'red'> "
                       + "We can now integrate on both sides : </font> </p>  <p> $$ \\int \\sec^2{2y} \\enspace dy = \\int {1 \\over (1 + \\sin{x})} \\enspace dx $$ </p> "
                       + "<p> $$  \\frac{1}{2}\\tan{2y}  = \\int {1 \\over (1 + \\sin{x})} \\enspace dx $$ </p> <p> "
                       + "<font color = 'red'> The Right is susceptible to Change of variable $ \\; t = \\tan{\\tfrac{x}{2}}$: </font> </p> "
                       + "<p align = 'right' > $ \\displaystyle Let  \\quad t = \\tan{\\tfrac{x}{2}} $ </p>"
                       + "<p align = 'right' > $  \\displaystyle  \\frac{dt}{dx} = \\frac{1}{2}\\sec^2{\\tfrac{x}{2}}  $ </p>"
                       + "<p align = 'right' > $ \\displaystyle \\frac{dx}{dt} = {2 \\over \\sec^2{\\tfrac{x}{2}}} $ </p>"
                       + "<p align = 'right' > $ \\displaystyle \\frac{dx}{dt} = {2 \\over 1 + \\tan^2{\\tfrac{x}{2}}} $ </p>"
                       + " <p align = 'right' > $ \\displaystyle \\frac{dx}{dt} = {2 \\over 1 + t^2} $ </font> </p> "
                       + " <p> <font color = 'red'> Now the original expression becomes : </font> </p> "
                       + " <p> $$ \\frac{1}{2}\\tan{2y} =  \\int {1 \\over (1 + \\sin{x})} \\enspace \\frac{dx}{dt}  \\enspace dt $$ </p> "
                       + "<p> <font color = 'red'> From the $ \\enspace t-formula;  \\enspace \\displaystyle \\sin{x} = { 2t \\over 1 + t^2} $ : </font> </p> "
                       + " <p> $$ \\frac{1}{2}\\tan{2y} =  \\int {1 \\over 1 + \\frac{2t}{1 + t^2}} \\times {2 \\over 1 + t^2} \\enspace dt $$ </p> "
                       + "<p> $$ \\frac{1}{2}\\tan{2y}  =  \\int {2 \\over (1 + t^2) + 2t} \\enspace dt $$ </p> <p> $$ \\frac{1}{2}\\tan{2y}  =  \\int {2 \\over t^2 + 2t + 1} \\enspace dt $$ </p> <p> $$ \\frac{1}{2}\\tan{2y}  =  \\int {2 \\over (t + 1)^2 } \\enspace dt $$ </p> "
                       + "<p> $$ \\frac{1}{2}\\tan{2y}  =  \\int {2 (t + 1)^{-2} } \\enspace dt $$ </p> <p> $$ \\frac{1}{2}\\tan{2y}  =  -2(t + 1)^{-1} + c $$ </p> "
                       + "<p> $$ \\frac{1}{2}\\tan{2y}  =  -{2 \\over (1 + t)} + c $$ </p>"
                       + " <p> $$ \\tan{2y}  =  -{4 \\over (1 + t)} + c $$ </p> "
                       + "<p> <font color = 'red'> Applying $ \\; tan^{-1} \\; $ to both sides: </font> </p> "
                       + " <p> $$ 2y = \\tan^{-1}{\\left[ -{4 \\over (1 + t)} + c \\right]} $$ </p> "
                       + "<p> $$ y = \\frac{1}{2} \\tan^{-1}{\\left[ -{4 \\over (1 + t)} + c \\right]} $$ </p> "
                       + "<p> <font color = 'red'> We substitute back $ \\enspace t = \\tan{\\tfrac{x}{2}} $ : </font> </p> "
                       + " <p> $$ y = \\frac{1}{2} \\tan^{-1}{\\left[ -{4 \\over \\left( 1 + \\tan{\\tfrac{x}{2}} \\right)} + c \\right]} . $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";

            default:
                // Coefficient (3/2)(4/5) = 6/5 with index 1/4 + 1 = 5/4, giving (6/5)x^{5/4} + C.
                return "<p> <b> The value of $ \\quad \\displaystyle\\int \\frac{3}{2}x^{1/4} \\: dx \\quad $ is: </b> </p> "
                       + "<hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p> <font color = 'red'> We increase the index by $1$: </font></p> <p> $$ \\frac{3}{2}x^{{1 \\over 4} + 1 }  $$ </p> "
                       + "<p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  \\frac{3}{2} \\times \\frac{4}{5} x^{5/4}  $$ </p>"
                       + " <p> <b> <font color = 'red'> The solution is: </font></b> </p> <p> $$  \\frac{6}{5} x^{5/4} + C. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Prompt and choices for the question worked in getFooter.
     */
    @Override
    public final String[] getSteps() {
        switch (variant) {
            case 0:
                // −(1/4)ln(e^{2x} − 2xe^{2x} + A), the second choice, is getFooter's last line.
                // The others change the factor in front of ln, its sign, or the sign and size of
                // the xe^{2x} term.
                return new String[]{"Solve: $ \\quad \\displaystyle  \\dfrac{dy}{dx} =  e^{4y}(xe^{2x}) $ .",
                                    " $ y = -\\tfrac{1}{2} \\ln{(e^{2x} + xe^{2x} + A)} $",
                                    " $ y = -\\tfrac{1}{4} \\ln{(e^{2x} - 2xe^{2x} + A)} $",
                                    " $ y = \\tfrac{1}{2} \\ln{(e^{2x} + 2xe^{2x} + A)} $",
                                    " $ y = \\tfrac{1}{4} \\ln{(e^{2x} - xe^{2x} + A)} $"};

            default:
                // (3/2)x^{4/3} + C from getFooter's default branch is the third choice. The others
                // swap the coefficient, the index, or both.
                return new String[]{"The value of $ \\quad \\int 2x^{1/3} \\: dx \\quad $ is:",
                                    "$ \\frac{2}{3} x^ {4/3} + C $",
                                    "$ \\frac{2}{3} x^ {3/4} + C $",
                                    "$ \\frac{3}{2} x^ {4/3} + C $",
                                    "$ \\frac{3}{2} x^ {3/4} + C $"};
        }
    }

    /**
     * Prompt and choices for the question worked in getTitle.
     */
    @Override
    public final String[] getTags() {
        switch (variant) {
            case 0:
                // getTitle's y = k(x+4)^{1/2}/(x−2)^{1/3} − 2 is the third choice. The others swap
                // which factor is on top, which takes the square root, or both.
                return new String[]{"Solve: $ \\quad (6x^2 + 12x - 48) \\dfrac{dy}{dx} = (x - 14)(y + 2) $.",
                                    " $ \\displaystyle y   = {k(x - 2)^{1/3} \\over (x + 4)^{1/2}} - 2 $",
                                    " $ \\displaystyle y   = {k(x - 2)^{1/2} \\over (x + 4)^{1/3}} - 2 $",
                                    " $ \\displaystyle y   = {k(x + 4)^{1/2} \\over (x - 2)^{1/3}} - 2 $",
                                    " $ \\displaystyle y   = {k(x + 4)^{1/3} \\over (x - 2)^{1/2}} - 2 $"};

            default:
                // (5/4)(2/5) = 1/2 with index 5/2, so (1/2)x^{5/2} + C is the third choice. The
                // others use 25/8 or 5/6, or invert the index.
                return new String[]{"The value of $ \\quad \\int \\frac{5}{4}x^{3/2} \\: dx \\quad $ is:",
                                    " $ \\frac{25}{8} x^ {5/2} + C $ ",
                                    " $ \\frac{5}{8} x^ {2/5} + C $ ",
                                    " $ \\frac{1}{2} x^ {5/2} + C $ ",
                                    " $ \\frac{5}{6} x^ {5/2} + C $ "};
        }
    }

    /**
     * Worked solution for the question whose prompt and choices are in getTags.
     */
    @Override
    public final String getTitle() {
        switch (variant) {
            case 0:
                // Factors 6x^2 + 12x − 48 as 6(x−2)(x+4) and uses x − 14 ≡ A(x+4) + 6B(x−2).
                // Putting x = 2 gives −12 = 6A, so A = −2. Putting x = −4 gives −18 = −36B, so B =
                // 1/2. The terms −1/(3(x−2)) + 1/(2(x+4)) integrate to −(1/3)ln(x−2) +
                // (1/2)ln(x+4) + c. The log rules turn those coefficients into the powers 1/3 and
                // 1/2 in the result.
                return "<p> <b> Solve: $ \\quad (6x^2 + 12x - 48) \\dfrac{dy}{dx} = (x - 14)(y + 2) $. </b> </p> "
                       + "<hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace \\dfrac{dy}{dx} $: </font> </p> <p> $$   (6x^2 + 12x - 48) \\enspace dy = (x - 14)(y + 2) \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their respective sides: </font> </p> "
                       + " <p> $$ {1 \\over (y + 2)} \\enspace dy = {(x - 14) \\over (6x^2 + 12x - 48)} \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> We can now integrate on both sides : </font> </p> "
                       + " <p> $$ \\int {1 \\over (y + 2)} \\enspace dy = \\int {(x - 14) \\over 6(x - 2)(x + 4)} \\enspace dx $$ </p> <p> $$  \\ln{(y + 2)}  = \\int {(x - 14) \\over 6(x - 2)(x + 4)} \\enspace dx $$ </p> <p> <font color = 'red'> The Right side is susceptible to Partialization: </font> </p> <p align = 'right' > $ \\displaystyle Let \\quad {(x - 14) \\over 6(x - 2)(x + 4)} = {A \\over 6(x - 2)} + {B \\over (x + 4)} $ </p><p align = 'right' > $  \\displaystyle  {(x - 14) \\over 6(x - 2)(x + 4)} = {A(x + 4) + 6B(x - 2) \\over 6(x - 2)(x + 4)}  $ </p><p align = 'right' > <font color = 'red'> We now equate the numerators: </font> </p><p align = 'right' > $ x - 14 \\equiv A(x + 4) + 6B(x - 2) $ </p> <p align = 'right' > <font color = 'red'> We put $ \\enspace x = 2 $: </font> </p> <p align = 'right' > $ -12 \\enspace = \\enspace A(6) + 6B(0)  $ </p>"
                       + "<p align = 'right' > $  -2 \\enspace = \\enspace A  $ </p> <p align = 'right' > <font color = 'red'> putting $ \\enspace x = -4 $: </font> </p> <p align = 'right' > $  -18 \\enspace = \\enspace A(0) + 6B(-6)  $ </p>"
                       + "<p align = 'right' > $ \\tfrac{1}{2} \\enspace = \\enspace B  $ </p><p align = 'right' > $ \\displaystyle Hence \\enspace{(x - 14) \\over 6(x - 2)(x + 4)} =  {-2 \\over 6(x - 2)} + {1 \\over 2(x + 4)} $ </p> "
                       + "<p> <font color = 'red'> Now the original expression becomes : </font> </p> "
                       + " <p> $$ \\ln{(y + 2)} = \\int {-1 \\over 3(x - 2)} + {1 \\over 2(x + 4)}  \\enspace dx $$ </p> <p> $$ \\ln{(y + 2)}  =  -\\frac{1}{3}\\ln{(x - 2)} + \\frac{1}{2}\\ln{(x + 4)} + c $$ </p> "
                       + "<p> $$ \\ln{(y + 2)}  =  \\ln{(x + 4)^{1/2}} - \\ln{(x - 2)^{1/3}} + \\ln{k}  $$ </p>"
                       + "<p align = 'right' > $ where \\quad \\ln{k} = c $ </p> <p> <font color = 'red'> Apply log rule $ \\enspace \\log{a} - \\log{b} = \\log{(a/b)}$: </font> </p>  <p> $$ \\ln{(y + 2)} = \\ln{ \\left[{k(x + 4)^{1/2} \\over (x - 2)^{1/3}} \\right]} $$ </p> "
                       + "<p> <font color = 'red'>We can drop $ \\; ln \\;$ since it's on both sides </font> </p> "
                       + " <p> $$ y + 2  = {k(x + 4)^{1/2} \\over (x - 2)^{1/3}} $$ </p>"
                       + " <p> $$ y   = {k(x + 4)^{1/2} \\over (x - 2)^{1/3}} - 2 . $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";

            default:
                // Coefficient (5/4)(2/5) = 1/2 with index 3/2 + 1 = 5/2.
                return "<p> <b> The value of $ \\quad \\displaystyle\\int \\frac{5}{4}x^{3/2} \\: dx \\quad $ is: </b> </p> "
                       + "<hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p> <font color = 'red'> We increase the index by $1$: </font></p> <p> $$ \\frac{5}{4}x^{{3 \\over 2} + 1 }  $$ </p> "
                       + "<p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  \\frac{5}{4} \\times \\frac{2}{5} x^{5/2} $$ </p>"
                       + " <p> <b> <font color = 'red'> The solution is: </font></b> </p> <p> $$  \\frac{1}{2} x^{5/2} + C. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * These are the prompt and choices for the question worked in getKeyword.
     */
    @Override
    public final String[] getTopics() {
        switch (variant) {
            case 0:
                // getKeyword ends with k(x - 3)/(x + 3), which is the fourth choice.
                return new String[]{"Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = {6y \\over x^2 - 9} $.",
                                    " $ \\displaystyle y  = {k(x + 3) \\over (x - 3)} $",
                                    " $ \\displaystyle y  = {(x + 3) \\over k(x - 3)} $",
                                    " $ \\displaystyle y  = {(x - 3) \\over k(x + 3)} $",
                                    " $ \\displaystyle y  = {k(x - 3) \\over (x + 3)} $"};

            default:
                // getKeyword's default branch gives (2/5)x^{5/3} + C, the third choice. The first
                // inverts the coefficient, the second the index, and the fourth uses 6/5 with the
                // inverted index.
                return new String[]{"The value of $ \\quad \\int \\frac{2}{3}x^{2/3} \\: dx \\quad $ is:",
                                    " $ \\frac{5}{2} x^ {5/3} + C $ ",
                                    " $ \\frac{2}{5} x^ {3/5} + C $ ",
                                    " $ \\frac{2}{5} x^ {5/3} + C $ ",
                                    " $ \\frac{6}{5} x^ {3/5} + C $ "};
        }
    }

    /**
     * Prompt and choices for the question worked in getSubtitle.
     */
    @Override
    public final String[] getUnits() {
        switch (variant) {
            case 0:
                // The first choice is getSubtitle's final line. The others change 1/2 to 1/4, the
                // 4 in the numerator to 2, or the signs inside the bracket.
                return new String[]{"Solve: $ \\quad (1 + \\sin{x}) \\dfrac{dy}{dx} = \\cos^2{2y} $.",
                                    " $ \\displaystyle y = \\frac{1}{2} \\tan^{-1}{\\left[ -{4 \\over \\left( 1 + \\tan{\\tfrac{x}{2}} \\right)} + c \\right]} $",
                                    " $ \\displaystyle y = \\frac{1}{4} \\tan^{-1}{\\left[ -{2 \\over \\left( 2 - \\tan{\\tfrac{x}{2}} \\right)} + c \\right]} $",
                                    " $ \\displaystyle y = \\frac{1}{4} \\tan^{-1}{\\left[ {4 \\over \\left( 2 + \\tan{\\tfrac{x}{2}} \\right)} + c \\right]} $",
                                    " $ \\displaystyle y = \\frac{1}{2} \\tan^{-1}{\\left[ {2 \\over \\left( 1 - \\tan{\\tfrac{x}{2}} \\right)} + c \\right]} $"};

            default:
                // (6/5)x^{5/4} + C is the first choice. The others invert the coefficient, the
                // index, or both.
                return new String[]{"The value of $ \\quad \\int \\frac{3}{2}x^{1/4} \\: dx \\quad $ is:",
                                    " $ \\frac{6}{5} x^{5/4} + C $ ",
                                    " $ \\frac{5}{6} x^{5/4} + C $ ",
                                    " $ \\frac{5}{6} x^{4/5} + C $ ",
                                    " $ \\frac{6}{5} x^{4/5} + C $ "};
        }
    }

    /**
     * Worked solution for the question whose prompt and choices are in getTopics.
     */
    @Override
    public final String getKeyword() {
        switch (variant) {
            case 0:
                // Separates to dy/y = 6 dx/((x+3)(x−3)) and uses 6 ≡ A(x−3) + B(x+3). Putting x =
                // 3 gives 6 = 6B, so B = 1. Putting x = −3 gives 6 = −6A, so A = −1. Integrating
                // gives ln y = ln(x−3) − ln(x+3) + ln k, and the subtraction rule then gives the
                // quotient.
                return "<p> <b> Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = {6y \\over x^2 - 9 } $. </b> </p> "
                       + "<hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace \\dfrac{dy}{dx} $: </font> </p> <p> $$   \\enspace dy = {6y \\over x^2 - 9} \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> Move the  $ \\; y- \\; $ term to the Left: </font> </p> "
                       + " <p> $$ \\frac{1}{y} \\enspace dy = {6 \\over (x + 3)(x - 3)} \\enspace dx $$ </p>"
                       + "<p> <font color = 'red'> We can now integrate on both sides : </font> </p> "
                       + " <p> $$ \\int \\frac{1}{y} \\enspace dy = \\int {6 \\over (x + 3)(x - 3)} \\enspace dx $$ </p> <p> $$  \\ln{(y)}  = \\int {6 \\over (x + 3)(x - 3)} \\enspace dx $$ </p> <p> <font color = 'red'> The Right side is susceptible to Partialization: </font> </p> <p align = 'right' > $ \\displaystyle Let \\quad {6 \\over (x + 3)(x - 3)} = {A \\over (x + 3)} + {B \\over (x - 3)} $ </p><p align = 'right' > $ \\displaystyle  {6 \\over (x + 3)(x - 3)} = {A(x - 3) + B(x + 3) \\over (x + 3)(x - 3)}  $ </p><p align = 'right' > <font color = 'red'> We now equate the numerators: </font> </p><p align = 'right' > $  6 \\equiv A(x - 3) + B(x + 3) $ </p> <p align = 'right' > <font color = 'red'> We put $ \\enspace x = 3 $: </font> </p> <p align = 'right' > $  6 \\enspace = \\enspace A(0) + B(6)  $ </p>"
                       + "<p align = 'right' > $   1 \\enspace = \\enspace B  $ </p> <p align = 'right' > <font color = 'red'> putting $ \\enspace x = -3 $: </font> </p> <p align = 'right' > $  6 \\enspace = \\enspace A(-6) + B(0)  $ </p>"
                       + "<p align = 'right' > $  -1 \\enspace = \\enspace A  $ </p><p align = 'right' > $  \\displaystyle Hence \\enspace {6 \\over (x + 3)(x - 3)} =  {-1 \\over (x+3)} + {1 \\over (x-3)} $ </p> "
                       + "<p> <font color = 'red'> Now the original expression becomes : </font> </p> "
                       + " <p> $$ \\ln{y} = \\int  {1\\over (x - 3)} - {1 \\over (x + 3)}  \\enspace dx $$ </p> <p> $$ \\ln{y}  =  \\ln{(x - 3)} - \\ln{(x + 3)} + c $$ </p> "
                       + "<p> $$ \\ln{y}  =  \\ln{(x - 3)} - \\ln{(x + 3)} + \\ln{k} \\quad where \\; \\ln{k} = c $$ </p> "
                       + "<p> <font color = 'red'> Apply log rule $ \\enspace \\log{a} - \\log{b} = \\log{(a/b)}$: </font> </p> "
                       + " <p> $$ \\ln{y} = \\ln{ \\left[{k(x - 3) \\over (x + 3)} \\right]} $$ </p> "
                       + "<p> <font color = 'red'>We can drop $ \\; ln \\;$ since it's on both sides </font> </p> "
                       + " <p> $$ y  = {k(x - 3) \\over (x + 3)} . $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";

            default:
                // Coefficient (2/3)(3/5) = 2/5 with index 2/3 + 1 = 5/3, giving (2/5)x^{5/3} + C.
                return "<p> <b> The value of $ \\quad \\displaystyle\\int \\frac{2}{3}x^{2/3} \\: dx \\quad $ is: </b> </p> "
                       + "<hr  color = 'blue' size = '1px'>   </hr> "
                       + "<p> <font color = 'red'> We increase the index by $1$: </font></p> <p> $$ \\frac{2}{3}x^{{2 \\over 3} + 1}  $$ </p> "
                       + "<p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  \\frac{2}{3} \\times \\frac{3}{5} x^{5/3}  $$ </p>"
                       + " <p> <b> <font color = 'red'> The solution is: </font></b> </p> <p> $$  \\frac{2}{5} x^{5/3} + C. $$ </p>"
                       + "<hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

}
