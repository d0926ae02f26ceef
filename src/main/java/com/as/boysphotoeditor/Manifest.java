/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.as.boysphotoeditor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.as.boysphotoeditor.permission.C2D_MESSAGE";
    }
}
