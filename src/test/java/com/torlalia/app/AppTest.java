/*
 * Checks under Robolectric that the manifest's application entry uses the expected resources: its
 * label equals the app_name string, its icon and theme are the launcher mipmap and AppTheme, and
 * applying that theme yields colorPrimary.
 */
package com.torlalia.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appLoadsWithItsLabelIconAndTheme() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);

        // The theme must be set on the context first, or obtainStyledAttributes resolves
        // colorPrimary against whatever theme the context already has.
        app.setTheme(info.theme);
        TypedArray colors = app.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        // The default 0 is returned when the attribute is absent.
        assertEquals(app.getColor(R.color.colorPrimary), colors.getColor(0, 0));
        colors.recycle();
    }
}
