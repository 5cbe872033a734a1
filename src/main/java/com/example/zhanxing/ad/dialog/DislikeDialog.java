/*
 * Shows the ad SDK's dislike reasons in a plain ListView. Tapping a reason closes the dialog and
 * passes that FilterWord to OnDislikeItemClick. When a personalization prompt exists, it appears
 * as a footer row with its own click callback. Both callbacks are optional and are read when a tap
 * happens, so they can be set before or after show.
 */
package com.example.zhanxing.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的不喜欢原因弹窗：列出原因，点击后回调并关闭；有个性化广告提示时显示在列表下方
 */
public class DislikeDialog extends Dialog {
    private DislikeInfo dislikeInfo;
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(getContext());
        // Kept final so the click listener can map a list position back to the same FilterWord
        // whose name fills that row.
        final List<FilterWord> words = dislikeInfo.getFilterWords();
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        // The footer is only added when the SDK provides a prompt.
        if (dislikeInfo.getPersonalizationPrompt() != null) {
            TextView prompt = new TextView(getContext());
            prompt.setPadding(32, 24, 32, 24);
            prompt.setText(dislikeInfo.getPersonalizationPrompt().getName());
            prompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPersonalizationPromptClick != null) {
                        onPersonalizationPromptClick.onClick(dislikeInfo.getPersonalizationPrompt());
                    }
                }
            });
            // The footer is added before setAdapter, which older ListView versions require for
            // header and footer views.
            listView.addFooterView(prompt);
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first, so a missing callback still closes it.
                dismiss();
                if (onDislikeItemClick != null) {
                    // positions 0 to words.size() - 1 match names, which was built in the same
                    // order as words.
                    onDislikeItemClick.onItemClick(words.get(position));
                }
            }
        });
        setContentView(listView);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt prompt);
    }
}
