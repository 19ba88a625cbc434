/*
 * Checks that the Themes entry opens its dialog, and that a click on the third image stores 2
 * under "theme", shows a toast and closes the dialog.
 */
package com.Ixbenex.Bangla;

import android.app.Dialog;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {
    @Test
    public void themesEntryOpensTheDialogAndPickingAnImageStoresItsIndex() {
        Dialog dialog = KeyboardHost.openThemes();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.theme_c).performClick();
        // The default of -1 tells a missing preference apart from a stored index.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(dialog.getContext()).getInt("theme", -1));
        assertEquals("Theme is changed", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
