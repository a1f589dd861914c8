// Stand-in helper of the platform's metadata access (com.dornemex.bos.metadata.access.entity): runs an EntitySelect.
package com.dornemex.bos.metadata.access.entity;

public class Bridge
{
    public static SimpleEntity query(EntitySelect select) throws com.dornemex.bos.BOSException
    {
        com.dornemex.bos.metadata.entity.EntityObjectInfo e = select.entity();
        if (e == null) throw new com.dornemex.bos.BOSException("no entity for the metadata query");
        return new SimpleEntity(e, select.properties());
    }
}
