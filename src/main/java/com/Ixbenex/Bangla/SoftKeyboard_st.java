/*
 * Runs as an Android input method that builds four layouts once, shows one of them in its keyboard
 * view, and turns each key code into an edit on the current editor. onInitializeInterface builds
 * the layouts and starts on Bangla, and onCreateInputView inflates the view and shows the current
 * layout. onStartInputView shows that layout again so its enter key follows the newly started
 * editor's action. onKey either edits the text, hides the keyboard, opens the system picker or
 * switches layout through setKeyboard, and the other listener callbacks do nothing.
 */
package com.Ixbenex.Bangla;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * The input method: shows the Bangla and English layouts and commits what is typed on them.
 */
public class SoftKeyboard_st extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    private LatinKeyboardView_st mInputView;
    private LatinKeyboard_st mBanglaKeyboard;
    private LatinKeyboard_st mBanglaShiftKeyboard;
    private LatinKeyboard_st mEnglishKeyboard;
    private LatinKeyboard_st mEnglishShiftKeyboard;
    /**
     * The layout now shown; it survives across input sessions, so a restarted input reopens the
     * layout last chosen rather than Bangla.
     */
    private LatinKeyboard_st mCurKeyboard;

    @Override
    public void onInitializeInterface() {
        mBanglaKeyboard = new LatinKeyboard_st(this, R.xml.bangla);
        mBanglaShiftKeyboard = new LatinKeyboard_st(this, R.xml.bangla_shift);
        mEnglishKeyboard = new LatinKeyboard_st(this, R.xml.english);
        mEnglishShiftKeyboard = new LatinKeyboard_st(this, R.xml.english_shift);
        mCurKeyboard = mBanglaKeyboard;
    }

    @Override
    public View onCreateInputView() {
        // setKeyboard writes to mInputView, so the view must exist before onStartInputView or a
        // layout key calls it.
        mInputView = (LatinKeyboardView_st) getLayoutInflater().inflate(R.layout.input, null);
        mInputView.setOnKeyboardActionListener(this);
        mInputView.setKeyboard(mCurKeyboard);
        return mInputView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Editors differ between sessions, so the enter key is set up again from the new editor's
        // imeOptions even when the layout is unchanged.
        setKeyboard(mCurKeyboard);
    }

    /** Shows the layout, its enter key labelled after the current editor's action. */
    private void setKeyboard(LatinKeyboard_st keyboard) {
        mCurKeyboard = keyboard;
        keyboard.setImeOptions(getResources(), getCurrentInputEditorInfo().imeOptions);
        mInputView.setKeyboard(keyboard);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Removes one character before the cursor and none after it.
                getCurrentInputConnection().deleteSurroundingText(1, 0);
                break;
            case Keyboard.KEYCODE_CANCEL:
                requestHideSelf(0);
                break;
            // Switches no layout and types nothing; it only brings up the system's input method
            // picker.
            case LatinKeyboardView_st.KEYCODE_OPTIONS:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
                break;
            case LatinKeyboardView_st.KEYCODE_BANGLA:
                setKeyboard(mBanglaKeyboard);
                break;
            case LatinKeyboardView_st.KEYCODE_BANGLA_SHIFT:
                setKeyboard(mBanglaShiftKeyboard);
                break;
            case LatinKeyboardView_st.KEYCODE_ENGLISH:
                setKeyboard(mEnglishKeyboard);
                break;
            case LatinKeyboardView_st.KEYCODE_ENGLISH_SHIFT:
                setKeyboard(mEnglishShiftKeyboard);
                break;
            case 10:
                // Performs the editor's action, or types a new line where it has none.
                sendKeyChar('\n');
                break;
            default:
                // Any other code is taken as a single UTF-16 char and committed with the cursor
                // placed after it.
                getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
        }
    }

    /**
     * Presses, releases, text and swipes all do nothing, so only onKey changes the editor.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
