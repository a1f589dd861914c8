/*
 * Serializable config record whose fields and key-field handling all come from
 * AbstractBussAnalysisConfigInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class BussAnalysisConfigInfo extends AbstractBussAnalysisConfigInfo implements Serializable
{
    public BussAnalysisConfigInfo()
    {
        super();
    }
    protected BussAnalysisConfigInfo(String pkField)
    {
        super(pkField);
    }
}
