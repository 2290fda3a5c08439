/*
 * Shows the contact screen: onCreate only inflates the activity_contactus layout, with no logic or
 * state of its own.
 */
package com.nordelin.tjhx.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nordelin.tjhx.R;

//联系我们
public class ContactUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);

    }
}
