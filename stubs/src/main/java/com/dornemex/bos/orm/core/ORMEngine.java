// Stand-in for the platform's com.dornemex.bos.orm.core.ORMEngine: creates a remote object; the server is in-process.
package com.dornemex.bos.orm.core;

public class ORMEngine
{
    public static Object createRemoteObject(String serverURL, String className, Class intf)
    {
        try {
            return com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(serverURL, className, intf);
        } catch (com.dornemex.bos.BOSException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
