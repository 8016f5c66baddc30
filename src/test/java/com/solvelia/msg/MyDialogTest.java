package com.solvelia.msg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {
    @Test
    public void showsTheDialogOnTheFirstCallOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        MyDialog.ShowMyMsg(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull(first);

        MyDialog.ShowMyMsg(activity);
        assertSame(first, ShadowDialog.getLatestDialog());
    }
}
