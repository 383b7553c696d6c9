/*
 * Builder that ties one button's background to a set of text fields. getInstance returns a fresh
 * object, and the setters chain. build attaches one shared watcher to every field added so far and
 * applies the first background at once. The button and backgrounds must be set before build;
 * fields added after build are not watched.
 */
package com.ixdarix.yykywd.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a button its "ready" background once every added field has text, and its other
 * background while any is empty.
 */
public class BtnToEditListenerUtils {
    private final List<EditText> editTexts = new ArrayList<>();
    private Button button;
    private int readyBackground;
    private int emptyBackground;

    public static BtnToEditListenerUtils getInstance() {
        return new BtnToEditListenerUtils();
    }

    public BtnToEditListenerUtils setBtn(Button button) {
        this.button = button;
        return this;
    }

    public BtnToEditListenerUtils setBackgroud(int readyBackground, int emptyBackground) {
        this.readyBackground = readyBackground;
        this.emptyBackground = emptyBackground;
        return this;
    }

    public BtnToEditListenerUtils addEditView(EditText editText) {
        editTexts.add(editText);
        return this;
    }

    public void build() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit re-checks every field, not just the one that changed.
                update();
            }
        };
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
        // Sets the starting background from any text already in the fields, without waiting for
        // typing.
        update();
    }

    private void update() {
        boolean ready = true;
        for (EditText editText : editTexts) {
            // Whitespace-only text counts as empty. With no fields added, ready stays true and the
            // button gets the ready background.
            ready &= editText.getText().toString().trim().length() > 0;
        }
        // This dereferences the button, so setBtn must come before build.
        button.setBackgroundResource(ready ? readyBackground : emptyBackground);
    }
}
