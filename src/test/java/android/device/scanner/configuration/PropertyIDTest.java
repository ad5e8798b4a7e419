/*
 * Reads every public field of PropertyID as a static int; a value met twice makes put return the
 * earlier name, failing the assertion under the repeating field's name.
 */
package android.device.scanner.configuration;

import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class PropertyIDTest {

    @Test
    public void eachPropertyHasItsOwnKey() throws IllegalAccessException {
        Map<Integer, String> names = new HashMap<>();
        for (Field field : PropertyID.class.getFields()) {
            assertNull(field.getName(), names.put(field.getInt(null), field.getName()));
        }
    }
}
