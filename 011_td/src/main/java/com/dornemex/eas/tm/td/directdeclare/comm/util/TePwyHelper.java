/*
 * Static helpers for direct tax declaration through an external service. They read the service and
 * area configuration, map a tax item type and record type to a transaction type, and load a draft
 * report's cells into nested maps keyed by "row_col" strings. They also run the HTTP session
 * against that service. invoke ties the session together in a fixed order: getAppToken, then login
 * with that app token, then storing the access token in the parameter object, then running the
 * service chosen by TePwyServiceHelper, and finally loginOut. The only shared mutable state is
 * seqMap, used by getNewNumberString under the class lock.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.CityInfo;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.basedata.assistant.RegionInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.basedata.TaxBaseCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseFactory;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxpayerType;
import com.dornemex.eas.tm.td.directdeclare.ITeService;
import com.dornemex.eas.tm.td.directdeclare.TeAreaCollection;
import com.dornemex.eas.tm.td.directdeclare.TeAreaFactory;
import com.dornemex.eas.tm.td.directdeclare.TeAreaInfo;
import com.dornemex.eas.tm.td.directdeclare.TeException;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogInfo;
import com.dornemex.eas.tm.td.directdeclare.TeServiceCollection;
import com.dornemex.eas.tm.td.directdeclare.TeServiceFactory;
import com.dornemex.eas.tm.td.directdeclare.TeServiceInfo;
import com.dornemex.eas.tm.td.directdeclare.TeTransTypeEnum;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TeInterface;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TePwyParam;
import com.dornemex.eas.tm.td.directdeclare.comm.model.VmModule;
import com.dornemex.eas.tm.td.directdeclare.comm.service.ITePwyService;
import com.dornemex.eas.tm.td.structure.DetailItemDataCollection;
import com.dornemex.eas.tm.td.structure.DetailItemDataEntryInfo;
import com.dornemex.eas.tm.td.structure.DetailItemDataFactory;
import com.dornemex.eas.tm.td.structure.DetailItemDataInfo;
import com.dornemex.eas.tm.td.structure.TaxValueTypeEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

public class TePwyHelper {

	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.td.directdeclare.utils.DirectDeclarePwyHelper");

	/**
	 * 获取应用访问令牌
	 * 
	 * @param teServiceInfo
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static String getAppToken(TeServiceInfo teServiceInfo)
			throws EASBizException, BOSException {
		// The endpoint is built by plain concatenation, so a service URL ending in a slash would
		// produce a double slash before "api".
		String url = teServiceInfo.getServiceURL() + "/api/getAppToken.do";

		// Keys are sent as the form parameter names, spelled exactly as written. getLanguage()
		// must be non-null because getValue() is called on it directly.
		Map map = new HashMap();
		map.put("appId", teServiceInfo.getAppId());
		map.put("appSecuret", teServiceInfo.getAppSecuret());
		map.put("tenantid", teServiceInfo.getTenantId());
		map.put("accountId", teServiceInfo.getAccountId());
		map.put("language", teServiceInfo.getLanguage().getValue());
		
		String response = HttpClientUtil.doPost(url, map);
		JSONObject resultJson = null;
		String errorCode = null;
		String errorDesc = null;
		String appToken = null;
		JSONObject dataJson = null;
		try {
			// The response must be JSON with a "data" object holding error_code and error_desc,
			// plus app_token on success. A non-JSON body or a missing key raises JSONException,
			// which is logged and turned into a TeException with the argument "parseError".
			resultJson = new JSONObject(response);
			dataJson = resultJson.getJSONObject("data");
			errorCode = dataJson.getString("error_code");
			errorDesc = dataJson.getString("error_desc");
			// Only the exact string "0" counts as success. Any other code throws with the server's
			// error_desc as the message argument.
			if(!"0".equals(errorCode)){
				throw new TeException(TeException.GETAPPTOKENERROR,new Object[]{errorDesc});
			}
			appToken = dataJson.getString("app_token");
			
		} catch (JSONException e) {
			logger.error("getAppToken:" + e.getMessage());
			throw new TeException(TeException.GETAPPTOKENERROR,new Object[]{"parseError"});
		}
		return appToken;
	}

	/**
	 * 登录接口
	 * 
	 * @param teServiceInfo
	 * @param appToken
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static String login(TeServiceInfo teServiceInfo, String appToken)
			throws EASBizException, BOSException {
		// Uses the same request and response shape as getAppToken, but sends the app token and the
		// configured user and user type. The access_token it returns is later passed to loginOut.
		String url = teServiceInfo.getServiceURL() + "/api/login.do";
		Map map = new HashMap();
		map.put("user", teServiceInfo.getUser());
		map.put("tenantid", teServiceInfo.getTenantId());
		map.put("apptoken", appToken);
		map.put("accountId", teServiceInfo.getAccountId());
		map.put("usertype", teServiceInfo.getUserType().getValue());
		map.put("language", teServiceInfo.getLanguage().getValue());
		
		String response = HttpClientUtil.doPost(url, map);
		JSONObject resultJson = null;
		String errorCode = null;
		String errorDesc = null;
		String accessToken = null;
		JSONObject dataJson = null;
		try {
			resultJson = new JSONObject(response);
			dataJson = resultJson.getJSONObject("data");
			errorCode = dataJson.getString("error_code");
			errorDesc = dataJson.getString("error_desc");
			if(!"0".equals(errorCode)){
				throw new TeException(TeException.LOGINERROR,new Object[]{errorDesc});
			}
			accessToken = dataJson.getString("access_token");
			
		} catch (JSONException e) {
			logger.error("login:" + e.getMessage());
			throw new TeException(TeException.LOGINERROR,new Object[]{"parseError"});
		}
		return accessToken;

	}

	/**
	 * 登出接口
	 * 
	 * @param teServiceInfo
	 * @param access_token
	 */
	public static void loginOut(TeServiceInfo teServiceInfo, String access_token) {
		// Every exception is caught and only logged, so when this is called from the finally block
		// in invoke it never replaces an exception already in flight.
		String url = teServiceInfo.getServiceURL() + "/api/logout.do";

		Map<String, String> map = new HashMap<String, String>();
		map.put("access_token", access_token);
		try {
			HttpClientUtil.doPost(url, map);
		} catch (Exception e) {
			logger.error("loginOut:" + e.getMessage());
		}
	}

	/**
	 * AES 加密
	 * 
	 * @param content
	 * @param password
	 * @return
	 * @throws Exception
	 */
	public static String encryptASE128(String content, String password)
			throws Exception {
		// A key of the wrong length gives an empty string rather than an exception. The check
		// counts characters while the key bytes come from UTF-8, so only a 16-character ASCII key
		// is sure to give exactly 16 key bytes.
		if (password.length() != 16) {
			System.out.print("Key长度不是16位");
			return "";
		}
		byte[] raw = password.getBytes("utf-8");
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

		// The provider is requested by the name "BC", so a provider registered under that name
		// must be installed, or getInstance throws NoSuchProviderException.
		Cipher cipher = Cipher.getInstance("AES/GCM/PKCS5Padding", "BC");

		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));
		return new Base64().encodeToString(encrypted);
	}

	/**
	 * 获取接口服务信息
	 * 
	 * @return
	 * @throws BOSException
	 */
	public static TeServiceInfo getTeServiceInfo(Context ctx)
			throws BOSException {
		// A null context selects the remote instance, otherwise the local instance bound to ctx.
		ITeService iTeService =  (ctx==null)?TeServiceFactory.getRemoteInstance():TeServiceFactory.getLocalInstance(ctx);
		
		// The filter is empty and no sorter is set, so all TeService records are fetched and the
		// first in collection order is returned, or null if there are none.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);

		TeServiceCollection coll = iTeService.getTeServiceCollection(view);
		TeServiceInfo info = null;
		if (coll != null && coll.size() > 0) {
			info = coll.get(0);
		}
		return info;
	}

	/**
	 * 根据省、市、区获取接口地区信息
	 * 
	 * @param ctx
	 * @param province
	 * @param city
	 * @param region
	 * @return
	 * @throws BOSException
	 */
	public static TeAreaInfo getTeAreaInfo(Context ctx, ProvinceInfo province,
			CityInfo city, RegionInfo region) throws BOSException {
		// With all three levels null, no query runs and null is returned.
		if (province == null && city == null && region == null) {
			return null;
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filterInfo = new FilterInfo();

		// Each non-null level adds an EQUALS condition on its id. For example, a province and a
		// city with no region give two conditions, on province.id and on city.id.
		if (region != null) {
			filterInfo.getFilterItems().add(
					new FilterItemInfo("region.id", region.getId().toString(),
							CompareType.EQUALS));
		}

		if (city != null) {
			filterInfo.getFilterItems().add(
					new FilterItemInfo("city.id", city.getId().toString(),
							CompareType.EQUALS));
		}
		if (province != null) {
			filterInfo.getFilterItems().add(
					new FilterItemInfo("province.id", province.getId()
							.toString(), CompareType.EQUALS));

		}

		view.setFilter(filterInfo);

		TeAreaInfo info = null;
		// Unlike getTeServiceInfo, there is no remote fallback here; getLocalInstance(ctx) is
		// always used.
		TeAreaCollection coll = TeAreaFactory.getLocalInstance(ctx)
				.getTeAreaCollection(view);
		// Returns the first matching area, or null when nothing matches.
		if (coll.size() > 0) {
			info = coll.get(0);
		}
		return info;
	}

	/**
	 * 申报类型，现区分一般增值税、企业所得税申报
	 * 
	 * @param taxItemTypeInfo
	 *            税种类型
	 * @param recordType
	 *            报表类别
	 * @param taxpayerType
	 *            纳税人类型
	 * @return
	 */
	public static TeTransTypeEnum getTeTransType(
			TaxItemTypeInfo taxItemTypeInfo, RecordTypeEnum recordType,
			TaxpayerType taxpayerType) {
		TeTransTypeEnum transType = null;
		// The tax item type is matched against two fixed id strings. Under the first, the taxpayer
		// type picks the transaction type; under the second, the record type picks it. Any other
		// combination returns null, for example the first id with a taxpayer type that is neither
		// NOMAL_TAXPAYER nor SCALE_TAXPRAYER. A null transType is then rejected by
		// TePwyServiceHelper.getPwyService with a TeException.
		if ("Xip0em3cA6rgU0ETqMAGKduK96Y=".equals(taxItemTypeInfo.getId()
				.toString())) {// 一般增值税申报
			if (TaxpayerType.NOMAL_TAXPAYER.equals(taxpayerType)) {
				transType = TeTransTypeEnum.zzsybnsr;// 一般纳税人
			} else if (TaxpayerType.SCALE_TAXPRAYER.equals(taxpayerType)) {
				transType = TeTransTypeEnum.zzsxgmnsr;// 小规模纳税人
			}
		} else if ("Xip1b7mfPS7gU0ETqMBAL9uK96Y=".equals(taxItemTypeInfo.getId()
				.toString())) {// 企业所得税申报
			if (RecordTypeEnum.QuarterlyTaxDeclare.equals(recordType)) {
				transType = TeTransTypeEnum.qysdsjb;// 季度报
			} else if (RecordTypeEnum.AnnualTaxDeclare.equals(recordType)) {
				transType = TeTransTypeEnum.qysdsnb;// 年度报
			}

		}
		return transType;
	}

	/**
	 * 获取纳税人类型
	 * 
	 * @param ctx
	 * @param company
	 *            纳税组织
	 * @return
	 * @throws BOSException
	 */
	public static TaxBaseInfo getTaxBaseInfo(Context ctx,
			CompanyOrgUnitInfo company) throws BOSException {
		// Matches on the company id and state "1", and returns the first match or null. company
		// must be non-null because its id is read directly.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("company.id", company.getId().toString(),
						CompareType.EQUALS));
		filter.getFilterItems().add(
				new FilterItemInfo("state", "1", CompareType.EQUALS));
		view.setFilter(filter);

		TaxBaseCollection coll = TaxBaseFactory.getLocalInstance(ctx)
				.getTaxBaseCollection(view);
		TaxBaseInfo taxBaseInfo = null;
		if (coll.size() > 0) {
			taxBaseInfo = coll.get(0);
		}
		return taxBaseInfo;

	}

	/**
	 * 获取所有同意税局申报的草稿纳税申报表
	 * 
	 * @param ctx
	 * @return
	 * @throws BOSException
	 */
	public static TaxDraftRecordCollection getTaxDraftRecord(Context ctx)
			throws BOSException {
		TaxDraftRecordCollection coll = null;

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Selects drafts whose draftStatus equals 5. As in getTeServiceInfo, a null ctx switches
		// to the remote instance.
		filter.getFilterItems().add(
				new FilterItemInfo("draftStatus", Integer.valueOf(5), CompareType.EQUALS));
		view.setFilter(filter);
		ITaxDraftRecord iTaxDraftRecord = ctx != null ? TaxDraftRecordFactory
				.getLocalInstance(ctx) : TaxDraftRecordFactory
				.getRemoteInstance();
		coll = iTaxDraftRecord.getTaxDraftRecordCollection(view);

		return coll;
	}

	/**
	 * 格式化时间
	 * 
	 * @param date
	 * @return
	 */
	public static String getFormatDate(Date date, String formatStr) {
		// A new formatter is built on each call because SimpleDateFormat instances must not be
		// shared between threads without locking.
		SimpleDateFormat format = new SimpleDateFormat(formatStr);
		return format.format(date);
	}

	/**
	 * 获取virtual端的模块
	 * 
	 * @param teAreaInfo
	 * @param transType
	 * @return
	 */
	public static VmModule getVmModule(TeAreaInfo teAreaInfo,
			TeTransTypeEnum transType) {
		// The area number looks up the interface definition held by TeDefinition. teInterface is
		// used without a null check, so the area's number must be present in that map.
		TeInterface teInterface = TeDefinition.getInstance().getTeMap()
				.get(teAreaInfo.getNumber());
		VmModule vmModule = null;
		Iterator<VmModule> it = teInterface.getVms().iterator();
		while (it.hasNext()) {
			vmModule = it.next();
			// Returns the first module whose type string equals the transaction type's value, or
			// null if none matches.
			if (vmModule.getType().equals(transType.getValue())) {
				return vmModule;
			}

		}

		return null;
	}

	/**
	 * 获取 RPA 申报数据
	 * 
	 * @param ctx
	 * @param rptID
	 *            报表的ID
	 * @return 返回一个 Map，Key 表示 SheetPartX，Value 表示保存行列作为Key，表格值作为 Value 的Map
	 * @throws BOSException
	 */
	public static Map getRPADetailData(Context ctx, String rptID)
			throws BOSException {
		DetailItemDataCollection coll = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("report.id", rptID, CompareType.EQUALS));
		view.setFilter(filter);

		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("sheet.*"));
		sic.add(new SelectorItemInfo("entries.*"));
		// Sorting by row fixes the order of the index i, which names the sheets. For example,
		// three DetailItemData records become SheetPart0, SheetPart1 and SheetPart2.
		view.getSorter().add(new SorterItemInfo("row"));
		view.setSelector(sic);

		coll = DetailItemDataFactory.getLocalInstance(ctx)
				.getDetailItemDataCollection(view);
		Map data = new HashMap();
		Map detailMap = null;

		DetailItemDataInfo info = null;
		DetailItemDataEntryInfo entryInfo = null;
		String key1 = null;
		Object value = null;
		int size = coll.size();
		for (int i = 0; i < size; i++) {
			info = coll.get(i);
			// Each sheet map holds headSize and rowCount plus one entry per cell keyed "row_col".
			// A cell at row 3, column 2 is stored under "3_2".
			detailMap = new HashMap();
			detailMap.put("headSize", info.getHeadSize());
			detailMap.put("rowCount", info.getRowCount());
			
			Iterator it = info.getEntries().iterator();
			while (it.hasNext()) {
				entryInfo = (DetailItemDataEntryInfo) it.next();
				key1 = entryInfo.getRow() + "_" + entryInfo.getCol();
				
				// TXT cells take their text value, and all other value types take getValue().
				if(TaxValueTypeEnum.TXT.equals(entryInfo.getValueType())){
					value = entryInfo.getTextValue();
				}else{
					value = entryInfo.getValue();
				}
				detailMap.put(key1, value);
			}
			data.put("SheetPart" + i, detailMap);
		}
		return data;
	}

	/**
	 * 获取申报明细表数据
	 * 
	 * @param ctx
	 * @param rptID
	 *            报表的ID
	 * @return 返回一个 Map，Key 表示 DetailItemDataInfo 的 Number，Value 表示保存行列作为Key
	 *         ，表格值作为 Value 的Map
	 * @throws BOSException
	 */
	public static Map getDeclarceDetailData(Context ctx, String rptID)
			throws BOSException {
		// The result is keyed by each record's number rather than by position. No sorter is set,
		// and when two records share a number, the later one's map replaces the earlier.
		DetailItemDataCollection coll = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("report.id", rptID, CompareType.EQUALS));
		view.setFilter(filter);
		
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("sheet.*"));
		sic.add(new SelectorItemInfo("entries.*"));
		view.setSelector(sic);
		
		coll = DetailItemDataFactory.getLocalInstance(ctx)
				.getDetailItemDataCollection(view);
		Map data = new HashMap();
		Map detailMap = null;

		DetailItemDataInfo info = null;
		DetailItemDataEntryInfo entryInfo = null;
		String key = null;
		String key1 = null;
		Object value = null;
		int size = coll.size();
		for (int i = 0; i < size; i++) {
			info = coll.get(i);
			key = info.getNumber();
			detailMap = new HashMap();
			detailMap.put("headSize", info.getHeadSize());
			detailMap.put("rowCount", info.getRowCount());
			// The sheet map goes into data before its cells are added, but it is the same object,
			// so the cells added below still appear in the result.
			data.put(key, detailMap);
			Iterator it = info.getEntries().iterator();
			while (it.hasNext()) {
				entryInfo = (DetailItemDataEntryInfo) it.next();
				key1 = entryInfo.getRow() + "_" + entryInfo.getCol();

				if(TaxValueTypeEnum.TXT.equals(entryInfo.getValueType())){
					value = entryInfo.getTextValue();
				}else{
					value = entryInfo.getValue();
				}
				detailMap.put(key1, value);
				
			}
		}
		return data;
	}

	/**
	 * 获取申报表中对应固定项的值
	 * 
	 * @param ctx
	 * @param rptID
	 *            报表的ID
	 * @return
	 * @throws BOSException
	 */
	public static Map getDeclarceData(Context ctx, String rptID)
			throws BOSException {
		/**
		 * 获取模板需要展示的所有结构化报表表名
		 */
		StringBuffer sql = new StringBuffer();
		// The first query lists the physical table names of the report sheets whose tax type and
		// record type match the draft record, restricted to sheets with FState "2".
		sql.append(" SELECT FPhysicalTblName FROM T_TD_StructDynTblMap tblmap")
				.append("\n");
		sql.append(
				" INNER JOIN T_TD_TaxReportSheet rptsheet  on tblmap.FReportSheetID = rptsheet.fid")
				.append("\n");
		sql.append(
				" INNER JOIN T_TD_TaxDraftRecord rpt on rpt.FTaxTypeID = rptsheet.FTaxTypeID and rpt.FRecordType = rptsheet.FRecordType")
				.append("\n");
		sql.append(" WHERE rptsheet.FState = ? and rpt.fid = ?");

		// Parameters are bound in order: "2" for FState, then rptID for rpt.fid.
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(),new Object[]{"2",rptID});
		List tblList = new ArrayList();
		String tblName = null;
		try {
			while (rs.next()) {
				tblName = rs.getString("FPhysicalTblName");
				tblList.add(tblName);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		/**
		 * 获取固定项的数据,包括值和名称项
		 */
		Map itemValue = new HashMap();
		Map itemName = new HashMap();
		String key = null;
		String rowNumber = null;
		String columnNumber = null;
		String rowName = null;
		String columnName = null;
		Object value = null;
		Iterator<String> it = tblList.iterator();
		while (it.hasNext()) {
			tblName = it.next();
			// The same buffer is reused, so it is cleared before each table's query is built.
			sql.setLength(0);
			// The value is FValue2 when it is not null, otherwise FValue1 converted to character.
			sql.append(
					" SELECT rowitem.FNumber as rowNumber,columnitem.FNumber as columnNumber,ISNULL(FValue2,TOCHAR(FValue1)) as FValue, ")
					.append("\n");
			// Name columns are chosen by locale suffix, so a locale printing as zh_CN reads
			// FName_zh_CN.
			sql.append(" rowitem.FName_").append(ctx.getLocale().toString())
					.append(" as rowName,columnitem.FName_")
					.append(ctx.getLocale().toString()).append(" as columnName")
					.append("\n");
			sql.append(" FROM ").append(tblName).append(" as tbl").append("\n");
			sql.append(
					" INNER JOIN T_TD_TaxReportItem rowitem on rowitem.fid = tbl.FRowItemID")
					.append("\n");
			sql.append(
					" INNER JOIN T_TD_TaxReportItem columnitem on columnitem.fid = tbl.FColumnItemID");

			rs = DbUtil.executeQuery(ctx, sql.toString());
			try {
				while (rs.next()) {
					rowNumber = rs.getString("rowNumber");
					columnNumber = rs.getString("columnNumber");
					rowName = rs.getString("rowName");
					columnName = rs.getString("columnName");
					value = rs.getObject("FValue");
					// Values are keyed "rowNumber_columnNumber", and a key repeated across tables
					// keeps the last value read. Row and column names share the one itemName map,
					// so a row number equal to a column number keeps whichever name was written
					// last.
					key = rowNumber + "_" + columnNumber;
					itemValue.put(key, value);
					itemName.put(rowNumber, rowName);
					itemName.put(columnNumber, columnName);

				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
		}
		// The result holds two maps, under "itemValue" and "itemName".
		Map data = new HashMap();
		data.put("itemValue", itemValue);
		data.put("itemName", itemName);

		return data;
	}

	/**
	 * Holds only the counter for the current second; older seconds are dropped when a new second
	 * starts.
	 */
	private static Map<String, Integer> seqMap = new HashMap<String, Integer>();

	/**
	 * Returns a yyyyMMddHHmmss timestamp followed by an unpadded counter for that second. The
	 * third call within one second ends in "3", the tenth in "10". The method is synchronized, so
	 * concurrent calls in one JVM read and update seqMap one at a time.
	 */
	public static synchronized String getNewNumberString() {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		// 取得时间戳
		String key = df.format(new Date());
		// 记录新的序号
		int seq = 0;
		if (seqMap.containsKey(key)) {
			seq = seqMap.get(key) + 1;
		} else {
			// A new second clears the map and restarts at 1. If the clock steps back to an earlier
			// second, that second's count also restarts at 1.
			seqMap.clear();
			seq = 1;
		}
		seqMap.put(key, seq);
		// 得到结果
		String number = key + seq;
		return number;

	}

	public static void invoke(TePwyParam pwyParam,TePwyLogInfo logInfo)
			throws Exception {
		String accessToken = null;
		TeServiceInfo teServiceInfo = null;
		try {
			teServiceInfo = pwyParam.getTeServiceInfo();
			String appToken = null;
			// If getAppToken or login throws, accessToken stays null, so the finally block skips
			// loginOut.
			appToken = TePwyHelper.getAppToken(teServiceInfo);
			accessToken = TePwyHelper.login(teServiceInfo, appToken);
			pwyParam.setAccessToken(accessToken);
			// getPwyService is passed a null context, and the service choice depends on pwyParam's
			// transaction type.
			ITePwyService service =TePwyServiceHelper.getPwyService(null, pwyParam);
			service.setPwyLog(logInfo);
			service.invoke();
		} finally {
			// Logout runs whether or not the service call succeeds, as long as a login produced a
			// token.
			if (accessToken != null && teServiceInfo != null) {
				TePwyHelper.loginOut(teServiceInfo, accessToken);
			}
		}
	}

}
