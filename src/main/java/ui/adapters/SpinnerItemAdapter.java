/*
 * Shows CategoryItem entries in a spinner, taking each row's text and colour from the item instead
 * of ArrayAdapter's default toString label.
 */
package ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.expenses.update.CategoryItem;

import java.util.List;

public class SpinnerItemAdapter extends ArrayAdapter<CategoryItem> {

    public List<CategoryItem> items;

    public SpinnerItemAdapter(Context context, int resource, List<CategoryItem> objects) {
        super(context, resource, objects);
        // Keeps the same list the superclass displays, and getItems returns it.
        this.items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The superclass builds or recycles the row. The item's text and colour apply only when
        // that row is a TextView; any other row is returned as built.
        View view = super.getDropDownView(position, convertView, parent);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CategoryItem spinnerItem = getItem(position);
            textView.setTextColor(spinnerItem.getTextColor());
            textView.setText(spinnerItem.getText());
            // Drop-down rows are kept to one line with marquee for long names, while the closed
            // spinner view keeps its layout's own line settings.
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CategoryItem spinnerItem = getItem(position);
            textView.setTextColor(spinnerItem.getTextColor());
            textView.setText(spinnerItem.getText());
        }
        return view;
    }

    public List<CategoryItem> getItems() {
        return items;
    }
}
