package input;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentManager;

/**
 * One entry of the input list (inputlist.ItemAdapter): an icon, and the fragment that it selects.
 */
public abstract class Input {

    /**
     * Also the tag under which the input's fragment is added.
     */
    public abstract String getUniqueIdentifier();

    public abstract Drawable getIconDrawable(Context context);

    /**
     * The input's fragment, or null while none is added.
     */
    public InputFragment findFragment(FragmentManager fragmentManager) {
        return (InputFragment) fragmentManager.findFragmentByTag(getUniqueIdentifier());
    }
}
