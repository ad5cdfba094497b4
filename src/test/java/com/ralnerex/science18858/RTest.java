/*
 * Walks R's nested classes by reflection, reads each field as a static int, and checks each id's
 * byte layout and its uniqueness across all classes.
 */
package com.ralnerex.science18858;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    /** Each id is 0x7f, then the type of its class, then its entry; no id or type stands twice. */
    @Test
    public void idsFollowPackageTypeEntryRule() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName(), fields.length > 0);
            // The upper 16 bits of the first field hold the package and type bytes together, and
            // they become the prefix that every field of this class must share.
            int typeId = fields[0].getInt(null) >>> 16;
            assertTrue(type.getSimpleName(), types.add(typeId));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For example, 0x7f020005 >>> 16 gives 0x7f02.
                assertEquals(name, typeId, id >>> 16);
                assertTrue(name, ids.add(id));
            }
        }
    }
}
