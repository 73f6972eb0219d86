/*
 * Static one-line helpers, all overloads of m that are told apart only by their parameter types.
 * Each one forwards its arguments unchanged to a single platform or library call and returns that
 * call's result, if there is one. They share no state and need no call order.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import dalvik.system.DelegateLastClassLoader;

import java.util.Map;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * This no-argument overload does nothing, so calling it has no effect.
     */
    public static void m() {
    }

    public static void m(EditorInfo editorInfo,
                         String[] contentMimeTypes) {
        // The array reference itself is stored, so later writes into the caller's array also show
        // through this EditorInfo.
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    /**
     * The arguments are passed in the same order they arrive, so callers must match the target
     * method's parameter order.
     */
    public static void m(RecyclerView recyclerView,
                         Context context, int[] styleable, AttributeSet attributeSet,
                         TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet,
                typedArray, defStyleAttr, defStyleRes);
    }

    public static void m(ViewPager2 viewPager2,
                         Context context, int[] styleable, AttributeSet attributeSet,
                         TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet,
                typedArray, defStyleAttr, defStyleRes);
    }

    public static void m(AppBarLayout appBarLayout, boolean isCluster) {
        appBarLayout.setKeyboardNavigationCluster(isCluster);
    }

    public static WindowInsets m(DrawerLayout drawerLayout) {
        return drawerLayout.getRootWindowInsets();
    }

    public static Drawable m(AppBarLayout appBarLayout) {
        return appBarLayout.getForeground();
    }

    /**
     * A new loader is built on every call, and the parent is passed through as given.
     */
    public static DelegateLastClassLoader m(String dexPath,
                                            ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    /**
     * The raw Map goes straight to the constructor without any check of its key or value types.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }
}
