/*
 * Reflects over every nested class of R and checks that each resource id and its qualified name
 * map to each other. It then loads each resource in a way that suits its type. A fixed total pins
 * the resource set, and two dev-server values are checked by value.
 */
package com.torlalia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyIdOfRResolvesToItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field field : type.getDeclaredFields()) {
                // R fields are static, so the receiver is null.
                int id = field.getInt(null);
                // Style resource names use dots where the R field uses underscores, e.g. a field
                // AppTheme_Dark is looked up as style/AppTheme.Dark.
                String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                String fullName = "com.torlalia.app:" + typeName + "/" + name;
                // With null type and package, getIdentifier takes both from the qualified name.
                // The name doubles as the failure message.
                assertEquals(fullName, id, res.getIdentifier(fullName, null, null));
                assertEquals(fullName, res.getResourceName(id));
                load(res, typeName, id);
                count++;
            }
        }
        // Counts fields across all R types, so adding or removing any resource changes this total.
        assertEquals(60, count);
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    }

    private static void load(Resources res, String type, int id) throws Exception {
        switch (type) {
            case "string": assertNotNull(res.getString(id)); break;
            // No assertion is needed; a missing id throws Resources.NotFoundException.
            case "integer": res.getInteger(id); break;
            case "color": res.getColor(id, null); break;
            case "drawable":
            case "mipmap": assertNotNull(BitmapFactory.decodeResource(res, id)); break;
            // Reading one byte shows the raw file opens; try-with-resources closes it.
            case "raw": try (InputStream in = res.openRawResource(id)) { in.read(); } break;
            case "style":
                Resources.Theme theme = res.newTheme();
                theme.applyStyle(id, true);
                // The style must define or inherit colorPrimary.
                assertTrue(theme.resolveAttribute(android.R.attr.colorPrimary, new TypedValue(), true));
                break;
            // A resource type without a case here fails the test until one is added.
            default: throw new AssertionError("type " + type);
        }
    }
}
