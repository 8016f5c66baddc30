// Stand-in for an obfuscated Google Play services precondition helper (not served here): checks that a
// named list holds the expected number of items.
package e.d.b.c.b;

import java.util.List;

public class a {
    public static void r4(String name, int expectedSize, List<?> list) {
        if (list.size() != expectedSize) {
            throw new IllegalArgumentException(name + " expects " + expectedSize + " items, got " + list.size());
        }
    }
}
