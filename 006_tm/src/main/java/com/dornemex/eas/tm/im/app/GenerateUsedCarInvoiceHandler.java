/*
 * Turns a batch of used-car invoice requests into used-car invoice bills and records how each bill
 * links back to its business bills. handleBills drives the run: each request becomes one invoice
 * built from its header and first entry, zero-amount invoices are dropped, and the rest are saved.
 * Relation rows are then written from two maps filled during conversion, and finally each invoice
 * is submitted and audited. Both maps, destBillRelation and destBillEntryRelation, are keyed by
 * invoice ID and are shared between conversion and relation writing, so conversion must run first.
 * Per-bill business errors go into the caller's exception list instead of stopping the batch,
 * while a BOSException raised during conversion or saving ends the run.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.transaction.EJBTransactionProxy;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IUsedCarMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceForDepFacadeFactory;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceBillTypeEnum;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.InvoiceTypeEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LowTimer;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 开票申请单处理
 * 
 */
public class GenerateUsedCarInvoiceHandler extends AbstractGenerateInvoiceReqHandler {


	/**
	 * Step durations from handleBills are written through this logger at error level.
	 */
	private Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.app.GenerateUsedCarInvoiceHandler");

	/**
	 * Per invoice ID, maps each source bill ID to the set of its entry IDs;
	 * setDestBillEntryRalation fills it and saveBillRelattion reads it.
	 */
	protected Map<String, Map<String, Set>> destBillEntryRelation = new HashMap<String, Map<String, Set>>();
	
	/**
	 * One stopwatch shared by all steps; handleBills resets it before each step so each logged
	 * duration covers only that step.
	 */
	private LowTimer timer = new LowTimer();
	
	public GenerateUsedCarInvoiceHandler(Context ctx, InvoiceReqInfo invoiceReq) {
		super(ctx, invoiceReq);
	}


	/**
	 * Runs the steps in a fixed order. Relations are written only after saving because
	 * processDestBillRelation keeps only the invoice IDs it finds in the invoice table.
	 */
	@Override
	protected ArrayList handleBills(List exList) throws Exception {
		timer.reset();

		// 开票申请单转换为二手车开票单
		List<UsedCarMakeInvoiceInfo> invoiceInfos = invoiceReq2UsedCarInvoiceBills(
				invoiceReq.getBills(), exList);

		// Returns null, not an empty list, when no request converted; the conversion errors are
		// already in exList.
		if (invoiceInfos.isEmpty()) {
			return null;
		}
		
		logger.error("开票申请单转换二手车开票单，花费：" + timer.msValue());


		// 如果合并后，分组金额为0直接说明错误
		removeZeroInvoice(invoiceInfos, exList);

		timer.reset();		
		
		// 保存二手车开票单
		ArrayList ids = saveUsedCarInvoice(invoiceInfos);
		
		logger.error("二手车开票单保存，花费：" + timer.msValue());
		
		timer.reset();		
		
		// 保存二手车开票单跟单据的关系表和关系明细表
		saveBillRelattion();
		
		logger.error("构造业务单据跟二手车开票单拆分合并关系，花费：" + timer.msValue());
		
		timer.reset();
		// 提交、复核二手车开票单
		List errorID = submitUsedCarInvoice(invoiceInfos, exList);
		
		logger.error("提交、审核二手车开票单，花费：" + timer.msValue());

		// Failed IDs are put on the response and then taken out of the saved IDs, so the returned
		// list holds only invoices that got through the submit step.
		doOtherErrorInvoice(errorID,exList);
		getResp().setMkFailBills((ArrayList) errorID);
    	// 中间ids会存在失败的开票单，还要去除
    	remvoeErrorID(ids,errorID);
		return ids;
	}

	/**
	 * Removes in place every invoice whose price-tax total compares equal to zero, so 0.00 counts
	 * as well, and adds a single error message for all of them. Their entries stay in
	 * destBillRelation, and processDestBillRelation drops them later because they were never
	 * saved.
	 */
	protected void removeZeroInvoice(List<UsedCarMakeInvoiceInfo> afterGroupList , List exList){
		UsedCarMakeInvoiceInfo invoice = null;
		boolean hasZeroInvoice = false;
		for (int i = 0; i < afterGroupList.size(); i++) {
			invoice = afterGroupList.get(i);
			if (invoice.getPriceTaxTotal().compareTo(BigDecimal.ZERO) == 0) {
				afterGroupList.remove(i);
				// Steps the index back after a removal so the element that shifted into position i
				// is also checked.
				i--;
				hasZeroInvoice = true;
			}
		}

		if(hasZeroInvoice)
			exList.add(new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getString(
				"com.dornemex.eas.tm.im.IMResource", "MSG_ZEOR_ENTRIES",
				ctx.getLocale())}));
	}
	/**
	 * 开票申请单转二手车开票单
	 * 
	 * @param bills
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected List<UsedCarMakeInvoiceInfo> invoiceReq2UsedCarInvoiceBills(
			List<BillReqInfo> bills , List exList) throws BOSException,
			EASBizException {

		// Converts each request on its own: an EASBizException is logged and collected and the
		// loop goes on, while a BOSException ends the whole conversion.
		List<UsedCarMakeInvoiceInfo> retValue = new ArrayList<UsedCarMakeInvoiceInfo>();

		int size = bills.size();
		for (int idx = 0; idx < size; idx++) {
			UsedCarMakeInvoiceInfo info = null;
			try {
				info = invoiceReq2UsedCarInvoiceInfo(bills.get(idx));
			} catch (EASBizException e) {
				logger.error(e.getMessage(), e);
				exList.add(e);
			}
			if (info != null)
				retValue.add(info);
		}

		return retValue;
	}

	/**
	 * 开票申请单转二手车开票单
	 * 
	 * @param billReqInfo
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected UsedCarMakeInvoiceInfo invoiceReq2UsedCarInvoiceInfo(
			BillReqInfo billReqInfo) throws BOSException, EASBizException {

		// Only the header and its first entry are read, so each request yields exactly one
		// invoice, and the vehicle and amount fields below come from that entry.
		UsedCarInvoiceReqInfo invoiceReq = (UsedCarInvoiceReqInfo) billReqInfo
				.getObjectValue();
		UsedCarMakeInvoiceInfo invoice = UsedCarMakeInvoiceInfo
				.createMakeInvoiceInfo();

		invoice.setCompany(invoiceReq.getCompany());
		invoice.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
		invoice.setInvoiceType(InvoiceTypeEnum.USEDCARINVOICE);
		// 客户/供应商
		invoice.setCurrentAccountType(CurrentAccountType.CUSTOMER);
		// A missing account ID leaves the type as customer and sets neither a supplier nor a
		// customer object.
		if (!StringUtils.isEmpty(invoiceReq.getAsstActID())) {

			String assActBosType = BOSUuid.read(invoiceReq.getAsstActID())
					.getType().toString();
			// 如果往来是供应商，往来信息类型转换供应商类型
			if ("37C67DFC".equalsIgnoreCase(assActBosType)) {
				invoice.setCurrentAccountType(CurrentAccountType.SUPPLIER);
			}
		}
		String asstActID = invoiceReq.getAsstActID();
		if (!StringUtils.isEmpty(asstActID)) {
			if (CurrentAccountType.SUPPLIER == invoice.getCurrentAccountType()) {
				// 往来信息是供应商
				SupplierInfo info = new SupplierInfo();
				// Only the ID is set on the new supplier object, taken from the same account ID
				// string.
				info.setId(BOSUuid.read(asstActID));
				invoice.setCurrAcctSupplier(info);
			} else if (CurrentAccountType.CUSTOMER == invoice
					.getCurrentAccountType()) {
				// 往来信息是客户
				CustomerInfo info = new CustomerInfo();
				info.setId(BOSUuid.read(asstActID));
				invoice.setCurrAcctCustomer(info);
			}
		}

		// The business date is the time of conversion; it is not copied from the request.
		invoice.setBizDate(new Date());
		// 状态设成暂存
		invoice.setStatus(InvoiceBillStatus.TEMPSTROE);
		// 来源系统
		invoice.setSrcSystem(InvoiceSrcSystem.SYSTEM);
		// 币别
		invoice.setCurrency(invoiceReq.getCurrency());
		// 购买方名称
		invoice.setBuyerName(invoiceReq.getBuyerName());
		// 身份证或营业执照号
		invoice.setBuyerCardNo(invoiceReq.getBuyerCardNo());
		// 地址
		invoice.setBuyerAddress(invoiceReq.getBuyerAddress());
		// 联系方式
		invoice.setBuyerPhoneNumber(invoiceReq.getBuyerPhoneNumber());
		// 来源单据类型
		invoice
				.setSourceBillType(UsedCarMakeInvoiceBillTypeEnum.UsedCarInvoiceReq);
		// 来源单据编码
		invoice.setSourceBillNumber(invoiceReq.getNumber());
		invoice.setSourceBillId(invoiceReq.getId()!=null?invoiceReq.getId().toString():null);
		UsedCarInvoiceReqEntryInfo invoiceReqEntry = invoiceReq
				.getEntries().get(0);
		invoice.setProductCode(invoiceReqEntry.getProductCode());
		invoice.setLicensePlateNumber(invoiceReqEntry.getLicensePlateNumber());
		invoice.setRegistrationNumber(invoiceReqEntry.getRegistrationNumber());
		invoice.setVehicleType(invoiceReqEntry.getVehicleType());
		invoice.setVehicleIdentificationCode(invoiceReqEntry
				.getVehicleIdentificationCode());
		invoice.setFacPlateModel(invoiceReqEntry.getFacPlateModel());
		invoice.setTransferInVehilceManager(invoiceReqEntry
				.getTransferInVehilceManager());
		// The invoice total is the first entry's tax-inclusive price, which is the value
		// removeZeroInvoice later tests.
		invoice.setPriceTaxTotal(invoiceReqEntry.getPriceIncludingTax());
		invoice.setTaxClassificationCode(invoiceReqEntry
				.getTaxClassificationCode());
		invoice.setRemark(invoiceReqEntry.getRemark());

		invoice.setIsPrint(false);// 是否已打印 设置默认值
		invoice.setIsDelete(false);// 是否已被删除 默认为false
		invoice.setIsRedVoicedBill(false);// 是否被红冲
		invoice.setFiVouchered(false);// 是否生成凭证

		// 企业类型
		invoice.setSalerEnterpriseType(invoiceReq.getSalerEnterpriseType());

		// 商品信息
		MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx())
				.setProductInfo(billReqInfo, invoice);

		// 购货单位名称
		MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx())
				.setCustomerInfo(billReqInfo, invoice);

		// Both relation maps are keyed by the invoice's ID before it is saved, so that ID must
		// already be set when the info is created.
		setDestBillRalation(invoice, invoiceReq);
		
		setDestBillEntryRalation(invoice,invoiceReq);
		return invoice;
	}

	protected void setDestBillRalation(UsedCarMakeInvoiceInfo invoice,
			UsedCarInvoiceReqInfo invoiceReq) {

		String descript = invoiceReq.getDescription();

		// The description holds the source bill IDs joined by '_'; for example "A_B" records [A,
		// B] for this invoice, and each becomes one relation row later.
		String[] srcBillID = descript.split("_");

		ArrayList srcBillIDs = new ArrayList();

		for (int i = 0; i < srcBillID.length; i++) {
			srcBillIDs.add(srcBillID[i]);
		}

		this.destBillRelation.put(invoice.getId().toString(), srcBillIDs);
	}

	/**
	 * Builds this invoice's map from source bill to entries out of two '_'-joined strings on the
	 * first entry, paired by position; for example parentIds "P1_P1_P2" with entryIds "E1_E2_E3"
	 * gives {P1: {E1, E2}, P2: {E3}}.
	 */
	protected void setDestBillEntryRalation(UsedCarMakeInvoiceInfo invoice,UsedCarInvoiceReqInfo invoiceReq){
		UsedCarInvoiceReqEntryInfo invoiceReqEntry = invoiceReq.getEntries().get(0);
		// 存放开票申请明细中，记录单据ID和单据明细id
		String parentIds = (String)invoiceReqEntry.get("parentIds");
		String entryIds = (String)invoiceReqEntry.get("entryIds");

		Map<String,Set> billEntryMap = new HashMap<String,Set>();

		String[] parentIdArr = parentIds.split("_");

		String[] entryIdArr = entryIds.split("_");

		// The loop length follows parentIds, so entryIds must split into at least as many parts.
		int size = parentIdArr.length;


		for(int i=0;i<size;i++){
			String parentId = parentIdArr[i];
			String entryId = entryIdArr[i];

			// A set per parent keeps a repeated entry ID under the same parent only once.
			Set entrySet = billEntryMap.get(parentId);
			if(entrySet==null){
				entrySet = new HashSet();
				billEntryMap.put(parentId,entrySet);
			}
			entrySet.add(entryId);
		}

		destBillEntryRelation.put(invoice.getId().toString(),billEntryMap);
	}
	/**
	 * 保存二手车开票单并返回ID
	 * 
	 * @param invoiceColl
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected ArrayList saveUsedCarInvoice(
			List<UsedCarMakeInvoiceInfo> invoiceColl) throws EASBizException,
			BOSException {
		// Saves each invoice through saveWithoutBusiness and collects the returned keys as
		// strings, keeping first-seen order and skipping repeats.
		IUsedCarMakeInvoice facade = UsedCarMakeInvoiceFactory
				.getLocalInstance(ctx);

		ArrayList<String> invoiceIdList = new ArrayList<String>();
		for (int i = 0; i < invoiceColl.size(); i++) {
			IObjectPK id = facade.saveWithoutBusiness(invoiceColl.get(i));

			if (!invoiceIdList.contains(id.toString())) {
				invoiceIdList.add(id.toString());
			}

		}
		return invoiceIdList;
	}

	/**
	 * 提交、审核二手车开票单
	 * @param invoiceColl
	 * @param exList
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected List submitUsedCarInvoice(
			List<UsedCarMakeInvoiceInfo> invoiceColl, List exList)
			throws BOSException, EASBizException {

		IUsedCarMakeInvoice facade = UsedCarMakeInvoiceFactory
				.getLocalInstance(ctx);

		ArrayList errorIDs = new ArrayList();
		
		// When isReq() is true, each invoice is only saved and never submitted or audited. No
		// errors are collected on this path, so the returned list is empty and a save exception
		// propagates to the caller.
		if (isReq()) {
			for (int i = 0; i < invoiceColl.size(); i++) {

				UsedCarMakeInvoiceInfo info = invoiceColl.get(i);

				facade.save(info);
			}
			return errorIDs;
		}

		// Otherwise each invoice runs save, submit and audit in that order inside its own try, so
		// any Throwable marks only that invoice as failed and the loop moves on to the next.
		for (int i = 0; i < invoiceColl.size(); i++) {
			
			UsedCarMakeInvoiceInfo info = invoiceColl.get(i);
			
			String billID = info.getId().toString();
			
			try {
				// 保存
				facade.save(info);

				// 提交
				submitMakeInvoiceWithNewTx(ctx, info);

				// 复核
				auditMakeInvoiceWithNewTx(ctx, info);

			} catch (Throwable e) {

				// 二手车开票单
				String billType = IMUtils.getString(
						"com.dornemex.eas.tm.im.IMBizResource",
						"UsedCarMakeInvoice", ctx.getLocale());

				// The message joins the localized bill-type name with a localized template filled
				// with the bill number and the cause's message.
				String msgBillError = billType
						+ IMUtils.getString(
								"com.dornemex.eas.tm.im.IMBizResource",
								"MSG_BILL_ERROR", ctx.getLocale(), new Object[] {
										info.getNumber(), e.getMessage() });

				logger.error(e.getMessage(), e);

				exList.add(new IMException(IMException.ERRORMSG,
						new Object[] { msgBillError }));

				// The ID is recorded as failed even when save succeeded and only submit or audit
				// threw.
				errorIDs.add(billID);
				
			}
		}

		return errorIDs;

	}

	/**
	 * Calls the controller's declared _submit method by reflection, dispatched through the EJB
	 * transaction proxy on a fresh controller instance. An EASBizException keeps its type; every
	 * other failure, including a missing method, comes back wrapped in a BOSException. Returns
	 * true whenever nothing is thrown.
	 */
	protected boolean submitMakeInvoiceWithNewTx(Context ctx,
			UsedCarMakeInvoiceInfo info) throws BOSException, EASBizException {
		try {
			Method method = UsedCarMakeInvoiceControllerBean.class
					.getDeclaredMethod("_submit", new Class[] { Context.class,
							IObjectValue.class });

			// Lets the reflective call reach the method even if it is not public.
			method.setAccessible(true);

			EJBTransactionProxy txInvoker = EJBFactory
					.getEJBTransactionProxy(new UsedCarMakeInvoiceControllerBean());

			txInvoker.invoke(method, new Object[] { ctx, info }, 0);
			return true;

		} catch (EASBizException e) {
			throw e;
		} catch (NoSuchMethodException e) {
			throw new BOSException(e);
		} catch (Throwable e) {
			throw new BOSException(e);
		}
	}

	/**
	 * Uses the same pattern as the submit helper, calling _audit with a primary key rebuilt from
	 * the invoice ID plus the invoice itself.
	 */
	protected boolean auditMakeInvoiceWithNewTx(Context ctx,
			UsedCarMakeInvoiceInfo info) throws BOSException, EASBizException {
		try {
			Method method = UsedCarMakeInvoiceControllerBean.class
					.getDeclaredMethod("_audit", new Class[] { Context.class,
							IObjectPK.class, IObjectValue.class });

			method.setAccessible(true);
			
			EJBTransactionProxy txInvoker = EJBFactory
					.getEJBTransactionProxy(new UsedCarMakeInvoiceControllerBean());
			
			txInvoker.invoke(method, new Object[] { ctx,
					new ObjectUuidPK(info.getId().toString()), info }, 0);
			return true;

		} catch (EASBizException e) {
			throw e;
		} catch (NoSuchMethodException e) {
			throw new BOSException(e);
		} catch (Throwable e) {
			throw new BOSException(e);
		}
	}

	/**
	 * For each invoice left after processDestBillRelation, writes one relation row and one BOTP
	 * relation row per source bill, plus one entry row per source entry. Rows are batched per
	 * invoice: the three parameter lists are rebuilt for each invoice and executed at the end of
	 * its loop pass.
	 */
	protected void saveBillRelattion() throws BOSException, EASBizException {

		// An empty group map means no source bill was loaded, and nothing is written at all.
		Map<String, String> groupIDMap = processDestBillRelation();

		// 保存开票申请和二手车开票单后的关系
		if (groupIDMap.size() == 0)
			return;

		Set<String> allBizBillIDSet = new HashSet<String>();
		
		Set<String> allBizBillEntryIDSet = new HashSet<String>();
		
		String insertRelationSql = "insert into T_IM_MakeInvoiceRelation(FID, FSrcBosType, FBizBillID, FInvoiceBillID, " +
			"FAmount, FQty, FGroupID, FOperateTime) values (?, ?, ?, ?, ?, ?, ?, ?)";
		
		String insertRelationEntrySql = "insert into T_IM_MakeInvoiceRelationEntry" +
		"(FID,FParentID, FSrcObjectID, FSrcEntryID, FDestObjectID, FDestEntryID) values (?, ?, ?, ?, ?, ?)";
		
		String insertBotRalationSql = "insert into T_BOT_Relation" +
		"(FID,FSrcEntityID,FDestEntityID,FSrcObjectID,FDestObjectID,FOperatorID,FType,FDate,FisEffected)" +
		" values(?,?,?,?,?,?,?,?,?)";

		Set<String> keys = destBillRelation.keySet();
		Iterator<String> iterator = keys.iterator();

		// One ID is generated per call and appended to each source bill's group key, so rows from
		// this run with the same group key share FGroupID; for example, key "K" becomes "K"
		// followed by this ID.
		String groupID = BOSUuid.create("55555555").toString();
		Timestamp operateTime = new Timestamp(new Date().getTime());
		Set<String> invoiceIdSet = new HashSet<String>();

		List<Object[]> relationParamList = new ArrayList<Object[]>();
		List<Object[]> relationEntryParamList = new ArrayList<Object[]>();
		List<Object[]> botRelationParamList = new ArrayList<Object[]>();
		
		while (iterator.hasNext()) {
			String makeBillID = iterator.next();
			invoiceIdSet.add(makeBillID);

			// 源单据ID集合
			ArrayList bizIds = destBillRelation.get(makeBillID);
		
			// 源单据明细ID集合 key=源单据id
			Map<String,Set> bizEntryMap = destBillEntryRelation.get(makeBillID);
			
			relationParamList = new ArrayList<Object[]>();
			relationEntryParamList = new ArrayList<Object[]>();
			botRelationParamList = new ArrayList<Object[]>();
			
			for (int i = 0; i < bizIds.size(); i++) {

				String bizId = bizIds.get(i).toString();
				String relationId = BOSUuid.create("0EBBB5B4").toString();
				// 业务单据和生成单据关系
				Object[] relationParam = new Object[8];
				relationParam[0] = relationId;
				relationParam[1] = invoiceReq.getBosType();
				relationParam[2] = bizId;
				relationParam[3] = makeBillID;
				// Amount and quantity are written as zero on every relation row.
				relationParam[4] = BigDecimal.ZERO;
				relationParam[5] = BigDecimal.ZERO;
				relationParam[6] = groupIDMap.get(bizIds.get(i).toString())
						+ groupID;
				relationParam[7] = operateTime;
				relationParamList.add(relationParam);

				// 业务单据和生成单据botp关系
				Object[] botRelationParam = new Object[9];
				botRelationParam[0] = BOSUuid.create("59302EC6").toString();
				botRelationParam[1] = invoiceReq.getBosType();
				// 对应二手车开票单实体
				botRelationParam[2] = "03DDCDAF";
				botRelationParam[3] = bizId;
				botRelationParam[4] = makeBillID;
				botRelationParam[5] = "unknown";
				// 正向
				botRelationParam[6] = 0;
				botRelationParam[7] = new java.sql.Date(new Date().getTime());
				// 有效
				botRelationParam[8] = 0;
				botRelationParamList.add(botRelationParam);
				
				allBizBillIDSet.add(bizId);
					
				// Entry rows are written only when this invoice has an entry map. Each row points
				// back to its relation row through relationId, and its destination entry column
				// stays null.
				if(bizEntryMap!=null){
					Set bizEntryIdSet= bizEntryMap.get(bizId);
					Iterator it = bizEntryIdSet.iterator();
					while(it.hasNext()){
						String bizEntryId = (String)it.next();
						
						allBizBillEntryIDSet.add(bizEntryId);
						
						Object[] relationEntryParam = new Object[6];
						
						relationEntryParam[0] = BOSUuid.create("0275D31E").toString();
						relationEntryParam[1] = relationId;
						relationEntryParam[2] = bizId;
						relationEntryParam[3] = bizEntryId;
						relationEntryParam[4] = makeBillID;
						relationEntryParam[5] = null; 
						relationEntryParamList.add(relationEntryParam);
					}
				}
				
			}
			
			if (relationParamList.size() > 0) {
				DBUtil.executeBatch(ctx, insertRelationSql, relationParamList
						.toArray(new Object[relationParamList.size()][]));
			}

			
			if(relationEntryParamList.size()>0){
				DBUtil.executeBatch(ctx,insertRelationEntrySql,
						relationEntryParamList.toArray(new Object[relationEntryParamList.size()][]));
			}
			
			if (botRelationParamList.size() > 0) {
				DBUtil.executeBatch(ctx, insertBotRalationSql,
						botRelationParamList
								.toArray(new Object[botRelationParamList.size()][]));

			}
		}
		
		// 更新开票明细中是否已开票字段
		if("0CADF79B".equals(invoiceReq.getBosType())&&allBizBillEntryIDSet.size()>0){
	        String[] arr = allBizBillEntryIDSet.toArray(new String[allBizBillEntryIDSet.size()]);
			String updateSql = "update T_IM_UsedCarInvoiceReqEntry set FIsMakeInoviced = 1 where fid in"+IMUtils.getInStringFromArray(arr);
			DBUtil.executeUpdate(ctx, updateSql, null);
		}

	}

	/**
	 * Prunes destBillRelation to invoices that exist in the invoice table, then maps each source
	 * bill ID to a group key built from the head-level merge fields of the request's combine rule.
	 * Any failure, including SQL errors, is rethrown as a BOSException.
	 */
	protected Map<String, String> processDestBillRelation()
			throws BOSException {

		try {
			Set<String> keys = destBillRelation.keySet();

			Set<String> existIDs = new HashSet<String>();

			Set<String> notExistIDs = new HashSet<String>();

			String selectSQL = "select fid from t_im_UsedCarmakeinvoice where fid in"
					+ IMUtils.getInStringFromSet(keys);

			IRowSet rs = DBUtil.executeQuery(ctx, selectSQL, null);

			while (rs.next()) {
				String mkBillID = rs.getString("fid");
				existIDs.add(mkBillID);
			}

			Iterator<String> iterator = keys.iterator();

			while (iterator.hasNext()) {
				String id = iterator.next();
				if (!existIDs.contains(id))
					notExistIDs.add(id);
			}

			// keys is the map's own key set view, so removing from it deletes those invoices'
			// entries from destBillRelation itself, for example the zero-amount invoices that were
			// never saved.
			keys.removeAll(notExistIDs);

			String ruleID = invoiceReq.getSrcCombinRuleID();

			CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(ctx, ruleID);

			// 合并字段，如果没有设置合并规则，按ID(合并单据)分组
			String[] properties = { "id" };
			// Merge fields are joined by '_'; with no rule, or a rule with no fields, each source
			// bill is grouped by its own id.
			if (combinRule != null && combinRule.getCombinFields() != null) {
				properties = combinRule.getCombinFields().split("_");
			}
	
			// 只取出父组合字段
			ArrayList<String> headProp = new ArrayList<String>();
			for (int i = 0; i < properties.length; i++) {
				String value = properties[i];
				// Only fields without a dot are kept, with no repeats: "id_customer_entries.qty"
				// yields [id, customer].
				String[] tempValue = value.split("\\.");
				// 只取出父字段
				if (tempValue.length <= 1 && !headProp.contains(value))
					headProp.add(value);
			}

			// key=业务单据ID，value=分组后的key
			Map<String, String> groupIDMap = new HashMap<String, String>();

			// Source IDs come from the pruned map, so bills linked only to removed invoices are
			// not loaded.
			Set<String> allMkIDs = destBillRelation.keySet();

			Iterator<String> ite = allMkIDs.iterator();

			Set<String> bizIDSet = new HashSet<String>();

			while (ite.hasNext()) {
				String makeBillID = ite.next();
				ArrayList bizIds = destBillRelation.get(makeBillID);
				bizIDSet.addAll(bizIds);

			}

			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();

			filter.getFilterItems().add(
					new FilterItemInfo("id", bizIDSet, CompareType.INCLUDE));

			view.setFilter(filter);

			// Source bills are loaded as dynamic objects of the request's BOS type; an ID that is
			// not found gets no group key.
			IObjectCollection collection = DynamicObjectFactory.getLocalInstance(ctx)
					.getCollection(BOSObjectType.create(invoiceReq.getBosType()),
							view);

			for (int i = 0; i < collection.size(); i++) {
				IObjectValue object = collection.getObject(i);

				String groupID = IMUtils.buildKey(headProp, object);
				groupIDMap.put(object.get("id").toString(), groupID);
			}

			return groupIDMap;

		} catch (Exception e) {

			throw new BOSException(e);

		}

	}

	@Override
	protected void checkInvoiceReq() throws IMException {
		// Validation is passed entirely to InvoiceReqUtils.checkInvoiceReq, with null as its
		// second argument.
		InvoiceReqUtils.checkInvoiceReq(invoiceReq, null);
	}
}
