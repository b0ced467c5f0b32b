// Stand-in for a package-private material end-icon helper (not public API): only the two views TouchExplorationListener reads.
package textfield;

import android.view.View;
import android.widget.EditText;

public class TextFieldHelper {
    public EditText editText;
    public View targetView;
}
