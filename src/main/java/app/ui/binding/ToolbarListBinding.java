/*
 * Declares the data-binding class for a layout with two Guidelines, a RecyclerView and a Toolbar,
 * keeping final references that the constructor sets once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {
  public final Guideline guideline3;

  public final Guideline guidelineEnd;

  public final RecyclerView productList;

  public final Toolbar toolbar;

  public ToolbarListBinding(
      Object l,
      View root,
      int localFieldCount,
      Guideline guideline3,
      Guideline guidelineEnd,
      RecyclerView productList,
      Toolbar toolbar) {
    // The super call must come first, and ViewDataBinding takes the first three arguments
    // unchanged.
    super(l, root, localFieldCount);
    this.guideline3 = guideline3;
    this.guidelineEnd = guidelineEnd;
    this.productList = productList;
    this.toolbar = toolbar;
  }
}
