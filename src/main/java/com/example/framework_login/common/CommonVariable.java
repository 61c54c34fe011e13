package com.example.framework_login.common;

/** Values shared by the sign-in screens. */
public class CommonVariable {
    /** Class name of the page opened after a sign-in, given by the caller of LoginActivity. */
    public static String mainPagePackageName;
}
