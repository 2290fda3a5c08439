// Stand-in for the zxing library's scan screen. There is no camera scan here: the code is typed in.
// It returns RESULT_OK with the code under "codedContent" only when one is given; otherwise it
// returns no code.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    private static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        final EditText input = new EditText(this);
        input.setHint("输入二维码内容");
        input.setSingleLine();
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = input.getText().toString().trim();
                if (!code.isEmpty()) {
                    setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, code));
                    finish();
                }
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(input);
        root.addView(confirm);
        setContentView(root);
    }
}
