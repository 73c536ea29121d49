/*
 * Shows one WebView page per subscription in a ViewPager. Each page is titled by the subscription
 * id and loads the product code string as its address, with JavaScript on and file access off.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;

import io.onetap.app.tax.R;
import io.onetap.app.tax.mvp.model.prime.PrimeSubscriptionData;

import java.util.List;

public class PrimeTabsAdapter extends PagerAdapter {

    public List<PrimeSubscriptionData> subscriptions;

    public PrimeTabsAdapter(List<PrimeSubscriptionData> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Builds a fresh page on every call with no caching, so destroyItem only has to detach the
        // view.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.prime_tab_content, container, false);

        WebView webView = view.findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(subscriptions.get(position).getProductCode());
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The list reference is kept as given, so the page count follows its size; after the list
        // changes, the pager needs notifyDataSetChanged.
        return subscriptions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subscriptions.get(position).getSubscriptionId();
    }
}
