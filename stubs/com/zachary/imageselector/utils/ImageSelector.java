// Stand-in for the image selector (com.zachary.imageselector.utils.ImageSelector): the builder opens
// the system picker through ImageSelectorActivity, which answers the caller's onActivityResult with
// the picked files' paths under "select_result".
package com.zachary.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zachary.imageselector.ImageSelectorActivity;

public class ImageSelector {

    public static Builder builder() {
        return new Builder(false);
    }

    public static Builder videoBuilder() {
        return new Builder(true);
    }

    /** The system picker loads the media itself, so there is nothing to preload. */
    public static void preload(Context context) {
    }

    public static class Builder {

        private final boolean video;
        private boolean useCamera;
        private boolean single;
        private int maxSelectCount;

        private Builder(boolean video) {
            this.video = video;
        }

        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** 0 = no limit. */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** The system picker has its own preview. */
        public Builder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
        }

        private Intent intent(Context context) {
            return new Intent(context, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_VIDEO, video)
                    .putExtra(ImageSelectorActivity.EXTRA_CAMERA, useCamera)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX, single ? 1 : maxSelectCount);
        }
    }
}
