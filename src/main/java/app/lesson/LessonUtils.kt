package app.lesson

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import app.quiz.ui.QuizTextSource

import androidx.core.util.ObjectsCompat

import com.google.android.gms.internal.ads.f42
import com.google.android.gms.internal.play_billing.v_2

import java.util.ArrayList

open class LessonUtils : QuizTextSource {

    /**
     * The first element is the question prompt and the next four are the options A to D. Here A,
     * -8x^{-3}, is right: -2 times 4x^{-2} gives -8x^{-3}.
     */
    override fun getImages(): Array<String> = arrayOf(
            """  Differentiate: $ \enspace y = 4x^{-2} .${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -8x^{-3} ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -8x^{-1}  ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = 8x^{-1}  ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = 8x^{-3}  ${'$'} """
    )
    override fun getExplanations(): Array<String> = arrayOf(
            """  Differentiate: $ \enspace y =  \left(  \dfrac{1}{x} + \dfrac{1}{x^2}  \right)^3 . ${'$'} """,
            """ ${'$'} \displaystyle \dfrac{dy}{dx} =  \frac{2}{x^4} + \frac{9}{x^5} - \frac{12}{x^6} + \frac{6}{x^7} ${'$'} """,
            """ ${'$'} \displaystyle \dfrac{dy}{dx} = - \frac{3}{x^4} - \frac{12}{x^5} - \frac{15}{x^6} - \frac{6}{x^7} ${'$'} """,
            """ ${'$'} \displaystyle \dfrac{dy}{dx} = - \frac{2}{x^4} + \frac{12}{x^5} + \frac{12}{x^6} + \frac{3}{x^7} ${'$'} """,
            """ ${'$'} \displaystyle \dfrac{dy}{dx} =  \frac{3}{x^4} - \frac{9}{x^5} + \frac{15}{x^6} - \frac{3}{x^7} ${'$'} """

    )
    override fun getUnits(): Array<String> = arrayOf(
            """  Differentiate: $ \enspace y = \dfrac{1}{2x} - \dfrac{1}{6x^3} .${'$'} """,
            """ ${'$'}  \displaystyle \frac{dy}{dx} =  \frac{1}{x^2} - \frac{1}{2x^4}  ${'$'} """,
            """ ${'$'}  \displaystyle \frac{dy}{dx} = - \frac{1}{2x^2} - \frac{1}{2x^3}  ${'$'} """,
            """ ${'$'}  \displaystyle \frac{dy}{dx} =  \frac{1}{x^2} + \frac{1}{2x^3}  ${'$'} """,
            """ ${'$'}  \displaystyle \frac{dy}{dx} = - \frac{1}{2x^2} + \frac{1}{2x^4}  ${'$'} """

    )
    override fun getHints(): Array<String> = arrayOf(
            """  Differentiate: $ \enspace y = \frac{2}{3}x^{-2} - \frac{1}{6}x^{-3} + \frac{3}{8}x^{-4} . ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -\frac{3}{4}x^{-3} + \frac{1}{2}x^{-4} + \frac{3}{2}x^{-5} ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -\frac{4}{3}x^{-3} - \frac{1}{2}x^{-4} + \frac{2}{3}x^{-5} ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -\frac{4}{3}x^{-3} + \frac{1}{2}x^{-4} - \frac{3}{2}x^{-5} ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -\frac{3}{4}x^{-3} - \frac{1}{2}x^{-4} - \frac{2}{3}x^{-5} ${'$'} """

    )
    /**
     * Option D is right: -5 times 2 gives -10, -6 times -3 gives +18, and the indices become -6
     * and -7.
     */
    override fun getSteps(): Array<String> = arrayOf(
            """  Differentiate: $ \enspace y = 2x^{-5} - 3x^{-6} .${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = 12x^{-6} + 4x^{-5} ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = 10x^{-4} - 18x^{-7} ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -12x^{-4} - 4x^{-5} ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -10x^{-6} + 18x^{-7} ${'$'} """

    )
    /**
     * Worked solution with steps: 1/(2x) becomes (1/2)x^{-1}; multiplying by the indices gives
     * -1/2 and +1/2, and the indices become -2 and -4.
     */
    override fun getSubtitle(): String =
            """<p>  <b> Differentiate: $ \enspace y = \dfrac{1}{2x} - \dfrac{1}{6x^3} .$ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> We can pull the $ \; x's \;$ out of the denominator as: </font></p> $$ y = \frac{1}{2}x^{-1} - \frac{1}{6}x^{-3}  $$<p> <font color = 'red'>  We multiply by the index: </font></p> $$ -1 \times \frac{1}{2}x^{-1} + 3 \times \frac{1}{6}x^{-3} $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ -\frac{1}{2}x^{-1-1}  + \frac{1}{2}x^{-3-1} $$ <p> <font color = 'red'><b> The solution is:  </b> </font></p> $$ \dfrac{dy}{dx} = -\frac{1}{2}x^{-2}  + \frac{1}{2}x^{-4} $$ <p> <font color = 'red'> The negative indices can be pulled into the denominator: </font></p> $$ \displaystyle \frac{dy}{dx} = - \frac{1}{2x^2} + \frac{1}{2x^4} . $$<hr  color = 'blue' size = '1px'>   </hr> """

    override fun getDescription(): String =
            """<p>  <b> Differentiate: $ \enspace y = \frac{2}{3}x^{-2} - \frac{1}{6}x^{-3} + \frac{3}{8}x^{-4} . $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  We multiply by the index: </font></p> $$ -2 \times \frac{2}{3}x^{-2} + 3 \times \frac{1}{6}x^{-3} - 4 \times \frac{3}{8}x^{-4} $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ - \frac{4}{3}x^{-2-1} + \frac{1}{2}x^{-3-1} - \frac{3}{2}x^{-4-1} $$ <p> <font color = 'red'><b> The solution is:  </b></font> </p> $$ \dfrac{dy}{dx} = -\frac{4}{3}x^{-3} + \frac{1}{2}x^{-4} - \frac{3}{2}x^{-5} .$$<hr  color = 'blue' size = '1px'>   </hr> """

    override fun getLabel(): String =
            """<p>  <b> Differentiate: $ \enspace y = \dfrac{1}{x} \left(  \dfrac{1}{3x^2} - \dfrac{1}{2x^3}  \right) .$ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> We can pull the $ \; x's \;$ out of the denominator as: </font></p> $$ y = x^{-1} \left(  \frac{1}{3}x^{-2} - \frac{1}{2}x^{-3}  \right)  $$<p> <font color = 'red'> We open the brackets as: </font></p> $$ y = x^{-1} \times  \frac{1}{3}x^{-2} - x^{-1} \times \frac{1}{2}x^{-3}  $$<p> <font color = 'red'> We can multiply by adding indices: </font></p> $$ y = \frac{1}{3}x^{-2 - 1} - \frac{1}{2}x^{-3 -1}   $$ $$ y = \frac{1}{3}x^{-3} - \frac{1}{2}x^{-4}    $$<p> <font color = 'red'>  We now differentiate by multiplying by the index: </font></p> $$ -3 \times \frac{1}{3}x^{-3} + 4 \times \frac{1}{2}x^{-4} $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ -x^{-3-1}  + 2x^{-4-1} $$ <p> <font color = 'red'><b> The solution is:  </b></font> </p> $$ \dfrac{dy}{dx} = -x^{-4}  + 2x^{-5}  $$ <p> <font color = 'red'> The negative indices can be pulled into the denominator: </font></p> $$ \displaystyle \frac{dy}{dx} = - \frac{1}{x^4} + \frac{2}{x^5} . $$<hr  color = 'blue' size = '1px'>   </hr> """

    override fun getCategory(): String =
            """<p>  <b> Differentiate: $ \enspace y =  \left(  \dfrac{1}{x} - \dfrac{1}{x^2}  \right)^2 .$ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> We can expand using the identity $ \newline (a + b)^2 = a^2 + 2ab + b^2 \; \newline $ where $ \; a = \dfrac{1}{x} \; $ and $ \; b = -\dfrac{1}{x^2} $  </font> </p> $$ y =  \left( \dfrac{1}{x} \right)^2 + 2\left( \dfrac{1}{x} \right) \left( - \dfrac{1}{x^2}  \right) + \left( -\dfrac{1}{x^2}  \right)^2 $$ $$ y = \dfrac{1}{x^2} - \dfrac{2}{x^3} + \dfrac{1}{x^4} $$<p> <font color = 'red'> We can pull the $ \space x's \space $ out of the denominator as: </font></p> $$ y = x^{-2} - 2x^{-3} + x^{-4} $$<p> <font color = 'red'>  We now differentiate by multiplying by the index: </font></p> $$ -2 \times x^{-2} + 3 \times 2x^{-3} - 4 \times x^{-4} $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ -2x^{-2-1}  + 6x^{-3-1} - 4x^{-4-1} $$ <p> <font color = 'red'><b> The solution is:  </b></font> </p> $$ \dfrac{dy}{dx} = -2x^{-3} + 6x^{-4} -4x^{-5} $$ <p> <font color = 'red'> The negative indices can be pulled into the denominator: </font></p> $$ \displaystyle \frac{dy}{dx} = - \frac{2}{x^3} + \frac{6}{x^4} - \frac{4}{x^5} . $$<hr  color = 'blue' size = '1px'>   </hr> """

    override fun getTitle(): String =
            """<p>  <b> Differentiate: $ \enspace y = \dfrac{4}{9x^3} .$ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  $ \dfrac{1}{x^3} \; $ can be written as $ \; x^{-3} $ </font> <p align = 'center'> So $ \enspace y = \frac{4}{9}x^{-3}   $ </p><p> <font color = 'red'>  We multiply by the index: </font></p> $$ -3\times \frac{4}{9}x^{-3} $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ -\frac{4}{3}x^{-3-1} $$ <p> <font color = 'red'><b> The solution is:  </b> </font></p> $$ \dfrac{dy}{dx} = -\frac{4}{3}x^{-4} $$ <p> <font color = 'red'> The negative index can be pulled into the denominator: </font></p> $$ \displaystyle \frac{dy}{dx} = - \frac{4}{3x^4}  . $$<hr  color = 'blue' size = '1px'>   </hr> """

    /**
     * Option A is right: -3 times 4/9 gives -4/3, and the index falls from -3 to -4.
     */
    override fun getTags(): Array<String> = arrayOf(
            """  Differentiate: $ \enspace y = \dfrac{4}{9x^3} .${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} = - \frac{4}{3x^4} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} =  \frac{2}{3x^2} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} = - \frac{4}{3x^2} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} =  \frac{2}{3x^4} ${'$'} """

    )
    /**
     * Option B is right: -2 times 2x^{-2} gives -4x^{-3}.
     */
    override fun getTopics(): Array<String> = arrayOf(
            """  Differentiate: $ \enspace y = \dfrac{2}{x^2} .${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} =  \frac{3}{x^3} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} = - \frac{4}{x^3} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} = - \frac{3}{x} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} =  \frac{4}{x} ${'$'} """

    )
    override fun getVersion(): String =
            """<p>  <b> Differentiate: $ \enspace y =  \left(  \dfrac{1}{x} + \dfrac{1}{x^2}  \right)^3 . $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'> We can expand using the identity $ \newline (a + b)^3 = a^3 + 3a^2b + 3ab^2 + b^3 \; \newline $ where $ \; a = \dfrac{1}{x} \; $ and $ \; b = \dfrac{1}{x^2} $  </font></p> $$ y =  \left( \dfrac{1}{x} \right)^3 + 3\left( \dfrac{1}{x} \right)^2 \left( \dfrac{1}{x^2} \right) + 3\left( \dfrac{1}{x} \right) \left( \dfrac{1}{x^2} \right)^2 + \left( \dfrac{1}{x^2}  \right)^3 $$ $$ y = \dfrac{1}{x^3} + \dfrac{3}{x^4} + \dfrac{3}{x^5} + \dfrac{1}{x^6} $$<p> <font color = 'red'> We can pull the $ \; x's \;$ out of the denominator as: </font></p> $$ y = x^{-3} + 3x^{-4} + 3x^{-5} + x^{-6} $$<p> <font color = 'red'>  We now differentiate by multiplying by the index: </font></p> $$ -3 \times x^{-3} - 4 \times 3x^{-4} - 5 \times 3x^{-5} - 6 \times x^{-6} $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ -3x^{-3-1} - 12x^{-4-1} - 15x^{-5-1} - 6x^{-6-1} $$ <p> <font color = 'red'><b> The solution is:  </b> </font></p> $$ \dfrac{dy}{dx} = -3x^{-4} - 12x^{-5} - 15x^{-6} - 6x^{-7}  $$ <p> <font color = 'red'> The negative indices can be pulled into the denominator:  </font></p> $$ \displaystyle \frac{dy}{dx} = - \frac{3}{x^4} - \frac{12}{x^5} - \frac{15}{x^6} - \frac{6}{x^7} . $$<hr  color = 'blue' size = '1px'>   </hr> """

    override fun getAliases(): Array<String> = arrayOf(
            """  Differentiate: $ \enspace y = \frac{1}{6}x^{-4} - \frac{3}{8}x^{-6} . ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -\frac{1}{3}x^{-5} - \frac{9}{4}x^{-7} ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -\frac{2}{3}x^{-5} + \frac{9}{4}x^{-7} ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -\frac{2}{3}x^{-5} + \frac{3}{4}x^{-7}  ${'$'} """,
            """ ${'$'} \dfrac{dy}{dx} = -\frac{1}{3}x^{-5} - \frac{3}{4}x^{-7}  ${'$'} """

    )
    /**
     * Heading and footer text for this set. The footer states the pass mark to the next level.
     */
    override fun getIntroTexts(): Array<String> = arrayOf(
            "Negative indices:",
            "Pay attention to the negative sign that may arise! \n The Pass Mark to Level 6 is 80%."
    )

    override fun getKeyword(): String =
            """<p>  <b> Differentiate: $ \enspace y = \dfrac{2}{x^2} .$ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  $ \dfrac{1}{x^2} \; $ can be written as $ \; x^{-2} $ </font> <p align = 'center'> So $ \enspace y = 2x^{-2}   $ </p><p> <font color = 'red'>  We multiply by the index: </font></p> $$ -2 \times 2x^{-2}  $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ -4x^{-2-1} $$ <p> <font color = 'red'><b> The solution is:  </b> </font></p> $$ \dfrac{dy}{dx} = -4x^{-3} $$ <p> <font color = 'red'> The negative index can be pulled into the denominator: </font></p> $$ \displaystyle \frac{dy}{dx} = - \frac{4}{x^3}  . $$<hr  color = 'blue' size = '1px'>   </hr> """

    /**
     * Worked solution for 2x^{-5} - 3x^{-6}: the result -10x^{-6} + 18x^{-7} matches the correct
     * option in steps.
     */
    override fun getFooter(): String =
            """<p>  <b> Differentiate: $ \enspace y = 2x^{-5} - 3x^{-6} .$ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  We multiply by the index: </font></p> $$ -5 \times 2x^{-5} + 6 \times 3x^{-6}  $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ -10x^{-5-1} + 18x^{-6-1} $$ <p> <font color = 'red'><b> The solution is:  </b> </font></p> $$ \dfrac{dy}{dx} = -10x^{-6} + 18x^{-7} $$<hr  color = 'blue' size = '1px'>   </hr> """

    override fun getMessage(): String =
            """<p>  <b> Differentiate: $ \enspace y = 4x^{-2} .$ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  We multiply by the index: </font></p> $$ -2 \times 4x^{-2}  $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ -8x^{-2 - 1} $$ <p> <font color = 'red'><b> The solution is:  </b> </font></p> $$ \dfrac{dy}{dx} = -8x^{-3}. $$<hr  color = 'blue' size = '1px'>   </hr> """

    override fun getAnswers(): Array<String> = arrayOf(
            """  Differentiate: $ \enspace y = \dfrac{1}{x} \left(  \dfrac{1}{3x^2} - \dfrac{1}{2x^3}  \right) . ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} = - \frac{1}{x^4} + \frac{2}{x^5} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} =  \frac{3}{x^3} - \frac{4}{x^4} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} = - \frac{3}{x^4} - \frac{2}{x^4} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} =  \frac{1}{x^3} + \frac{4}{x^5} ${'$'} """
    )

    /**
     * The first entry is "0", and each later entry is the correct letter for one question. The
     * letters map to the four options after the prompt in each option array: A is index 1 and D is
     * index 4.
     */
    override fun getAnswerKey(): Array<String> = arrayOf("0", "A", "D", "B", "C", "B", "A", "D", "A", "C", "B")

    override fun getLevels(): Array<String> = arrayOf(
            """  Differentiate: $ \enspace y =  \left(  \dfrac{1}{x} - \dfrac{1}{x^2}  \right)^2 . ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} =  \frac{1}{x^3} + \frac{4}{x^4} - \frac{4}{x^5} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} =  \frac{2}{x^3} - \frac{4}{x^4} + \frac{3}{x^5} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} = - \frac{2}{x^3} + \frac{6}{x^4} - \frac{4}{x^5} ${'$'} """,
            """ ${'$'} \displaystyle \frac{dy}{dx} = - \frac{1}{x^3} - \frac{6}{x^4} + \frac{3}{x^5} ${'$'} """
    )

    override fun getAuthor(): String =
            """<p>  <b> Differentiate: $ \enspace y = \frac{1}{6}x^{-4} - \frac{3}{8}x^{-6} . $ </b> </p> <hr  color = 'blue' size = '1px'>   </hr> <p> <font color = 'red'>  We multiply by the index: </font></p> $$ -4 \times \frac{1}{6}x^{-4} + 6 \times \frac{3}{8}x^{-6} $$ <p> <font color = 'red'> Then reduce the index by 1: </font></p> $$ -\frac{2}{3}x^{-4-1} + \frac{9}{4}x^{-6-1} $$ <p> <font color = 'red'><b> The solution is:  </b></font> </p> $$ \dfrac{dy}{dx} = -\frac{2}{3}x^{-5} + \frac{9}{4}x^{-7} $$<hr  color = 'blue' size = '1px'>   </hr> """

    companion object {

        /**
         * Mutable and shared across the process, with no synchronization.
         */
        @JvmField
        var mode = 2

        @JvmField
        var cachedCustomTabsPackage: String? = null

        @JvmField
        val EMPTY_ARRAY = arrayOf<Any?>()

        /**
         * INSTANCE and secondInstance are separate objects of this class, not aliases of each
         * other.
         */
        @JvmField
        val INSTANCE = LessonUtils()

        @JvmField
        val secondInstance = LessonUtils()

        @JvmStatic
        fun requirePositiveParallelism(value: Int) {
            // Parallelism must be at least 1; zero or a negative value raises
            // IllegalArgumentException with the value in its message.
            require(!(value < 1)) { "Expected positive parallelism level, but got $value" }
        }

        @JvmStatic
        fun findCustomTabsPackage(context: Context): String? {
            // The result is computed once per process and cached. A cached null is not remembered,
            // though, so the lookup runs again on the next call.
            if (cachedCustomTabsPackage != null) {
                return cachedCustomTabsPackage
            }
            var packageNameToUse: String? = null
            // Any http URL works here; it only selects apps that handle web links.
            val uri = Uri.parse("http://www.example.com")
            val defaultHandlerIntent = Intent(Intent.ACTION_VIEW, uri)
            val packageManager = context.packageManager

            // Get default VIEW intent handler.
            val defaultViewHandlerInfo = packageManager.resolveActivity(defaultHandlerIntent, 0)
            var defaultViewHandlerPackageName: String? = null
            if (defaultViewHandlerInfo != null) {
                defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
            }

            // Get all apps that can handle VIEW intents.
            val resolvedActivityList = packageManager.queryIntentActivities(defaultHandlerIntent, 0)
            val packagesSupportingCustomTabs: MutableList<String?> = ArrayList<String?>()
            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
                serviceIntent.setPackage(info.activityInfo.packageName)
                // Only browsers that also expose the Custom Tabs service are kept.
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }

            // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
            // and service calls.
            if (packagesSupportingCustomTabs.isEmpty()) {
                packageNameToUse = null
            } else if (packagesSupportingCustomTabs.size == 1) {
                packageNameToUse = packagesSupportingCustomTabs[0]
            } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                && !hasSpecializedHandlerIntents(context, defaultHandlerIntent)
                && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
            ) {
                packageNameToUse = defaultViewHandlerPackageName
            } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
                packageNameToUse = STABLE_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
                packageNameToUse = BETA_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
                packageNameToUse = DEV_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
                packageNameToUse = LOCAL_PACKAGE
            }
            cachedCustomTabsPackage = packageNameToUse
            return cachedCustomTabsPackage
        }

        private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
            try {
                val packageManager = context.packageManager
                val handlers = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER
                )
                if (handlers == null || handlers.size == 0) {
                    return false
                }
                for (resolveInfo in handlers) {
                    val filter = resolveInfo.filter ?: continue
                    // A filter counts as specialized only if it names both a data authority and a
                    // data path.
                    if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                        continue
                    }
                    if (resolveInfo.activityInfo == null) {
                        continue
                    }
                    return true
                }
            } catch (e: RuntimeException) {
                Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
            }
            return false
        }

        private const val ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService"
        private const val STABLE_PACKAGE = "com.android.chrome"
        private const val BETA_PACKAGE = "com.chrome.beta"
        private const val DEV_PACKAGE = "com.chrome.dev"
        private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"

        @JvmStatic
        fun checkArgument(msg: String?, condition: Boolean) {
            if (!condition) throw IllegalArgumentException(msg)
        }

        @JvmStatic
        fun checkNonNegative(index: Int) {
            if (index < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(arg: Any?, message: String?) {
            if (arg == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                // The same shared empty array is returned for every empty input, so callers must
                // never write into it.
                return EMPTY_ARRAY
            }

            val iterator = collection.iterator()
            // The size can be non-zero while the iterator is already empty, so this is checked
            // separately from size == 0.
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            }

            var elements = arrayOfNulls<Any?>(size)

            var i = 0
            while (true) {
                elements[i++] = iterator.next()
                // The array was sized from collection.size, but the iterator may yield more
                // elements than that (for example after a concurrent add), so a full array is
                // grown instead of failing.
                if (i == elements.size) {
                    if (!iterator.hasNext()) {
                        return elements
                    }

                    // Grow by about half, capped just below Int.MAX_VALUE.
                    var newCapacity = (i * 3 + 1) ushr 1
                    // Once i * 3 + 1 overflows, the shifted result drops to i or below; the
                    // capacity then pins to Int.MAX_VALUE - 2 rather than shrinking the array.
                    if (newCapacity <= i) {
                        newCapacity = 2147483645
                        // An iterator that keeps yielding past Int.MAX_VALUE - 2 elements cannot
                        // be held in one array, so this ends with OutOfMemoryError instead of
                        // wrapping around.
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    elements = elements.copyOf(newCapacity)
                } else if (!iterator.hasNext()) {
                    return elements.copyOfRange(0, i)
                }
            }
        }

        @JvmStatic
        fun toArrayInto(collection: Collection<Any?>, into: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                if (into.isNotEmpty()) {
                    // An empty collection still clears the first slot of a non-empty target,
                    // marking where the contents end.
                    into[0] = null
                }
                return into
            }

            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (into.isNotEmpty()) {
                    into[0] = null
                }
                return into
            }

            var trueInto: Array<Any?> =
                if (size <= into.size) {
                    into
                } else {
                    // A new array of the caller's component type is made, so the runtime element
                    // type matches the argument rather than being plain Object.
                    java.lang.reflect.Array.newInstance(into.javaClass.componentType, size)
                            as Array<Any?>
                }

            var i = 0
            while (true) {
                trueInto[i++] = iterator.next()
                if (i == trueInto.size) {
                    if (!iterator.hasNext()) {
                        return trueInto
                    }

                    // Same growth rule as toObjectArray: about 1.5x, falling back to Int.MAX_VALUE
                    // - 2 on overflow.
                    var newCapacity = (i * 3 + 1) ushr 1
                    if (newCapacity <= i) {
                        newCapacity = 2147483645
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    trueInto = trueInto.copyOf(newCapacity)
                } else if (!iterator.hasNext()) {
                    // When the caller's array was used and has room left, the slot after the last
                    // element is set to null and the array itself is returned, so the result keeps
                    // the caller's identity.
                    if (trueInto === into) {
                        into[i] = null
                        return into
                    }
                    return trueInto.copyOfRange(0, i)
                }
            }
        }

        @JvmStatic
        fun escapeByteString(bytes: f42): String {
            val builder = StringBuilder(bytes.m())
            for (i in 0 until bytes.m()) {
                val c = bytes.j(i)
                when (c.toInt()) {
                    // Control and quote characters use the short C-style escapes, so the output
                    // can be pasted into a quoted literal.
                    0x07 -> builder.append("\\a")
                    0x08 -> builder.append("\\b")
                    0x0C -> builder.append("\\f")
                    0x0A -> builder.append("\\n")
                    0x0D -> builder.append("\\r")
                    0x09 -> builder.append("\\t")
                    0x0B -> builder.append("\\v")
                    0x5C -> builder.append("\\\\")
                    0x27 -> builder.append("\\'")
                    0x22 -> builder.append("\\\"")
                    else -> {
                        // Only 0x20..0x7E pass through as-is; bytes not matched by a named escape
                        // above fall to octal.
                        if (c.toInt() >= 0x20 && c.toInt() <= 0x7e) {
                            builder.append(c.toInt().toChar())
                        } else {
                            builder.append('\\')
                            // A byte outside printable ASCII becomes a three-digit octal escape:
                            // 0x1B gives \033, built from bits 7-6, 5-3 and 2-0.
                            builder.append(((c.toInt() ushr 6).and(0x3) + '0'.toInt()).toChar())
                            builder.append(((c.toInt() ushr 3).and(0x7) + '0'.toInt()).toChar())
                            builder.append(((c.toInt() and 0x7) + '0'.toInt()).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun escapeByteStringLite(bytes: v_2): String {
            val builder = StringBuilder(bytes.k())
            for (i in 0 until bytes.k()) {
                val c = bytes.f(i)
                when (c.toInt()) {
                    0x07 -> builder.append("\\a")
                    0x08 -> builder.append("\\b")
                    0x0C -> builder.append("\\f")
                    0x0A -> builder.append("\\n")
                    0x0D -> builder.append("\\r")
                    0x09 -> builder.append("\\t")
                    0x0B -> builder.append("\\v")
                    0x5C -> builder.append("\\\\")
                    0x27 -> builder.append("\\'")
                    0x22 -> builder.append("\\\"")
                    else -> {
                        if (c.toInt() >= 0x20 && c.toInt() <= 0x7e) {
                            builder.append(c.toInt().toChar())
                        } else {
                            builder.append('\\')
                            // Same three-digit octal form as escapeByteString, for this
                            // byte-string type.
                            builder.append(((c.toInt() ushr 6).and(0x3) + '0'.toInt()).toChar())
                            builder.append(((c.toInt() ushr 3).and(0x7) + '0'.toInt()).toChar())
                            builder.append(((c.toInt() and 0x7) + '0'.toInt()).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun bundlesEqual(one: Bundle?, another: Bundle?): Boolean {
            if (one == null || another == null) {
                // Two null bundles are equal; a null and a non-null one are not.
                return one == null && another == null
            }
            // Equal sizes plus every key of one found in the other means both key sets match, so
            // the other bundle's keys need not be walked.
            if (one.size() != another.size()) {
                return false
            }
            for (key in one.keySet()) {
                if (!another.containsKey(key)) {
                    return false
                }
                val left = one.get(key)
                val right = another.get(key)
                // A key mapped to null on one side only makes the bundles differ.
                if (left == null || right == null) {
                    if (left != null || right != null) {
                        return false
                    }
                } else if (left is Bundle) {
                    if (right !is Bundle || !bundlesEqual(left, right)) {
                        return false
                    }
                } else if (left.javaClass.isArray) {
                    val leftLength = java.lang.reflect.Array.getLength(left)
                    if (
                        !right.javaClass.isArray ||
                        leftLength != java.lang.reflect.Array.getLength(right)
                    ) {
                        return false
                    }
                    for (i in 0 until leftLength) {
                        if (
                            !ObjectsCompat.equals(
                                java.lang.reflect.Array.get(left, i),
                                java.lang.reflect.Array.get(right, i)
                            )
                        ) {
                            return false
                        }
                    }
                } else if (left != right) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun mixHashInt(code: Int): Int {
            var firstMultiplier = -862048943L
            var secondMultiplier = 461845907L

            // The constants are the MurmurHash3 32-bit mixing constants c1 and c2. The product is
            // taken as Long, but only the low 32 bits go into the rotation and into the result, so
            // this matches the Int arithmetic.
            var mixed = code.toLong() * firstMultiplier
            mixed = Integer.rotateLeft((mixed).toInt(), 15).toLong()
            mixed *= secondMultiplier
            return (mixed).toInt()
        }

        @JvmStatic
        fun hashOf(obj: Any?): Int {
            // A null object hashes as if its hashCode were 0.
            return mixHashInt(obj?.hashCode() ?: 0)
        }
    }

}
