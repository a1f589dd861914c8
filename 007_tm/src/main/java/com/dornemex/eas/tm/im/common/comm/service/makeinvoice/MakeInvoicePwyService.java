/*
 * Base for the invoice-issuing calls; it works out which invoice and which service setting a call
 * uses. getValues loads the MakeInvoiceInfo records named by the comma-separated billId.
 * getInvoice narrows that list to a single record or null and runs a fresh query on each call.
 * getPwySetting picks the organisation and stores the company org unit on the invoke parameter for
 * the subclasses' getTid. It then fetches the setting for that organisation and the MakeInvoice
 * operation type. createPwyLog tags the log as makeinvoice and copies the invoice's numbers into
 * it.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransOperTypeEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.AbstractPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 开票PWY service抽象类
 */
public abstract class MakeInvoicePwyService extends AbstractPwyService {
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoicePwyService");

    public MakeInvoicePwyService(Context ctx,PwyInvokeParam invokeParam) {
        super(ctx,invokeParam);
    }

    public MakeInvoicePwyService(Context ctx,TaxTransLogInfo pwyLog) {
        super(ctx,pwyLog);
    }

    public PwySettingInfo getPwySetting() throws EASBizException, BOSException{
        // The organisation is chosen in this order: the explicit orgId, then the invoice's
        // MakeInvoiceOrgID, then its company id. With no orgId and no single invoice, the method
        // throws an IMException that quotes the billId.
        String orgid = getInvokeParam().getOrgId();
        MakeInvoiceInfo invoice = getInvoice();
        if(orgid == null){
            if(invoice == null)
                throw new IMException(IMException.ERRORMSG, new Object[]{"No single invoice bill found for bill ID: " + getInvokeParam().getBillId()});
            orgid = invoice.getMakeInvoiceOrgID();
            if(StringUtils.isEmpty(orgid)){
                orgid = invoice.getCompany().getId().toString();
            }
        }
        FullOrgUnitInfo company = BizInterfaceFactory.getFullOrgUnit(getCtx())
                .getFullOrgUnitInfo(new ObjectUuidPK(orgid));
        // Only a company org unit is put on the invoke parameter; for any other unit the stored
        // company is left as it was.
        if(company.isIsCompanyOrgUnit()){
            CompanyOrgUnitInfo org = BizInterfaceFactory.getCompanyOrgUnit(getCtx())
                    .getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
            getInvokeParam().setCompany(org);
        }
        // Writes the org id, the invoice id (null when no single invoice was found) and the type
        // code at error level.
        logger.error("getPwySetting() : "+orgid+" - "+(invoice !=null ? invoice.getId().toString() : null)+" - "+getPwyCzlx());
        PwySettingInfo setting = BizInterfaceFactory.getPwySetting(getCtx())
                .getCollectionByCompany(orgid, OPTypeEnum.MakeInvoice,
                        (invoice !=null ? invoice.getId().toString() : null),null);
        // A missing setting both records the unknown return code with the localized NO_PWYSETTING
        // text and throws, so the message is available either way.
        if (setting == null) {
            setReturn(getUnKownCode(), company.getName()+IMUtils.getIMResource(getCtx(), "NO_PWYSETTING"));
            throw new IMException(IMException.ERRORMSG, new Object[]{company.getName()+IMUtils.getIMResource(getCtx(), "NO_PWYSETTING")});
        }
        return setting;
    }

    public List getValues() throws EASBizException, BOSException{
        // Returns null for an empty billId; otherwise it returns a list, possibly empty, of the
        // invoices found in the collection's order.
        String billId = getInvokeParam().getBillId();
        List invoiceList = null;
        if (!StringUtils.isEmpty(billId)) {
            String[] invoiceArr = billId.split(",");
            // Duplicate ids collapse in the set, so "a,b,a" queries {a,b}. Ids are not trimmed, so
            // "a, b" queries "a" and " b".
            Set invoiceSet = new HashSet(Arrays.asList(invoiceArr));
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(
                    new FilterItemInfo("id", invoiceSet, CompareType.INCLUDE));
            view.setFilter(filter);
            view.setSelector(MakeInvoiceInfo.getMakeSelector());
            invoiceList = new ArrayList();
            MakeInvoiceCollection invoiceColl = BizInterfaceFactory.getMakeInvoice(getCtx())
                    .getMakeInvoiceCollection(view);
            MakeInvoiceInfo info = null;
            for (int i = 0; i < invoiceColl.size(); i++) {
                info = invoiceColl.get(i);
                invoiceList.add(info);
            }
        }
        return invoiceList;
    }

    /*
     * 重写父类的createPwyLog方法，插入发票开具信息
     */
    protected TaxTransLogInfo createPwyLog() throws EASBizException,
            BOSException {
        // The three invoice fields are copied only when exactly one invoice resolves; otherwise
        // the log keeps what the parent set.
        TaxTransLogInfo pwyLog = super.createPwyLog();
        //操作类型
        pwyLog.setOperType(TransOperTypeEnum.makeinvoice);
        if (getInvoice() != null) {
            pwyLog.setInvoiceNumber(getInvoice().getNumber());
            pwyLog.setInvoiceNum(getInvoice().getInvoiceNo());
            pwyLog.setInvoiceCode(getInvoice().getInvoiceNumber());
        }
        return pwyLog;
    }

    /**
     * 获取发票主表
     */
    public MakeInvoiceInfo getInvoice(){
        MakeInvoiceInfo invoice = null;
        List invoices = null;
        // Any failure while querying is swallowed and reported as null, the same result as zero or
        // several matches. For example, billId "a,b" that finds both records yields null.
        try {
            invoices = getValues();
        } catch (Exception e) {
            return null;
        }
        if(invoices != null && invoices.size() == 1){
            Object value = invoices.get(0);
            if(value instanceof MakeInvoiceInfo){
                invoice = (MakeInvoiceInfo)invoices.get(0);
            }
        }
        return invoice;
    }


    /**
     * Gives OPR_WEB_GETTOKEN_MAKEINV as the token message type for every make-invoice subclass
     * that does not override it.
     */
    protected PwyServiceType getTokenMsgType() {
        return PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV;
    }

    /**
     * Does nothing by default; the client, server and paper subclasses override it to write the
     * result back to the invoice.
     */
    protected void handleSuccess() throws EASBizException, BOSException {

    }


}
