/*
 * Supplies the text for two sets of calculus questions, chosen by the variant given to the
 * constructor. The value 8 gives differentiation of fractional powers and roots. Any other value
 * gives velocity or displacement found by integrating, with a constant fixed from a given
 * condition. Ten array getters each return a prompt with four options, and ten HTML getters each
 * return the matching worked solution, with LaTeX between $ or $$ marks. getAnswerKey and
 * getIntroTexts add letters and a heading, no other state exists besides the final variant so the
 * getters can be called in any order, and the methods a, h, y and drawPath throw on every call.
 */
package app.calculus;

import app.quiz.ui.QuizTextSource;
import com.google.android.gms.internal.ads.k0_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.v_2;
import com.google.android.material.shape.ShapePath;

/**
 * Each array getter returns five strings for its variant: the prompt first, then four candidate
 * answers. Each HTML getter returns the worked solution for one of those prompts. Edit a prompt
 * and its worked solution together, using these pairs: getAnswers/getLabel,
 * getHints/getDescription, getLevels/getCategory, getTopics/getKeyword, getImages/getMessage,
 * getExplanations/getVersion, getTags/getTitle, getSteps/getFooter, getUnits/getSubtitle
 * and getAliases/getAuthor.
 */
public class QuestionSet implements v_2, QuizTextSource {
  // 8 selects the fractional-indices differentiation set; any other value the velocity/acceleration set.
  public final int variant;

  /**
   * Returns the prompt at index 0 and four options at indexes 1 to 4. Each call builds a new
   * array, so a caller may shuffle or overwrite the result without changing what the next call
   * returns. The Java escapes leave single backslashes in the strings, such as \dfrac and
   * \sqrt[3].
   */
  @Override public final String[] getAnswers() {
    // Only 8 has its own case, and every other int, including 0 and negatives, falls through to
    // default. So no variant ever yields a null or empty array here or in any other getter.
    switch (variant) {
      // Writing 2√(x³) as 2x^{3/2} and 3∛(x⁴) as 3x^{4/3} gives a derivative of 3x^{1/2} +
      // 4x^{1/3}. That is the option at index 2, the form getLabel ends with.
      case 8: return new String[]{
          "  Differentiate: $ \\enspace y = 2\\sqrt{x^3} + 3\\sqrt[3]{x^4} . $ ",
          " $ \\dfrac{dy}{dx} = 6\\sqrt{x} + 4\\sqrt[3]{x} $ ",
          " $ \\dfrac{dy}{dx} = 3\\sqrt{x} + 4\\sqrt[3]{x} $ ",
          " $ \\dfrac{dy}{dx} = 6\\sqrt{x} + 12\\sqrt[3]{x} $ ",
          " $ \\dfrac{dy}{dx} = 3\\sqrt{x} + 12\\sqrt[3]{x} $ "
      };

      // Integrating a = 2 gives v = 2t + C, and v = 4 at t = 1 makes C = 2. Integrating again
      // gives s = t² + 2t + C, and s = 9 at t = 1 makes C = 6. The result is the option at index
      // 4.
      default: return new String[]{
          " Find the displacement $ \\space s \\space $ in terms of time $ \\space t \\space $ of a particle whose acceleration is $ \\space 2 \\space ms^{-2} $ given that $ \\space s = 9 m \\space $ and $ \\space v = 4 ms^{-1} \\space $ when $ \\space t = 1 s. $ ",
          " $  s = t^2 - 2t + 6  $ ",
          " $  s = t^2 + 2t - 6  $ ",
          " $  s = t^2 - 2t - 6  $ ",
          " $  s = t^2 +2t + 6  $ "
      };
    }
  }

  /**
   * The worked solution for this prompt comes from getDescription. The four options differ only in
   * coefficients, exponents or signs, so a changed prompt must be carried into all four options
   * and into that HTML text.
   */
  @Override public final String[] getHints() {
    switch (variant) {
      // Expanding gives x^{5/2} − x^{7/3}, which differentiates to (5/2)x^{3/2} − (7/3)x^{4/3}.
      // That is the option at index 3.
      case 8: return new String[]{
          "  Differentiate: $ \\enspace y = x^2(x^{1/2} - x^{1/3}) . $ ",
          " $ \\dfrac{dy}{dx} = \\frac{3}{2}x^{3/2} - \\frac{7}{3}x^{2/3} $ ",
          " $ \\dfrac{dy}{dx} = \\frac{3}{2}x^{5/2} - \\frac{5}{3}x^{2/3} $ ",
          " $ \\dfrac{dy}{dx} = \\frac{5}{2}x^{3/2} - \\frac{7}{3}x^{4/3} $ ",
          " $ \\dfrac{dy}{dx} = \\frac{5}{2}x^{5/2} - \\frac{5}{3}x^{4/3} $ "
      };

      // With s = ¼t⁴ − ⅔t³ − 1/t + C and s = ⅓ at t = 1, the terms before C sum to 3/12 − 8/12 −
      // 12/12 = −17/12. So C = 4/12 + 17/12 = 7/4, which is the option at index 4.
      default: return new String[]{
          "Find the displacement $ \\space s \\space $ in terms of time $ \\space t \\space $ of a particle whose velocity is $ \\space (t^3 - 2t^2 + \\frac{1}{t^2}) ms^{-1} \\space $ given that $ \\space s = \\frac{1}{3} \\space m  \\space $ when $  \\space t = 1 s. $",
          " $ s = \\frac{1}{4}t^4 + \\frac{2}{3} t^3 - \\dfrac{1}{t}  + \\frac{7}{4} $ ",
          " $ s = \\frac{1}{4}t^4 - \\frac{2}{3} t^3 + \\dfrac{1}{t}  - \\frac{7}{4} $ ",
          " $ s = \\frac{1}{4}t^4 + \\frac{2}{3} t^3 + \\dfrac{1}{t}  - \\frac{7}{4} $ ",
          " $ s = \\frac{1}{4}t^4 - \\frac{2}{3} t^3 - \\dfrac{1}{t}  + \\frac{7}{4} $ "
      };
    }
  }

  /**
   * Both cases return eleven strings: a leading "0" followed by ten letters from A to D. Ten is
   * the same count as the prompt getters, so the two cases keep the same length.
   */
  @Override public final String[] getAnswerKey() {
    switch (variant) {
      case 8: return new String[]{"0", "A","A", "B", "C", "D","A","C","B","D", "D"};
      default: return new String[]{"0", "A","B", "C", "D", "B","A","C","D", "A", "B"};
    }
  }

  /**
   * The worked solution for this prompt comes from getCategory. The options use the same root
   * notation that getCategory converts back to in its last step.
   */
  @Override public final String[] getLevels() {
    switch (variant) {
      // 2x^{5/2} differentiates to 5x^{3/2} = 5√(x³), and 3x^{7/3} differentiates to 7x^{4/3} =
      // 7∛(x⁴). That is the option at index 4.
      case 8: return new String[]{
          "  Differentiate: $ \\enspace y = 2\\sqrt{x^5} + 3\\sqrt[3]{x^7} . $ ",
          " $ \\dfrac{dy}{dx} = 3\\sqrt{x^4} + 9 \\sqrt[3]{x^6} $ ",
          " $ \\dfrac{dy}{dx} = 3\\sqrt{x^3} + 7 \\sqrt[3]{x^6} $ ",
          " $ \\dfrac{dy}{dx} = 5\\sqrt{x^4} + 9 \\sqrt[3]{x^4} $ ",
          " $ \\dfrac{dy}{dx} = 5\\sqrt{x^3} + 7 \\sqrt[3]{x^4} $ "
      };

      // v = t² + 4t + C with v = 37 at t = 2 gives C = 25. Then s = ⅓t³ + 2t² + 25t + C at t = 2
      // is 182/3 + C, and 61 = 183/3, so C = ⅓. That is the option at index 1.
      default: return new String[]{
          " Find the displacement $ \\space s \\space $ in terms of time $ \\space t \\space $ of a particle whose acceleration is $ \\space (2t + 4) \\space ms^{-2} $ given that $ \\space s = 61 m \\space $ and $ \\space v = 37 ms^{-1} \\space $ when $ \\space t = 2 s.$ ",
          " $  s= \\frac{1}{3}t^3 + 2t^2 + 25t + \\frac{1}{3}  $ ",
          " $  s= \\frac{1}{3}t^3 + 2t^2 + 24t + \\frac{1}{4}  $ ",
          " $  s= \\frac{1}{3}t^3 + 2t^2 + 25t - \\frac{1}{4}  $ ",
          " $  s= \\frac{1}{3}t^3 + 2t^2 + 24t - \\frac{1}{3}  $ "
      };
    }
  }

  /**
   * The worked solution for this prompt comes from getKeyword.
   */
  @Override public final String[] getTopics() {
    switch (variant) {
      // Expanding gives 6x^{7/6} + 4x^{5/4}. Multiplying by each index and lowering it by one
      // gives 7x^{1/6} + 5x^{1/4}, the option at index 4.
      case 8: return new String[]{
          "  Differentiate: $ \\enspace y = 2x^{1/2}(3x^{2/3} + 2x^{3/4}) . $ ",
          " $ \\dfrac{dy}{dx} = \\frac{1}{6}x^{1/6} + 4x^{1/4} $ ",
          " $ \\dfrac{dy}{dx} = 5x^{-1/6} + \\frac{1}{4}x^{3/4} $ ",
          " $ \\dfrac{dy}{dx} = \\frac{1}{6}x^{1/6} - \\frac{1}{4}x^{3/4} $ ",
          " $ \\dfrac{dy}{dx} = 7x^{1/6} + 5x^{1/4} $ "
      };

      // v = 2t² − t + C. At t = ½ the terms 2(¼) − ½ cancel, so C = 2, and the option at index 2
      // holds the result.
      default: return new String[]{
          "Find the velocity $ \\space v \\space $ in terms of time $ \\space t \\space $ of a particle whose acceleration is $ \\space (4t - 1) ms^{-2} \\space $ given that $ \\space v = 2  \\space ms^{-1} \\space $ when $ \\space t = \\frac{1}{2} s. $",
          "$ v = 2t^2 - t + 4 $",
          "$ v = 2t^2 - t + 2 $",
          "$ v = 2t^2 - t - 4 $",
          "$ v = 2t^2 - t - 2 $"
      };
    }
  }

  /**
   * The worked solution for this prompt comes from getMessage.
   */
  @Override public final String[] getImages() {
    switch (variant) {
      // ½ · x^{1/2 − 1} gives ½x^{−1/2}, which is the option at index 1.
      case 8: return new String[]{
          "  Differentiate: $ \\enspace y = x^{1/2} . $ ",
          " $ \\dfrac{dy}{dx} =  \\frac{1}{2}x^{-1/2} $ ",
          " $ \\dfrac{dy}{dx} =  2x^{1/2}  $ ",
          " $ \\dfrac{dy}{dx} =  \\dfrac{2}{x}  $ ",
          " $ \\dfrac{dy}{dx} =  \\frac{1}{2}x^{1/2}  $ "
      };

      // s = t² − t + C. At t = 1 the first two terms cancel, so C = 12, and the option at index 1
      // holds the result.
      default: return new String[]{
          "Find the displacement $ \\space s \\space $ in terms of time $ \\space t \\space $ of a particle whose velocity is $ \\space (2t - 1) ms^{-1} \\space $ given that $ \\space s = 12 \\space m \\space $ when $ \\space t = 1 s $.",
          " $  s = t^2 - t + 12  $ ",
          " $  s = t^2 + t + 12  $ ",
          " $  s = t^2 - t - 12  $ ",
          " $  s = - t^2 - t + 12  $ "
      };
    }
  }

  /**
   * The worked solution for this prompt comes from getVersion.
   */
  @Override public final String[] getExplanations() {
    switch (variant) {
      // (7/2)(1/14) = 1/4 and (10/3)(1/15) = 2/9. The new exponents are 5/2 and 7/3, which in root
      // form give the option at index 4.
      case 8: return new String[]{
          "  Differentiate: $ \\enspace y = \\frac{1}{14}\\sqrt{x^7} + \\frac{1}{15}\\sqrt[3]{x^{10}} . $ ",
          " $ \\dfrac{dy}{dx} = \\frac{3}{4}\\sqrt{x^5} + \\frac{1}{9} \\sqrt[3]{x^7} $ ",
          " $ \\dfrac{dy}{dx} = \\frac{3}{4}\\sqrt{x^6} + \\frac{2}{9} \\sqrt[3]{x^9} $ ",
          " $ \\dfrac{dy}{dx} = \\frac{1}{4}\\sqrt{x^6} + \\frac{1}{9} \\sqrt[3]{x^9} $ ",
          " $ \\dfrac{dy}{dx} = \\frac{1}{4}\\sqrt{x^5} + \\frac{2}{9} \\sqrt[3]{x^7} $ "
      };

      // v = 4t³ − 4t² + C with v = 7 at t = 3/2 gives 7 = 27/2 − 9 + C, so C = 5/2. Then s before
      // its constant is 81/16 − 72/16 + 60/16 = 69/16, so C = 64/16 − 69/16 = −5/16. That is the
      // option at index 2.
      default: return new String[]{
          " Find the displacement $ \\space s \\space $ in terms of time $ \\space t \\space $ of a particle whose acceleration is $ \\space (12t^2 - 8t) \\space ms^{-2} $ given that $ \\space s = 4 m \\space $ and $ \\space v = 7 ms^{-1} \\space $ when $ \\; t = 1\\frac{1}{2} s. $  ",
          " $  s = t^4 - \\frac{4}{3} t^3 -  \\frac{5}{2} t - \\frac{5}{18} $ ",
          " $  s = t^4 - \\frac{4}{3}t^3 +  \\frac{5}{2}t - \\frac{5}{16} $ ",
          " $  s = t^4 - \\frac{4}{3}t^3 +  \\frac{5}{2}t + \\frac{5}{18} $ ",
          " $  s = t^4 - \\frac{4}{3}t^3 -  \\frac{5}{2}t + \\frac{5}{16} $ "
      };
    }
  }

  /**
   * The worked solution for this prompt comes from getTitle.
   */
  @Override public final String[] getTags() {
    switch (variant) {
      // 3x^{1/2} differentiates to (3/2)x^{−1/2}, which is the option at index 1.
      case 8: return new String[]{
          "  Differentiate: $ \\enspace y = 3\\sqrt{x} . $ ",
          " $ \\dfrac{dy}{dx} = \\frac{3}{2}x^{-1/2} $ ",
          " $ \\dfrac{dy}{dx} = \\frac{1}{2}x^{-1/2}  $ ",
          " $ \\dfrac{dy}{dx} = \\frac{3}{2}x^{1/2} $ ",
          " $ \\dfrac{dy}{dx} = \\frac{1}{2}x^{1/2} $ "
      };

      // v = t³ − 2t² + 2t + C. At t = 3 the terms give 27 − 18 + 6 = 15, so C = 24 − 15 = 9, the
      // option at index 1.
      default: return new String[]{
          " Find the velocity $ \\space v \\space $ in terms of time $ \\space t \\space $ of a particle whose acceleration is $ \\space (3t^2 - 4t + 2 ) ms^{-2} \\space $ given that $ \\space v = 24 \\space ms^{-1} \\space $ when $ \\space t = 3 s. $ ",
          "$ v = t^3 - 2t^2 + 2t + 9 $",
          "$ v = t^3 + 2t^2 + 2t - 9 $",
          "$ v = t^3 - 2t^2 - 2t + 9 $",
          "$ v = t^3 - 2t^2 + 2t - 9 $"
      };
    }
  }

  /**
   * Returns two strings rather than five: a heading and a description. The \n in each description
   * is a newline character in the returned text, not a backslash followed by n.
   */
  @Override public final String[] getIntroTexts() {
    switch (variant) {
      case 8: return new String[]{
          "Fractional indices:",
          "Apply the same rules of differentiation to fraction indices. \n The Pass Mark to Level 5 is 80%."
      };

      default: return new String[]{
          "Velocity and Acceleration:",
          "Apply your integration knowledge to derive velocity and acceleration. \n The Pass Mark to Level 10 is 80%."
      };
    }
  }

  /**
   * The worked solution for this prompt comes from getFooter.
   */
  @Override public final String[] getSteps() {
    switch (variant) {
      // (1/3)(3) = 1 and (3/2)(2) = 3, with exponents −2/3 and 1/2. That is the option at index 1.
      case 8: return new String[]{
          "  Differentiate: $ \\enspace y = 3x^{1/3} - 2x^{3/2}. $ ",
          " $ \\dfrac{dy}{dx} = x^{-2/3} - 3x^{1/2} $ ",
          " $ \\dfrac{dy}{dx} = 3x^{-2/3} + 3x^{1/3} $ ",
          " $ \\dfrac{dy}{dx} = x^{-2/3} - 2x^{1/3} $ ",
          " $ \\dfrac{dy}{dx} = 3x^{-2/3} + 2x^{1/2} $ "
      };

      // The displacement getFooter derives, s = 2t³ + t² − t + 4, is the option at index 2.
      default: return new String[]{
          "Find the displacement $ \\space s \\space $ in terms of time $ \\space t \\space $ of a particle whose velocity is $ \\space (6t^2 + 2t - 1)  ms^{-1} \\space $ given that $ \\space s = 4 \\space m \\space $ when $ \\space t = \\frac{1}{2} s $. ",
          " $  s = 2t^3 - t^2 - t  - 4 $ ",
          " $  s = 2t^3 + t^2 - t  + 4 $ ",
          " $  s = 2t^3 + t^2 + t  + 4 $ ",
          " $  s = 2t^3 + t^2 - t  - 4 $ "
      };
    }
  }

  /**
   * The worked solution for this prompt comes from getSubtitle.
   */
  @Override public final String[] getUnits() {
    switch (variant) {
      // (1/3)(2/3) = 2/9, and the exponent becomes 1/3 − 1 = −2/3. That is the option at index 3.
      case 8: return new String[]{
          "  Differentiate: $ \\enspace y = \\frac{2}{3}\\sqrt[3]{x} . $ ",
          " $  \\dfrac{dy}{dx} = \\frac{2}{9}x^{2/3}  $ ",
          " $  \\dfrac{dy}{dx} = \\frac{1}{9}x^{2/3}  $ ",
          " $  \\dfrac{dy}{dx} = \\frac{2}{9}x^{-2/3}  $ ",
          " $  \\dfrac{dy}{dx} = \\frac{1}{9}x^{-2/3}  $ "
      };

      // The velocity getSubtitle derives, t³ − 1/t² − 1/t + ⅓, is the option at index 3.
      default: return new String[]{
          " Find the velocity $ \\space v \\space $ in terms of time $ \\space t \\space $ of a particle whose acceleration is $ \\space \\left( 3t^2 + \\dfrac{2}{t^3} + \\dfrac{1}{t^2} \\right) ms^{-2} \\space $ given that $ \\space v = -\\frac{2}{3} \\space ms^{-1} \\space $ when $ \\space  t = 1 s. $ ",
          "$  v = t^3 + \\dfrac{1}{t^2} - \\dfrac{1}{t} + \\frac{1}{3}  $ ",
          "$  v = t^3 - \\dfrac{1}{t^2} + \\dfrac{1}{t} - \\frac{1}{3}  $ ",
          "$  v = t^3 - \\dfrac{1}{t^2} - \\dfrac{1}{t} + \\frac{1}{3}  $ ",
          "$  v = t^3 + \\dfrac{1}{t^2} + \\dfrac{1}{t} - \\frac{1}{3}  $ "
      };
    }
  }

  /**
   * The worked solution for this prompt comes from getAuthor.
   */
  @Override public final String[] getAliases() {
    switch (variant) {
      // (6/5)(2/3) = 4/5 with exponent 1/5, and (8/9)(3/4) = 2/3 with exponent −1/9. That is the
      // option at index 2.
      case 8: return new String[]{
          "  Differentiate: $ \\enspace y = \\frac{2}{3}x^{6/5} - \\frac{3}{4}x^{8/9} . $ ",
          " $ \\dfrac{dy}{dx} = \\frac{3}{5}x^{1/5} + \\frac{1}{3}x^{-1/9}  $ ",
          " $ \\dfrac{dy}{dx} = \\frac{4}{5}x^{1/5} - \\frac{2}{3}x^{-1/9}  $ ",
          " $ \\dfrac{dy}{dx} = \\frac{4}{5}x^{1/5} + \\frac{1}{3}x^{1/9}  $ ",
          " $ \\dfrac{dy}{dx} = \\frac{3}{5}x^{1/5} - \\frac{2}{3}x^{1/9}  $ "
      };

      // Expanding (3t + 1)(2t − 1) gives 6t² − t − 1 before integrating. The option at index 4
      // holds the derived s = 2t³ − ½t² − t − 7.
      default: return new String[]{
          "Find the displacement $ \\space s \\space $ in terms of time $ \\space t \\space $ of a particle whose velocity is $ \\space (3t + 1)(2t - 1) ms^{-1} \\space $ given that $ \\space s = 5 \\space m \\space $ when $  \\space t = 2 s $. ",
          " $  s = 2t^3 + \\tfrac{1}{2}t^2 - t  - 7  $ ",
          " $  s = 2t^3 - \\tfrac{1}{2}t^2 + t  + 7  $ ",
          " $  s = 2t^3 - \\tfrac{1}{2}t^2 - t  - 7  $ ",
          " $  s = 2t^3 - \\tfrac{1}{2}t^2 - t  + 7  $ "
      };
    }
  }

  /**
   * Each HTML getter returns one fragment: the prompt in bold, a blue rule, a red note per step,
   * display math between $$ pairs, and a closing rule. Both the prompt and the final line must
   * agree with the paired array getter, here getTags.
   */
  @Override public final String getTitle() {
    switch (variant) {
      // Rewrites √x as x^{1/2}, multiplies by the index and lowers it by one. This gives
      // (3/2)x^{−1/2}, the same expression as option 1 of getTags.
      case 8: return "<p> <b> Differentiate: $ \\enspace y = 3\\sqrt{x} . $ </b> </p> <hr "
          + " color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> $ \\sqrt{x} \\; $"
          + " can be written as $ \\; x^{1/2}$  </font></p> $$ y = 3x^{1/2}  $$<p> <font color ="
          + " 'red'>  We multiply by the index: </font></p> $$ \\frac{1}{2} \\times 3x^{1/2}  "
          + "$$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ \\frac{3}{2}x"
          + "^{1/2 - 1} $$ <p> <font color = 'red'><b> The solution is:  </b></font> </p> $$ \\dfra"
          + "c{dy}{dx} = \\frac{3}{2}x^{-1/2}. $$<hr  color = 'blue' size = '1px'>   </hr> ";
      // The constant comes from 24 = 27 − 18 + 6 + C, so C = 9. A change to the numbers in the
      // getTags prompt changes this line and the final equation together.
      default: return "<p> <b> Find the velocity $ v $ in terms of time $ t $ of a particle whose "
          + "acceleration is $ (3t^2 - 4t + 2 ) ms^{-2} $ given that $v = 24 ms^{-1} $ when $ t "
          + "= 3 s. $ </b></p><hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> "
          + "Acceleration, $ a $ is $ \\space \\dfrac{dv}{dt} = 3t^2 - 4t + 2 $: </font></p><p> <fon"
          + "t color = 'red'> Integrating $ a $ to obtain $ v $: </font></p><p> $$  v =  \\int 3t^2 "
          + "- 4t + 2  \\: dt $$ </p><p> $$  v = t^3 - 2t^2 + 2t + C $$ </p><p> <font color = "
          + "'red'> Given that $ \\space v = 24 \\space $ when $ \\space t = 3 $: </font></p> <p> "
          + "$$ 24 =  (3)^3 - 2(3)^2 + 2(3) + C $$ </p> <p> $$ C = 9 $$ </p> <p> <font color = "
          + "'red'> Hence the equation of $ v $ is: </font></p> <p> $$  v = t^3 - 2t^2 + 2t + 9. $$"
          + " </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }
  }

  /**
   * Holds the worked solution for the getSteps prompt.
   */
  @Override public final String getFooter() {
    switch (variant) {
      // Each term keeps its own coefficient. (1/3)(3x^{1/3}) becomes x^{−2/3}, and (3/2)(2x^{3/2})
      // becomes 3x^{1/2}.
      case 8: return "<p> <b> Differentiate: $ \\enspace y = 3x^{1/3} - 2x^{3/2}. $ </b> </p> <hr "
          + " color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  We multiply by the "
          + "index: </font></p>$$ \\frac{1}{3} \\times 3x^{1/3} - \\frac{3}{2} \\times 2x^{3/2}  "
          + "$$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ x^{1/3 - 1} - 3"
          + "x^{3/2 - 1} $$ <p> <font color = 'red'><b> The solution is:  </b> </font> </p>  $$ \\dfr"
          + "ac{dy}{dx} = x^{-2/3} - 3x^{1/2}. $$<hr  color = 'blue' size = '1px'>   </hr> ";
      // The worked constant here is C = 4, from 4 = 2(1/8) + 1/4 - 1/2 + C. It must match the
      // answer option in getSteps.
      default: return "<p> <b> Find the displacement $ s $ in terms of time $ t $ of a particle whose "
          + "velocity is $ (6t^2 + 2t - 1) ms^{-1} $ given that $s = 4 m $ when $ t = \\frac{1}{2} s "
          + ".$</b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> Velocity,"
          + " $ v $ is $ \\space \\dfrac{ds}{dt} = 6t^2 + 2t - 1 $: </font></p><p> <font color = "
          + "'red'> Integrating $ v $ to obtain $ s $: </font></p><p> $$  s =  \\int 6t^2 + 2t - 1  "
          + "\\: dt $$ </p><p> $$  s = 2t^3 + t^2 - t + C  $$ </p><p> <font color = 'red'> Given tha"
          + "t $ \\space s = 4 $ when $ \\space t = \\frac{1}{2} $: </font></p> <p> $$ 4 =  2(\\tfrac{"
          + "1}{2})^3 + (\\tfrac{1}{2})^2 - \\tfrac{1}{2} + C $$ </p> <p> $$ C = 4 $$ </p> <p> <font c"
          + "olor = 'red'> Hence the equation of $ s $ is: </font></p> <p> $$  s = 2t^3 + t^2 - t  + "
          + "4 . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }
  }

  /**
   * Throws UnsupportedOperationException on every call, so a caller reaching it through the v_2
   * type gets an exception rather than a no-op.
   */
  @Override public final void a() {
    throw new UnsupportedOperationException();
  }

  public void drawPath(float start, float end, ShapePath path) {
    throw null;
  }

  /**
   * Ignores the k0_2 argument and throws UnsupportedOperationException on every call, as a does.
   */
  @Override public final void h(k0_2 value) {
    throw new UnsupportedOperationException();
  }

  /**
   * Holds the worked solution for the getUnits prompt.
   */
  @Override public final String getSubtitle() {
    switch (variant) {
      // Rewrites ∛x as x^{1/3} before applying the power rule, which gives (2/9)x^{−2/3}.
      case 8: return "<p> <b> Differentiate: $ \\enspace y = \\frac{2}{3}\\sqrt[3]{x} . $ </b> </p>"
          + " <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> $ \\sqrt[3]{x} \\; "
          + "$ can be written as $ \\; x^{1/3}$  </font></p> $$ y = \\frac{2}{3}x^{1/3}  $$<p> <font"
          + " color = 'red'>  We multiply by the index: </font></p> $$ \\frac{1}{3} \\times \\frac{2}"
          + "{3} x^{1/3}  $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ \\"
          + "frac{2}{9}x^{1/3 - 1} $$ <p> <font color = 'red'><b> The solution is:  </b> </font></p>"
          + " $$ \\dfrac{dy}{dx} = \\frac{2}{9}x^{-2/3}. $$<hr  color = 'blue' size = '1px'>   </hr> "
          + "";
      // The worked constant here is C = 1/3, from -2/3 = 1 - 1 - 1 + C. It must match the answer
      // option in getUnits.
      default: return "<p> <b> Find the velocity $ \\space v \\space $ in terms of time $ \\space t \\"
          + "space $ of a particle whose acceleration is $ \\space \\left( 3t^2 + \\dfrac{2}{t^3} + \\"
          + "dfrac{1}{t^2} \\right) ms^{-2} \\space $ given that $ \\space v = -\\frac{2}{3} \\space m"
          + "s^{-1} \\space $ when $ \\space  t = 1 s. $ </b><hr  color = 'blue' size = '1px'>   </hr>"
          + " <p> <font color = 'red'> Acceleration, $ a $ is $ \\space \\dfrac{dv}{dt} = 3t^2 + \\dfr"
          + "ac{2}{t^3} + \\dfrac{1}{t^2} $: </font></p><p> <font color = 'red'> Integrating $ a $ to"
          + " obtain $ v $: </font></p><p> $$  v =  \\int 3t^2 + 2t^{-3} + t^{-2}  \\: dt $$ </p><p> "
          + "$$  v = t^3 - t^{-2} - t^{-1} + C $$ </p><p> $$  v = t^3 - \\frac{1}{t^2} - \\frac{1}{t}"
          + " + C $$ </p><p> <font color = 'red'> Given that $ \\space v = -\\frac{2}{3} \\space $ when"
          + " $ \\space t = 1 $: </font></p> <p> $$ -\\frac{2}{3} =  (1)^3 - \\frac{1}{1^2} - \\frac{"
          + "1}{1} + C $$ </p> <p> $$ C = \\tfrac{1}{3} $$ </p> <p> <font color = 'red'> Hence the eq"
          + "uation of $ v $ is: </font></p> <p> $$  v = t^3 - \\frac{1}{t^2} - \\frac{1}{t} + \\frac"
          + "{1}{3}. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }
  }

  /**
   * Holds the worked solution for the getAliases prompt.
   */
  @Override public final String getAuthor() {
    switch (variant) {
      // Both fractional exponents are handled in one step. Multiplying 6/5 by 2/3 and 8/9 by 3/4
      // comes before lowering each index by one.
      case 8: return "<p> <b> Differentiate: $ \\enspace y = \\frac{2}{3}x^{6/5} - \\frac{3}{4}x^{8/"
          + "9} . $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  We"
          + " multiply by the index: </font></p> $$ \\frac{6}{5} \\times \\frac{2}{3}x^{6/5} - \\frac"
          + "{8}{9} \\times \\frac{3}{4}x^{8/9}  $$ <p> <font color = 'red'> Then reduce the index by"
          + " 1: </font></p> $$ \\frac{4}{5}x^{6/5 - 1} - \\frac{2}{3}x^{8/9 - 1} $$ <p> <font color "
          + "= 'red'><b> The solution is:  </b></font> </p> $$ \\dfrac{dy}{dx} = \\frac{4}{5}x^{1/5} "
          + "- \\frac{2}{3}x^{-1/9}. $$<hr  color = 'blue' size = '1px'>   </hr> ";
      // The worked constant here is C = -7, from 5 = 16 - 2 - 2 + C. It must match the answer
      // option in getAliases.
      default: return "<p> <b> Find the displacement $ s $ in terms of time $ t $ of a particle whose"
          + " velocity is $ (3t + 1)(2t - 1) ms^{-1} $ given that $s = 5 m $ when $ t = 2 s $ . </b>"
          + "</p><hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> Velocity, $ v $ "
          + "is $ \\space \\dfrac{ds}{dt} = (3t + 1)(2t - 1) $: </font></p><p> <font color = 'red'> I"
          + "ntegrating $ v $ to obtain $ s $: </font></p><p> $$  s =  \\int 6t^2 - t - 1  \\: dt $$"
          + " </p><p> $$  s = 2t^3 - \\tfrac{1}{2}t^2 - t + C  $$ </p><p> <font color = 'red'> Given t"
          + "hat $ \\space s = 5 $ when $ \\space t = 2 $: </font></p> <p> $$ 5 =  2(2)^3 - \\tfrac{1}{"
          + "2}(2)^2 - (2) + C $$ </p> <p> $$ C = - 7 $$ </p> <p> <font color = 'red'> Hence the equat"
          + "ion of $ s $ is: </font></p> <p> $$  s = 2t^3 - \\tfrac{1}{2}t^2 - t  - 7 . $$ </p><hr  "
          + "color = 'blue' size = '1px'>   </hr> ";
    }
  }

  /**
   * Holds the worked solution for the getExplanations prompt.
   */
  @Override public final String getVersion() {
    switch (variant) {
      // After differentiating, x^{5/2} and x^{7/3} are rewritten as (x⁵)^{1/2} and (x⁷)^{1/3},
      // then as √(x⁵) and ∛(x⁷). That is the form the getExplanations options use.
      case 8: return "<p> <b> Differentiate: $ \\enspace y = \\frac{1}{14}\\sqrt{x^7} + \\frac{1}{15}"
          + "\\sqrt[3]{x^{10}} . $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font colo"
          + "r = 'red'> $ \\sqrt{x} \\; $ can be written as $ \\; x^{1/2} $  </font></p><p> <font col"
          + "or = 'red'> And $ \\; \\sqrt[3]{x} \\; $ can be written as $ \\; x^{1/3} $  </font></p> "
          + "<p align = 'center'> So $\\enspace y = \\frac{1}{14}(x^7)^{1/2} + \\frac{1}{15}(x^{10})"
          + "^{1/3} $ </p> $$ y = \\tfrac{1}{14}x^{7/2} + \\tfrac{1}{15}x^{10/3} $$<p> <font color ="
          + " 'red'>  We multiply by the index: </font></p> $$ \\frac{7}{2} \\times \\frac{1}{14}x^{7"
          + "/2} + \\frac{10}{3} \\times \\frac{1}{15}x^{10/3} $$ <p> <font color = 'red'> Then reduc"
          + "e the index by 1: </font></p> $$ \\frac{1}{4}x^{7/2 - 1} + \\frac{2}{9}x^{10/3 - 1} $$ "
          + "<p> <font color = 'red'> <b> The solution is:   </b></font> </p> $$ \\dfrac{dy}{dx} = \\"
          + "frac{1}{4}x^{5/2} + \\frac{2}{9}x^{7/3} $$ <p> <font color = 'red'> This can be simplified"
          + " further as: </font></p> $$ \\dfrac{dy}{dx} = \\frac{1}{4}(x^5)^{1/2} + \\frac{2}{9}(x^7)"
          + "^{1/3} $$<p> <font color = 'red'> $ x^{1/2} \\; $ and $ \\; x^{1/3} \\; $ can be written"
          + " as $ \\; \\sqrt{x} \\; $ and $ \\; \\sqrt[3]{x} \\; $ respectively: </font></p>$$ \\dfr"
          + "ac{dy}{dx} = \\frac{1}{4}\\sqrt{x^5} + \\frac{2}{9} \\sqrt[3]{x^7} . $$<hr  color = 'blu"
          + "e' size = '1px'>   </hr> ";
      // Integrates twice and fixes a constant after each step from values at t = 3/2. The first
      // constant, 5/2, must be carried into the second integral as the 5/2·t term.
      default: return "<p> <b> Find the displacement $ s $ in terms of time $ t $ of a particle whose"
          + " acceleration is $ \\space (12t^2 - 8t) \\space ms^{-2} $ given that $ \\space s = 4 m \\"
          + "space $ and $ \\space v = 7 ms^{-1} \\space $ when $ t = 1\\frac{1}{2} s. $ </b> </p><hr"
          + "  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> Acceleration, $ a $ is $"
          + " \\space \\dfrac{dv}{dt} = 12t^2 - 8t $: </font></p><p> <font color = 'red'> Integrating"
          + " $ a $ to obtain $ v $: </font></p><p> $$  v =  \\int 12t^2 - 8t  \\: dt $$ </p><p> $$ "
          + " v = 4t^3 - 4t^2 + C $$ </p><p> <font color = 'red'> Given that $ \\space v = 7 $ \\spac"
          + "e when $ \\space t = \\tfrac{3}{2} $: </font></p><p> $$  7 = 4(\\tfrac{3}{2})^3 - 4(\\tf"
          + "rac{3}{2})^2 + C $$ </p><p> $$  C = \\tfrac{5}{2} $$ </p><p> $$  hence \\enspace v = 4t"
          + "^3 - 4t^2 + \\tfrac{5}{2} $$ </p><p> <font color = 'red'> Integrating $ v $ to obtain $ s"
          + " $: </font></p><p> $$  s =  \\int 4t^3 - 4t^2 + \\tfrac{5}{2}  \\: dt $$ </p><p> $$  s "
          + "= t^4 - \\tfrac{4}{3}t^3 +  \\tfrac{5}{2}t  + C $$ </p><p> <font color = 'red'> Given th"
          + "at $ \\space s = 4 \\space $ when $ \\space t = \\tfrac{3}{2} $: </font></p> <p> $$ 4 = ("
          + "\\tfrac{3}{2})^4 - \\tfrac{4}{3}(\\tfrac{3}{2})^3 + \\tfrac{5}{2}(\\tfrac{3}{2}) + C $$ "
          + "</p> <p> $$ C = -\\tfrac{5}{16} $$ </p> <p> <font color = 'red'> Hence the equation of $ "
          + "s $ is: </font></p> <p> $$  s = t^4 - \\tfrac{4}{3}t^3 +  \\tfrac{5}{2}t - \\tfrac{5}{16"
          + "} $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }
  }

  /**
   * Holds the worked solution for the getAnswers prompt.
   */
  @Override public final String getLabel() {
    switch (variant) {
      // 2x^{3/2} gives (3/2)(2) = 3 and 3x^{4/3} gives (4/3)(3) = 4. The solution then goes back
      // to root form to match the options.
      case 8: return "<p> <b> Differentiate: $ \\enspace y = 2\\sqrt{x^3} + 3\\sqrt[3]{x^4} . $ </b>"
          + " </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> $ \\sqrt{x} \\"
          + "; $ can be written as $ \\; x^{1/2} $ </font> </p><p> <font color = 'red'> And $ \\; \\sq"
          + "rt[3]{x} \\; $ can be written as $ \\; x^{1/3} $  </font></p><p> <p align= 'center '>So "
          + "$\\enspace y = 2(x^3)^{1/2} + 3(x^4)^{1/3} $ </p> $$ y = 2x^{3/2} + 3x^{4/3} $$<p> <font"
          + " color = 'red'>  We multiply by the index: </font></p> $$ \\frac{3}{2} \\times 2x^{3/2} "
          + "+ \\frac{4}{3} \\times 3x^{4/3} $$ <p> <font color = 'red'> Then reduce the index by 1: <"
          + "/font></p> $$ 3x^{3/2 - 1} + 4x^{4/3 - 1} $$ <p> <font color = 'red'> <b> The solution is"
          + ":   </b></font> </p> $$ \\dfrac{dy}{dx} = 3x^{1/2} + 4x^{1/3} $$<p> <font color = 'red'> "
          + "$ x^{1/2} \\; $ and $ \\; x^{1/3} \\; $ can be written as $ \\; \\sqrt{x} \\; $ and $ \\;"
          + " \\sqrt[3]{x} \\; $ respectively: </font></p>$$ \\dfrac{dy}{dx} = 3\\sqrt{x} + 4\\sqrt["
          + "3]{x} . $$<hr  color = 'blue' size = '1px'>   </hr> ";
      // Both conditions are given at t = 1. v = 4 fixes the first constant at 2, and s = 9 fixes
      // the second at 6 because 1 + 2 + C = 9.
      default: return "<p> <b> Find the displacement $ s $ in terms of time $ t $ of a particle whose"
          + " acceleration is $ \\space 2 \\space ms^{-2} $ given that $ \\space s = 9 m \\space $ and"
          + " $ \\space v = 4 ms^{-1} \\space $ when $ t = 1 s. $ </b></p><hr  color = 'blue' size ="
          + " '1px'>   </hr> <p> <font color = 'red'> Acceleration, $ a $ is $ \\space \\dfrac{dv}{dt"
          + "} = 2 $: </font></p><p> <font color = 'red'> Integrating $ a $ to obtain $ v $: </font>"
          + "</p><p> $$  v =  \\int 2  \\: dt $$ </p><p> $$  v = 2t + C $$ </p><p> <font color = 'red'"
          + "> Given that $ \\space v = 4 \\space $ when $ \\space t = 1 $: </font></p><p> $$  4 = 2(1"
          + ") + C $$ </p><p> $$  C = 2 $$ </p><p> $$  hence \\enspace v = 2t + 2 $$ </p><p> <font c"
          + "olor = 'red'> Integrating $ v $ to obtain $ s $: </font></p><p> $$  s =  \\int 2t + 2  \\"
          + ": dt $$ </p><p> $$  s = t^2  + 2t + C $$ </p><p> <font color = 'red'> Given that $ \\spa"
          + "ce s = 9 \\space $ when $ \\space t = 1 $: </font></p> <p> $$ 9 = (1)^2 + 2(1) + C $$ <"
          + "/p> <p> $$ C = 6 $$ </p> <p> <font color = 'red'> Hence the equation of $ s $ is: </font>"
          + "</p> <p> $$  s= t^2 +2t + 6. $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }
  }

  /**
   * Holds the worked solution for the getHints prompt.
   */
  @Override public final String getDescription() {
    switch (variant) {
      // Expands the product first, since the power rule is shown only for single powers. Adding
      // the indexes gives 2 + 1/2 = 5/2 and 2 + 1/3 = 7/3.
      case 8: return "<p> <b> Differentiate: $ \\enspace y = x^2(x^{1/2} - x^{1/3}) . $ </b> </p> "
          + "<hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> First, we expand th"
          + "e brackets:  </font></p> $$ y = x^2 \\times x^{1/2} - x^2 \\times x^{1/3}  $$<p> <font "
          + "color = 'red'>  When multiplying, we can simply add the indices: </font></p> $$ y = x^{"
          + "2 + 1/2} - x^{2 + 1/3}  $$ $$ y = x^{5/2} - x^{7/3} $$<p> <font color = 'red'>  Now we m"
          + "ultiply by the index: </font></p> $$ \\frac{5}{2} \\times x^{5/2} - \\frac{7}{3} \\times"
          + " x^{7/3}  $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ \\frac{"
          + "5}{2}x^{5/2 - 1} - \\frac{7}{3}x^{7/3 - 1} $$ <p> <font color = 'red'><b> The solution is"
          + ":  </b></font> </p> $$ \\dfrac{dy}{dx} = \\frac{5}{2}x^{3/2} - \\frac{7}{3}x^{4/3}. $$<h"
          + "r  color = 'blue' size = '1px'>   </hr> ";
      // Rewrites 1/t² as t^{−2} so it can be integrated to −1/t. The condition at t = 1 then gives
      // C = 7/4.
      default: return "<p> <b> Find the displacement $ s $ in terms of time $ t $ of a particle whose"
          + " velocity is $ (t^3 - 2t^2 + \\frac{1}{t^2}) ms^{-1} $ given that $s = \\frac{1}{3} m $ "
          + "when $ t = 1 s. $ </b></p><hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'r"
          + "ed'> Velocity, $ v $ is $ \\space \\dfrac{ds}{dt} = t^3 - 2t^2 + \\frac{1}{t^2} $: </fon"
          + "t></p><p> <font color = 'red'> Integrating $ v $ to obtain $ s $: </font></p><p> $$  s = "
          + " \\int t^3 - 2t^2 + t^{-2}  \\: dt $$ </p><p> $$  s = \\frac{1}{4}t^4 - \\frac{2}{3} t^3"
          + " - \\frac{1}{t} + C  $$ </p><p> <font color = 'red'> Given that $ \\space s = \\frac{1}{3"
          + "} $ when $ \\space t = 1 $: </font></p> <p> $$ \\frac{1}{3} =  \\frac{1}{4}(1)^4 - \\fra"
          + "c{2}{3} (1)^3 - \\frac{1}{(1)} + C $$ </p> <p> $$ C = \\frac{7}{4} $$ </p> <p> <font col"
          + "or = 'red'> Hence the equation of $ s $ is: </font></p> <p> $$  s = \\frac{1}{4}t^4 - \\"
          + "frac{2}{3} t^3 - \\frac{1}{t}  + \\frac{7}{4} . $$ </p><hr  color = 'blue' size = '1px'>"
          + "   </hr> ";
    }
  }

  /**
   * Holds the worked solution for the getLevels prompt.
   */
  @Override public final String getCategory() {
    switch (variant) {
      // Converts the roots to powers, differentiates to 5x^{3/2} + 7x^{4/3}, then converts back to
      // 5√(x³) + 7∛(x⁴).
      case 8: return "<p> <b> Differentiate: $ \\enspace y = 2\\sqrt{x^5} + 3\\sqrt[3]{x^7} . $ </b"
          + "> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> $ \\sqrt{x} \\"
          + "; $ can be written as $ \\; x^{1/2} $  </font></p><p> <font color = 'red'> And $ \\; \\s"
          + "qrt[3]{x} \\; $ can be written as $ \\; x^{1/3} $  </font></p> <p align = 'center'> So $"
          + "\\enspace y = 2(x^5)^{1/2} + 3(x^7)^{1/3} $ </p> $$ y = 2x^{5/2} + 3x^{7/3} $$ <p> <fon"
          + "t color = 'red'>  We multiply by the index: </font></p> $$ \\frac{5}{2} \\times 2x^{5/2}"
          + " + \\frac{7}{3} \\times 3x^{7/3} $$ <p> <font color = 'red'> Then reduce the index by 1:"
          + " </font></p> $$ 5x^{5/2 - 1} + 7x^{7/3 - 1} $$ <p> <font color = 'red'> <b> The solution"
          + " is:   </b> </font></p> $$ \\dfrac{dy}{dx} = 5x^{3/2} + 7x^{4/3} $$ <p> <font color = "
          + "'red'> This can be simplified further as: </font></p> $$ \\dfrac{dy}{dx} = 5(x^3)^{1/2}"
          + " + 7(x^4)^{1/3} $$<p> <font color = 'red'> $ x^{1/2} \\; $ and $ \\; x^{1/3} \\; $ can b"
          + "e written as $ \\; \\sqrt{x} \\; $ and $ \\; \\sqrt[3]{x} \\; $ respectively: </font></p>"
          + "$$ \\dfrac{dy}{dx} = 5\\sqrt{x^3} + 7 \\sqrt[3]{x^4} . $$<hr  color = 'blue' size = '1p"
          + "x'>   </hr> ";
      // Integrates twice like getLabel. The first constant, 25, becomes the 25t term, and 61 −
      // (8/3 + 8 + 50) gives the second constant, ⅓.
      default: return "<p> <b> Find the displacement $ s $ in terms of time $ t $ of a particle whose"
          + " acceleration is $ \\space (2t + 4) \\space ms^{-2} $ given that $ \\space s = 61 m \\sp"
          + "ace $ and $ \\space v = 37 ms^{-1} \\space $ when $ t = 2 s. $ </b></p><hr  color = 'blu"
          + "e' size = '1px'>   </hr> <p> <font color = 'red'> Acceleration, $ a $ is $ \\space \\dfr"
          + "ac{dv}{dt} = 2t + 4 $: </font></p><p> <font color = 'red'> Integrating $ a $ to obtain $"
          + " v $: </font></p><p> $$  v =  \\int 2t + 4  \\: dt $$ </p><p> $$  v = t^2 + 4t + C $$ <"
          + "/p><p> <font color = 'red'> Given that $ \\space v = 37 \\space $ when $ \\space t = 2 $:"
          + " </font></p><p> $$  37 = (2)^2 + 4(2) + C $$ </p><p> $$  C = 25 $$ </p><p> $$  hence \\"
          + "enspace v = t^2 + 4t + 25 $$ </p><p> <font color = 'red'> Integrating $ v $ to obtain $ s"
          + " $: </font></p><p> $$  s =  \\int t^2 + 4t + 25  \\: dt $$ </p><p> $$  s = \\tfrac{1}{3"
          + "}t^3 + 2t^2 + 25t + C $$ </p><p> <font color = 'red'> Given that $ \\space s = 61 \\space"
          + " $ when $ \\space t = 2 $: </font></p> <p> $$ 61 = \\tfrac{1}{3}(2)^3 + 2(2)^2 + 25(2) +"
          + " C $$ </p> <p> $$ C = \\tfrac{1}{3} $$ </p> <p> <font color = 'red'> Hence the equation of"
          + " $ s $ is: </font></p> <p> $$  s= \\tfrac{1}{3}t^3 + 2t^2 + 25t + \\tfrac{1}{3}. $$ </p"
          + "><hr  color = 'blue' size = '1px'>   </hr> ";
    }
  }

  /**
   * Holds the worked solution for the getTopics prompt.
   */
  @Override public final String getKeyword() {
    switch (variant) {
      // Coefficients multiply and indexes add when expanding: 2·3 = 6 and 1/2 + 2/3 = 7/6, and 2·2
      // = 4 and 1/2 + 3/4 = 5/4.
      case 8: return "<p> <b> Differentiate: $ \\enspace y = 2x^{1/2}(3x^{2/3} + 2x^{3/4}) . $ </b>"
          + " </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> First, we expa"
          + "nd the brackets:  </font></p> $$ y = 2x^{1/2} \\times 3x^{2/3} + 2x^{1/2} \\times 2x^{3"
          + "/4}  $$<p> <font color = 'red'>  When multiplying, we can simply add the indices: </font"
          + "></p> $$ y = 6x^{1/2 + 2/3} + 4x^{1/2 + 3/4}  $$ $$ y = 6x^{7/6} + 4x^{5/4} $$<p> <font "
          + "color = 'red'>  Now we multiply by the index: </font></p> $$ \\frac{7}{6} \\times 6x^{7/"
          + "6} + \\frac{5}{4} \\times 4x^{5/4}  $$ <p> <font color = 'red'> Then reduce the index by "
          + "1: </font></p> $$ 7x^{7/6 - 1} + 5x^{5/4 - 1} $$ <p> <font color = 'red'><b> The solutio"
          + "n is:  </b> </font> </p> $$ \\dfrac{dy}{dx} = 7x^{1/6} + 5x^{1/4}. $$<hr  color = 'blue'"
          + " size = '1px'>   </hr> ";
      // 2(½)² − ½ = 0, so the condition v = 2 at t = ½ gives C = 2 directly.
      default: return "<p> <b> Find the velocity $ v $ in terms of time $ t $ of a particle whose acc"
          + "eleration is $ (4t - 1) ms^{-2} $ given that $v = 2 ms^{-1} $ when $ t = \\frac{1}{2} s."
          + " $ </b></p><hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> Acceleratio"
          + "n, $\\space  a \\space $ is $ \\space \\dfrac{dv}{dt} = 4t - 1 $: </font></p><p> <font co"
          + "lor = 'red'> Integrating $ a $ to obtain $ v $: </font></p><p> $$  v =  \\int 4t - 1  \\:"
          + " dt $$ </p><p> $$  v = 2t^2 - t + C  $$ </p><p> <font color = 'red'> Given that $ \\spac"
          + "e v = 2 \\space$ when $ \\space t = \\frac{1}{2} $: </font></p> <p> $$ 2 =  2 \\left( \\f"
          + "rac{1}{2} \\right)^2  - \\frac{1}{2}  + C $$ </p> <p> $$ C = 2 $$ </p> <p> <font color "
          + "= 'red'> Hence the equation of $ v $ is: </font></p> <p> $$  v = 2t^2 - t + 2. $$ </p>"
          + "<hr  color = 'blue' size = '1px'>   </hr> ";
    }
  }

  /**
   * Ignores both int arguments and throws UnsupportedOperationException on every call.
   */
  @Override public final n0_2 y(int index, int type) {
    throw new UnsupportedOperationException();
  }

  /**
   * Holds the worked solution for the getImages prompt.
   */
  @Override public final String getMessage() {
    switch (variant) {
      case 8: return "<p> <b> Differentiate: $ \\enspace y = x^{1/2} . $ </b> </p> <hr  color = 'blu"
          + "e' size = '1px'>   </hr> <p> <font color = 'red'>  We multiply by the index: </font></p"
          + "> $$ \\frac{1}{2} \\times x^{1/2}  $$ <p> <font color = 'red'> Then reduce the index by 1"
          + ": </font></p> $$ \\frac{1}{2}x^{1/2 - 1} $$ <p> <font color = 'red'><b> The solution is:  "
          + "</b></font> </p> $$ \\dfrac{dy}{dx} =  \\frac{1}{2}x^{-1/2} $$<hr  color = 'blue' size ="
          + " '1px'>   </hr> ";
      // The condition s = 12 at t = 1 gives 12 = 1 − 1 + C, so C = 12.
      default: return "<p> <b> Find the displacement $ s $ in terms of time $ t $ of a particle whose"
          + " velocity is $ (2t - 1) ms^{-1} $ given that $s = 12 m $ when $ t = 1 s $.</b> </p> <hr "
          + " color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> Velocity, $\\space  v \\"
          + "space $ is $ \\space \\dfrac{ds}{dt} = 2t - 1 $: </font></p><p> <font color = 'red'> Int"
          + "egrating $ v $ to obtain $ s $: </font></p><p> $$  s =  \\int 2t - 1  \\: dt $$ </p><p> "
          + "$$  s = t^2 - t + C  $$ </p><p> <font color = 'red'> Given that $ \\space s = 12 \\space"
          + " $ when $ \\space t = 1 $: </font></p> <p> $$ 12 =  (1)^2 - (1) + C $$ </p> <p> $$ C = "
          + "12 $$ </p> <p> <font color = 'red'> Hence the equation of $ s $ is: </font></p> <p> $$  "
          + "s = t^2 - t  + 12 . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }
  }

  /**
   * Accepts any int without checking it. Only 8 selects the differentiation set, and every other
   * value selects the default set. Because the field is final, an instance returns the same
   * questions for its whole life.
   */
  public QuestionSet(int variant) {
    this.variant = variant;
  }
}
