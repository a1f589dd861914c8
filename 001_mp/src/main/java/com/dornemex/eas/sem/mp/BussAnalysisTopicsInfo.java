/*
 * Serializable concrete form of AbstractBussAnalysisTopicsInfo whose constructors just call the
 * parent, the protected one with pkField.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class BussAnalysisTopicsInfo extends AbstractBussAnalysisTopicsInfo implements Serializable
{
    public BussAnalysisTopicsInfo()
    {
        super();
    }
    protected BussAnalysisTopicsInfo(String pkField)
    {
        super(pkField);
    }
}
