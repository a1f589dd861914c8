/*
 * Creates ITaxItemFormulaFacade instances through BOSObjectFactory, and every method names the
 * same BOSObjectType code. That is also the code TaxItemFormulaFacade.getType returns. The remote
 * forms cast to the interface class passed in, one of them with a caller-supplied object context.
 * The local forms build the facade from a Context or a session id.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxItemFormulaFacadeFactory
{
    /**
     * The private constructor leaves only the static creation methods in use.
     */
    private TaxItemFormulaFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.structure.ITaxItemFormulaFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxItemFormulaFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("AD219198"),com.dornemex.eas.tm.td.structure.ITaxItemFormulaFacade.class);
    }
    public static com.dornemex.eas.tm.td.structure.ITaxItemFormulaFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxItemFormulaFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("AD219198"),com.dornemex.eas.tm.td.structure.ITaxItemFormulaFacade.class , objectCtx);
    }
    public static com.dornemex.eas.tm.td.structure.ITaxItemFormulaFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxItemFormulaFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("AD219198"));
    }
    /**
     * Like the Context form, but the facade is resolved from a session id string.
     */
    public static com.dornemex.eas.tm.td.structure.ITaxItemFormulaFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxItemFormulaFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("AD219198"));
    }
}
