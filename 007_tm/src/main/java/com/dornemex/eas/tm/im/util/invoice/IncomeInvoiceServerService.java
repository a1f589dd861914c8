/*
 * Server-side service that keeps business bills, the invoices in T_IM_IncomeInvoice and the
 * invoice pool tables linked to each other. Most public entry points take a Map carrying a Context
 * under "ctx" and keys such as "billId" or "rowType". They write invoice fields through
 * InvoicePoolSqlExecutor, facade and factory calls, or batched SQL, and several then pass the same
 * map to a new PoolSync4OtherBillService so pool status follows. Other methods read invoice data
 * back: by code and number across the pool tables, as structured data for electronic archiving, or
 * as PDF and image view addresses. The remote calls are signed with an MD5 over client id, secret
 * and timestamp from the company's PwySettingInfo, and the class keeps no per-call state of its
 * own.
 */
package com.dornemex.eas.tm.im.util.invoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.fi.ap.OtherBillCollection;
import com.dornemex.eas.fi.ap.OtherBillFactory;
import com.dornemex.eas.tm.common.InvoiceProperty;
import com.dornemex.eas.tm.common.PoolInvoiceInfo;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.common.invoicePool.utils.InvoicePoolSqlExecutor;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IsDeductEnum;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PoolPwyUrlHelp;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.app.service.PoolSync4OtherBillService;
import com.dornemex.eas.tm.im.basedata.IncomeTypeInfo;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolSyncUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IncomeInvoiceServerService {
	
	/**
	 * Shared by every method; entry, exit and request traces are all written at error level.
	 */
	public static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("IncomeInvoiceServerService");
	
	/**
	 * Key under which user-facing messages are returned, read by callers of viewInvoicePdf and set
	 * by getUserKey.
	 */
	private static final String MSG = "msg";
	
	/**
	 * Passed to updateInvoiceFields to select the branch that also writes the income type.
	 */
	private static final String AUDIT = "audit";

	/**
	 * Any method value other than AUDIT, including this one, takes the branch that updates only
	 * row-level fields.
	 */
	private static final String UNAUDIT = "unaudit";

	/**
	 * 发票类型 - 发票表名
	 */
	@Deprecated
	public static Map<String, String> invoiceTypeTable = new HashMap<String, String>();

	static {
		// Keys are invoice type codes as strings. Codes 0 to 5 all share T_IM_IncomeInvoice, and
		// several codes share one table: 7, 17 and 23 share T_TM_MachineInvoice, 16 and 20 share
		// T_TM_ShipInvoice, 26 and 27 share T_TM_FullElectricInvoice. A code without an entry gets
		// null from get.
		invoiceTypeTable.put("0", "T_IM_IncomeInvoice");
		invoiceTypeTable.put("1", "T_IM_IncomeInvoice");
		invoiceTypeTable.put("2", "T_IM_IncomeInvoice");
		invoiceTypeTable.put("3", "T_IM_IncomeInvoice");
		invoiceTypeTable.put("4", "T_IM_IncomeInvoice");
		invoiceTypeTable.put("5", "T_IM_IncomeInvoice");
		invoiceTypeTable.put("7", "T_TM_MachineInvoice");
		invoiceTypeTable.put("8", "T_TM_TaxiInvoice");
		invoiceTypeTable.put("9", "T_TM_TrainInvoice");
		invoiceTypeTable.put("10", "T_TM_PlaneInvoice");
		invoiceTypeTable.put("11", "T_TM_OtherInvoice");
		invoiceTypeTable.put("12", "T_TM_VehicleInvoice");
		invoiceTypeTable.put("13", "T_TM_SecondHandCarInvoice");
		invoiceTypeTable.put("14", "T_TM_QuotaInvoice");
		invoiceTypeTable.put("15", "T_TM_TollInvoice");
		invoiceTypeTable.put("17", "T_TM_MachineInvoice");
		invoiceTypeTable.put("19", "T_TM_PurchaseInvoice");
		invoiceTypeTable.put("20", "T_TM_ShipInvoice");
		invoiceTypeTable.put("16", "T_TM_ShipInvoice");
		invoiceTypeTable.put("23", "T_TM_MachineInvoice");
		invoiceTypeTable.put("25", "T_TM_FinancialInvoice");
		invoiceTypeTable.put("26", "T_TM_FullElectricInvoice");
		invoiceTypeTable.put("27", "T_TM_FullElectricInvoice");
	}

	/**
	 * Sums amountTax over the income invoices whose ids the facade's getInvoiceIds resolves from
	 * params, counting a null amount as zero. When no ids resolve or no rows load, the map is
	 * returned empty rather than holding zero, so callers must test for the "totalAmountTax" key.
	 * Example: amounts 100.00, null and 13.50 give 113.50.
	 */
	public Map getAmountTaxSum(Map params) throws Exception {
		Map ret = new HashMap();
		Context ctx = (Context) params.get("ctx");
		BigDecimal totalAmountTax = BigDecimal.ZERO;
		BigDecimal amountTax = BigDecimal.ZERO;
		Set invoiceIds = IncomeInvoiceFacadeFactory.getLocalInstance(ctx).getInvoiceIds(params);
		// Returns before querying, because an INCLUDE filter with an empty id set would be built
		// from nothing.
		if (invoiceIds.size() == 0) return ret;
		
		EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", invoiceIds, CompareType.INCLUDE));
        view.setFilter(filter);
		IncomeInvoiceInfo info = null;
		IncomeInvoiceCollection invoiceBills = IncomeInvoiceFactory.getLocalInstance(ctx)
				.getIncomeInvoiceCollection(view);
		
		int size = invoiceBills.size();
		for (int i = 0; i < size; i++) {
			info = invoiceBills.get(i);
			// Reset for each row so that a null amount adds zero instead of repeating the previous
			// invoice's value.
			amountTax = BigDecimal.ZERO;
			if (info.getAmountTax() != null){
				amountTax = info.getAmountTax();
			}
			totalAmountTax = totalAmountTax.add(amountTax);
		}
		
		// Only a loaded, non-empty collection produces the key, so an empty map means nothing was
		// found.
		if (invoiceBills.size() > 0){
			ret.put("totalAmountTax", totalAmountTax);
		}
		
		return ret;
	}

	/**
	 * Delegates to the income invoice facade. A missing ctx means a client called directly, so the
	 * remote instance is used; otherwise the local instance bound to ctx is used.
	 */
	public Map updateInvoiceInfoAndBotp(Map params) throws Exception{
		Context ctx = (Context) params.get("ctx");
		if (ctx == null) {// 客户端直接调用
			return IncomeInvoiceFacadeFactory.getRemoteInstance().updateInvoiceInfoAndBotp(params);
		} else {
			return IncomeInvoiceFacadeFactory.getLocalInstance(ctx).updateInvoiceInfoAndBotp(params);
		}
	}
	
	/**
	 * Posts an encrypted, signed request to params' "invoiceUrl" for the company named by
	 * "companyId" inside "paramMap". The access token is fetched and appended to the URL first.
	 * Then client_id, timestamp and sign are put into paramMap itself, so the caller's map
	 * changes, before it is serialized to JSON and encrypted. A reply with errcode "0000" is
	 * returned whole under "result"; any other errcode throws IMException with the reply's
	 * description; a null reply returns an empty map.
	 */
	protected Map baseInvoiceCallWithRes(Map params) throws Exception {
		
		Context ctx = (Context) params.get("ctx");
		Map paramMap = (Map) params.get("paramMap");
		String invoiceUrl = (String) params.get("invoiceUrl");
		Map result = new HashMap();
		logger.error("enter method baseInvoiceCall.");
		ContextUtil.getCurrentUserInfo(ctx).getId().toString();
		String companyId = (String) paramMap.get("companyId");

		// Without a RecInvoice setting for the company there is no client id, secret or key to
		// sign with, so the call stops with the localized CHECK_PWYSETTING message.
		PwySettingInfo pwyInfo = getPwySettint(ctx,companyId);

		if (pwyInfo == null) {
			logger.error("baseInvoiceCall pwyInfo is null.");
			throw new IMException(IMException.ERRORMSG, 
					new Object[] { ResourceBase.getString("com.dornemex.eas.tm.im.PwySettingResource", 
							"CHECK_PWYSETTING", 
							ctx.getLocale()) });
		}

		PwyHelper helper = new PwyHelper();
		// The token is joined with "?", so invoiceUrl must arrive without a query string of its
		// own.
		String token = "?access_token="
				+ helper.getAccessToken(ctx, pwyInfo.getClientId(), pwyInfo.getClientSecret());
		invoiceUrl = invoiceUrl + token;
		
		String clientID = pwyInfo.getClientId();
		String secret = pwyInfo.getClientSecret();
		
		// The same timestamp is both signed and sent in the body, so the receiver can recompute
		// the sign from client_id, its secret and this value.
		long timestamp = System.currentTimeMillis();
		String sign = getSign(clientID, secret, timestamp);
		paramMap.put("client_id", clientID);
		paramMap.put("timestamp", timestamp + "");
		paramMap.put("sign", sign);
		String tokenParam = Kson.getGson().toJson(paramMap);
		// Encryption uses the setting's secret key, which differs from the client secret used for
		// the token and the sign.
		String encryptData = encryptData(ctx, tokenParam, pwyInfo.getSecretKey());

		String ret = HttpClientUtil.doPost(invoiceUrl, encryptData);
		if (ret != null) {
			JSONObject json = new JSONObject(ret);
			logger.error("baseInvoiceCall json=" + json);
			// Only "0000" counts as success; a reply without errcode makes getString throw before
			// either branch runs.
			if ("0000".equals(json.getString("errcode"))) {
				result.put("result", ret);
				return result;
			}else{
				logger.error("baseInvoiceCall error,paramMap="+paramMap);
				throw new IMException(IMException.ERRORMSG, new Object[]{json.getString("description")});
			}

		}
		
		logger.error("exit method baseInvoiceCall.");
		return result;
	}
	
	/**
	 * Concatenates id, secret and millisecond timestamp with no separator and hashes the result;
	 * for example "ab", "cd" and 123 hash the text "abcd123".
	 */
	private String getSign(String clientID, String secret, long timestamp) {

		String str = clientID + secret + timestamp;
		return StringToMD5(str);
	}
	
	/**
	 * Encryption is delegated to the IM invoice facade's encryptAES; this method adds nothing but
	 * the lookup of the facade for ctx.
	 */
	protected String encryptData(Context ctx, String data, String secretKey) throws EASBizException, BOSException {
		return BizInterfaceFactory.getIMInvoiceFacade(ctx).encryptAES(data, secretKey);
	}
	
	/**
	 * Returns the 32-character lowercase hex MD5 of the input's bytes. Null input gives an empty
	 * string; if digesting throws, the stack trace is printed and null is returned.
	 */
	private static String StringToMD5(String input)
	{
		String md5str = null;

		/** 第一步，将输入字符串转换成byte数组 */
		if (input == null) {
			return "";
		}
		// getBytes without an argument uses the platform default charset, so the hash of non-ASCII
		// text depends on the server's setting.
		byte[] bytes = input.getBytes();
		try {
		/** 第二步，创建一个MessageDigest对象 */
		MessageDigest md = MessageDigest.getInstance("MD5");
		/** 第三步，使用MessageDigest的digest方法，生成长度固定的byte数组 */
		byte[] buff = md.digest(bytes);
		/** 第四步，使用辅助方法bytesToHex，按照标准MD5算法输出必须的字符串 */
		md5str = bytesToHex(buff);
		} catch (Exception e) {
		e.printStackTrace();
		}
		return md5str;
	}

	/**
	 * 辅助方法，将byte数组转换成字符串
	 * @param bytes
	 * @return String
	 */
	private static String bytesToHex(byte[] bytes)
	{
		// Each of the 16 digest bytes becomes exactly two hex digits, which gives the fixed
		// 32-character length.
		StringBuffer md5str = new StringBuffer();
		/** 把数组每一字节换成16进制连成md5字符串 */
		int digital;
		for (int i = 0; i < bytes.length; i++) {
			digital = bytes[i];
			// Java bytes are signed, so a byte of -1 is lifted to 255 and prints as "ff" rather
			// than a negative hex string.
			if (digital < 0) {
				digital += 256;
			}
			// Values below 16 need a leading zero; 0x0a would otherwise print as a single "a" and
			// shift every later digit.
			if (digital < 16) {
				md5str.append("0");
			}
			md5str.append(Integer.toHexString(digital));
		}
		return md5str.toString();
	}
	
	
	/**
	 * Looks up the setting of the given organization for the RecInvoice operation type; callers
	 * treat null as not configured.
	 */
	public PwySettingInfo getPwySettint(Context ctx,String orgID) throws EASBizException, BOSException{
		return (PwySettingInfo) PwySettingFactory.getLocalInstance(ctx).getPwySetting(orgID, OPTypeEnum.RecInvoice,null,null);
	}
	
	/**
	 * Finds one pool invoice by number, and by code where the table has a code column. A single
	 * UNION ALL query covers each distinct table in APSUPPORT_INVOICEPROPERTIES plus
	 * EXTEND_INVOICE, then the CODEUNCERTAIN_INVOICEPROPERTIES tables matched on number alone.
	 * Returns null when both inputs are empty, when no row matches, or when the query throws
	 * SQLException, which is only logged. Only the first row is read, so with matches in several
	 * tables the database's row order decides the result.
	 */
	public PoolInvoiceInfo getInvoiceInfo(
			Context ctx, 
			String invoiceCode,
			String invoiceNumber) throws BOSException{
		
		// Only both being empty stops the search; one empty value is still bound as a parameter
		// and matched literally.
		if(StringUtils.isEmpty(invoiceCode)
				&& StringUtils.isEmpty(invoiceNumber)){
			return null;
		}
		
		PoolInvoiceInfo poolInvoiceInfo = null;
		
		StringBuffer sql = new StringBuffer();
		List<Object> queryParams = new ArrayList<Object>();
		Set<String> tableNameSet = new HashSet<String>();
		// The same three aliases are produced in every branch so that the UNION ALL selects have
		// matching columns.
		String[] fieldNames = {"invoiceNumber", "invoiceCode", "serialNo"};//pool子表字段字段集 invoiceCode:发票代码 , invoiceNumber:发票号码,serialNo:防伪数据
		String fieldName = null;
		InvoiceProperty invoiceProperty = null;
		// Copied before adding EXTEND_INVOICE so the list held by TMPwyHelperUtils is not
		// modified.
		List<InvoiceProperty> invoiceProperties = new ArrayList<InvoiceProperty>(TMPwyHelperUtils.APSUPPORT_INVOICEPROPERTIES);
		invoiceProperties.add(TMPwyHelperUtils.EXTEND_INVOICE);
		int size = invoiceProperties.size();
		for(int i=0;i<size;i++){
			invoiceProperty = invoiceProperties.get(i);
			// Set.add returns false for a table already seen, so a table shared by two properties
			// gets one select and no duplicate rows.
			if(StringUtils.isEmpty(invoiceProperty.getTableName())
					|| !tableNameSet.add(invoiceProperty.getTableName())){
				continue;
			}
			else if(tableNameSet.size()>1){
				sql.append(" UNION ALL ");
			}
			sql.append(" SELECT FID as id");
			int length = fieldNames.length;
			for(int j=0;j<length;j++){
				fieldName = (String) invoiceProperty.getFieldsName().get(fieldNames[j]);
				// A property without this field still yields an empty-string column, keeping the
				// column count equal across branches.
				if(StringUtils.isEmpty(fieldName)){
					sql.append(",''  as ").append(fieldNames[j]);
				}
				else{
					// Mapped names are stored without the leading F, which is added here: a
					// mapping of "InvoiceNo" becomes column FInvoiceNo. CONVERT to NVARCHAR(40)
					// gives every branch the same column type.
					sql.append(",CONVERT(NVARCHAR(40),F").append(fieldName).append(") as ").append(fieldNames[j]);
				}
			}
			sql.append(" from ").append(invoiceProperty.getTableName());
			String invoiceNumberField = (String) invoiceProperty.getFieldsName().get("invoiceNumber");
			String invoiceCodeField = (String) invoiceProperty.getFieldsName().get("invoiceCode");
			sql.append(" WHERE F").append(invoiceNumberField).append(" = ? ");
			// Parameters are added in the same order as their placeholders, so each branch adds
			// the number and then, only if it filters on code, the code.
			queryParams.add(invoiceNumber);
			if(!StringUtils.isEmpty(invoiceCodeField)){//不为ap估算按照发票代码和发票号码过滤,反之,只按照发票号码过滤
				sql.append(" and F").append(invoiceCodeField).append(" = ? ");
				queryParams.add(invoiceCode);
			}
		}
		//ap估算在发票据确认时不维护发票代码
		size = TMPwyHelperUtils.CODEUNCERTAIN_INVOICEPROPERTIES.size();
		// Each of these branches begins with UNION ALL, so they are added only after at least one
		// select above.
		if(sql.length()>0){
			for(int i=0;i<size;i++){
				invoiceProperty = TMPwyHelperUtils.CODEUNCERTAIN_INVOICEPROPERTIES.get(i);
				sql.append(" UNION ALL ");

				sql.append(" SELECT FID as id ");
				int length = fieldNames.length;
				for(int j=0;j<length;j++){
					fieldName = (String) invoiceProperty.getFieldsName().get(fieldNames[j]);
					if(StringUtils.isEmpty(fieldName)){
						sql.append(",''  as ").append(fieldNames[j]);
					}
					else{
						sql.append(",CONVERT(NVARCHAR(40),F").append(fieldName).append(") as ").append(fieldNames[j]);
					}
				}
				sql.append(" from ").append(invoiceProperty.getTableName());
				String invoiceNumberField = (String) invoiceProperty.getFieldsName().get("invoiceNumber");
				sql.append(" WHERE F").append(invoiceNumberField).append(" = ? ");
				queryParams.add(invoiceNumber);
			}
		}
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), queryParams.toArray());
			String id = null;
			if (rs.next()) {
				id = rs.getString("id");
				poolInvoiceInfo = new PoolInvoiceInfo();
				poolInvoiceInfo.setId(id);
				// The BOS type is read from the type part of the found id rather than from the
				// table, so callers can tell which pool table matched.
				poolInvoiceInfo.setBosType(BOSUuid.read(id).getType().toString());
				// Code and number echo the inputs, while serialNo comes from the matched row.
				poolInvoiceInfo.setInvoiceCode(invoiceCode);
				poolInvoiceInfo.setInvoiceNumber(invoiceNumber);
				poolInvoiceInfo.setSerialNo(rs.getString("serialNo"));
			}
		} catch (SQLException e) {
			logger.error(e.getMessage());
		}
		
		return poolInvoiceInfo;
	}

	/**
	 * Clears the bill's invoice links first and only then lets the pool sync service update
	 * invoice status per entry row; the returned map is always empty.
	 */
	public Map delInvoiceInfoAndBotp(Map params) throws Exception{
		Map ret = new HashMap();
		
		//删除单据对应的发票关联信息
		delInvoiceFields(params, ret);
		
		//以明细行为维度,来更新发票池发票的关联信息
		getPoolSyncService().deleteInvoiceStatus(params);
		
		return ret;
	}

	/**
	 * Collects the ids of pool invoices whose FBIZBILLID is the bill, across the same distinct
	 * table set as getInvoiceInfo. It groups them by the BOS type read from each id and hands the
	 * groups to InvoicePoolSqlExecutor.deleteInvoiceAndBOTP; ret is not touched.
	 */
	private void delInvoiceFields(Map params, Map ret) throws BOSException,
			SQLException {
		Context ctx = (Context) params.get("ctx");
		String billId = (String) params.get("billId");
		//发票池-主子表发票都做关联
		Set invoiceIds = new HashSet();
		StringBuffer sql = new StringBuffer();
		List<Object> queryParams = new ArrayList<Object>();
		Set<String> tableNameSet = new HashSet<String>();
		InvoiceProperty invoiceProperty = null;
		List<InvoiceProperty> invoiceProperties = new ArrayList<InvoiceProperty>(TMPwyHelperUtils.APSUPPORT_INVOICEPROPERTIES);
		invoiceProperties.add(TMPwyHelperUtils.EXTEND_INVOICE);
		int size = invoiceProperties.size();
		for(int i=0;i<size;i++){
			invoiceProperty = invoiceProperties.get(i);
			if(StringUtils.isEmpty(invoiceProperty.getTableName())
					|| !tableNameSet.add(invoiceProperty.getTableName())){
				continue;
			}
			else if(tableNameSet.size()>1){
				sql.append(" UNION ALL ");
			}
			sql.append(" SELECT FID FROM ").append(invoiceProperty.getTableName()).append(" WHERE FBIZBILLID = ? ");
			queryParams.add(billId);
		}
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), queryParams.toArray());
		while(rs.next()){
			invoiceIds.add(rs.getString("FID"));
		}
		Map<String,ArrayList> invoiceIdMap = new HashMap<String,ArrayList>();
		String  bosType = null;
		Iterator<String> it = invoiceIds.iterator();
		while (it.hasNext()) {
			String id = it.next();
			// Grouping example: ids of types A, A and B give {A: [id1, id2], B: [id3]}.
			bosType = BOSUuid.read(id).getType().toString();
			if(invoiceIdMap.containsKey(bosType)){
				invoiceIdMap.get(bosType).add(id);	
			}else{
				ArrayList ids = new ArrayList();
				ids.add(id);	
				invoiceIdMap.put(bosType, ids);
			}
		}
		
		InvoicePoolSqlExecutor sqlExecutor = null;
		try{
			sqlExecutor = new InvoicePoolSqlExecutor(ctx);
			sqlExecutor.deleteInvoiceAndBOTP(billId,invoiceIdMap);
		}finally{
			if(sqlExecutor!=null){
				sqlExecutor.close();
			}
		}

	}

	/**
	 * Audit path: writes invoice fields including the income type through updateInvoiceFields,
	 * then asks pool sync to set status "60" for the bill's rows. The returned map stays empty.
	 */
	public Map updateInvoiceInfo(Map params) throws Exception{
		Map ret = new HashMap();
		
		updateInvoiceFields(params, ret, AUDIT);
		
		//保存实时同步 - 以明细行为维度,来更新发票池发票的关联信息
		getPoolSyncService().updateInvoiceStatus(params,"60");
		return ret;
	}

	/**
	 * Resolves invoice ids grouped by BOS type through the facade's getBosTypeIdsMap and returns
	 * without any write when that map is empty. With method AUDIT the executor also receives the
	 * income type id resolved from "rowType", which is an empty string when none maps; any other
	 * method omits it. ret is not used.
	 */
	public void updateInvoiceFields(Map params, Map ret, String method) throws Exception {
		Context ctx = (Context) params.get("ctx");
		String rowTypeID = (String) params.get("rowType");
		String billId = (String) params.get("billId");
		Map bosTypeIDMap = IncomeInvoiceFacadeFactory.getLocalInstance(ctx).getBosTypeIdsMap(params);
		
		if(bosTypeIDMap.size()==0){
			return;
		}
		
		Map sqlParams = new HashMap();
		// Resolved before the executor is created, so a failing lookup throws before any executor
		// exists.
		sqlParams.put("incomeTypeID", getIncomeTypeID(ctx, rowTypeID));
		InvoicePoolSqlExecutor sqlExecutor = null;
		try{
			sqlExecutor = new InvoicePoolSqlExecutor(ctx);
			if(AUDIT.equals(method)){
				//审核：新增表头的类别，只表头发票分录相关信息
				sqlExecutor.updateInvoiceFields(billId, bosTypeIDMap, sqlParams);
			}
			else{
				//反审核：不需要新增表头的类别，只更新行相关信息
				sqlExecutor.updateInvoiceFields(billId, bosTypeIDMap);
			}
		}finally{
			// Closed in finally whichever branch ran or threw.
			if(sqlExecutor!=null){
				sqlExecutor.close();
			}
		}

	}

	/**
	 * Entity-level variant of the audit write that loads each income invoice resolved from params
	 * and saves it separately. Paper and electronic VAT special invoices become DEDUCTIBLE with
	 * deductTaxAmt copied from their tax. Every other type becomes NONDEDUCTIBLE and keeps its
	 * current deductTaxAmt.
	 */
	public void updateIncomeInvoiceInfo(Map params, Map ret) throws Exception {
		Context ctx = (Context) params.get("ctx");
		String rowTypeID = (String) params.get("rowType");

		Set invoiceIds = IncomeInvoiceFacadeFactory.getLocalInstance(ctx).getInvoiceIds(params);
		if (invoiceIds.size() == 0) return;
		String incomeTypeID = getIncomeTypeID(ctx, rowTypeID);
		
		EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", invoiceIds, CompareType.INCLUDE));
        view.setFilter(filter);
		IncomeInvoiceInfo info = null;
		IncomeInvoiceCollection invoiceBills = IncomeInvoiceFactory.getLocalInstance(ctx)
				.getIncomeInvoiceCollection(view);
		int size = invoiceBills.size();

		for (int i = 0; i < size; i++) {
			info = invoiceBills.get(i);
			
			if (PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(info.getInvoiceType()) 
					|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(info.getInvoiceType())){
				info.setIsDeduct(IsDeductEnum.DEDUCTIBLE);
				info.setDeductTaxAmt(info.getTax());
			}
			else {
				info.setIsDeduct(IsDeductEnum.NONDEDUCTIBLE);
			}
			// An empty income type id, from an empty rowType or no match, leaves each invoice's
			// income type unchanged.
			if(!StringUtils.isEmpty(incomeTypeID)){
				IncomeTypeInfo incomeType = new IncomeTypeInfo();
				incomeType.setId(BOSUuid.read(incomeTypeID));
				info.setIncomeType(incomeType);
			}

			// One update per invoice, addressed by its own primary key.
			IncomeInvoiceFactory.getLocalInstance(ctx).update(new ObjectUuidPK(info.getId()), info);
		}
		
	}

	/**
	 * Unaudit path: the same as updateInvoiceInfo, except that UNAUDIT skips the income type and
	 * pool status "1" is passed.
	 */
	public Map deleteInvoiceInfo(Map params) throws Exception{
		Map ret = new HashMap();
		
		updateInvoiceFields(params, ret, UNAUDIT);
		
		//保存实时同步 - 以明细行为维度,来更新发票池发票的关联信息
		getPoolSyncService().updateInvoiceStatus(params,"1");
		
		return ret;
	}
	
	/**
	 * Reverses updateIncomeInvoiceInfo: clears isDeduct, deductTaxAmt and the income type on every
	 * invoice resolved from params, saving each separately.
	 */
	public void deleteIncomeInvoiceInfo(Map params, Map ret) throws Exception {
		Context ctx = (Context) params.get("ctx");
		Set invoiceIds = IncomeInvoiceFacadeFactory.getLocalInstance(ctx).getInvoiceIds(params);
		if (invoiceIds.size() == 0) return;

		EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", invoiceIds, CompareType.INCLUDE));
        view.setFilter(filter);
		IncomeInvoiceInfo info = null;
		IncomeInvoiceCollection invoiceBills = IncomeInvoiceFactory.getLocalInstance(ctx)
				.getIncomeInvoiceCollection(view);
		int size = invoiceBills.size();

		for (int i = 0; i < size; i++) {
			info = invoiceBills.get(i);
			
			info.put("isDeduct", null);
			info.setDeductTaxAmt(null);
			info.setIncomeType(null);
			IncomeInvoiceFactory.getLocalInstance(ctx).update(new ObjectUuidPK(info.getId()), info);
		}
		
	}
	
	/**
	 * 清除单据下游机动车发票的抵扣及收票类型信息
	 * 
	 * @param params
	 * @param ret
	 * @throws Exception
	 */
	public void deleteVehicleInvoiceInfo(Map params, Map ret) throws Exception {
		Context ctx = (Context) params.get("ctx");
		String billId = (String) params.get("billId");

		// The BOS type comes from the type part of the bill id itself, so no query is needed to
		// decide whether the bill qualifies.
		BOSUuid uuid = BOSUuid.read(billId);
		String bostype = uuid.getType().toString();
		
		Set invoiceIds = new HashSet();
		
		StringBuffer sql = new StringBuffer();
		// Only bills of these two types are handled; for any other type the method returns with no
		// change.
		if ("48DA3A71".equals(bostype) 
				|| "D001019A".equals(bostype)){
			sql.append(" SELECT FDestObjectID FROM T_BOT_Relation WHERE FSrcObjectID = ? AND FDestEntityID = '8F9D8961'");
			// Destination objects of the given entity linked from this bill through BOT relations
			// are taken as its vehicle invoices.
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { billId });
			try {
				while (rs.next()) {
					invoiceIds.add(rs.getString("FDestObjectID"));
				}
			} catch (SQLException e) {
				// SQL errors while reading relations are rethrown as IMException with the driver's
				// message.
				throw new IMException(IMException.ERRORMSG, new Object[]{e.getMessage()});
			}
			// Skipping the update when nothing was found avoids issuing an IN clause with no
			// values.
			if(invoiceIds.size()>0){
				sql.setLength(0);
				sql.append(" UPDATE T_TM_VehicleInvoice SET FIDeduct = null, FDeductTaxAmt = null , FIncomeTypeID = null ");
				sql.append(" WHERE FID IN ").append( IMUtils.getInStringFromSet(invoiceIds));
				DbUtil.execute(ctx, sql.toString());
			}
		}
		
	}

	/**
	 * For each entry of params "data", a map with operation, voucherId and billId, builds UPDATE
	 * statements keyed on FBizBillID. "update" copies the voucher's id, number, period and type
	 * from T_GL_VOUCHER onto T_IM_IncomeInvoice and each pool table and sets the business flag to
	 * 1; "delete" resets them to 0 and null; any other operation adds nothing. All statements run
	 * in one executeBatch.
	 */
	public void updateVoucherInfo(Map params) throws Exception {
		
		//关联凭证后，把发票关联对应凭证
		Set<String> invoicePollTableSet = new HashSet<String>();
		InvoiceProperty invoiceProperty = null;
		// A set, so a table named by several properties is updated only once per bill.
		int size = TMPwyHelperUtils.APSUPPORT_INVOICEPROPERTIES.size();
		for(int i=0;i<size;i++){
			invoiceProperty = TMPwyHelperUtils.APSUPPORT_INVOICEPROPERTIES.get(i);
			if(!StringUtils.isEmpty(invoiceProperty.getTableName())){
				invoicePollTableSet.add(invoiceProperty.getTableName());
			}
		}
		//平台的
		invoicePollTableSet.add("T_TM_ExtendInvoice");//增值税扩展发票
		invoicePollTableSet.remove(TMPwyHelperUtils.COMMON_PAPER.getTableName());//纸质专票无需更新
		List<String> invoicePoolTable = new ArrayList<String>(invoicePollTableSet);
		
		
		List data = (List) params.get("data");
		Context ctx = (Context) params.get("ctx");
		List<String> updateSql = new ArrayList<String> ();
		Set<String> bizIdSet = new HashSet<String>();
		StringBuffer sql = new StringBuffer();
		size = data.size();
		for(int i=0;i<size;i++){
			sql.setLength(0);
			Map param = (Map)data.get(i);
			String operation = (String)param.get("operation");
			// Values are placed inside quoted SQL text, so single quotes are doubled first.
			String voucherId = escapeSqlLiteral((String)param.get("voucherId"));
			String billId = (String)param.get("billId");
			// The unescaped id goes into bizIdSet because it is passed to PoolSyncUtil as data,
			// not written into SQL text.
			bizIdSet.add(billId);
			billId = escapeSqlLiteral(billId);
			if("update".equals(operation)){
				// The row-value form assigns all five columns from the single voucher row in one
				// statement.
				sql.append(" Update T_IM_IncomeInvoice inv set (FReBusiness,FBizVoucherID,FBizVoucherNumber,FBizVoucherPeriodID,FBizVoucherTypeID) = ")
				.append(" (select 1,vou.FID,vou.FNumber,vou.FPeriodID,vou.FVoucherTypeID From T_GL_VOUCHER vou where vou.FID = '"+voucherId+"' )")
				.append(" Where inv.FBizBillID = '"+billId+"' ");
				
				updateSql.add(sql.toString());
				int j = invoicePoolTable.size();
				for(int index = 0;index<j;index++){
					if(StringUtils.isEmpty(invoicePoolTable.get(index))){
						continue;
					}
					sql.setLength(0);
					sql.append(" Update " + invoicePoolTable.get(index) + " inv set (FIsBusiness,FVoucherID,FVoucherNumber,FVoucherPeriodID,FVoucherTypeID) = ")
					.append(" (select 1,vou.FID,vou.FNumber,vou.FPeriodID,vou.FVoucherTypeID From T_GL_VOUCHER vou where vou.FID = '"+voucherId+"' )")
					.append(" Where inv.FBizBillID = '"+billId+"' ");
					updateSql.add(sql.toString());
				}
			}
			else if("delete".equals(operation)){
				sql.append(" Update T_IM_IncomeInvoice set FReBusiness = 0 ,FBizVoucherID = null,FBizVoucherNumber = null,FBizVoucherPeriodID = null,FBizVoucherTypeID = null")
				.append(" Where FBizBillID = '"+billId+"' ");
				updateSql.add(sql.toString());
				int j = invoicePoolTable.size();
				for(int index = 0;index<j;index++){
					if(StringUtils.isEmpty(invoicePoolTable.get(index))){
						continue;
					}
					sql.setLength(0);
					sql.append(" Update " + invoicePoolTable.get(index) + " set FIsBusiness = 0 ,FVoucherID = null,FVoucherNumber = null,FVoucherPeriodID = null,FVoucherTypeID = null")
					.append(" Where FBizBillID = '"+billId+"' ");
					updateSql.add(sql.toString());
				}
			}
		}
		// Nothing runs, and no sync is attempted, when no entry had an update or delete operation.
		if(updateSql.size()>0){
			//按参数isUpdateBizVoucher2AWSFPY决定是否同步凭证信息到发票池
			boolean isUpdateBizVoucher2AWSFPY = false;
			// A failing parameter lookup is only logged and leaves the flag false, so the voucher
			// updates still run without pool sync.
			try{
				Map imTempParams = IMFacadeFactory.getLocalInstance(ctx).getIMTempParamByKey(new String[] { "isUpdateBizVoucher2AWSFPY" });
				// Only the exact string "1" turns syncing on; a missing key or any other value
				// leaves it off.
				if(imTempParams!=null && imTempParams.get("isUpdateBizVoucher2AWSFPY")!=null && "1".equals((String)imTempParams.get("isUpdateBizVoucher2AWSFPY"))){
					isUpdateBizVoucher2AWSFPY = true;
				}
			}catch(Throwable e){
				logger.error(e.getMessage(),e);
			}
			if(isUpdateBizVoucher2AWSFPY){
				// Taken before the batch so the sync service receives the bill's invoices as they
				// were before the voucher columns changed.
				params.put("oldInvoiceList",PoolSyncUtil.getInvoiceList(ctx, bizIdSet));
			}
			DBUtil.executeBatch(ctx, updateSql.toArray(new String[updateSql.size()]));
			if(isUpdateBizVoucher2AWSFPY){
				// Runs after the batch, so the sync sees the new voucher data in the tables.
				getPoolSyncService().updateVoucherInfo(params);
			}
		}
		
	}

	/**
	 * Example: O'Brien becomes O''Brien; a null becomes the text null, which sits between the
	 * caller's quotes as 'null'.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? "null" : value.replace("'", "''");
	}

	/**
	 * Maps a row type id to the id of an income type with status "0" that has an entry whose
	 * FTypeId equals it. Returns "" for an empty input or no match, and the first row when several
	 * match. Any failure is rethrown as BOSException carrying only the message.
	 */
	public String getIncomeTypeID(Context ctx, String rowTypeID) throws BOSException {
		String incomeTypeID = "";
		
		if(StringUtils.isEmpty(rowTypeID)){
			return incomeTypeID;
		}
		
		try {
			StringBuffer sql = new StringBuffer();
			sql.append(" select parent.fid as id from T_TM_IncomeType parent ").append("\n");
			sql.append(" left join T_TM_IncomeTypeEntry entry on parent.FID = entry.FParentID ").append("\n");
			sql.append(" where parent.FStatus = '").append( "0" ).append("' ");
			// Filtering on the joined entry drops parents with no matching entry, so the left join
			// acts as an inner join here.
			sql.append(" and entry.FTypeId = ? ");
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { rowTypeID });
			sql.setLength(0);
			if (rs.next()) {
				incomeTypeID = rs.getString("id");
			}
			return incomeTypeID;
		} catch (Exception e) {
			throw new BOSException(e.getMessage());
		}

	}

	/**
	 * Writes one effective BOT relation row from the source object to the destination object,
	 * stamped with the current server time; the operation argument is stored as the operator id.
	 */
	public static void buildBOTPRelation(Context ctx, String srcId, String srcBosType, String desBosType, String desId,
			String operation) throws BOSException {
		BOTRelationInfo info = new BOTRelationInfo();
		info.setSrcObjectID(srcId);
		info.setSrcEntityID(srcBosType);
		info.setDestEntityID(desBosType);
		info.setDestObjectID(desId);
		info.setOperatorID(operation);
		info.setDate(new Date());
		info.setIsEffected(true);
		info.setType(0);/** 正常业务关系 */
		BOTRelationFactory.getLocalInstance(ctx).addnew(info);
	}

	/**
	 * Collects PDF view addresses for the invoices the facade resolves from params with one
	 * getPdfUrlMap lookup keyed by invoice id. The result always carries "urlList", possibly
	 * empty, and MSG. MSG holds the localized DESCBILL_NOTEXIST text when no invoices resolve,
	 * InvoiceURL_NotExist when none has an address, and null otherwise.
	 */
	public HashMap viewInvoicePdf(Map params) throws Exception {
		
		Context ctx = (Context) params.get("ctx");

		Set invoiceIds = IncomeInvoiceFacadeFactory.getLocalInstance(ctx).getInvoiceIds(params);

		HashMap result = new HashMap();
		String msg = null;
		ArrayList urlList = new ArrayList();
		String id = null;

		if (invoiceIds.size() == 0) {
			msg = ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "DESCBILL_NOTEXIST",
					ctx.getLocale());
		} else {
			String viewInvoiceURL = null;
			boolean existUrl = false;
			
			
			Map PdfUrlMap = IncomeInvoiceFacadeFactory.getLocalInstance(ctx).getPdfUrlMap(invoiceIds);
			
			Iterator<String> it = invoiceIds.iterator();
			while (it.hasNext()) {
				id = it.next();
				viewInvoiceURL = (String) PdfUrlMap.get(id);
				// Invoices without an address are skipped silently as long as at least one other
				// invoice has one.
				if (!StringUtils.isEmpty(viewInvoiceURL)) {
					existUrl = true;
					urlList.add(viewInvoiceURL);
				}
			}
			
			
			if(!existUrl){
				msg = ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceURL_NotExist",
						ctx.getLocale());
			}
		}

		result.put(MSG, msg);
		result.put("urlList", urlList);

		return result;
	}
	
	
	/**
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public HashMap viewInvoiceImage(Map params) throws Exception {
		
		HashMap result = new HashMap();
		Context ctx = (Context) params.get("ctx");
		String companyId = (String) params.get("companyId");
		String billNumber = (String) params.get("billNumber");
		// An absent flag counts as false and leads to the PDF path.
		Boolean isIntegratedByPWY = params.get("isIntegratedByPWY") == null ? false : (Boolean) params.get("isIntegratedByPWY");
		
		if (result.get(MSG) == null) {
			
			if (isIntegratedByPWY) {//整合票云取图像
				getUserKey(ctx, companyId, billNumber, result);
				// The image address is the web view base with the user key appended directly as
				// text.
				result.put("invoiceImageUrl", PoolPwyUrlHelp.getWebViewImageUrl(ctx) + result.get("userKey"));
			}
			else {//接口调取pdf地址
				// The PDF path replaces the result map entirely with the map from viewInvoicePdf.
				result = this.viewInvoicePdf(params);
			}

		}

		return result;
	}
	
	
	/**
	 * Requests a user key for a bill. The company comes from companyId or, when that is empty, the
	 * current FI unit. Its RecInvoice setting and an OtherBill with the given number must both
	 * exist, or IMException is thrown. errcode "0000" stores data.userKey under "userKey"; another
	 * errcode or a null reply stores a message under MSG; any exception from posting or parsing is
	 * logged and rethrown as IMException.
	 */
	private void getUserKey(Context ctx, String companyId, String billNumber, Map resultMap) throws BOSException, EASBizException, UnsupportedEncodingException {
		CompanyOrgUnitInfo company = ContextUtil.getCurrentFIUnit(ctx);
		if(!StringUtils.isEmpty(companyId)){
			company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(companyId));
		}
		
		PwySettingInfo pwySetting = (PwySettingInfo)PwySettingFactory.getLocalInstance(ctx).getPwySetting(company.getId().toString(),OPTypeEnum.RecInvoice, null,null);
		if(pwySetting == null){
			throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "pwySettingIsNull", IMUtils.getLocale())});
		}
		
		EntityViewInfo billView = new EntityViewInfo();
		FilterInfo billFilter = new FilterInfo();
		billFilter.getFilterItems().add(new FilterItemInfo("number", billNumber, CompareType.EQUALS));
		billView.setFilter(billFilter);
		OtherBillCollection col = OtherBillFactory.getLocalInstance(ctx).getOtherBillCollection(billView);
		if(col==null || col.size() == 0 ){
			throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "billNumberIsNull", IMUtils.getLocale())});
		}
		
		String clientID = pwySetting.getClientId();
		String secret = pwySetting.getClientSecret();

		long timestamp = System.currentTimeMillis();
		String userID = ContextUtil.getCurrentUserInfo(ctx).getId().toString();
		String tin = company.getTaxNumber();
		String ghf_mc = company.getRegisteredCode();
		// The user id is URL-encoded as UTF-8 before it is placed in the JSON body.
		String eid = URLEncoder.encode(userID, "UTF-8");
		String sign = IMUtils.getSign(clientID,secret,timestamp);
		
	    // A fresh value in [0, 1) is sent with every request.
	    double random = new SecureRandom().nextDouble();
	    StringBuffer url = new StringBuffer();
	    Map params = new HashMap();
	    params.put("timestamp", timestamp);
	    params.put("client_id", clientID);
	    params.put("tin", tin);
	    params.put("ghf_mc", ghf_mc);
	    params.put("eid", eid);
	    params.put("sign", sign);
	    params.put("billNumber", billNumber);
	    // With several bills sharing the number, the first one loaded supplies the key.
	    params.put("bxd_key", col.get(0).getId().toString());//传报销单的唯一键
	    params.put("random", random);
	    params.put("billType", "");
	    
	   
	    String param = Kson.getGson().toJson(params);
	    logger.error("getUserKey params=" + param);
	    String userKeyUrl = PoolPwyUrlHelp.getUserKeyUrl(ctx);
	    
	    try {  
	        String userKey = HttpClientUtil.doPost(userKeyUrl, param);  
	        if(userKey!=null){
				JSONObject json = new JSONObject(userKey);
				if("0000".equals(json.getString("errcode"))){
					resultMap.put("userKey", json.getJSONObject("data").getString("userKey"));
				}else{
					resultMap.put(MSG, json.getString("description"));
				}
			}else{
				resultMap.put(MSG, "请求userKey失败！ url : " + url + " tokenParam : "+param);
			}
	    } catch (Exception e) {  
	    	logger.error("请求userKey失败！ url : " + url + " e: "+e.getMessage(),e);
	      throw new IMException(IMException.ERRORMSG, new Object[]{e.getMessage()});
	    }  
	    
	}
	
	/**
	 * For each "code_number" string in params "invoices", looks up the income invoice and reports
	 * it only when it is linked to a bill other than bizBillId, keyed by the original string. Null
	 * entries, strings without "_" and invoices not found are skipped, and a null or empty params
	 * map or a missing "invoices" list gives an empty result. Example: "044001_12345678" splits
	 * into code 044001 and number 12345678 and is reported only if its bill is not bizBillId.
	 */
	public Map getInvoiceMap(Map params) throws BOSException {
		Map ret = new HashMap();
		if(params==null || params.isEmpty() || params.get("invoices")==null){
			return ret;
		}
		List invoiceList = (List)params.get("invoices");
		Context ctx = (Context) params.get("ctx");		
		String bizBillId = (String)params.get("bizBillId");
		int size = invoiceList.size();
		for(int i=0;i<size;i++){
			String invoiceStr = (String)invoiceList.get(i);
			if(invoiceStr==null){
				continue;
			}
			String[] invoice = invoiceStr.toString().split("_");
			if(invoice.length<2){
				continue;
			}
			IncomeInvoiceInfo info = getIncomeInvoiceInfo(ctx, invoice[0], invoice[1]);
			if(info != null){
				Map map = new HashMap();
				map.put("bizBillID", info.getBizBillID());
				map.put("bizBillNumber", info.getBizBillNumber());
				map.put("bizBillEntryID", info.getBizBillEntryID());
				// Invoices with no bill are left out, and the id is compared as text against
				// bizBillId.
				if(info.getBizBillID() != null && !info.getBizBillID().toString().equals(bizBillId)){
					map.put("bizBillType", info.getBizBillType().getName());
					ret.put(invoiceStr, map);
				}
			}
			
		}
		return ret;
	}

	/**
	 * Loads income invoices matching both code and number, with all fields plus bizBillType and
	 * company; a null ctx uses the remote factory. A BOSException is logged and yields null, and
	 * with several matches the first one is returned.
	 */
	private IncomeInvoiceInfo getIncomeInvoiceInfo(Context ctx, String invoiceCode,
			String invoiceNumber) {
		IncomeInvoiceInfo invoiceInfo = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("invoiceCode", invoiceCode, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", invoiceNumber, CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("bizBillType.*"));
		sic.add(new SelectorItemInfo("company.*"));
		view.setSelector(sic);
		IncomeInvoiceCollection coll = null;
		try {
			if(ctx == null){
				coll = IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceCollection(view);
			}
			else {
				coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
			}
		} catch (BOSException e) {
			logger.error(e);
		}
		if(coll != null && coll.size() > 0){
			invoiceInfo =  coll.get(0);
		}
		return invoiceInfo;
	}

	

	/**
	 * 电票结构数据建档
	 * 按发票类型查询机票/火车票、增值税发票、通行费电子发票的关联信息
	 * @param ctx
	 * @param params 每项包含 queryMode、invoiceType、serialCodeNum
	 * @return 每项为 {serialCodeNum: 发票信息}
	 */
	public List eleVoucherStructDataArchived(Context ctx,List<Map<String,String>> params){
		List <Map> retList = new ArrayList();
		Map<String,String> map = null;
		Map ret = null;
		for(int i=0; i<params.size(); i++){
			map = params.get(i);
			// 机票、火车票
			if("10".equals(map.get("invoiceType")) || "9".equals(map.get("invoiceType"))){
				ret = getPlaneTrainInformation(ctx,map.get("queryMode"),map.get("invoiceType"),map.get("serialCodeNum"));

				retList.add(ret);
			}else if("1".equals(map.get("invoiceType")) || "2".equals(map.get("invoiceType")) || "3".equals(map.get("invoiceType"))
					|| "4".equals(map.get("invoiceType")) || "5".equals(map.get("invoiceType"))){
				// IncomeInvoice 单独处理
				String invoiceType = getInvoiceTypeByTMInvoiceType( map.get("invoiceType"));

				ret = getIncomeInvoiceInformation(ctx,map.get("queryMode"),invoiceType,map.get("serialCodeNum"));
				retList.add(ret);
			}else if("15".equals(map.get("invoiceType"))){
				ret = getTollInvoiceInformation(ctx,map.get("queryMode"),map.get("invoiceType"),map.get("serialCodeNum"));
				retList.add(ret);
			}
		}
		return retList;
	}

	/*
	 * 通行费电子发票
     * */
	private Map getTollInvoiceInformation(Context ctx, String queryMode, String invoiceType, String serialCodeNum) {
		Map ret = new HashMap();
		Map retInfo = new HashMap();
		StringBuffer sql = new StringBuffer();
		List<Object> queryParams = new ArrayList<Object>();
		sql.append(" SELECT invoice.FBizBillNumber as bizBillNumber, invoice.FIsPayment as isPayment, invoice.FType as type, ");
		sql.append(" invoice.FIsBusiness as isBusiness, invoice.FTransferTaxAmt as transferTaxAmt, ");
		sql.append(" invoice.FBuyerTaxNo as buyerTaxNo, invoice.FBuyerName as buyerName, ");
		sql.append(" cabs.FConfirmState as comfirmState, cabs.FTaxPeriodID as taxPeriodID, ");
		sql.append(" invoice.FSalerName as salerName, invoice.FSalerTaxNo as salerTaxNo, ");
		sql.append(" invoice.FInvoiceAmount as invoiceAmount, invoice.FTotalTaxAmount as totalTaxAmount, ");
		sql.append(" invoice.FTotalAmount as totalAmount, invoice.FInvoiceDate as invoiceDate ");
		sql.append(" FROM ").append(TMPwyHelperUtils.getTableNameByType(invoiceType)).append(" as invoice ");
		sql.append(" INNER JOIN T_TM_CheckAbs as cabs on cabs.FID = invoice.FCheckAbsID ");
		if("1".equals(queryMode)){
			sql.append(" WHERE invoice.FSerialNo = ? ");
			queryParams.add(serialCodeNum);
		}
		else if("0".equals(queryMode))
		{
			String invoiceNumber = serialCodeNum.split("_")[0];
			String invoiceCode = serialCodeNum.split("_")[1];
			sql.append(" WHERE invoice.FInvoiceNo = ? ");
			sql.append(" and invoice.FInvoiceCode = ? ");
			queryParams.add(invoiceNumber);
			queryParams.add(invoiceCode);
		}
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), queryParams.toArray());
			if (rs.next()) {
				retInfo.put("ContractNumber",rs.getString("bizBillNumber"));
				retInfo.put("MatchingStateBetweenBusinessDocumentsAndVatEInvoice",rs.getBoolean("isPayment"));
				retInfo.put("isRed",rs.getBoolean("type"));
				retInfo.put("isBusiness",rs.getBoolean("isBusiness"));
				BigDecimal transferTaxAmt = rs.getBigDecimal("transferTaxAmt") == null ? BigDecimal.ZERO:rs.getBigDecimal("transferTaxAmt");
				// A null amount counts as zero, so null gives true, 0 gives true and -5 gives
				// false, because 0.compareTo(-5) is 1.
				retInfo.put("isTransfer",BigDecimal.ZERO.compareTo(transferTaxAmt)<=0);
				// Stores the raw column value, which can be null, unlike the income variant that
				// stores the zero-substituted amount.
				retInfo.put("transferTaxAmt",rs.getBigDecimal("transferTaxAmt"));
				retInfo.put("buyerTaxNo",rs.getString("buyerTaxNo"));
				retInfo.put("buyerName",rs.getString("buyerName"));
				// Both confirmation flags come from the same state column, each true only for
				// state 1.
				retInfo.put("hasConfirmed",rs.getShort("comfirmState") == 1);
				retInfo.put("usageConfirmation",rs.getShort("comfirmState") == 1);
				retInfo.put("usageConfirmationPeriod",rs.getString("taxPeriodID"));
				retInfo.put("NameOfSeller",rs.getString("salerName"));
				retInfo.put("TaxpayerIdentificationNumberUnifiedSocialCreditCodeOfSeller",rs.getString("salerTaxNo"));
				retInfo.put("TotalAmountExcludingTax",rs.getString("invoiceAmount"));
				retInfo.put("TotalTaxAmount",rs.getString("totalTaxAmount"));
				retInfo.put("TaxIncludedAmountInFigures",rs.getString("totalAmount"));
				retInfo.put("DateOfIssue",rs.getString("invoiceDate"));
			}
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}

		ret.put(serialCodeNum,retInfo);
		return ret;
	}

	 //电子发票
	private Map getIncomeInvoiceInformation(Context ctx, String queryMode, String invoiceType,
											String serialCodeNum) {
		Map ret = new HashMap();
		Map retInfo = new HashMap();
		StringBuffer sql = new StringBuffer();
		List<Object> queryParams = new ArrayList<Object>();
		sql.append(" SELECT invoice.FBizBillNumber as bizBillNumber, invoice.FIsPayment as isPayment, invoice.FIsCreditNote as isCreditNote,  ");
		sql.append(" invoice.FReBusiness as reBusiness, invoice.FTransferTaxAmt as transferTaxAmt, ");
		sql.append(" invoice.FBuyerTaxNo as buyerTaxNo, invoice.FBuyerName as buyerName, ");
		sql.append(" cabs.FConfirmState as comfirmState, cabs.FTaxPeriodID as taxPeriodID, ");
		sql.append(" invoice.FBillingCompany as billingCompany, invoice.FTaxNumber as taxNumber, ");
		sql.append(" invoice.FAmount as amount, invoice.FTax as tax, ");
		sql.append(" invoice.FAmountTax as amountTax, invoice.FBizDate as bizDate ");
		sql.append(" FROM ").append(TMPwyHelperUtils.getTableNameByType(invoiceType)).append(" as invoice ");
		sql.append(" INNER JOIN T_TM_CheckAbs as cabs on cabs.FID = invoice.FCheckAbsID ");
		// The type is written into the SQL text; from eleVoucherStructDataArchived it is always
		// one of the translated codes "0" to "3".
		sql.append(" WHERE invoice.FInvoiceType ='").append(invoiceType).append("'");
		if("1".equals(queryMode)){
			sql.append(" AND invoice.FSerialNo = ? ");
			queryParams.add(serialCodeNum);
		}
		else if("0".equals(queryMode))
		{
			String invoiceNumber = serialCodeNum.split("_")[0];
			String invoiceCode = serialCodeNum.split("_")[1];
			sql.append(" AND invoice.FInvoiceNumber = ? ");
			sql.append(" and invoice.FInvoiceCode = ? ");
			queryParams.add(invoiceNumber);
			queryParams.add(invoiceCode);
		}
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), queryParams.toArray());
			if (rs.next()) {
				retInfo.put("ContractNumber",rs.getString("bizBillNumber"));
				retInfo.put("MatchingStateBetweenBusinessDocumentsAndVatEInvoice",rs.getBoolean("isPayment"));
				retInfo.put("isRed",rs.getBoolean("isCreditNote"));
				retInfo.put("isBusiness",rs.getBoolean("reBusiness"));
				BigDecimal transferTaxAmt = rs.getBigDecimal("transferTaxAmt") == null ? BigDecimal.ZERO:rs.getBigDecimal("transferTaxAmt");
				retInfo.put("isTransfer",BigDecimal.ZERO.compareTo(transferTaxAmt)<=0);
				// Here the zero-substituted amount is stored, so callers never see null for this
				// key.
				retInfo.put("transferTaxAmt",transferTaxAmt);
				retInfo.put("buyerTaxNo",rs.getString("buyerTaxNo"));
				retInfo.put("buyerName",rs.getString("buyerName"));
				retInfo.put("hasConfirmed",rs.getShort("comfirmState") == 1);
				retInfo.put("usageConfirmation",rs.getShort("comfirmState") == 1);
				retInfo.put("usageConfirmationPeriod",rs.getString("taxPeriodID"));
				retInfo.put("NameOfSeller",rs.getString("billingCompany"));
				retInfo.put("TaxpayerIdentificationNumberUnifiedSocialCreditCodeOfSeller",rs.getString("taxNumber"));
				retInfo.put("TotalAmountExcludingTax",rs.getString("amount"));
				retInfo.put("TotalTaxAmount",rs.getString("tax"));
				retInfo.put("TaxIncludedAmountInFigures",rs.getString("amountTax"));
				retInfo.put("DateOfIssue",rs.getString("bizDate"));
			}
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}

		ret.put(serialCodeNum,retInfo);
		return ret;
	}

	/**
	 * Translates the archive request's type codes to FInvoiceType codes: 1 gives 2, 2 gives 3, 3
	 * gives 0, 4 gives 1 and 5 gives 0, so codes 3 and 5 query the same type. Any other code gives
	 * null.
	 */
	private String getInvoiceTypeByTMInvoiceType(String tmInvoiceType){
		// ("1", "增值税专用发票"),
		if("1".equals(tmInvoiceType)) {
			return "2";
		//	 ("2", "增值税普通发票"),
		} else if ("2".equals(tmInvoiceType)) {
			return "3";
		// ("3", "增值税专票(电子)"),
		} else if ("3".equals(tmInvoiceType)) {
				return "0";
		// ("4", "增值税普票(电子)"),
		} else if ("4".equals(tmInvoiceType)) {
			return "1";
		// ("5", "增值税电手专票(全电)"),
		} else if ("5".equals(tmInvoiceType)) {
			return "0";
		} else {
			return null;
		}
	}

	/**
	 * Reads plane and train invoices with no join, so neither buyer nor confirmation data is
	 * returned, only payment, business, red and deduction state.
	 */
	private Map getPlaneTrainInformation(Context ctx, String queryMode, String invoiceType,
		String serialCodeNum) {
		Map ret = new HashMap();
		Map retInfo = new HashMap();
		StringBuffer sql = new StringBuffer();
		List<Object> queryParams = new ArrayList<Object>();
		sql.append(" SELECT invoice.FBizBillNumber as bizBillNumber, invoice.FIsPayment as isPayment, invoice.FTotalAmount as totalAmount,");
		sql.append(" invoice.FisBusiness as isBusiness, invoice.FVoucherPeriodID as voucherPeriodID");
		sql.append(" FROM ").append(TMPwyHelperUtils.getTableNameByType(invoiceType)).append(" as invoice ");
		if("1".equals(queryMode)){
			sql.append(" WHERE invoice.FSerialNo = ? ");
			queryParams.add(serialCodeNum);
		}
		else if("0".equals(queryMode))
		{
			String invoiceNumber = serialCodeNum.split("_")[0];
			String invoiceCode = serialCodeNum.split("_")[1];
			sql.append(" WHERE invoice.FInvoiceNo = ? ");
			sql.append(" and invoice.FInvoiceCode = ? ");
			queryParams.add(invoiceNumber);
			queryParams.add(invoiceCode);
		}
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), queryParams.toArray());
			if (rs.next()) {
				retInfo.put("ContractNumber",rs.getString("bizBillNumber"));
				retInfo.put("MatchingStateBetweenBusinessDocumentsAndVatEInvoice",rs.getBoolean("isPayment"));
				BigDecimal totalAmount = rs.getBigDecimal("totalAmount");
				// Red means a negative total: -120 gives true, while 0 or null gives false.
				retInfo.put("isRed",totalAmount!=null && BigDecimal.ZERO.compareTo(totalAmount)>0);
				retInfo.put("isBusiness",rs.getBoolean("isBusiness"));
				// Deduction is inferred only from a non-empty voucher period id.
				retInfo.put("hasDeduct",!StringUtils.isEmpty(rs.getString("voucherPeriodID")));
				retInfo.put("voucherPeriodID",rs.getString("voucherPeriodID"));
			}
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}

		ret.put(serialCodeNum,retInfo);
		return ret;
	}

	/**
	 * 获取AP发票的BOS类型集合
 	 * @param param
	 * @return
	 */
	public Map getInvoiceBosType(Map param) throws EASBizException, BOSException {
		// Wraps the AP invoice BOS type set under "invoiceBosTypeSet" so callers receive it
		// through the common map-based interface.
		Map invoiceBosTypeMap = new HashMap();
		Set<String> invoiceBosTypeSet = TMPwyHelperUtils.getAPInvoiceBosTypeSet();
		invoiceBosTypeMap.put("invoiceBosTypeSet",invoiceBosTypeSet);
		return  invoiceBosTypeMap;
	}

	/**
	 * 获取发票信息列表，有ctx时走本地实例，否则走远程实例
	 * @return
	 */
	public Map getInvoiceInfoList(Map params) throws EASBizException, BOSException {
		Map ret = null;
		// A "ctx" key holding null is treated like a missing key and routed to the remote
		// instance.
		if (params.containsKey("ctx") && (params.get("ctx") != null)) {
			Context ctx = (Context)params.get("ctx");
			ret = IncomeInvoiceFacadeFactory.getLocalInstance(ctx).getInvoiceList(params);
		}else{
			ret = IncomeInvoiceFacadeFactory.getRemoteInstance().getInvoiceList(params);
		}
		return ret;
	}
	/**
	 * Returns a fresh instance on each call; the audit, unaudit, delete and voucher paths in this
	 * class all obtain their sync service here.
	 */
	public PoolSync4OtherBillService getPoolSyncService(){
		
		return new PoolSync4OtherBillService();
	}
	
}
