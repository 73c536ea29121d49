/*
 * Shows the recent-entries list in a RecyclerView and turns what the user does on it into values
 * on PublishSubjects, which the AccountStreams getters expose to the presenter. onCreateView binds
 * the views, injects, sets up the recycler and then binds the presenter. The presenter's ViewState
 * comes back through bind, which switches between the list and the empty view and hands the items
 * to showItems. Row clicks are dispatched by item type, either to the router or to a subject.
 * onDestroy unbinds the presenter, ends the item subscriptions and detaches the adapter.
 */
package io.onetap.app.tax.fragment.main;

import app.ui.Lock;
import app.ui.ReceiptStatusHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.tax.ui.BaseFragment;

import app.injection.AppComponent;
import app.injection.RecentsInjector;

import app.di.ActivityModule;
import app.di.RecentsModule;

import app.analytics.AnalyticsEvents;
import app.camera.options.CameraOptions;
import app.contract.AccountStreams;
import app.navigation2.IntentNavigator;
import app.presenter.SubscriptionPresenter;
import app.tax.viewstate.ViewState;

import io.onetap.app.tax.R;
import io.onetap.app.tax.activity.MainActivity;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import io.reactivex.Observable;

import ui.item.EntryListAdapter;
import ui.item.ItemAdapter;
import ui.item.ListItem;

import incomelist.EntryRow;
import receipts.ProcessingItem;
import receipts.ReceiptItem;
import io.reactivex.disposables.CompositeDisposable;
import threads.AddRequestItem;

public class RecentsFragment extends BaseFragment<RecentsInjector, SubscriptionPresenter>
        implements AccountStreams, MainActivity.CameraClickListener {

    /**
     * ButterKnife.bind in onCreateView fills these from the inflated layout, so they are null
     * before that call.
     */
    @BindView(R.id.recycler) public RecyclerView recycler;
    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.empty) public View emptyView;
    @BindView(R.id.btn_add_income) public View btnAddIncome;
    @BindView(R.id.btn_add_expense) public View btnAddExpense;

    /**
     * presenter, router and analytics are never assigned in this class; onCreateView calls
     * component.inject(this) before the first use of presenter.
     */
    public SubscriptionPresenter presenter;
    public IntentNavigator router;
    public AnalyticsEvents analytics;

    public EntryListAdapter itemAdapter;

    /**
     * Each subject backs one AccountStreams getter below, and this class only calls onNext on
     * them. receiptSubject and invoiceSubject carry ReceiptItem action strings, the Object
     * subjects carry Lock.lock, and expenseModeSubject carries true for expense and false for
     * income.
     */
    public PublishSubject<String> receiptSubject = PublishSubject.create();
    public PublishSubject<String> invoiceSubject = PublishSubject.create();
    public PublishSubject<Object> addRequestSubject = PublishSubject.create();
    public PublishSubject<Object> itemSelectionSubject = PublishSubject.create();
    public PublishSubject<Object> selectionSubject = PublishSubject.create();
    public PublishSubject<Boolean> expenseModeSubject = PublishSubject.create();
    public PublishSubject<Object> refreshSubject = PublishSubject.create();
    /**
     * Holds only the ReceiptItem action subscriptions made in showItems, and each call to
     * showItems replaces them.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override public Observable<String> streamAccountName() {
        return receiptSubject;
    }

    @Override public Observable<?> streamAccountId() {
        return itemSelectionSubject;
    }

    @Override public Observable<Boolean> streamAccountActive() {
        return expenseModeSubject;
    }

    @Override public Observable<String> streamAccountEmail() {
        return invoiceSubject;
    }

    @Override public Observable<?> streamAccountStatus() {
        return refreshSubject;
    }

    @Override public Observable<?> streamAccountRole() {
        return addRequestSubject;
    }

    @Override public Observable<?> streamAccountLimits() {
        return selectionSubject;
    }

    public static RecentsFragment newInstance() {
        return new RecentsFragment();
    }

    @Override public RecentsInjector createComponent(AppComponent parent) {
        return parent.recentsInjector(new RecentsModule(this), new ActivityModule(getActivity()));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recents, container, false);
        ButterKnife.bind(this, view);
        // Injection runs after the views are bound and before presenter.bindView, which is the
        // first use of the injected presenter.
        component.inject(this);

        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The presenter is bound last, so any state it pushes back into bind already finds the
        // recycler and the empty view in place.
        presenter.bindView(this);

        // Show the camera button while scrolling up, hide it while scrolling down
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A zero dy, as in a horizontal-only scroll, changes nothing; dy = -12 shows the
                // button and dy = 8 hides it.
                if (dy != 0) {
                    boolean up = dy < 0;

                    // The cast is attempted only when the host is MainActivity, so any other host
                    // skips the button update.
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).setCameraButtonVisible(up);
                    }
                }
            }
        });

        return view;
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onDestroy() {
        // The presenter is unbound first, so it stops pushing state while the view is being torn
        // down.
        presenter.unbindView();
        super.onDestroy();

        // Clearing ends the receipt action subscriptions, so list items stop forwarding into the
        // subjects.
        disposables.clear();

        // The adapter is always an ItemAdapter, because showItems is the only place one is set.
        // Dropping its click listener and the adapter keeps it from calling back into this
        // fragment.
        if (recycler.getAdapter() != null) {
            ((ItemAdapter) recycler.getAdapter()).setOnItemClickListener(null);
            recycler.setAdapter(null);
        }
    }

    @Override public void bind(ViewState state) {
        // An empty list hides the recycler without calling showItems, so the adapter keeps its
        // last items until a non-empty state arrives. INVISIBLE rather than GONE keeps both views'
        // layout space.
        if (state.getItems().size() > 0) {
            recycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            showItems(state.getItems());
        } else {
            recycler.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }

        if (state.getResources() != null) {
            forwardEvent(state.getResources());
        }

        // The formatter must be non-null whenever the state is highlighted, because it is read
        // unchecked. refreshSubject fires before the camera opens.
        if (state.getHighlighted()) {
            refreshSubject.onNext(Lock.lock);
            CameraOptions formatter = state.getFormatter();
            // The argument order is width, mode, ready flag, height, auto-capture, so height does
            // not sit next to width.
            router.openStitchedCamera(formatter.getPreviewWidth(), formatter.getMode(), state.getReady(), formatter.getPreviewHeight(), formatter.isAutoCapture());
        }
    }

    /**
     * Income sends false and expense sends true on the same subject, so subscribers tell them
     * apart by value.
     */
    @OnClick public void btnAddIncomeClicked() {
        expenseModeSubject.onNext(false);
    }

    @OnClick public void btnAddExpenseClicked() {
        expenseModeSubject.onNext(true);
    }

    /**
     * The adapter is built once, on the first non-empty state. itemAdapter is assigned inside this
     * branch, so setItems below relies on the branch having run at least once.
     */
    public final void showItems(List<ListItem> items) {
        if (recycler.getAdapter() == null) {
            ItemAdapter adapter = new ItemAdapter<>(); // Create an ItemAdapter
            adapter.addAdapter(itemAdapter = new EntryListAdapter());
            adapter.setOnItemClickListener(this::onItemClicked);
            recycler.setAdapter(adapter);
        }

        // Clearing before resubscribing stops items from an older list from still emitting, and
        // avoids a double subscription when the same item comes back.
        disposables.clear();

        for (ListItem item : items) {
            if (item instanceof ReceiptItem) {
                final ReceiptItem thread = (ReceiptItem) item;
                // Both filters read thread.pending at each emission. An action goes to
                // receiptSubject while the item is pending and to invoiceSubject once it is not,
                // even if the flag changes after subscribing.
                disposables.add(thread.actions().filter(s -> thread.pending).subscribe(receiptSubject::onNext));
                disposables.add(thread.actions().filter(s -> !thread.pending).subscribe(invoiceSubject::onNext));
            }
        }

        itemAdapter.setItems(items);
    }

    /**
     * Routes a row click by item type; an item of none of these types is ignored.
     */
    private void onItemClicked(ListItem item, View view) {
        if (item instanceof EntryRow) {
            // SortedEntries gives the row the entry's id where EntryRow keeps its timestamp, and
            // the supplier (expense) flag where it keeps income.
            EntryRow entry = (EntryRow) item;
            router.openEditEntry(entry.timestamp, entry.income, 1);
        } else if (item instanceof ProcessingItem) {
            // The header's show/hide.
            selectionSubject.onNext(Lock.lock);
        } else if (item instanceof ReceiptItem) {
            ReceiptItem thread = (ReceiptItem) item;
            // The icon passed is the borderless variant of the row's icon. The analytics label
            // below follows the same pending flag that routes actions in showItems.
            router.openProcessingItem(thread.getId(), thread.title, ReceiptStatusHelper.getBorderlessIcon(thread.iconResId));

            if (thread.pending) {
                analytics.logEvent("Processing tab", "Receipt");
            } else {
                analytics.logEvent("Processing tab", "Invoice");
            }
        } else if (item instanceof AddRequestItem) {
            addRequestSubject.onNext(Lock.lock);
        }
    }

    /**
     * The camera button emits false, the same value btnAddIncomeClicked sends.
     */
    @Override public void onCameraClick() {
        expenseModeSubject.onNext(false);
    }
}
