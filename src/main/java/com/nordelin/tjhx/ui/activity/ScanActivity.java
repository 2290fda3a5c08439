package com.nordelin.tjhx.ui.activity;

import com.yzq.zxinglibrary.android.CaptureActivity;

/**
 * 扫码：使用扫码库的扫描界面（extra "zxingConfig"），扫到后以 RESULT_OK 返回 "codedContent"
 */
public class ScanActivity extends CaptureActivity {
}
