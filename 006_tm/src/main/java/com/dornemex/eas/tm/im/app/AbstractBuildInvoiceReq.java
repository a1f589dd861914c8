/*
 * Builds one invoice request (InvoiceReqInfo) from a list of business bills. getInvoiceReqInfo
 * runs a fixed pipeline: it reads the parameters, records bills that already have invoice records
 * in errorMsgMap, and lets subclass hooks combine and split bills into combinBill. It then drops
 * every group that touches a failed bill or has a negative total, orders what remains by the input
 * ids, and lets setBills fill req, with TaxManageCustomerImpl hooks called before, after and in
 * place of setBills. Failures are collected per bill id in errorMsgMap rather than thrown, so
 * callers read them back after the call.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.TaxManageCustomerImpl;
import com.dornemex.eas.tm.im.TaxSeparationInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqInfo;
import com.dornemex.eas.tm.im.app.plugin.InvoicePluginService;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * 描述:发票通用接口的实现
 */
public abstract class AbstractBuildInvoiceReq implements IBuildInvoiceReq
{
	/** 业务单据信息参数 */
	protected MakeInvoiceParam params = null;

	/** 当前客户端环境 */
	protected Context ctx = null;

	/** 业务单据ID数据 */
	private String[] ids = null;
	
	/** 业务单据体ID数据 */
	private String[] entryIds = null;

	/** 组合分割规则ID */
	private Map ruleIDs = null;
	
	/** 组合单据数据 */
	private Map<String, IObjectValue> combinBill = new HashMap<String, IObjectValue>();

	/** 开票通用接口参数 */
	private InvoiceReqInfo req = new InvoiceReqInfo();
	
	/** 是否需要计算价格数量的Map */
	protected Map<String,Boolean> isNeedCalMap = new HashMap();
	
	/** 是否拆分标记的Map */
	protected Map<String,Boolean> isSplitMap = new HashMap();

	/**
	 * Filled by orderBizBills with each surviving combined bill followed by its split bills; it is
	 * appended to, never cleared here.
	 */
	private ArrayList orderBiz = new ArrayList();

	/** 组合分割失败的单据ID集合 */
	protected Map errorMsgMap = new HashMap();
	
	/** 组合分割失败的单据体ID集合 */
	protected Map errorMsgEntryMap = new HashMap();
		
	/** 含税单价相同时合并的精度 */
	protected int combinePricePrecision = 10;



	/**
	 * Order matters: initParam must run first because ids, ruleIDs and req's header are read by
	 * every later step, and both combine and split receive the source rule ID rather than the
	 * destination one.
	 */
	@Override
	public InvoiceReqInfo getInvoiceReqInfo() throws BOSException, EASBizException
	{
		initParam();
		beforeCheckMakeInvoice();
	
		combinBizBillByRule((String) ruleIDs.get("srcRuleID"));
		
		splitBizBillByRule((String) ruleIDs.get("srcRuleID"));

		// Runs only after combining and splitting, because the groups and their splitBillColl
		// lists exist only then.
		removeErrorGroupBill(); //放到组合分割完后
		removeDiffTaxErrorGroupBill();
	
		// Null means every group was removed; the reasons are then in errorMsgMap.
		if(combinBill.isEmpty())
			return null;
		doEntryDiscount();
		
		// Ordering runs after removal, so removed groups never reach orderBiz.
		orderBizBills();
		beforeSetBills();
		overrideSetBills();
		afterSetBills();

		return req;
	}

	/**
	 * Walks the input ids in their given order and takes the group whose own "id" equals that
	 * input id. For ids [A, B], where the group with id A holds split bills S1 and S2 and no group
	 * has id B, orderBiz becomes [A, S1, S2].
	 */
	private void orderBizBills()
	{
		Map billMap = getCombinBillMap();
		for (int i = 0; i < ids.length; i++)
		{
			String id = ids[i];
			if (billMap.get(id) != null)
			{
				IObjectValue bill = (IObjectValue) billMap.get(id);
				orderBiz.add(billMap.get(id));

				IObjectCollection splitBillColl = (IObjectCollection) bill.get("splitBillColl");
				if (splitBillColl != null && splitBillColl.size() > 0)
				{
					for (int j = 0; j < splitBillColl.size(); j++)
					{
						orderBiz.add(splitBillColl.getObject(j));
					}
				}
			}
		}
	}

	/**
	 * Re-indexes combinBill by each bill's "id" value instead of its combine key; if two groups
	 * share an id, whichever the HashMap iterates last is kept.
	 */
	private Map getCombinBillMap()
	{
		Map billMap = new HashMap();
		Iterator iterator = combinBill.keySet().iterator();
		while (iterator.hasNext())
		{
			String key = iterator.next().toString();
			IObjectValue bill = combinBill.get(key);
			billMap.put(bill.get("id").toString(), bill);
		}
		return billMap;
	}

	private void beforeSetBills() throws EASBizException, BOSException
	{
		TaxManageCustomerImpl.beforeSetBills(ctx, req, combinBill);
	}

	/**
	 * Default does nothing; subclasses turn combinBill into the bill lines of req here.
	 */
	protected void setBills(InvoiceReqInfo req, Map<String, IObjectValue> combinBill) throws EASBizException, BOSException
	{
	}

	protected BillReqInfo getBillReqInfo(IObjectValue otherBill) throws EASBizException, BOSException
	{
		return null;
	}

	protected BillEntryReqInfo getBillEntryReqInfo(IObjectValue otherBillEntry) throws EASBizException, BOSException
	{
		return null;
	}

	/**
	 * When the customer hook returns true it has filled req itself and setBills is skipped.
	 */
	private void overrideSetBills() throws EASBizException, BOSException
	{
		if (!TaxManageCustomerImpl.overrideSetBills(ctx, req, combinBill))
		{
			setBills(req, combinBill);
		}
	}
	
	/**
	 * Header fields plus the entry, material, expense item and measure unit fields of each bill,
	 * for subclasses that load source bills.
	 */
	protected SelectorItemCollection getSelector(){
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("saleOrg.*"));
		sic.add(new SelectorItemInfo("asstActType.asstHGAttribute"));
		sic.add(new SelectorItemInfo("asstActType.realtionDataObject"));
		sic.add(new SelectorItemInfo("currency.number"));
		sic.add(new SelectorItemInfo("currency.name"));
		sic.add(new SelectorItemInfo("currency.precision"));
		sic.add(new SelectorItemInfo("currency.id"));
		sic.add(new SelectorItemInfo("asstActID"));									//核算辅助项ID
		sic.add(new SelectorItemInfo("company.name"));								//下客户
		sic.add(new SelectorItemInfo("company.number"));
		sic.add(new SelectorItemInfo("cu.id"));								//下客户
		sic.add(new SelectorItemInfo("company.id"));								//下客户
		sic.add(new SelectorItemInfo("cashDiscount.description"));				//现金折扣类型
		sic.add(new SelectorItemInfo("cashDiscount.number"));					//现金折扣类型
		sic.add(new SelectorItemInfo("settleType.name"));						//结算方式
		sic.add(new SelectorItemInfo("settleType.number"));						//结算方式
		sic.add(new SelectorItemInfo("adminOrgUnit.name"));						//行政组织
		sic.add(new SelectorItemInfo("adminOrgUnit.number"));					//行政组织
		sic.add(new SelectorItemInfo("entry.*"));								//单据分录
		sic.add(new SelectorItemInfo("entry.material.*"));								//单据分录物料
		sic.add(new SelectorItemInfo("entry.expenseItem.*"));								//单据分录费用项目
		sic.add(new SelectorItemInfo("entry.measureUnit.*"));								//单据分录计量单位
		
		return sic;
	}
	
	private void afterSetBills() throws EASBizException, BOSException
	{
		TaxManageCustomerImpl.afterSetBills(ctx, req, combinBill);
	}

	/**
	 * 折扣行处理 用于判断是否去除窄行，更新partitionNumber
	 * 根据具体业务来实现，不同的单据有不同的处理方式
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void doEntryDiscount() throws EASBizException, BOSException{
		
	}
	
	/**
	 * 折扣行处理 用于判断是否去除窄行，设置分录来自折扣行标记
	 * 根据具体业务来实现，不同的单据有不同的处理方式
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void doEntryDiscount(IObjectValue obj) throws EASBizException, BOSException{
		
	}

	public abstract String buildErrorBillMsg() throws BOSException;
	
	/**
	 * Returns the keys of errorMsgMap, which can include the literal "errorMsg" key that
	 * beforeCheckMakeInvoice adds when no bill ids were given.
	 */
	protected ArrayList getFailBills()
	{
		ArrayList failBills = new ArrayList();
		Iterator iterator = errorMsgMap.keySet().iterator();
		while (iterator.hasNext())
		{
			String billid = iterator.next().toString();
			failBills.add(billid);
		}
		return failBills;
	}

	/**
	 * Splits the comma-separated bill ids; entry ids are set only when a non-empty list was
	 * passed, otherwise entryIds keeps its previous value.
	 */
	protected void initParam() throws BOSException, EASBizException
	{
		req.setInvoiceType(params.getInvoiceType());
		ids = params.getBilBillIds().split(",");
		if (!StringUtils.isEmpty(params.getBillBillEntryIds()))//表示是单据体id
			this.entryIds = params.getBillBillEntryIds().split(",");
		ruleIDs = params.getRuleIDs();
		setInvoiceReqHeader();

		// The stored parameter replaces the default precision of 10; a value that is not an
		// integer makes Integer.parseInt throw NumberFormatException.
		String combinePricePrecisionStr = IMFacadeFactory.getLocalInstance(ctx).getParamByKey("combinePricePrecision");
		if(!StringUtils.isEmpty(combinePricePrecisionStr))
		{
			combinePricePrecision = Integer.parseInt(combinePricePrecisionStr);
		}
		
		req.setOtherParams(params.getOtherParams());

	}

	/**
	 * Copies the request-level fields from params into req; each call gets a fresh SN from a new
	 * BOSUuid.
	 */
	private void setInvoiceReqHeader()
	{
		/** SN */
		req.setSn(BOSUuid.create("88888888").toString());
		/** 来源系统 */
		req.setSrcSystem(params.getSrcSystem());
		/** 是否直接打印 */
		req.setPrint(params.isPrint());
		/** 是否读写请求 */
		req.setReq(params.isReq());
		/** 来源单据类 */
		req.setBosType(params.getSrcBosType());
		/** 目标规则ID */
		req.setDestCombinRuleID((String) params.getRuleIDs().get("destRuleID"));
		/** 源规则ID */
		req.setSrcCombinRuleID((String) params.getRuleIDs().get("srcRuleID"));
		/** 客户化插件 */
		InvoicePluginService pluginService = new InvoicePluginService(ctx, req);
		// The plugin service is built with this same req, so it works on the request that the
		// later steps fill.
		req.setPluginService(pluginService);
	}

	/**
	 * An empty id list is only recorded under the "errorMsg" key and does not stop the checks;
	 * duplicate ids collapse in the set, so each bill is queried once.
	 */
	public void beforeCheckMakeInvoice() throws EASBizException, BOSException
	{
		if (StringUtils.isEmpty(params.getBilBillIds()))
		{
			errorMsgMap.put("errorMsg", IMUtils.getIMResource(ctx, "BILL_IS_NULL"));
		}
		Set idSet = new HashSet();
		for (int i = 0; i < ids.length; i++)
		{
			idSet.add(ids[i]);
		}
		checkBillStatus(ctx, idSet);
		checkHasMakeInvoice(ctx, idSet);
	}

	/**按组合规则合并数据
	 * 默认采用发票规则，单据如果传递入参，优先按单据传入的规则运行
	 * @param ruleID
	 * @throws BOSException
	 * @throws EASBizException 
	 */
	protected void combinBizBillByRule(String ruleID) throws BOSException, EASBizException
	{
	}

	
	/**按组合规则拆分数据
	 * 默认采用拆分规则，单据如果传递入参，优先按单据传入的规则运行；
	 * 此方法由子类去实现，不同的单据需要各自写各自的拆分逻辑；
	 * @param ruleID
	 * @throws BOSException
	 * @throws EASBizException 
	 */
	protected void splitBizBillByRule(String ruleID) throws BOSException, EASBizException {
		
	}
	
	
	/**
	 * Default performs no status check; subclasses record failing bills in errorMsgMap.
	 */
	protected void checkBillStatus(Context ctx, Set<String> idSet) throws BOSException
	{
	}

	/**
	 * 判断单据是否已经开票 两种情况：已开票金额不等于0，有关联记录并且状态是确定
	 * 
	 * @param ctx
	 * @param idSet
	 * @throws BOSException
	 */
	protected void checkHasMakeInvoice(Context ctx, Set<String> idSet) throws BOSException
	{
		// Skipping here also keeps buildInPlaceholders from producing an empty "()" list.
		if (idSet.isEmpty())
			return;
		Object[] idParams = idSet.toArray();
		// One placeholder list is built and reused, with the same idParams, for both queries
		// below.
		String inPlaceholders = buildInPlaceholders(idParams.length);
		StringBuffer sb = new StringBuffer();
		// First query: bills linked to an invoice record where either the source bill has a
		// nonzero invoiced amount or the record is in status 1, 2 or 3. A record in status 4 can
		// match only through the invoiced amount, and it gets the "already invoiced" message.
		sb.append(" select t1.fbizbillid as fbizbillid,t2.FStatus as FStatus from t_im_makeinvoicerelation t1 ");
		sb.append(" inner join t_im_makeinvoice t2 on t1.FINVOICEBILLID = t2.fid ");
		sb.append(" inner join " + getSrcTable() + " src on t1.fbizbillid = src.fid");
		sb.append(" where t1.fbizbillid in ").append(inPlaceholders);
		sb.append(" and (");
		sb.append(" src.FInvoicedAmt <> 0");
		sb.append(" or  "); 
		sb.append(" t2.fid  in  ( SELECT fid FROM  t_im_makeinvoice  where FStatus in ('1','2','3') ) ");
		sb.append(")");
		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), idParams);
		try
		{
			while (rs.next())
			{
				String id = rs.getString("fbizbillid");
				String status = rs.getString("FStatus");
				if ("4".equals(status))
					errorMsgMap.put(id, IMUtils.getIMResource(ctx, "SOMEBILL_HAVE_INVOICE"));
				else
					errorMsgMap.put(id, IMUtils.getIMResource(ctx, "SOMEBILL_HAVE_INVOICENOTMAKE"));
			}
			
		}
		catch (Exception e)
		{
			// Any failure, including SQL errors, is rethrown as BOSException carrying only the
			// message text.
			throw new BOSException(e.getMessage());
		}
		
		// Second query: sums the tax-inclusive totals of all linked records that are not in status
		// 99, grouped per bill.
		sb.setLength(0);
		sb.append(" select t1.fbizbillid as fbizbillid,sum(t2.fpriceTaxTotal) as fpriceTaxTotal from t_im_makeinvoicerelation t1 ");
		sb.append(" inner join t_im_makeinvoice t2 on t1.FINVOICEBILLID = t2.fid ");
		sb.append(" inner join " + getSrcTable() + " src on t1.fbizbillid = src.fid");
		sb.append(" where t1.fbizbillid in ").append(inPlaceholders);
		sb.append(" and "); 
		sb.append(" t2.fid  in  ( SELECT fid FROM  t_im_makeinvoice  where FStatus  not in ('99')) ");
		sb.append(" group by t1.fbizbillid");
		rs = DbUtil.executeQuery(ctx, sb.toString(), idParams);
		try
		{
			while (rs.next())
			{
				String id = rs.getString("fbizbillid");
				BigDecimal fpriceTaxTotal = rs.getBigDecimal("fpriceTaxTotal");
				//如果开票申请单的含税金额合计除了为0外（存在红冲的场景，申请保存前会查看来源单据，唯有来源单据开票金额也为0才允许），不允许来源单据再申请，防止一笔业务发生多次开票申请
				if (BigDecimal.ZERO.compareTo(fpriceTaxTotal) != 0)
						if (!errorMsgMap.containsKey(id)) //如果根据来源单据已在源单的含税金额合计校验中失败了，则不再记录一行报错信息
							errorMsgMap.put(id, IMUtils.getIMResource(ctx, "SOMEBILL_HAVE_INVOICENOTMAKE"));
			}
		}
		catch (Exception e)
		{
			throw new BOSException(e.getMessage());
		}
		
		
		
	}

	/**
	 * Produces a parenthesised list of size question marks, for example 3 gives "(?,?,?)".
	 */
	private String buildInPlaceholders(int size)
	{
		StringBuffer sb = new StringBuffer("(");
		for (int i = 0; i < size; i++)
		{
			sb.append(i == 0 ? "?" : ",?");
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Default null; subclasses return the source bill table joined as src in both queries of
	 * checkHasMakeInvoice.
	 */
	protected String getSrcTable()
	{
		return null;
	}

	/** 移除组合分割失败的单据数据 */
	protected void removeErrorGroupBill()
	{
		Iterator<String> iterator = combinBill.keySet().iterator();
		String errorMsg = null;
		//组合分之前的错误
		MessageFormat errFormat = new MessageFormat(IMUtils.getIMResource(ctx, "GROUP_ERROR_BILL"));
		//金额合计为负
		MessageFormat zeroErrFormat = new MessageFormat(IMUtils.getIMResource(ctx, "GROUP_ERROR_BILL_ZERO"));
		//数量合计为负
		MessageFormat qtyErrFormat = new MessageFormat(IMUtils.getIMResource(ctx, "GROUP_ERROR_QTY_ZERO"));
		MessageFormat format = null;
		ArrayList idList = new ArrayList();
		ArrayList removeKey = new ArrayList();
		boolean isClear = false;
		while (iterator.hasNext())
		{
			// Reset per group; format keeps the previous group's value but is used only when
			// isClear is set again in this iteration.
			isClear = false;
			idList.clear();
			String key = iterator.next();
			IObjectValue info = combinBill.get(key);
			//是否是红冲单据
			boolean isRedBill = isRedBill(info);
			boolean isSplitRedBill = false;
			if(!isRedBill){
				IObjectCollection splitBillColl = (IObjectCollection) info.get("splitBillColl");
				IObjectValue splitInfo = null;
				if (splitBillColl != null && splitBillColl.size() > 0)
				{
					for (int k = 0; k < splitBillColl.size(); k++)
					{
						splitInfo = (IObjectValue) splitBillColl.getObject(k);
						isSplitRedBill = isRedBill(splitInfo);
						if(isSplitRedBill)
							break;
					}
				}
			}
			if(isRedBill||isSplitRedBill){
				isClear = true;
				format = zeroErrFormat;
			}
			//合计数量是否为负
			boolean isQtyErrorBill = isQtyErrorBill(info);
			boolean isSplitQtyErrorBill = false;
			if(!isQtyErrorBill){
				IObjectCollection splitBillColl = (IObjectCollection) info.get("splitBillColl");
				IObjectValue splitInfo = null;
				if (splitBillColl != null && splitBillColl.size() > 0)
				{
					for (int k = 0; k < splitBillColl.size(); k++)
					{
						splitInfo = (IObjectValue) splitBillColl.getObject(k);
						isSplitQtyErrorBill = isQtyErrorBill(splitInfo);
						if(isSplitQtyErrorBill)
							break;	
					}
				}
			}
			if(isQtyErrorBill||isSplitQtyErrorBill){
				isClear = true;
				format = qtyErrFormat;
			}
			
			// The description is a "_"-joined list of source bill ids. With a group description
			// "A_B" and one split bill "C", the ids checked are A, B and C.
			StringBuffer tempVal = new StringBuffer(info.getString("description")); //description保存了组合的源单单据ID
		
			IObjectCollection splitBillColl = (IObjectCollection) info.get("splitBillColl");
			IObjectValue splitInfo = null;
			if (splitBillColl != null && splitBillColl.size() > 0)
			{
				for (int k = 0; k < splitBillColl.size(); k++)
				{
					splitInfo = (IObjectValue) splitBillColl.getObject(k);
					tempVal.append("_" + (String) splitInfo.getString("description"));
				}
			}
			String[] ids = tempVal.toString().split("_");
			for (int i = 0; i < ids.length; i++)
			{
				String id = ids[i];
				if (!idList.contains(id))
					idList.add(id);
				// One already-failing source bill is enough to fail the whole group.
				if (errorMsgMap.containsKey(id))
				{
					isClear = true;
					format = errFormat;
				}
			}
			if (isClear)
			{
				// The resource patterns are formatted with no arguments.
				errorMsg = format.format(new Object[] {});
				for (int i = 0; i < idList.size(); i++)
				{
					// A bill that already has a message keeps it; only the other bills of the
					// group get the group message.
					if (!errorMsgMap.containsKey(idList.get(i)))
						errorMsgMap.put(idList.get(i), errorMsg);
				}
				// Keys are collected and removed after the loop because removing from combinBill
				// while its keySet iterator is active would throw ConcurrentModificationException.
				removeKey.add(key);
			}
		}
		//移除组合分割报错的key
		for (int i = 0; i < removeKey.size(); i++)
		{
			combinBill.remove(removeKey.get(i));
		}
	}
	/** 移除组合分割失败的单据数据(含税单价相同合并时的错误处理) */
	protected void removeDiffTaxErrorGroupBill()
	{
		
	}

	/**
	 * Sums the per-entry amount field that matches the bill type ("recievepayamount" on "entry",
	 * or "priceIncludingTax" on "entries"); for any other type the sum stays zero, so the bill
	 * never counts as red.
	 */
	private boolean isRedBill(IObjectValue info)
	{
		BigDecimal totoalAmout = BigDecimal.ZERO;
		IObjectCollection colls = null;
		if (info instanceof OtherBillInfo)
		{
			colls = (IObjectCollection) info.get("entry");
			for (int i = 0; i < colls.size(); i++)
			{
				IObjectValue object = (IObjectValue) colls.getObject(i);
				totoalAmout = totoalAmout.add(object.getBigDecimal("recievepayamount"));
			}

		}
		else if (info instanceof TaxSeparationInfo || info instanceof MakeInvoiceReqInfo||info instanceof VehicleInvoiceReqInfo)
		{
			colls = (IObjectCollection) info.get("entries");
			for (int i = 0; i < colls.size(); i++)
			{
				IObjectValue object = (IObjectValue) colls.getObject(i);
				totoalAmout = totoalAmout.add(object.getBigDecimal("priceIncludingTax"));
			}
			
		}
		if (totoalAmout.compareTo(BigDecimal.ZERO) < 0)
			return true;

		return false;
	}
	/**
	 * Same pattern for quantities: OtherBillInfo and TaxSeparationInfo sum "quantity",
	 * MakeInvoiceReqInfo sums "qty", and VehicleInvoiceReqInfo is not checked here, so it always
	 * yields false.
	 */
	private boolean isQtyErrorBill(IObjectValue info)
	{
		BigDecimal totoalQty = BigDecimal.ZERO;
		IObjectCollection colls = null;
		if (info instanceof OtherBillInfo)
		{
			colls = (IObjectCollection) info.get("entry");
			for (int i = 0; i < colls.size(); i++)
			{
				IObjectValue object = (IObjectValue) colls.getObject(i);
				totoalQty = totoalQty.add(object.getBigDecimal("quantity"));
			}

		}
		else if (info instanceof TaxSeparationInfo)
		{
			colls = (IObjectCollection) info.get("entries");
			for (int i = 0; i < colls.size(); i++)
			{
				IObjectValue object = (IObjectValue) colls.getObject(i);
				totoalQty = totoalQty.add(object.getBigDecimal("quantity"));
			}
			
		}else if (info instanceof MakeInvoiceReqInfo)
		{
			colls = (IObjectCollection) info.get("entries");
			for (int i = 0; i < colls.size(); i++)
			{
				IObjectValue object = (IObjectValue) colls.getObject(i);
				totoalQty = totoalQty.add(object.getBigDecimal("qty"));
			}
		}
		if (totoalQty.compareTo(BigDecimal.ZERO) < 0)
			return true;
		
		return false;
	}

	/**
	 * 注意，此过程可以重载
	 * 
	 * @param ruleID
	 * @param headProp
	 * @param entryProp
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void buildCombinRule(String ruleID, ArrayList<String> headProp, ArrayList<String> entryProp) throws EASBizException, BOSException
	{
		// Without a rule the group key falls back to the bill id plus invoice type on the head and
		// the entry id on the entries.
		if (ruleID == null || "".equals(ruleID))
		{
			headProp.add("id");
			headProp.add("invoiceType");
			entryProp.add("id");
		}
		else
		{
			CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(ctx, ruleID);
			if (combinRule == null || combinRule.getCombinFields() == null)
			{
				headProp.add("id");
				headProp.add("invoiceType");
				entryProp.add("id");
			}
			else
			{
				// Rule fields are "_"-separated; a dotted field goes to entryProp as its second
				// segment, and a plain one goes to headProp. For example,
				// "customer_entries.material_entries.taxRate" gives head [customer] and entry
				// [material, taxRate].
				String[] properties = combinRule.getCombinFields().split("_");
				for (int i = 0; i < properties.length; i++)
				{
					String value = properties[i];
					String[] tempValue = value.split("\\.");
					if (tempValue.length > 1)
					{
						if (!entryProp.contains(tempValue[1]))
							entryProp.add(tempValue[1]);
					}
					else
					{
						if (!headProp.contains(value))
							headProp.add(value);
					}
				}
			}
		}
		/* 主键|必填项|组合规则字段 */
		if (headProp.isEmpty())
		{
			headProp.add("id");
			headProp.add("invoiceType");
		}
		// invoiceType is always part of the head key, so bills with different invoice types never
		// combine.
		if (!headProp.contains("invoiceType"))
			headProp.add("invoiceType");
		if (entryProp.isEmpty())
			entryProp.add("id");
	}
	
	
	/**
	 * 注意，此过程可以重载
	 * 
	 * @param ruleID
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected ArrayList<String> buildSplitRule(String ruleID) throws EASBizException, BOSException{
		ArrayList<String> entryProp = new ArrayList<String>();
		if (ruleID == null || "".equals(ruleID))
		{}
		else
		{
			CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(getCtx(), ruleID);
			if (combinRule == null || combinRule.getSplitFields() == null)
			{
				return entryProp;
			}
			else
			{
				String[] properties = combinRule.getSplitFields().split("_");
				for (int i = 0; i < properties.length; i++)
				{
					String value = properties[i];
					String[] tempValue = value.split("\\.");
					if (tempValue.length > 1)
					{
						if (!entryProp.contains(tempValue[1]))
							entryProp.add(tempValue[1]);
					}
				}
			}
		}
		
		return entryProp;
	}
	

	/**
	 * 清空分录上的来源id，组合成单据的时候，来源单可能是多个，不能直接回写到源值
	 * @param coll
	 */
	protected void clearEntrySrcId(IObjectCollection coll)
	{
	
	}
	
	/**
	 * Returns the live map, so callers read and change the same errors the pipeline writes.
	 */
	public Map getErrorMsgMap()
	{
		return errorMsgMap;
	}

	public void setErrorMsgMap(Map errorMsgMap)
	{
		this.errorMsgMap = errorMsgMap;
	}

	public Map<String, IObjectValue> getCombinBill()
	{
		return combinBill;
	}

	/**
	 * The pipeline combines into, filters and orders whatever map is set here.
	 */
	public void setCombinBill(Map<String, IObjectValue> combinBill)
	{
		this.combinBill = combinBill;
	}

	public MakeInvoiceParam getParams()
	{
		return params;
	}

	public void setParams(MakeInvoiceParam params)
	{
		this.params = params;
	}

	public Context getCtx()
	{
		return ctx;
	}

	public void setCtx(Context ctx)
	{
		this.ctx = ctx;
	}

	public String[] getIds()
	{
		return ids;
	}

	/**
	 * initParam overwrites ids from params, so a value set here is replaced when getInvoiceReqInfo
	 * runs.
	 */
	public void setIds(String[] ids)
	{
		this.ids = ids;
	}

	public Map getRuleIDs()
	{
		return ruleIDs;
	}

	/**
	 * Also overwritten by initParam from params.getRuleIDs().
	 */
	public void setRuleIDs(Map ruleIDs)
	{
		this.ruleIDs = ruleIDs;
	}

	public InvoiceReqInfo getReq()
	{
		return req;
	}

	/**
	 * initParam and the later steps write into whichever request object is set here, and
	 * getInvoiceReqInfo returns that object.
	 */
	public void setReq(InvoiceReqInfo req)
	{
		this.req = req;
	}

	public ArrayList getOrderBiz()
	{
		return orderBiz;
	}

	public void setOrderBiz(ArrayList orderBiz)
	{
		this.orderBiz = orderBiz;
	}

	public String[] getEntryIds() {
		return entryIds;
	}

	public void setEntryIds(String[] entryIds) {
		this.entryIds = entryIds;
	}

	public Map getErrorMsgEntryMap() {
		return errorMsgEntryMap;
	}

	public void setErrorMsgEntryMap(Map errorMsgEntryMap) {
		this.errorMsgEntryMap = errorMsgEntryMap;
	}
	
	public Map<String, Boolean> getIsNeedCalMap() {
		return isNeedCalMap;
	}

	public void setIsNeedCalMap(Map<String, Boolean> isNeedCalMap) {
		this.isNeedCalMap = isNeedCalMap;
	}

	public Map<String, Boolean> getIsSplitMap() {
		return isSplitMap;
	}

	public void setIsSplitMap(Map<String, Boolean> isSplitMap) {
		this.isSplitMap = isSplitMap;
	}

}
