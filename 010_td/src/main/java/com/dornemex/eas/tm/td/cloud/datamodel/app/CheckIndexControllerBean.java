/*
 * Supplies the business interface its base asks for, a local CheckIndexFactory instance for the
 * given context; all other behaviour is inherited.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

/**
 * Server side of CheckIndex: the generic create, read, update and delete of its base.
 */
public class CheckIndexControllerBean extends AbstractCheckIndexControllerBean
{
    protected com.dornemex.eas.tm.td.cloud.datamodel.ICheckBase getBizInterface(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexFactory.getLocalInstance(ctx);
    }
}
