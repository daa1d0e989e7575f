package com.dallatia.camviewplus.customwidget.edittext.filters;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.dallatia.camviewplus.utils.NumberValidator;

public class NumberFilter implements InputFilter {
    private int inputType = 0;
    private StringBuilder newTextBuilder;  //整合改变后的数值串

    public NumberFilter(int inputType) {
        this.inputType = inputType;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Rebuilds the text as it would look after this edit. An empty source means a deletion, so
        // the range is removed; otherwise the source replaces the range from dstart to dend.
        newTextBuilder = TextUtils.isEmpty(source) ? new StringBuilder(dest).delete(dstart, dend) : new StringBuilder(dest).replace(dstart, dend, source.toString());
        //检测数值的合法性
        boolean matches = false;
        // inputType picks the allowed range. A code not listed leaves matches false, so every edit
        // is rejected.
        switch (inputType) {
            case 255:
                matches = NumberValidator.isZeroTo255(newTextBuilder.toString());
                break;
            case 100:
                matches = NumberValidator.isZeroTo100(newTextBuilder.toString());
                break;
            case 101:
                matches = NumberValidator.isZeroTo999(newTextBuilder.toString());
                break;
            case 102:
                matches = NumberValidator.isZeroTo9999(newTextBuilder.toString());
                break;
            case 104:
                matches = NumberValidator.isNumber(newTextBuilder.toString());
                break;
        }
        Log.e("TAG", "=========>> " + newTextBuilder.toString());
        //如果不符合标准 本次数值变化 无效
        if (!matches) return "";
        return source;
    }
}
