package com.aib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for com.aib's DefaultView (no coordinates known): the content container that a
 * toolbar page inflates its layout into.
 */
public class DefaultView extends FrameLayout {

    public DefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
