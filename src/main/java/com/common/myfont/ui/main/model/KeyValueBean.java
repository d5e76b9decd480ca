package com.common.myfont.ui.main.model;

/**
 * What a key press typed: its text, or (code set) the index of the key in its table.
 */
public class KeyValueBean {
    private String value;
    private int primaryCode;
    private boolean code;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPrimaryCode() {
        return primaryCode;
    }

    public void setPrimaryCode(int primaryCode) {
        this.primaryCode = primaryCode;
    }

    public boolean isCode() {
        return code;
    }

    public void setCode(boolean code) {
        this.code = code;
    }
}
