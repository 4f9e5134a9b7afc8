/*
 * Makes a view's accessibility node carry the text of one string resource, looked up from the
 * given Resources each time the node is initialized.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An {@link View.AccessibilityDelegate} that sets a predefined text for the element.
 */
public final class AccessibilityTextDelegate extends View.AccessibilityDelegate {
  public final Resources resources;
  public final int resourceId;

  public AccessibilityTextDelegate(Resources resources, int resourceId) {
    super();
    this.resources = resources;
    this.resourceId = resourceId;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    // Runs after super so the resource text replaces any text the default setup set.
    info.setText(resources.getString(resourceId));
  }
}
