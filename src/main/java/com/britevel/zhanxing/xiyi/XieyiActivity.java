/*
 * Reuses the privacy page's behaviour and only swaps in the agreement layout. The constructor sets
 * layout before onCreate reads it.
 */
package com.britevel.zhanxing.xiyi;

import com.britevel.zhanxing.R;

/**
 * 用户协议：与隐私政策同样的页面，换成协议的内容
 */
public class XieyiActivity extends YinsiActivity {
    public XieyiActivity() {
        layout = R.layout.activity_xieyi;
    }
}
