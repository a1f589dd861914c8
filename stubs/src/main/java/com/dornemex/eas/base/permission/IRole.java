// Stand-in for the platform's com.dornemex.eas.base.permission.IRole.
package com.dornemex.eas.base.permission;

public interface IRole
{
    /** The roles an OQL condition ("where number = 'x'") selects. */
    RoleCollection getRoleCollection(String oql) throws com.dornemex.bos.BOSException;
}
