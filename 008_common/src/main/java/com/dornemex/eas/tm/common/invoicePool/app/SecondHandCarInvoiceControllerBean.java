/*
 * Server-side controller bean for second-hand car invoices that keeps a linked
 * NonCompliantInvoiceInfo in step on save and picks the list UI key. Both _addnew and _update run
 * updateNonCompliantInvoice first and then hand the model to the superclass, so the linked record
 * is saved and attached before the invoice is written. The linked record is touched only when the
 * model's "statusChaged" value reads as true. Subclasses can fill extra fields through the empty
 * updateNonCompliantInvoiceInfo hook.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.SecondHandCarInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.NonCompliantInvoiceUtils;
import com.dornemex.eas.tm.common.invoicePool.utils.rim.RIMUtil;

import org.apache.log4j.Logger;

public class SecondHandCarInvoiceControllerBean extends AbstractSecondHandCarInvoiceControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.SecondHandCarInvoiceControllerBean");
    
    protected IObjectPK _addnew(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        // The cast requires a SecondHandCarInvoiceInfo; any other model type fails with
        // ClassCastException before anything is saved.
        SecondHandCarInvoiceInfo info = (SecondHandCarInvoiceInfo) model;
        updateNonCompliantInvoice(ctx, info);

        return super._addnew(ctx, info);
    }

    protected void updateNonCompliantInvoice(Context ctx, SecondHandCarInvoiceInfo info) throws BOSException,
            EASBizException {
        Object statusChaged = null;
        // statusChaged is read as a loose property and its string form is parsed.
        // Boolean.parseBoolean ignores case, so "TRUE" passes, while null, "yes" or "1" leave the
        // invoice untouched.
        statusChaged = info.get("statusChaged");
        if (statusChaged != null && Boolean.parseBoolean(statusChaged.toString())) {
            // The record already on the model is the starting point; it may be null.
            NonCompliantInvoiceInfo nonCompliantInvoice = info.getNonCompliantInvoice();
            // A model with an id is an existing invoice, so the stored non-compliant record whose
            // invoiceID equals that id replaces the model's one. Only the first match is used.
            if (info.getId() != null) {// update
                EntityViewInfo view = new EntityViewInfo();
                FilterInfo filter = new FilterInfo();
                SelectorItemCollection sic = new SelectorItemCollection();
                // The selector loads all header fields plus company and the entries with their
                // type and handler, so the utilities below see the full record.
                sic.add(new SelectorItemInfo("*"));
                sic.add(new SelectorItemInfo("company.*"));
                sic.add(new SelectorItemInfo("entry.*"));
                sic.add(new SelectorItemInfo("entry.nonCompliantType.*"));
                sic.add(new SelectorItemInfo("entry.handler.*"));

                view.setSelector(sic);
                filter.getFilterItems().add(new FilterItemInfo("invoiceID", info.getId().toString()));
                view.setFilter(filter);
                NonCompliantInvoiceCollection colls = NonCompliantInvoiceFactory.getLocalInstance(ctx)
                        .getNonCompliantInvoiceCollection(view);
                if (colls.size() > 0) {
                    nonCompliantInvoice = colls.get(0);
                    info.setNonCompliantInvoice(nonCompliantInvoice);
                }
            }

            // A new invoice with nothing attached, or an existing one with no stored match, gets a
            // fresh record, so the save below always has an object.
            if (nonCompliantInvoice == null) {
                nonCompliantInvoice = new NonCompliantInvoiceInfo();
                info.setNonCompliantInvoice(nonCompliantInvoice);
            }
            // The shared copy runs before the hook, so fields the hook sets are the ones that get
            // saved.
            NonCompliantInvoiceUtils.updateNonCompliantInvoice(ctx, nonCompliantInvoice, info);
            updateNonCompliantInvoiceInfo(ctx, nonCompliantInvoice, info);// 子类更新新增的字段
            // The save comes before the superclass write, so a failing save throws before the
            // invoice itself is stored.
            NonCompliantInvoiceFactory.getLocalInstance(ctx).save(nonCompliantInvoice);
            // 设置不合规发票单据
            info.setNonCompliantInvoice(nonCompliantInvoice);
        }
    }

    /**
     * Empty hook; an override receives the record after the shared copy and before it is saved.
     */
    protected void updateNonCompliantInvoiceInfo(Context ctx, NonCompliantInvoiceInfo nonCompliantInvoice, SecondHandCarInvoiceInfo info) {}

    protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException {
        // The same sync as _addnew; an id on the model makes it look up the stored linked record
        // first.
        updateNonCompliantInvoice(ctx, (SecondHandCarInvoiceInfo) model);
        super._update(ctx, pk, model);
    }

    /**
     * 二手车发票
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
        // Any viewType other than "list", including null, returns null.
        if ("list".equals(viewType)) {
            uiPk = "com.dornemex.eas.tm.common.SecondHandCarInvoiceList";

            // RIMUtil may swap the fixed list key only when RIM is open for this context.
            if (RIMUtil.isOpenRIM(ctx)) {
                uiPk = RIMUtil.getAssignUipk4RIM(ctx, uiPk);
            }
        }

        return uiPk;
    }

}
