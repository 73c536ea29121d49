package input;

import androidx.fragment.app.Fragment;

/**
 * The fragment of an {@link Input}, told when the input list selects, reselects or leaves its input.
 */
public abstract class InputFragment extends Fragment {

    public abstract void onInputSelected();

    public abstract void onInputReselected();

    public abstract void onInputDeselected();
}
