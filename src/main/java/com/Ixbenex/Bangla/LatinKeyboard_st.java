/*
 * Builds a keyboard from an XML layout whose keys are all LatinKey instances, remembering the key
 * whose first code is 10 as the enter key. setImeOptions later relabels that key from the editor's
 * action and sets the shared ad_will_show flag, so it only has an effect after construction has
 * parsed the layout.
 */
package com.Ixbenex.Bangla;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

public class LatinKeyboard_st extends Keyboard {
    static final int KEYCODE_CHANGE = -100;
    static final int KEYCODE_THEMES = -17;
    static final int KEYCODE_SETTING = -16;
    static final int KEYCODE_ENGLISH = -15;
    static final int KEYCODE_ENGLISH_BACK = -12;
    static final int KEYCODE_BANGLA = -14;
    @SuppressWarnings("WeakerAccess")
    public static Boolean ad_will_show=false;


    /**
     * Null until the layout supplies a key with first code 10; if several do, the last one parsed
     * wins.
     */
    private Key mEnterKey;

    public LatinKeyboard_st(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }


    static final int KEYCODE_ENGLISH_SYMBOLS = -200;
    static final int KEYCODE_ENGLISH_SHIFT = -11;

    static class LatinKey extends Key {
        public LatinKey(Resources res, Row parent, int x, int y,
                        XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        /**
         * The touch point is tested 10 px higher for the cancel key. That key accepts touches up to
         * 10 px below its bottom edge and ignores its top 10 px.
         */
        @Override
        public boolean isInside(int x, int y) {
            return super.isInside(x, codes[0] == KEYCODE_CANCEL ?
                    y - 10 : y);
        }
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y,
                                   XmlResourceParser parser) {
        // Called by Keyboard for each key while the layout is parsed, so every key becomes a
        // LatinKey and gets the cancel-key touch rule.
        Key key = new LatinKey(res, parent, x, y, parser);
        if (key.codes[0] == 10) {
            mEnterKey = key;
        }
        return key;
    }


    /**
     * This looks at the ime options given by the current editor, to set the
     * appropriate label on the keyboard's enter key (if it has one).
     */
    void setImeOptions(Resources res, int options) {
        if (mEnterKey == null) {
            return;
        }

        // The no-enter-action flag is kept in the mask, so when it is set the result matches no
        // action case and falls to default: IME_ACTION_GO combined with that flag selects the next
        // icon, not the Go label.
        switch (options&(EditorInfo.IME_MASK_ACTION|EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_go_key);
                ad_will_show=false;
                break;
            case EditorInfo.IME_ACTION_NEXT:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_next_key);
                ad_will_show=true;
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                // Unlike the text cases, the search case leaves iconPreview unchanged.
                mEnterKey.icon = res.getDrawable(R.mipmap.search);
                mEnterKey.label = null;
                ad_will_show=false;
                break;
            case EditorInfo.IME_ACTION_SEND:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_send_key);
                ad_will_show=true;
                break;
            default:
                mEnterKey.icon = res.getDrawable(R.mipmap.next);
                mEnterKey.label = null;
                ad_will_show=true;
                break;
        }
    }
}
