// Stand-in for Alibaba auth (com.ali.auth.third.ui.context.CallbackContext). The auth SDK starts no
// screens here, so no result is waited for.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
