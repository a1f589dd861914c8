/*
 * Concrete ArchiveUrlInfo type; both constructors pass straight through to AbstractArchiveUrlInfo
 * and add no fields.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class ArchiveUrlInfo extends AbstractArchiveUrlInfo implements Serializable 
{
    public ArchiveUrlInfo()
    {
        super();
    }
    protected ArchiveUrlInfo(String pkField)
    {
        super(pkField);
    }
}
