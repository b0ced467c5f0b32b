/*
 * Supplies the fixed text for a calculus quiz in one of two sets, chosen by the variant number: 1
 * gives polynomial differentiation, and any other value gives integration of a derivative to
 * recover y. Each method switches on that one immutable field and returns literal strings, so
 * nothing changes after construction and the methods can be called in any order. Ten methods
 * return an HTML worked solution with TeX between $ or $$ delimiters, ten return a question
 * followed by four candidate answers, and one returns an answer key of letters. Each worked
 * solution shares its question with exactly one option array, so a question edited in one place
 * must be edited in its partner too.
 */
package app.exercise;

import app.quiz.ui.QuizTextSource;

/**
 * Every getter's result depends only on variant, so two instances built with the same variant
 * return equal text from every method.
 */
public final class CalculusExerciseSet implements QuizTextSource {
	/**
	 * Static and not final, so it is shared by every instance and starts as null until something
	 * outside this class assigns it; nothing in this class reads it.
	 */
	public static CalculusExerciseSet defaultExercise;
	/**
	 * Fixed for the life of the object. Every switch below has only case 1 and default, so 0,
	 * negative numbers and any value other than 1 all select the integration set.
	 */
	public final int variant;

	/**
	 * Variant 0 reaches the default branch of every switch, so an instance built this way serves
	 * the integration set.
	 */
	public CalculusExerciseSet() {
		this.variant = 0; // The default setting
	}

	/**
	 * Stores the value with no range check; for example, variant 2 returns the same text as
	 * variant 0.
	 */
	public CalculusExerciseSet(int variant) {
		this.variant = variant;
	}

	/**
	 * Returns a new two-element array on each call: a heading, then an instruction line that
	 * contains a newline escape and states the pass mark for that set. The level named in the text
	 * differs between the two sets.
	 */
	@Override
	public final String[] getIntroTexts() {
	    switch(variant) {
	        case 1:
	            return new String[] {"Polynomials:", "Differentiate the individual terms separately. \n The Pass Mark to Level 3 is 80%."};
	        default:
	            return new String[] {"Differential Equations:", "Reverse differentiation by integration. \n The Pass Mark to Level 8 is 80%."};
	    }
	}

    /**
     * Returns the worked solution for the question that also opens getTags. It is an HTML fragment
     * of paragraphs with red step labels and TeX math, with blue rules around the working.
     * Backslashes are doubled in the Java literal so that the renderer receives single TeX
     * commands such as \frac.
     */
    @Override
    public final String getTitle() {
        switch (variant) {
            case 1:
                // Each coefficient is multiplied by its index: 4 × 1/2 = 2 and 3 × 1/3 = 1. The
                // constant has index 0 and vanishes, which gives 2x^3 + x^2, the option at index 4
                // of getTags.
                return "<p> <b> Differentiate: $ \\enspace \\frac{1}{2}x^4 + \\frac{1}{3}x^3 - \\frac{1}{2} $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  For each term, multiply by the index: </font></p> <p> $$ 4 \\times\\frac{1}{2}x^4 + 3 \\times \\frac{1}{3}x^3 - 0 \\times \\frac{1}{2}x^0  $$ </p> <p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ 2x^{4-1} + x^{3-1} - 0 $$ </p> <p> <font color = 'red'><b> The solution is:  </font></b> </p> <p> $$ \\dfrac{dy}{dx} = 2x^3 + x^2 $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
            default:
                // The product is expanded first: (4x−1)(3x+1) = 12x^2 + x − 1, and multiplying by
                // (x−3) gives 12x^3 − 35x^2 − 4x + 3. Dividing by the raised indices gives 12/4 =
                // 3, 35/3, 4/2 = 2 and 3/1 = 3, plus the constant C, which matches index 2 of
                // getTags.
                return "<p> <b> Solve: $ \\quad \\displaystyle\\frac{dy}{dx} = (4x-1)(3x+1)(x-3) \\: $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>We reverse differentiation by integrating: </font></p><p> $$  y =  \\int 12x^3 - 35x^2 - 4x + 3  \\: dx $$ </p><p> <font color = 'red'>We increase the index of each term by $1$: </font></p> <p> $$  12x^{3+1}  -  35x^{2+1} - 4x^{1+1} + 3x^{0+1} $$ </p> <p> <font color = 'red'>Then divide by the new index: </font></p> <p> $$  \\frac{12}{4}x^4 - \\frac{35}{3} x^3 - \\frac{4}{2}x^2 + 3x^1  $$ </p> <p> <b> <font color = 'red'>The solution is: </font></b> </p> <p> $$  y = 3x^4 - \\tfrac{35}{3} x^3 - 2x^2 + 3x + C. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Worked solution for the question that opens getSteps, in the same HTML layout as the other
     * solution getters.
     */
    @Override
    public final String getFooter() {
        switch (variant) {
            case 1:
                // 2 × 2 = 4 and 4 × 3 = 12, so 2x^2 − 3x^4 becomes 4x − 12x^3, the option at index
                // 3 of getSteps for this set.
                return "<p> <b> Differentiate: $ \\enspace y =  2x^2 - 3x^4 $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  For each term, multiply by the index: </font></p> <p> $$ 2 \\times 2x^2 - 4 \\times 3x^4  $$ </p> <p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ 4x^{2-1} - 12x^{4-1} $$ </p> <p> <font color = 'red'><b> The solution is:  </b></font> </p> <p> $$ \\dfrac{dy}{dx} = 4x - 12x^3. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
            default:
                // The division step keeps the arithmetic unreduced by using \above: 5/3 ÷ 5 = 1/3,
                // 2/3 ÷ 4 = 1/6, 3/5 ÷ 3 = 1/5 and 1 ÷ 2 = 1/2. The result is the option at index
                // 1 of getSteps.
                return "<p> <b> Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = \\tfrac{5}{3}x^4 + \\tfrac{2}{3}x^3 + \\tfrac{3}{5}x^2 + x \\: $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> We reverse differentiation by integrating: </font></p><p> $$  y =  \\int \\tfrac{5}{3}x^4 + \\tfrac{2}{3}x^3 + \\tfrac{3}{5}x^2 + x \\: dx $$ </p><p> <font color = 'red'> We increase the index of each term by $1$: </font></p> <p> $$  \\tfrac{5}{3}x^{4+1} + \\tfrac{2}{3}x^{3+1} + \\tfrac{3}{5}x^{2+1} + x^{1+1} $$ </p> <p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  {5 \\above{1pt} 3 \\times 5} x^5 +  {2 \\above{1pt} 3 \\times 4} x^4  +  {3 \\above{1pt} 5 \\times 3} x^3 + \\frac{1}{2}x^2  $$ </p> <p> <b><font color = 'red'> The solution is: </font></b> </p> <p> $$  y = \\tfrac{1}{3} x^5  +  \\tfrac{1}{6}x^4  +  \\tfrac{1}{5}x^3  + \\tfrac{1}{2}x^2 + C. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Worked solution for the question that opens getUnits.
     */
    @Override
    public final String getSubtitle() {
        switch (variant) {
            case 1:
                // 6 × 2/9 = 4/3, 4 × 3/8 = 3/2 and 3 × 1/6 = 1/2. The linear term keeps 2/5 once
                // x^0 drops out, which matches index 1 of getUnits.
                return "<p> <b> Differentiate: $ \\enspace y = \\frac{2}{9}x^6 - \\frac{3}{8}x^4 - \\frac{1}{6}x^3 + \\frac{2}{5}x  $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  For each term, multiply by the index: </font></p> <p> $$ 6 \\times \\frac{2}{9}x^6 - 4 \\times \\frac{3}{8}x^4 - 3 \\times \\frac{1}{6}x^3 + \\frac{2}{5}x^1 $$ </p> <p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ \\frac{4}{3}x^{6-1} - \\frac{3}{2}x^{4-1} - \\frac{1}{2}x^{3-1} + \\frac{2}{5}x^{1-1} $$ </p> <p> <font color = 'red'><b> The solution is:  </b> </font></p> <p> $$ \\dfrac{dy}{dx} = \\frac{4}{3}x^5 - \\frac{3}{2}x^3 - \\frac{1}{2}x^2 + \\frac{2}{5} . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
            default:
                // The roots and the reciprocal are rewritten as the powers x^{1/2}, x^{1/3} and
                // x^{-2}. Raising each index and dividing gives (2/3)x^{3/2}, (3/4)x^{4/3} and
                // x^{-1}/(−1) = −x^{-1}. These are then turned back into root form to match index
                // 2 of getUnits.
                return "<p> <b> Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = \\sqrt{x} + \\sqrt[3]{x} + \\frac{1}{x^2} \\: $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'>We reverse differentiation by integrating: </font></p> <p> $$ y = \\int x^{1/2} + x^{1/3} + x^{-2} \\: dx $$ </p><p> <font color = 'red'>We increase the index of each term by $1$: </font></p><p> $$   x^{{1 \\over 2}+1} + x^{{1 \\over 3} + 1} + x^{-2 + 1}  $$ </p> <p> <font color = 'red'>Then divide by the new index: </font></p> <p> $$  \\tfrac{2}{3}x^{3/2} + \\tfrac{3}{4}x^{4/3} - x^{-1} $$ </p> <p> <b><font color = 'red'> The solution is: </font></b> </p> <p> $$  y = \\tfrac{2}{3}x^{3/2} + \\tfrac{3}{4}x^{4/3} - x^{-1} + C $$ </p><p> <font color = 'red'>Since index $ \\frac{1}{2} $ is square root and $ \\frac{1}{3} $ is cube root: </font></p><p> $$ y = \\tfrac{2}{3} (x^3)^{1/2} + \\tfrac{3}{4}(x^4)^{1/3} - \\frac{1}{x} + C $$ </p> <p> <b><font color = 'red'> Hence the solution can be written as: </font></b> </p> <p> $$  y = \\tfrac{2}{3} \\sqrt{x^3} + \\tfrac{3}{4} \\sqrt[3]{x^4} - \\frac{1}{x} + C. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Worked solution for the question that opens getAliases.
     */
    @Override
    public final String getAuthor() {
        switch (variant) {
            case 1:
                // 2 × 3 = 6, 3 × 4 = 12 and 6 × 1 = 6, which gives 6x − 12x^2 − 6x^5, the option
                // at index 4 of getAliases.
                return "<p> <b> Differentiate: $ \\enspace y = 3x^2 - 4x^3 - x^6 $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  For each term, multiply by the index: </font></p> <p> $$ 2 \\times 3x^2 - 3 \\times 4x^3 - 6 \\times x^6  $$ </p> <p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ 6x^{2-1} - 12x^{3-1} - 6x^{6-1} $$ </p> <p> <font color = 'red'><b> The solution is:  </b></font> </p> <p> $$ \\dfrac{dy}{dx} = 6x - 12x^2 - 6x^5. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
            default:
                // (2x+3)(3x−2) expands to 6x^2 + 5x − 6, because −4x + 9x = 5x. Integrating gives
                // 6/3 = 2, 5/2 and −6, which is index 4 of getAliases.
                return "<p> <b> Solve: $ \\quad \\displaystyle\\frac{dy}{dx} = (2x+3)(3x-2) \\: $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> We reverse differentiation by integrating: </font></p><p> $$  y =  \\int 6x^2 + 5x - 6  \\: dx $$ </p><p> <font color = 'red'>We increase the index of each term by $1$: </font></p> <p> $$  6x^{2+1}  +  5x^{1+1} - 6x^{0+1} $$ </p> <p> <font color = 'red'>Then divide by the new index: </font></p> <p> $$   2x^3 + \\tfrac{5}{2} x^2 - 6x  $$ </p> <p> <b> <font color = 'red'>The solution is: </font></b> </p> <p> $$  y = 2x^3 + \\tfrac{5}{2} x^2 - 6x + C. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Worked solution for the question that opens getExplanations; p, q and r stay as constant
     * factors throughout.
     */
    @Override
    public final String getVersion() {
        switch (variant) {
            case 1:
                // 6 × 5/9 = 10/3, 4 × 3/10 = 6/5 and 3 × 1/9 = 1/3. The pqx term keeps pq and the
                // constant r drops out, giving index 4 of getExplanations.
                return "<p> <b> Differentiate with respect to $ \\space x $: $ \\enspace y = \\frac{5}{9}pqx^6 + \\frac{3}{10}pqx^4 - \\frac{1}{9}pqx^3 + pqx - r .$ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> We're differentiating with respect to $ \\; x $ : </font></p><p> <font color = 'red'>  So $ \\; p, \\; q, \\; r  \\; $ are treated as constants: </font></p><p> <font color = 'red'>  We multiply by the index: </font></p> <p> $$ 6 \\times \\frac{5}{9}pqx^6 + 4 \\times \\frac{3}{10}pqx^4 - 3 \\times \\frac{1}{9}pqx^3 + 1 \\times pqx^1 - 0 \\times rx^0 $$ </p> <p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ \\frac{10}{3} pqx^{6 - 1} + \\frac{6}{5}pqx^{4-1} - \\frac{1}{3}pqx^{3-1} + pqx^{1-1} - 0 $$ </p> <p> <font color = 'red'><b> The solution is:  </b></font> </p> <p> $$ \\dfrac{dy}{dx} = \\frac{10}{3} pqx^5 + \\frac{6}{5}pqx^3 - \\frac{1}{3}pqx^2 + pq . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
            default:
                // (x−2)(x−1) = x^2 − 3x + 2, and dividing by x^{1/3} subtracts a third from each
                // index. This solution shows no raise-and-divide line: x^{5/3} integrates to
                // (3/8)x^{8/3}, −3x^{2/3} to −3 × 3/5 = −9/5, and 2x^{-1/3} to 2 × 3/2 = 3. The
                // result matches index 2 of getExplanations.
                return "<p> <b> Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = {(x-2)(x-1) \\above{1pt} \\sqrt[3]{x} } \\:  $. </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'> Expanding the numerator: </font></p><p> $$  \\frac{dy}{dx}  = {(x^2 - 3x + 2) \\above{1pt} \\sqrt[3]{x}}  $$ </p><p> <font color = 'red'>Put $\\: \\sqrt[3]{x} \\: $ as $ \\: x^{1/3} \\: :$ </font></p> <p> $$ \\frac{dy}{dx} = {(x^2 - 3x^1 + 2x^0) \\above{1pt} x^{1/3}} $$ </p> <p><font color = 'red'> We divide the terms by subtracting indices: </font></p> <p> $$ \\frac{dy}{dx} = x^{2-\\tfrac{1}{3}} - 3x^{1-\\tfrac{1}{3}} + 2x^{0-\\tfrac{1}{3}}   $$ </p><p> $$ \\frac{dy}{dx} = x^{5/3} - 3x^{2/3} + 2x^{-1/3}   $$ </p><p> <font color = 'red'>Reverse differentiation by integrating: </font></p>  <p> $$ y = \\int x^{5/3} - 3x^{2/3} + 2x^{-1/3} \\: dx $$ </p> <p> <b><font color = 'red'> The solution is: </font></b> </p> <p> $$  y = \\tfrac{3}{8}x^{8/3} - \\tfrac{9}{5}x^{5/3} + 3x^{2/3} + C $$ </p><p> <font color = 'red'>Since index $ \\frac{1}{3} $ is cube root: </font></p><p> $$  y = \\tfrac{3}{8}(x^8)^{1/3} - \\tfrac{9}{5}(x^5)^{1/3} + 3(x^2)^{1/3} + C $$ </p> <p> <b><font color = 'red'> Hence the solution can be written as: </font></b> </p> <p> $$  y = \\tfrac{3}{8} \\sqrt[3]{x^8} - \\tfrac{9}{5}\\sqrt[3]{x^5} + 3\\sqrt[3]{x^2} + C.$$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Worked solution for the question that opens getAnswers.
     */
    @Override
    public final String getLabel() {
        switch (variant) {
            case 1:
                // 8 × 5/12 = 10/3, 6 × 3/8 = 9/4, 4 × 1/6 = 2/3 and 2 × 3/4 = 3/2, which is index
                // 3 of getAnswers.
                return "<p> <b> Differentiate: $ \\enspace y = \\frac{5}{12}x^8 - \\frac{3}{8}x^6 + \\frac{1}{6}x^4 - \\frac{3}{4}x^2 .$ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  For each term, multiply by the index: </font></p> <p> $$ 8 \\times \\frac{5}{12}x^8 - 6 \\times \\frac{3}{8}x^6 + 4 \\times \\frac{1}{6}x^4 - 2 \\times \\frac{3}{4}x^2 $$ </p> <p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ \\frac{10}{3}x^{8-1} - \\frac{9}{4}x^{6-1} + \\frac{2}{3}x^{4-1} - \\frac{3}{2}x^{2-1} $$ </p> <p> <font color = 'red'><b> The solution is:  </b></font> </p> <p> $$ \\dfrac{dy}{dx} = \\frac{10}{3}x^7 - \\frac{9}{4}x^5 + \\frac{2}{3}x^3 - \\frac{3}{2}x . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
            default:
                // Here the indices are negative. x^{-3/2} is raised to x^{-1/2} and divided by
                // −1/2, giving −2x^{-1/2}. (2/3)x^{-2/3} becomes (2/3) × 3x^{1/3} = 2x^{1/3}, and
                // (4/3)x^{-3} divided by −2 gives −(2/3)x^{-2}. The final line puts the positive
                // term first, matching index 3 of getAnswers.
                return "<p> <b> Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = \\frac{1}{\\sqrt{x^3}} + \\frac{2}{3\\sqrt[3]{x^2}} + \\frac{4}{3x^3} \\: $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p><font color = 'red'>We reverse differentiation by integrating: </font></p> <p> $$ y = \\int x^{-3/2} + \\tfrac{2}{3}x^{-2/3} + \\tfrac{4}{3}x^{-3} \\: dx $$ </p><p> <font color = 'red'>We increase the index of each term by $1$: </font></p><p> $$  x^{-{3 \\over 2}+1} + \\tfrac{2}{3}x^{-{2 \\over 3} + 1} + \\tfrac{4}{3}x^{-3 + 1}  $$ </p> <p> <font color = 'red'>Then divide by the new index: </font></p> <p> $$  y = -\\tfrac{2}{1}x^{-1/2} + \\tfrac{2}{3} \\times 3x^{1/3} + {4 \\above{1pt} 3 \\times -2} x^{-2} $$ </p> <p> <b><font color = 'red'> The solution is: </font></b> </p> <p> $$  y = -2x^{-1/2} + 2x^{1/3} - \\tfrac{2}{3}x^{-2} + C $$ </p><p> <font color = 'red'>Since index $ \\frac{1}{2} $ is square root and $ \\frac{1}{3} $ is cube root: </font></p><p> $$ y = -\\frac{2}{\\sqrt{x}}  + 2\\sqrt[3]{x} - \\frac{2}{3x^2} + C $$ </p> <p> <b><font color = 'red'> Hence the solution can be written as: </font></b> </p> <p> $$  y =  2\\sqrt[3]{x} -\\frac{2}{\\sqrt{x}} - \\frac{2}{3x^2} + C. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Worked solution for the question that opens getHints.
     */
    @Override
    public final String getDescription() {
        switch (variant) {
            case 1:
                // 4 × 1 = 4, 3 × 2 = 6, 2 × 4 = 8 and 1 × 3 = 3, which gives 4x^3 + 6x^2 − 8x + 3,
                // the option at index 2 of getHints.
                return "<p> <b> Differentiate: $ \\enspace y = x^4 + 2x^3 - 4x^2 + 3x $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  For each term, multiply by the index: </font></p> <p> $$ 4 \\times x^4 + 3 \\times 2x^3 - 2 \\times 4x^2 + 1 \\times 3x^1  $$ </p> <p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ 4x^{4-1} + 6x^{3-1} - 8x^{2-1} + 3x^{1-1} $$ </p> <p> <font color = 'red'><b> The solution is:  </b></font> </p> <p> $$ \\dfrac{dy}{dx} = 4x^3 + 6x^2 - 8x + 3. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
            default:
                // (x−2)^2 = x^2 − 4x + 4. Dividing by the raised indices gives 1/3, 4/2 = 2 and
                // 4/1 = 4, the option at index 3 of getHints.
                return "<p> <b> Solve $ \\quad \\displaystyle\\frac{dy}{dx} =  (x-2)^2  \\: $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>We reverse differentiation by integrating: </font></p><p> $$  y =  \\int x^2 - 4x + 4 \\: dx $$ </p><p> <font color = 'red'>We increase the index of each term by $1$: </font></p> <p> $$   x^{2+1} - 4x^{1+1} + 4x^{0+1}  $$ </p> <p> <font color = 'red'>Then divide by the new index: </font></p> <p> $$   \\frac{1}{3} x^3  -  \\frac{4}{2}x^2 + \\frac{4}{1}x^1 $$ </p> <p> <b> <font color = 'red'>The solution is: </font></b> </p> <p> $$ y =  \\tfrac{1}{3} x^3 - 2x^2 + 4x + C. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Worked solution for the question that opens getLevels, with p treated as a constant.
     */
    @Override
    public final String getCategory() {
        switch (variant) {
            case 1:
                // 6 × 4/9 = 8/3, 4 × 5/6 = 10/3 and 3 × 1/6 = 1/2. The lone p has index 0 and
                // becomes 0.
                return "<p> <b> Differentiate with respect to $ \\space x $: $ \\enspace y = \\frac{4}{9}px^6 - \\frac{5}{6}px^4 + \\frac{1}{6}px^3 + p .$ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> We're differentiating with respect to $ \\; x $ : </font></p><p> <font color = 'red'>  So $ \\ p $ is treated as a constant: </font></p><p> <font color = 'red'>  We multiply by the index: </font></p> <p> $$ 6 \\times \\frac{4}{9}px^6 - 4 \\times \\frac{5}{6}px^4 + 3 \\times \\frac{1}{6}px^3 + 0 \\times px^0  $$ </p> <p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ \\frac{8}{3} px^{6 - 1} - \\frac{10}{3}px^{4-1} + \\frac{1}{2}px^{3-1} + 0 $$ </p> <p> <font color = 'red'><b> The solution is:  </b></font> </p> <p> $$ \\dfrac{dy}{dx} = \\frac{8}{3} px^5 - \\frac{10}{3}px^3 + \\frac{1}{2}px^2 . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
            default:
                // (2−√x)^2 = x − 4√x + 4, and dividing by x^{1/2} gives x^{1/2} − 4 + 4x^{-1/2}.
                // Integrating gives (2/3)x^{3/2}, −4x and 4 × 2 = 8x^{1/2}, which is index 1 of
                // getLevels.
                return "<p> <b> Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = {(2-\\sqrt{x})^2 \\above{1pt} \\sqrt{x} } \\:  $. </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>Expanding the numerator: </font></p><p> $$  \\frac{dy}{dx}  = {(x - 4\\sqrt{x} + 4) \\above{1pt} \\sqrt{x}}  $$ </p><p> <font color = 'red'>Put $\\: \\sqrt{x} \\: $ as $ \\: x^{1/2} \\: :$  </font></p> <p> $$ \\frac{dy}{dx} = {(x^1 - 4x^{1/2} + 4x^0) \\above{1pt} x^{1/2}} $$ </p> <p> <font color = 'red'>We divide the terms by subtracting indices: </font></p> <p> $$ \\frac{dy}{dx} = x^{1-\\tfrac{1}{2}} - 4x^{\\tfrac{1}{2}-\\tfrac{1}{2}} + 4x^{0-\\tfrac{1}{2}}   $$ </p><p> $$ \\frac{dy}{dx} = x^{1/2} - 4x^0 + 4x^{-1/2}   $$ </p><p> <font color = 'red'>Reverse differentiation by integrating: </font></p>  <p> $$ y = \\int x^{1/2} - 4 + 4x^{-1/2} \\: dx $$ </p> <p> <b><font color = 'red'> The solution is: </font></b> </p> <p> $$  y = \\tfrac{2}{3}x^{3/2} - 4x + 8x^{1/2} + C $$ </p><p> <font color = 'red'>Since index $ \\frac{1}{2} $ is square root: </font></p><p> $$  y = \\tfrac{2}{3}(x^3)^{1/2} -4x + 8x^{1/2} + C $$ </p> <p> <b> <font color = 'red'>Hence the solution can be written as: </font></b> </p> <p> $$  y = \\tfrac{2}{3} \\sqrt{x^3} - 4x + 8\\sqrt{x} + C. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Worked solution for the question that opens getTopics.
     */
    @Override
    public final String getKeyword() {
        switch (variant) {
            case 1:
                // 5 × 2 = 10, 4 × 2 = 8, 3 × 1 = 3, 2 × 2 = 4 and 1 × 1 = 1, while the constant 3
                // is multiplied by 0 and vanishes. The result is index 1 of getTopics.
                return "<p> <b> Differentiate: $ \\enspace y = 2x^5 - 2x^4 + x^3 - 2x^2 + x + 3 $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  For each term, multiply by the index: </font></p> <p> $$ 5 \\times 2x^5 - 4\\times 2x^4 + 3 \\times x^3 - 2 \\times 2x^2 + 1 \\times x^1 + 0 \\times 3x^0  $$ </p> <p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ 10x^{5-1} - 8x^{4-1} + 3x^{3-1} - 4x^{2-1} + x^{1-1} + 0 $$ </p> <p> <font color = 'red'><b> The solution is:  </b></font> </p> <p> $$ \\dfrac{dy}{dx} = 10x^4 - 8x^3 + 3x^2 - 4x + 1 $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
            default:
                // (x+1)(x−2)^2 = (x+1)(x^2 − 4x + 4) = x^3 − 3x^2 + 4, because the x terms cancel.
                // Integrating gives 1/4, 3/3 = 1 and 4/1 = 4, which is index 2 of getTopics.
                return "<p> <b> Solve: $ \\quad  \\dfrac{dy}{dx} = (x+1)(x-2)^2 \\: $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>We reverse differentiation by integrating: </font></p><p> $$  y =  \\int x^3 - 3x^2 + 4  \\: dx $$ </p><p> <font color = 'red'>We increase the index of each term by $1$: </font></p> <p> $$ x^{3+1}  -  3x^{2+1} + 4x^{0+1} $$ </p> <p> <font color = 'red'>Then divide by the new index: </font></p> <p> $$  \\frac{1}{4}x^4  - \\frac{3}{3} x^3  + \\frac{4}{1}x^1  $$ </p> <p> <b> <font color = 'red'>The solution is: </font></b> </p> <p> $$  y = \\tfrac{1}{4} x^4  - x^3  +  4x  + C. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Worked solution for the question that opens getImages.
     */
    @Override
    public final String getMessage() {
        switch (variant) {
            case 1:
                // 3 × 3 = 9 and 2 × 4 = 8, which gives 9x^2 + 8x, index 2 of getImages.
                return "<p> <b> Differentiate: $ \\enspace y = 3x^3 + 4x^2 $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  For each term, multiply by the index: </font></p> <p> $$ 3 \\times 3x^3 + 2 \\times 4x^2  $$ </p> <p> <font color = 'red'> Then reduce the index by 1: </font></p> <p> $$ 9x^{3-1} + 8x^{2-1} $$ </p> <p> <font color = 'red'><b> The solution is:  </b></font> </p> <p> $$ \\dfrac{dy}{dx} = 9x^2 + 8x. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
            default:
                // 3x becomes (3/2)x^2 and 3x^3 becomes (3/4)x^4, the option at index 2 of
                // getImages.
                return "<p> <b> Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = 3x + 3x^3 \\: $ . </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> We reverse differentiation by integrating:</font></p><p> $$  y =  \\int 3x + 3x^3 \\: dx $$ </p><p> <font color = 'red'> We increase the index of each term by $1$: </font></p> <p> $$  3x^{1+1}  + 3x^{3+1} $$ </p> <p> <font color = 'red'> Then divide by the new index: </font></p> <p> $$  \\tfrac{3}{2} x^2  +  \\tfrac{3}{4} x^4  $$ </p> <p> <b> <font color = 'red'> The solution is: </font></b> </p> <p> $$ y = \\tfrac{3}{2} x^2 + \\tfrac{3}{4} x^4 + C. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
        }
    }

    /**
     * Returns a new five-element array on each call, so a caller can change it without affecting
     * later calls. Index 0 is the question, and indices 1 to 4 are candidate answers wrapped in $
     * delimiters. All ten option getters use this layout. Four candidates per question match the
     * four letters A to D used in getAnswerKey.
     */
    @Override
    public final String[] getHints() {
        switch(variant) {
            case 1:
                // The correct derivative 4x^3 + 6x^2 − 8x + 3 sits at index 2; each other
                // candidate changes one or more coefficients.
                return new String[] {
                        "  Differentiate: $ \\enspace y = x^4 + 2x^3 - 4x^2 + 3x $ . ",
                        " $ \\dfrac{dy}{dx} = 3x^3 + 4x^2 - 4x + 3 $ ",
                        " $ \\dfrac{dy}{dx} = 4x^3 + 6x^2 - 8x + 3 $ ",
                        " $ \\dfrac{dy}{dx} = 3x^3 + 4x^2 - 8x + 3 $ ",
                        " $ \\dfrac{dy}{dx} = 4x^3 + 4x^2 - 4x + 3 $ "};

            default:
                // The correct antiderivative (1/3)x^3 − 2x^2 + 4x + C sits at index 3.
                return new String[] {
                        "Solve: $ \\quad \\dfrac{dy}{dx} = (x-2)^2  \\: $ . ",
                        " $ \\frac{1}{3}x^3  - x^2 + 4x + C $",
                        " $ \\frac{1}{3}x^3  - \\frac{1}{2}x^2 + 4x + C $",
                        "  $ \\frac{1}{3}x^3  - 2x^2 + 4x + C $ ",
                        " $ \\frac{1}{2}x^3  + 2x^2 + x + C $"};
        }

    }

    /**
     * Options for the question worked in getKeyword, in the five-slot layout.
     */
    @Override
    public final String[] getTopics() {
        switch(variant) {
            case 1:
                // The correct derivative 10x^4 − 8x^3 + 3x^2 − 4x + 1 is at index 1.
                return new String[] {
                        "  Differentiate: $ \\enspace y = 2x^5 - 2x^4 + x^3 - 2x^2 + x + 3 $ . ",
                        " $ \\dfrac{dy}{dx} = 10x^4 - 8x^3 + 3x^2 - 4x + 1 $ ",
                        " $ \\dfrac{dy}{dx} = 10x^4 - 6x^3 + 3x^2 - 2x + 1 $ ",
                        " $ \\dfrac{dy}{dx} = 8x^4 - 6x^3 + 2x^2 - 2x  + 1 $ ",
                        " $ \\dfrac{dy}{dx} = 8x^4 - 8x^3 + 2x^2 - 4x + 1 $ "};

            default:
                // The correct antiderivative (1/4)x^4 − x^3 + 4x + C is at index 2.
                return new String[] {
                        "Solve: $ \\quad \\dfrac{dy}{dx} =  (x+1)(x-2)^2  \\: $ . ",
                        " $ \\frac{1}{4}x^4 + \\frac{1}{3}x^3 - 2x + C $",
                        " $ \\frac{1}{4}x^4 - x^3 + 4x + C $",
                        " $ \\frac{1}{4}x^4 + \\frac{2}{3}x^3 - 3x + C $",
                        " $ \\frac{1}{4}x^4 - x^3 + 2x + C $"};
        }

    }

    /**
     * Options for the question worked in getFooter.
     */
    @Override
    public final String[] getSteps() {
        switch(variant) {
            case 1:
                // The correct derivative 4x − 12x^3 is at index 3; each other candidate alters one
                // or both coefficients.
                return new String[] {
                        "  Differentiate: $ \\enspace y =  2x^2 - 3x^4 $ . ",
                        " $ \\dfrac{dy}{dx} = 2x - 12x^3 $ ",
                        " $ \\dfrac{dy}{dx} = 4x - 9x^3 $ ",
                        " $ \\dfrac{dy}{dx} = 4x - 12x^3 $ ",
                        " $ \\dfrac{dy}{dx} = 2x - 9x^3 $ "};

            default:
                // The correct answer is at index 1. Each other candidate changes one fraction, for
                // example 2/9 instead of 1/6 at index 2.
                return new String[] {
                        "Solve: $ \\quad \\dfrac{dy}{dx} = \\frac{5}{3}x^4  +  \\frac{2}{3}x^3  +  \\frac{3}{5}x^2  +  x  \\: $ . ",
                        " $ y = \\frac{1}{3}x^5 +  \\frac{1}{6}x^4  +  \\frac{1}{5}x^3  + \\frac{1}{2}x^2  +  C $",
                        " $ y = \\frac{1}{3}x^5 +  \\frac{2}{9}x^4  +  \\frac{1}{5}x^3  + \\frac{1}{2}x^2  +  C $",
                        " $ y = \\frac{1}{5}x^5 +  \\frac{1}{6}x^4  +  \\frac{1}{5}x^3  + \\frac{3}{2}x^2  +  C $",
                        " $ y = \\frac{1}{3}x^5 +  \\frac{1}{6}x^4  +  \\frac{2}{5}x^3  + \\frac{1}{2}x^2  +  C $"};
        }

    }

    /**
     * Options for the question worked in getSubtitle.
     */
    @Override
    public final String[] getUnits() {
        switch(variant) {
            case 1:
                // The correct derivative is at index 1.
                return new String[] {
                        "  Differentiate: $ \\enspace y = \\frac{2}{9}x^6 - \\frac{3}{8}x^4 - \\frac{1}{6}x^3 + \\frac{2}{5}x  $ . ",
                        " $ \\dfrac{dy}{dx} = \\frac{4}{3}x^5 - \\frac{3}{2}x^3 - \\frac{1}{2}x^2 + \\frac{2}{5}  $ ",
                        " $ \\dfrac{dy}{dx} = \\frac{4}{3}x^5 - \\frac{9}{8}x^3 - \\frac{1}{2}x^2 + \\frac{2}{5}  $ ",
                        " $ \\dfrac{dy}{dx} = \\frac{10}{9}x^5 - \\frac{3}{2}x^3 - \\frac{1}{3}x^2 + \\frac{2}{5}  $ ",
                        " $ \\dfrac{dy}{dx} = \\frac{10}{9}x^5 - \\frac{9}{8}x^3 - \\frac{1}{3}x^2 + \\frac{2}{5}  $ "};

            default:
                // The correct antiderivative in root form is at index 2.
                return new String[] {
                        "Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = \\sqrt{x} + \\sqrt[3]{x} + \\frac{1}{x^2} \\: $ .",
                        " $ y = \\frac{2}{3} \\sqrt{x} - \\frac{3}{4} \\sqrt[3]{x^2} - \\dfrac{1}{x} + C $ ",
                        " $ y = \\frac{2}{3} \\sqrt{x^3} + \\frac{3}{4} \\sqrt[3]{x^4} - \\dfrac{1}{x} + C $ ",
                        " $ y = \\frac{2}{3} \\sqrt{x} + \\frac{3}{4} \\sqrt[3]{x^4} - \\dfrac{1}{x^2} + C $ ",
                        " $ y = \\frac{2}{3} \\sqrt{x^3} + \\frac{3}{4} \\sqrt[3]{x} - \\dfrac{1}{x^2} + C $ "};
        }

    }

    /**
     * Options for the question worked in getAuthor.
     */
    @Override
    public final String[] getAliases() {
        switch(variant) {
            case 1:
                // The correct derivative 6x − 12x^2 − 6x^5 is at index 4.
                return new String[] {
                        "  Differentiate: $ \\enspace y = 3x^2 - 4x^3 - x^6 $ . ",
                        " $ \\dfrac{dy}{dx} = 3x - 8x^2 - 5x^5 $ ",
                        " $ \\dfrac{dy}{dx} = 6x - 8x^2 - 5x^5 $ ",
                        " $ \\dfrac{dy}{dx} = 3x - 12x^2 - 5x^5 $ ",
                        " $ \\dfrac{dy}{dx} = 6x - 12x^2 - 6x^5 $ "};

            default:
                // The correct antiderivative 2x^3 + (5/2)x^2 − 6x + C is at index 4.
                return new String[] {
                        "Solve: $ \\quad   \\displaystyle  \\frac{dy}{dx} = (2x+3)(3x-2) \\: $ .",
                        " $ y = 2x^3 - \\frac{3}{2}x^2 + 6x + C $ ",
                        " $ y = 2x^3 - \\frac{5}{2}x^2 + 6x + C $ ",
                        " $ y = 2x^3 - \\frac{3}{2}x^2 - 6x + C $ ",
                        " $ y = 2x^3 + \\frac{5}{2}x^2 - 6x + C $ "};
        }

    }

    /**
     * Options for the question worked in getMessage.
     */
    @Override
    public final String[] getImages() {
        switch(variant) {
            case 1:
                // The correct derivative 9x^2 + 8x is at index 2.
                return new String[] {
                        "  Differentiate: $ \\enspace y = 3x^3 + 4x^2 $ . ",
                        " $ \\dfrac{dy}{dx} = 6x^2 + 8x $ ",
                        " $ \\dfrac{dy}{dx} = 9x^2 + 8x  $ ",
                        " $ \\dfrac{dy}{dx} = 6x^2 + 4x  $ ",
                        " $ \\dfrac{dy}{dx} = 9x^2 + 4x  $ "};

            default:
                // The correct antiderivative (3/2)x^2 + (3/4)x^4 + C is at index 2.
                return new String[] {
                        "Solve: $ \\quad \\dfrac{dy}{dx} = 3x + 3x^3  \\: $ . ",
                        " $  y = \\frac{1}{2} x^2 + \\frac{3}{4} x^4 + C $",
                        " $  y = \\frac{3}{2} x^2 + \\frac{3}{4} x^4 + C $",
                        " $  y = \\frac{3}{2} x^2 + \\frac{4}{3} x^4 + C $",
                        " $  y = \\frac{1}{2} x^2 + \\frac{3}{4} x^4 + C $"};
        }

    }

    /**
     * Options for the question worked in getCategory.
     */
    @Override
    public final String[] getLevels() {
        switch(variant) {
        case 1:
        	// The correct answer, which keeps p on every term and drops the constant, is at index
        	// 1.
        	return new String[] {
                    "  Differentiate with respect to $ \\space x $: $ \\enspace y = \\frac{4}{9}px^6 - \\frac{5}{6}px^4 + \\frac{1}{6}px^3 + p .$ ",
                    " $ \\dfrac{dy}{dx} = \\frac{8}{3} px^5 - \\frac{10}{3}px^3 + \\frac{1}{2}px^2 $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{5}{3} x^5 - \\frac{3}{2}x^3 + \\frac{1}{2}x^2 $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{5}{3} px^5 - \\frac{3}{2}px^3 + \\frac{1}{2}px^2 + p $ ",
                    " $ \\dfrac{dy}{dx} = \\frac{8}{3} x^5 - \\frac{10}{3}x^3 + \\frac{1}{2}x^2 + 1 $ "};

        default:
            // The correct antiderivative (2/3)√(x^3) − 4x + 8√x + C is at index 1.
            return new String[] {
                    "Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = {(2 - \\sqrt{x})^2 \\above{1pt} \\sqrt{x} } \\:  $. ",
                    " $  y = \\tfrac{2}{3} \\sqrt{x^3} - 4x + 8\\sqrt{x} + C $ ",
                    " $  y = \\tfrac{4}{3} \\sqrt{x^3} + 6x + 5\\sqrt{x} + C $ ",
                    " $  y = \\tfrac{2}{3} \\sqrt{x^3} - 4x - 5\\sqrt{x} + C $ ",
                    " $  y = \\tfrac{4}{3} \\sqrt{x^3} + 6x - 8\\sqrt{x} + C $ "};
    }

}

    /**
     * Options for the question worked in getLabel.
     */
    @Override
    public final String[] getAnswers() {
        switch(variant) {
        	case 1:
                // The correct derivative is at index 3.
                return new String[] {
                        "  Differentiate: $ \\enspace y = \\frac{5}{12}x^8 - \\frac{3}{8}x^6 + \\frac{1}{6}x^4 - \\frac{3}{4}x^2 .$ ",
                        " $ \\dfrac{dy}{dx} = \\frac{7}{3}x^7 - \\frac{5}{4}x^5 + \\frac{2}{3}x^3 - \\frac{4}{3}x $ ",
                        " $ \\dfrac{dy}{dx} = \\frac{7}{3}x^7 - \\frac{9}{4}x^5 + \\frac{3}{2}x^3 - \\frac{4}{3}x $ ",
                        " $ \\dfrac{dy}{dx} = \\frac{10}{3}x^7 - \\frac{9}{4}x^5 + \\frac{2}{3}x^3 - \\frac{3}{2}x $ ",
                        " $ \\dfrac{dy}{dx} = \\frac{10}{3}x^7 - \\frac{5}{4}x^5 + \\frac{3}{2}x^3 - \\frac{3}{2}x $ "};

            default:  // Answers to the given question about differential equation
                // The correct answer is at index 3, in the reordered form that the worked solution
                // ends with.
                return new String[] {
                        "Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = \\frac{1}{\\sqrt{x^3}} + \\frac{2}{3\\sqrt[3]{x^2}} + \\frac{4}{3x^3} \\: $ .",
                        " $  y = 3 \\sqrt[3]{x}  - \\dfrac{3}{\\sqrt{x}} - \\dfrac{2}{3x^2} + C $ ",
                        " $  y = 3 \\sqrt[3]{x}  + \\dfrac{3}{\\sqrt{x}} - \\dfrac{2}{3x} + C $ ",
                        " $  y = 2 \\sqrt[3]{x}  - \\dfrac{2}{\\sqrt{x}} - \\dfrac{2}{3x^2} + C $ ",
                        " $  y = -2 \\sqrt[3]{x}  - \\dfrac{3}{\\sqrt{x}} - \\dfrac{2}{3x} + C $ "};

        }
    }

    /**
     * Returns the letters that mark the correct candidates, as a new array on each call.
     */
    @Override
    public final String[] getAnswerKey() {
        switch(variant) {

            case 1:  // Correct option
                // Eleven entries: index 0 holds the placeholder "0", and indices 1 to 10 each hold
                // one of A to D. That gives one letter for each of the ten option arrays.
                return new String[] {"0", "B", "C", "D", "B", "A", "D", "A", "C", "A", "D"};

            default:
                // Has the same length and layout as the variant 1 key, so an index from 1 to 10 is
                // valid for either set.
                return new String[] {"0", "B", "A", "D", "C", "B", "B", "B", "C", "A", "B"};
        }

    }

    /**
     * Options for the question worked in getVersion.
     */
    @Override
    public final String[] getExplanations() {
        switch(variant) {
            case 1:
            	// The correct answer, which keeps pq on each term and drops r, is at index 4.
            	return new String[] {
                        "  Differentiate with respect to $ \\space x $: $ \\enspace y = \\frac{5}{9}pqx^6 + \\frac{3}{10}pqx^4 - \\frac{1}{9}pqx^3 + pqx - r .$ ",
                        " $ \\dfrac{dy}{dx} = \\frac{4}{3} pqx^5 + \\frac{3}{5}pqx^3 - \\frac{2}{3}pqx^2 + pq + r $ ",
                        " $ \\dfrac{dy}{dx} = \\frac{4}{3} x^5 + \\frac{3}{5}x^3 - \\frac{2}{3}x^2 + x + 1 $ ",
                        " $ \\dfrac{dy}{dx} = \\frac{10}{3} x^5 + \\frac{6}{5}x^3 - \\frac{1}{3}x^2 + x + 1 $ ",
                        " $ \\dfrac{dy}{dx} = \\frac{10}{3} pqx^5 + \\frac{6}{5}pqx^3 - \\frac{1}{3}pqx^2 + pq $ "};

            default:
                // The correct antiderivative in cube-root form is at index 2.
                return new String[] {
                        "Solve: $ \\quad \\displaystyle \\frac{dy}{dx} = {(x-2)(x-1) \\above{1pt} \\sqrt[3]{x} }  \\: $ .",
                        " $  y = \\tfrac{5}{8} \\sqrt[3]{x^8} + \\tfrac{6}{5}\\sqrt[3]{x^5} + 2\\sqrt[3]{x^2} + C $ ",
                        " $  y = \\tfrac{3}{8} \\sqrt[3]{x^8} - \\tfrac{9}{5}\\sqrt[3]{x^5} + 3\\sqrt[3]{x^2} + C $ ",
                        " $  y = \\tfrac{3}{8} \\sqrt[3]{x^8} + \\tfrac{6}{5}\\sqrt[3]{x^5} - 2\\sqrt[3]{x^2} + C $ ",
                        " $  y = \\tfrac{5}{8} \\sqrt[3]{x^8} - \\tfrac{9}{5}\\sqrt[3]{x^5} - 3\\sqrt[3]{x^2} + C $ "};
        }
    }

	/**
	 * Options for the question worked in getTitle.
	 */
	@Override
	public final String[] getTags() {
        switch(variant) {
            case 1:
        	   // The correct derivative 2x^3 + x^2 is at index 4.
        	   return new String[] {
                   "  Differentiate: $ \\enspace \\frac{1}{2}x^4 + \\frac{1}{3}x^3 - \\frac{1}{2} $ . ",
                   " $ \\dfrac{dy}{dx} = \\frac{3}{2}x^3 + \\frac{2}{3}x^2 $ ",
                   " $ \\dfrac{dy}{dx} = \\frac{3}{2}x^3 + x^2 $ ",
                   " $ \\dfrac{dy}{dx} = 2x^3 + \\frac{2}{3}x^2 $ ",
                   " $ \\dfrac{dy}{dx} = 2x^3 + x^2 $ "};
        default:
        	   // The correct antiderivative 3x^4 − (35/3)x^3 − 2x^2 + 3x + C is at index 2.
        	   return new String[] {
                   "Solve: $ \\quad   \\displaystyle  \\frac{dy}{dx} = (4x-1)(3x+1)(x-3)  \\: $.",
                   " $  y = 3x^4 - \\frac{35}{3} x^3 + x^2 + 4x + C $ ",
                   " $  y = 3x^4 - \\frac{35}{3} x^3 - 2x^2 + 3x + C $ ",
                   " $  y = 3x^4 - \\frac{35}{3} x^3 - x^2 + 4x + C $ ",
                   " $  y = 3x^4 - \\frac{35}{3} x^3 + 2x^2 + 3x + C $ "};
    }
}
}
