/*
 * Base pager adapter for a two-page edit screen. Page 0 is an info view that subclasses create,
 * and page 1 is an image view inflated here. Attachments and the add-image flag go through
 * behavior subjects, so a recreated image page picks up the latest values as soon as it
 * subscribes. Its subscriptions are cleared when the pager destroys position 1. Subclasses supply
 * the info view, the stream of edited state, model binding and load requests.
 */
package ui.edit;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.EditEntryImageView;
import io.reactivex.Observable;

import app.model.receipt.Attachment;
import app.model.receipt.ReceiptDocument;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class EditPagerAdapter<V extends View, S> extends PagerAdapter {

    /**
     * Pairs a page title resource with that page's view; the view stays null until instantiateItem
     * builds the page.
     */
    public class TabHolder<I extends View> {
        public int titleRes;
        public I view;

        public TabHolder(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    public TabHolder<V> infoTab = new TabHolder<>(R.string.tab_title_info);
    public TabHolder<EditEntryImageView> imageTab = new TabHolder<>(R.string.tab_title_image);

    public BehaviorSubject<Attachment> entrySubject = BehaviorSubject.create();
    public BehaviorSubject<Boolean> addImageEnabledSubject = BehaviorSubject.create();

    private final CompositeDisposable imageSubscriptions = new CompositeDisposable();

    public final Context context;
    public final boolean isExpense;

    public EditPagerAdapter(Context context, boolean isExpense) {
        this.context = context;
        this.isExpense = isExpense;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, 0 for info and 1 for image; getPageTitle and instantiateItem throw
        // for any other position.
        return 2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only page 1 adds to imageSubscriptions, so clearing here stops updates to a detached
        // image view; instantiateItem adds fresh ones when the page is rebuilt.
        if (position == 1) {
            imageSubscriptions.clear();
        }
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(infoTab.titleRes);
            case 1:
                return context.getString(imageTab.titleRes);
            default:
                throw new ArrayIndexOutOfBoundsException("Unhandled position " + position + " for EditPagerAdapter.");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object result;
        switch (position) {
            case 0:
                infoTab.view = createInfoView(container);
                container.addView(infoTab.view);
                result = infoTab.view;
                break;
            case 1:
                EditEntryImageView imageView = (EditEntryImageView) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.view_edit_image, container, false);
                imageView.setIsExpense(isExpense);
                imageTab.view = imageView;
                container.addView(imageView);
                // Both subjects replay their latest value to a new subscriber, so a rebuilt image
                // view at once shows the last attachment and enabled flag, if any was sent.
                imageSubscriptions.add(entrySubject.subscribe(attachment -> imageView.showImage(attachment)));
                imageSubscriptions.add(addImageEnabledSubject.subscribe(enabled -> imageView.setAddImageEnabled(enabled)));
                result = imageTab.view;
                break;
            default:
                throw new ArrayIndexOutOfBoundsException("Unhandled position " + position + " for EditPagerAdapter.");
        }
        return result;
    }

    /**
     * If this is sent before page 1 exists, the behavior subject still delivers false when the
     * image view subscribes.
     */
    public void disableAddImage() {
        addImageEnabledSubject.onNext(false);
    }

    public abstract V createInfoView(ViewGroup container);

    public abstract Observable<S> getStateStream();

    public abstract void setModel(ReceiptDocument model);

    public abstract void requestLoad();

    /**
     * isCreated becomes the attachment's cached flag; a live image page shows the result, and a
     * later one gets it on subscription.
     */
    public void submitEntry(String documentId, Uri uri, boolean isCreated) {
        entrySubject.onNext(new Attachment.Builder()
                .setName(documentId)
                .setUri(uri)
                .setCached(isCreated)
                .build());
    }
}
