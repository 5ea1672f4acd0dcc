// Stand-in for the Facebook SDK's CallbackManager: no Facebook here and no Facebook screen is
// started for a result, so there is never a result of its own to route.
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
