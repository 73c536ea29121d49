package app.expenses.update;

import app.camera.options.CameraOptions;
import app.camera.options.LinkData;
import app.camera.options.ViewState;

import home.InvoicePreview;
import home.PeriodOverview;
import home.ReceiptPreview;

import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.Value;

import ui.item.ListItem;

/**
 * The home screen's state, which StateUpdate.apply turns into the next one. selectedIndex (read
 * as position) is the selected period page (-1 before one is chosen) and tab the selected list (-1
 * none, 0 expenses, 1 income, 2 summary).
 */
@Value
@Builder(toBuilder = true, builderClassName = "ScreenStateBuilder", setterPrefix = "set")
public class HomeViewState implements ViewState {
    int tab;
    boolean visible;
    LinkData error;
    boolean flag;
    CameraOptions cameraOptions;
    int count;
    String title;
    TaxPeriod period;
    Breakdown breakdown;
    int selectedIndex;
    List<ListItem> headers;
    List<SummaryItem> summary;
    boolean summaryLoading;
    String sectionTotal;
    List<ListItem> listItems;
    String categorySlug;
    List<ExpenseLine> categoryLines;
    String total;
    List<ListItem> items;
    boolean showEmpty;
    boolean invoicesLoading;
    boolean rangeEnabled;
    List<PeriodOverview> overviews;
    ReceiptPreview receiptPreview;
    InvoicePreview invoicePreview;
    int coachMark;
    String email;
    long scansLeft;
    boolean prime;
    long showCounterFrom;
    boolean expenses;

    /** The period page chosen: SelectionUpdate sets it as the selected index. */
    public int getPosition() {
        return selectedIndex;
    }

    public static ScreenStateBuilder toBuilder(HomeViewState state) {
        return state.toBuilder();
    }

    /** Nothing loaded yet: no period or tab chosen, empty lists, no coach mark. */
    public static HomeViewState initial() {
        return builder()
                .setTab(-1)
                .setSelectedIndex(-1)
                .setCoachMark(-1)
                .setCameraOptions(CameraOptions.defaults())
                .setHeaders(Collections.<ListItem>emptyList())
                .setSummary(Collections.<SummaryItem>emptyList())
                .setListItems(Collections.<ListItem>emptyList())
                .setCategoryLines(Collections.<ExpenseLine>emptyList())
                .setItems(Collections.<ListItem>emptyList())
                .setOverviews(Collections.<PeriodOverview>emptyList())
                .setExpenses(true)
                .build();
    }
}
