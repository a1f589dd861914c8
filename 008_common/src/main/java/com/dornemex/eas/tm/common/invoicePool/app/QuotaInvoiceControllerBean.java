/*
 * Server-side controller bean for quota invoices that overrides only the UI lookup. The list view
 * yields a fixed list UI key, replaced through RIMUtil when RIM is open for the context; every
 * other view type yields null.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.utils.rim.RIMUtil;

import org.apache.log4j.Logger;

public class QuotaInvoiceControllerBean extends AbstractQuotaInvoiceControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.QuotaInvoiceControllerBean");
    
    /**
     * 定额发票
     * 定义根据表格/表单展现类型和业务对象得到所需要的UI。
     * 集团RIM化提供实现同配置方案一致的UI逻辑。
     * @param ctx
     * @param id
     * @param model
     * @param viewType
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    protected String _getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType)
            throws BOSException, EASBizException {
        String uiPk = null;
        // Comparing from the literal means a null viewType returns null rather than throwing.
        if ("list".equals(viewType)){
            uiPk = "com.dornemex.eas.tm.common.QuotaInvoiceList";
        
            // The RIM swap applies only to the list key, so non-list requests skip RIMUtil
            // entirely.
            if (RIMUtil.isOpenRIM(ctx)) {
                uiPk = RIMUtil.getAssignUipk4RIM(ctx, uiPk);
            }
        }
        return uiPk;   
        }
   
}
