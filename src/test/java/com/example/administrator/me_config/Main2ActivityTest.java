/*
 * Robolectric tests for an activity that edits one five-value lens setting passed in as the int
 * array extra "array" and returns it as "feedback". Each test starts the activity through `start`,
 * checks that the spinners and radio buttons show the stored values, changes them by clicking,
 * then calls `confirm` to read back the edited array.
 */
package com.example.administrator.me_config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /**
     * Builds the launch intent and drives the activity through `setup()`, so the views are
     * inflated and filled before any assertion runs.
     */
    private static Main2Activity start(int... array) {
        Intent intent = new Intent().putExtra("array", array);
        return Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
    }

    private static boolean checked(Activity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    /**
     * Clicking confirm must finish the activity with RESULT_OK, so this is the last step of a
     * test; the returned array is the edited setting.
     */
    private static int[] confirm(Activity activity) {
        activity.findViewById(R.id.confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getIntArrayExtra("feedback");
    }

    @Test
    public void editsTheSettingAndHandsItBack() {
        Main2Activity activity = start(1, 50, 5, 1, 0);
        Spinner focal = (Spinner) activity.findViewById(R.id.spinner3);
        Spinner aperture = (Spinner) activity.findViewById(R.id.spinner4);
        assertEquals("F13", ((TextView) activity.findViewById(R.id.title1)).getText().toString());
        assertEquals("50mm", focal.getSelectedItem());
        assertEquals("F2.0", aperture.getSelectedItem());
        assertTrue(checked(activity, R.id.AF) && checked(activity, R.id.infinity));

        activity.findViewById(R.id.MF).performClick();
        activity.findViewById(R.id.middle).performClick();
        assertFalse(checked(activity, R.id.AF) || checked(activity, R.id.infinity));
        // Spinner position 292 is expected to come back as 300 in the second slot, while aperture
        // position 12 stays 12; the MF and middle clicks become 2 and 1.
        focal.setSelection(292);
        aperture.setSelection(12);
        assertArrayEquals(new int[]{1, 300, 12, 2, 1}, confirm(activity));
    }

    @Test
    public void storedMiddleAndManualFocusSwitchToInfinityAndAutoFocus() {
        // Last values 2 and 1 select middle and MF; the clicks turn them into 1 and 0, which
        // `ApertureRelation` shows as "Infinity".
        Main2Activity activity = start(3, 8, 0, 2, 1);
        assertTrue(checked(activity, R.id.MF) && checked(activity, R.id.middle));
        activity.findViewById(R.id.AF).performClick();
        activity.findViewById(R.id.infinity).performClick();
        assertFalse(checked(activity, R.id.MF) || checked(activity, R.id.middle));
        int[] feedback = confirm(activity);
        assertArrayEquals(new int[]{3, 8, 0, 1, 0}, feedback);
        assertEquals("Infinity", new ApertureRelation(feedback).toStringList().get(2));
    }

    @Test
    public void optionsMenuHasSettings() {
        Main2Activity activity = start(1, 50, 5, 0, 0);
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        // Any other item id must report false, so only settings is consumed.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.title1)));
    }

    /**
     * Launching without the "array" extra is expected to fail during setup.
     */
    @Test(expected = NullPointerException.class)
    public void startingWithoutTheExtraThrows() {
        Robolectric.buildActivity(Main2Activity.class).setup();
    }
}
