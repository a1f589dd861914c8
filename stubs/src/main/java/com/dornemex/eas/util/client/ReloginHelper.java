// Stand-in for the platform's com.dornemex.eas.util.client.ReloginHelper.
package com.dornemex.eas.util.client;

public class ReloginHelper
{
/** Logging in again: the in-process client keeps its session. */
    private static final ReloginHelper INSTANCE = new ReloginHelper();
    public static ReloginHelper getInstance() { return INSTANCE; }
    public void relogin() { }
}
