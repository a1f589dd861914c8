/*
 * Checks that Launcher.listScreens returns, grouped by part, only concrete classes that extend
 * CoreUIObject and whose names end in UI, each filed under the key Launcher.groupOf gives its
 * name, and that at least one such screen is found. Classes are loaded with initialisation off, so
 * no screen code runs.
 */
package com.dornemex.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ui.face.CoreUIObject;

import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The launcher finds the compiled screens of the parts and groups them by part (headless: no window opens). */
class LauncherTest
{
    @Test
    void listsConcreteScreensByPart() throws Exception
    {
        Map<String, List<String>> screens = Launcher.listScreens();
        // groupOf maps a class name to its part's group name; this one fixed case is checked
        // whatever the class path holds.
        assertEquals("tax declaration", Launcher.groupOf("com.dornemex.eas.tm.td.client.TaxDraftEditUI"));
        int n = 0;
        for (Map.Entry<String, List<String>> e : screens.entrySet())
            for (String name : e.getValue()) {
                Class<?> c = Class.forName(name, false, getClass().getClassLoader());
                assertTrue(CoreUIObject.class.isAssignableFrom(c) && name.endsWith("UI"), name);
                assertFalse(Modifier.isAbstract(c.getModifiers()), name);
                assertEquals(e.getKey(), Launcher.groupOf(name));
                n++;
            }
        assertTrue(n > 0, "no screen found on the class path");
    }
}
