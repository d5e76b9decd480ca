/*
 * Runs an input method whose view hosts a MyFontView that handles the keys, plus a side list of
 * four symbols and a three-column grid of strings loaded from KeyDataManager.getFontArray().
 * Tapping an item in either list arrives in onFontSelected, which commits that string through the
 * font view. The close button, paging button and three nav buttons all go to onClick, which
 * switches the visibility of the panel, grid and close button and tells the font view which
 * keyboard to show. onBack2Abc resets the same views when the font view calls it. Every field is
 * filled in onCreateInputView, so the click and callback handlers depend on that method having run
 * first.
 */
package com.common.myfont.ui.data;

import android.graphics.Color;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myfont.R;
import com.common.myfont.ui.adapter.FontServiceAdapter;
import com.common.myfont.ui.main.MyFontView;
import com.common.myfont.ui.main.model.KeyDataBean;
import com.common.myfont.widget.NavBarRadioButton;

import app.common.font.keyboard.data.Back2AbcListener;
import app.common.font.keyboard.data.KeyDataManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AppKeyboardInputService extends InputMethodService implements FontServiceAdapter.OnFontSelectListener, View.OnClickListener,
        Back2AbcListener {
    public View keyboardView;
    public MyFontView fontView;
    public ImageView closeImage;
    public RadioGroup navRadioGroup;
    public LinearLayout panelLayout;
    public List<KeyDataBean> keyDataList;
    public RecyclerView gridRecycler;
    /**
     * Current page of number data, cycling from 1 to 4; it starts at 1, the lowest value the
     * paging button produces.
     */
    public int pageIndex = 1;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public View onCreateInputView() {
        keyboardView = getLayoutInflater().inflate(R.layout.keyboard_layout_input_view, null);
        fontView = keyboardView.findViewById(R.id.my_font_view);
        fontView.setBack2AbcListener(this);
        keyDataList = KeyDataManager.getKeysBeanList();
        // Seeds the font view with the first key set, so getKeysBeanList() must return a non-empty
        // list or get(0) throws.
        fontView.setKeysBean(keyDataList.get(0));
        // 关闭面版
        closeImage = keyboardView.findViewById(R.id.iv_panel_close);
        closeImage.setOnClickListener(this);
        // 面版
        panelLayout = keyboardView.findViewById(R.id.ll_panel);
        //隐藏键盘
        keyboardView.findViewById(R.id.ll_hide_keyboard).setOnClickListener(view -> AppKeyboardInputService.this.hideWindow());
        navRadioGroup = keyboardView.findViewById(R.id.rg_nav);
        // The side panel holds four symbols in a vertical list, and tapping one reaches
        // onFontSelected exactly as a grid item does.
        String[] symbols = new String[]{"%", "/", "-", "+"};
        // -1 keeps the layout's item background for the symbols, whereas the grid below passes an
        // explicit colour.
        FontServiceAdapter signAdapter = new FontServiceAdapter(symbols, this, -1);
        signAdapter.setItemListener(this);
        RecyclerView signRecycler = keyboardView.findViewById(R.id.rv_signRecycler);
        signRecycler.setLayoutManager(new LinearLayoutManager(this));
        signRecycler.setAdapter(signAdapter);
        keyboardView.findViewById(R.id.btn_paging).setOnClickListener(this);
        keyboardView.findViewById(R.id.rb_numkeyboard).setOnClickListener(this);
        keyboardView.findViewById(R.id.rb_font_list).setOnClickListener(this);
        keyboardView.findViewById(R.id.rb_appendix_keyboard).setOnClickListener(this);
        gridRecycler = keyboardView.findViewById(R.id.gridRecycler);
        gridRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // One pixel on every side of each cell, so neighbouring cells end up two pixels
                // apart.
                outRect.set(1, 1, 1, 1);
            }
        });
        //3列布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        JSONArray jsonArray = KeyDataManager.getFontArray();
        gridRecycler.setLayoutManager(gridLayoutManager);
        String[] fonts = new String[jsonArray.length()];
        //忽略没有循环内异常，如果没有异常，可以为数组赋值
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                fonts[i] = jsonArray.get(i).toString();
            } catch (JSONException jsonException) {
            }
        }
        FontServiceAdapter gridAdapter = new FontServiceAdapter(fonts, this, Color.parseColor("#F6F7FA"));
        gridRecycler.setAdapter(gridAdapter);
        gridAdapter.setItemListener(this);
        return keyboardView;
    }

    @Override
    public View onCreateCandidatesView() {
        return super.onCreateCandidatesView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFontSelected(String font) {
        fontView.commitText2(font);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for the close button, the paging button and the three nav buttons
        // registered in onCreateInputView; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_panel_close:
                closeImage.setVisibility(View.GONE);
                panelLayout.setVisibility(View.GONE);
                gridRecycler.setVisibility(View.GONE);
                // Unchecks the nav button that was selected so no tab stays marked once the panels
                // are hidden, then puts the font view back on letters.
                NavBarRadioButton navBarRadioButton = keyboardView.findViewById(navRadioGroup.getCheckedRadioButtonId());
                navBarRadioButton.setChecked(false);
                fontView.showLetterKeyboard();
                break;
            case R.id.btn_paging:
                // Cycles 1, 2, 3, 4, then back to 1: from 4, (4 + 1) % 5 is 0, which the next line
                // maps to 1, and the label then reads "1/4".
                pageIndex = (pageIndex + 1) % 5;
                pageIndex = pageIndex == 0 ? 1 : pageIndex;
                ((TextView) view).setText(pageIndex + "/4");
                fontView.loadNumberData(pageIndex);
                break;
            case R.id.rb_numkeyboard:
                // The number keyboard shows the panel and the close button and hides the font
                // grid.
                closeImage.setVisibility(View.VISIBLE);
                panelLayout.setVisibility(View.VISIBLE);
                fontView.showNumberKeyboard();
                gridRecycler.setVisibility(View.GONE);
                break;
            case R.id.rb_appendix_keyboard:
                // The appendix keyboard hides both the panel and the grid but leaves the close
                // button visible so it can be dismissed.
                fontView.showFourPageKeyboard();
                panelLayout.setVisibility(View.GONE);
                gridRecycler.setVisibility(View.GONE);
                closeImage.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_font_list:
                // Only the grid and the close button are shown here; the panel keeps whatever
                // visibility it already had.
                gridRecycler.setVisibility(View.VISIBLE);
                closeImage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBack2Abc() {
        // Resets the same views as the close button but does not call showLetterKeyboard.
        closeImage.setVisibility(View.GONE);
        panelLayout.setVisibility(View.GONE);
        gridRecycler.setVisibility(View.GONE);
        NavBarRadioButton navBarRadioButton = keyboardView.findViewById(navRadioGroup.getCheckedRadioButtonId());
        // With no checked button, getCheckedRadioButtonId() returns -1, findViewById finds
        // nothing, and this check skips the uncheck.
        if (navBarRadioButton != null) {
            navBarRadioButton.setChecked(false);
        }
    }
}
