/*
 * Server-side controller bean for ship invoices that guards single-key deletion, names its table
 * and picks the list UI key. _delete first reloads the record through _getValue. It refuses with
 * InvoicePoolException if the record has an own voucher or a business bill id, and only otherwise
 * calls the superclass delete.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.InvoicePoolException;
import com.dornemex.eas.tm.common.invoicePool.ShipInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.rim.RIMUtil;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class ShipInvoiceControllerBean extends AbstractShipInvoiceControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.ShipInvoiceControllerBean");
    
    protected void _delete(Context ctx, IObjectPK pk)
            throws BOSException, EASBizException {
        Set ids = new HashSet();
        ids.add(pk.toString());
        // The check runs before super._delete, so a refused record is never removed.
        checkBeforeDelete(ctx, pk.toString());

        super._delete(ctx, pk);
    }

    private void checkBeforeDelete(Context ctx, String billId) throws BOSException, EASBizException {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        // The key string is wrapped in an ObjectUuidPK and loaded with the "*" selector, which
        // covers both fields checked below.
        ShipInvoiceInfo info = (ShipInvoiceInfo) _getValue(ctx, new ObjectUuidPK(billId), sic);
        // The voucher test comes first, so a record with both a voucher and a business bill id
        // reports ISGENVOUCHER.
        if (info.getOwnVoucher() != null) {
            throw new InvoicePoolException(InvoicePoolException.ISGENVOUCHER);
        }
        if (info.getBizBillID() != null) {
            throw new InvoicePoolException(InvoicePoolException.BIZBILLUSEDERROR);
        }
    }

    /**
     * Returns the fixed table name T_TM_ShipInvoice.
     */
    protected String getTableName() {
        return "T_TM_ShipInvoice";
    }

    /**
     * 船票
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
        // Only "list" yields a key; other view types, and null, return null.
        if ("list".equals(viewType)){
            uiPk = "com.dornemex.eas.tm.common.ShipInvoiceList";

            // RIMUtil may replace the fixed list key when RIM is open for the context.
            if (RIMUtil.isOpenRIM(ctx)) {
                uiPk = RIMUtil.getAssignUipk4RIM(ctx, uiPk);
            }
        }

        return uiPk;   
     }
   
}
