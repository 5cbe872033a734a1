/*
 * Shows a static text page whose layout comes from the layout field, and closes when xiyi_back is
 * tapped. Subclasses change only that field.
 */
package com.britevel.zhanxing.xiyi;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.britevel.zhanxing.R;

/**
 * 隐私安全政策
 */
public class YinsiActivity extends AppCompatActivity {
    /**
     * Subclasses overwrite this in their constructor. It is read once, in onCreate.
     */
    int layout = R.layout.activity_yinsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // Every layout used through the layout field must contain xiyi_back, or findViewById
        // returns null and this call throws.
        findViewById(R.id.xiyi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
