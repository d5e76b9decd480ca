/*
 * Shows short toasts through the context from AppInstances, so callers need no Context of their
 * own.
 */
package com.mvvm.core.util;

import android.widget.Toast;

import app.common.core.AppInstances;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String message) {
        Toast.makeText(AppInstances.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
