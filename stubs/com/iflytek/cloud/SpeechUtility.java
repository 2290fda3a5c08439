// Stand-in for the iFlytek speech SDK (com.iflytek.cloud.SpeechUtility). There is no speech engine,
// so no utility is created.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private SpeechUtility() {
    }

    /** Returns null: the engine could not be created. */
    public static SpeechUtility createUtility(Context context, String params) {
        return null;
    }
}
