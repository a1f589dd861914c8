/*
 * Server-side facade base that runs two business operations through the framework's service
 * pipeline. Each public method builds a service context from a fixed metadata id and its
 * arguments, then runs the before-hooks. It calls the abstract underscore method unless a hook set
 * the break flag, then runs the after-hooks, and clears service state in the finally block.
 * Subclasses implement only the underscore methods.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.eas.common.EASBizException;

import java.util.Set;

public abstract class AbstractTaxAnalysisFacadeControllerBean extends AbstractBizControllerBean implements TaxAnalysisFacadeController
{
    protected AbstractTaxAnalysisFacadeControllerBean()
    {
    }

    /**
     * Fixed object type identifier that the framework reads for this controller.
     */
    protected com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("3BE0AFEE");
    }

    public Set getDataSourceByID(Context ctx, String groupID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext((new MetaDataPK("606390f1-2046-4fe9-802e-71e435a702af")), (new Object[] {
                ctx, groupID
            }));
            invokeServiceBefore(svcCtx);
            // If a before-hook breaks the call, the real method is skipped and the caller gets
            // whatever value the service context already holds.
            if(!svcCtx.invokeBreak())
            {
                Set retValue = _getDataSourceByID(ctx, groupID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reads the result back from the context rather than from retValue, so an after-hook
            // that replaces the return value takes effect.
            return (Set)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Checked exceptions pass through unchanged; the finally block still resets service
            // state on every path.
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Set _getDataSourceByID(Context context, String groupID) throws BOSException, EASBizException;

    public void addAnlsDataSource(Context ctx, String itemID, String dataSouceID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext((new MetaDataPK("0ec8131a-0e86-42bf-a326-e0804481989d")), (new Object[] {
                ctx, itemID, dataSouceID
            }));
            invokeServiceBefore(svcCtx);
            // Same break rule as above: a before-hook can suppress the write, yet the after-hooks
            // still run.
            if(!svcCtx.invokeBreak())
                _addAnlsDataSource(ctx, itemID, dataSouceID);
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _addAnlsDataSource(Context context, String itemID, String dataSouceID) throws BOSException, EASBizException;
}
