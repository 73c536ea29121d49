package io.onetap.app.tax.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.analytics.AnalyticsEvents;
import app.contract.ValidationStreams;
import app.di.ActivityModule;
import app.di.MainActivityModule;
import app.expenses.update.Breakdown;
import app.expenses.update.HomeViewState;
import app.expenses.update.TaxPeriod;
import app.injection.AppComponent;
import app.injection.HomeInjector;
import app.navigation2.IntentNavigator;
import app.ui.FormatUtils;
import app.presenter.SettingsPresenter;
import app.tax.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import incomelist.EntryRow;
import home.InvoicePreview;
import home.PeriodOverview;
import home.ReceiptPreview;

import io.onetap.app.tax.R;
import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.adapter.expenses.ExpenseCategoryItem;
import io.onetap.app.tax.fragment.FirstInvoiceDialog;
import io.onetap.app.tax.fragment.FirstReceiptDialog;
import io.onetap.app.tax.view.EntryView;
import io.onetap.app.tax.view.SummaryView;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import ui.adapters.EntryPagerAdapter;
import ui.item.EntryListAdapter;
import ui.item.ListItem;

/**
 * The home dashboard: the tax summary of the periods (SummaryView) over the income and expense
 * pages (EntryView, through EntryPagerAdapter). SettingsPresenter reads the streams below and
 * renders HomeViewState through bind.
 */
public class HomeFragment extends BaseFragment<HomeInjector, SettingsPresenter>
        implements ValidationStreams, MainActivity.CameraClickListener {

    private static final int PAGE_INCOME = 0;
    private static final int PAGE_EXPENSES = 1;

    // The generated injector names these fields; they hold the router, the presenter and the
    // analytics in that order.
    public IntentNavigator analytics;
    public SettingsPresenter eventBusRegistry;
    public AnalyticsEvents presenterComponent;

    @BindView(R.id.summary_view) public SummaryView summaryView;
    @BindView(R.id.entry_tabs) public TabLayout entryTabs;
    @BindView(R.id.entry_pager) public ViewPager entryPager;

    public EntryPagerAdapter pagerAdapter;
    public final EntryListAdapter[] listAdapters = {new EntryListAdapter(), new EntryListAdapter()};

    public PublishSubject<Integer> pageSubject = PublishSubject.create();
    public PublishSubject<String> categorySubject = PublishSubject.create();
    public PublishSubject<String> removeSubject = PublishSubject.create();
    public PublishSubject<Object> reloadSubject = PublishSubject.create();
    public PublishSubject<Object> flagSubject = PublishSubject.create();
    public PublishSubject<Object> coachMarkSubject = PublishSubject.create();
    public PublishSubject<Object> receiptPreviewClosed = PublishSubject.create();
    public PublishSubject<Object> invoicePreviewClosed = PublishSubject.create();
    // The current period, chosen once the tax summary is there (before any tab is tapped).
    public PublishSubject<Object> currentPeriodSubject = PublishSubject.create();
    public boolean periodChosen;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override public HomeInjector createComponent(AppComponent parent) {
        return parent.homeInjector(new MainActivityModule((MainActivity) getActivity()), new ActivityModule(getActivity()));
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        component.injectHomeFragment(this);

        pagerAdapter = new EntryPagerAdapter(getContext());
        entryPager.setAdapter(pagerAdapter);
        entryTabs.setupWithViewPager(entryPager);
        entryPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                pageSubject.onNext(position);
            }
        });
        for (EntryListAdapter adapter : listAdapters) {
            adapter.setOnItemClickListener(this::onItemClicked);
        }

        // bindView subscribes to the streams at once, so the pager adapter must exist by now.
        eventBusRegistry.bindView(this);
        coachMarkSubject.onNext(Boolean.TRUE);
        return view;
    }

    @Override public void onStart() {
        super.onStart();
        summaryView.startAutoScroll();
    }

    @Override public void onStop() {
        summaryView.stopAutoScroll();
        super.onStop();
    }

    @Override public void onResume() {
        super.onResume();
        // Coming back from the camera or the edit screen may have changed the entries.
        reloadSubject.onNext(Boolean.TRUE);
    }

    @Override public void onDestroyView() {
        eventBusRegistry.unbindView();
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        eventBusRegistry.unbind();
        super.onDestroy();
    }

    /**
     * A category row opens its receipts, or closes them when they show; any other row opens its
     * entry on the edit screen.
     */
    public void onItemClicked(ListItem item, View view) {
        if (item instanceof ExpenseCategoryItem) {
            ExpenseCategoryItem category = (ExpenseCategoryItem) item;
            (category.isHighlighted() ? removeSubject : categorySubject).onNext(category.getCategoryKey());
        } else {
            // An income row keeps the invoice's id where EntryRow keeps its timestamp.
            long id = item instanceof EntryRow ? ((EntryRow) item).timestamp : item.getId();
            analytics.openEditEntry(id, entryPager.getCurrentItem() == PAGE_EXPENSES, 0);
        }
    }

    /** The camera button opens the camera of the page shown: income or expenses. */
    @Override public void onCameraClick() {
        EntryView page = pagerAdapter.getEntryView(entryPager.getCurrentItem());
        if (page != null) {
            page.openCamera();
        }
    }

    @Override public void bind(HomeViewState state) {
        if (state.getError() != null && state.isVisible()) {
            forwardEvent(state.getError());
        }
        List<PeriodOverview> periods = state.getOverviews();
        if (periods.size() > 1) {
            summaryView.setTabTitles(yearRange(periods.get(0)), yearRange(periods.get(1)));
            if (state.getSelectedIndex() < 0 && !periodChosen) {
                periodChosen = true;
                currentPeriodSubject.onNext(Boolean.TRUE);
            }
        }
        summaryView.setContent(state.getSummary());

        EntryView income = pagerAdapter.getEntryView(PAGE_INCOME);
        if (income != null) {
            showList(income, listAdapters[PAGE_INCOME], state.getItems(), state.getTotal(), state.isInvoicesLoading(), state);
        }
        EntryView expenses = pagerAdapter.getEntryView(PAGE_EXPENSES);
        if (expenses != null) {
            showList(expenses, listAdapters[PAGE_EXPENSES], state.getListItems(), state.getSectionTotal(), state.isSummaryLoading(), state);
        }

        // The first processed receipt and invoice are shown once; closing the popup clears them.
        ReceiptPreview receipt = state.getReceiptPreview();
        if (receipt != null && getChildFragmentManager().findFragmentByTag("first_receipt") == null) {
            FirstReceiptDialog dialog = FirstReceiptDialog.newInstance(new TaxPeriod(receipt.getId(), receipt.getVendorName(),
                    receipt.getCategoryName(), receipt.getDate(), receipt.getAmount(), receipt.getThumbUrl()));
            dialog.setSubject(receiptPreviewClosed);
            showChildDialog(dialog, "first_receipt", true);
        }
        InvoicePreview invoice = state.getInvoicePreview();
        if (invoice != null && getChildFragmentManager().findFragmentByTag("first_invoice") == null) {
            FirstInvoiceDialog dialog = FirstInvoiceDialog.newInstance(new Breakdown(invoice.getId(), invoice.getReferenceNumber(),
                    invoice.getClientName(), invoice.getDate(), invoice.getTotal(), invoice.getThumbUrl()));
            dialog.setSubject(invoicePreviewClosed);
            showChildDialog(dialog, "first_invoice", true);
        }
    }

    private static String yearRange(PeriodOverview period) {
        return FormatUtils.formatYearRange(period.getStartDate(), period.getEndDate(), true);
    }

    private static void showList(EntryView page, EntryListAdapter adapter, List<ListItem> items, String total, boolean loading,
                                 HomeViewState state) {
        if (page.getRecyclerView().getAdapter() != adapter) {
            page.getRecyclerView().setAdapter(adapter);
        }
        // The camera that the page's "+" opens shows the scans left.
        page.setCameraScansLeft((int) state.getScansLeft());
        page.setCameraShowCounterFrom((int) state.getShowCounterFrom());
        page.setUserPrime(state.isPrime());
        adapter.setItems(items);
        page.setTotalAmount(total);
        page.setProgressBarVisibility(loading ? View.VISIBLE : View.GONE);
        page.showEmptyState(!loading && items.isEmpty(), false);
    }

    // The three summary tabs pick the period shown (SettingsPresenter.loadIndexed 0, 1 and 2).
    @Override public Observable<?> streamPostcode() {
        return Observable.merge(summaryView.firstTabEvents(), currentPeriodSubject);
    }

    @Override public Observable<?> streamEmail() {
        return summaryView.secondTabEvents();
    }

    @Override public Observable<?> streamCountry() {
        return summaryView.thirdTabEvents();
    }

    /** The slug of the expense category whose receipts the user closes. */
    @Override public Observable<String> streamHint() {
        return removeSubject;
    }

    /** The slug of the expense category tapped. */
    @Override public Observable<String> streamLabel() {
        return categorySubject;
    }

    /** The period tab the user picks: its income list (SettingsPresenter's loadInvoicesForPage). */
    @Override public Observable<Integer> streamLength() {
        return summaryView.tabPositionEvents();
    }

    /** Whether the expense page is the one shown. */
    @Override public Observable<Boolean> streamValid() {
        return pageSubject.map(page -> page == PAGE_EXPENSES);
    }

    @Override public Observable<?> streamChecks() {
        return flagSubject;
    }

    /** The income list reached its end: load the next invoices. */
    @Override public Observable<?> streamPhone() {
        return pagerAdapter.getEndSignals();
    }

    @Override public Observable<?> streamCity() {
        return reloadSubject;
    }

    @Override public Observable<?> streamAddress() {
        return receiptPreviewClosed;
    }

    @Override public Observable<?> streamRegion() {
        return invoicePreviewClosed;
    }

    @Override public Observable<?> streamFlags() {
        return coachMarkSubject;
    }
}
