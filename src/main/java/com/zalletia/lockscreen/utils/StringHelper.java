/*
 * Null-or-empty checks for strings, plus reading an EditText's text with surrounding whitespace
 * trimmed, so a field holding only spaces counts as empty.
 */
package com.zalletia.lockscreen.utils;

import android.widget.EditText;

/**
 * 描述：字符串工具
 */
public class StringHelper {

    public static boolean isEmpty(String str) {
        // No trimming here, so a string of spaces is not empty.
        return str == null || str.length() == 0;
    }

    public static boolean notEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 输入框内容（去掉首尾空格）是否为空
     */
    public static boolean isEditTextEmpty(EditText editText) {
        return isEmpty(getEditTextContent(editText));
    }

    public static String getEditTextContent(EditText editText) {
        return editText.getText().toString().trim();
    }
}
