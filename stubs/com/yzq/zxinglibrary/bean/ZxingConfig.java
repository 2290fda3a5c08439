// Stand-in for the zxing library's scan settings. There is no camera scan here (see CaptureActivity),
// so the beep, shake and colour settings have nothing to act on.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    public void setPlayBeep(boolean playBeep) {
    }

    public void setShake(boolean shake) {
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
    }

    public void setReactColor(int colorRes) {
    }

    public void setScanLineColor(int colorRes) {
    }

    public void setFullScreenScan(boolean fullScreenScan) {
    }
}
