/*
 * Connects an AccountSelectionView to its child views: the constructor looks up each id inside
 * source and stores the view in the matching public field of target. findRequiredViewAsType throws
 * if an id is missing or the view has the wrong class, and the quoted field name appears in that
 * message. unbind clears those fields and the target reference, and may run only once.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class AccountSelectionView_ViewBinding implements Unbinder {
    public AccountSelectionView target;

    /**
     * ButterKnife.bind(this) in onFinishInflate passes the view itself as both target and source,
     * so the ids are searched among its own children.
     */
    public AccountSelectionView_ViewBinding(AccountSelectionView target, View source) {
        this.target = target;

        target.taxIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'taxIcon'", ImageView.class);
        target.notYouButton = Utils.findRequiredViewAsType(source, R.id.not_you_button, "field 'notYouButton'", Button.class);
        target.recyclerAccounts = Utils.findRequiredViewAsType(source, R.id.recycler_accounts, "field 'recyclerAccounts'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.syncing_progress, "field 'progressBar'", CircularProgressView.class);
        target.syncingProgressText = Utils.findRequiredViewAsType(source, R.id.syncing_progress_text, "field 'syncingProgressText'", TextView.class);
        target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
        target.onetapAccountText = Utils.findRequiredViewAsType(source, R.id.onetap_account_text, "field 'onetapAccountText'", TextView.class);
        // The two dividers are used as plain Views, so no class check is applied to them.
        target.dividerTop = Utils.findRequiredView(source, R.id.recycler_accounts_divider_top, "field 'dividerTop'");
        target.dividerBottom = Utils.findRequiredView(source, R.id.recycler_accounts_divider_bottom, "field 'dividerBottom'");
        target.continueToTax = Utils.findRequiredViewAsType(source, R.id.continue_to_tax, "field 'continueToTax'", Button.class);
        target.checkMark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkMark'", CheckmarkView.class);
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", Button.class);
        target.manualLoginButton = Utils.findRequiredViewAsType(source, R.id.login_manually_button, "field 'manualLoginButton'", Button.class);
        target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AccountSelectionView target = this.target;
        // A second unbind finds target already null and throws, rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are nulled; the views themselves stay in the layout.
        target.taxIcon = null;
        target.notYouButton = null;
        target.recyclerAccounts = null;
        target.progressBar = null;
        target.syncingProgressText = null;
        target.welcomeText = null;
        target.onetapAccountText = null;
        target.dividerTop = null;
        target.dividerBottom = null;
        target.continueToTax = null;
        target.checkMark = null;
        target.retryButton = null;
        target.manualLoginButton = null;
        target.retryLayout = null;
    }
}
