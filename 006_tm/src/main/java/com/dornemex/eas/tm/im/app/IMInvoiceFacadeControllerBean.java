/*
 * Server-side controller for the invoice-making module. It turns source bills into invoice
 * requests and invoice documents, saves invoices with their links back to the source bills, and
 * prepares per-invoice parameter maps for calls to the Pwy service facade (issuing, printing, mail
 * orders, electronic resend). Request work is handed to handler and builder classes chosen by
 * source system or BOS type code. The print, reprint and resend pre-checks read invoices through
 * entity views and answer with maps keyed by strings such as errorMsg, successMsg and orderIds.
 * Saving runs in a fixed order: invoices first, then processDestBillRelation prunes the relation
 * map before relation rows are inserted and source bills are flagged. The class holds no instance
 * state; only a static logger is shared.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.transaction.EJBTransactionProxy;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.fi.ar.OtherBillCollection;
import com.dornemex.eas.fi.ar.OtherBillFactory;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.app.utils.TMLicenseUtils;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.IIMFacade;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceRedFacadeFactory;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.SpecificInformationEntryCollection;
import com.dornemex.eas.tm.im.SpecificInformationEntryInfo;
import com.dornemex.eas.tm.im.SpecificInformationInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.common.writeback.app.handler.ExpressInfoDisposer;
import com.dornemex.eas.tm.im.common.writeback.app.handler.IExpressInfoDisposer;
import com.dornemex.eas.tm.im.util.EncryptUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.ws.msg.parser.AddExpressInfoParser;
import com.dornemex.eas.tm.im.ws.msg.parser.DelExpressInfoParser;
import com.dornemex.eas.tm.im.ws.msg.parser.ExpressInfoParser;
import com.dornemex.eas.tm.im.ws.msg.resq.ExpressInfo;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Extends the abstract facade controller. Every underscore-prefixed method takes the caller's
 * Context, which is passed to every factory lookup here and also supplies the current user (under
 * "UserInfo") and the locale used for resource texts.
 */
public class IMInvoiceFacadeControllerBean extends AbstractIMInvoiceFacadeControllerBean
{
    /**
     * Used by all methods to record an exception before it is turned into an error message or
     * rethrown as a BOSException.
     */
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.IMInvoiceFacadeControllerBean");
    
	/**
	 * Hands the whole request to QueryInvoiceReqHandler and returns its response unchanged; the
	 * two print entry points below follow the same one-handler pattern.
	 */
	protected InvoiceRespInfo _list(Context ctx, InvoiceReqInfo req) throws BOSException, EASBizException
    {
		IInvoiceReqHandler reqHandler = new QueryInvoiceReqHandler(ctx,req);
    	return reqHandler.handle();
    }

	/**
	 * Maps source bill ids to the ids of their invoices through getInvoiceByBills. An empty result
	 * is reported as an INVOICE_NOTFOUND IMException, so a caller never receives an empty list.
	 */
	protected ArrayList _getInvoiceID(Context ctx, ArrayList ids) throws BOSException, EASBizException
    {
		MakeInvoiceCollection invoiceColl = getInvoiceByBills(ctx, ids);
        
        if(invoiceColl.size() == 0)
        	throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource( ctx, "INVOICE_NOTFOUND")});
        
        ArrayList retValue  = new ArrayList();
        // One id is added per row of the relation query, so an invoice linked to several of the
        // given bills can appear more than once in the list.
        for(int i=0; i<invoiceColl.size(); i++)
        	retValue.add(invoiceColl.get(i).getId().toString());
        return retValue;
    }

	/**
	 * Delegates to PrintInvoiceReqHandler and returns its response as is.
	 */
	protected InvoiceRespInfo _printInvoice(Context ctx, InvoiceReqInfo req) throws BOSException, EASBizException
    {
		IInvoiceReqHandler reqHandler = new PrintInvoiceReqHandler(ctx,req);
    	return reqHandler.handle();
    }

	/**
	 * Delegates to PrintInvoiceListReqHandler and returns its response as is.
	 */
	protected InvoiceRespInfo _printInvoiceList(Context ctx, InvoiceReqInfo req) throws BOSException, EASBizException
    {
		IInvoiceReqHandler reqHandler = new PrintInvoiceListReqHandler(ctx,req);
    	return reqHandler.handle();
    }

	/**
	 * Reports failures through the response instead of throwing: exceptions from the checks and
	 * from the build are caught, logged and copied into errorMsg, and bill ids are put into
	 * bizFailBills where they can be attributed. Validation runs first, then a request builder is
	 * picked from srcSystem, the built request is turned into invoices by buildMakeInvoice, and
	 * finally the builder's per-bill errors are merged into the response.
	 */
	protected InvoiceRespInfo _makeInvoice(Context ctx, MakeInvoiceParam params){
		InvoiceRespInfo resp = new InvoiceRespInfo();
		try {
			// Only requests whose actionSystem is "GUI" skip the license check; every other
			// caller, including one with a null actionSystem, must pass _checkIMKLicense.
			if (!"GUI".equals(params.getActionSystem())) {
			    /** 检查是否有许可 */
                _checkIMKLicense(ctx);
			}
			// checkIMC001 throws when any company of the listed bills has parameter IMC001
			// switched on, so such bills never reach a builder.
			checkIMC001(ctx, params);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // The pre-checks are not per bill, so any failure marks every id in the
            // comma-separated bilBillIds as a business failure. Example: "a,b" yields bizFailBills
            // [a, b]; String.split drops trailing empty pieces, so "a,b," gives the same list.
            ArrayList ids = new ArrayList();
            if (!StringUtils.isEmpty(params.getBilBillIds())) {
                String[] billIds = params.getBilBillIds().split(",");
                for (String billId : billIds) {
                    ids.add(billId);
                }
                if(ids.size()>0){
                    resp.setBizFailBills(ids);
                }
            }
            resp.setErrorMsg(getErrorMsg(e));
            return resp;
        }
        try {
        	// Both the bill id list and srcSystem are required. Without them BILL_IS_NULL is
        	// returned and, unlike the pre-check path, no bill is marked as failed.
        	if(StringUtils.isEmpty(params.getBilBillIds()) || StringUtils.isEmpty(params.getSrcSystem()))
        		{
        		resp.setErrorMsg(IMUtils.getIMResource(ctx, "BILL_IS_NULL"));
        		return resp;
        		}
        	   AbstractBuildInvoiceReq builder = null;
               // The builder is chosen from srcSystem; its problems are read back through
               // getErrorMsgMap, getErrorMsgEntryMap and getFailBills further down. An unknown
               // srcSystem throws a BOSException, which the outer catch turns into errorMsg.
               if(IMConstant.SRCTYPE_FI_AR.equals(params.getSrcSystem())){
                   builder = new BuildInvoiceReq4Ar(ctx, params);
               }else if(IMConstant.SRCTYPE_IM_REQ.equals(params.getSrcSystem())){
                   builder = new BuildInvoiceReq4MKRequest(ctx, params);
               }else if(IMConstant.SRCTYPE_IM_INVOICEREQ.equals(params.getSrcSystem())){
                   builder = new BuildInvoiceReq4NewMKRequest(ctx, params);
               }else if (IMConstant.SRCTYPE_IM_VEHICLEREQ.equals(params.getSrcSystem())) {
                   builder = new BuildInvoiceReq4Vehicle(ctx, params);
               }else if (IMConstant.SRCTYPE_IM_USEDCARREQ.equals(params.getSrcSystem())) {
                    // For used-car requests invoiceType "1" selects BuildInvoiceReq4UsedCar, and
                    // any other value, null included, selects BuildInvoiceReq4UsedCarToMake;
                    // buildMakeInvoice makes the same split on the request's invoiceType.
                    if("1".equals(params.getInvoiceType())) {
                       builder = new BuildInvoiceReq4UsedCar(ctx, params);
                    }else {
                       builder = new BuildInvoiceReq4UsedCarToMake(ctx, params);
                    }
                }else{
                   throw new  BOSException("IMInvoiceFacadeControllerBean._makeInvoice srcSystem："+params.getSrcSystem()+" involid!");
                }
            InvoiceReqInfo req = builder.getInvoiceReqInfo();
            // Invoices are generated only when the builder produced a request with at least one
            // bill. Otherwise resp stays the empty response created at the start, and only the
            // builder errors or the fallback below fill it.
            if(req!= null && req.getBills()!= null && req.getBills().size()!=0)
           		resp = buildMakeInvoice(ctx, req);
            // Builder errors replace any errorMsg and bizFailBills set by the generation handler,
            // even when some invoices were generated, so a partly successful run reports both
            // mkSucessBillIds and the failing bills.
            if(builder.getErrorMsgMap().size() > 0 || builder.getErrorMsgEntryMap().size() > 0){
            	String errorMsg = buildErrorBillMsgWithNewTax(builder);
            	resp.setBizFailBills(builder.getFailBills());
            	resp.setErrorMsg(errorMsg);
            }
            //未能生成任何开票请求时
            if((resp.getMkSucessBillIds() == null || resp.getMkSucessBillIds().size() == 0)
            		&& (resp.getBizFailBills() == null || resp.getBizFailBills().size() == 0)
            		&& !StringUtils.isEmpty(resp.getErrorMsg())
            		&& (resp.getMkFailBills() == null || resp.getMkFailBills().size() == 0)){
            	// Fallback for a run that ended with an error text but with no successes and no
            	// failed bills of either kind: every requested id is reported as a business
            	// failure so the caller can tell which bills were affected.
            	ArrayList ids = new ArrayList();
                if (!StringUtils.isEmpty(params.getBilBillIds())) {
                    String[] billIds = params.getBilBillIds().split(",");
                    for (String billId : billIds) {
                        ids.add(billId);
                    }
                    if(ids.size()>0){
                        resp.setBizFailBills(ids);
                    }
                }
            	
            }
            
        } catch (Exception e) {
        	// Any exception from builder selection, request building or generation ends here.
        	// errorMsg is replaced, while success and failure lists already set on resp stay as
        	// they are.
        	logger.error(e.getMessage(), e);
            resp.setErrorMsg(getErrorMsg(e));
        }
        return resp;
	}
	
	/**
	 * Calls the builder's own buildErrorBillMsg through an EJB transaction proxy and returns its
	 * result as text. getDeclaredMethod finds only methods declared by the builder's runtime class
	 * itself, not inherited ones, so each concrete builder must declare buildErrorBillMsg. A
	 * missing method, or any Throwable raised while invoking it, surfaces as a BOSException.
	 */
	protected String buildErrorBillMsgWithNewTax(AbstractBuildInvoiceReq builder) throws BOSException
	{
	    String errorMsg = "";
	    try {
	        // 通过事务代理反射调用构建器的buildErrorBillMsg方法
            Method method = builder.getClass().getDeclaredMethod("buildErrorBillMsg");
            EJBTransactionProxy txInvoker = EJBFactory.getEJBTransactionProxy(builder);
            Object value = txInvoker.invoke(method, new Object[] {}, 3);
            errorMsg = value.toString();
            return errorMsg;
        } catch (Throwable e) {
            throw new BOSException(e);
            
        }
	}

	/**
	 * Chooses the generation handler from the request's BOS type code. "B4E229F6" goes to the
	 * vehicle handler and "0CADF79B" to the used-car handlers split by invoiceType; every other
	 * type code goes to GenerateInvoiceHandler.
	 */
	private InvoiceRespInfo buildMakeInvoice(Context ctx,InvoiceReqInfo req)throws BOSException,EASBizException{
        IInvoiceReqHandler reqHandler = null;
        if("B4E229F6".equals(req.getBosType())){
        	reqHandler = new GenerateVehicleInvoiceHandler(ctx,req);
        }else if ("0CADF79B".equals(req.getBosType())) {
            if("1".equals(req.getInvoiceType())){//那么就是二手车销售发票
                reqHandler = new GenerateUsedCarInvoiceHandler(ctx,req); //构造二手车销售发票单对象
            }else{
                reqHandler = new GenerateMakeInvoiceHandler(ctx,req);  //构造二手车购进发票单对象
            }
        }else{
        	reqHandler = new GenerateInvoiceHandler(ctx,req);
        	
        }
        return reqHandler.handle();
    }

	/**
	 * _buildPwyParam and _buildPwyParamEx differ only in otherParams, which this entry passes as
	 * null; both return one result map per id from innerBuildPwyParam.
	 */
	protected ArrayList _buildPwyParam(Context ctx, ArrayList ids, PwyServiceType serviceType, TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException{
	    return innerBuildPwyParam(ctx, ids, serviceType, ownerSystem, null);
	}
	
	protected ArrayList _buildPwyParamEx(Context ctx, ArrayList ids, PwyServiceType serviceType, TransSrcSystemEnum owerSystem, Map otherParams) throws BOSException, EASBizException {
	    return innerBuildPwyParam(ctx, ids, serviceType, owerSystem, otherParams);
	}

    /**
     * Builds one result map per invoice id, in the order of ids. The check run before the call
     * depends on serviceType: paper make, paper cancel and the two electronic make types each have
     * their own check, and other service types are invoked without one. An EASBizException from
     * the check or from the Pwy invoke becomes an entry with error=exception, exception, billId
     * and number, and the loop moves on to the next id. Successful entries carry billId, number,
     * info and invokeParam instead.
     */
    protected ArrayList innerBuildPwyParam(Context ctx, ArrayList ids, PwyServiceType serviceType, TransSrcSystemEnum ownerSystem, Map otherParams) throws BOSException, EASBizException {
        ArrayList retList = new ArrayList();
        for(int i=0; i < ids.size(); i++){
            String billID = ids.get(i).toString();
            // Loading the invoice sits outside the try, so a missing id or a BOSException aborts
            // the whole batch rather than producing an error entry.
            MakeInvoiceInfo invoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(billID),MakeInvoiceInfo.getMakeSelector());
            PwyInvokeParam invokeParam = null;
            try{
                if(PwyServiceType.OPR_INV_PAPER_MAKE.equals(serviceType)){
                    MakeInvoiceFactory.getLocalInstance(ctx).checkBeforeMake(invoice.getId().toString());
                }else if (PwyServiceType.OPR_INV_PAPER_CANCEL.equals(serviceType)){
                    MakeInvoiceFactory.getLocalInstance(ctx).checkBeforeCancel(invoice.getId().toString());
                }else if (PwyServiceType.OPR_INV_RELECT_MAKE.equals(serviceType) || PwyServiceType.OPR_INV_DISKELECT_MAKE.equals(serviceType)){
                    MakeInvoiceFactory.getLocalInstance(ctx).checkBeforeElecMake(invoice.getId().toString());
                }
                // Only a null drawertxt is replaced (an empty string is kept). The current user
                // from the context is set on the in-memory invoice, which is returned under info;
                // nothing in this method saves it.
                if(invoice.getDrawertxt() == null){
                    invoice.setDrawer((UserInfo) ctx.get("UserInfo"));
                    invoice.setDrawertxt(((UserInfo) ctx.get("UserInfo")).getName());
                }
                PwyActionParam actionParam = new PwyActionParam(serviceType, ownerSystem, invoice.getCompany().getId().toString(), invoice.getId().toString(), null);
                // otherParams is attached as given, so it is null when called through
                // _buildPwyParam.
                actionParam.setParams(otherParams);
                invokeParam = PwyServiceFacadeFactory.getLocalInstance(ctx).invoke(actionParam);
            } catch(EASBizException e){
                Map resultMap = new HashMap();
                resultMap.put("error", "exception");
                resultMap.put("exception", e.getMessage());
                resultMap.put("billId", invoice.getId().toString());
                resultMap.put("number", invoice.getNumber());
                retList.add(resultMap);
                continue;
            }
            Map resultMap = new HashMap();
            resultMap.put("billId", invoice.getId().toString());
            resultMap.put("number", invoice.getNumber());
            resultMap.put("info",invoice);
            resultMap.put("invokeParam", invokeParam);
            retList.add(resultMap);
        }
        return retList;
    }

	/**
	 * _buildPwyPrintParam and _buildPwyPrintListParam share buildPwyPrintParam and differ only in
	 * the isPrintList flag, which picks the service type and the permission item.
	 */
	protected ArrayList _buildPwyPrintParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException{
		return buildPwyPrintParam(ctx,false, ids,ownerSystem);
	}

	protected ArrayList _buildPwyPrintListParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException{
		return buildPwyPrintParam(ctx,true, ids,ownerSystem);
	}

    /**
     * Refuses the whole batch with HAS_OTHER_INVOICE if any selected invoice has an invoiceType in
     * the set "2" to "5", before any permission check or call. Otherwise each id is loaded,
     * checked against its own company for the print or print-list permission, and invoked. Unlike
     * innerBuildPwyParam, any failure aborts the batch instead of becoming an error entry.
     */
    private ArrayList buildPwyPrintParam(Context ctx, boolean isPrintList, ArrayList ids, TransSrcSystemEnum ownerSystem) throws EASBizException, BOSException  {
        IMakeInvoice iMkInvoice = MakeInvoiceFactory.getLocalInstance(ctx);
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        view.setFilter(filter);
        // The query uses a set built from ids, so duplicates are collapsed there. The loop below
        // still visits every element of ids, duplicates included.
        HashSet idSet = IMUtils.list2Set(ids);
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        HashSet invoiceTypeSet = new HashSet();
        invoiceTypeSet.add("2");
        invoiceTypeSet.add("3");
        invoiceTypeSet.add("4");
        invoiceTypeSet.add("5");
        filter.getFilterItems().add(new FilterItemInfo("invoiceType", invoiceTypeSet, CompareType.INCLUDE));
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        view.setSelector(sic);
        MakeInvoiceCollection mkInvoiceCol = iMkInvoice.getMakeInvoiceCollection(view);
        if (mkInvoiceCol.size() > 0) {
            throw new IMException(IMException.HAS_OTHER_INVOICE);
        }
       
        // Defaults to single-invoice printing; isPrintList switches the service type and the
        // permission item together so the two always match.
        PwyServiceType serviceType = PwyServiceType.OPR_INV_PAPER_PRINT_INV;
        String permItem = "im_makeInvoice_printinvoice";
        if (isPrintList) {
            serviceType = PwyServiceType.OPR_INV_PAPER_PRINT_LIST;
            permItem = "im_makeInvoice_printinvoicelist";
        }
        Map resultMap = new HashMap();
        ArrayList retValue = new ArrayList();
        for (int i = 0; i < ids.size(); i++) {
            // Each invoice is loaded separately with the make selector, and a missing id aborts
            // the batch with the loader's exception.
            String invoiceID = ids.get(i).toString();
            MakeInvoiceInfo invoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(invoiceID), MakeInvoiceInfo.getMakeSelector());
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(invoice.getCompany().getId().toString(),permItem);
            PwyActionParam actionParam = new PwyActionParam(serviceType, ownerSystem, invoice.getCompany().getId().toString(), invoice.getId().toString(), null);
            PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getLocalInstance(ctx).invoke(actionParam);
            // Each map holds invoiceNo, number, id, info and invokeParam. The print results use
            // the key id where the build methods use billId.
            resultMap = new HashMap();
            resultMap.put("invoiceNo", invoice.getInvoiceNo());
            resultMap.put("number", invoice.getNumber());
            resultMap.put("id", invoice.getId().toString());
            resultMap.put("info", invoice);
            resultMap.put("invokeParam", invokeParam);
            retValue.add(resultMap);
        }
        return retValue;
    }
	
	/**
	 * 获取异常详细信息
	 * 
	 * @param e
	 * @return
	 */
	private String getErrorMsg(Exception e) {
		String retValue  = new String();

		// The message of a NullPointerException may be null, so for that type the text is built
		// from the class name and the first stack frame instead, e.g.
		// java.lang.NullPointerException:Foo.bar(Foo.java). For any other exception getMessage()
		// is used as is, even when it is null.
		if (e instanceof NullPointerException) {
			retValue = e.getClass().getName() + ":" + e.getStackTrace()[0].toString();
		} else {
			retValue =  e.getMessage();
		}
		return retValue;
	}
	
	/**
	 * Returns an empty map for an empty idSet. Otherwise the map holds errorMsg when a check
	 * fails, or successMsg and orderIds when all checks pass. The print-state text and the
	 * sequence text are concatenated, so one errorMsg can contain both.
	 */
	protected Map _checkBeforePrint(Context ctx, Set idSet) throws BOSException, EASBizException {
	    ArrayList orderIds = new ArrayList();
	    Map retMap = new HashMap();
	    String errorMsg = "";
	    if (idSet.size() > 0) {
	        // isAllPrint with true passes only when none of the invoices is already printed, so
	        // printing is refused if any invoice in the set was printed before.
	        if (!isAllPrint(ctx, idSet, true)) {
	            errorMsg = errorMsg + IMUtils.getIMResource(ctx, "INVOICE_ISNOT_ALLPRINT");
	        }
	        // isSeqPrint fills orderIds with the ids sorted by invoiceNo, and they are passed on
	        // only when errorMsg stays empty.
	        errorMsg = errorMsg + this.isSeqPrint(ctx, idSet, false, false, orderIds);
	        if (!"".equals(errorMsg)) {
	            retMap.put("errorMsg", errorMsg);
	        } else {
	            String successMsg = this.getSuccessMessage(ctx, idSet);
	            retMap.put("successMsg", successMsg);
	            retMap.put("orderIds", orderIds);
	        }
	    }
	    return retMap;
	}

	/**
	 * Returns an empty string when the batch passes, or the resource message for the first rule
	 * that fails. Invoices are read sorted by invoiceNo. For single printing every invoice must
	 * share invoice0's invoiceNumber and the invoiceNo values must be consecutive; for list
	 * printing only the first invoiceNumber must be non-null. orderIds receives the ids in
	 * invoiceNo order before the consecutive check runs.
	 */
	private String isSeqPrint(Context ctx, Set idSet, boolean isPrintList, boolean isRePrint, ArrayList orderIds) throws BOSException {
        IMakeInvoice iMkInvoice = MakeInvoiceFactory.getLocalInstance(ctx);
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        view.setFilter(filter);
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("invoiceNumber"));
        sic.add(new SelectorItemInfo("invoiceNo"));
        view.setSelector(sic);
        SorterItemCollection sorterColl = new SorterItemCollection();
        sorterColl.add(new SorterItemInfo("invoiceNo"));
        view.setSorter(sorterColl);
        MakeInvoiceCollection mkInvoiceCol = iMkInvoice.getMakeInvoiceCollection(view);
        final int size = mkInvoiceCol.size();
        MakeInvoiceInfo invoice0 = size == 0 ? null : mkInvoiceCol.get(0);
        // An empty result, or a first invoice without an invoiceNumber, fails at once. A null
        // invoiceNumber on a later invoice is caught by the equality loop below, where it counts
        // as a different number.
        if (size == 0 || invoice0 == null || invoice0.getInvoiceNumber() == null) {
            return IMUtils.getIMResource(ctx, "INVOICENUMBER_HAVENULLVALUE");
        }
        if (!isPrintList) {
            String invoiceNumber0 = invoice0.getInvoiceNumber();
            for (int idx = 1; idx < size; idx++) {
                if (!invoiceNumber0.equals(mkInvoiceCol.get(idx).getInvoiceNumber())) {
                    return IMUtils.getIMResource(ctx, "NOT_SUPPORT_MULTINUMBERPRINT");
                }
            }
        }
        // orderIds is filled for both modes once the invoiceNumber rules pass; the caller ignores
        // it if a later rule fails.
        for (int i = 0; i < mkInvoiceCol.size(); i++) {
            orderIds.add(mkInvoiceCol.get(i).getId().toString());
        }
        if (!isPrintList) {
            String invoiceNoStart = invoice0.getInvoiceNo();
            String invoiceNoEnd = mkInvoiceCol.get(size - 1).getInvoiceNo();
            if (invoiceNoStart == null || invoiceNoEnd == null) {
                return IMUtils.getIMResource(ctx, "INVOICENO_HAVENULLVALUE");
            }
            // Consecutiveness is judged from the first and last numbers only: with size invoices,
            // last minus first must equal size - 1. Example: 00001234, 00001235 and 00001236 give
            // 2 = 3 - 1 and pass; 00001234 and 00001236 give 2, not 1, and fail. Both values must
            // be plain decimal digits, since the BigInteger constructor throws
            // NumberFormatException otherwise.
            BigInteger noStart = new BigInteger(invoiceNoStart);
            BigInteger noEnd = new BigInteger(invoiceNoEnd);
            BigInteger noDiff = noEnd.subtract(noStart);
            if (noDiff.intValue() != size - 1) {
                String retValue = IMUtils.getIMResource(ctx, "INVOICE_ISNOT_SEQPRINT");
                // The reprint pre-check gets its own message for the same sequence failure.
                if (isRePrint) {
                    retValue = IMUtils.getIMResource(ctx, "INVOICE_ISNOTSEQ_CANNOTREPRINT");
                }
                return retValue;
            }
        }
        return "";
    }
	
	/**
	 * Returns true when no invoice in idSet has isPrint equal to the given flag, that is when the
	 * query finds nothing. Ids that match no invoice at all also count as passing.
	 */
	private boolean isAllPrint(Context ctx, Set idSet, boolean isPrint) throws BOSException {
        IMakeInvoice iMkInvoice = MakeInvoiceFactory.getLocalInstance(ctx);
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        view.setFilter(filter);
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        filter.getFilterItems().add(new FilterItemInfo("isPrint", isPrint, CompareType.EQUALS));
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        view.setSelector(sic);
        MakeInvoiceCollection mkInvoiceCol = iMkInvoice.getMakeInvoiceCollection(view);
        if (mkInvoiceCol.size() == 0) {
            return true;
        }
        return false;
    }
	
	/**
	 * Builds the confirmation text from the invoice with the smallest invoiceNo: its invoiceType,
	 * invoiceNumber and invoiceNo, each labelled from the resource file and separated by newlines.
	 * Both callers reach it only after isSeqPrint passed, and isSeqPrint fails on an empty result,
	 * so mkInvoiceCol.get(0) has an element.
	 */
	private String getSuccessMessage(Context ctx, Set idSet) throws BOSException {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        view.setFilter(filter);
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("invoiceNumber"));
        sic.add(new SelectorItemInfo("invoiceNo"));
        sic.add(new SelectorItemInfo("invoiceType"));
        view.setSelector(sic);
        SorterItemCollection sorterColl = new SorterItemCollection();
        sorterColl.add(new SorterItemInfo("invoiceNo"));
        view.setSorter(sorterColl);
        MakeInvoiceCollection mkInvoiceCol = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(view);
        MakeInvoiceInfo invoice0 = mkInvoiceCol.get(0);
        String successMsg = "";
        successMsg = successMsg + IMUtils.getIMResource(ctx, "INVOICETYPE") + "："+invoice0.getInvoiceType() + "\n";
        successMsg = successMsg + IMUtils.getIMResource(ctx, "INVOICENUMBER") + "："+invoice0.getInvoiceNumber() + "\n";
        successMsg = successMsg + IMUtils.getIMResource(ctx, "INVOICENO") + "："+invoice0.getInvoiceNo();
        return successMsg;
    }
	

    /** 获取单据所对应的已开票发票单
     * @param ctx
     * @param ids 单据ID集合
     * @return 发票单集合
     * @throws BOSException
     * @throws EASBizException 
     */
	private MakeInvoiceCollection getInvoiceByBills(Context ctx,ArrayList ids) throws BOSException, EASBizException {
        // The invoice numbers recorded on the source bills are read first. Only invoices with
        // status '4' whose invoiceNo is in that set are returned, so a linked invoice that the
        // source bill does not list is left out.
        Set<String> invoiceNoSet = getInvoiceNoListByAROtherBillIDSet(ctx, ids);
        MakeInvoiceCollection invoiceColl = new MakeInvoiceCollection();
        if(ids.size() == 0)
            return invoiceColl;
        if(invoiceNoSet.isEmpty())
            return invoiceColl;
        // Parameters follow placeholder order: first all bill ids for FBizBillID, then the invoice
        // numbers for FInvoiceNo. Example: 2 bills and 3 numbers give IN (?,?) and IN (?,?,?) with
        // 5 parameters in total.
        List<Object> sqlParams = new ArrayList<Object>();
        for (int i = 0; i < ids.size(); i++) {
            sqlParams.add(ids.get(i).toString());
        }
        sqlParams.addAll(invoiceNoSet);
        String selectSQL = "SELECT relation.FInvoiceBillID as invoiceID" +" FROM T_IM_MakeInvoiceRelation as relation "+" INNER JOIN T_IM_MakeInvoice as mkBill on mkBill.fid = relation.FInvoiceBillID "+" WHERE relation.FBizBillID IN "+getInPlaceholders(ids.size())+" and mkBill.FStatus = '4'"+" and mkBill.FInvoiceNo in "+getInPlaceholders(invoiceNoSet.size()); 
		IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, sqlParams.toArray());
        try{
        	while(rs.next()){
        		try{
        			String invoiceID = rs.getString("invoiceID");
        			// Each row is loaded in full with the print selector. A row whose invoice
        			// cannot be found aborts the whole lookup with QUERYINVOICE_FAILURE.
        			MakeInvoiceInfo invoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(invoiceID),MakeInvoiceInfo.getPrintSelector());
        			invoiceColl.add(invoice);
        		}catch(ObjectNotFoundException e){
        			 throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils.getIMResource(ctx, "QUERYINVOICE_FAILURE")});
                }
        	}
        }catch(SQLException e) {
        	logger.error(e.getMessage(), e);
            throw new BOSException(e.getMessage());
        }
	    return invoiceColl;
    }

	/**
	 * Returns a parenthesised list of count question marks with a leading space, e.g. 3 gives "
	 * (?,?,?)" and 1 gives " (?)"; callers append it directly after IN.
	 */
	private static String getInPlaceholders(int count) {
		StringBuilder sb = new StringBuilder(" (");
		for (int i = 0; i < count; i++) {
			sb.append(i == 0 ? "?" : ",?");
		}
		return sb.append(")").toString();
	}
	
	/**
	 * 根据其他应收单/开票申请单ID获取其所对应的发票号码.
	 * 
	 * @param ctx
	 * @param billIdSet 其他应收单/开票申请单ID集合
	 * @return
	 * @throws BOSException
	 */
	private Set<String> getInvoiceNoListByAROtherBillIDSet(Context ctx, ArrayList billIdSet) throws BOSException {
		// Reads get(0), so the list must not be empty. The table is picked from the first id's BOS
		// type code: "FC910EF3" reads t_ar_otherbill and any other type reads t_im_makeInvoiceReq,
		// and all ids are looked up in that one table.
		String billID = (String) billIdSet.get(0);
		String bosType = BOSUuid.read(billID).getType().toString();
		String tableName = bosType.equals("FC910EF3") ? "t_ar_otherbill" : "t_im_makeInvoiceReq";
		
		try {
			Object[] sqlParams = new Object[billIdSet.size()];
			for (int i = 0; i < billIdSet.size(); i++) {
				sqlParams[i] = billIdSet.get(i).toString();
			}
			String selectSQL = "select FInvoiceNo from " + tableName + " where fid in" + getInPlaceholders(sqlParams.length);
			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, sqlParams);
			Set<String> invoiceNoSet = new HashSet<String>();
			while(rs.next()){
				String invoiceNo = rs.getString("FInvoiceNo");
				if (invoiceNo == null || "".equals(invoiceNo)) {
					continue;
				}
				// FInvoiceNo may hold several numbers separated by semicolons, e.g. "001;002" adds
				// 001 and 002; null and empty values are skipped, and the set removes duplicates
				// across bills.
				String[] invoiceNoArr = invoiceNo.split(";");
				for (int i = 0; i < invoiceNoArr.length; i++) {
					invoiceNoSet.add(invoiceNoArr[i]);
				}
			}
			return invoiceNoSet;
		} catch(SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e.getMessage());
		}
	}

	/**
	 * The first element of jsonData is stored in the context under ctx_company before any parsing.
	 * Each remaining element is parsed by the red-invoice facade, and the map returned is the one
	 * from the last element, or an empty map when jsonData holds only the company.
	 */
	protected Map _downLoadRedInvoice(Context ctx, ArrayList jsonData) throws BOSException, EASBizException {
	    Map result = new HashMap();
	    ctx.put("ctx_company", jsonData.get(0));
	    for (int i = 1; i < jsonData.size(); i++) {
            String jsonStr = jsonData.get(i).toString();
            result = IMInvoiceRedFacadeFactory.getLocalInstance(ctx).parseDownLoadRedInvoice(jsonStr); 
        }
	    return result;
	}
	
	/**
	 * Mirrors _checkBeforePrint with the print-state test reversed: isAllPrint with false passes
	 * only when no invoice is still unprinted, and isSeqPrint is told this is a reprint so its
	 * sequence message differs.
	 */
	protected Map _checkBeforeRePrint(Context ctx, Set idSet) throws BOSException, EASBizException {
	    ArrayList orderIds = new ArrayList();
        Map retMap = new HashMap();
        String errorMsg = "";
        if (idSet.size() > 0) {
            if (!isAllPrint(ctx, idSet, false)) {
                errorMsg = errorMsg + IMUtils.getIMResource(ctx, "HAVE_INVOICE_NOTPRINT");
            }
            errorMsg = errorMsg + this.isSeqPrint(ctx, idSet, false, true, orderIds);
            if (!"".equals(errorMsg)) {
                retMap.put("errorMsg", errorMsg);
            } else {
                String successMsg = this.getSuccessMessage(ctx, idSet);
                retMap.put("successMsg", successMsg);
                retMap.put("orderIds", orderIds);
            }
        }
        return retMap;
	}

	/**
	 * For each invoice a log entry is begun and then the mail-order checks run. A failed check
	 * adds an error map whose exception text is prefixed with the invoice number, and the call is
	 * skipped. Passing invoices get the sender mailing entry, an OPR_MAIL_ORDER invoke carrying it
	 * under mailingEntryInfo, and the log key set on the returned invoke parameter.
	 */
	protected List _buildMailOrderParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException {
	    ArrayList retList = new ArrayList();
	    MakeInvoiceCollection invoices = getInvoices(ctx, ids);
        // One cache map is shared by every sender lookup in this batch, both inside
        // checkBeforeMailOrder and for the lookup after it.
        Map<String, CustomerMailingEntryInfo> senderMailDataCache = new HashMap<String, CustomerMailingEntryInfo>();
        MakeInvoiceInfo invoice = null;
        String billID = null;
        IObjectPK logPK = null;
        for (Iterator<MakeInvoiceInfo> it = invoices.iterator(); it.hasNext();) {
            invoice = it.next();
            billID = invoice.getId().toString();
            try {
                String logItemName = "im_mkInvoice_mailorder";
                String actionName = IMUtils.getString("com.dornemex.eas.tm.im.LogResource", logItemName, ctx.getLocale());
                String logDetail = invoice.getNumber();
                // The log is begun before the checks, so an invoice refused by them still has a
                // log entry started for it.
                logPK = LogUtils.beginLog(
                        ctx, 
                        actionName,
                        invoice.getBOSType(),
                        new ObjectUuidPK(billID),
                        logDetail,
                        logItemName,
                        invoice.getCompany().getId().toString());

                checkBeforeMailOrder(ctx, invoice, senderMailDataCache);
            } catch (EASBizException e) {
                Map resultMap = new HashMap();
                resultMap.put("error", "exception");
                resultMap.put("exception", invoice.getNumber() + ":" + e.getMessage());
                resultMap.put("billId", billID);
                resultMap.put("number", invoice.getNumber());
                resultMap.put("info", invoice);
                retList.add(resultMap);
                continue;
            }
            // checkBeforeMailOrder already made this lookup for the same company and drawer text
            // and refused a null result, so the entry is used without another null test.
            CustomerMailingEntryInfo mailingEntryInfo = CustomerMailingFactory.getLocalInstance(ctx).getSenderMailData(invoice.getCompany().getId().toString(), invoice.getDrawertxt(), senderMailDataCache, null);
            Map params = new HashMap();
            params.put("mailingEntryInfo", mailingEntryInfo);
            PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_MAIL_ORDER, ownerSystem, null, invoice.getId().toString(), params);
            PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getLocalInstance(ctx).invoke(actionParam);
            // logPK is reassigned at the start of each iteration, and failed invoices skip this
            // line through continue, so it always belongs to the current invoice here.
            invokeParam.setLogPK(logPK.toString());
            Map resultMap = new HashMap();
            resultMap.put("billId", invoice.getId().toString());
            resultMap.put("number", invoice.getNumber());
            resultMap.put("info", invoice);
            resultMap.put("invokeParam", invokeParam);
            retList.add(resultMap);
        }
        return retList;
	}

	/**
	 * Loads all given ids with the make selector in one query. Ids with no invoice are simply
	 * absent, and no sorter is set, so the result order need not follow ids.
	 */
	protected MakeInvoiceCollection getInvoices(Context ctx, List ids) throws BOSException, EASBizException {
	    EntityViewInfo view = new EntityViewInfo();
	    FilterInfo filter = new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
	    view.setFilter(filter);
	    SelectorItemCollection sic = MakeInvoiceInfo.getMakeSelector();
	    view.setSelector(sic);
	    MakeInvoiceCollection invoices = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(view);
        return invoices;
    }

    /**
     * Throws IMException, checked in this order after the mail-order permission test for the
     * invoice's company: status other than MAKED, a null or empty drawertxt, and no sender mailing
     * entry for that company and drawer.
     */
    protected void checkBeforeMailOrder(Context ctx, MakeInvoiceInfo invoice, Map<String, CustomerMailingEntryInfo> senderMailDataCache) throws BOSException, EASBizException {
        String companyID = invoice.getCompany().getId().toString();
        IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(companyID, "im_makeInvoice_mailorder");
        if (!invoice.getStatus().equals(InvoiceBillStatus.MAKED)) {
            throw new IMException(IMException.EXPRESSORDERSTATUS_ERROR);
        }
        if (StringUtils.isEmpty(invoice.getDrawertxt())) {
            throw new IMException(IMException.DRAWERISNULL);
        }
        CustomerMailingEntryInfo mailEntryInfo = CustomerMailingFactory.getLocalInstance(ctx).getSenderMailData(companyID, invoice.getDrawertxt(), senderMailDataCache, null);
        if (mailEntryInfo == null) {
            throw new IMException(IMException.MAILISNULL);
        }
    }

	/**
	 * The JSON "type" field picks the parser, and a non-null parse result is passed to a fresh
	 * disposer; a null result is ignored. JSON errors in either step are wrapped in BOSException.
	 */
	protected void _parseExpressInfo(Context ctx, String dataJSON) throws BOSException, EASBizException {
	    JSONObject json = null;
        String type = null;
        try {
            json = new JSONObject(dataJSON);
            type = json.getString("type");
        } catch (JSONException e1) {
            throw new BOSException(e1);
        }
        ExpressInfoParser parser = getExpressInfoParser(type);
        ExpressInfo expressInfo = null;
        try {
            expressInfo = (ExpressInfo)parser.parse(ctx, dataJSON);
        } catch (JSONException e) {
            throw new BOSException(e);
        }
        if (expressInfo != null) {
            IExpressInfoDisposer disposer = getExpressInfoDisposer();
            disposer.dispose(ctx, expressInfo);
        }
    }
	
	/**
	 * "FILLEXPNUM" selects the add parser and "DELEXP" the delete parser; any other type returns
	 * null.
	 */
	protected ExpressInfoParser getExpressInfoParser(String type) {
        ExpressInfoParser parser = null;
        if ("FILLEXPNUM".equals(type)) {
            parser = new AddExpressInfoParser();
        } else if ("DELEXP".equals(type)) {
            parser = new DelExpressInfoParser();
        }
        return parser;
    }

    /**
     * Creates a new ExpressInfoDisposer per call; being protected, this and getExpressInfoParser
     * can be overridden to change the handling.
     */
    protected IExpressInfoDisposer getExpressInfoDisposer() {
        return new ExpressInfoDisposer();
    }

    /**
     * Print-list pre-check: there is no print-state test and isSeqPrint runs in list mode, so only
     * a non-null first invoiceNumber is required, and differing invoiceNumber values or gaps in
     * invoiceNo still pass.
     */
    protected Map _checkBeforePrintList(Context ctx, Set idSet) throws BOSException, EASBizException {
        ArrayList orderIds = new ArrayList();
        Map retMap = new HashMap();
        String errorMsg = "";
        if (idSet.size() > 0) {
            errorMsg = errorMsg + this.isSeqPrint(ctx, idSet, true, false, orderIds);
            if (!"".equals(errorMsg)) {
                retMap.put("errorMsg", errorMsg);
            } else {
                String successMsg = this.getSuccessMessage(ctx, idSet);
                retMap.put("successMsg", successMsg);
                retMap.put("orderIds", orderIds);
            }
        }
        return retMap;
    }

	/**
	 * Delegates to EncryptUtil.encrypt with the key as given; _encryptAES128 makes the same call.
	 * Any failure becomes a BOSException.
	 */
	protected String _encryptAES(Context ctx, String content, String key) throws BOSException, EASBizException {
	    try {
            return EncryptUtil.encrypt(content, key);
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }
	
	/**
	 * Finds an invoice by code and number: invoiceCode is matched against the invoiceNumber field
	 * and invoiceNumber against invoiceNo. Returns the first match, or null when nothing matches
	 * or the query fails; the failure is only logged.
	 */
	protected MakeInvoiceInfo getMakeInvoiceInfo(Context ctx, String invoiceCode, String invoiceNumber) {
	    MakeInvoiceInfo invoiceInfo = null;
	    EntityViewInfo view = new EntityViewInfo();
	    FilterInfo filter = new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", invoiceCode, CompareType.EQUALS));
	    filter.getFilterItems().add(new FilterItemInfo("invoiceNo", invoiceNumber, CompareType.EQUALS));
	    view.setFilter(filter);
	    MakeInvoiceCollection coll = null;
        try {
            coll = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(view);
            if(coll != null && coll.size() > 0) {
                invoiceInfo = coll.get(0);
            }
        } catch (BOSException e) {
        	logger.error(e.getMessage(), e);
        }
	    return invoiceInfo;
	}
	/**
	 * Like innerBuildPwyParam, but the service type is derived per invoice: ELECTRONICINVOICE uses
	 * OPR_INV_DISKELECT_MAKE and every other type paper make. Only the checks are inside the try,
	 * so a failing Pwy invoke, like a missing invoice, aborts the whole batch instead of becoming
	 * an error entry.
	 */
	protected ArrayList _autoBuildPwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException {
        ArrayList retList = new ArrayList();
        for(int i=0; i < ids.size(); i++){
            String billID = ids.get(i).toString();
            MakeInvoiceInfo invoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(billID),MakeInvoiceInfo.getMakeSelector());
            PwyInvokeParam invokeParam = null;
            PwyServiceType serviceType = PwyServiceType.OPR_INV_PAPER_MAKE;
            if (invoice.getInvoiceType() == PayInvoiceTypeEnum.ELECTRONICINVOICE) {
                serviceType = PwyServiceType.OPR_INV_DISKELECT_MAKE;
            }
            try{
                // With serviceType set to one of the two values above, this chain runs
                // checkBeforeMake or checkBeforeElecMake.
                if(PwyServiceType.OPR_INV_PAPER_MAKE.equals(serviceType)){
                    MakeInvoiceFactory.getLocalInstance(ctx).checkBeforeMake(invoice.getId().toString());
                }else if (PwyServiceType.OPR_INV_PAPER_CANCEL.equals(serviceType)){
                    MakeInvoiceFactory.getLocalInstance(ctx).checkBeforeCancel(invoice.getId().toString());
                }else if (PwyServiceType.OPR_INV_RELECT_MAKE.equals(serviceType) || PwyServiceType.OPR_INV_DISKELECT_MAKE.equals(serviceType)){
                    MakeInvoiceFactory.getLocalInstance(ctx).checkBeforeElecMake(invoice.getId().toString());
                }
            } catch(EASBizException e){
                Map resultMap = new HashMap();
                resultMap.put("error", "exception");
                resultMap.put("exception", e.getMessage());
                resultMap.put("billId", invoice.getId().toString());
                resultMap.put("number", invoice.getNumber());
                retList.add(resultMap);
                continue;
            }
            if(invoice.getDrawertxt() == null){
                invoice.setDrawer((UserInfo) ctx.get("UserInfo"));
                invoice.setDrawertxt(((UserInfo) ctx.get("UserInfo")).getName());
            }
            PwyActionParam actionParam = new PwyActionParam(serviceType, ownerSystem, invoice.getCompany().getId().toString(), invoice.getId().toString(), null);
            // The drawer default set just above affects only the invoice object returned under
            // info; the action carries the company id and invoice id.
            invokeParam = PwyServiceFacadeFactory.getLocalInstance(ctx).invoke(actionParam);
            Map resultMap = new HashMap();
            resultMap.put("billId", invoice.getId().toString());
            resultMap.put("number", invoice.getNumber());
            resultMap.put("info",invoice);
            resultMap.put("invokeParam", invokeParam);
            retList.add(resultMap);
        }
        return retList;
    }

    /**
     * Loads any business object by id through the BOS factory for its type, logs the search,
     * checks permission and the express number, and returns companyID, the express numbers, and
     * logPK. The object must expose company, number and expressBillNum. Type code "AC368D2D"
     * switches both the log item and the permission to their request variants. Any exception from
     * the checks returns only errorMsg, prefixed by the object's number.
     */
    protected Map _buildMailOrderSearchPwyParam(Context ctx, String id) throws BOSException, EASBizException {
        ICoreBase iCoreBase = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, BOSUuid.read(id).getType());
        IObjectValue value = iCoreBase.getValue(new ObjectUuidPK(id));
        CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) value.get("company");
        String companyID = company.getId().toString();

        String bosType = BOSUuid.read(id).getType().toString();
        String logItemName = "im_mkInvoice_mailordersearch";
        // The log item and, below, the permission name are chosen from the same type code, so they
        // change together.
        if ("AC368D2D".equals(bosType)) {
            logItemName = "im_makeInvoiceReq_mailordersearch";
        }
        String actionName = IMUtils.getString("com.dornemex.eas.tm.im.LogResource", logItemName, ctx.getLocale());
        String logDetail = value.getString("number");
        IObjectPK logPK = LogUtils.beginLog(
                ctx, 
                actionName,
                BOSObjectType.create(bosType),
                new ObjectUuidPK(id),
                logDetail,
                logItemName,
                companyID);
        
        Map ret = new HashMap();
        String errorMsg = null;
        try {
            String permissonName = "im_makeInvoice_mailordersearch";
            if ("AC368D2D".equals(bosType)) {
                permissonName = "im_makeInvoiceReq_mailordersearch";
            }
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(companyID, permissonName);
            checkBeforeMailOrderSearch(ctx, value);
        } catch (Exception e) {
            errorMsg = value.getString("number") + ":" + e.getMessage();
            ret.put("errorMsg", errorMsg);
            return ret;
        }
        
        // Splits on semicolons, e.g. "A1;B2" gives [A1, B2]; the check above has already refused
        // an empty value.
        String expressBillNum = value.getString("expressBillNum");
        List expressBillNums = new ArrayList();
        expressBillNums.addAll(Arrays.asList(expressBillNum.split(";")));
        
        ret.put("companyID", companyID);
        ret.put("expressBillNums", expressBillNums);
        ret.put("logPK", logPK.toString());
        // The log is finished on this success path only.
        LogUtils.afterLog(ctx, logPK);
        return ret;
    }

    protected void checkBeforeMailOrderSearch(Context ctx, IObjectValue value) throws BOSException, EASBizException {
        CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) value.get("company");
        company.getId().toString();
        // A null or empty expressBillNum throws EXPRESSBILLNUM_NULL, which the caller turns into
        // errorMsg.
        if (StringUtils.isEmpty(value.getString("expressBillNum"))) {
            throw new IMException(IMException.EXPRESSBILLNUM_NULL);
        }
    }

    /**
     * Checks the license for the TDM and IMK modules, passing their localized names from
     * IMResource and the edit UI class name to TMLicenseUtils.
     */
    protected void _checkIMKLicense(Context ctx) throws BOSException, EASBizException {
        String[] moduleName = new String[] {"TDM","IMK"};
        String[] moduleChineseName = new String[] {IMUtils.getString("com.dornemex.eas.tm.im.IMResource","TDM",ctx.getLocale()),IMUtils.getString("com.dornemex.eas.tm.im.IMResource","IMK",ctx.getLocale())};
        String uiName = "com.dornemex.eas.tm.im.client.MakeInvoiceEditUI";
        TMLicenseUtils.chekLicense(ctx,moduleName, moduleChineseName, uiName);
    }
    
    /**
     * Collects the companies of the listed bills and refuses the run when any of them has
     * parameter IMC001 set to "true", read case-insensitively by Boolean.valueOf. The ids are read
     * as AR other bills, and ids that match no other bill contribute no company. Example:
     * companies A and B both enabled give the message "A、B：" followed by the IMC001_ISOPEN text.
     */
    protected void checkIMC001(Context ctx, MakeInvoiceParam params) throws BOSException, EASBizException {
        Set<String> ids = new HashSet<String>();
        if (!StringUtils.isEmpty(params.getBilBillIds())) {
            String[] billIds = params.getBilBillIds().split(",");
            for (String billId : billIds) {
                ids.add(billId);
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", ids, CompareType.INCLUDE));
        ev.setFilter(filter);
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("company.id"));
        sic.add(new SelectorItemInfo("company.number"));
        sic.add(new SelectorItemInfo("company.name"));
        ev.setSelector(sic);
        OtherBillCollection coll = OtherBillFactory.getLocalInstance(ctx).getOtherBillCollection(ev);
        // companyID2Name holds one name per company id, and a bill without a company is skipped.
        Set<String> companyIDs = new HashSet<String>();
        Map<String, String> companyID2Name = new HashMap<String, String>();
        if (coll != null && !coll.isEmpty()) {
            int size = coll.size();
            for (int i = 0; i < size; i++) {
                if (coll.get(i).getCompany() != null) {
                    companyIDs.add(coll.get(i).getCompany().getId().toString());
                    companyID2Name.put(coll.get(i).getCompany().getId().toString(), coll.get(i).getCompany().getName());
                }
            }
        }
        Iterator<String> it = companyIDs.iterator();
        String companyID = null;
        boolean isUseSIM = false;
        String[] paramNumber = new String[] {"IMC001"};
        IIMFacade iIMFacade = IMFacadeFactory.getLocalInstance(ctx);
        Map paramMap = null;
        StringBuffer sb = new StringBuffer();
        while (it.hasNext()) {
            companyID = it.next();
            isUseSIM = false;
            paramMap = iIMFacade.getParam(companyID, paramNumber);
            if (paramMap.get("IMC001") != null && Boolean.valueOf((String)paramMap.get("IMC001"))) {
                isUseSIM = true;
            }
            if (isUseSIM) {
                sb.append(companyID2Name.get(companyID)).append("、");
            }
        }
        // The trailing separator is cut off before the names are joined with the IMC001_ISOPEN
        // text from the caller's origin locale.
        if (sb.length() > 0) {
            throw new IMException(IMException.ERRORMSG, new Object[]{sb.substring(0, sb.length()-1) + "：" + ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","IMC001_ISOPEN", ctx.getOriginLocale())});
        }
    }

    /**
     * Makes two passes. The first starts a resend log for each invoice and stores its key in the
     * result map under the invoice id; the second checks permission, status, type and source and
     * compares recipients. The returned map therefore mixes invoice-id keys with errorMsg,
     * isConsistent, recBillEmail and cellphone. No invoice found throws INVOICE_NOTFOUND.
     */
    protected Map _checkBeforeElecTicketResend(Context ctx, ArrayList idSet) throws BOSException, EASBizException {
        MakeInvoiceCollection invoiceColl = getInvoices(ctx, idSet);
        if (invoiceColl.size() == 0) {
            throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getIMResource( ctx, "INVOICE_NOTFOUND")});
        }
        Map retMap = new HashMap();
        MakeInvoiceInfo invoice = null;
        StringBuffer errorMsg = new StringBuffer();
        String recBillEmail = "";
        String cellphone = "";
        for (int i = 0; i < invoiceColl.size(); i++) {
            invoice = invoiceColl.get(i);
            String companyID = invoice.getCompany().getId().toString();
            BOSUuid.read(invoice.getId().toString()).getType().toString();
            String logItemName = "im_mkInvoice_elecTicketResend";
            String actionName = IMUtils.getString("com.dornemex.eas.tm.im.LogResource", logItemName, ctx.getLocale());
            // The log detail is formatted from invoiceNo and invoiceNumber with
            // IMUtils.getLocale(), while the action name uses the context locale.
            String logDetail = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","LogDetail", IMUtils.getLocale(), new Object[]{invoice.getInvoiceNo(), invoice.getInvoiceNumber()});
            IObjectPK logPK = LogUtils.beginLog(
                    ctx, 
                    actionName,
                    BOSObjectType.create("412A6F98"),
                    new ObjectUuidPK(invoice.getId().toString()),
                    logDetail,
                    logItemName,
                    companyID);
            retMap.put(invoice.getId().toString(), logPK);
        }

        boolean isConsistent = true;
        for (int i = 0; i < invoiceColl.size(); i++) {
            invoice = invoiceColl.get(i);
            String companyID = invoice.getCompany().getId().toString();
            // The permission check runs per company inside the loop, and an exception from it is
            // not caught here.
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(companyID, "im_makeInvoice_elecTicketResend");
            //单据状态：已开票, 发票类型：电子发票
            if (!InvoiceBillStatus.MAKED.equals(invoice.getStatus()) || (!PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(invoice.getInvoiceType())
                    && !PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(invoice.getInvoiceType())
                    && !PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(invoice.getInvoiceType())
                    && !PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(invoice.getInvoiceType()))) {
                // Each refused invoice appends its own message with its number, so errorMsg lists
                // every refused invoice; PWYDOWNLOAD invoices get the source message in the next
                // branch.
                errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ElecTicketResend_StatusError", ctx.getLocale(), new Object[]{invoice.getNumber()})); 
            } else if (InvoiceSrcSystem.PWYDOWNLOAD.equals(invoice.getSrcSystem())){
                //数据来源：平台下载
                errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ElecTicketResend_srcError", ctx.getLocale(), new Object[]{invoice.getNumber()})); 
            } else {
                // The first invoice (i == 0) supplies the reference recipient when it passes the
                // checks. Each later passing invoice with a different email or phone, null counted
                // as empty, sets isConsistent to false. Example: two valid invoices with different
                // emails return isConsistent false and the first invoice's email.
                if (i == 0) {
                    recBillEmail = formatString(invoice.getRecBillEmail());
                    cellphone = formatString(invoice.getCellphone());
                } else if (!recBillEmail.equals(formatString(invoice.getRecBillEmail())) ||
                                !cellphone.equals(formatString(invoice.getCellphone()))) {
                    isConsistent = false;
                }
            }
        }
        // errorMsg is an empty string when every invoice passed.
        retMap.put("errorMsg", errorMsg.toString());
        retMap.put("isConsistent", isConsistent);
        retMap.put("recBillEmail", recBillEmail);
        retMap.put("cellphone", cellphone);
        return retMap;
    }

    /**
     * Maps null to "" so null and empty recipient values compare equal.
     */
    private String formatString(String str) {
        return str == null ? "" : str;
    }
    
    /**
     * Builds one OPR_INV_RELECT_RESEND invoke per invoice. It sends an MD5 of the invoice id as
     * serialNum, the invoice code and number, and phone and email, with empty values sent as "".
     * No checks are made here.
     */
    protected ArrayList _buildElecTicketResend(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException {
        MakeInvoiceInfo invoice = null;
        Map params = null;

        MakeInvoiceCollection invoiceColl = getInvoices(ctx, ids);

        Map resultMap = new HashMap();
        ArrayList retValue = new ArrayList();
        for (int i = 0; i < invoiceColl.size(); i++) {
            invoice = invoiceColl.get(i);
            params = new HashMap();
            
            params.put("serialNum", PwyHelper.md5(invoice.getId().toString()));
            params.put("invoiceCode", invoice.getInvoiceNumber());
            params.put("invoiceNo", invoice.getInvoiceNo());
            params.put("phoneNumber", IMUtils.isEmpty(invoice.getCellphone()) ? "" : invoice.getCellphone());
            params.put("email", IMUtils.isEmpty(invoice.getRecBillEmail()) ? "" : invoice.getRecBillEmail());
            PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_RELECT_RESEND, ownerSystem, invoice.getCompany().getId().toString(), invoice.getId().toString(),  params);
            PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getLocalInstance(ctx).invoke(actionParam);
            resultMap = new HashMap();
            resultMap.put("id", invoice.getId().toString());
            resultMap.put("number", invoice.getNumber());
            resultMap.put("info", invoice);
            resultMap.put("invokeParam", invokeParam);
            retValue.add(resultMap);
        }
        return retValue;
    }

    /**
     * Starts one log per invoice found and returns the log keys by invoice id. Ids with no invoice
     * get no key.
     */
    protected Map _beginPrintInvoiceLog(Context ctx, Set idSet, String opType) throws BOSException {
        Map logPkMap = new HashMap();
        IMakeInvoice iMkInvoice = MakeInvoiceFactory.getLocalInstance(ctx);
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        view.setFilter(filter);
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("company.id"));
        view.setSelector(sic);
        MakeInvoiceCollection mkInvoiceCol = iMkInvoice.getMakeInvoiceCollection(view);
        MakeInvoiceInfo info = null;
        String methodName = "";
        String logItemName = "";
        if (mkInvoiceCol != null && mkInvoiceCol.size() > 0) {
            final int size = mkInvoiceCol.size();
            for (int i = 0; i < size; i++) {
                info = mkInvoiceCol.get(i);
                // "printList", "rePrintInvoice" and "printInvoice" choose the method and log item
                // names. opType is the same in every iteration, so any other value logs every
                // invoice with both names empty.
                if (opType.equals("printList")) {
                    methodName = "printList";
                    logItemName = "im_mkInvoice_printInvoiceList";
                } else if (opType.equals("rePrintInvoice")) {
                    methodName = "rePrintInvoice";
                    logItemName = "im_mkInvoice_rePrintInvoice";
                } else if (opType.equals("printInvoice")) {
                    methodName = "printInvoice";
                    logItemName = "im_mkInvoice_printInvoice";
                }
                IObjectPK logPk = LogUtils.beginLog(ctx, methodName, BOSObjectType.create("412A6F98")
                        , new ObjectUuidPK(info.getId().toString()), info.getNumber(), logItemName, info.getCompany().getId().toString());
                logPkMap.put(info.getId().toString(), logPk);
            }
        }

        return logPkMap;
    }

    /**
     * Invoices are saved first because processDestBillRelation keeps only relation keys whose
     * invoice already exists in t_im_makeinvoice; with the steps swapped, unsaved invoices would
     * be dropped from the relation.
     */
    protected ArrayList _makeInvoiceSaveRelation(Context ctx, InvoiceReqInfo invoiceReq, Map destBillRelation, List invoiceColl) throws BOSException, EASBizException {
        // 保存发票单并获取发票单id
        ArrayList idList = this.saveMakeInvoice(ctx, invoiceColl);
        // 记录生成发票单与源单的关系数据
        this.saveBillRelattion(ctx, invoiceReq, destBillRelation);

        return idList;
    }

    /**
     * Writes T_IM_MakeInvoiceRelation rows, traces each source-to-invoice link, and flags the
     * source bills as invoiced. destBillRelation maps each invoice id to an ArrayList of source
     * bill ids. processDestBillRelation runs first because it removes invoice ids not found in the
     * database and supplies each source bill's group key.
     */
    protected void saveBillRelattion(Context ctx, InvoiceReqInfo invoiceReq, Map destBillRelation) throws BOSException, EASBizException {
        Map<String, String> groupIDMap = this.processDestBillRelation(ctx, invoiceReq, destBillRelation);
        // An empty groupIDMap means no source bill was read, so nothing is written and no bill is
        // flagged.
        if (groupIDMap.size() == 0) {
            return;
        }
        List<String> allBizBillIDList = new ArrayList<String>();
        String insertSql = "insert into T_IM_MakeInvoiceRelation(FID, FSrcBosType, FBizBillID"
                + ", FInvoiceBillID, FAmount, FQty, FGroupID, FOperateTime,FCombinID) values ("
                + "?, ?, ?, ?, ?, ?, ?, ?,?)";
        Set<String> keys = destBillRelation.keySet();
        Iterator<String> iterator = keys.iterator();
        // One groupID per call is appended to each source bill's group key, so bills of this call
        // with equal keys share FGroupID, and all rows share one timestamp. Example: key K from
        // buildKey plus fresh id G gives FGroupID K followed by G.
        String groupID = BOSUuid.create("55555555").toString();
        Timestamp operateTime = new Timestamp(new Date().getTime());
        Set<String> invoiceIdSet = new HashSet<String>();
        while(iterator.hasNext()) {
            String makeBillID = iterator.next();
            invoiceIdSet.add(makeBillID);
            // The cast requires each value in destBillRelation to be an ArrayList of source bill
            // ids.
            ArrayList bizIds = (ArrayList) destBillRelation.get(makeBillID);
            // One row of 9 values per source bill of this invoice, matching the 9 placeholders;
            // amount and quantity are stored as zero and all rows of one invoice share a fresh
            // combinID.
            Object[][] params = new Object[bizIds.size()][9];
            // 组合ID
            String combinID = BOSUuid.create("44444444").toString();
            for (int i = 0; i < bizIds.size(); i++) {
                params[i][0] = BOSUuid.create("0EBBB5B4").toString();
                params[i][1] = invoiceReq.getBosType();
                params[i][2] = bizIds.get(i).toString();
                params[i][3] = makeBillID;
                params[i][4] = BigDecimal.ZERO;
                params[i][5] = BigDecimal.ZERO;
                params[i][6] = groupIDMap.get(bizIds.get(i).toString()) + groupID;
                params[i][7] = operateTime;
                params[i][8] = combinID;
                // 更新上下游关系数据表
                IMUtils.traceUpAndDown(ctx, 
                        bizIds.get(i).toString(), invoiceReq.getBosType(), 
                        makeBillID, "412A6F98");
                // allBizBillIDList keeps each source bill once, even when several invoices were
                // made from it.
                if (!allBizBillIDList.contains(bizIds.get(i).toString())) {
                    allBizBillIDList.add(bizIds.get(i).toString());
                }
            }
            // Rows are written in one batch per invoice.
            DBUtil.executeBatch(ctx, insertSql, params);
        }

        if(allBizBillIDList.size() == 0) {
            return;
        }
        // 记录已开票标记
        String srcBillBosType = BOSUuid.read(allBizBillIDList.get(0)).getType().toString();
        // The source type is read from the first source bill only and decides which table is
        // flagged: "FC910EF3" updates t_ar_otherbill, and the three other codes update
        // T_IM_TaxSeparation, T_IM_MakeInvoiceReq or T_IM_UsedCarInvoiceReq. A type outside these
        // four updates nothing.
        if(!srcBillBosType.isEmpty() && "FC910EF3".equals(srcBillBosType)) {
            reWriteAROtherBill(ctx,allBizBillIDList);
        }
        if(!srcBillBosType.isEmpty() && "3D667D4A".equals(srcBillBosType)) {
            String[] arr = allBizBillIDList.toArray(new String[allBizBillIDList.size()]);
            String updateSql = "update T_IM_TaxSeparation set fstatus = 1 where fid in" + getInPlaceholders(arr.length);
            DbUtil.execute(ctx, updateSql, (Object[]) arr);
        }
        if(!srcBillBosType.isEmpty() && "AC368D2D".equals(srcBillBosType)) {
            String[] arr = allBizBillIDList.toArray(new String[allBizBillIDList.size()]);
            String updateSql = "update T_IM_MakeInvoiceReq set FIsMakeInoviced = 1" + " where fid in" + getInPlaceholders(arr.length);
            DbUtil.execute(ctx, updateSql, (Object[]) arr);
        }
        if(!srcBillBosType.isEmpty() && "0CADF79B".equals(srcBillBosType)) {//二手车购进发票申请单
            String[] arr = allBizBillIDList.toArray(new String[allBizBillIDList.size()]);
            String updateSql = "update T_IM_UsedCarInvoiceReq set FIsMakeInvoiced = 1" + " where fid in" + getInPlaceholders(arr.length);
            DbUtil.execute(ctx, updateSql, (Object[]) arr);
        }
        // 源单为其他应收单时回写订单
        if("FC910EF3".equals(srcBillBosType)) {
            // Only for "FC910EF3" sources the write-back facade also receives the invoice ids with
            // "genInvoice"; invoiceIdSet holds the keys that survived processDestBillRelation.
            WriteBackFacadeFactory.getLocalInstance(ctx).dispose2Order("genInvoice", invoiceIdSet);
        }
    }

    /**
     * Sets FIsMakeInvoiced = 1 on all listed AR other bills in one parameterised update; any
     * failure is wrapped in BOSException.
     */
    private void reWriteAROtherBill(Context ctx,List<String> allBizBillIDList) throws BOSException {
        try {
            String[] arr = allBizBillIDList.toArray(new String[allBizBillIDList.size()]);
            String updateSql = "update t_ar_otherbill set FIsMakeInvoiced = 1" + " where fid in" + getInPlaceholders(arr.length);
            DbUtil.execute(ctx, updateSql, (Object[]) arr);
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }

    /**
     * Saves each invoice through saveNoSetting and returns the saved ids in save order, without
     * duplicates. An attached SpecificInformation that already has an id is cloned, and the clone
     * and every entry from its getEntries get new ids before saving.
     */
    protected ArrayList saveMakeInvoice(Context ctx, List<MakeInvoiceInfo> invoiceColl) throws EASBizException, BOSException {
        IMakeInvoice facade = MakeInvoiceFactory.getLocalInstance(ctx);
        ArrayList<String> invoiceIdList = new ArrayList<String>();
        for(int i = 0; i < invoiceColl.size(); i++) {
            MakeInvoiceInfo info = invoiceColl.get(i);
            if(info.getSpecificInformation() != null) {
                SpecificInformationInfo specInfo =
                        (SpecificInformationInfo) info.getSpecificInformation().clone();
                // A specification without an id is left on the invoice unchanged.
                if(specInfo != null && specInfo.getId() != null) {
                    specInfo.setId(BOSUuid.create("5E6919D3"));
                    SpecificInformationEntryCollection coll = specInfo.getEntries();
                    SpecificInformationEntryInfo entry = null;
                    final int size = coll.size();
                    for(int j = 0; j < size; j++) {
                        entry = coll.get(j);
                        entry.setId(BOSUuid.create("506D2A5F"));
                    }
                    info.setSpecificInformation(specInfo);
                }
            }
            IObjectPK id = facade.saveNoSetting(info);
            // 取得并记录发票单id
            if(!invoiceIdList.contains(id.toString())) {
                invoiceIdList.add(id.toString());
            }
        }
        return invoiceIdList;
    }
    
    /**
     * Does two jobs. First it removes from destBillRelation every invoice id missing from
     * t_im_makeinvoice. Then it reads all source bills of the remaining invoices and returns, per
     * source bill id, a group key built by IMUtils.buildKey from the header fields of the
     * combination rule, or from id alone when the request has no rule or no fields. Any failure is
     * wrapped in BOSException.
     */
    protected Map<String, String> processDestBillRelation(Context ctx, InvoiceReqInfo invoiceReq, Map destBillRelation) throws BOSException {
        try {
            // 剔除数据库中不存在的发票单ID
            Set<String> keys = destBillRelation.keySet();
            Set<String> existIDs = new HashSet<String>();
            Set<String> notExistIDs = new HashSet<String>();
            if (!keys.isEmpty()) {
                Object[] sqlParams = keys.toArray();
                String selectSQL = "select fid from t_im_makeinvoice where fid in" + getInPlaceholders(sqlParams.length);
                IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, sqlParams);
                while (rs.next()) {
                    String mkBillID = rs.getString("fid");
                    existIDs.add(mkBillID);
                }
            }
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String id = iterator.next();
                if (!existIDs.contains(id)) {
                    notExistIDs.add(id);
                }
            }
            // Map.keySet is a view of the map, so removing from it also removes the entries from
            // destBillRelation; saveBillRelattion later iterates only existing invoices.
            keys.removeAll(notExistIDs);
            
            // 记录分组字段值与明细所属开票源单的对应关系
            String ruleID = invoiceReq.getSrcCombinRuleID();
            CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(ctx, ruleID);
            String[] properties = new String[] {"id"};
            if (combinRule != null && combinRule.getCombinFields() != null) {
                // Rule fields are joined with underscores, and only those without a dot count as
                // header fields. Example: "customer_currency.name_id" yields headProp [customer,
                // id]; the dotted field is not used for grouping.
                properties = combinRule.getCombinFields().split("_");
            }
            
            ArrayList<String> headProp = new ArrayList<String>();
            for(int i = 0; i < properties.length; i++) {
                String value = properties[i];
                String[] tempValue = value.split("\\.");
                if(tempValue.length <= 1 && !headProp.contains(value)) {
                    headProp.add(value); // 分组规则字段集合
                }
            }
            Map<String, String> groupIDMap = new HashMap<String, String>();
            // allMkIDs is the same already pruned key set, so only source bills of existing
            // invoices are queried.
            Set<String> allMkIDs = destBillRelation.keySet();
            Iterator<String> ite = allMkIDs.iterator();
            Set<String> bizIDSet = new HashSet<String>();
            while(ite.hasNext()) {
                String makeBillID = ite.next();
                ArrayList bizIds = (ArrayList) destBillRelation.get(makeBillID);
                bizIDSet.addAll(bizIds);
            }

            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("id", bizIDSet, CompareType.INCLUDE));
            view.setFilter(filter);
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add(new SelectorItemInfo("id"));
            if(headProp.size() > 0) {
                final int size = headProp.size();
                for(int i = 0; i < size; i++) {
                    sic.add(new SelectorItemInfo(headProp.get(i)));
                }

            }
            view.setSelector(sic);
            // Source bills are read generically through the dynamic object factory for the
            // request's BOS type, so the fields named by the rule must exist on that type.
            IObjectCollection collection = DynamicObjectFactory.getLocalInstance(ctx).getCollection(BOSObjectType.create(invoiceReq.getBosType()), view);
            IObjectValue object = null;
            for(int i = 0; i < collection.size(); i++) {
                object = collection.getObject(i);
                // 按表头分组字段生成分组键
                String groupID = IMUtils.buildKey(headProp, object);
                groupIDMap.put(object.get("id").toString(), groupID);
            }
            return groupIDMap;
        } catch(Exception e) {
            throw new BOSException(e);
        }
    }
    
    /**
     * Makes the same EncryptUtil.encrypt call as _encryptAES, with the password passed as the key;
     * any failure becomes a BOSException.
     */
    protected String _encryptAES128(Context ctx, String content, String password) throws BOSException, EASBizException {
        try {
            return EncryptUtil.encrypt(content, password);
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }
}
