// Stand-in for the platform's com.dornemex.eas.util.client.ExitSystemHelper.
package com.dornemex.eas.util.client;

public class ExitSystemHelper
{
/** Before the client exits: nothing to release in the in-process client. */
    public static void preparedExit() { }
}
