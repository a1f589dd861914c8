/*
 * Declares the server-side facade for exporting accounting data and for reading or closing an
 * exported file by its ID, and wraps each call in the framework's service interception. Each
 * public method builds a ServiceContext for its own method metadata and arguments, runs the
 * before-hooks, calls the abstract underscore method unless a hook breaks the call, runs the
 * after-hooks and then cleans up the service state. The actual export and file handling are left
 * to a subclass.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public abstract class AbstractAccountingDataInterfaceFacadeControllerBean extends AbstractBizControllerBean implements AccountingDataInterfaceFacadeController
{
    protected AbstractAccountingDataInterfaceFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("52AB3F60");
    }

    public Map exportData(Context ctx, List companyList, int year, int periodNumber, int toYear, int toNumber, IObjectPK typePk) throws BOSException, EASBizException
    {
        try {
            // The primitive period arguments are boxed into the argument array, which the hooks
            // receive together with the method's metadata key.
            ServiceContext _ctx = createServiceContext(new MetaDataPK("db463740-bf72-4314-baff-589a6441580b"), new Object[] { ctx, companyList, new Integer(year), new Integer(periodNumber), new Integer(toYear), new Integer(toNumber), typePk });
            invokeServiceBefore(_ctx);
            // If a before-hook breaks the call, _exportData is skipped and the result is whatever
            // return value the hooks left in the context.
            if(!_ctx.invokeBreak()){
                Map _por = _exportData(ctx, companyList, year, periodNumber, toYear, toNumber, typePk);
                _ctx.setMethodReturnValue(_por);
            }
            invokeServiceAfter(_ctx);
            // The result is read back from the context and not from _por, so an after-hook can
            // replace it.
            Map _retValue = (Map)_ctx.getMethodReturnValue();
            return (Map)_retValue;
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException e){
            throw e;
        }finally{
            // Runs whether the call returned or threw, so the service state is reset after every
            // call on this bean.
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _exportData(Context ctx, List companyList, int year, int periodNumber, int toYear, int toNumber, IObjectPK typePk) throws BOSException, EASBizException;

    /**
     * Unlike exportData, this method declares and rethrows only BOSException.
     */
    public byte[] readExportedFile(Context ctx, String fileID) throws BOSException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("a35d5174-b27c-45da-9583-2eca23ce23b8"), new Object[] { ctx, fileID });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                byte[] _por = (byte[])_readExportedFile(ctx, fileID);
                _ctx.setMethodReturnValue(_por);
            }
            invokeServiceAfter(_ctx);
            byte[] _retValue = (byte[])(byte[])_ctx.getMethodReturnValue();
            return _retValue;
        } catch (BOSException e) {
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract byte[] _readExportedFile(Context ctx, String fileID) throws BOSException;

    /**
     * There is no return value to read from the context here, but the hooks still run around
     * _closeExportedFile.
     */
    public void closeExportedFile(Context ctx, String fileID) throws BOSException
    {
        try {
            ServiceContext _ctx = createServiceContext(new MetaDataPK("24147530-82da-4427-9512-4bd93c1b07c9"), new Object[] { ctx, fileID });
            invokeServiceBefore(_ctx);
            if(!_ctx.invokeBreak()){
                _closeExportedFile(ctx, fileID);
            }
            invokeServiceAfter(_ctx);
        } catch (BOSException e) {
            throw e;
        }finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract void _closeExportedFile(Context ctx, String fileID) throws BOSException;

}
