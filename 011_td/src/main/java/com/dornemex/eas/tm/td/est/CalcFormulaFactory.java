/*
 * Static entry points for obtaining an ICalcFormula service. The remote forms go through
 * createRemoteBOSObject, optionally with an object context, and the local forms create the service
 * from a Context or a session id. All four use the same fixed BOSObjectType code.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CalcFormulaFactory {
	/**
	 * The private constructor keeps the class to static use only.
	 */
	private CalcFormulaFactory(){}
	public static ICalcFormula getRemoteInstance() throws BOSException
    {
        return (ICalcFormula) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6C3ED36E") ,ICalcFormula.class);
    }
	public static ICalcFormula getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICalcFormula) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6C3ED36E") ,ICalcFormula.class,objectCtx);
    }
    /**
     * Local instances are cast from createBOSObject's result without passing the interface class.
     */
    public static ICalcFormula getLocalInstance(Context ctx) throws BOSException
	{
		return (ICalcFormula) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6C3ED36E"));
	}
    public static ICalcFormula getLocalInstance(String sessionID) throws BOSException
	{
		return (ICalcFormula) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6C3ED36E"));
	}
}
