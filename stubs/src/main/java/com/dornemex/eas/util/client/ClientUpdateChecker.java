// Stand-in for the platform's com.dornemex.eas.util.client.ClientUpdateChecker.
package com.dornemex.eas.util.client;

public class ClientUpdateChecker
{
/** Whether the client must be updated (the in-process client never needs to). */
    public static boolean needUpdate() { return false; }
}
