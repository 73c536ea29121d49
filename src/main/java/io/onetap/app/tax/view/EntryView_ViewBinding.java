/*
 * Looks up each required view of an EntryView by id and stores it in the target's fields, and
 * unbind sets those fields back to null. ButterKnife.bind in EntryView.onFinishInflate creates it,
 * so the fields are usable only after that call. No click handlers are attached here, because
 * EntryView wires its buttons itself.
 */
package io.onetap.app.tax.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class EntryView_ViewBinding implements Unbinder {

  public EntryView target;

  public EntryView_ViewBinding(EntryView target, View source) {
    this.target = target;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.items_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.empty = Utils.findRequiredView(source, R.id.items_empty, "field 'empty'");
    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmountView'", TextView.class);
    target.entryHeaderView =
        Utils.findRequiredViewAsType(source, R.id.entry_header, "field 'entryHeaderView'", ViewGroup.class);
    target.addEntry = Utils.findRequiredViewAsType(source, R.id.btn_add_entry, "field 'addEntry'", Button.class);
    target.addEntryEmptyState =
        Utils.findRequiredViewAsType(source, R.id.btn_add_entry_empty, "field 'addEntryEmptyState'", Button.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'recycler'", RecyclerView.class);
  }

  /**
   * The null check makes a second call throw an IllegalStateException instead of clearing nothing.
   */
  public void unbind() {
    EntryView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.progressBar = null;
      target.empty = null;
      target.totalAmountView = null;
      target.entryHeaderView = null;
      target.addEntry = null;
      target.addEntryEmptyState = null;
      target.recycler = null;
    }
  }
}
