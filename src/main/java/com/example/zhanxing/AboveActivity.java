/*
 * Shows a static about page from activity_above, whose back button only finishes the activity to
 * return to the previous screen.
 */
package com.example.zhanxing;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 *关于我们
 */
public class AboveActivity extends AppCompatActivity{

    Button back;//返回键
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_above);

        back = findViewById(R.id.above_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
