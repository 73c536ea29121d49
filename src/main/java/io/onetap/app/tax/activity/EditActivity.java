/*
 * Screen that edits an existing expense or income record, or creates a new one, shown as tabbed
 * pager pages. User actions such as load, delete, share, confirm, page changes, notes and camera
 * results are pushed into PublishSubjects. The DashboardStreams methods expose these subjects to
 * the presenter and split them by isExpense: income gets the raw ids, while expenses get
 * TimedLabel requests carrying the slug. The presenter returns ReceiptDocument models through
 * bind, which updates the pager, menu and images and may share the file or close the screen. In
 * onCreate, the intent extras and pager adapter are set before bindView, and the initial load and
 * title are emitted after it.
 */
package io.onetap.app.tax.activity;

import app.analytics.AnalyticsEvents;

import app.ui2.BaseActivity;

import app.contract.DashboardStreams;

import app.di.ActivityModule;
import app.di.EditModule;

import app.tax.ui.DismissAwareDialog;

import app.injection.AppComponent;
import app.injection.EditInjector;

import app.camera.options.LinkData;

import app.model.receipt.ReceiptDocument;
import app.model.receipt.ReceiptRecord;
import app.model.receipt.ReceiptSummary;
import app.model.receipt.TimedLabel;

import app.navigation2.IntentNavigator;

import app.presenter.FilterPresenter;

import app.ui.FormatUtils;
import app.ui.Lock;
import app.ui.ReceiptUploadHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import io.onetap.app.tax.R;
import io.reactivex.subjects.PublishSubject;

import ui.edit.EditPagerAdapter;
import ui.edit.ExpensePagerAdapter;
import ui.edit.IncomePagerAdapter;

public class EditActivity extends BaseActivity<EditInjector, FilterPresenter> implements DashboardStreams {

    /**
     * Saved-state key for receiptDataLoaded, so a recreated activity does not emit the initial
     * load a second time.
     */
    private static final String KEY_RECEIPT_LOADED = "loaded_receipt_data";

    private static final String EXTRA_RECEIPT_ID = "id";

    private static final String EXTRA_SLUG = "extra_slug";

    /**
     * Carries the isExpense flag, which picks the adapter, titles, dialog text and which stream
     * each action reaches.
     */
    private static final String EXTRA_DESTINATION = "is_expense";

    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.pager)
    public ViewPager pager;

    @BindView(R.id.tabs)
    public TabLayout tabs;

    /**
     * Resolved only in onCreate, and only when no presenter was retained.
     */
    public dagger.Lazy<FilterPresenter> presenterProvider;
    /**
     * Used to share an exported file and to open onboarding after a level 1 error.
     */
    public IntentNavigator editTracker;
    public AnalyticsEvents analytics;
    public FilterPresenter detailsPresenter;

    // intent data
    public long receiptId;
    /**
     * Null for a record started by newCreateIntent, which puts no slug; TimedLabel requests then
     * carry a null label.
     */
    public String slug;
    public boolean isExpense;
    /**
     * Set true once the initial load has been emitted, and restored from saved state so the load
     * is not repeated.
     */
    public boolean receiptDataLoaded;

    /**
     * Applied to every menu item when the menu is rebuilt; bind flips it when the model's archived
     * state changes.
     */
    public boolean menuEnabled = true;

    /**
     * Starts true and is only ever set false, by the add-note action or by bind once the required
     * field is filled.
     */
    public boolean addNoteVisible = true;

    // adapter
    public EditPagerAdapter<?, ?> pagerAdapter;

    /**
     * Each subject below carries one kind of UI event; a PublishSubject keeps no history, so it
     * only reaches observers already subscribed when it emits.
     */
    public PublishSubject<Long> loadSubject;
    public PublishSubject<Long> deleteSubject;

    public PublishSubject<Long> confirmSubject;

    public PublishSubject<ReceiptUploadHelper.CameraResult> resultSubject;

    public PublishSubject<Object> noteSubject;

    public PublishSubject<Long> shareSubject;

    public PublishSubject<Object> saveSubject;

    public PublishSubject<String> titleSubject;

    /**
     * Emits the index of each page the user lands on, including jumps made by bind.
     */
    public PublishSubject<Integer> pageSubject;

    /**
     * The subjects are created at construction, so the streams backed by them exist even before
     * onCreate runs.
     */
    public EditActivity() {
        loadSubject = PublishSubject.create();
        deleteSubject = PublishSubject.create();
        confirmSubject = PublishSubject.create();
        resultSubject = PublishSubject.create();
        noteSubject = PublishSubject.create();
        shareSubject = PublishSubject.create();
        saveSubject = PublishSubject.create();
        titleSubject = PublishSubject.create();
        pageSubject = PublishSubject.create();
    }

    /**
     * Opens an existing record; the title resource is picked by type, e.g. isExpense true gives
     * edit_expense_title.
     */
    public static Intent newEditIntent(Context context, long receiptId, String slug, boolean isExpense, int fromHome) {
        Intent intent = new Intent(context, EditActivity.class);
        intent.putExtra(EXTRA_RECEIPT_ID, receiptId);
        intent.putExtra(EXTRA_SLUG, slug);
        intent.putExtra(EXTRA_DESTINATION, isExpense);
        intent.putExtra("extra_from_home", fromHome);
        intent.putExtra("extra_title", isExpense ? R.string.edit_expense_title : R.string.edit_income_title);
        return intent;
    }

    public static Intent newCreateIntent(Context context, boolean isExpense, int fromHome) {
        Intent intent = new Intent(context, EditActivity.class);
        // -1 marks a new record: the menu hides delete and share, and bind does not disable adding
        // images for it.
        intent.putExtra(EXTRA_RECEIPT_ID, -1L);
        intent.putExtra(EXTRA_DESTINATION, isExpense);
        intent.putExtra("extra_from_home", fromHome);
        intent.putExtra("extra_title", isExpense ? R.string.new_expense_title : R.string.new_income_title);
        return intent;
    }

    /**
     * This and the other isIncomeFor/isExpenseFor predicates ignore their argument and test only
     * isExpense, so each subject's events all go to one of its two streams.
     */
    private boolean isIncomeForLoad(Long id) throws Exception {
        return !isExpense;
    }

    private boolean isExpenseForLoad(Long id) throws Exception {
        return isExpense;
    }

    /**
     * Like the other three request builders, this puts the emitted id in the timestamp slot with
     * the slug as label, e.g. id 42 with slug s becomes timestamp 42, label s.
     */
    private TimedLabel buildShareRequest(Long timestamp) throws Exception {
        return new TimedLabel.Builder()
                .setTimestamp(timestamp)
                .setLabel(slug)
                .build();
    }

    /**
     * Static so it can be passed as a method reference to filter in streamDetails.
     */
    public static boolean isSaveResult(Object result) throws Exception {
        return result instanceof ReceiptRecord;
    }

    private boolean isIncomeForShare(Long id) throws Exception {
        return !isExpense;
    }

    private boolean isExpenseForShare(Long id) throws Exception {
        return isExpense;
    }

    private TimedLabel buildLoadRequest(Long timestamp) throws Exception {
        return new TimedLabel.Builder()
                .setTimestamp(timestamp)
                .setLabel(slug)
                .build();
    }

    private boolean isIncomeForSave(Long id) throws Exception {
        return !isExpense;
    }

    private boolean isExpenseForSave(Long id) throws Exception {
        return isExpense;
    }

    private TimedLabel buildSaveRequest(Long timestamp) throws Exception {
        return new TimedLabel.Builder()
                .setTimestamp(timestamp)
                .setLabel(slug)
                .build();
    }

    /**
     * Positive-button handler of the delete dialog; the id reaches streamTimestamp for income or
     * streamSummaries for expenses.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteSubject.onNext(receiptId);
    }

    private boolean isIncomeForDelete(Long id) throws Exception {
        return !isExpense;
    }

    private boolean isExpenseForDelete(Long id) throws Exception {
        return isExpense;
    }

    private TimedLabel buildDeleteRequest(Long timestamp) throws Exception {
        return new TimedLabel.Builder()
                .setTimestamp(timestamp)
                .setLabel(slug)
                .build();
    }

    public static boolean isLoadResult(Object result) throws Exception {
        return result instanceof ReceiptSummary;
    }

    @Override
    public io.reactivex.Observable<ReceiptSummary> streamErrors() {
        // A new chain is built from pagerAdapter on each call, so calling this before onCreate
        // sets the adapter throws NullPointerException. Filtering before the cast keeps the cast
        // from throwing ClassCastException on other states.
        return pagerAdapter.getStateStream()
                .filter(EditActivity::isLoadResult)
                .cast(ReceiptSummary.class);
    }

    @Override
    public io.reactivex.Observable<String> streamTitle() {
        return titleSubject;
    }

    @Override
    public io.reactivex.Observable<Long> streamTimestamp() {
        // Delete ids for income records only; expenses receive them as requests through
        // streamSummaries.
        return deleteSubject.filter(this::isIncomeForDelete);
    }

    @Override
    public io.reactivex.Observable<Long> streamDuration() {
        // Share ids for income records; expense shares go to streamDeposits.
        return shareSubject.filter(this::isIncomeForShare);
    }

    @Override
    public io.reactivex.Observable<TimedLabel> streamSummaries() {
        return deleteSubject.filter(this::isExpenseForDelete)
                .map(this::buildDeleteRequest);
    }

    @Override
    public io.reactivex.Observable<TimedLabel> streamMessages() {
        // Confirm actions on expenses, turned into TimedLabel requests; income confirms go to
        // streamTotal.
        return confirmSubject.filter(this::isExpenseForSave)
                .map(this::buildSaveRequest);
    }

    @Override
    public io.reactivex.Observable<Long> streamCount() {
        // Initial load ids for income; expense loads arrive as requests through streamItems.
        return loadSubject.filter(this::isIncomeForLoad);
    }

    @Override
    public io.reactivex.Observable<ReceiptRecord> streamDetails() {
        // Keeps only ReceiptRecord states from the adapter, filtered before the cast for the same
        // reason as in streamErrors.
        return pagerAdapter.getStateStream()
                .filter(EditActivity::isSaveResult)
                .cast(ReceiptRecord.class);
    }

    @Override
    public io.reactivex.Observable<Object> streamEvents() {
        return noteSubject;
    }

    @Override
    public io.reactivex.Observable<ReceiptUploadHelper.CameraResult> streamSelections() {
        return resultSubject;
    }

    @Override
    public io.reactivex.Observable<TimedLabel> streamItems() {
        // Expense loads, built with buildShareRequest, which produces the same TimedLabel as the
        // other builders.
        return loadSubject.filter(this::isExpenseForLoad)
                .map(this::buildShareRequest);
    }

    @Override
    public io.reactivex.Observable<Long> streamTotal() {
        return confirmSubject.filter(this::isIncomeForSave);
    }

    @Override
    public io.reactivex.Observable<Object> streamStatus() {
        return saveSubject;
    }

    @Override
    public io.reactivex.Observable<Integer> streamPosition() {
        return pageSubject;
    }

    @Override
    public io.reactivex.Observable<TimedLabel> streamDeposits() {
        // Expense shares, built with buildLoadRequest, which produces the same TimedLabel as the
        // other builders.
        return shareSubject.filter(this::isExpenseForShare)
                .map(this::buildLoadRequest);
    }

    @Override
    public EditInjector createComponent(AppComponent appComponent) {
        // The edit module and activity module are both built with this activity.
        return appComponent.editInjector(new EditModule(this), new ActivityModule(this));
    }

    @Override
    public void restorePresenter(FilterPresenter presenter) {
        // Keeps the retained presenter, so onCreate skips asking presenterProvider for a new one.
        detailsPresenter = presenter;
    }

    @Override
    public FilterPresenter createPresenter() {
        // Returns whichever presenter detailsPresenter holds, either retained or taken from
        // presenterProvider.
        return detailsPresenter;
    }

    @Override
    public View getSnackbarAnchor() {
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit);
        // Views are bound before injection and before any code below reads pager or tabs.
        ButterKnife.bind(this);
        component.injectEditActivity(this);

        if (!hasRetainedPresenter()) {
            this.detailsPresenter = presenterProvider.get();
        }
        // Defaults to -1 when absent, the same marker used by the create intent.
        receiptId = getIntent().getLongExtra(EXTRA_RECEIPT_ID, -1);
        slug = getIntent().getStringExtra(EXTRA_SLUG);
        isExpense = getIntent().getBooleanExtra(EXTRA_DESTINATION, false);

        // The adapter must be set before bindView, because streamErrors and streamDetails read
        // pagerAdapter.
        if (isExpense) {
            pagerAdapter = new ExpensePagerAdapter(this);
        } else {
            pagerAdapter = new IncomePagerAdapter(this);
        }

        pager.setAdapter(pagerAdapter);
        // Up to two pages on each side of the current one stay created while swiping.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                pageSubject.onNext(position);
            }
        });
        tabs.setupWithViewPager(pager);

        // When the extra is missing, the edit-expense title is used.
        setTitle(getIntent().getIntExtra("extra_title", R.string.edit_expense_title));
        if (savedInstanceState != null) {
            // On recreation, a saved true value here stops the initial load from being emitted
            // again.
            receiptDataLoaded = savedInstanceState.getBoolean(KEY_RECEIPT_LOADED);
        }

        // Emissions below come after this call; a PublishSubject delivers only to observers
        // subscribed when it emits.
        detailsPresenter.bindView(this);

            if (!receiptDataLoaded) {
                receiptDataLoaded = true;
                // Emits the intent's id once per record, e.g. -1 for a new record.
                loadSubject.onNext(receiptId);
            }

            int sourceAlias = getIntent().getIntExtra("extra_from_home", -1);
            // The entry-point code is mapped to a label, e.g. 2 gives "Deeplink", and a missing
            // extra (-1) gives "Unknown".
            titleSubject.onNext(sourceLabel(sourceAlias));
    }

    @Override
    public void onDestroy() {
        // Unbinding happens before the base class tears down.
        detailsPresenter.unbindView();

        super.onDestroy();
    }

    /**
     * Maps an entry-point code to the text emitted on titleSubject; any code other than 0, 1 or 2
     * gives "Unknown".
     */
    public final String sourceLabel(int flag) {
        String result;
        switch (flag) {
            case 0:
                result = "Home Screen";
                break;
                case 1:
                    result = "Recent items";
                    break;
            case 2:
                result = "Deeplink";
                break;
                default:
                    result = "Unknown";
                    break;
        }
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(KEY_RECEIPT_LOADED, receiptDataLoaded);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Rebuilt on every invalidateOptionsMenu, so the current menuEnabled, addNoteVisible and
        // receiptId are applied each time.
        getMenuInflater().inflate(R.menu.edit, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            menuItem.setEnabled(menuEnabled);
            if (menuItem.getItemId() == R.id.action_add_note) {
                menuItem.setVisible(addNoteVisible);
                // The add-note item skips the delete and share visibility check below.
                continue;
            }
            if (menuItem.getItemId() == R.id.action_delete || menuItem.getItemId() == R.id.action_share) {
                // Delete and share only apply to a record that already exists.
                menuItem.setVisible(receiptId != -1);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_note:
                // Hides add-note for the rest of the activity's life, moves to the first page and
                // asks the adapter to load.
                addNoteVisible = false;
                item.setVisible(false);
                pager.setCurrentItem(0);
                pagerAdapter.requestLoad();
                return true;
            case R.id.action_share:
                shareSubject.onNext(receiptId);
                // Analytics get an empty first argument and "Receipt" for expenses or "Invoice"
                // for income.
                analytics.emailShareReceipt("", isExpense ? "Receipt" : "Invoice");
                return true;
            case R.id.action_delete:
                // Delete goes through a confirmation dialog; deleteSubject emits only when the
                // positive button is pressed.
                showDeleteDialog();
                return true;

            case R.id.action_confirm:
                confirmSubject.onNext(receiptId);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped before parsing.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        ReceiptUploadHelper.CameraResult cameraResult = ReceiptUploadHelper.parseCameraResult(requestCode, resultCode, data);
        // When isSingleSelection is true, the failure message is shown as an error; otherwise the
        // parsed result goes to resultSubject.
        if (cameraResult.isSingleSelection()) {
            showError(new LinkData.LinkDataBuilder().setDescription(cameraResult.getFailureMessage()).build());
        } else {
            resultSubject.onNext(cameraResult);
        }
    }

    @Override
    public void bind(ReceiptDocument model) {
        pagerAdapter.setModel(model);

        // Only jumps when the page differs; the jump fires onPageSelected, so pageSubject emits
        // the new index too.
        if (pager.getCurrentItem() != model.getPageCount()) {
            pager.setCurrentItem(model.getPageCount());
        }

        // Expenses check the tax number and income checks the category; once that field is filled,
        // add-note is hidden for good and the menu rebuilt.
        boolean requiredFieldsEmpty = FormatUtils.isNullOrEmpty(isExpense ?
                model.getTaxNumber() :
                model.getCategory());

        if (!requiredFieldsEmpty && addNoteVisible) {
            addNoteVisible = false;
            invalidateOptionsMenu();
        }

        if (!model.getImageUri().equals(Uri.EMPTY)) {
            // An expense passes its document id and income passes its currency, together with
            // whether the record already exists.
            pagerAdapter.submitEntry(isExpense ? model.getDocumentId() : model.getCurrency(), model.getImageUri(), receiptId != -1);
        } else {

            if (receiptId != -1) {
                // An existing record with no image gets adding images disabled; a new record keeps
                // that option.
                pagerAdapter.disableAddImage();
            }
        }

        // the menu is enabled exactly when the model is not archived
        if (model.isArchived() == menuEnabled) {
            // Changes only when the two disagree, e.g. archived true while menuEnabled is true
            // sets it to false and rebuilds the menu.
            menuEnabled = !model.isArchived();
            invalidateOptionsMenu();
        }

        // A status whose version is 2, or no status at all, shows no error.
        if (model.getStatus() != null && model.getStatus().getVersion() != 2) {
            showError(model.getStatus());
        }

        if (model.isExported()) {
            // An exported model emits on saveSubject and then hands its title, subtitle, reference
            // and image file to the navigator to share.
            saveSubject.onNext(Lock.lock);

            editTracker.shareFile(model.getTitle(), model.getSubtitle(), model.getReference(), model.getImageFile());
        }
        if (model.isSynced()) {
            // A synced model closes the screen; this check comes last, after the other steps have
            // handled the same model.
            finish();
        }
    }

    public final void showDeleteDialog() {
        // The message text is picked by type; cancel has no listener, so dismissing the dialog
        // emits nothing.
        AlertDialog deleteConfirmationDialog = new AlertDialog.Builder(this)
                .setMessage(isExpense ? R.string.delete_receipt_confirmation: R.string.delete_invoice_confirmation)
                .setPositiveButton(R.string.delete, this::onDeleteConfirmed)
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        DismissAwareDialog fragment = new DismissAwareDialog();
        // The dialog is shown through a DismissAwareDialog fragment under a fixed tag.
        fragment.setDialog(deleteConfirmationDialog);
        fragment.show(getSupportFragmentManager(), "delete_confirmation_dialog_tag");
    }

    @Override
    public void onErrorDismissed(LinkData errorData) {
        super.onErrorDismissed(errorData);
        // Every dismissal emits on noteSubject, which backs streamEvents, before the level check.
        noteSubject.onNext(Lock.lock);

        if (errorData.getLevel() == 1) {
            // level 1 errors open onboarding
            editTracker.openOnboarding(true);
        }
    }
}
