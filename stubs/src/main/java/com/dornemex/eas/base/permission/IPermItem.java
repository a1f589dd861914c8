// Stand-in for the platform's com.dornemex.eas.base.permission.IPermItem.
package com.dornemex.eas.base.permission;

public interface IPermItem
{
    /** A permission item by its number (null when there is none). */
    PermItemInfo getPermItemInfoByNumber(String number) throws com.dornemex.bos.BOSException;
    PermItemCollection getPermItemCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException;
}
