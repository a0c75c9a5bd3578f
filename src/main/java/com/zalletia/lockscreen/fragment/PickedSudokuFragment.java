/*
 * Shows a fixed grid of entries. onCreate builds a list of eight PickedSudokuData items: two for
 * custom text and custom picture, and six built-in categories that each point to an assets path
 * and are flagged new. Each time the view is created, the list is handed to a fresh
 * PickedSudokuAdapter on the GridView. The fragment owns the list, so it outlives view recreation
 * and the same objects are shown again.
 */
package com.zalletia.lockscreen.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.PickedSudokuAdapter;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.PickedSudokuData;

import java.util.ArrayList;

public class PickedSudokuFragment extends BaseFragment {

    @BindView(R.id.grid_view)
    GridView mGridView;
    Unbinder unbinder;

    /**
     * Filled in onCreate, and the adapter receives this same list instance.
     */
    private ArrayList<PickedSudokuData> mListData = new ArrayList<>();

    public static PickedSudokuFragment newInstance() {
        return new PickedSudokuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists, so names and drawables come straight from resources.
        loadLocalFixedData();
    }

    /**
     * 加载固定的本地九宫格数据(自定义文字、自定义图片及内置分类)
     */
    private void loadLocalFixedData() {
        // Clearing first keeps the count at eight if this method runs again on the same instance.
        mListData.clear();
        // The two custom entries set no path and leave isNew untouched, which sets them apart from
        // the category entries below.
        PickedSudokuData mPickedData = new PickedSudokuData();
        mPickedData.name = getString(R.string.sudoku_custom_text);
        mPickedData.drawable = getResources().getDrawable(R.drawable.ic_img_sudoku_item_1);
        mListData.add(mPickedData);

        PickedSudokuData mPickedData1 = new PickedSudokuData();
        mPickedData1.name = getString(R.string.sudoku_custom_pic);
        mPickedData1.drawable = getResources().getDrawable(R.drawable.ic_img_sudoku_item_2);
        mListData.add(mPickedData1);

        PickedSudokuData mPickedData2 = new PickedSudokuData();
        mPickedData2.name = getString(R.string.sudoku_category_1);
        mPickedData2.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        // Category entries share the default placeholder image. Each takes its name and path from
        // matching string and path constants, numbered 1 to 6.
        mPickedData2.path = AppContact.ASSETS_LOCK_PATH_NAME_1;
        mPickedData2.isNew = true;
        mListData.add(mPickedData2);

        PickedSudokuData mPickedData3 = new PickedSudokuData();
        mPickedData3.name = getString(R.string.sudoku_category_2);
        mPickedData3.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        mPickedData3.path = AppContact.ASSETS_LOCK_PATH_NAME_2;
        mPickedData3.isNew = true;
        mListData.add(mPickedData3);

        PickedSudokuData mPickedData4 = new PickedSudokuData();
        mPickedData4.name = getString(R.string.sudoku_category_3);
        mPickedData4.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        mPickedData4.path = AppContact.ASSETS_LOCK_PATH_NAME_3;
        mPickedData4.isNew = true;
        mListData.add(mPickedData4);

        PickedSudokuData mPickedData5 = new PickedSudokuData();
        mPickedData5.name = getString(R.string.sudoku_category_4);
        mPickedData5.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        mPickedData5.path = AppContact.ASSETS_LOCK_PATH_NAME_4;
        mPickedData5.isNew = true;
        mListData.add(mPickedData5);

        PickedSudokuData mPickedData6 = new PickedSudokuData();
        mPickedData6.name = getString(R.string.sudoku_category_5);
        mPickedData6.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        mPickedData6.path = AppContact.ASSETS_LOCK_PATH_NAME_5;
        mPickedData6.isNew = true;
        mListData.add(mPickedData6);

        PickedSudokuData mPickedData7 = new PickedSudokuData();
        mPickedData7.name = getString(R.string.sudoku_category_6);
        mPickedData7.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        mPickedData7.path = AppContact.ASSETS_LOCK_PATH_NAME_6;
        mPickedData7.isNew = true;
        mListData.add(mPickedData7);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_picked_sudoku, container, false);
        // Binding fills mGridView before onViewCreated runs, and setUpViewComponent depends on
        // that.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // A new adapter is made for each view creation, so nothing from an earlier view's adapter
        // carries over.
        PickedSudokuAdapter mAdapter = new PickedSudokuAdapter(getActivity());
        // A transparent selector means a pressed cell draws no highlight of its own.
        mGridView.setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mGridView.setAdapter(mAdapter);
        // The list is passed after the adapter is already attached to the grid.
        mAdapter.setDataList(mListData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
