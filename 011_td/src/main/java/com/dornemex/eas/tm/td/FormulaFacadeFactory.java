/*
 * Static factory that builds IFormulaFacade objects through BOSObjectFactory. It can return a
 * remote object, a remote object tied to an object context, or a local object bound to a Context
 * or a session ID. All four methods pass the same type key as FormulaFacade.getType, so the two
 * must be kept in step. Each catch block rethrows the BOSException unchanged.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class FormulaFacadeFactory
{
    /**
     * The private constructor blocks instantiation; only the static methods are meant to be
     * called.
     */
    private FormulaFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.IFormulaFacade getRemoteInstance() throws BOSException
    {
        try {
            // Requests a remote object by type key and interface class; no caller context is
            // passed in.
            return (com.dornemex.eas.tm.td.IFormulaFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("02A867E5"), com.dornemex.eas.tm.td.IFormulaFacade.class);
        }
        catch(BOSException e)
        {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.td.IFormulaFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            // Same request as getRemoteInstance, but objectCtx is passed through to the factory
            // with it.
            return (com.dornemex.eas.tm.td.IFormulaFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("02A867E5"), com.dornemex.eas.tm.td.IFormulaFacade.class, objectCtx);
        }
        catch(BOSException e)
        {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.td.IFormulaFacade getLocalInstance(Context ctx) throws BOSException
    {
        try {
            // Creates a local object for the given Context; no interface class is passed, so the
            // cast depends on what the factory builds for this type key.
            return (com.dornemex.eas.tm.td.IFormulaFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("02A867E5"));
        }
        catch(BOSException e)
        {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.td.IFormulaFacade getLocalInstance(String sessionID) throws BOSException
    {
        try {
            // Same as the Context overload, but keyed by a session ID string.
            return (com.dornemex.eas.tm.td.IFormulaFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("02A867E5"));
        }
        catch(BOSException e)
        {
            throw e;
        }
    }
}
