/*
 * Concrete, serializable value object for export solutions; every field and behaviour comes from
 * AbstractDEtoolSolutionInfo.
 */
package com.dornemex.eas.tools.datatask;

import java.io.Serializable;

public class DEtoolSolutionInfo extends AbstractDEtoolSolutionInfo implements Serializable 
{
    public DEtoolSolutionInfo()
    {
        super();
    }
    protected DEtoolSolutionInfo(String pkField)
    {
        super(pkField);
    }
}
