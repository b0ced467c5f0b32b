/*
 * Adapts the platform touch-exploration callback to a compat listener. When exploration is
 * switched on or off, it reaches through the wrapped listener to a TextFieldHelper and, only if
 * that helper's edit text is present and not editable, hides or restores the helper's target view
 * for accessibility. Equality and hash code delegate to the wrapped listener, so two wrappers
 * around one listener compare equal.
 */
package app.accessibility;

import android.text.InputType;
import android.view.accessibility.AccessibilityManager;

import textfield.ProductQueryListener;
import textfield.TextFieldHelper;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final AccessibilityManagerCompat.TouchExplorationStateChangeListener listener;

  public TouchExplorationListener(AccessibilityManagerCompat.TouchExplorationStateChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void onTouchExplorationStateChanged(boolean enabled) {
    // The wrapped listener must be a ProductQueryListener whose helper is a TextFieldHelper; any
    // other listener throws ClassCastException here.
    TextFieldHelper delegate = (TextFieldHelper) ((ProductQueryListener) this.listener).helper;

    if (delegate.editText != null) {
    	// An input type of TYPE_NULL marks the field as not editable.
    	boolean editable = (delegate.editText.getInputType() != InputType.TYPE_NULL);
      if (!editable) {
        // While exploration is on, the target view is marked not important for accessibility (NO);
        // when it is off, YES. Editable fields are left unchanged.
        ViewCompat.setImportantForAccessibility(delegate.targetView,
          enabled
              ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
              : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
      }
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TouchExplorationListener)) {
      return false;
    }
    TouchExplorationListener other = (TouchExplorationListener) obj;
    return this.listener.equals(other.listener);
  }

  @Override
  public int hashCode() {
    return this.listener.hashCode();
  }

}
