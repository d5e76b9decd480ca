package com.common.myfont.ui.main.model;

/**
 * One key table set: its base name (tables "<base>-0" lower and "<base>-1" upper case for
 * letters, "<base>" for pages), whether its tables are JSON arrays, and whether it has upper case.
 */
public class KeyDataBean {
    private final String baseKeyName;
    private final boolean isArray;
    private final boolean hasUpperCase;

    public KeyDataBean(String baseKeyName, boolean isArray, boolean hasUpperCase) {
        this.baseKeyName = baseKeyName;
        this.isArray = isArray;
        this.hasUpperCase = hasUpperCase;
    }

    public String getBaseKeyName() {
        return baseKeyName;
    }

    public boolean isArray() {
        return isArray;
    }

    public boolean isHasUpperCase() {
        return hasUpperCase;
    }
}
