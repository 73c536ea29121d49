/*
 * Pages a fixed number of summary views, one per SummaryItem passed at construction, and fills
 * each one from its item's data. Views are cached by position and never dropped from the array.
 * instantiateItem therefore reattaches a cached view, and updateSummaries can rebind every built
 * view in place.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.expenses.update.SummaryItem;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.SummaryPagerItemView;

import java.util.List;

public class SummaryPagerAdapter extends PagerAdapter {

    public SummaryPagerItemView[] summaryViews;
    public List<SummaryItem> summaryItems;

    public SummaryPagerAdapter(List<SummaryItem> items) {
        // Fixes the page count here, so a later list of a different size does not change it.
        summaryViews = new SummaryPagerItemView[items.size()];
        summaryItems = items;
    }

    @Override
    public int getCount() {
        return summaryViews.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (summaryViews[position] == null) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            SummaryPagerItemView view = (SummaryPagerItemView) inflater.inflate(R.layout.summary_estimation_view, container, false);
            view.setTag(position);
            summaryViews[position] = view;
        }
        SummaryItem item = summaryItems.get(position);
        SummaryPagerItemView viewItem = summaryViews[position];
        // A cached view that destroyItem removed has no parent and is added back; a view that is
        // still attached is not added twice.
        if (viewItem.getParent() == null) {
            container.addView(viewItem);
        }
        // Binds on every call, from the list given to the constructor, so a reattached view shows
        // that list's item rather than one from updateSummaries.
        bindSummary(viewItem, item);
        return summaryViews[position];
    }

    public final void bindSummary(SummaryPagerItemView item, SummaryItem summaryItem) {
        item.setText(summaryItem.getText());
        // A size of 0 (none given) keeps the layout's own.
        if (summaryItem.getTextSize() > 0) {
            item.setTextSize(summaryItem.getTextSize());
        }
        item.setTextPaddingLeft(summaryItem.getTextPaddingLeft());
        item.setWarningVisible(summaryItem.isWarningVisible());
        item.setSignatureVisible(summaryItem.isSignatureVisible());
    }

    public void updateSummaries(List<SummaryItem> items) {
        // Rebinds only the views already built, by index into the new list, so that list needs an
        // item at each of those indexes. Pages built later still bind from the constructor's list.
        final int count = summaryViews.length;
        for (int i = 0; i < count; i++) {
            SummaryPagerItemView view = summaryViews[i];
            if (view != null) {
                bindSummary(view, items.get(i));
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
