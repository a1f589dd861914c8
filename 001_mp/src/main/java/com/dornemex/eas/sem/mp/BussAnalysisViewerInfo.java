/*
 * Serializable concrete form of AbstractBussAnalysisViewerInfo whose constructors only delegate,
 * the protected one passing pkField up.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class BussAnalysisViewerInfo extends AbstractBussAnalysisViewerInfo implements Serializable
{
    public BussAnalysisViewerInfo()
    {
        super();
    }
    protected BussAnalysisViewerInfo(String pkField)
    {
        super(pkField);
    }
}
