/*
 * Exposes one custom permission name as a constant for code.
 */
package com.lanvezo.xjconekey;

public  final  class Manifest {
    public final static class permission {

        public static final String TT_PANGOLIN = "com.lanvezo.xjconekey.openadsdk.permission.TT_PANGOLIN";
    }


}
