/*
 * Serializable theme record; its fields and key-field constructor come from
 * AbstractBussAnalysisThemeInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class BussAnalysisThemeInfo extends AbstractBussAnalysisThemeInfo implements Serializable
{
    public BussAnalysisThemeInfo()
    {
        super();
    }
    protected BussAnalysisThemeInfo(String pkField)
    {
        super(pkField);
    }
}
