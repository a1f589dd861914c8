// Stand-in for the platform's com.dornemex.bos.dao.ormapping.ObjectStringPK: a primary key holding a plain string.
package com.dornemex.bos.dao.ormapping;

public class ObjectStringPK extends ObjectUuidPK
{
    public ObjectStringPK(String id) { super(id); }
}
