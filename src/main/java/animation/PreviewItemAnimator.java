package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The shot preview's strip: a deleted shot fades out while the next slides into its place; a
 * shot's image arriving is no change to animate.
 */
public class PreviewItemAnimator extends DefaultItemAnimator {

    public PreviewItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
