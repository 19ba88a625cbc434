/*
 * Draws and handles a keyboard view that adds secondary characters to letter keys. A long press on
 * certain keys sends one fixed alternate code to the action listener instead of the default
 * long-press behavior, and each redraw paints a small hint glyph near the top of matching keys.
 * Bengali-script keys are matched by their first code on long press and by label text when
 * drawing; Latin keys are matched by exact label text in both. The view reads the theme index from
 * default shared preferences on every draw to choose gray or white hints, and expects the attached
 * keyboard to be a LatinKeyboard_st.
 */
package com.Ixbenex.Bangla;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import java.util.List;

public class LatinKeyboardView_st extends KeyboardView {
    /**
     * Special key codes for listener dispatch, kept negative so they stay apart from the positive
     * replacement codes this view sends on long press.
     */
    static final int KEYCODE_THEMES = -17;
    static final int KEYCODE_SETTING = -16;
    static final int KEYCODE_ENGLISH = -15;
    static final int KEYCODE_BANGLA = -14;
    static final int KEYCODE_ENGLISH_BACK = -12;
    static final int KEYCODE_ENGLISH_SHIFT = -11;
    static final int KEYCODE_EMOJI = -300;
    /**
     * KEYCODE_OPTIONS and KEYCODE_CHANGE share the value -100, so a listener receiving -100 cannot
     * tell which name was meant.
     */
    static final int KEYCODE_OPTIONS = -100;
    static final int KEYCODE_CHANGE = -100;
    /**
     * KEYCODE_ads has the same value as KEYCODE_ENGLISH, -15, so the two are indistinguishable
     * when dispatched.
     */
    static final int KEYCODE_ads = -15;
    static final int KEYCODE_SMEMOJI = -301;
    static final int KEYCODE_ALLEMOJI = -999;
    static final int KEYCODE_BANGLA_SHIFT = -800;
    static final int KEYCODE_ENGLISH_SYMBOLS = -200;
    static final int KEYCODE_ASSENDING = -402;
    /**
     * Only onDraw reads this, and it reassigns it at every draw rather than at construction.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * Inflation constructor; no state is set up here, so preferences are first read during
     * drawing.
     */
    public LatinKeyboardView_st(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LatinKeyboardView_st(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LatinKeyboard_st getKeyboard() {
        return (LatinKeyboard_st) super.getKeyboard();
    }

    @Override
    protected boolean onLongPress(Keyboard.Key key) {
        if (key.label!=null)
        {
            // The cancel key's long press sends KEYCODE_OPTIONS.
            if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
                return true;
            } else
            if (key.codes[0] == 2480) {
                getOnKeyboardActionListener().onKey(2544, null);
                return true;
            } else
            if (key.codes[0] == 2528) {
                getOnKeyboardActionListener().onKey(2545, null);
                return true;
            } else
            if (key.codes[0] == 2482) {
                getOnKeyboardActionListener().onKey(2531, null);
                return true;
            }else
            if (key.codes[0] == 2476) {
                getOnKeyboardActionListener().onKey(2530, null);
                return true;
            } else
            if (key.codes[0] == 2529) {
                getOnKeyboardActionListener().onKey(2444, null);
                return true;
            } else
            if (key.codes[0] == 2488) {
                getOnKeyboardActionListener().onKey(2500, null);
                return true;
            } else
            if (key.codes[0] == 2487) {
                getOnKeyboardActionListener().onKey(2524, null);
                return true;
            }else if (key.codes[0] == 2443) {
                getOnKeyboardActionListener().onKey(2525, null);
                return true;
            }

            else if (key.label.equals("q")) {
                // Latin letters are matched by exact, case-sensitive label text, so "Q" or "e "
                // with a trailing space do not match here and fall through to the default long
                // press.
                getOnKeyboardActionListener().onKey(49, null);
                return true;
            } else if (key.label.equals("w")) {
                getOnKeyboardActionListener().onKey(50, null);
                return true;
            } else if (key.label.equals("e")) {
                getOnKeyboardActionListener().onKey(51, null);
                return true;
            } else if (key.label.equals("r")) {
                getOnKeyboardActionListener().onKey(52, null);
                return true;
            } else if (key.label.equals("t")) {
                getOnKeyboardActionListener().onKey(53, null);
                return true;
            } else if (key.label.equals("y")) {
                getOnKeyboardActionListener().onKey(54, null);
                return true;
            } else if (key.label.equals("u")) {
                getOnKeyboardActionListener().onKey(55, null);
                return true;
            } else if (key.label.equals("i")) {
                getOnKeyboardActionListener().onKey(56, null);
                return true;
            } else if (key.label.equals("o")) {
                getOnKeyboardActionListener().onKey(57, null);
                return true;
            } else if (key.label.equals("p")) {
                getOnKeyboardActionListener().onKey(48, null);
                return true;
            } else if (key.label.equals("a")) {
                getOnKeyboardActionListener().onKey(64, null);
                return true;
            } else if (key.label.equals("s")) {
                getOnKeyboardActionListener().onKey(35, null);
                return true;
            } else if (key.label.equals("d")) {
                getOnKeyboardActionListener().onKey(38, null);
                return true;
            } else if (key.label.equals("f")) {
                getOnKeyboardActionListener().onKey(42, null);
                return true;
            } else if (key.label.equals("g")) {
                getOnKeyboardActionListener().onKey(45, null);
                return true;
            } else if (key.label.equals("h")) {
                getOnKeyboardActionListener().onKey(43, null);
                return true;
            } else if (key.label.equals("j")) {
                getOnKeyboardActionListener().onKey(61, null);
                return true;
            } else if (key.label.equals("k")) {
                getOnKeyboardActionListener().onKey(40, null);
                return true;
            } else if (key.label.equals("l")) {
                getOnKeyboardActionListener().onKey(41, null);
                return true;
            } else if (key.label.equals("z")) {
                getOnKeyboardActionListener().onKey(95, null);
                return true;
            } else if (key.label.equals("x")) {
                getOnKeyboardActionListener().onKey(36, null);
                return true;
            } else if (key.label.equals("c")) {
                getOnKeyboardActionListener().onKey(34, null);
                return true;
            } else if (key.label.equals("v")) {
                getOnKeyboardActionListener().onKey(39, null);
                return true;
            } else if (key.label.equals("b")) {
                getOnKeyboardActionListener().onKey(58, null);
                return true;
            } else if (key.label.equals("n")) {
                getOnKeyboardActionListener().onKey(59, null);
                return true;
            }  else if (key.label.equals("m")) {
                getOnKeyboardActionListener().onKey(47, null);
                return true;
            }

        }


        // Reached for null labels and for any code or label not listed above, leaving popup keys
        // and other default behavior to KeyboardView.
        return super.onLongPress(key);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas)
    {
        // Keys are drawn first, so every hint below is painted on top of them.
        super.onDraw(canvas);
        int hintBaseline,lowHintBaseline;
        // Three vertical offsets in pixels, measured down from each key's top edge: hintBaseline
        // serves most Bengali-script hints and the capital accented ones, highHintBaseline three
        // Bengali-script keys, and lowHintBaseline the Latin letters and the remaining accented
        // labels.
        hintBaseline = getResources().getDimensionPixelSize(R.dimen.dp13);
        lowHintBaseline = getResources().getDimensionPixelSize(R.dimen.dp15);
        int highHintBaseline =
                getResources().getDimensionPixelSize(R.dimen.dp10);
        // Both paints are created on every draw. Centered alignment makes each drawText x
        // coordinate the horizontal middle of the hint rather than its left edge. hintPaint uses
        // the assistantKey_text_size dimension and serves only the single-letter Latin keys;
        // smallHintPaint uses the _small dimension for every other hint.
        Paint hintPaint = new Paint();
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint
                .setTextSize(getResources().getDimensionPixelSize(R.dimen.assistantKey_text_size));
        Paint smallHintPaint = new Paint();
        smallHintPaint.setTextAlign(Paint.Align.CENTER);
        smallHintPaint
                .setTextSize(getResources().getDimensionPixelSize(R.dimen.assistantKey_text_size_small));
        // The theme is read afresh on each draw, so a value written to preferences takes effect at
        // the next redraw without recreating the view. The key name comes from the theme_pref
        // string resource, and a missing value defaults to 0, which takes the gray branch.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int theme = mSharedPreferences.getInt(getResources().getString(R.string.theme_pref), 0);
        // Theme indexes 0, 3, 4, 6, 9, 11 and 12 get gray hints; every other value, including
        // negative or unknown ones, gets white.
        if (theme == 0 || theme == 3 || theme == 4 || theme == 6 || theme == 9 || theme == 11 || theme == 12) {
            smallHintPaint.setColor(Color.GRAY);
            hintPaint.setColor(Color.GRAY);
        } else
        {
            smallHintPaint.setColor(Color.WHITE);
            hintPaint.setColor(Color.WHITE);
        }
        // Each key gets at most one hint because the checks form a single else-if chain; keys
        // without a label, such as icon keys, are skipped.
        List<Keyboard.Key> keys = getKeyboard().getKeys();

        for(Keyboard.Key key :keys) {
            if (key.label==null)
            {
                continue;
            }
            // Bengali-script labels are compared through toString(), so any CharSequence label
            // type compares by its text. Their hints are centered 13 px left of the key center:
            // for a key at x = 100 with width 61, width / 2 is 30, the center is 130 and the hint
            // is centered at 117.
            if (key.label.toString().equals("\u09b0")) {
                canvas.drawText("\u09f0", key.x + (key.width / 2) - 13, key.y + hintBaseline, smallHintPaint);
            } else if (key.label.toString().equals("\u09e0")) {
                canvas.drawText("\u09f1", key.x + (key.width / 2) - 13, key.y + hintBaseline, smallHintPaint);
            }
            else if (key.label.toString().equals("\u09b2")) {
                // This key and the next one, plus the key in the third branch below, use
                // highHintBaseline instead of hintBaseline, so their hints sit at a different
                // height from the other Bengali-script hints.
                canvas.drawText("\u09e3", key.x + (key.width / 2) - 13, key.y + highHintBaseline, smallHintPaint);
            }
            else if (key.label.toString().equals("\u09ac")) {
                canvas.drawText("\u09e2", key.x + (key.width / 2) - 13, key.y + highHintBaseline, smallHintPaint);
            }
            else if (key.label.toString().equals("\u09e1")) {
                canvas.drawText("\u098c", key.x + (key.width / 2) - 13, key.y + hintBaseline, smallHintPaint);
            }
            else if (key.label.toString().equals("\u09b8")) {
                canvas.drawText("\u09c4", key.x + (key.width / 2) - 13, key.y + highHintBaseline, smallHintPaint);
            }
            else if (key.label.toString().equals("\u09b7")) {
                canvas.drawText("\u09dc", key.x + (key.width / 2) - 13, key.y + hintBaseline, smallHintPaint);
            }
            else if (key.label.toString().equals("\u098b")) {
                canvas.drawText("\u09dd", key.x + (key.width / 2) - 13, key.y + hintBaseline, smallHintPaint);
            }
            else  if (key.label.equals("q")) {
                // Latin letter hints are centered 17 px left of the key center (18 px for k, l, b
                // and n) on lowHintBaseline: for a key at y = 200 with lowHintBaseline 40, the
                // hint baseline lands at y = 240.
                canvas.drawText("1", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            }
            else  if (key.label.equals("e ")) {
                // A label of "e " with a trailing space is a separate key from "e"; its hint uses
                // the small paint but the same left offset and baseline as the letter hints.
                canvas.drawText("\u0113", key.x + (key.width / 2) -17, key.y + lowHintBaseline , smallHintPaint);
            }
            else if (key.label.equals("w")) {
                canvas.drawText("2", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("e")) {
                canvas.drawText("3", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("r")) {
                canvas.drawText("4", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);

            } else  if (key.label.equals("t")) {
                canvas.drawText("5", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("y")) {
                canvas.drawText("6", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("u")) {
                canvas.drawText("7", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("i")) {
                canvas.drawText("8", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("o")) {
                canvas.drawText("9", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("p")) {
                canvas.drawText("0", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("a")) {
                canvas.drawText("@", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("s")) {
                canvas.drawText("#", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("d")) {
                canvas.drawText("&", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("f")) {
                canvas.drawText("*", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("g")) {
                canvas.drawText("-", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("h")) {
                canvas.drawText("+", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("j")) {
                canvas.drawText("=", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("k")) {
                canvas.drawText("(", key.x + (key.width / 2) - 18, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("l")) {
                canvas.drawText(")", key.x + (key.width / 2) - 18, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("z")) {
                canvas.drawText("_", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("x")) {
                canvas.drawText("$", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("c")) {
                canvas.drawText("\"", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("v")) {
                canvas.drawText("'", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("b")) {
                canvas.drawText(":", key.x + (key.width / 2) - 18, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("n")) {
                canvas.drawText(";", key.x + (key.width / 2) - 18, key.y + lowHintBaseline, hintPaint);
            } else  if (key.label.equals("m")) {
                canvas.drawText("/", key.x + (key.width / 2) - 17, key.y + lowHintBaseline, hintPaint);
            }


            else  if (key.label.equals("u ")) {
                // Accented hints for labels ending in a space are centered 5 px right of the key
                // center instead of left of it; the lowercase ones plus "E " and "U " use
                // lowHintBaseline.
                canvas.drawText("\u016b", key.x + (key.width / 2)  + 5, key.y + lowHintBaseline, smallHintPaint);
            } else  if (key.label.equals("i ")) {
                canvas.drawText("\u00ec", key.x + (key.width / 2)  + 5, key.y + lowHintBaseline, smallHintPaint);
            } else  if (key.label.equals("o ")) {
                canvas.drawText("\u00f3", key.x + (key.width / 2)  + 5, key.y + lowHintBaseline, smallHintPaint);
            } else  if (key.label.equals("a ")) {
                canvas.drawText("\u00e3", key.x + (key.width / 2)  + 5, key.y + lowHintBaseline, smallHintPaint);
            } else  if (key.label.equals("c ")) {
                canvas.drawText("\u010d", key.x + (key.width / 2)  + 5, key.y + lowHintBaseline, smallHintPaint);
            } else  if (key.label.equals("n ")) {
                canvas.drawText("\u00f1", key.x + (key.width / 2)  + 5, key.y + lowHintBaseline, smallHintPaint);
            } else  if (key.label.equals("E ")) {
                canvas.drawText("\u00cb", key.x + (key.width / 2)  + 5, key.y + lowHintBaseline, smallHintPaint);
            } else  if (key.label.equals("U ")) {
                canvas.drawText("\u016a", key.x + (key.width / 2)  + 5, key.y + lowHintBaseline, smallHintPaint);
            } else  if (key.label.equals("I ")) {
                // The remaining capital labels switch to hintBaseline, so their hints sit at a
                // different height from those of "E " and "U ".
                canvas.drawText("\u00cc", key.x + (key.width / 2)  + 5, key.y + hintBaseline, smallHintPaint);
            } else  if (key.label.equals("O ")) {
                canvas.drawText("\u00d3", key.x + (key.width / 2)  + 5, key.y + hintBaseline, smallHintPaint);
            } else  if (key.label.equals("A ")) {
                canvas.drawText("\u00c1", key.x + (key.width / 2)  + 5, key.y + hintBaseline, smallHintPaint);
            } else  if (key.label.equals("C ")) {
                canvas.drawText("\u010c", key.x + (key.width / 2)  + 5, key.y + hintBaseline, smallHintPaint);
            } else  if (key.label.equals("N ")) {
                canvas.drawText("\u00d1", key.x + (key.width / 2)  + 5, key.y + hintBaseline, smallHintPaint);
            }

        }



    }
}
