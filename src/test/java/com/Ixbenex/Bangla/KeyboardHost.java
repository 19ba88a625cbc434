/*
 * Hosts SoftKeyboard_st under Robolectric for the tests. The constructor builds an activity,
 * starts the service's input on an editor's connection, lays the editor and keyboard view out
 * together, and gives the editor a focused window. type turns labels into touches at key centres.
 * key searches only the layout on screen at that moment, so after a switch key presses resolve
 * against the new layout. actions records what the editor's action listener sees, and openThemes
 * works apart from the rest.
 */
package com.Ixbenex.Bangla;

import android.app.Activity;
import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for SoftKeyboard_st under Robolectric: an editor in a window, the input
 * started on it, the keyboard's view shown under it, and a finger on the view's keys.
 */
class KeyboardHost {
    final EditText editor;
    final SoftKeyboard_st service;
    final LatinKeyboardView_st view;
    /** The editor actions performed on the editor (IME_NULL for an enter key event). */
    final List<Integer> actions = new ArrayList<>();

    /** imeAction 0: a multi-line editor with no action; else a one-line editor with that action. */
    KeyboardHost(int imeAction) {
        // setup() carries the activity through create, start and resume, so it has a window to
        // show views in.
        ActivityController<Activity> window = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = window.get();
        editor = new EditText(activity);
        if (imeAction != 0) {
            editor.setSingleLine();
            editor.setImeOptions(imeAction);
        }
        // Every action reaches the list, IME_NULL included, but only real actions are consumed.
        editor.setOnEditorActionListener((v, actionId, event) -> {
            actions.add(actionId);
            // Takes an action; leaves an enter key event to the editor, which types a new line.
            return actionId != EditorInfo.IME_NULL;
        });
        // startInput binds the editor's connection, so getCurrentInputConnection and
        // getCurrentInputEditorInfo in the service refer to this editor; info carries the editor's
        // imeOptions from onCreateInputConnection.
        service = Robolectric.setupService(SoftKeyboard_st.class);
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface())
                .startInput(editor.onCreateInputConnection(info), info);
        // The view is created before onStartInputView because setKeyboard writes to it.
        view = (LatinKeyboardView_st) service.onCreateInputView();
        service.onStartInputView(info, false);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(editor);
        root.addView(view);
        // Attaching the view to the window gets it measured, which gives keys their on-screen
        // positions and the view a size to draw into.
        activity.setContentView(root);
        editor.requestFocus();
        // Key events from an input method reach only a window that has focus.
        window.windowFocusChanged(true);
        // Runs the pending layout and focus messages before any key is typed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the settings screen and clicks its Themes entry; gives the dialog that opens. */
    static Dialog openThemes() {
        PreferenceActivity_st activity = Robolectric.setupActivity(PreferenceActivity_st.class);
        ListView list = activity.getFragmentManager().findFragmentById(android.R.id.content)
                .getView().findViewById(android.R.id.list);
        // Clicks position 0, so Themes must be the first entry of the settings list.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        return ShadowDialog.getLatestDialog();
    }

    /** The key of the layout shown with that label (trailing space left out); Enter: the enter key. */
    Keyboard.Key key(String label) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // The enter key is found by code 10 because its label can be null when it shows an
            // icon.
            if (label.equals("Enter") ? key.codes[0] == 10
                    : key.label != null && key.label.toString().trim().equals(label)) {
                return key;
            }
        }
        throw new IllegalArgumentException("no key labelled " + label);
    }

    /** Taps each key of a space-separated list of labels; a ~ in front long-presses it. */
    void type(String labels) {
        // trim keeps a leading space from producing an empty first label, which no key would
        // match.
        for (String label : labels.trim().split(" +")) {
            boolean longPress = label.startsWith("~");
            Keyboard.Key key = key(longPress ? label.substring(1) : label);
            // Key coordinates are relative to the keyboard, so the view's padding is added to
            // reach the key's centre.
            float x = view.getPaddingLeft() + key.x + key.width / 2f;
            float y = view.getPaddingTop() + key.y + key.height / 2f;
            touch(MotionEvent.ACTION_DOWN, x, y);
            // Holding for a second lets the view's long-press delay run out; zero only runs tasks
            // already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(longPress ? 1 : 0));
            touch(MotionEvent.ACTION_UP, x, y);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up land on the same point, so the view sees a tap or long press and never a
        // swipe.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
