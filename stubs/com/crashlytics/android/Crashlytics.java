// Stand-in for the Crashlytics crash reporter (not served by any registry): reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
