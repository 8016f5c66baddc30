// Stand-in for an obfuscated IronSource ad-unit handler group (an ad service, not served here): its
// inner handler keeps the success and error codes it was made with.
package com.ironsource.mediationsdk.adunit.b;

public class d_2 {
    public class a {
        public final int successCode;
        public final int errorCode;

        public a(int successCode, int errorCode) {
            this.successCode = successCode;
            this.errorCode = errorCode;
        }
    }
}
