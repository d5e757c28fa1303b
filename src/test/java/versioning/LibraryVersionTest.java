/*
 * Checks LibraryVersion's value semantics: equality and hashCode follow both the name and the
 * version, and toString names both fields.
 */
package versioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LibraryVersionTest {
    @Test
    public void equalByNameAndVersionAndWrittenAsText() {
        LibraryVersion version = new LibraryVersion("kotlin", "2.2.21");
        assertEquals(version, new LibraryVersion("kotlin", "2.2.21"));
        assertEquals(version.hashCode(), new LibraryVersion("kotlin", "2.2.21").hashCode());
        assertNotEquals(version, new LibraryVersion("kotlin", "2.2.20"));
        // Swapped arguments are not equal, so each field is compared with its counterpart rather
        // than as an unordered pair.
        assertNotEquals(version, new LibraryVersion("2.2.21", "kotlin"));
        assertEquals("LibraryVersion{libraryName=kotlin, version=2.2.21}", version.toString());
    }
}
