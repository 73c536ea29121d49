package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import tabs.TabSelectListener;

/**
 * A small working replacement for BottomBar (com.roughike:bottom-bar), which no registry serves: a
 * row of tabs read from the tab XML named by the layout attribute app:bb_tabXmlResource, as
 * BottomBar reads it (<tabs><tab id="@+id/.." icon="@drawable/.." title="..." /></tabs>). A tap
 * selects a tab, and the listener hears of each change of tab, and once when it is set. The app's
 * resources declare the attribute (in a declare-styleable) and the ids bb_bottom_bar_icon /
 * bb_bottom_bar_title, which this class finds by name since it has no R of its own.
 */
public class BottomBar extends LinearLayout {

    private TabSelectListener listener;
    private int currentPosition = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int tabXml = tabXmlResource(context, attrs);
        if (tabXml != 0) {
            addTabs(context, tabXml);
        }
        if (getChildCount() > 0) {
            select(0);
        }
    }

    /** As in BottomBar, the listener hears the current tab at once. */
    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
        if (listener != null && currentPosition >= 0) {
            listener.onTabSelected(getChildAt(currentPosition).getId());
        }
    }

    public void selectTabWithId(int tabId) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == tabId) {
                selectTabAtPosition(i);
                return;
            }
        }
        throw new IllegalArgumentException("No tab with id " + tabId);
    }

    /** Null past the last tab, as in BottomBar. */
    public BottomBarTab getTabAtPosition(int position) {
        return (BottomBarTab) getChildAt(position);
    }

    private void selectTabAtPosition(int position) {
        if (position == currentPosition) {
            return;
        }
        select(position);
        if (listener != null) {
            listener.onTabSelected(getChildAt(position).getId());
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        currentPosition = position;
    }

    private static int tabXmlResource(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("bb_tabXmlResource", "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return 0;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attr});
        try {
            return values.getResourceId(0, 0);
        } finally {
            values.recycle();
        }
    }

    private void addTabs(Context context, int tabXml) {
        XmlResourceParser parser = context.getResources().getXml(tabXml);
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    addTab(context, parser);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the BottomBar tab XML", e);
        } finally {
            parser.close();
        }
    }

    private void addTab(Context context, XmlResourceParser parser) {
        int id = NO_ID;
        Drawable icon = null;
        CharSequence title = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            switch (parser.getAttributeName(i)) {
                case "id":
                    id = parser.getAttributeResourceValue(i, NO_ID);
                    break;
                case "icon":
                    icon = ContextCompat.getDrawable(context, parser.getAttributeResourceValue(i, 0));
                    break;
                case "title":
                    int titleRes = parser.getAttributeResourceValue(i, 0);
                    title = titleRes != 0 ? context.getText(titleRes) : parser.getAttributeValue(i);
                    break;
                default:
                    // BottomBar's colour and badge attributes are not used by this app.
                    break;
            }
        }
        final BottomBarTab tab = new BottomBarTab(context, id, icon, title);
        tab.setOnClickListener(v -> selectTabAtPosition(indexOfChild(tab)));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }
}
