/*
 * Shows the contacts screen. It sets the layout, then gives the title bar a centred title, no left
 * buttons and a right "more" icon forced to a fixed pixel size. Tapping that icon opens another
 * screen by name through TUIUtils.
 */
package com.nordelin.tjhx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.utils.tim.TUIUtils;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;

public class ImContactActivity extends AppCompatActivity {

  @Override
  protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_imcontact);
    TitleBarLayout mTitleBar = findViewById(R.id.title_bar);
    // Pixel size from a dimension resource, applied both as the icon's maximum size and as its
    // exact layout size.
    int size = getResources().getDimensionPixelSize(R.dimen.im_title_bar_icon_size);
    mTitleBar.getRightIcon().setMaxHeight(size);
    mTitleBar.getRightIcon().setMaxWidth(size);
    mTitleBar.setTitle("联系人", ITitleBarLayout.Position.MIDDLE);
    mTitleBar.getLeftGroup().setVisibility(View.GONE);
    mTitleBar.getRightGroup().setVisibility(View.VISIBLE);

    mTitleBar.setRightIcon(R.drawable.im_title_bar_more_light);
    // Force the right icon to the fixed icon size
    ViewGroup.LayoutParams iconParams = mTitleBar.getRightIcon().getLayoutParams();
    iconParams.width = size;
    iconParams.height = size;
    mTitleBar.getRightIcon().setLayoutParams(iconParams);

    mTitleBar.setOnRightClickListener(view -> {
      Bundle bundle = new Bundle();
      // isGroup is false on every tap, and the screen to open is passed as a plain string name for
      // TUIUtils to start.
      bundle.putBoolean("isGroup", false);
      TUIUtils.startActivity("AddMoreActivity", bundle);
    });
    mTitleBar.setVisibility(View.VISIBLE);
  }
}
