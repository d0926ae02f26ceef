/*
 * Holds a stats server base URL and three operation names as static strings.
 */
package com.as.boysphotoeditor.Utils;

public class Api {
    public static String baseurl = "https://statsserver.example/statsapp/api/operations/",
            NewDevice = "newdevice", adv = "getadsapp", advKey = "getappadvkey";
}
