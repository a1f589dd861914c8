/*
 * Runs an income-invoice download inside the framework's service-call cycle. The public method
 * builds a service context from a fixed metadata key and its three arguments, then runs the before
 * hooks. Unless a hook sets the break flag, it calls the abstract _downloadIncomeInvoice and
 * stores the result in the context. It then runs the after hooks and returns the Map the context
 * holds. A subclass does the real work by implementing _downloadIncomeInvoice.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceSchemeInfo;

public abstract class AbstractAutoIncomeInvoiceFacadeControllerBean extends AbstractBizControllerBean implements AutoIncomeInvoiceFacadeController
{
    protected AbstractAutoIncomeInvoiceFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1DB20789");
    }
    public java.util.Map downloadIncomeInvoice(Context ctx, AutoIncomeInvoiceSchemeInfo autoIncomeInvoiceScheme, CompanyOrgUnitCollection companyRange) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("32b8870c-ccf4-43de-9f1e-dad227cb82b0"), new Object[] { ctx, autoIncomeInvoiceScheme, companyRange });
            invokeServiceBefore(_serviceContext);
            // When a before hook breaks the call, the subclass method is skipped and the result is
            // whatever the context already holds; the after hooks still run.
            if(!_serviceContext.invokeBreak())
            {
                java.util.Map retValue = _downloadIncomeInvoice(ctx, autoIncomeInvoiceScheme, companyRange);
                _serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_serviceContext);
            return (java.util.Map)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException e) {
            throw e;
        } finally {
            // Runs on every exit, normal or thrown, so each call ends by cleaning up service
            // state.
            super.cleanUpServiceState();
        }
    }
    protected abstract java.util.Map _downloadIncomeInvoice(Context ctx, IObjectValue autoIncomeInvoiceScheme, IObjectCollection companyRange) throws BOSException, EASBizException;
}
