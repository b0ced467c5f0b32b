package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A {@link ClickableSpan} that performs a specified accessibility action id on a node
 * when it is clicked.
 */
public final class AccessibleClickableSpan extends ClickableSpan {
  public final int spanId;
  public final AccessibilityNodeInfoCompat host;
  public final int action;

  /**
   * Creates a new instance.
   *
   * @param spanId The span id.
   * @param host The node to perform the action on.
   * @param action The accessibility action id to perform when the span is clicked.
   */
  public AccessibleClickableSpan(int spanId, AccessibilityNodeInfoCompat host, int action) {
    this.spanId = spanId;
    this.host = host;
    this.action = action;
  }

  @Override
  public void onClick(View widget) {
    // The arguments carry the id of the clicked span.
    Bundle arguments = new Bundle();
    // The span id goes in under this key so the receiving node can tell which span was clicked.
    arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
    // The action id comes from the constructor, and nothing in this class checks it.
    host.performAction(action, arguments);
  }
}
