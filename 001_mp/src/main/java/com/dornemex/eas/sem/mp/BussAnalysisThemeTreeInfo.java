/*
 * Serializable concrete subclass of AbstractBussAnalysisThemeTreeInfo whose two constructors only
 * forward to the parent, the protected one passing pkField.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class BussAnalysisThemeTreeInfo extends AbstractBussAnalysisThemeTreeInfo implements Serializable
{
    public BussAnalysisThemeTreeInfo()
    {
        super();
    }
    protected BussAnalysisThemeTreeInfo(String pkField)
    {
        super(pkField);
    }
}
