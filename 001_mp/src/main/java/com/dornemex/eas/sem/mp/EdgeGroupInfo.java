/*
 * Serializable subclass of AbstractEdgeGroupInfo; both constructors just delegate to the parent.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class EdgeGroupInfo extends AbstractEdgeGroupInfo implements Serializable
{
    public EdgeGroupInfo()
    {
        super();
    }
    protected EdgeGroupInfo(String pkField)
    {
        super(pkField);
    }
}
