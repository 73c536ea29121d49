/*
 * Screen section that lists entries in a RecyclerView with a total, an empty state and two add
 * buttons, both of which open a popup menu to add an entry by camera or by hand. Scroll events
 * from the list are fanned out to the listeners registered through addScrollListener. Menu choices
 * go through router and presenter, which are filled in only by injection when the view sits in a
 * MainActivity. The camera settings are set from outside through the setters and read when the
 * camera opens.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norderen.android.rbcamera.ColorScheme;
import com.norderen.android.rbcamera.camera.modes.CameraMode;

import io.onetap.app.tax.R;
import io.onetap.app.tax.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.navigation2.IntentNavigator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.analytics.AnalyticsEvents;

public class EntryView extends FrameLayout {

  public boolean userPrime;
  public ColorScheme cameraColorScheme = ColorScheme.TAX_BLUE;
  public CameraMode initialCameraMode = CameraMode.SINGLE_SHOT;
  public int cameraScansLeft;
  public int cameraCounterFrom;
  /**
   * Non-null only while a menu is showing. The dismiss listener clears it so the next click can
   * open a new menu.
   */
  public PopupMenu popupMenu;
  public int editOrigin;

  /**
   * Listeners are called in the order they were added. addScrollListener skips any already
   * present, and the shown code has no way to remove them.
   */
  public List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();

  @BindView(R.id.items_progress_bar) public ProgressBar progressBar;
  @BindView(R.id.btn_add_entry) public Button addEntry;
  @BindView(R.id.btn_add_entry_empty) public Button addEntryEmptyState;
  @BindView(R.id.items_empty) public View empty;
  @BindView(R.id.items_list) public RecyclerView recycler;
  @BindView(R.id.total_amount) public TextView totalAmountView;
  @BindView(R.id.entry_header) public ViewGroup entryHeaderView;

  public AnalyticsEvents presenter;
  public IntentNavigator router;
  public int requestCode;

  public EntryView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EntryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    ButterKnife.bind(this);

    // Injection sets router and presenter. In any other host they stay null, so openCamera and
    // openManualEntry need a MainActivity context.
    if (getContext() instanceof MainActivity) {
      ((MainActivity) getContext()).getComponent().inject(this);
    }

    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    recycler.setItemAnimator(new DefaultItemAnimator());
    // One listener on the list forwards every event to scrollListeners, so outside code can listen
    // without touching the RecyclerView.
    recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        dispatchScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        dispatchScrolled(recyclerView, dx, dy);
      }
    });

    addEntry.setOnClickListener(this::showAddEntryMenu);
    addEntryEmptyState.setOnClickListener(this::showAddEntryMenu);
  }

  public RecyclerView getRecyclerView() {
    return recycler;
  }

  public void addScrollListener(RecyclerView.OnScrollListener listener) {
    if (!scrollListeners.contains(listener)) {
      scrollListeners.add(listener);
    }
  }

  public final void dispatchScrolled(RecyclerView recyclerView, int dx, int dy) {
    for (RecyclerView.OnScrollListener listener : scrollListeners) {
      listener.onScrolled(recyclerView, dx, dy);
    }
  }

  public final void dispatchScrollStateChanged(RecyclerView recyclerView, int newState) {
    for (RecyclerView.OnScrollListener listener : scrollListeners) {
      listener.onScrollStateChanged(recyclerView, newState);
    }
  }

  public void setTotalAmount(String amount) {
    totalAmountView.setText(amount);
  }

  /**
   * Opens at most one menu at a time: while popupMenu is set, further clicks do nothing. The menu
   * is anchored to whichever button was clicked.
   */
  public void showAddEntryMenu(View view) {
    if (popupMenu == null) {
      popupMenu = new PopupMenu(getContext(), view, Gravity.TOP);
      popupMenu.inflate(R.menu.add_entry);
      popupMenu.setOnMenuItemClickListener(this::handleMenuItem);
      popupMenu.setOnDismissListener(this::clearPopupMenu);
      popupMenu.show();
    }
  }

  public void setProgressBarVisibility(int visibility) {
    progressBar.setVisibility(visibility);
  }

  /**
   * The header is made INVISIBLE rather than GONE, so it keeps its space. If the empty view is
   * already showing, the method returns early so the fade does not restart. The fade waits 150 ms
   * and then runs for 200 ms.
   */
  public void showEmptyState(boolean empty, boolean animate) {
    entryHeaderView.setVisibility(empty ? INVISIBLE : VISIBLE);

    if (empty) {
      if (this.empty.getVisibility() == VISIBLE) {
        return;
      }

      recycler.setVisibility(INVISIBLE);
      this.empty.setVisibility(VISIBLE);

      if (animate) {
        this.empty.setAlpha(0f);
        this.empty.animate()
            .alpha(1f)
            .setStartDelay(150)
            .setDuration(200)
            .setInterpolator(new LinearOutSlowInInterpolator())
            .start();
      }
    } else {
      // Leaving the empty state needs no animation, and GONE makes the empty view take no space.
      recycler.setVisibility(VISIBLE);
      this.empty.setVisibility(GONE);
    }
  }

  public void setCameraScansLeft(int cameraScansLeft) {
    this.cameraScansLeft = cameraScansLeft;
  }

  public void setUserPrime(boolean userPrime) {
    this.userPrime = userPrime;
  }

  public void setInitialCameraMode(CameraMode initialCameraMode) {
    this.initialCameraMode = initialCameraMode;
  }

  public void setCameraShowCounterFrom(int cameraCounterFrom) {
    this.cameraCounterFrom = cameraCounterFrom;
  }

  public void setRequestCode(int requestCode) {
    this.requestCode = requestCode;
  }

  private void clearPopupMenu(PopupMenu menu) {
    popupMenu = null;
  }

  /**
   * Returns true only for the two known items, marking them as handled.
   */
  private boolean handleMenuItem(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_camera:
        openCamera();
        return true;

      case R.id.action_manual:
        openManualEntry();
        return true;

      default:
        return false;
    }
  }

  /**
   * Reads the view's tag, which is set outside this code, and passes the result to the router as a
   * flag.
   */
  public final boolean isEntryLayout() {
    return getTag() != null && getTag().equals("entry_layout");
  }

  /**
   * Passes the camera settings stored by the setters; the tracking event is sent after the router
   * call.
   */
  public void openCamera() {
    router.openStitchedCamera(
        cameraScansLeft, initialCameraMode, userPrime, cameraCounterFrom, isEntryLayout());
    presenter.trackCameraOpened();
  }

  public void openManualEntry() {
    router.openNewEntry(isEntryLayout(), editOrigin);
  }

  public void setEditOrigin(int editOrigin) {
    this.editOrigin = editOrigin;
  }

  public void setCameraColorScheme(ColorScheme cameraColorScheme) {
    this.cameraColorScheme = cameraColorScheme;
  }
}
