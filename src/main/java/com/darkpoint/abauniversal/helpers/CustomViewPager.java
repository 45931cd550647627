/*
 * Adds nothing to ViewPager; its two-argument constructor is the one the layout inflater calls for
 * a pager declared in XML.
 */
package com.darkpoint.abauniversal.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the main and result screens.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
