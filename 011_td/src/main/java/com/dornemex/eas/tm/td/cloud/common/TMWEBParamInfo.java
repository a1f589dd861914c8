/*
 * Serializable entity that adds only a public and a protected pkField constructor to
 * AbstractTMWEBParamInfo.
 */
package com.dornemex.eas.tm.td.cloud.common;

import java.io.Serializable;

public class TMWEBParamInfo extends AbstractTMWEBParamInfo implements Serializable 
{
    public TMWEBParamInfo()
    {
        super();
    }
    protected TMWEBParamInfo(String pkField)
    {
        super(pkField);
    }
}
