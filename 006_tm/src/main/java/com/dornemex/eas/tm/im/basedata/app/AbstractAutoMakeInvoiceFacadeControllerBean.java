/*
 * Wraps invoice making in the framework's service-call cycle. makeInvoice creates a service
 * context keyed by a fixed metadata key, holding the call's arguments, and fires the before hooks.
 * It calls the abstract _makeInvoice unless a hook broke the call, fires the after hooks and
 * returns the context's return value as a Map.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeInfo;

public abstract class AbstractAutoMakeInvoiceFacadeControllerBean extends AbstractBizControllerBean implements AutoMakeInvoiceFacadeController
{
    protected AbstractAutoMakeInvoiceFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("E4FC2224");
    }
    public java.util.Map makeInvoice(Context ctx, AutoMakeInvoiceSchemeInfo autoMakeInvoiceScheme, FullOrgUnitCollection companyRange) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("ef9c6b31-782d-47b2-bfde-be199439c711"), new Object[] { ctx, autoMakeInvoiceScheme, companyRange });
            invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak())
            {
                // The scheme and org-unit collection reach the hook typed only as IObjectValue and
                // IObjectCollection, so an implementation must cast them to use type-specific
                // members.
                java.util.Map retValue = _makeInvoice(ctx, autoMakeInvoiceScheme, companyRange);
                _serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_serviceContext);
            // The result is read back from the context rather than from retValue, so a value an
            // after hook puts there is what the caller gets.
            return (java.util.Map)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract java.util.Map _makeInvoice(Context ctx, IObjectValue autoMakeInvoiceScheme, IObjectCollection companyRange) throws BOSException, EASBizException;
}
