/*
 * Concrete serializable KPI comment record; its fields and accessors come from
 * AbstractKPICommentInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPICommentInfo extends AbstractKPICommentInfo implements Serializable
{
    public KPICommentInfo()
    {
        super();
    }
    protected KPICommentInfo(String pkField)
    {
        super(pkField);
    }
}
