/*
 * Serializable entity read and written by TMWEBMenu, adding only constructors to
 * AbstractTMWEBMenuInfo.
 */
package com.dornemex.eas.tm.td.cloud.common;

import java.io.Serializable;

public class TMWEBMenuInfo extends AbstractTMWEBMenuInfo implements Serializable 
{
    public TMWEBMenuInfo()
    {
        super();
    }
    protected TMWEBMenuInfo(String pkField)
    {
        super(pkField);
    }
}
