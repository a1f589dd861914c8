/*
 * Returns ITaxOtherReportTemplate objects built by BOSObjectFactory, and all four methods use one
 * shared BOSObjectType code. The remote variants pass the interface class, and one of them also
 * passes an object context. The local variants resolve the object from a Context or from a session
 * id.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxOtherReportTemplateFactory
{
    /**
     * The private constructor prevents instances, so only the static creation methods are used.
     */
    private TaxOtherReportTemplateFactory()
    {
    }
    public static com.dornemex.eas.tm.td.structure.ITaxOtherReportTemplate getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxOtherReportTemplate) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("49B61689"),com.dornemex.eas.tm.td.structure.ITaxOtherReportTemplate.class);
    }
    /**
     * Same as getRemoteInstance, with the supplied Context forwarded to the factory.
     */
    public static com.dornemex.eas.tm.td.structure.ITaxOtherReportTemplate getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxOtherReportTemplate) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("49B61689"),com.dornemex.eas.tm.td.structure.ITaxOtherReportTemplate.class , objectCtx);
    }
    public static com.dornemex.eas.tm.td.structure.ITaxOtherReportTemplate getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxOtherReportTemplate) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("49B61689"));
    }
    public static com.dornemex.eas.tm.td.structure.ITaxOtherReportTemplate getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxOtherReportTemplate) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("49B61689"));
    }
}
