/*
 * Supplies the business interface its base asks for, a local CheckItemFactory instance for the
 * given context; all other behaviour is inherited.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

/**
 * Server side of CheckItem: the generic create, read, update and delete of its base.
 */
public class CheckItemControllerBean extends AbstractCheckItemControllerBean
{
    protected com.dornemex.eas.tm.td.cloud.datamodel.ICheckBase getBizInterface(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return com.dornemex.eas.tm.td.cloud.datamodel.CheckItemFactory.getLocalInstance(ctx);
    }
}
