/*
 * Data object that registers itself under ITestsss whichever constructor runs, with or without a
 * Context, and reports one fixed BOS object type.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.TestsssController;

public class Testsss extends DataBase implements ITestsss
{
    public Testsss()
    {
        super();
        registerInterface(ITestsss.class, this);
    }
    public Testsss(Context ctx)
    {
        super(ctx);
        registerInterface(ITestsss.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("4B771781");
    }
    /**
     * Throws ClassCastException if getBizController returns anything that is not a
     * TestsssController.
     */
    private TestsssController getController() throws BOSException
    {
        return (TestsssController)getBizController();
    }
}
