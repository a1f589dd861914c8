/*
 * Serializable reference group value object; fields and accessors all come from
 * AbstractRefGroupInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class RefGroupInfo extends AbstractRefGroupInfo implements Serializable
{
    public RefGroupInfo()
    {
        super();
    }
    protected RefGroupInfo(String pkField)
    {
        super(pkField);
    }
}
