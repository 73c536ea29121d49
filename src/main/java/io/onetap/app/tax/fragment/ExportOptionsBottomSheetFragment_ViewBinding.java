/*
 * Binds the three export rows of ExportOptionsBottomSheetFragment. It stores each row in a
 * fragment field and in a field of its own, and attaches a debouncing click listener that calls
 * the matching click method. unbind nulls the fragment fields and removes the listeners, so the
 * rows no longer call into the fragment.
 */
package io.onetap.app.tax.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ExportOptionsBottomSheetFragment_ViewBinding implements Unbinder {
  public ExportOptionsBottomSheetFragment target;

  /**
   * These three fields keep the bound views here so unbind can remove their listeners even after
   * the fragment's own fields are cleared.
   */
  public View currentView;

  public View previousView;

  public View otherView;

  public ExportOptionsBottomSheetFragment_ViewBinding(
      final ExportOptionsBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method; the quoted text names both in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.export_current, "field 'exportCurrent' and method 'onCurrentClick'");
    // castView checks that the found view is a TextView and throws, naming the field, if it is
    // not.
    target.exportCurrent = Utils.castView(view, R.id.export_current, "field 'exportCurrent'", TextView.class);
    currentView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, so a quick double tap emits one item, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.export_previous, "field 'exportPrevious' and method 'onPreviousClick'");
    target.exportPrevious = Utils.castView(view, R.id.export_previous, "field 'exportPrevious'", TextView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.export_other, "field 'exportOther' and method 'onOtherClick'");
    target.exportOther = Utils.castView(view, R.id.export_other, "field 'exportOther'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExportOptionsBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws above instead of calling
    // setOnClickListener on views that are already null.
    this.target = null;

    target.exportCurrent = null;
    target.exportPrevious = null;
    target.exportOther = null;

    // Removing the listener drops the anonymous class's reference to the fragment, since each
    // listener captured target.
    currentView.setOnClickListener(null);
    currentView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
