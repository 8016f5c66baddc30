// Stand-in for an obfuscated Google Play services enum (not served here); AppUtils.getListItem only
// reads a constant's name. Its constants are not known, so it has none of its own.
package e.d.b.c.g.i;

public enum l0 {
}
