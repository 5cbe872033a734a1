/*
 * Shows a list of five test banners and opens TestActivity for the one tapped. initView fills the
 * list with image-only ListViewXWTest items and binds ListViewAdapter_Test; setView maps the
 * tapped row to a test number. The choice travels through the static
 * MainActivity.test_item_position rather than an intent extra, so it is written just before each
 * startActivity call.
 */
package com.example.zhanxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.britevel.zhanxing.MainActivity;
import com.example.zhanxing.Adapter.ListViewAdapter_Test;
import com.example.zhanxing.entity.ListViewXWTest;

import java.util.ArrayList;
import java.util.List;

public class Fragment_test extends Fragment implements View.OnClickListener{

    private ListView mFgmTestListView;
    private ListViewAdapter_Test listViewAdapter_test;
    /**
     * One Intent field reused by every list click; each case assigns a fresh one.
     */
    private Intent intent;
    /**
     * Root view from onCreateView; initView finds the list through it, so it must be assigned
     * first.
     */
    View view;

    private List<ListViewXWTest> listViewXWTests;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragment_test,container,false);
        initView();
        setView();
        return view;
    }

    private void setView() {
        mFgmTestListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row index 0 to 4 becomes test number 1 to 5 (row 2 stores 3). The static field
                // is set before startActivity so the value is in place when the new activity
                // starts. Other positions do nothing.
                switch (position){
                    case 0:
                        intent = new Intent(getActivity(), TestActivity.class);
                        MainActivity.test_item_position=1;
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), TestActivity.class);
                        MainActivity.test_item_position=2;
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), TestActivity.class);
                        MainActivity.test_item_position=3;
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), TestActivity.class);
                        MainActivity.test_item_position=4;
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), TestActivity.class);
                        MainActivity.test_item_position=5;
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initView() {
        mFgmTestListView =  view.findViewById(R.id.fgm_test_listView);

        // The order here is the row order, and so decides which test number each banner maps to in
        // setView.
        listViewXWTests = new ArrayList<>();
        listViewXWTests.add(new ListViewXWTest(R.drawable.item_bitmap_beiguoxia));
        listViewXWTests.add(new ListViewXWTest(R.drawable.item_bitmap_beiwujie));
        listViewXWTests.add(new ListViewXWTest(R.drawable.item_bitmap_diaoxianjing));
        listViewXWTests.add(new ListViewXWTest(R.drawable.item_bitmap_xingzuocp));
        listViewXWTests.add(new ListViewXWTest(R.drawable.item_bitmap_zhishangdiaoxian));
        // The cast holds because the list was created as an ArrayList above.
        listViewAdapter_test = new ListViewAdapter_Test((ArrayList<ListViewXWTest>) listViewXWTests,getContext());
        mFgmTestListView.setAdapter(listViewAdapter_test);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
