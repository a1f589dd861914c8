/*
 * Turns each bill of a vehicle sales invoice request into a vehicle invoice bill, and records how
 * those invoices link back to their source business bills. handleBills drives it: convert the
 * request bills, drop invoices whose total is zero, save the rest, write relation rows, then save
 * again and, unless isReq() is true, submit and audit each invoice. Conversion fills two maps
 * keyed by invoice ID: destBillRelation holds source bill IDs and destBillEntryRelation holds
 * source entry IDs per source bill. saveBillRelattion only reads these maps, so conversion must
 * run first.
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
import com.dornemex.eas.tm.im.IVehicleMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceForDepFacadeFactory;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFactory;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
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
 * 	
 *         汽车销售发票生成器
 */
public class GenerateVehicleInvoiceHandler extends
		AbstractGenerateInvoiceReqHandler {

	private Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.GenerateVehicleInvoiceHandler");
	
	/**
	 * 记录生成的发票单与对应的业务单据之间的关系，用于关联拆分合并关系记录
	 */
	protected Map<String, Map<String, Set>> destBillEntryRelation = new HashMap<String, Map<String, Set>>();
	/**
	 * Reset before each stage of handleBills and read with msValue() to log how long that stage
	 * took.
	 */
	private LowTimer timer = new LowTimer();
	
	/**
	 * The ctx and invoiceReq fields used throughout are not declared in this class, so they are
	 * inherited.
	 */
	public GenerateVehicleInvoiceHandler(Context ctx,
			InvoiceReqInfo invoiceReq) {
		super(ctx, invoiceReq);
	}

	@Override
	protected ArrayList handleBills(List exList) throws Exception {
		
		timer.reset();
		// Bills that fail with EASBizException are skipped, and their exceptions go into exList.
		List<VehicleMakeInvoiceInfo> invoiceInfos = invoiceReq2VehicleInvoiceBills(invoiceReq.getBills(), exList);
		
		if(invoiceInfos.isEmpty()){
			// Returns null, not an empty list, when no bill converted; the reasons are already in
			// exList.
			return null;
		}
		logger.error("开票申请单转换开票单，花费："+timer.msValue());
		
		//去除所有金额为0的发票单
		removeZeroInvoice(invoiceInfos, exList);
		
		timer.reset();
		// Only invoices with a non-zero total reach here, and the returned IDs are in save order
		// without repeats.
		ArrayList ids = saveVehicleInvoice(invoiceInfos);
		logger.error("开票单保存，花费："+timer.msValue());
		
		// Relations are written after saving because processDestBillRelation queries the database
		// and discards invoice IDs it cannot find there, such as those of zero-total invoices
		// dropped above.
		timer.reset();
		//保存发票单与业务单据之间的拆分合并关系
		saveBillRelattion();
		logger.error("构造业务单据跟开票单拆分合并关系，花费："+timer.msValue());
		
		timer.reset();
		// Returns the IDs of invoices whose save, submit or audit failed; in request mode the list
		// stays empty.
		List errorID = submitVehicleInvoice(invoiceInfos, exList);
		logger.error("提交、审核开票单，花费："+timer.msValue());
		
		doOtherErrorInvoice(errorID, exList);
		
		// The failed IDs are reported on the response and are also handed to remvoeErrorID
		// together with the saved IDs.
		getResp().setMkFailBills((ArrayList) errorID);
		remvoeErrorID(ids, errorID);
		
		return ids;
	}
	
	/**
	 * 移除价税合计为0的发票单，存在时记录提示信息
	 * @param afterGroupList
	 * @param exList
	 * void
	 */
	protected void removeZeroInvoice(List<VehicleMakeInvoiceInfo> afterGroupList, List exList){
		// Invoices are removed in place from the caller's list, so later stages never see them.
		VehicleMakeInvoiceInfo invoice = null;
		
		boolean hasZeroInvoice = false;
		//从系列列表中移除金额为0的发票单
		for(int i=0; i<afterGroupList.size(); i++){
			invoice = afterGroupList.get(i);
			// compareTo is used instead of equals so that a scaled zero such as 0.00 also counts
			// as zero.
			if(invoice.getPriceTaxTotal().compareTo(BigDecimal.ZERO)==0){
				// Stepping i back rechecks the element that shifted into slot i; for example,
				// totals [0, 0, 5] end up as [5].
				afterGroupList.remove(i);
				i--;
				hasZeroInvoice = true;
			}
		}
			
		if(hasZeroInvoice){
			// A single message is added however many invoices were removed.
			exList.add(new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getString("com.dornemex.eas.tm.im.IMResource", "MSG_ZEOR_ENTRIES", ctx.getLocale())}));
		}
	}
	
	/**
	 * 开票申请单转换为系列开票单据
	 * @param bills
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * List
	 */
	protected List<VehicleMakeInvoiceInfo> invoiceReq2VehicleInvoiceBills(List<BillReqInfo> bills, 
			List exList) throws BOSException, EASBizException{
		List<VehicleMakeInvoiceInfo> retValue = new ArrayList<VehicleMakeInvoiceInfo>();
		
		int size = bills.size();
		// Only EASBizException is caught per bill; a BOSException stops the whole conversion and
		// reaches the caller.
		for (int idx = 0; idx < size; idx++) {
			BillReqInfo bill = bills.get(idx);

			VehicleMakeInvoiceInfo info = null;
			try{
				info = invoiceReq2VehicleInvoiceInfo(bill);				
			}catch(EASBizException e){
				logger.error(e.getMessage(), e);
				exList.add(e);
			}
			
			// A bill that failed conversion leaves info null and is simply not added.
			if(info != null)
				retValue.add(info);
		}
		
		return retValue;
	}
	
	/**
	 * Builds one unsaved invoice in TEMPSTROE status from the request header and the request's
	 * first entry. Product and customer details are then filled in by the MakeInvoiceForDepFacade,
	 * and both relation maps are recorded under the invoice's ID. That ID must already be set
	 * here, since both relation setters call getId().toString().
	 */
	protected VehicleMakeInvoiceInfo invoiceReq2VehicleInvoiceInfo(BillReqInfo billReqInfo)
		throws BOSException, EASBizException {
		VehicleInvoiceReqInfo invoiceReq = (VehicleInvoiceReqInfo) billReqInfo.getObjectValue();
		VehicleMakeInvoiceInfo invoice = VehicleMakeInvoiceInfo.createMakeInvoiceInfo();
		
		//设置公司
		invoice.setCompany(invoiceReq.getCompany());
		//设置组织
		invoice.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
		//发票类型
		invoice.setInvoiceType(invoiceReq.getInvoiceType());
		
		//开票类型：默认为客户开票
		invoice.setCurrentAccountType(CurrentAccountType.CUSTOMER);
		
		//资金往来户对象
		if(!StringUtils.isEmpty(invoiceReq.getAsstActID())){	
			// The account type switches to SUPPLIER only when the BOS type embedded in the
			// asstActID UUID equals this fixed type string, compared ignoring case; any other type
			// stays CUSTOMER.
			String assActBosType = BOSUuid.read(invoiceReq.getAsstActID()).getType().toString();
			if("37C67DFC".equalsIgnoreCase(assActBosType)){
				invoice.setCurrentAccountType(CurrentAccountType.SUPPLIER);
			}
		}
		
		//设置客户账户、供应商账户
		String asstActID = invoiceReq.getAsstActID();
		if(!StringUtils.isEmpty(asstActID)){
			// The customer or supplier reference carries only its ID, taken from the same
			// asstActID.
			if(CurrentAccountType.SUPPLIER == invoice.getCurrentAccountType()){
				SupplierInfo info = new SupplierInfo();
				info.setId(BOSUuid.read(asstActID));
				invoice.setCurrAcctSupplier(info);
			}else if(CurrentAccountType.CUSTOMER == invoice.getCurrentAccountType()){
				CustomerInfo info = new CustomerInfo();
				info.setId(BOSUuid.read(asstActID));
				invoice.setCurrAcctCustomer(info);
			}
		}
		
		//业务日期
		invoice.setBizDate(new Date());
		//开票单据状态
		invoice.setStatus(InvoiceBillStatus.TEMPSTROE);
		//单据来源为系统创建
		invoice.setSrcSystem(InvoiceSrcSystem.SYSTEM);
		//币种
		invoice.setCurrency(invoiceReq.getCurrency());
		//买家名称
		invoice.setBuyerName(invoiceReq.getBuyerName());
		//买家身份证号
		invoice.setBuyerCardNo(invoiceReq.getBuyerCardNo());
		//买家纳税人识别号
		invoice.setBuyerTaxNo(invoiceReq.getBuyerTaxNo());
		
		// Only the first request entry is read, so each invoice describes exactly one vehicle and
		// its amounts come straight from that entry.
		VehicleInvoiceReqEntryInfo invoiceReqEntry = invoiceReq.getEntries().get(0);
		
		//商品编码
		invoice.setProductCode(invoiceReqEntry.getProductCode());
		//车辆类型
		invoice.setVehicleType(invoiceReqEntry.getVehicleType());
		//厂牌型号
		invoice.setFacPlateModel(invoiceReqEntry.getFacPlateModel());
		//产地
		invoice.setOrigin(invoiceReqEntry.getOrigin());
		//发动机号码
		invoice.setEngineNum(invoiceReqEntry.getEngineNum());
		//车辆识别代号
		invoice.setVehicleIdentificationCode(invoiceReqEntry.getVehicleIdentificationCode());
		//吨位
		invoice.setTonnage(invoiceReqEntry.getTonnage());
		//限乘人数
		invoice.setLimitPopulation(invoiceReqEntry.getLimitPopulation());
		//合格证号
		invoice.setCertificateNum(invoiceReqEntry.getCertificateNum());
		//进口证明书号
		invoice.setImportCertificate(invoiceReqEntry.getImportCertificate());
		//商检号码
		invoice.setCommodityInspectionNum(invoiceReqEntry.getCommodityInspectionNum());
		
		//超额代码
		invoice.setOverTaxCode(invoiceReqEntry.getOverTaxCode());
		//税收分类编码
		invoice.setTaxClassificationCode(invoiceReqEntry.getTaxClassificationCode());
		//税率
		invoice.setTaxRate(invoiceReqEntry.getTaxRate());
		//税额合计
		invoice.setTaxAmtTotal(invoiceReqEntry.getTax());
		//不含税金额合计
		invoice.setNoTaxAmtTotal(invoiceReqEntry.getPriceExcludingTax());
		//价税合计
		invoice.setPriceTaxTotal(invoiceReqEntry.getPriceIncludingTax());
		
		//设置商品信息
		MakeInvoiceForDepFacadeFactory.getLocalInstance(this.getCtx()).setProductInfo(billReqInfo, invoice);
		//设置客户信息
		MakeInvoiceForDepFacadeFactory.getLocalInstance(this.getCtx()).setCustomerInfo(billReqInfo, invoice);
		
		//发票单与业务单据之间的关系
		setDestBillRalation(invoice, invoiceReq);
		// Both maps are keyed by the same invoice ID, which saveBillRelattion relies on to pair
		// bill-level and entry-level links.
		setDestBillEntryRalation(invoice, invoiceReq);
		
		return invoice;		
	}
	
	/**
	 * 构造多源单与多目标单之间关系
	 * @param invoice
	 * @param invoiceReq
	 * void
	 */
	protected void setDestBillRalation(VehicleMakeInvoiceInfo invoice, VehicleInvoiceReqInfo invoiceReq){
		//获取多源单ID
		String descript = invoiceReq.getDescription();
		// The request description holds the source bill IDs joined by underscores; for example,
		// "A_B" yields the list [A, B].
		String[] srcBillID = descript.split("_");
		ArrayList srcBillIDs = new ArrayList();
		for(int i=0; i<srcBillID.length; i++){
			srcBillIDs.add(srcBillID[i]);
		}
		
		// A later conversion that produces the same invoice ID would replace the earlier entry.
		destBillRelation.put(invoice.getId().toString(), srcBillIDs);
	}
	
	/**
	 * 如果是多源业务单据生成发票单，需要维护发票与业务单据entry级之间的关系
	 * @param invoice 生成的发票单
	 * @param invoiceReq 发票申请单
	 * void
	 */
	protected void setDestBillEntryRalation(VehicleMakeInvoiceInfo invoice, VehicleInvoiceReqInfo invoiceReq){
		//获取多源单ID
		VehicleInvoiceReqEntryInfo invoiceReqEntry = invoiceReq.getEntries().get(0);
		String parentIds = (String)invoiceReqEntry.get("parentIds");//多源单单头ID，用ISC分隔符‘_’连接的字符串
		String entryIds = (String)invoiceReqEntry.get("entryIds");//多源单entryID，用ISC分隔符‘_’连接的字符串 
		
		Map<String, Set> billEntryMap = new HashMap<String, Set>();
		// The two strings are paired by position, so entryIds needs at least as many parts as
		// parentIds.
		String[] parentIdArr = parentIds.split("_");
		String[] entryIdArr = entryIds.split("_");
		int size = parentIdArr.length;
		String parentId = null;
		String entryId = null;
		Set entrySet = null;
		// Example: parentIds "P1_P1_P2" and entryIds "E1_E2_E3" give {P1: {E1, E2}, P2: {E3}}; a
		// repeated pair is stored once because each value is a set.
		for(int i=0; i<size; i++){
			parentId = parentIdArr[i];
			entryId = entryIdArr[i];
			entrySet = billEntryMap.get(parentId);
			if(entrySet == null){
				entrySet = new HashSet();
				billEntryMap.put(parentId, entrySet);
			}
			entrySet.add(entryId);
		}
		
		destBillEntryRelation.put(invoice.getId().toString(), billEntryMap);
	}
	
	/**
	 * Saves each invoice through saveWithoutBusiness and collects the returned primary keys as
	 * strings.
	 */
	protected ArrayList saveVehicleInvoice(List<VehicleMakeInvoiceInfo> invoiceColl) throws EASBizException, BOSException{
		IVehicleMakeInvoice facade = VehicleMakeInvoiceFactory.getLocalInstance(ctx);
		
		ArrayList<String> invoiceIdList = new ArrayList<String>();
		
		int size = invoiceColl.size();
		for(int i=0; i<size; i++){
			IObjectPK id = facade.saveWithoutBusiness(invoiceColl.get(i));
			
			// contains keeps the list free of repeats while preserving the order of first
			// appearance.
			if(!invoiceIdList.contains(id.toString())){
				invoiceIdList.add(id.toString());
			}
		}
		
		return invoiceIdList;
	}
	
	protected List submitVehicleInvoice(List<VehicleMakeInvoiceInfo> invoiceColl, List exList) throws BOSException, EASBizException{
		IVehicleMakeInvoice facade = VehicleMakeInvoiceFactory.getLocalInstance(ctx);
		
		List errorIDs = new ArrayList();
		
		// In request mode each invoice is only saved, nothing is caught, and the first failure
		// propagates to the caller.
		if(isReq()){
			VehicleMakeInvoiceInfo info = null;
			
			int size = invoiceColl.size();
			for(int i=0; i<size; i++){
				info = invoiceColl.get(i);
				facade.save(info);
			}
			return errorIDs;
		}else{
			VehicleMakeInvoiceInfo info = null;
			String billID = null;
	
			int size = invoiceColl.size();
			for(int i=0; i<size; i++){
				info = invoiceColl.get(i);
	
				billID = info.getId().toString();
				
				try{
					// The save, submit and audit steps run in that order; submit and audit each
					// run in their own transaction through the helpers below.
					facade.save(info);
					
					//使用新事务提交发票单
					submitMakeInvoiceWithNewTx(ctx, info);
					
					//使用新事务审核发票单
					auditMakeInvoiceWithNewTx(ctx, info);
				}catch(Throwable e){
					// Any Throwable from the three steps is turned into a localized message naming
					// the invoice number, and the loop moves on, so one bad invoice does not block
					// the others.
					String billType = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "VehicleMakeInvoice", ctx.getLocale());
					String msgBillError = billType+IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_BILL_ERROR", ctx.getLocale(), 
							new Object[]{info.getNumber(), e.getMessage()});
					logger.error(e.getMessage(), e);
					exList.add(new IMException(IMException.ERRORMSG, new Object[]{msgBillError}));
					
					errorIDs.add(billID);
				}
			}
			
			return errorIDs;
		}
	}
	
	/**
	 * 使用新事务提交汽车销售发票单
	 * @param ctx
	 * @param info
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected boolean submitMakeInvoiceWithNewTx(Context ctx, VehicleMakeInvoiceInfo info) throws BOSException,
		EASBizException {
		
		try{
			// The protected _submit method of the controller bean is looked up reflectively and
			// made accessible, so that the transaction proxy can invoke it directly.
			Method method = VehicleMakeInvoiceControllerBean.class.getDeclaredMethod("_submit", new Class[]{Context.class, IObjectValue.class});
			method.setAccessible(true);
			EJBTransactionProxy txInvoker = EJBFactory.getEJBTransactionProxy(new VehicleMakeInvoiceControllerBean());
			// EASBizException is rethrown unchanged; every other failure, including a missing
			// method, is wrapped in BOSException. The method returns true only when no exception
			// occurred.
			txInvoker.invoke(method, new Object[]{ctx, info}, 0);
		}catch(EASBizException e){
			throw e;
		}catch(NoSuchMethodException e){
			throw new BOSException(e);
		}catch(Throwable e){
			throw new BOSException(e);
		}
		
		return true;
	}
	
	/**
	 * 使用新事务审核汽车销售发票单
	 * @param ctx
	 * @param info
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected boolean auditMakeInvoiceWithNewTx(Context ctx, VehicleMakeInvoiceInfo info) throws BOSException,
		EASBizException {
		
		try{
			// Works like the submit helper, but calls _audit, which also needs the invoice's
			// primary key, built here from its ID.
			Method method = VehicleMakeInvoiceControllerBean.class.getDeclaredMethod("_audit", new Class[]{Context.class, IObjectPK.class, IObjectValue.class});
			method.setAccessible(true);
			EJBTransactionProxy txInvoker = EJBFactory.getEJBTransactionProxy(new VehicleMakeInvoiceControllerBean());
			txInvoker.invoke(method, new Object[]{ctx, new ObjectUuidPK(info.getId().toString()), info}, 0);
		}catch(EASBizException e){
			throw e;
		}catch(NoSuchMethodException e){
			throw new BOSException(e);
		}catch(Throwable e){
			throw new BOSException(e);
		}
		
		return true;
	}
	
	/**
	 * Writes, for every invoice still in destBillRelation, one bill-level relation row and one BOT
	 * relation row per source bill, plus one entry-level row per source entry. It then marks the
	 * source request entries as invoiced.
	 */
	protected void saveBillRelattion() throws BOSException, EASBizException{
		
		//处理 doest Bill relation
		Map<String, String> groupIDMap = processDestBillRelation();
		
		// An empty group map, for example when none of the invoices were found in the database,
		// means nothing is written at all.
		if(groupIDMap.size() == 0){
			return;
		}
		
		//所有的业务单据
		Set<String> allBizBillIDSet = new HashSet<String>();
		//所有的业务单据行
		Set<String> allBizBillEntryIDSet = new HashSet<String>();
		
		String insertRelationSql = "insert into T_IM_MakeInvoiceRelation(FID, FSrcBosType, FBizBillID, FInvoiceBillID, FAmount, FQty, FGroupID, FOperateTime) values (?, ?, ?, ?, ?, ?, ?, ?)";
		String insertRelationEntrySql = "insert into T_IM_MakeInvoiceRelationEntry(FID,FParentID, FSrcObjectID, FSrcEntryID, FDestObjectID, FDestEntryID) values (?, ?, ?, ?, ?, ?)";
		String insertBotRalationSql = "insert into T_BOT_Relation(FID,FSrcEntityID,FDestEntityID,FSrcObjectID,FDestObjectID,FOperatorID,FType,FDate,FisEffected) values(?,?,?,?,?,?,?,?,?)";
		
		Set<String> keys = destBillRelation.keySet();
		Iterator<String> iterator = keys.iterator();
		String makeBillID = null;
		String bizId = null;
		String bizEntryId = null;
		String relationId = null;
		String relationEntryId = null;
		// One UUID per call becomes the suffix of every group ID, so rows from this run differ
		// from rows of earlier runs even when the grouping key is the same.
		String groupID = BOSUuid.create("55555555").toString();
		Set bizEntryIdSet = null;
		ArrayList bizIds;
		Object[] relationParam,relationEntryParam, botRelationParam;
		Timestamp operateTime = new Timestamp(new Date().getTime());
		Map<String, Set> bizEntryMap = null;
		
		Set<String> invoiceIdSet = new HashSet<String>();
		//数据库操作参数
		List<Object[]> relationParamList = new ArrayList<Object[]>();
		List<Object[]> relationEntryParamList = new ArrayList<Object[]>();
		List<Object[]> botRelationParamList = new ArrayList<Object[]>();
		while(iterator.hasNext()){
			//这里发票单应该是唯一的
			makeBillID = iterator.next();
			invoiceIdSet.add(makeBillID);
			//业务单据ID集
			bizIds = destBillRelation.get(makeBillID);
			//业务单据与发票单行关系
			bizEntryMap = destBillEntryRelation.get(makeBillID);
			
			// The parameter lists are recreated for each invoice, so every invoice gets its own
			// three batch inserts.
			relationParamList = new ArrayList<Object[]>();
			relationEntryParamList = new ArrayList<Object[]>();
			botRelationParamList = new ArrayList<Object[]>();
			
			for(int i=0; i<bizIds.size(); i++){
				bizId = bizIds.get(i).toString(); 
				
				relationId = BOSUuid.create("0EBBB5B4").toString();
				
				relationParam = new Object[8];
				relationParam[0] = relationId;
				relationParam[1] = invoiceReq.getBosType();
				relationParam[2] = bizId;
				relationParam[3] = makeBillID;
				relationParam[4] = BigDecimal.ZERO;
				relationParam[5] = BigDecimal.ZERO;
				// The group ID is the source bill's grouping key from processDestBillRelation
				// followed by this run's suffix.
				relationParam[6] = groupIDMap.get(bizIds.get(i).toString())+groupID;//构造一个目标单据不同的GroupID
				relationParam[7] = operateTime;
				
				relationParamList.add(relationParam);
				
				botRelationParam = new Object[9];
				// The BOT row links the source bill to the invoice under a fixed destination type,
				// with operator "unknown" and 0 in its type and effected columns.
				botRelationParam[0] = BOSUuid.create("59302EC6").toString();
				botRelationParam[1] = invoiceReq.getBosType();
				botRelationParam[2] = "DC794E3A";
				botRelationParam[3] = bizId;
				botRelationParam[4] = makeBillID;
				botRelationParam[5] = "unknown";
				botRelationParam[6] = 0;
				botRelationParam[7] = new java.sql.Date(new Date().getTime());
				botRelationParam[8] = 0;

				botRelationParamList.add(botRelationParam);
				
				
				allBizBillIDSet.add(bizId);
				
				// Without an entry map for this invoice, only the bill-level rows are written.
				if(bizEntryMap == null){
					continue;
				}
				
				//业务单据
				bizEntryIdSet = bizEntryMap.get(bizId);
				Iterator<String> it = bizEntryIdSet.iterator();
				while(it.hasNext()){
					bizEntryId = it.next();
					
					allBizBillEntryIDSet.add(bizEntryId);
					
					relationEntryId = BOSUuid.create("0275D31E").toString();
					
					relationEntryParam = new Object[6];
					relationEntryParam[0] = relationEntryId;
					relationEntryParam[1] = relationId;
					relationEntryParam[2] = bizId;
					relationEntryParam[3] = bizEntryId;
					relationEntryParam[4] = makeBillID;
					// The destination entry column is left null; entry rows name only the invoice
					// bill.
					relationEntryParam[5] = null;
					
					relationEntryParamList.add(relationEntryParam);
				}
			}

			// Empty batches are skipped, so a batch is never executed without parameter rows.
			if(relationParamList.size()>0)
				DBUtil.executeBatch(ctx, insertRelationSql, relationParamList.toArray(new Object[relationParamList.size()][]));
			
			if(relationEntryParamList.size()>0)
			//插入单据关联行关系
			DBUtil.executeBatch(ctx, insertRelationEntrySql, relationEntryParamList.toArray(new Object[relationEntryParamList.size()][]));
			
			if(botRelationParamList.size() > 0)
			//保存BOT关系
			DBUtil.executeBatch(ctx, insertBotRalationSql, botRelationParamList.toArray(new Object[botRelationParamList.size()][]));
		}
		
		// Only for this request BOS type are the collected source entry IDs flagged invoiced in
		// T_IM_VehicleInvoiceReqEntry.
		if("B4E229F6".equals(invoiceReq.getBosType())){
			if(allBizBillEntryIDSet.size()>0){
				String[] arr = allBizBillEntryIDSet.toArray(new String[allBizBillEntryIDSet.size()]);
				String updateSql = "update T_IM_VehicleInvoiceReqEntry set FIsMakeInoviced = 1 where fid in"+IMUtils.getInStringFromArray(arr);
				DBUtil.executeUpdate(ctx, updateSql, null);
			}
		}
	}
	
	/**
	 * 处理源单与目标单的拆分合并关系
	 * @return
	 * @throws BOSException
	 * Map<String,String>
	 */
	protected Map<String,String> processDestBillRelation()throws BOSException{
		try{
			Set<String> keys = destBillRelation.keySet();
			
			//数据库中已经持久化的开票单ID集
			Set<String> existIDs = new HashSet<String>();
			//数据库中未持久化的开票单ID集
			Set<String> notExistIDs = new HashSet<String>();
			// Looks up which invoice IDs from the relation map actually exist in
			// t_im_vehiclemakeinvoice.
			String selectSQL = "select fid from t_im_vehiclemakeinvoice where fid in"+IMUtils.getInStringFromSet(keys);
			IRowSet rs = DBUtil.executeQuery(ctx, selectSQL, null);
			while(rs.next()){
				String mkBillID = rs.getString("fid");
				existIDs.add(mkBillID);
			}
			
			// keySet is backed by destBillRelation, so the removeAll below deletes the unpersisted
			// invoices from the map itself; later loops here and in saveBillRelattion never see
			// them.
			Iterator<String> iterator = keys.iterator();
			while(iterator.hasNext()){
				String id = iterator.next();
				if(!existIDs.contains(id)){
					notExistIDs.add(id);
				}
			}
			
			//移除数据库不存在的开票单ID
			keys.removeAll(notExistIDs);
			
			// The grouping fields come from the request's combine rule as an underscore-joined
			// list, or default to just "id" when there is no rule or no fields.
			String ruleID = invoiceReq.getSrcCombinRuleID();
			CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(ctx, ruleID);
			String[] properties = new String[]{"id"};
			if((combinRule!=null) && (combinRule.getCombinFields()!=null))
				properties = combinRule.getCombinFields().split("_");
			ArrayList<String> headProp = new ArrayList<String>();
			String value = null;
			String[] tempValue = null;
			for(int i=0; i<properties.length; i++){
				value = properties[i];
				// Fields containing a dot are skipped, so only header-level fields form the key;
				// for example, "customer_entries.material_customer" keeps [customer].
				tempValue = value.split("\\.");
				if(tempValue.length>1)
					continue;
				if(!headProp.contains(value)){
					headProp.add(value);
				}
			}
			
			Map<String, String> groupIDMap = new HashMap<String, String>();
			
			//构造GroupID
			Set<String> allMkIDs = destBillRelation.keySet();
			Iterator<String> ite = allMkIDs.iterator();
			Set<String> bizIDSet = new HashSet<String>();
			// Collects the distinct source bill IDs across all remaining invoices for a single
			// query.
			while(ite.hasNext()){
				String makeBillID = ite.next();
				ArrayList bizIds = destBillRelation.get(makeBillID);
				bizIDSet.addAll(bizIds);
			}
			
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// Source bills are loaded dynamically as the request's BOS type, filtered to those
			// IDs.
			filter.getFilterItems().add(new FilterItemInfo("id", bizIDSet, CompareType.INCLUDE));
			view.setFilter(filter);
			IObjectCollection collection = DynamicObjectFactory.getLocalInstance(ctx).getCollection(BOSObjectType.create(invoiceReq.getBosType()), view);
			IObjectValue object = null;
			String groupID = null;
			for(int i=0; i<collection.size(); i++){
				object = collection.getObject(i);
				// Each source bill ID maps to the key IMUtils.buildKey makes from the header
				// fields, so bills that share those field values share a group ID.
				groupID = IMUtils.buildKey(headProp, object);
				groupIDMap.put(object.get("id").toString(), groupID);
			}
			
			return groupIDMap;
		}catch(Exception e){
			// Any failure, including the SQL query, reaches the caller as a BOSException.
			throw new BOSException(e);
		}
	}

	@Override
	protected void checkInvoiceReq() throws IMException {
		// Validation is delegated to InvoiceReqUtils, with null as the second argument.
		InvoiceReqUtils.checkInvoiceReq(invoiceReq, null);
	}
}
