package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class WarnGroupInfo extends AbstractWarnGroupInfo implements Serializable
{
    public WarnGroupInfo()
    {
        super();
    }
    protected WarnGroupInfo(String pkField)
    {
        super(pkField);
    }
}
