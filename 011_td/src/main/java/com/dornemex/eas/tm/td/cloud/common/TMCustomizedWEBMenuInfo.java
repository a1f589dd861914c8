/*
 * Serializable entity that adds only a public and a protected pkField constructor to
 * AbstractTMCustomizedWEBMenuInfo.
 */
package com.dornemex.eas.tm.td.cloud.common;

import java.io.Serializable;

public class TMCustomizedWEBMenuInfo extends AbstractTMCustomizedWEBMenuInfo implements Serializable 
{
    public TMCustomizedWEBMenuInfo()
    {
        super();
    }
    protected TMCustomizedWEBMenuInfo(String pkField)
    {
        super(pkField);
    }
}
