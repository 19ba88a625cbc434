/*
 * Drives SoftKeyboard_st through KeyboardHost and checks typing in both scripts, switching among
 * the four layouts, long presses, the hint colour under each theme, the enter key's actions and
 * the hide key's touch area.
 */
package com.Ixbenex.Bangla;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    @Test
    public void typesBanglaAndEnglishAndDeletes() {
        KeyboardHost host = new KeyboardHost(0);
        // ABC switches to English, so h and i are typed there, and Del then removes the i.
        host.type("ক া ABC h i Del");
        assertEquals("কাh", host.editor.getText().toString());
    }

    @Test
    public void switchesBetweenTheFourLayouts() {
        KeyboardHost host = new KeyboardHost(0);
        // Each letter typed stands on one layout only: a missed switch finds no such key.
        host.type("অআ অ বাংলা ক ABC Shift Q abc q");
        assertEquals("অকQq", host.editor.getText().toString());
    }

    @Test
    public void longPressTypesTheSecondCharacterAndHideKeyAsksForThePicker() {
        KeyboardHost host = new KeyboardHost(0);
        List<Integer> codes = new ArrayList<>();
        // The proxy records each onKey code and then forwards every call to the service, so the
        // typing still reaches the editor.
        host.view.setOnKeyboardActionListener((KeyboardView.OnKeyboardActionListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{KeyboardView.OnKeyboardActionListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onKey")) {
                        codes.add((Integer) args[0]);
                    }
                    return method.invoke(host.service, args);
                }));
        host.type("~র ABC ~q ~Hide");
        assertEquals("\u09f01", host.editor.getText().toString());
        assertEquals(LatinKeyboardView_st.KEYCODE_OPTIONS, (int) codes.get(codes.size() - 1));
    }

    @Test
    public void hintIsGreyUnderThemeZeroAndWhiteUnderThemeOne() {
        KeyboardHost host = new KeyboardHost(0);
        assertEquals(Color.GRAY, hintColour(host, "\u09f0"));
        // commit() writes at once, and nothing is rebuilt before the next draw, so the view must
        // read the theme when it draws.
        PreferenceManager.getDefaultSharedPreferences(host.view.getContext()).edit().putInt("theme", 1).commit();
        assertEquals(Color.WHITE, hintColour(host, "\u09f0"));
    }

    /** Draws the view and gives the colour of the text drawn as the hint, or fails. */
    private int hintColour(KeyboardHost host, String hint) {
        List<Integer> colours = new ArrayList<>();
        // The canvas subclass catches the drawText call for the hint and keeps its paint colour.
        Canvas canvas = new Canvas(Bitmap.createBitmap(host.view.getWidth(), host.view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.equals(hint)) {
                    colours.add(paint.getColor());
                }
            }
        };
        host.view.onDraw(canvas);
        // Exactly one draw of the hint is required; drawing it twice or not at all fails.
        assertEquals(1, colours.size());
        return colours.get(0);
    }

    @Test
    public void enterKeyShowsAndPerformsTheEditorsAction() {
        KeyboardHost go = new KeyboardHost(EditorInfo.IME_ACTION_GO);
        // ABC shows English, whose enter key is labelled Go under this action, and one tap
        // performs GO.
        go.type("ABC Go");
        assertEquals(List.of(EditorInfo.IME_ACTION_GO), go.actions);

        KeyboardHost search = new KeyboardHost(EditorInfo.IME_ACTION_SEARCH);
        Keyboard.Key enter = search.key("Enter");
        assertNull(enter.label);
        assertNotNull(enter.icon);
        search.type("Enter");
        assertEquals(List.of(EditorInfo.IME_ACTION_SEARCH), search.actions);

        KeyboardHost none = new KeyboardHost(0);
        // With no action the listener gets IME_NULL and returns false, so the editor inserts the
        // new line between ক and খ.
        none.type("ক Enter খ");
        assertEquals("ক\nখ", none.editor.getText().toString());
    }

    @Test
    public void hideKeyTakesTouchesBelowItAndNotItsTopEdge() {
        KeyboardHost host = new KeyboardHost(0);
        Keyboard.Key hide = host.key("Hide");
        int x = hide.x + hide.width / 2;
        // A touch 5 px below the hide key still counts and one 5 px below its top does not,
        // whereas Del takes a touch 5 px below its top.
        assertTrue(hide.isInside(x, hide.y + hide.height + 5));
        assertFalse(hide.isInside(x, hide.y + 5));
        Keyboard.Key del = host.key("Del");
        assertTrue(del.isInside(del.x + 1, del.y + 5));
    }
}
