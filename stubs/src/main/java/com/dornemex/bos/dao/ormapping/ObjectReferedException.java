// Stand-in for the platform's com.dornemex.bos.dao.ormapping.ObjectReferedException.
package com.dornemex.bos.dao.ormapping;

public class ObjectReferedException extends com.dornemex.bos.BOSException
{
    public ObjectReferedException() { super(); }
    public ObjectReferedException(String message) { super(message); }
}
