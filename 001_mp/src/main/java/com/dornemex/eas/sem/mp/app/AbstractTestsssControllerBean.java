/*
 * Abstract data controller whose only addition is the fixed type code the framework uses to
 * identify the entity it serves.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.app.DataBaseControllerBean;

public abstract class AbstractTestsssControllerBean extends DataBaseControllerBean implements TestsssController
{
    protected AbstractTestsssControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("4B771781");
    }

}
