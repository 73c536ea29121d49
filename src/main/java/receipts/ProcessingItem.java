package receipts;

import app.tax.viewstate.Receipt;

import io.onetap.app.tax.R;
import io.onetap.app.tax.adapter.recents.ProcessingHeaderHolder;

import java.util.Collections;
import java.util.List;

import ui.item.ListItem;

/**
 * Header row of the recents list over the receipts still being processed: a count text and a
 * show/hide action. It keeps the receipts it was built with so a later transform can reuse them.
 */
public class ProcessingItem extends ListItem<ProcessingHeaderHolder> {
    private final List<Receipt> receipts;
    private final String text;
    private final String action;

    public ProcessingItem(String text, String action) {
        this(Collections.<Receipt>emptyList(), text, action);
    }

    public ProcessingItem(List<Receipt> receipts, String text, String action) {
        this.receipts = receipts;
        this.text = text;
        this.action = action;
    }

    public List<Receipt> getReceipts() {
        return receipts;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recents_processing_header;
    }

    @Override
    public ProcessingHeaderHolder createHolder(android.view.View view) {
        return new ProcessingHeaderHolder(view);
    }

    @Override
    public void bind(ProcessingHeaderHolder holder, int position) {
        holder.text.setText(text);
        holder.btn.setText(action);
        // The show/hide reaches the list's click listener as a click on this row.
        holder.btn.setOnClickListener(holder.clickHandler);
    }
}
