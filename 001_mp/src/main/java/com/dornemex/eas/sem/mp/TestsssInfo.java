/*
 * Serializable TestsssInfo record whose state is all inherited from AbstractTestsssInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class TestsssInfo extends AbstractTestsssInfo implements Serializable
{
    public TestsssInfo()
    {
        super();
    }
    protected TestsssInfo(String pkField)
    {
        super(pkField);
    }
}
