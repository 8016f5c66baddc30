// Stand-in for an obfuscated Google Play services enum (not served here); AppUtils.getListItem only
// reads a constant's name. Its real constants are not known: PLACEHOLDER is a placeholder value so
// that a caller can pass one.
package e.d.b.c.g.i;

public enum l0 {
    PLACEHOLDER
}
