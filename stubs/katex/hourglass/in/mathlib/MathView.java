package katex.hourglass.in.mathlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the katex MathView library view, which is not served here. It renders no math:
 * it shows the text it is given (android:text in the layout) as plain text.
 */
public class MathView extends TextView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextSize(int size) {
        super.setTextSize(size);
    }

    /** The quiz's prompts, options and solutions (LaTeX between $, HTML), shown as given. */
    public void setDisplayText(String formulaText) {
        setText(formulaText);
    }
}
