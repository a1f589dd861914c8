/*
 * Static factory that hands out IDataSourceToCalcFormula business objects through
 * BOSObjectFactory, and its private constructor blocks instances. The two remote methods request
 * the object by type code plus interface class, and one of them also carries a Context. The two
 * local methods create it from a Context or from a session id. All four repeat the same type code
 * string, so changing it in only one place would make them return different objects.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataSourceToCalcFormulaFactory
{
    private DataSourceToCalcFormulaFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.IDataSourceToCalcFormula getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IDataSourceToCalcFormula) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("7F02C05F"), com.dornemex.eas.tm.td.basedata.IDataSourceToCalcFormula.class);
    }
    public static com.dornemex.eas.tm.td.basedata.IDataSourceToCalcFormula getRemoteInstanceWithObjectContext(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IDataSourceToCalcFormula) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("7F02C05F"), com.dornemex.eas.tm.td.basedata.IDataSourceToCalcFormula.class, ctx);
    }
    public static com.dornemex.eas.tm.td.basedata.IDataSourceToCalcFormula getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IDataSourceToCalcFormula) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("7F02C05F"));
    }
    public static com.dornemex.eas.tm.td.basedata.IDataSourceToCalcFormula getLocalInstance(String sessionId) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IDataSourceToCalcFormula) BOSObjectFactory.createBOSObject(sessionId, new BOSObjectType("7F02C05F"));
    }
}
