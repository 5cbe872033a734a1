/*
 * Shows the twelve signs in a grid of picture and name cells, built through a SimpleAdapter over
 * one map per sign. Tapping a cell opens FirstActivity and passes the cell's index as the
 * "position" extra.
 */
package com.britevel.zhanxing.firstfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.britevel.zhanxing.R;
import com.britevel.zhanxing.util.AntGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 十二星座：顺序与FirstActivity的position一致，点击打开星座详情
 */
public class FirstFragment extends Fragment {
    /**
     * photo and name are parallel arrays, where index i pairs a picture with its name. The loop
     * runs over photo.length, so a shorter name array would throw ArrayIndexOutOfBoundsException.
     */
    int[] photo = {R.mipmap.sp, R.mipmap.sy, R.mipmap.by, R.mipmap.jn, R.mipmap.ssz, R.mipmap.jx, R.mipmap.sz, R.mipmap.cn, R.mipmap.tp,
            R.mipmap.tx, R.mipmap.ss, R.mipmap.mj};
    int[] name = {R.string.sp, R.string.sy, R.string.by, R.string.jn, R.string.ssz, R.string.jx, R.string.sz, R.string.cn, R.string.tp,
            R.string.tx, R.string.ss, R.string.mj};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        AntGridView gridView = view.findViewById(R.id.firstFrag_gv);
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < photo.length; i++) {
            Map<String, Object> item = new HashMap<>();
            // The map keys "photo" and "name" must match the from array below, which binds them in
            // order to first_item_iv and first_item_tv.
            item.put("photo", photo[i]);
            item.put("name", getString(name[i]));
            data.add(item);
        }
        gridView.setAdapter(new SimpleAdapter(getContext(), data, R.layout.first_item,
                new String[]{"photo", "name"}, new int[]{R.id.first_item_iv, R.id.first_item_tv}));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FirstActivity.class);
                // The index follows the array order, so tapping the third cell sends 2. The range
                // is 0 to 11.
                intent.putExtra("position", Integer.valueOf(position));
                startActivity(intent);
            }
        });
        return view;
    }
}
