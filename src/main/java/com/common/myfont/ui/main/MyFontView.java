/*
 * A KeyboardView for an input method that switches among four layouts (letters, four symbol pages,
 * two replacement pages, numbers), tracked by keyboardMode. It draws every key label itself from
 * character tables fetched through KeyDataManager. Presses go to the inner KeyActionListener,
 * which commits text through the service's current InputConnection, or changes layout and page
 * counters. Each press ends by posting a KeyValueBean, null for control keys, on the "KEY_VALUE"
 * LiveEventBus channel. onDraw looks up labels in the same tables that onKey commits from. The
 * constructor leaves keysBean null, so setKeysBean must run before letter keys are drawn or
 * pressed.
 */
package com.common.myfont.ui.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.common.myfont.R;
import com.common.myfont.ui.data.AppKeyboardInputService;
import com.common.myfont.ui.main.model.KeyDataBean;
import com.common.myfont.ui.main.model.KeyValueBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.common.font.keyboard.data.Back2AbcListener;
import app.common.font.keyboard.data.KeyDataManager;
import app.common.font.util.DensityUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 散装键盘主键盘视图类
 */

public class MyFontView extends KeyboardView {
    /**
     * Chooses the "-1" (upper) or "-0" (lower) table suffix in letter mode. Shift flips it only
     * when keysBean has upper case, and both setKeysBean and punctuation paging reset it to false.
     */
    public boolean upperCase;
    /**
     * Index 0..3 passed to KeyDataManager.getFourPageBean. Shift advances it modulo 4, and it is
     * shown as "n/4" on the shift key.
     */
    public int symbolPage = 0;
    /**
     * Index 0..1 passed to KeyDataManager.getTwoPageBean. Shift advances it modulo 2, shown as
     * "n/2". It is never reset, so the replacement layout reopens on the last page used.
     */
    public int altPage = 0;
    //标点符号切页标示
    public int keysPage;
    //字母键盘数据
    public KeyDataBean keysBean;
    //符号页数据
    public KeyDataBean pageKeysBean;
    //数字键盘数据
    public JSONArray numberData;
    //不同形态的键盘
    //数字
    public Keyboard numberKeyboard;
    //符号页 四页
    public Keyboard fourPageKeyboard;
    //替换页 两页
    public Keyboard twoPageKeyboard;
    //字母键盘
    public Keyboard letterKeyboard;
    //键盘模式 0字母 1符号 2数字 3替换
    public int keyboardMode;

    /**
     * Builds all four Keyboard objects and the number table up front, so the layout fields are
     * never null after construction.
     */
    public MyFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyboards(context);
    }

    //返回字母键盘
    public Back2AbcListener back2AbcListener;
    //键盘按键点击事件
    public class KeyActionListener implements OnKeyboardActionListener{
        /**
         * Swipe gestures are ignored; only taps are handled.
         */
        @Override public void swipeDown(){}

        @Override public void swipeLeft(){}

        @Override public void swipeRight(){}

        @Override public void swipeUp(){}
        /**
         * Turning preview off on every press means the key popup never appears. onTouchEvent does
         * the same for drag moves.
         */
        @Override public void onPress(int primaryCode){
            setPreviewEnabled(false);
        }//打开按键预览图 --这里关闭
        @Override public void onRelease(int primaryCode){}
        @Override
        public void onKey(int primaryCode, int[] keyCodes){
            // The view's context must be an AppKeyboardInputService; any other context makes this
            // cast throw.
            InputMethodService inputService = (AppKeyboardInputService)getContext();//获取键盘输入操作服务
            InputConnection inputConnection = inputService.getCurrentInputConnection();//获取同当前程序连接的通道
            KeyValueBean keyValueBean = null;
            // In the paged modes shift turns the page rather than the case. For example,
            // symbolPage 3 becomes (3+1)%4 = 0, and updateStickyKeyLabels then rewrites the shift
            // label to "1/4".
            if (primaryCode == Keyboard.KEYCODE_SHIFT) {//切换键
                if (keyboardMode == 1) {//1为符号页
                    symbolPage = (symbolPage + 1) % 4;
                    updateStickyKeyLabels(fourPageKeyboard);
                } else if (keyboardMode == 3) {//3为替换页
                    altPage = (altPage + 1) % 2;
                    updateStickyKeyLabels(twoPageKeyboard);
                } else {//字母页
                    if(keysBean.isHasUpperCase()) {
                        upperCase = !upperCase;//大小写切换
                        updateStickyKeyLabels(letterKeyboard);
                    }
                }
            } else if (primaryCode == -103) {//切换到替换页
                MyFontView.this.setKeyboard(twoPageKeyboard);
                keyboardMode = 3;
            }else if(primaryCode == -105){
                InputMethodManager  imeManager = (InputMethodManager) inputService.getSystemService(Context.INPUT_METHOD_SERVICE);
                imeManager.showInputMethodPicker(); //显示  选择输入法对话框
            }else if(primaryCode == -120){//标点切页
                Keyboard.Key key;
                Iterator iterator = letterKeyboard.getKeys().iterator();
                while(iterator.hasNext()) {
                    key = (Keyboard.Key) iterator.next();
                    if (key.codes[0] ==  -120) {
                        keysPage = (keysPage + 1) % 8;
                        //标点符号切页标示
                        key.label = (keysPage + 1) + "/8";
                        // Case is reset before updateStickyKeyLabels, so the shift icon is rebuilt
                        // as lowercase for the new key set.
                        upperCase = false;
                        // The list needs an entry for each index 0..7. setKeysBean then forces
                        // letter mode and redraws with the new tables.
                        KeyDataBean keyDataBean = KeyDataManager.getKeysBeanList().get(keysPage);
                        updateStickyKeyLabels(letterKeyboard);
                        MyFontView.this.setKeysBean(keyDataBean);
                        break;
                    }
                }
                // keyValueBean is still null on this path, so subscribers receive null. The early
                // return skips the post at the end.
                LiveEventBus.get("KEY_VALUE").post(keyValueBean);
                return;
            }
            else if (primaryCode == -102) {//返回字母键盘
                MyFontView.this.setKeyboard(letterKeyboard);
                keyboardMode = 0;
                if (back2AbcListener != null) {
                    back2AbcListener.onBack2Abc();
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {//确认键键值
                // Enter is sent as a DOWN/UP pair so the editor sees one complete key press.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                inputConnection.sendKeyEvent(event);
                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            } else if (primaryCode == 44) {//逗号
                inputConnection.commitText(",", 1);
                keyValueBean = new KeyValueBean();
                keyValueBean.setValue(",");
            }else if (primaryCode == 46) {//句号
                inputConnection.commitText(".", 1);
                keyValueBean = new KeyValueBean();
                keyValueBean.setValue(".");
            } else if (primaryCode == 54) {//空格
                inputConnection.commitText(" ", 1);
                keyValueBean = new KeyValueBean();
                keyValueBean.setValue(" ");
            } else if(primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {//切换到数字键盘
                MyFontView.this.setKeyboard(numberKeyboard);
                keyboardMode = 2;
            }else if(primaryCode == 95) {//向左删除
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                inputConnection.sendKeyEvent(event);
                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {//点击字符按键
                // Worked example of the fallback: with a 26-entry table, code 65 is out of range
                // and commits "A", which is (char) 65.
                String value = "";
                if (keyboardMode == 2) {//数字
                    // getString throws JSONException for a negative or out-of-range index. The
                    // exception is swallowed, so nothing is committed and null is posted.
                    try {
                        String val = numberData.getString(primaryCode);
                        inputConnection.commitText(val, 1);
                        // Table hits post the index with the code flag set, not the text. Literal
                        // fallbacks post the text instead.
                        keyValueBean = new KeyValueBean();
                        keyValueBean.setPrimaryCode(primaryCode);
                        keyValueBean.setCode(true);
                    } catch (JSONException ignored) {
                    }
                } else if (keyboardMode == 1 || keyboardMode == 3) {
                    // pageKeysBean is assigned only in drawCharForKey while the symbol or
                    // replacement page is drawn, so input here follows the page last painted and
                    // needs at least one draw in mode 1 or 3 first.
                    boolean isArray = pageKeysBean.isArray();
                    String keyName = pageKeysBean.getBaseKeyName();//符号
                    // A page bean stores its characters either as a JSONArray (one string per key,
                    // possibly several chars) or as a String (one char per key).
                    if (isArray) {
                        JSONArray arrData = KeyDataManager.getArrayData(keyName);
                        // A negative code passes this check, but getString then throws; the catch
                        // leaves keyValueBean null.
                        if (primaryCode < arrData.length()) {//查找键值中有对应字符
                            try {
                                String val = arrData.getString(primaryCode);
                                inputConnection.commitText(val, 1);
                                keyValueBean = new KeyValueBean();
                                keyValueBean.setPrimaryCode(primaryCode);
                                keyValueBean.setCode(true);
                            } catch (Exception ignored) {
                            }
                        } else {
                            char code = (char) primaryCode;//键值码强转为的字符
                            inputConnection.commitText(String.valueOf(code), 1);
                            keyValueBean = new KeyValueBean();
                            keyValueBean.setValue(String.valueOf(code));
                        }
                    } else {
                        String data = KeyDataManager.getStringData(keyName);
                        if (primaryCode < data.length()) {
                            // Takes exactly one char at the index. With data "abc", code 1 commits
                            // "b".
                            value = data.substring(primaryCode, primaryCode + 1);
                            inputConnection.commitText(value, 1);
                            keyValueBean = new KeyValueBean();
                        } else {
                            char code = (char) primaryCode;
                            inputConnection.commitText(String.valueOf(code), 1);
                            keyValueBean = new KeyValueBean();
                            value = String.valueOf(code);
                        }
                        // Both branches reach this line, so in string mode the bean always carries
                        // the committed text rather than the index.
                        keyValueBean.setValue(value);
                    }
                }else {//字母
                    boolean isArray = keysBean.isArray();
                    // Example: base name "x" resolves to "x-1" when upperCase is true and "x-0"
                    // otherwise. upperCase can only be true if the bean has upper case, because
                    // shift checks that before toggling.
                    String keyName = upperCase ? keysBean.getBaseKeyName() + "-1": keysBean.getBaseKeyName() + "-0";
                    if(!isArray) {
                        // Negative codes reaching this point commit nothing and post null.
                        if(primaryCode >-1){
                            String data = KeyDataManager.getStringData(keyName);
                            // A missing table (null) and an out-of-range index both fall back to
                            // committing the code as a literal character.
                            if (data != null && primaryCode < data.length()) {
                                String code = data.substring(primaryCode, primaryCode + 1);
                                inputConnection.commitText(code, 1);
                                keyValueBean = new KeyValueBean();
                                keyValueBean.setCode(true);
                                keyValueBean.setPrimaryCode(primaryCode);
                            } else {
                                char code = (char) primaryCode;
                                inputConnection.commitText(String.valueOf(code), 1);
                                keyValueBean = new KeyValueBean();
                                keyValueBean.setValue(String.valueOf(code));
                            }
                        }
                    }else {
                        JSONArray arrData = KeyDataManager.getArrayData(keyName);
                        if (arrData != null && primaryCode < arrData.length()) {
                            try {
                                String val = arrData.getString(primaryCode);
                                inputConnection.commitText(val, 1);
                                keyValueBean = new KeyValueBean();
                            }catch (Exception ignored) {
                                // If the array entry cannot be read, null is posted and the method
                                // returns before the setters below run.
                                LiveEventBus.get("KEY_VALUE").post(keyValueBean);
                                return;
                            }
                            try{
                                // Reached only after a successful commit, so keyValueBean is
                                // non-null here.
                                keyValueBean.setCode(true);
                                keyValueBean.setPrimaryCode(primaryCode);
                            }catch (Exception ignored){}
                        } else {
                            char code = (char) primaryCode;
                            inputConnection.commitText(String.valueOf(code), 1);
                            keyValueBean = new KeyValueBean();
                            keyValueBean.setValue(String.valueOf(code));
                        }
                    }
                }
            }
            // Posts once per key. The bean is null for shift, layout switches, enter, delete and
            // input method picking.
            LiveEventBus.get("KEY_VALUE").post(keyValueBean);
        }

        @Override
        public void onText(CharSequence text){
        }
    }

    /**
     * 绘制按键
     */
    @Override
    public void onDraw(Canvas canvas) {//绘制键盘 键盘绘制需要重写该方法
        // The superclass paints the key backgrounds first; everything below draws icons and labels
        // on top of them.
        super.onDraw(canvas);
        // Labels follow whichever Keyboard is currently set, interpreted through keyboardMode, so
        // the layout and the mode are normally changed together.
        List<Keyboard.Key> keyList = this.getKeyboard().getKeys();
        for (Keyboard.Key key : keyList) {
            //根据code码 进行绘制
            int primaryCode = key.codes[0];
            // Letter and number modes show a case icon that depends on upperCase. The paged modes
            // show the "n/4" or "n/2" label written by updateStickyKeyLabels.
            if (primaryCode == Keyboard.KEYCODE_SHIFT) {//切换键 画背景
                if (keyboardMode != 1 && keyboardMode != 3) {
                    int resourceId = upperCase ? R.drawable.ic_key_shift_uppercase : R.drawable.ic_key_shift_lowcase;
                    drawIconKey(resourceId, canvas, key);
                } else {//显示切页标签
                    String label = key.label.toString();
                    drawIconKey(R.drawable.ic_key_symbol, canvas, key);
                    drawLabel(canvas, key, label);
                }
            } else if (primaryCode == -103) {//切换到替换页
                // The replacement-page key always shows the fixed text "!?#" over the symbol
                // background.
                String label = "!?#";
                drawIconKey(R.drawable.ic_key_symbol, canvas, key);
                drawLabel(canvas, key, label);
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {//向右确认 键
                drawIconKey(R.drawable.ic_key_ok, canvas, key);
            }else if (primaryCode == 54) {//空格键
                // The space bar image keeps its own width and is centred horizontally instead of
                // being stretched.
                drawBitmapKey(R.mipmap.ic_blank,canvas,key);
            } else if (primaryCode == -102) {//返回键
                String label = key.label.toString();
                drawIconKey(R.drawable.ic_key_symbol, canvas, key);
                drawLabel(canvas, key, label);
            }else if (primaryCode == -101) {//切到数字键盘
                int resourceId = R.drawable.ic_key_num;
                drawIconKey(resourceId, canvas, key);
            }else if (primaryCode == -120) {//标点切页
                String label = key.label.toString();
                drawIconKey(R.drawable.ic_key_symbol, canvas, key);
                drawLabel(canvas, key, label);
            } else if (primaryCode == -105) {//输入法切换键
                int resourceId = R.drawable.ic_key_ime;
                drawIconKey(resourceId, canvas, key);
            }else if (primaryCode == 95) {//向左删除
                int resourceId = R.drawable.ic_key_delete;
                drawIconKey(resourceId, canvas, key);
            }
            else if (primaryCode == 44) {
                String label = ",";
                drawLabel(canvas, key, label);
            }else if (primaryCode == 46) {
                String label = ".";
                drawLabel(canvas, key, label);
            }else {//点击字符按键
                String label = "";
                if (keyboardMode == 2) {//数字
                    // Only indexes inside the number table get a label; other codes draw nothing
                    // extra.
                    if (primaryCode < numberData.length() && primaryCode >= 0) {
                        try {
                            label = numberData.getString(primaryCode);
                            drawLabel(canvas, key, label);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else if(primaryCode == -105){
                        int resourceId = R.drawable.ic_key_ime;
                        drawIconKey(resourceId, canvas, key);

                    }
                } else if (keyboardMode == 1) {//符号
                    drawCharForKey(key, canvas, primaryCode, false);
                } else if(keyboardMode == 3){//替换键
                    drawCharForKey(key, canvas, primaryCode, true);
                }
                else {//字母
                    // Negative codes skip custom drawing and keep only what the superclass
                    // painted.
                    if (primaryCode < 0) {
                        continue;
                    }
                    //判断该按键是否有大小写切换
                    boolean isArray = keysBean.isArray();
                    boolean hasUpper = keysBean.isHasUpperCase();
                    String keyName;
                    // Without upper case the "-0" table is used whatever upperCase holds.
                    if (hasUpper) {
                        keyName = upperCase ?  keysBean.getBaseKeyName()+"-1":  keysBean.getBaseKeyName()+"-0";
                    }else {
                        keyName = keysBean.getBaseKeyName()+"-0";
                    }
                    if(isArray){
                        JSONArray arrData = KeyDataManager.getArrayData(keyName);
                        if(primaryCode < arrData.length() && primaryCode >= 0){
                            try {
                                String val = arrData.getString(primaryCode);
                                drawLabel(canvas, key, val);
                            }catch (Exception e){
                                // If the entry cannot be read, the label is "" and the key shows
                                // no text.
                                drawLabel(canvas, key, label);
                            }
                        }else {
                            char code = (char) primaryCode;
                            label = String.valueOf(code);
                            drawLabel(canvas, key, label);
                        }
                    }else {
                        String data = KeyDataManager.getStringData(keyName);
                        // Same one-char-per-index rule as onKey. A code beyond the string length
                        // is drawn as (char) code.
                        if (primaryCode < data.length() ) {
                            String code = data.substring(primaryCode, primaryCode + 1);
                            drawLabel(canvas, key, code);
                        } else {
                            char code = (char) primaryCode;
                            drawLabel(canvas, key, String.valueOf(code));
                        }
                    }
                }
            }
        }
    }

    //滑动时关闭按键预览
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Turns previews off as soon as a finger drags across keys.
        if(event.getAction()==MotionEvent.ACTION_MOVE){
            this.setPreviewEnabled(false);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 初始化各键盘及数字键盘数据，默认显示字母键盘
     */
    public final void initKeyboards(Context context) {
        // Each layout is parsed from XML once and reused; switching layouts only changes which
        // object is set. The number table starts from set 1.
        this.numberKeyboard = new Keyboard(context, R.xml.number);//输数字
        this.letterKeyboard = new Keyboard(context, R.xml.qwerty);//输字母
        this.fourPageKeyboard = new Keyboard(context, R.xml.four_page);//符号页
        this.twoPageKeyboard = new Keyboard(context, R.xml.two_page);//替换页
        this.numberData = KeyDataManager.getNumberData(1);
        logDebug("init number Keyboard data & letter keyboard data");
        // Starts on the letter layout. keyboardMode keeps its default 0, which matches the letter
        // layout.
        this.setKeyboard(letterKeyboard);//设置要显示的键盘 字母
        this.setOnKeyboardActionListener(new KeyActionListener());
    }

    /**
     * 提交文本并发送键值
     */
    public void commitText2(String data){
        // Commits any string and posts it as a text bean, the same way the comma and period keys
        // do. The context must be an AppKeyboardInputService.
        AppKeyboardInputService inputService = (AppKeyboardInputService)getContext();//获取键盘输入操作服务
        InputConnection inputConnection = inputService.getCurrentInputConnection();//获取同当前程序连接的通道
        inputConnection.commitText(data, 1);
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setValue(data);
        LiveEventBus.get("KEY_VALUE").post(keyValueBean);
    }



    public final void logDebug(String msg) {
        // Writes to standard output with the prefix "log:", not to the Android log.
        System.out.println("log:" + msg);
    }

    public void setBack2AbcListener(Back2AbcListener listener){
        // Holds a single listener; a later call replaces the earlier one.
        this.back2AbcListener = listener;
    }

    /**
     * 设置字母键盘数据并切回字母键盘
     */
    public void setKeysBean(KeyDataBean keysBean) {
        // A new key set always starts in lowercase letter mode. invalidate makes onDraw relabel
        // the keys from the new tables.
        this.keysBean = keysBean;
        upperCase = false;
        keyboardMode = 0;
        setKeyboard(letterKeyboard);
        invalidate();//更新
    }
    public void loadNumberData(int itemIndex){
        // Replaces the number table with set itemIndex and shows the number layout. keyboardMode
        // is left unchanged, and the number table is used only while keyboardMode is 2.
        numberData = KeyDataManager.getNumberData(itemIndex);
        setKeyboard(numberKeyboard);
    }
    public final void updateStickyKeyLabels(Keyboard keyboard) {
        // Rewrites only sticky keys whose first code is shift. Number mode (2) leaves them
        // untouched.
        Resources resources = getResources();
        Iterator iterator = keyboard.getKeys().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            Keyboard.Key key = (Keyboard.Key) iterator.next();
            if (key.sticky && key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                if (keyboardMode == 1) {
                    // Integer addition happens before string concatenation: symbolPage 0 gives 0 +
                    // 1 = 1, producing "1/4".
                    key.label =this.symbolPage + 1 + "/4";
                } else if (keyboardMode == 3) {
                    key.label =this.altPage + 1 + "/2";
                } else if (keyboardMode == 0){
                    // In letter mode the shift key gets an icon instead of a label.
                    key.icon = resources.getDrawable(this.upperCase ? R.mipmap.ic_shift_uppercase : R.mipmap.ic_shift_lowcase);
                }
            }
        }
    }

    public void showLetterKeyboard() {
        // These show methods set the layout and keyboardMode together, so drawing and input
        // interpret codes the same way.
        setKeyboard(letterKeyboard);
        keyboardMode = 0;
    }

    public void showNumberKeyboard() {
        setKeyboard(numberKeyboard);
        keyboardMode = 2;
    }
    public void showFourPageKeyboard() {
        setKeyboard(fourPageKeyboard);
        keyboardMode = 1;
    }

    /**
     * 根据按键属性自定义绘制按键通用方法
     */
    public final void drawIconKey(int drawableId,Canvas canvas,Keyboard.Key key){
        // Stretches the drawable over the whole key rectangle.
        Drawable background = this.getContext().getResources().getDrawable(drawableId);
        int[] currentDrawableStates = key.getCurrentDrawableState();
        // The key's pressed or checked state is copied to the drawable so it shows feedback. Keys
        // whose first code is 0 keep the drawable's default state.
        if (key.codes[0] != 0) {
            background.setState(currentDrawableStates);
        }
        int left = key.x;
        int top = key.y;
        int right = key.width + left;
        int bottom = key.height + top;
        background.setBounds(left, top, right, bottom);
        background.draw(canvas);
    }
    /**
     * 按图片宽度在按键中水平居中绘制
     */
    public final void drawBitmapKey(int resourceId,Canvas canvas,Keyboard.Key key){
        Drawable background = this.getContext().getResources().getDrawable(resourceId);
        int[] currentDrawableStates = key.getCurrentDrawableState();
        if (key.codes[0] != 0) {
            background.setState(currentDrawableStates);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decode is used only to read the image width from options.outWidth.
        BitmapFactory.decodeResource(getResources(),
                resourceId,options);
        int keyWidth = key.width;
        int keyHeight = key.height;
        int imgWidth =  options.outWidth;
        // Centres the image horizontally. Key width 300 and image width 200 give left = x+50 and
        // right = x+250. Because of abs, an image 140 wide on a key 100 wide is shifted to x+20.
        int left = key.x + Math.abs(keyWidth - imgWidth)/2;
        int top = key.y + keyHeight;
        int right = imgWidth + left;
        // Vertically the image fills the key, from key.y to key.y plus its height.
        background.setBounds(left, key.y, right, top);
        background.draw(canvas);
    }
    /**
     * 绘制符号页或替换页按键的字符
     */
    public final void drawCharForKey(Keyboard.Key key,Canvas canvas,int primaryCode,boolean isTwoPage){
        KeyDataBean tmpBean;
        String label = "";
        if(isTwoPage){
            // The page counter picks the bean: altPage for replacement pages, symbolPage for
            // symbol pages.
            tmpBean = KeyDataManager.getTwoPageBean(altPage);
        }else {
            tmpBean = KeyDataManager.getFourPageBean(symbolPage);
        }
        // This stores the drawn page, symbol or replacement, for onKey to use.
        pageKeysBean = tmpBean;
        String keyName = tmpBean.getBaseKeyName();//符号
        boolean isArray = tmpBean.isArray();
        if(isArray) {
            JSONArray arrData = KeyDataManager.getArrayData(keyName);
            // Uses the same lookup rules as onKey's paged branch. Out-of-range or negative codes
            // are drawn as the character of the code.
            if (primaryCode < arrData.length() && primaryCode >= 0) {
                try {
                    String val = arrData.getString(primaryCode);
                    label = val;
                }catch (Exception ignored){}
            }else {
                label = String.valueOf((char)primaryCode);
            }
        }else {
            String data = KeyDataManager.getStringData(keyName);
            if (primaryCode < data.length() && primaryCode >= 0) {
                label = data.substring(primaryCode, primaryCode + 1);
            }else {
                char code = (char) primaryCode;
                label = String.valueOf(code);
            }
        }
        // An empty label (an unreadable entry or an empty string) draws nothing.
        if(!TextUtils.isEmpty(label)){
            drawLabel(canvas, key, label);
        }
    }

    /**
     * 在按键中心绘制文字
     */
    public final void drawLabel(Canvas canvas, Keyboard.Key key, String label) {
        // This rectangle is passed to getTextBounds, which overwrites it; the text position is
        // computed from the key itself.
        Rect bounds = new Rect();
        //绘制的边界范围
        bounds.set(key.x, key.y, key.x + key.width, key.y + key.height);
        Paint labelPaint = new Paint();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        //文字大小
        labelPaint.setTextSize(DensityUtils.dp2px(getContext(),15));
        //启动抗锯齿
        labelPaint.setAntiAlias(true);
        //设置文字粗细
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        //设置文字颜色
        labelPaint.setColor(getResources().getColor(R.color.color_white));
        // A key whose XML label is null gets no text, even when a label string is passed in.
        if (key.label != null) {
            SpannableString sp = new SpannableString(label);
            //绘制文本
            final int labelLength = sp.toString().length();
            labelPaint.getTextBounds(sp.toString(), 0, labelLength, bounds);
            // Vertical centring: with font top -28 and bottom 8, height is 36 and dif is 36/2 - 8
            // = 10. The baseline therefore sits 10 px below the key centre.
            float height = labelPaint.getFontMetrics().bottom - labelPaint.getFontMetrics().top;
            float dif = height / 2 - labelPaint.getFontMetrics().bottom;
            // With Align.CENTER, textX is the horizontal midpoint of the text.
            final float textX = key.x + key.width / 2f ;
            float textY = key.y + key.height / 2f + dif;
                canvas.drawText(sp.toString(), textX, textY, labelPaint);

        }
    }
}
