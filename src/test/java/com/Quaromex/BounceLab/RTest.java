/*
 * Reflects over R's nested classes to check their static int ids: high byte 0x7f, no duplicates,
 * one type byte per class, and no type byte shared between classes.
 */
package com.Quaromex.BounceLab;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Set<Integer> classTypeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // Bits 16 to 23 hold the type byte, so 0x7f020005 yields 0x02.
                classTypeBytes.add((id >> 16) & 0xff);
                assertTrue("duplicate id " + field.getName(), ids.add(id));
            }
            assertTrue(type.getSimpleName(), classTypeBytes.size() <= 1);
            // With at most one byte in the set, addAll is false only when another class already
            // used it, and an empty class passes.
            assertTrue("shared type byte " + type.getSimpleName(), typeBytes.addAll(classTypeBytes) || classTypeBytes.isEmpty());
        }
    }
}
