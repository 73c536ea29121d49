/*
 * Panel that shows a web page inside a sliding container with a toolbar, driven by render from a
 * PageLocation. render reloads only when the URL changes, updates the title, and slides the panel
 * in or out when the selected flag differs from isOpen. Loaded URLs and open or closed changes are
 * published through observeUrl and observeVisibility. Closing loads about:blank and marks the
 * history for clearing, and handleBackPress relies on this when stepping back.
 */
package io.onetap.app.tax.view;

import app.ui.FormatUtils;

import app.dialog.PageLocation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.tax.R;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class LegalView extends ConstraintLayout {

  @BindColor(R.color.white) public int white;

  @BindView(R.id.legal_container) public LinearLayout legalContainer;
  @BindView(R.id.legal_root) public ConstraintLayout containerView;
  @BindView(R.id.web_view_progress_bar) public HorizontalProgressView progressBar;
  @BindView(R.id.web_view) public WebView webView;
  @BindView(R.id.legal_toolbar) public Toolbar legalToolbar;

  public PublishSubject<String> urlChanges;
  public PublishSubject<Boolean> visibilityChanges;
  /**
   * The last URL requested through render or reported as finished by the WebView. render compares
   * against it to skip reloading the same page.
   */
  public String currentUrl;
  /**
   * Set by resetWebView so that the next finished page clears the history again and becomes the
   * first entry.
   */
  public boolean historyCleared;
  /**
   * Tracks whether the panel is showing; render compares it with the location to decide whether to
   * animate.
   */
  public boolean isOpen = false;

  public LegalView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LegalView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    urlChanges = PublishSubject.create();
    visibilityChanges = PublishSubject.create();
    currentUrl = null;
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    ButterKnife.bind(this);

    setSaveEnabled(true);

    setupWebView();
    setupToolbar();
  }

  /**
   * Null or empty URLs and titles are ignored, so a location that carries only a selected flag
   * changes nothing else. For a new URL the WebView is reset first, so its history restarts from
   * the new page.
   */
  public void render(PageLocation location) {
    if (!FormatUtils.isNullOrEmpty(location.getUrl())
        && !location.getUrl().equals(currentUrl)) {
      resetWebView();
      currentUrl = location.getUrl();
      webView.loadUrl(location.getUrl());
    }

    if (!FormatUtils.isNullOrEmpty(location.getTitle()) && !location.getTitle()
        .equals(legalToolbar.getTitle()
            .toString())) {
      legalToolbar.setTitle(location.getTitle());
    }

    if (isOpen != location.isSelected()) {
      if (location.isSelected()) {
        openLegal();
      } else {
        closeLegal();
      }

      isOpen = location.isSelected();
    }
  }

  public final void setupToolbar() {
    legalToolbar.setTitle("");
    legalToolbar.setTitleTextColor(white);
    legalToolbar.setNavigationIcon(R.drawable.ic_back_white);
    legalToolbar.setNavigationOnClickListener(this::onBackClick);
  }

  /**
   * Returns false when the panel is closed, so the caller handles the back press. Inside the page
   * history it steps back, and when no history is left it closes the panel. If the previous entry
   * is about:blank, it jumps two entries and closes; for example, at index 2 with about:blank at
   * index 1, it moves to index 0 and hides the panel.
   */
  public boolean handleBackPress() {
    if (!isOpen) {
      return false;
    }

    if (webView.canGoBack()) {
      webView.stopLoading();

      WebBackForwardList history = webView.copyBackForwardList();
      // With fewer than two entries there is no previous item to inspect, so it simply goes back.
      if (history.getSize() >= 2) {
        final int currentIndex = history.getCurrentIndex();
        String previousUrl = history.getItemAtIndex(currentIndex - 1).getOriginalUrl();

        // The previous entry is the blank page loaded when the view was closed
        if (previousUrl.equals("about:blank")) {
          // Go 2 steps back
          webView.goBackOrForward(-2);

          closeLegal();
        } else {
          webView.goBack();
        }
      } else {
        webView.goBack();
      }

      return true;
    }

    closeLegal();

    return true;
  }

  private void onBackClick(View view) {
    closeLegal();
  }

  public final void setupWebView() {
    webView.setWebChromeClient(new WebChromeClient() {
      // The WebView reports progress from 0 to 100, which matches the percentage that setProgress
      // expects.
      @Override public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressBar.setProgress(newProgress);
      }
    });

    webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Hide progress bar when page loads
        progressBar.setVisibility(GONE);

        if (historyCleared) {
          historyCleared = false;
          webView.clearHistory();
        }

        // The finished URL replaces currentUrl, so after a redirect render compares against the
        // page the view actually reached.
        currentUrl = url;
        urlChanges.onNext(url);
      }

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Show progress bar when page begins loading
        progressBar.setVisibility(VISIBLE);
      }
    });

    // Each inflated view starts with an empty cache and history, and JavaScript is enabled for the
    // loaded pages.
    webView.clearCache(true);
    webView.clearHistory();
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setHorizontalScrollBarEnabled(false);
  }

  /**
   * Stops any load and clears cache and history now, and sets historyCleared so the history is
   * cleared once more after the next page finishes.
   */
  public final void resetWebView() {
    webView.stopLoading();
    webView.clearCache(true);
    webView.clearHistory();
    historyCleared = true;
  }

  /**
   * Loading about:blank unloads the current page, and urlChanges gets about:blank straight away.
   * The container then slides down by its own height over 200 ms and becomes INVISIBLE when the
   * animation ends.
   */
  public final void closeLegal() {
    isOpen = false;

    visibilityChanges.onNext(false);

    resetWebView();
    webView.loadUrl("about:blank");
    urlChanges.onNext("about:blank");

    legalContainer.animate()
        .translationY(legalContainer.getHeight())
        .setDuration(200)
        .setInterpolator(new androidx.interpolator.view.animation.FastOutLinearInInterpolator())
        .setListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            legalContainer.setVisibility(INVISIBLE);
          }
        })
        .start();
  }

  public final void openLegal() {
    isOpen = true;

    visibilityChanges.onNext(true);

    webView.clearCache(true);
    webView.clearHistory();
    legalContainer.setVisibility(VISIBLE);
    // Posting defers the slide to the next animation frame, so it starts after the container has
    // been made visible.
    containerView.postOnAnimation(this::slideInLegal);
  }

  private void slideInLegal() {
    // Starts the container one full root height down, just out of view, before sliding it up to 0.
    legalContainer.setTranslationY(containerView.getHeight());
    // setListener(null) removes the listener left by closeLegal, which would otherwise hide the
    // container at the end of this slide-in.
    legalContainer.animate()
        .translationY(0f)
        .setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
        .setListener(null)
        .setDuration(200)
        .start();
  }

  /**
   * Both streams are PublishSubjects, so subscribers get only the events sent after they
   * subscribe.
   */
  public Observable<String> observeUrl() {
    return urlChanges;
  }

  public Observable<Boolean> observeVisibility() {
    return visibilityChanges;
  }
}
