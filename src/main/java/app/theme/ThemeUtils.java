/*
 * Resolves a theme overlay and a view-level theme from layout attributes and wraps a context with
 * them, so a view can inflate under its own styling.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import resources.AttrIds;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeUtils {

    public static final int[] themeAttrs = new int[]{
            android.R.attr.theme,
            AttrIds.theme
    };

    public static final int[] styleAttrs = new int[] {
            AttrIds.themeOverlay
    };

    public static int getThemeResourceId(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        final int android_theme = a.getResourceId(0, 0);
        final int theme = a.getResourceId(1, 0);
        a.recycle();

        // android:theme wins, and the app theme attribute is used only when it is absent. A result
        // of 0 means neither is set.
        return android_theme == 0 ? theme : android_theme;
    }

    public static int getStyleResourceId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        final int style = a.getResourceId(0, 0);
        a.recycle();

        return style;
    }

    public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        final int styleRes = getStyleResourceId(context, attrs, defStyleAttr, defStyleRes);
        // An existing wrapper with the same overlay id is reused instead of stacking another one
        // on top.
        final boolean alreadyWrapped = (context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == styleRes);
        if(styleRes != 0 && !alreadyWrapped){
            final Context themedContext = new ContextThemeWrapper(context, styleRes);

            final int themeRes = getThemeResourceId(context, attrs);
            if(themeRes != 0){
                // Applied with force true, so the view's theme overrides matching values of the
                // overlay. The view's theme is read only when an overlay exists.
                themedContext.getTheme().applyStyle(themeRes, true);
            }
            return themedContext;
        }
        return context;
    }

}
