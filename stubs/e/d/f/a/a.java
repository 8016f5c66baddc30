// Stand-in for an obfuscated outside class (not served here) whose two text values
// AppUtils.appendTwoValues appends; what fills them is not known, so it is an interface.
package e.d.f.a;

public interface a {
    String r0();

    String n0();
}
