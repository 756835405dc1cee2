/*
 * Declares the JPUSH_MESSAGE permission name as a compile-time string constant.
 */
package com.example.diyou;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.example.diyou.permission.JPUSH_MESSAGE";
    }
}
