package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's custom layout callback (not served by any registry).
 */
public interface CustomListener {
    void customLayout(View v);
}
