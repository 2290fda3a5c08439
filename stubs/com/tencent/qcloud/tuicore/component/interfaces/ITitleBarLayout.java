// Stand-in for Tencent TUICore: title bar positions.
package com.tencent.qcloud.tuicore.component.interfaces;

public interface ITitleBarLayout {

    enum Position {
        MIDDLE
    }
}
