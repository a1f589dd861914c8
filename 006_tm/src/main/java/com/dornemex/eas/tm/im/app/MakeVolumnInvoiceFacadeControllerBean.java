/*
 * Checks whether a set of invoice-issuing bills can be invoiced together in volume. The bills are
 * loaded by id, and their distinct invoice type values, purchase-invoice flags and company ids are
 * collected into sets. The VATM015 parameter is then read once per distinct company. Each of three
 * uniformity rules that fails adds one localized message, and an empty returned list means the
 * bills passed.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class MakeVolumnInvoiceFacadeControllerBean extends AbstractMakeVolumnInvoiceFacadeControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.MakeVolumnInvoiceFacadeControllerBean");
	private static final String RES_RESOURCE_NAME = "com.dornemex.eas.tm.im.MakeVolumnInvoiceResource";
    /**
     * Set sizes express uniformity. invoiceTypes must hold exactly "0", isPurchasedInvoices a
     * single value of either kind, and goldenTaxControls exactly 0. For example, two bills of
     * types "0" and "2" give a size of 2 and the type message. With no matching bills, the type
     * and VATM015 rules both fail while the purchase rule passes.
     */
    protected ArrayList _checkBeforeInvoice(Context ctx, ArrayList ids) throws BOSException, EASBizException {
    	EntityViewInfo ev = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(ids),CompareType.INCLUDE));
    	ev.setFilter(filter);
    	MakeInvoiceCollection makeInvoiceColl = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(ev);
    	Set<String> companyIDs = new HashSet<String>();
    	Set<String> invoiceTypes = new HashSet<String>();
    	Set<Boolean> isPurchasedInvoices = new HashSet<Boolean>();
    	MakeInvoiceInfo mkInfo = null;
    	for(int i=0;i<makeInvoiceColl.size();i++){
    		mkInfo = makeInvoiceColl.get(i);
    		invoiceTypes.add(mkInfo.getInvoiceType().getValue());
    		isPurchasedInvoices.add(mkInfo.isIsPurchaseInvoice());
    		companyIDs.add(mkInfo.getCompany().getId().toString());
    	}
    	 // Iterating the company set means bills of the same company trigger only one parameter
    	 // lookup.
    	 Set<Integer> goldenTaxControls = new HashSet<Integer>();
          for(Iterator<String> it=companyIDs.iterator();it.hasNext();){
          	String companyID = it.next();
           //获取是否需要校验金税盘
           Map<String, String> paramMap = IMUtils.getParam(ctx, companyID,
                 new String[] { "VATM015" });
          int goldenTaxControl = IMUtils.getIntegerValue(paramMap
                 .get("VATM015"));
          goldenTaxControls.add(goldenTaxControl);
          }
    	ArrayList errorMsgs = new ArrayList();
    	
    	if(invoiceTypes.size()>1||!invoiceTypes.contains("0")){
    	   String errorMsg = IMUtils.getString(RES_RESOURCE_NAME,
                "MSG_CHECKFAILURE_INVOICETYPE", ctx.getLocale());
    		 errorMsgs.add(errorMsg);
    	}
    	if(isPurchasedInvoices.size()>1){
    		String errorMsg = IMUtils.getString(RES_RESOURCE_NAME,
                    "MSG_CHECKFAILURE_ISPURCHASEFLAG", ctx.getLocale());
    		 errorMsgs.add(errorMsg);
    	}
    	if(goldenTaxControls.size()>1||!goldenTaxControls.contains(0)){
    		String errorMsg = IMUtils.getString(RES_RESOURCE_NAME,
                    "MSG_CHECKFAILURE_GOLENTAXCONTROL", ctx.getLocale());
    		 errorMsgs.add(errorMsg);
    	}
        return errorMsgs;
    }

}
