/*
 * Serializable user group value object whose constructors defer to AbstractUserGroupInfo,
 * optionally naming the key field.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class UserGroupInfo extends AbstractUserGroupInfo implements Serializable 
{
    public UserGroupInfo()
    {
        super();
    }
    protected UserGroupInfo(String pkField)
    {
        super(pkField);
    }
}
