// Stand-in for the platform's com.dornemex.bos.dao.ormapping.ObjectUuidPK: a primary key holding a BOSUuid (or its string form).
package com.dornemex.bos.dao.ormapping;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;

public class ObjectUuidPK implements IObjectPK
{
    private final String key;
    public ObjectUuidPK(BOSUuid id) { this.key = id == null ? null : id.toString(); }
    public ObjectUuidPK(String id) { this.key = id; }
    public ObjectUuidPK(Object id) { this.key = id == null ? null : id.toString(); }
    public Object getKeyValue() { return key; }
    /** The business type the id carries. */
    public com.dornemex.bos.util.BOSObjectType getObjectType() { return key == null ? null : com.dornemex.bos.util.BOSUuid.read(key).getType(); }
    public String toString() { return key; }
    public boolean equals(Object o) { return o instanceof IObjectPK && String.valueOf(key).equals(String.valueOf(((IObjectPK) o).getKeyValue())); }
    public int hashCode() { return key == null ? 0 : key.hashCode(); }
}
