/*
 * Validates and invoices selected invoice request bills on the server. Two validators load the
 * chosen bills, check each bill's company for a function permission, and require a matching
 * invoice type, specific service and purchase-invoice flag. _generateInvoice opens a business log
 * per bill, locks the ids and hands a MakeInvoiceParam to the invoice facade; it closes logs only
 * for bills not reported as failed. _checkBeforePrint builds a print request from bill ids and
 * sends the printed ids to one of three pre-print checks. The remaining methods pass work to the
 * exchange rate, customer tax, audit and auxiliary account type services.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.ExchangeRateFactory;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.basedata.assistant.IExchangeRate;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeCollection;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeFactory;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqException;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class MakeInvoiceReqFacadeControllerBean extends AbstractMakeInvoiceReqFacadeControllerBean
{
    /**
     * Shared by the whole class; used for invoicing errors, date parse errors and auxiliary type
     * lookup errors.
     */
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceReqFacadeControllerBean");
    
    /**
     * 检查开票申请单.<br>
     * 检查以下内容：<li>
     * 1. 功能权限<li>
     * 2. 发票类型是否不一致<li>
     * 3. 特定业务类型是否不一致<li>
     * 4. 是否同时存在收购发票和非收购发票 <br>
     */
    protected void _checkInvoiceInfo(Context ctx, List ids, String invoiceType,
            boolean isReq) throws BOSException, EASBizException
    {
        // Duplicate ids collapse here, and bills come back in query order, not in the order of
        // ids, so "first" below means first in the result.
        HashSet idSet = new HashSet(ids);
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        view.setFilter(filter);
        filter.getFilterItems().add(
                new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("invoiceType"));
        sic.add(new SelectorItemInfo("specificService"));
        sic.add(new SelectorItemInfo("isPurchaseInvoice"));
        sic.add(new SelectorItemInfo("company"));
        view.setSelector(sic);
        MakeInvoiceReqCollection billColl = 
            MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection(view);
        boolean isExistPurchaseInvoice = false;
        boolean isNotExistPurchaseInvoice = false;
        // isReq chooses which permission item is checked against each bill's company: the
        // step-by-step invoicing item or the one-key invoicing item.
        String permItemName = isReq ? "im_makeInvoiceReq_Invoiced" : "im_makeInvoiceReq_oneKeyInvoice";
        SpecificServiceEnum specService = null;
		// An empty selection skips the loop, and the method returns without error.
		for (int i = 0; i < billColl.size(); i++)
        {
            MakeInvoiceReqInfo info = billColl.get(i);
			// The first bill's specific service becomes the reference that every bill, itself
			// included, must equal.
			if (i == 0)
			{
				specService = info.getSpecificService();
			}
            //检查功能权限的
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
					info.getCompany().getId().toString(), permItemName);
            // A null type, or a type whose value is "-1", is not compared. Any other type must
            // equal invoiceType, which must then be non-null. The error code thrown depends on
            // isReq.
            PayInvoiceTypeEnum type = info.getInvoiceType();
			//单据发票类型与所选发票类型不一致时报错
            if(type!=null && !type.getValue().equals("-1") &&!(invoiceType.equals(type.getValue())))
            {
                throw new MakeInvoiceReqException(
						isReq ? MakeInvoiceReqException.CHECK_OPTSTEP_INVOICETYPE
								: MakeInvoiceReqException.CHECK_OPTONEKEY_INVOICETYPE,
						new Object[]
                        {
             PayInvoiceTypeEnum.getEnum(invoiceType)
								});

            }

			//选中单据的特定业务类型不一致时报错
			if (specService == null
					|| !specService.equals(info.getSpecificService()))
			{
				// Reached when a bill's specific service differs from the first bill's. If the
				// first bill has none, specService stays null and the whole selection is rejected.
				throw new IMException(IMException.ERRORMSG, new Object[]
				{ IMUtils.getIMResource(ctx,
						"MakeInvoiceReq_makeInvoice_SpecificServiceError") });
			}
			else
			{
				// The purchase flags are set only for bills that pass every check before them; the
				// two flags together let the final test detect a mix.
				if (info.isIsPurchaseInvoice())
				{
					isExistPurchaseInvoice = true;
				}
				else
				{
					isNotExistPurchaseInvoice = true;
				}
			}
        }
		// Example: three bills flagged purchase, non-purchase and purchase set both flags, so the
		// selection is refused. All purchase, or all non-purchase, passes.
		if (isExistPurchaseInvoice && isNotExistPurchaseInvoice)
        {
			// 同时存在收购发票和非收购发票
            throw new MakeInvoiceReqException(MakeInvoiceReqException.CHECK_MAKEINVOICE_PURCHASE);
        }
    }

	/**
	 * Works like _checkInvoiceInfo, but an empty result throws RECORDS_NOTEXISTS, and the
	 * reference invoice type is taken from the first bill instead of a parameter. The method
	 * returns the type's value under invoiceType and isSame under isSame. isSame is true whenever
	 * the method returns, because any mismatch throws.
	 */
	protected Map _checkInvInfo(Context ctx, List ids, boolean isReq)
			throws BOSException, EASBizException
	{
		HashSet idSet = new HashSet(ids);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
		filter.getFilterItems().add(
				new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("specificService"));
		sic.add(new SelectorItemInfo("invoiceType"));
		sic.add(new SelectorItemInfo("isPurchaseInvoice"));
		sic.add(new SelectorItemInfo("company"));
		view.setSelector(sic);
		MakeInvoiceReqCollection billColl = MakeInvoiceReqFactory
				.getLocalInstance(ctx).getMakeInvoiceReqCollection(view);
		if (billColl.size() == 0)
		{
			throw new IMException(IMException.RECORDS_NOTEXISTS);
		}

		boolean isExistPurchaseInvoice = false;
		boolean isNotExistPurchaseInvoice = false;
		boolean isSame = false;
		String permItemName = isReq ? "im_makeInvoiceReq_Invoiced"
				: "im_makeInvoiceReq_oneKeyInvoice";
		// tempInfo is the first bill in query order, which is not necessarily ids.get(0).
		MakeInvoiceReqInfo tempInfo = billColl.get(0);
		// 首张单据发票类型为空或者为“请选择”类型时报错
		if (tempInfo.getInvoiceType() == null
				|| tempInfo.getInvoiceType().equals(PayInvoiceTypeEnum.DEFAULTTYPE))
		{
			throw new MakeInvoiceReqException(
					MakeInvoiceReqException.CHECK_NOINVOICE_TYPE);
		}
		SpecificServiceEnum specService = billColl.get(0).getSpecificService();
		// For each bill the permission check runs before the type checks, so the first failing
		// bill in query order decides which exception is thrown.
		for (int i = 0; i < billColl.size(); i++)
		{
			MakeInvoiceReqInfo info = billColl.get(i);
			PayInvoiceTypeEnum type = info.getInvoiceType();
			// 功能权限判断
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
					info.getCompany().getId().toString(), permItemName);
			// 选中单据中发票类型没有保持一致或者发票类型为空时报错
			if (type == null || PayInvoiceTypeEnum.DEFAULTTYPE.equals(type)
					|| !type.equals(tempInfo.getInvoiceType()))
			{
				throw new MakeInvoiceReqException(
						MakeInvoiceReqException.CHECK_INVOICETYPE);
			}

			// 选中单据中特定业务类型没有保持一致：
			if (specService == null
					|| !specService.equals(info.getSpecificService()))
			{
				throw new IMException(IMException.ERRORMSG, new Object[]
				{ IMUtils.getIMResource(ctx,
						"MakeInvoiceReq_makeInvoice_SpecificServiceError") });
			}
			else
			{
				if (info.isIsPurchaseInvoice())
				{
					isExistPurchaseInvoice = true;
				}
				else
				{
					isNotExistPurchaseInvoice = true;
				}
			}
		}
		if (isExistPurchaseInvoice && isNotExistPurchaseInvoice)
		{
			// 同时存在收购发票和非收购发票
			throw new MakeInvoiceReqException(
					MakeInvoiceReqException.CHECK_MAKEINVOICE_PURCHASE);
		}
		Map map = new HashMap();
		map.put("invoiceType", tempInfo.getInvoiceType().getValue()); // 返回发票类型
		isSame = true;
		map.put("isSame", isSame); // 返回类型是否一致
		return map;
	}
    
    /**
     * Errors from locking or from the facade never propagate. They come back as a response whose
     * error message is set and whose failed list holds every id.
     */
    protected InvoiceRespInfo _generateInvoice(Context ctx, List ids,
            boolean isPrint, boolean isReq, String invoiceType, Map combinRule) throws BOSException,
            EASBizException
    {
    	HashMap logMap =new HashMap();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
		filter.getFilterItems().add(
				new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		// Loads whole bills with no selector, because the number and company are needed for the
		// log.
		MakeInvoiceReqCollection billColl = MakeInvoiceReqFactory
				.getLocalInstance(ctx).getMakeInvoiceReqCollection(view);

		//日志开始
		String logItemName = "";
		if(isReq)
			logItemName ="im_makeInvoiceReq_invoice";//开票申请单：开票
		else
			logItemName ="im_makeInvoiceReq_oneKeyInvoice";//开票申请单：一键开票
    	// One log is begun per loaded bill, keyed by the bill id string. This happens before the
    	// lock and outside the try, so a failure here throws before any invoicing.
    	IObjectPK logPk=null;
    	MakeInvoiceReqInfo makeInvoiceReqInfo=null;
    	for(int i=0,j=billColl.size();i<j;i++){
    		makeInvoiceReqInfo=billColl.get(i);
			logPk = LogUtils.beginLog(null, "invoiceReq", BOSObjectType.create("AC368D2D"), new ObjectUuidPK(makeInvoiceReqInfo.getId().toString()), makeInvoiceReqInfo.getNumber(), logItemName, makeInvoiceReqInfo.getCompany().getId().toString());
			logMap.put(makeInvoiceReqInfo.getId().toString(), logPk);
    	}

		InvoiceRespInfo resp = null;
		try
		{
			// Locking and the facade call share one try, so the finally releases the lock on ids
			// both on success and on any exception.
			IMUtils.tryLock(ctx, ids);
			// Joins ids with a trailing comma: [A, B] gives "A,B,".
			StringBuffer paramID = new StringBuffer();
			for (int i = 0; i < ids.size(); i++)
			{
				paramID.append(ids.get(i)).append(",");
			}
			MakeInvoiceParam param = new MakeInvoiceParam();
			param.setBilBillIds(paramID.toString());
			param.setInvoiceType(invoiceType+"");
			param.setPrint(false);
			param.setReq(isReq);
			Map otherParams = new HashMap();
			// Moves the two constant-quantity entries from combinRule to otherParams. Removing
			// them changes the caller's map, and only the remaining entries are passed as rule
			// ids. combinRule must be non-null.
			otherParams.put("isConstantQty", combinRule.get("isConstantQty"));
			otherParams.put("constantQty", combinRule.get("constantQty"));
			combinRule.remove("isConstantQty");
			combinRule.remove("constantQty");
			param.setRuleIDs(combinRule);
			param.setOtherParams(otherParams);
			param.setSrcBosType("AC368D2D");
			param.setSrcSystem(IMConstant.SRCTYPE_IM_INVOICEREQ);
			resp = IMInvoiceFacadeFactory.getLocalInstance(ctx).makeInvoice(param);
			
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e);
			e.printStackTrace();
			// Any exception becomes a response that lists every id as failed, so no log from this
			// call is closed below.
			resp = new InvoiceRespInfo();
			resp.setErrorMsg(e.getMessage());
			resp.getBizFailBills().clear();
			resp.getBizFailBills().addAll(ids);
		}
		finally
		{
			IMUtils.releaseLock(ctx, ids);
		}
		
    	//日志结束  
    	if(logMap.size()>0){
    		// Failed ids are compared through String.valueOf, so non-String ids still match the
    		// logMap keys. Example: with ids A and B and only B failed, afterLog runs for A alone.
    		List bizFailBills = resp.getBizFailBills();
    		if(bizFailBills!=null && bizFailBills.size()>0){
    			for(int i=0,j=bizFailBills.size();i<j;i++){
    				logMap.remove(String.valueOf(bizFailBills.get(i)));
    			}
    		}
			Iterator iterator = logMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, IObjectPK> entry = (Map.Entry<String, IObjectPK>) iterator.next();
				LogUtils.afterLog(null, entry.getValue());
			}
    	}
		return resp;

	}
    
    
   /**
    * Returns null for null or empty ids. Otherwise prints the bills through the facade, as a list
    * when isPrintList is set. A non-empty error message returns a map holding only errorMsg. The
    * ids reported as successful then go to one pre-print check, and that check's map is returned.
    */
   protected Map _checkBeforePrint(Context ctx, List ids, boolean isPrintList, boolean isRePrint,String sourceType) throws BOSException, EASBizException {
    	if(ids==null || ids.isEmpty()){
    		return null;
    	}
    	
    	InvoiceReqInfo req=getInvoiceReq(ids);
    	
		InvoiceRespInfo resp;
		//调用末端打印接口
		if(isPrintList){
			resp = IMInvoiceFacadeFactory.getLocalInstance(ctx).printInvoiceList(req);
		}else{
			resp = IMInvoiceFacadeFactory.getLocalInstance(ctx).printInvoice(req);
		}
		
		Map retValue = new HashMap();
		if(!StringUtils.isEmpty(resp.getErrorMsg())){//调用接口出错，返回错误提示
			retValue.put("errorMsg", resp.getErrorMsg());
			return retValue;
		}
		//得到打印成功的发票信息
		ArrayList  invoiceIds=resp.getMkSucessBillIds();
		Set invoiceId = new HashSet(invoiceIds);
		
		//按打印方式调用对应的打印预处理接口
		if(isPrintList){
			retValue = IMInvoiceFacadeFactory.getLocalInstance(ctx).checkBeforePrintList(invoiceId);
			}else if(isRePrint){
			retValue = IMInvoiceFacadeFactory.getLocalInstance(ctx).checkBeforeRePrint(invoiceId);
			}
		else{
			retValue = IMInvoiceFacadeFactory.getLocalInstance(ctx).checkBeforePrint(invoiceId);
		}
		return retValue;
    }
    
    /**
	 * 根据开票申请单单据ID构造发票请求信息
	 */
    private InvoiceReqInfo getInvoiceReq(List ids){
    	// Each request gets a newly created uuid string as its serial number.
    	InvoiceReqInfo req = new InvoiceReqInfo();
    	req.setSn(BOSUuid.create("88888888").toString());//请求流水号
    	req.setSrcSystem(IMConstant.SRCTYPE_IM_INVOICEREQ);//请求单
		String id = null;
		int size = ids.size();
		for (int i = 0; i < size; i++)
		{
			// Each element of ids is cast to String, so any other element type throws
			// ClassCastException.
			id = (String) ids.get(i);
			req.getBills().add(
					getBillReqInfo(id));
		}
		return req;
    }
    
    /**
     * Builds a request entry with only the bill id set.
     */
    private BillReqInfo getBillReqInfo(String id)
	{
		BillReqInfo billReq = new BillReqInfo();
		billReq.setBillId(id);
		return billReq;
	}
    /**
	 * 根据发票单，获取按发票号排序的单据ids
	 * @param invoiceId
	 * @return
	 * @throws BOSException 
	 */
	protected ArrayList getMKBillOrderIds(Set invoiceId) throws BOSException{
		// Returns invoice ids sorted on invoiceNo; ids that match no invoice are left out. The
		// lookup uses the remote instance rather than a Context.
		ArrayList orderIds = new ArrayList();
		IMakeInvoice iMkInvoice = MakeInvoiceFactory.getRemoteInstance();
    	EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
		filter.getFilterItems().add(
				new FilterItemInfo("id", invoiceId, CompareType.INCLUDE));
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		sic.add(new SelectorItemInfo("invoiceNo"));
		view.setSelector(sic);
		SorterItemCollection sorterColl = new SorterItemCollection();   
		sorterColl.add(new SorterItemInfo("invoiceNo"));
		view.setSorter(sorterColl);
		MakeInvoiceCollection mkInvoiceCol =iMkInvoice.getMakeInvoiceCollection(view);
		for(int i=0;i<mkInvoiceCol.size();i++){
			orderIds.add(mkInvoiceCol.get(i).getId().toString());
		}
		return orderIds;
		
	}
    /**
	 * 取汇率
	 * date yyyy-MM-dd
	 */
	@Override
	protected ExchangeRateInfo _getExchangeRate(Context ctx, Map params)throws BOSException, EASBizException {
		// Reads string values from params under exchangeTablePK, sourceCurrencyID, baseCurrencyID
		// and date, where the date is in yyyy-MM-dd form.
		ExchangeRateInfo erInfo = null;
		String exchangeTablePK = (String) params.get("exchangeTablePK");
		String sourceCurrencyID = (String) params.get("sourceCurrencyID");
		String baseCurrencyID = (String) params.get("baseCurrencyID");
		String dateString = (String) params.get("date");
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		// A date that fails to parse is logged, and date stays null; that null is still passed to
		// the rate lookup.
		try {
			date = df.parse(dateString);
		} catch (ParseException e) {
			logger.error("Date parse error");
			logger.error(e.getMessage(), e);
		}
		IExchangeRate iexchangRate = ExchangeRateFactory.getLocalInstance(ctx);
		erInfo = iexchangRate.getExchangeRate(new ObjectUuidPK(exchangeTablePK),new ObjectUuidPK(sourceCurrencyID), new ObjectUuidPK(baseCurrencyID), date);
		return erInfo;
	}
	/**
	 * 取纳税客户口信息
	 */
	@Override
	protected Map _getCustomerTaxInfo(Context ctx, Map params)
			throws BOSException, EASBizException {
		Map ret = new HashMap();
		// The result comes straight from the customer tax service, called with the caller's
		// params.
		ret = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(params);
		return ret;
	}
	
	/**
	 * pk is a bill id string, wrapped as a uuid key.
	 */
	@Override
	protected void _passAudit(Context ctx, String pk) throws BOSException,
			EASBizException {
		//直接设置审批状态为成功
		MakeInvoiceReqFactory.getLocalInstance(ctx).passAudit(new ObjectUuidPK(pk),null);
		
	}
	
	@Override
	protected void _unpassAudit(Context ctx, String pk) throws BOSException,
			EASBizException {
		//直接设置审批状态为反审批
		MakeInvoiceReqFactory.getLocalInstance(ctx).unpassAudit(new ObjectUuidPK(pk),null);
	}
	
	/**
	 * Looks up auxiliary account types whose realtionDataObject equals realtion. Returns null when
	 * none match or when the query throws BOSException. Otherwise returns a one-entry map from
	 * realtion to the first match.
	 */
	protected Map _getAsstActType(Context ctx, String realtion) throws BOSException, EASBizException {
		Map<String, AsstActTypeInfo> resultMap = new HashMap<String, AsstActTypeInfo>();
		EntityViewInfo entityViewInfo = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("realtionDataObject", realtion));
		
		try {
			entityViewInfo.setFilter(filter);
			AsstActTypeCollection col = AsstActTypeFactory.getLocalInstance(ctx).getAsstActTypeCollection(entityViewInfo);
			if(col.isEmpty()) {
				return null;
			}
			resultMap.put(realtion, col.get(0));
		} catch (BOSException e) {
			logger.error("getAsstActTypeCollection failed.");
			return null;
		}
		return resultMap;
	}
}
