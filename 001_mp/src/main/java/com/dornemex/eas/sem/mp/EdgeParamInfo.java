/*
 * Serializable subclass of AbstractEdgeParamInfo with no added state; its constructors only
 * delegate upward.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class EdgeParamInfo extends AbstractEdgeParamInfo implements Serializable
{
    public EdgeParamInfo()
    {
        super();
    }
    protected EdgeParamInfo(String pkField)
    {
        super(pkField);
    }
}
