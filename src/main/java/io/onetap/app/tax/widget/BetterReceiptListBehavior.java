/*
 * Moves one CoordinatorLayout child vertically between minTop and anchorTop along three paths:
 * ViewDragHelper drags, nested pre-scrolls passed up from inner scrolling views, and flings run
 * frame by frame by FlingSettleRunnable. onLayoutChild must run before the others, because it
 * computes both bounds, restores the scrolled position from scrollDelta, and creates the drag
 * helper, the scrollers and the list of scrollable views that touch handling reads. Each movement
 * path stores scrollDelta as anchorTop minus the new top and reports the top and its change to
 * ScrollOffsetListeners. An inner SwipeRefreshLayout is turned on or off to match whether the
 * child's top equals anchorTop. A fling that reaches minTop passes its remaining velocity to the
 * FlingRecyclerView set with setRecyclerView.
 */
package io.onetap.app.tax.widget;

import app.ui.MathUtils;

import android.content.Context;
import android.support.v7.widget.FlingRecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import androidx.core.widget.ScrollerCompat;

/**
 * Behavior that lets a child be dragged, scrolled and flung vertically between
 * its lowest top position and its anchor position.
 */
public class BetterReceiptListBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Gets the child's new top and how far it moved since the previous report; a negative scrollDy
     * means the child moved up.
     */
    public interface ScrollOffsetListener {
        void onScrollOffset(int offset, int scrollDy);
    }

    private WeakReference<View> viewRef;

    private androidx.customview.widget.ViewDragHelper dragHelper;

    private int parentHeight;
    /**
     * Smallest allowed top, set in onLayoutChild: the top at which the child's bottom meets the
     * parent's bottom, but never below 0.
     */
    private int minTop;
    /**
     * Resting top that leaves peekHeight of the child showing; a parent 1000 tall, a child 800
     * tall and a peek of 200 give minTop 200 and anchorTop 800.
     */
    private int anchorTop;
    private int peekHeight;
    /**
     * How far the child sits above anchorTop; it survives a new layout, so onLayoutChild can put
     * the child back where it was.
     */
    private int scrollDelta;

    private WeakReference<FlingRecyclerView> recyclerRef;

    /**
     * First SwipeRefreshLayout that findScrollViews meets inside the child; later layouts keep
     * this one.
     */
    private WeakReference<SwipeRefreshLayout> swipeRefreshRef;

    private BetterReceiptListBehavior.FlingSettleRunnable settleRunnable;

    /**
     * FlingRecyclerViews inside the child, rebuilt on each layout; a gesture that starts on one of
     * them is left to that view.
     */
    private List<WeakReference<View>> scrollableViews;

    /**
     * Set on ACTION_DOWN over a shown scrollable view and cleared only on ACTION_UP or
     * ACTION_CANCEL; while it is set, tryCaptureView() returns false.
     */
    private boolean touchInScrollable = false;

    /**
     * Both scrollers are started by each fling: flingAnimator is bounded to 1000 beyond each limit
     * and drives the position, while the unbounded scroller supplies the velocity handed to the
     * recycler.
     */
    private ScrollerCompat flingAnimator;
    private Scroller scroller;

    /**
     * Kept in insertion order; addScrollListener skips a listener that is already present.
     */
    private List<ScrollOffsetListener> scrollListeners = new ArrayList<>();

    /**
     * When false, tryCaptureView refuses drags and onNestedPreScroll leaves the child where it is.
     */
    private boolean nestedScrollEnabled = true;

    private final androidx.customview.widget.ViewDragHelper.Callback dragCallback = new androidx.customview.widget.ViewDragHelper.Callback() {
        // Top at the previous report; set on the first call, so the first report has a scrollDy of
        // 0.
        private Integer lastTop = null;

        @Override
        public boolean tryCaptureView(View view, int i) {
            if (touchInScrollable || !nestedScrollEnabled) {
                return false;
            }

            if (viewRef == null || !viewRef.get().equals(view)) {
                return false;
            }

            // Capturing the view stops a running fling so the finger takes over; a posted settle
            // step then finds computeScrollOffset false and does not repost.
            flingAnimator.abortAnimation();
            scroller.abortAnimation();

            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int top, int dy) {
            // Keeps the current left, so drags never move the child sideways.
            return child.getLeft();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Limits a drag to minTop..anchorTop; a drag to 150 with minTop 200 stays at 200.
            return MathUtils.clamp(top, minTop, anchorTop);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // do nothing
        }

        @Override
        public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
            if (lastTop == null) {
                lastTop = child.getTop();
            }

            scrollDelta = anchorTop - child.getTop();

            // A drag from 800 to 750 reports offset 750 and scrollDy -50.
            notifyScrollListeners(child.getTop(), child.getTop() - lastTop);
            lastTop = child.getTop();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A negative yvel is an upward release and flings the child toward minTop; a positive
            // one sends it toward anchorTop.
            BetterReceiptListBehavior.this.fling(releasedChild, yvel);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero range lets ViewDragHelper treat the child as vertically draggable.
            return anchorTop - minTop;
        }
    };

    public BetterReceiptListBehavior() {
        super();
    }

    public BetterReceiptListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the behavior attached to a CoordinatorLayout child; throws IllegalArgumentException
     * when the view is not such a child or has another behavior.
     */
    public static <V extends View> BetterReceiptListBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }

        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)params).getBehavior();
        if (!(behavior instanceof BetterReceiptListBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BetterReceiptListBehavior");
        }
        return (BetterReceiptListBehavior<V>)behavior;
    }

    public void addScrollListener(ScrollOffsetListener l) {
        if (!scrollListeners.contains(l)) {
            scrollListeners.add(l);
        }
    }

    /**
     * Removes a pending settle step from the view's queue, so it cannot move the child after a new
     * scroll or fling starts.
     */
    private void cancelSettle(View v) {
        if (settleRunnable != null) {
            v.removeCallbacks(settleRunnable);
            settleRunnable = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        // A hidden child takes no touches, and its touchInScrollable flag is left unchanged.
        if (!child.isShown()) {
            return false;
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture re-checks swipe-to-refresh against the child's current top;
                // viewRef is set only after the first layout.
                setSwipeRefreshEnabled(viewRef.get().getTop() == anchorTop);
                int x = (int)ev.getX();
                int y = (int)ev.getY();
                // The first shown scrollable view that contains the down point is enough, so the
                // loop stops there.
                for (WeakReference<View> weakReference : scrollableViews) {
                    View scrollable = weakReference.get();
                    if (scrollable != null && parent.isPointInChildBounds(scrollable, x, y)
                            && scrollable.isShown()) {
                        touchInScrollable = true;
                        break;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchInScrollable = false;
                break;
        }


        // The drag helper sees the event only outside scrollables; once it returns true,
        // CoordinatorLayout sends later events of the gesture to onTouchEvent.
        if (!touchInScrollable) {
            if (dragHelper.shouldInterceptTouchEvent(ev)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layout) {
        // First let the parent lay it out
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            ViewCompat.setFitsSystemWindows(child, true);
        }
        parent.onLayoutChild(child, layout);

        // Offset the child to its anchor, minus how far it has been scrolled
        parentHeight = parent.getHeight();
        minTop = Math.max(0, parentHeight - child.getHeight());
        anchorTop = Math.max(parentHeight - peekHeight, minTop);

        // Moves the laid-out child down by anchorTop minus scrollDelta; a child laid out at top 0
        // with anchorTop 800 and scrollDelta 300 ends at 500.
        ViewCompat.offsetTopAndBottom(child, anchorTop - scrollDelta);

        // The helper and the scrollers are created on the first layout and reused afterwards.
        if (dragHelper == null) {
            dragHelper = androidx.customview.widget.ViewDragHelper.create(parent, dragCallback);
        }

        if (flingAnimator == null) {
            flingAnimator = ScrollerCompat.create(parent.getContext());
            scroller = new Scroller(parent.getContext());
        }

        // Replaced on every layout, so tryCaptureView compares against the child laid out most
        // recently.
        viewRef = new WeakReference<>(child);

        // Initialize and save weak references to all scroll views in this section.
        scrollableViews = new ArrayList<>();
        findScrollViews(child);

        return true;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child,
                                    View target, float velocityX, float velocityY) {
        /*
         * velocities are downward when positive, upward when negative. Therefore, when the section
         * is moved above its minimum top, use a positive/negative check to determine whether to
         * fling or if the swipe refresh layout should take over.
         */
        if (child.getTop() > minTop) {
            // -1: the target can still scroll up
            if ((velocityY < 0 && target instanceof SwipeRefreshLayout)
                    || ViewCompat.canScrollVertically(target, -1)) {
                return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
            }

            // The behavior's velocity sign is opposite to the nested one: a nested velocityY of
            // 2000 flings the child with -2000, moving it up toward minTop.
            fling(child, -velocityY);
            return true;
        }

        // Once the child is at minTop, the fling is left to the target.
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child,
                                 View target, float velocityX, float velocityY, boolean consumed) {
        // When B1() returns true, the child is flung with the negated velocity, A1() is called on
        // the recycler, and the fling counts as consumed.
        if (target instanceof FlingRecyclerView) {
            FlingRecyclerView recycler = (FlingRecyclerView)target;
            if (recycler.B1()) {
                fling(child, -velocityY);
                recycler.A1();
                return true;
            }
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // 2: vertical scroll axis
        return ((nestedScrollAxes & 2) != 0);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, V child, View target,
                                  int dx, int dy, int[] consumed) {
        // -1: the target can still scroll up
        if (ViewCompat.canScrollVertically(target, -1) || !nestedScrollEnabled) {
            return;
        }

        // Drops a pending settle step so it cannot move the child against the finger.
        cancelSettle(child);

        int top = child.getTop();
        // On an upward scroll the child takes all of dy unless that would pass minTop; with top
        // 250, minTop 200 and dy 80, only 50 is consumed and 30 is left for the target.
        if (dy > 0) {
            if (top - dy < minTop) {
                consumed[1] = top - minTop;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
            }
        } else if (dy < 0 && !ViewCompat.canScrollVertically(target, -1)) {
            // A downward scroll is limited at anchorTop the same way; with top 780, anchorTop 800
            // and dy -50, -20 is consumed and the child stops at 800.
            if (top - dy > anchorTop) {
                consumed[1] = top - anchorTop;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
            }
        }

        // Reuses the drag callback so listeners get the same report as for a drag; when nothing
        // was consumed this reports a scrollDy of 0.
        dragCallback.onViewPositionChanged(child, child.getLeft(), child.getTop(), dx, dy);

        setSwipeRefreshEnabled(child.getTop() == anchorTop);

        scrollDelta = anchorTop - child.getTop();
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (dragHelper != null) {
            // The helper exists only after the first layout; touches before that get only the
            // default handling.
            dragHelper.processTouchEvent(ev);
        }
        return super.onTouchEvent(parent, child, ev);
    }

    private void notifyScrollListeners(int offset, int scrollDy) {
        for (ScrollOffsetListener l : scrollListeners) {
            l.onScrollOffset(offset, scrollDy);
        }
    }

    /**
     * Walks the child's tree depth first: a FlingRecyclerView is recorded and not searched inside,
     * other ViewGroups are searched, and the walk also goes on inside a SwipeRefreshLayout.
     */
    private void findScrollViews(View parent) {
        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup)parent;
            for (int i = 0; i < parentGroup.getChildCount(); i++) {
                View v = parentGroup.getChildAt(i);

                if (v instanceof SwipeRefreshLayout && swipeRefreshRef == null) {
                    swipeRefreshRef = new WeakReference<>((SwipeRefreshLayout)v);
                }

                if (v instanceof FlingRecyclerView) {
                    scrollableViews.add(new WeakReference<>(v));
                } else if (v instanceof ViewGroup) {
                    findScrollViews(v);
                }
            }
        }
    }

    private void fling(View child, float vY) {
        cancelSettle(child);

        flingAnimator.abortAnimation();
        // Both flings start from the child's current position with vertical velocity only.
        flingAnimator.fling((int)child.getX(), (int)child.getY(),
                0, (int)vY,
                0, 0,
                minTop - 1000, anchorTop + 1000,
                0, 0);
        scroller.fling((int)child.getX(), (int)child.getY(),
                0, (int)vY,
                0, 0,
                Integer.MIN_VALUE, Integer.MAX_VALUE);

        // A settle step is posted only while flingAnimator.computeScrollOffset() holds.
        if (flingAnimator.computeScrollOffset()) {
            // Advances the velocity scroller on the same frame as the animator, as every settle
            // step does.
            scroller.computeScrollOffset();

            settleRunnable = new BetterReceiptListBehavior.FlingSettleRunnable(child);
            // The first settle step runs on the next animation frame.
            ViewCompat.postOnAnimation(child, settleRunnable);
        }
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        // Uses the last measured parent height right away; the next layout recomputes anchorTop,
        // raising it to minTop if needed.
        anchorTop = parentHeight - peekHeight;
    }

    public void setRecyclerView(FlingRecyclerView recyclerView) {
        this.recyclerRef = new WeakReference<>(recyclerView);
    }

    public void clearScrollListeners() {
        scrollListeners.clear();
    }

    public void setNestedScrollEnabled(boolean enabled) {
        // Enabling turns swipe-to-refresh on only if the child rests at anchorTop; disabling turns
        // it off, except while a refresh is running.
        if (enabled && viewRef != null && viewRef.get() != null) {
            setSwipeRefreshEnabled(viewRef.get().getTop() == anchorTop);
        } else {
            setSwipeRefreshEnabled(false);
        }

        this.nestedScrollEnabled = enabled;
    }

    private void setSwipeRefreshEnabled(boolean enabled) {
        // Nothing changes while isRefreshing() is true or when the state already matches.
        if (swipeRefreshRef != null && swipeRefreshRef.get() != null
                && swipeRefreshRef.get().isEnabled() != enabled
                && !swipeRefreshRef.get().isRefreshing()) {
            swipeRefreshRef.get().setEnabled(enabled);
        }
    }

    /**
     * One frame of a fling: moves the child to the animator's current y, limits it to
     * minTop..anchorTop, reports the move, then reposts or hands off.
     */
    private class FlingSettleRunnable implements Runnable {
        View view;

        FlingSettleRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            if (flingAnimator.computeScrollOffset()) {
                scroller.computeScrollOffset();

                // With top 500 and the animator at 430, distance is -70 and the child moves up to
                // 430.
                int distance = flingAnimator.getCurrY() - view.getTop();
                ViewCompat.offsetTopAndBottom(view, distance);

                // Past a limit the animation stops and the child snaps back; with minTop 200 and a
                // step to 170, distance becomes 30 and the top becomes 200.
                if (view.getTop() < minTop) {
                    flingAnimator.abortAnimation();

                    distance = minTop - view.getTop();
                    ViewCompat.offsetTopAndBottom(view, distance);
                } else if (view.getTop() > anchorTop) {
                    flingAnimator.abortAnimation();

                    distance = anchorTop - view.getTop();
                    ViewCompat.offsetTopAndBottom(view, distance);
                }

                // The callback reads the top itself and ignores the dx and dy passed here.
                dragCallback.onViewPositionChanged(view, view.getLeft(), view.getTop(), 0, distance);

                scrollDelta = anchorTop - view.getTop();

                // Reposts until the top reaches minTop; at minTop the Scroller's current velocity
                // is passed to the recycler's fling.
                if (view.getTop() > minTop) {
                    // A fling stopped at anchorTop still reposts once, and that step ends because
                    // the animator was aborted.
                    ViewCompat.postOnAnimation(view, this);
                } else if (recyclerRef != null && recyclerRef.get() != null) {
                    // The recycler is flung only when the child has reached minTop and a recycler
                    // was set; otherwise the fling just ends.
                    recyclerRef.get().fling(0, (int)scroller.getCurrVelocity());
                }
            }
        }
    }

}
