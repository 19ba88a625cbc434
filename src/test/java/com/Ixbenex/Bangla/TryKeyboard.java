/*
 * Runs SoftKeyboard_st by hand rather than as an assertion: it reads system properties, optionally
 * picks a theme through the Themes dialog, then types the given keys into an editor with the given
 * action. It prints the enter key's label, the text and the actions performed, and writes the
 * final keyboard to a PNG. Native graphics mode makes the drawing produce real pixels at xhdpi
 * density.
 */
package com.Ixbenex.Bangla;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Starts the app in Robolectric, as Android would, and types on the keyboard (see the README):
 * mvn -q test -Dtest=TryKeyboard -Dkeys='...' [-Daction=go|next|search|send] [-Dtheme=N]
 * Surefire's default includes leave this class out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class TryKeyboard {
    /**
     * An -Daction name missing from this map gives null, and unboxing it for KeyboardHost throws.
     */
    private static final Map<String, Integer> ACTIONS = Map.of("go", EditorInfo.IME_ACTION_GO,
            "next", EditorInfo.IME_ACTION_NEXT, "search", EditorInfo.IME_ACTION_SEARCH,
            "send", EditorInfo.IME_ACTION_SEND);

    @Test
    public void run() throws IOException {
        String theme = System.getProperty("theme");
        if (theme != null) {
            Dialog dialog = KeyboardHost.openThemes();
            ((ViewGroup) dialog.findViewById(R.id.theme_a).getParent())
                    .getChildAt(Integer.parseInt(theme) - 1).performClick();
            System.out.println("settings: " + ShadowToast.getTextOfLatestToast());
        }
        String action = System.getProperty("action");
        KeyboardHost host = new KeyboardHost(action == null ? 0 : ACTIONS.get(action));
        String keys = System.getProperty("keys", "");
        // A blank list is skipped because splitting it would yield one empty label, which key()
        // rejects.
        if (!keys.isBlank()) {
            host.type(keys);
        }
        Keyboard.Key enter = host.key("Enter");
        System.out.println("enter key: " + (enter.label != null ? enter.label : "an icon"));
        System.out.println("editor: " + host.editor.getText());
        System.out.println("editor actions performed: " + host.actions);

        // draw, unlike onDraw, also paints the view's background into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(host.view.getWidth(), host.view.getHeight(), Bitmap.Config.ARGB_8888);
        host.view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must already exist there.
        try (FileOutputStream out = new FileOutputStream("target/keyboard.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("keyboard as last shown: target/keyboard.png");
    }
}
