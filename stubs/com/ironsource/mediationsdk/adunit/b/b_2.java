// Stand-in for an obfuscated IronSource ad-unit class (an ad service, not served here) that
// AppUtils.putHandler uses as a map key.
package com.ironsource.mediationsdk.adunit.b;

public class b_2 {
}
