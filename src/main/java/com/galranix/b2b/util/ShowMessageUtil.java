package com.galranix.b2b.util;

import android.content.Context;

/**
 * Shows messages to the user in the given context
 */
public class ShowMessageUtil {

    private final Context mContext;

    /**
     * Messages appear in this context for the whole life of the object.
     */
    public ShowMessageUtil(Context context) {
        mContext = context;
    }
}
