/*
 * Pages two entry lists in a ViewPager: income at position 0 and expenses at position 1. Each
 * page's EntryView stays cached until the pager destroys it. Position-indexed arrays of titles,
 * request codes and tags fix which page is which, and instantiateItem styles each page from its
 * tag. Only the income page watches scrolling and reports through endSignals when its list is
 * empty or its last item is on screen. endSignals also fires once when that page is built, while
 * checkScrollEnd stays silent until setScrollListening(true) is called.
 */
package ui.adapters;

import compat.ColorResolver;
import app.ui.Lock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norderen.android.rbcamera.ColorScheme;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.EntryView;
import io.reactivex.subjects.PublishSubject;

public class EntryPagerAdapter extends PagerAdapter {

    /**
     * Titles, request codes and tags run parallel to the page positions: index 0 is the income
     * page and index 1 the expenses page.
     */
    public final int[] titleResIds = new int[]{R.string.income, R.string.expenses};
    public final int[] requestCodes = new int[]{3, 2};

    public Context context;
    /**
     * Cache of created pages, whose length also sets the page count. A null slot means that page
     * was never built or has been destroyed.
     */
    public EntryView[] entryViews = new EntryView[2];
    public final String[] tags = new String[]{"income_item", "entry_layout"};
    public boolean scrollListening;
    /**
     * Emits Lock.lock each time the income list reaches its end. As a PublishSubject, it gives
     * subscribers only the signals sent after they subscribe.
     */
    public PublishSubject<Object> endSignals = PublishSubject.create();

    public EntryPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return entryViews.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(titleResIds[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses a cached page, so calling this again for a live page neither inflates it again
        // nor adds a second copy to the container.
        if (entryViews[position] == null) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            EntryView view = (EntryView) inflater.inflate(R.layout.entry_layout, container, false);
            // Position 0 gets the primary colour for its total and the income label on its
            // empty-state button; the tag branch below sets that same label again.
            if (position == 0) {
                TextView totalAmountTextView = view.findViewById(R.id.total_amount);
                totalAmountTextView.setTextColor(ColorResolver.getColor(context, R.color.colorPrimary));
                Button field = view.findViewById(R.id.btn_add_entry_empty);
                field.setText(R.string.add_income_button);
            }
            view.setTag(tags[position]);
            view.setRequestCode(requestCodes[position]);
            String buttonContent;
            String listViewSummary;
            // Chooses by tag rather than position: "entry_layout" is the expenses page at position
            // 1.
            if (tags[position].equals("entry_layout")) {
                buttonContent = context.getString(R.string.add_expense_button);
                listViewSummary = context.getString(R.string.empty_expense_summary);
                view.setCameraColorScheme(ColorScheme.TAX_TEAL);
            } else {
                buttonContent = context.getString(R.string.add_income_button);
                listViewSummary = context.getString(R.string.empty_income_summary);
                view.setCameraColorScheme(ColorScheme.TAX_BLUE);
                view.addScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        checkScrollEnd(recyclerView);
                    }
                });
                // Sends one end signal as soon as the income page is created, before any scrolling
                // has happened.
                endSignals.onNext(Lock.lock);
            }
            TextView listViewSummaryTextView = view.findViewById(R.id.items_empty_summary);
            listViewSummaryTextView.setText(listViewSummary);

            TextView buttonEmptyListTextView = view.findViewById(R.id.btn_add_entry_empty);
            buttonEmptyListTextView.setText(buttonContent);

            TextView buttonWithItemsTextView = view.findViewById(R.id.btn_add_entry);
            buttonWithItemsTextView.setText(buttonContent);

            container.addView(view);
            entryViews[position] = view;
        }

        return entryViews[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot makes the next instantiateItem build a fresh page.
        entryViews[position] = null;
    }

    public EntryView getEntryView(int position) {
        return entryViews[position];
    }

    /**
     * Finds the index of the tag, ignoring case, and returns that page through instantiateItem. A
     * page not yet built is therefore inflated and added to the pager. For example, "INCOME_ITEM"
     * gives position 0, and an unknown tag throws IllegalArgumentException.
     */
    public EntryView findEntryViewByTag(ViewPager viewPager, String tag) {
        for (int i = 0; i < tags.length; i++) {
            String enumTagName = tags[i];
            if (enumTagName.equalsIgnoreCase(tag)) {
                return (EntryView) instantiateItem(viewPager, i);
            }
        }

        throw new IllegalArgumentException("Invalid tag " + tag);
    }

    // Emits a signal when the list is empty or its last item is on screen
    public void checkScrollEnd(RecyclerView view) {
        if (!scrollListening) {
            return;
        }

        // Compares the adapter position of the last attached child with the last item index. With
        // 10 items, a last child at position 9 counts as the end, and with no children the list
        // counts as ended.
        int visibleItemCount = view.getLayoutManager().getChildCount();
        boolean scrollEnd;
        if (visibleItemCount > 0) {
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            scrollEnd = view.getChildViewHolder(layoutManager.getChildAt(visibleItemCount - 1)).getAdapterPosition()
                    == view.getLayoutManager().getItemCount() - 1;
        } else {
            scrollEnd = true;
        }
        if (scrollEnd) {
            endSignals.onNext(Lock.lock);
        }
    }

    public PublishSubject<?> getEndSignals() {
        return endSignals;
    }

    /**
     * checkScrollEnd does nothing until this flag is set to true.
     */
    public void setScrollListening(boolean scrollListening) {
        this.scrollListening = scrollListening;
    }
}
