/*
 * Copies the coordinator, camera button and bottom bar from the inflated layout into MainActivity
 * fields and routes camera button clicks to onCameraClicked. unbind clears the fields and removes
 * that click listener.
 */
package io.onetap.app.tax.activity;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.roughike.bottombar.BottomBar;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * Kept so unbind can detach the click listener after target's fields are cleared.
     */
    public View btnCameraView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'coordinator'", CoordinatorLayout.class);
        // Found as a plain View first so the same view can be cast into the field and also given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'onCameraClicked'");
        target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", FloatingActionButton.class);
        btnCameraView = view;
        // The debouncing listener collapses rapid repeated taps into one onCameraClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCameraClicked();
            }
        });
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomBar.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            // A second unbind fails here, because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.coordinator = null;
        target.btnCamera = null;
        target.bottomNavigationView = null;

        // Removing the listener stops the button from holding a reference to the activity.
        btnCameraView.setOnClickListener(null);
        btnCameraView = null;
    }
}
