/*
 * Imports special-service details for existing invoice requests and exports them back to rows. For
 * a block of rows, transmit uses the first row's number to load a request that must be temp-stored
 * and must not use the normal service. It sets isDig from the request's invoice type, then passes
 * every row to transmitSpecificInfo, which fills a new specific-information object that replaces
 * the request's own. The request's special service picks the branch, and so which columns are read
 * and which JSON keys are written; exportTransmit reads the same keys back under the same column
 * names. reqInfo and isDig are per-block instance state that transmit sets before the helpers read
 * them, and isSameBlock groups rows by the main field.
 */
package com.dornemex.eas.tm.im.app;

import com.alibaba.fastjson.JSON;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.AreaUnitEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.SpecificInformationEntryInfo;
import com.dornemex.eas.tm.im.SpecificInformationInfo;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.TransTypeEnum;
import com.dornemex.eas.tm.im.common.billimport.IMBillImportBase;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/***********************
 * 开票申请-专项服务数据导入
 *
 */
public class MakeInvoiceReqspecificdataImport extends IMBillImportBase {
	/**
	 * Row remembered from the previous isSameBlock call; once set, each later call compares
	 * against it instead of its own firstData argument.
	 */
	private Hashtable firstData = null;
	private static Logger logger = Logger.getLogger(MakeInvoiceReqspecificdataImport.class);
	private static final String resClassName = "com.dornemex.eas.tm.im.SpecificInformationResource";
	/**
	 * Request for the current block, set by transmit from the first row and read by
	 * transmitSpecificInfo to choose its branch.
	 */
	private MakeInvoiceReqInfo reqInfo = null;
	/**
	 * True when the request's invoice type is either digital-electricity type; it turns on most
	 * required-cell checks in the parsing helpers.
	 */
	private boolean isDig = false;    //是否为数电

	/**
	 * Controller used by submit; a BOSException from the factory is rethrown as a
	 * TaskExternalException that keeps the cause.
	 */
	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		try {
			return MakeInvoiceReqFactory.getLocalInstance(ctx);
		} catch (BOSException bex) {
			throw new TaskExternalException(bex.getMessage(), bex);
		}
	}

	public void submit(CoreBaseInfo coreBaseInfo, Context ctx) throws TaskExternalException {
		// transmit yields null only when no request was set, so nothing is written in that case.
		if (coreBaseInfo == null) {
			return;
		}
		ICoreBase iCoreBase = this.getController(ctx);
		try {
			// The request already exists, so it is updated by its id rather than added; any
			// failure keeps only the message.
			iCoreBase.update(new ObjectUuidPK(coreBaseInfo.getId()), coreBaseInfo);
		} catch (Exception ex) {
			throw new TaskExternalException(ex.getMessage());
		}
	}

	public CoreBaseInfo transmit(Hashtable hsData, Context ctx) throws TaskExternalException {
		// Cleared first so a request from an earlier block cannot carry into this one.
		this.reqInfo = null;
		// A new specific-information object is built for each block, so the request's loaded one
		// is replaced, not merged.
		SpecificInformationInfo specInfo = new SpecificInformationInfo();
		specInfo.setId(BOSUuid.create("5E6919D3"));
		// Rows are keyed by Integer from 0 to size minus 1.
		for (int i = 0; i < hsData.size(); i++) {
			Hashtable lineData = (Hashtable) hsData.get(new Integer(i));
			// Only the first row identifies the request and fixes isDig; later rows of the block
			// reuse both.
			if (i == 0) {
				try {
					reqInfo = doNumber(lineData, ctx);
					this.isDig = PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(reqInfo.getInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(reqInfo.getInvoiceType());
				} catch (BOSException e) {
					throw new TaskExternalException(e.getMessage(), e.getCause());
				} catch (EASBizException e) {
					throw new TaskExternalException(e.getMessage(), e.getCause());
				}
				if (reqInfo == null) {
					return null;
				}
			}
			try {
				// For the construction, estate-operate and estate-sale services, each row
				// overwrites specInfoData, so the last row's values win; for cargo transport, each
				// row adds one entry.
				transmitSpecificInfo(lineData, ctx, specInfo);
			} catch (EASBizException e) {
				throw new TaskExternalException(e.getMessage(), e.getCause());
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage(), e.getCause());
			}
		}
		reqInfo.setSpecificInformation(specInfo);
		return reqInfo;
	}

	/**
	 * 根据单据编码查询暂存状态的开票申请
	 *
	 * @param lineData
	 * @param ctx
	 * @return 开票申请
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws TaskExternalException
	 */
	private MakeInvoiceReqInfo doNumber(Hashtable lineData, Context ctx) throws TaskExternalException, EASBizException, BOSException {
		// The FNumber cell is required; null, empty or blank fails with NUMBER_IS_ISNULL before
		// any query runs.
		MakeInvoiceReqInfo reqInfo = null;
		Object number = ((DataToken) lineData.get("FNumber")).data;
		if (number == null || number.toString().trim().length() <= 0) {
			String str = IMUtils.getResource(resClassName, "NUMBER_IS_ISNULL", ctx);
			throw new TaskExternalException(str);
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		// Loads the head, its entries and the specific information with its entries, so the
		// request later passed to update carries them all.
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("entries.*"));
		sic.add(new SelectorItemInfo("specificInformation.*"));
		sic.add(new SelectorItemInfo("specificInformation.entries.*"));
		view.setSelector(sic);
		MakeInvoiceReqCollection makeInvoiceReqColl = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection(view);
		// Only the first match is used; no match fails with RECORD_NOTEXIST.
		if (makeInvoiceReqColl.size() > 0) {
			reqInfo = makeInvoiceReqColl.get(0);
			// Only temp-stored requests may be changed; any other status fails with STATUS_ERROR.
			if (!MakeInvoiceReqStatusEnum.TEMPSTROE.equals(reqInfo.getStatus())) {
				String str = IMUtils.getResource(resClassName, "STATUS_ERROR", ctx);
				throw new TaskExternalException(str);
			}
			//验证专项服务
			if (SpecificServiceEnum.Normal.equals(reqInfo.getSpecificService())) {
				String str = IMUtils.getResource(resClassName, "NormalSpec_NOTIMPORT", ctx);
				throw new TaskExternalException(str);
			}
		} else {
			String str = IMUtils.getResource(resClassName, "RECORD_NOTEXIST", ctx);
			throw new TaskExternalException(str);
		}
		return reqInfo;
	}

	/**
	 * 解析字符数据
	 *
	 * @param hsData   行数据
	 * @param ctx      上下文
	 * @param specInfo 专项对象
	 * @throws EASBizException
	 * @throws TaskExternalException
	 * @MethodName transmitSpecificInfo
	 * @Description 解析字符数据
	 **/
	private void transmitSpecificInfo(Hashtable hsData, Context ctx, SpecificInformationInfo specInfo) throws TaskExternalException, EASBizException, BOSException {
		// Each branch gathers cells into a map under short JSON keys and stores it as JSON through
		// Gson; a special service not handled below leaves specInfo unchanged.
		if (reqInfo != null) {
			SpecificServiceEnum specEnum = reqInfo.getSpecificService();
			if (SpecificServiceEnum.ConstructionService.equals(specEnum)) {
				Map specInfoData = new HashMap();
				// 建筑服务发生地
				String jzfwfsd = getString(hsData, "FSimpleAddress");
				// Required only for digital invoices, as are most cells below; tdzzsxmbh is never
				// checked and stays optional.
				if (this.isDig && StringUtils.isEmpty(jzfwfsd)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FSimpleAddress_NOTNULL", ctx));
				}
				specInfoData.put("jzfwfsd", jzfwfsd);
				// 建筑服务发生详细地址
				String jzfwfsdjtdz = getString(hsData, "FDetailedAddress");
				if (this.isDig && StringUtils.isEmpty(jzfwfsdjtdz)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FDetailedAddress_NOTNULL", ctx));
				}
				specInfoData.put("jzfwfsdjtdz", jzfwfsdjtdz);
				// 跨县市标志
				String kdsbz = getBoolean(ctx, "FIsCrosscity_ERROR", getString(hsData, "FIsCrosscity"));
				specInfoData.put("kdsbz", kdsbz);
				// 建筑项目名称
				String jzxmmc = getString(hsData, "FBuildingName");
				if (this.isDig && StringUtils.isEmpty(jzxmmc)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FBuildingName_NOTNULL", ctx));
				}
				specInfoData.put("jzxmmc", jzxmmc);
				// 土地增值税项目编号
				String tdzzsxmbh = getString(hsData, "FLandVatNum");
				specInfoData.put("tdzzsxmbh", tdzzsxmbh);
				specInfo.setSpecInfoData(Kson.getGson().toJson(specInfoData));
			} else if (SpecificServiceEnum.EstateOperate.equals(specEnum)) {
				Map specInfoData = new HashMap();
				// 不动产地址
				String bdcdz = getString(hsData, "FSimpleAddress2");
				if (this.isDig && StringUtils.isEmpty(bdcdz)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FSimpleAddress2_NOTNULL", ctx));
				}
				specInfoData.put("bdcdz", bdcdz);
				// 不动产地址详细地址
				String bdcjtdz = getString(hsData, "FDetailedAddress2");
				if (this.isDig && StringUtils.isEmpty(bdcjtdz)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FDetailedAddress2_NOTNULL", ctx));
				}
				specInfoData.put("bdcjtdz", bdcjtdz);
				// 跨县市标志
				String kdsbz = getBoolean(ctx, "FIsCrosscity_ERROR", getString(hsData, "FIsCrosscity2"));
				specInfoData.put("kdsbz", kdsbz);
				// 租赁起期
				String zlqq = getDate(ctx, hsData, "FLeaseStartDate2");
				if (this.isDig && StringUtils.isEmpty(zlqq)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FLeaseStartDate2_NOTNULL", ctx));
				}
				specInfoData.put("zlqq", zlqq);
				// 租赁结束日期
				String zlqz = getDate(ctx, hsData, "FLeaseEndDate2");
				// Unlike the start date, the end date is required for every invoice type.
				if (StringUtils.isEmpty(zlqz)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FLeaseEndDate2_NOTNULL", ctx));
				}
				specInfoData.put("zlqz", zlqz);
				// 起期不能晚于止期
				if (!StringUtils.isEmpty(zlqq) && !StringUtils.isEmpty(zlqz) && zlqq.compareTo(zlqz) > 0) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "DATA_ERROR", ctx));
				}
				// 产权证书号
				String cqzsh = getString(hsData, "FPropertyNum2");
				if (this.isDig && StringUtils.isEmpty(cqzsh)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FPropertyNum2_NOTNULL", ctx));
				}
				specInfoData.put("cqzsh", cqzsh);
				// 单位
				String dw = getAreaUnitString(hsData, ctx, "FAreaUnit2");
				specInfoData.put("dw", dw);
				specInfo.setSpecInfoData(Kson.getGson().toJson(specInfoData));
			} else if (SpecificServiceEnum.EstateSaleService.equals(specEnum)) {
				Map specInfoData = new HashMap();
				// 网签合同备案编号
				String wqhtbabh = getString(hsData, "FRealEstateCode3");
				specInfoData.put("wqhtbabh", wqhtbabh);
				// 不动产地址
				String bdcdz = getString(hsData, "FSimpleAddress3");
				if (this.isDig && StringUtils.isEmpty(bdcdz)) {
					// The estate-sale address checks reuse the estate-operate message keys ending
					// in 2.
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FSimpleAddress2_NOTNULL", ctx));
				}
				specInfoData.put("bdcdz", bdcdz);
				// 不动产地址详细地址
				String bdcjtdz = getString(hsData, "FDetailedAddress3");
				if (this.isDig && StringUtils.isEmpty(bdcjtdz)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FDetailedAddress2_NOTNULL", ctx));
				}
				specInfoData.put("bdcjtdz", bdcjtdz);
				// 跨县市标志
				String kdsbz = getBoolean(ctx, "FIsCrosscity_ERROR", getString(hsData, "FIsCrosscity3"));
				specInfoData.put("kdsbz", kdsbz);
				// 土地增值税项目编号
				String tdzzsxmbh = getString(hsData, "FLandVatNum3");
				specInfoData.put("tdzzsxmbh", tdzzsxmbh);
				// 核定计税价格
				String hdjsjg = getString(hsData, "FApprovedPrice3");
				// Rounded half up to two places; a blank or non-numeric cell becomes zero instead
				// of failing.
				specInfoData.put("hdjsjg", this.getBigDeciaml(hdjsjg, 2).toString());
				// 实际成交含税金额
				String sjcjhsje = getString(hsData, "FActualDealPrice3");
				specInfoData.put("sjcjhsje", this.getBigDeciaml(sjcjhsje, 2).toString());
				// 产权证书号
				String cqzsh = getString(hsData, "FPropertyNum3");
				specInfoData.put("cqzsh", cqzsh);
				// 单位
				String dw = getAreaUnitString(hsData, ctx, "FAreaUnit3");
				specInfoData.put("dw", dw);
				specInfo.setSpecInfoData(Kson.getGson().toJson(specInfoData));
			} else if (SpecificServiceEnum.CargoTransportService.equals(specEnum)) {
				// Each cargo row becomes its own entry with a new id, and its map is stored on the
				// entry, not on specInfo.
				SpecificInformationEntryInfo entryInfo = new SpecificInformationEntryInfo();
				entryInfo.setId(BOSUuid.create("506D2A5F"));
				Map specInfoEntryData = new HashMap();
				//物流服务
				String ysgjzl = getTransTypeString(hsData, ctx);
				specInfoEntryData.put("ysgjzl", ysgjzl);
				String ysgjhp = getString(hsData, "FCargoTransNum4");
				if (this.isDig && StringUtils.isEmpty(ysgjhp)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FCargoTransNum4_NOTNULL", ctx));
				}
				specInfoEntryData.put("ysgjhp", ysgjhp);
				// 起運地
				String qyd = getString(hsData, "FDeparture4");
				if (this.isDig && StringUtils.isEmpty(qyd)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FDeparture4_NOTNULL", ctx));
				}
				specInfoEntryData.put("qyd", qyd);
				// 目的地
				String ddd = getString(hsData, "FDestination4");
				if (this.isDig && StringUtils.isEmpty(ddd)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FDestination4_NOTNULL", ctx));
				}
				specInfoEntryData.put("ddd", ddd);
				// 货物名称
				String yshwmc1 = getString(hsData, "FCargoName4");
				if (this.isDig && StringUtils.isEmpty(yshwmc1)) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "FCargoName4_NOTNULL", ctx));
				}
				specInfoEntryData.put("yshwmc1", yshwmc1);
				entryInfo.setSpecInfoData(Kson.getGson().toJson(specInfoEntryData));
				specInfo.getEntries().add(entryInfo);
			}
		}
	}

	/**
	 * Builds one export row from one query row. The specificService code picks the JSON to read.
	 * For 03, 06 and 05 it reads the head data using the keys written by the construction,
	 * estate-operate and estate-sale branches. For 04 it reads the entry data using the cargo
	 * keys. Any other code exports only FNumber.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException {
		// Localised words used to show kdsbz "1" as yes and any other value as no; getBoolean
		// accepts the same words on import.
		String yes = IMUtils.getResource(resClassName, "YES", ctx);
		String no = IMUtils.getResource(resClassName, "NO", ctx);

		Hashtable result = new Hashtable();
		try {
			String specServiceType = rs.getString("specificService");
			String specInfoData = rs.getString("specificInformation.SpecInfoData");
			String specInfoEntryData = rs.getString("entries1.SpecInfoData");
			Map<String, String> specMap = new HashMap<String, String>();
			//单据编码
			putTable(result, "FNumber", rs.getString("number"));
			if ("03".equals(specServiceType)) {
				if (!IMUtils.isEmpty(specInfoData)) {
					// Keys absent from the stored JSON come back null and are passed to putTable
					// as is.
					specMap = JSON.parseObject(specInfoData, Map.class);
					//建筑服务发生地
					putTable(result, "FSimpleAddress", specMap.get("jzfwfsd"));
					//建筑服务发生地详细地址
					putTable(result, "FDetailedAddress", specMap.get("jzfwfsdjtdz"));
					//跨县市标志
					putTable(result, "FIsCrosscity", "1".equals(specMap.get("kdsbz")) ? yes : no);
					//建筑项目名称
					putTable(result, "FBuildingName", specMap.get("jzxmmc"));
					//土地增值税项目编码
					putTable(result, "FLandVatNum", specMap.get("tdzzsxmbh"));
				}
			} else if ("06".equals(specServiceType)) {
				if (!IMUtils.isEmpty(specInfoData)) {
					// The unit is exported through AreaUnitEnum.getEnum on the stored value, not
					// as the raw string.
					specMap = JSON.parseObject(specInfoData, Map.class);
					// 不动产所在地
					putTable(result, "FSimpleAddress2", specMap.get("bdcdz"));
					// 不动产所在地详细地址
					putTable(result, "FDetailedAddress2", specMap.get("bdcjtdz"));
					// 跨县市标志
					putTable(result, "FIsCrosscity2", "1".equals(specMap.get("kdsbz")) ? yes : no);
					// 租赁起期
					putTable(result, "FLeaseStartDate2", specMap.get("zlqq"));
					// 租赁止期
					putTable(result, "FLeaseEndDate2", specMap.get("zlqz"));
					// 产权证书号
					putTable(result, "FPropertyNum2", specMap.get("cqzsh"));
					// 数量单位
					putTable(result, "FAreaUnit2", AreaUnitEnum.getEnum(specMap.get("dw")));
				}
			} else if ("05".equals(specServiceType)) {
				if (!IMUtils.isEmpty(specInfoData)) {
					specMap = JSON.parseObject(specInfoData, Map.class);
					// 网签合同备案编号
					putTable(result, "FRealEstateCode3", specMap.get("wqhtbabh"));
					// 不动产所在地
					putTable(result, "FSimpleAddress3", specMap.get("bdcdz"));
					// 不动产所在地详细地址
					putTable(result, "FDetailedAddress3", specMap.get("bdcjtdz"));
					// 跨县市标志
					putTable(result, "FIsCrosscity3", "1".equals(specMap.get("kdsbz")) ? yes : no);
					// 土地增值税项目编号
					putTable(result, "FLandVatNum3", specMap.get("tdzzsxmbh"));
					// 核定计税价格
					putTable(result, "FApprovedPrice3", specMap.get("hdjsjg"));
					// 实际成交含税金额
					putTable(result, "FActualDealPrice3", specMap.get("sjcjhsje"));
					// 产权证书号
					putTable(result, "FPropertyNum3", specMap.get("cqzsh"));
					// 数量单位
					putTable(result, "FAreaUnit3", AreaUnitEnum.getEnum(specMap.get("dw")));
				}
			} else if ("04".equals(specServiceType)) {
				if (!IMUtils.isEmpty(specInfoEntryData)) {
					// Cargo data comes from the entries1 column, so each query row exports one
					// entry.
					specMap = JSON.parseObject(specInfoEntryData, Map.class);
					// 运输工具种类
					putTable(result, "FCargoTransType4", specMap.get("ysgjzl"));
					// 运输工具牌号
					putTable(result, "FCargoTransNum4", specMap.get("ysgjhp"));
					// 起运地
					putTable(result, "FDeparture4", specMap.get("qyd"));
					// 目的地
					putTable(result, "FDestination4", specMap.get("ddd"));
					// 货物名称
					putTable(result, "FCargoName4", specMap.get("yshwmc1"));
				}
			}
		} catch (Exception e) {
			// Any read or JSON parse failure becomes a TaskExternalException carrying the cause.
			throw new TaskExternalException(e.getMessage(), e);
		}
		return result;
	}

	/**
	 * Converts a cell to "1" or "0". The localised yes, TRUE, T or 1 give "1", and the localised
	 * no, FALSE, F or 0 give "0", with the letters matched in any case. An empty cell gives "0".
	 * Anything else, for example "Y", fails with the message stored under key.
	 */
	private String getBoolean(Context ctx, String key, String booleanVal) throws TaskExternalException {
		String yes = IMUtils.getResource(resClassName, "YES", ctx);
		String no = IMUtils.getResource(resClassName, "NO", ctx);
		String retVal = "0";
		if (!IMUtils.isEmpty(booleanVal)) {
			if (yes.equals(booleanVal) || "TRUE".equalsIgnoreCase(booleanVal) || "T".equalsIgnoreCase(booleanVal) || "1".equals(booleanVal)) {
				retVal = "1";
			} else if (no.equals(booleanVal) || "FALSE".equalsIgnoreCase(booleanVal) || "F".equalsIgnoreCase(booleanVal) || "0".equals(booleanVal)) {
				retVal = "0";
			} else {
				throw new TaskExternalException(IMUtils.getResource(resClassName, key, ctx));
			}
		}
		return retVal;
	}

	/**
	 * 日期转字符串
	 *
	 * @param ctx
	 * @param hsData
	 * @param fieldName
	 * @return
	 * @throws TaskExternalException
	 * @MethodName getDate
	 * @Description 处理日期
	 **/
	private String getDate(Context ctx, Hashtable hsData, String fieldName) throws TaskExternalException {
		// A non-empty value must be exactly eight characters and parse as yyyyMMdd, else
		// DATE_ERROR. The parse-then-format step returns the same pattern, and because
		// SimpleDateFormat is lenient by default an out-of-range day rolls over, e.g. 20240230
		// comes back as 20240301. Null data gives null, and empty data gives "".
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		Object o = ((DataToken) hsData.get(fieldName)).data;
		if (o != null && o.toString().length() > 0) {
			try {
				if (o.toString().length() != 8) {
					throw new TaskExternalException(IMUtils.getResource(resClassName, "DATE_ERROR", ctx));
				}
				o = df.parse(o.toString());
				o = df.format(o);
			} catch (ParseException pex) {
				throw new TaskExternalException(IMUtils.getResource(resClassName, "DATE_ERROR", ctx));
			}
		}
		return o == null ? null : o.toString();
	}

	/**
	 * 枚举类型解析
	 *
	 * @param lineData
	 * @param ctx
	 * @param fieldName 字段
	 * @return
	 * @throws TaskExternalException
	 * @MethodName getAreaUnitString
	 **/
	private String getAreaUnitString(Hashtable lineData, Context ctx, String fieldName) throws TaskExternalException {
		// The value must equal the value of one AreaUnitEnum constant exactly, else
		// FAreaUnit2_ERROE. For digital invoices an empty cell fails earlier with
		// FAreaUnit2_NOTNULL. Both the FAreaUnit2 and FAreaUnit3 columns use these message keys.
		String dw = this.getString(lineData, fieldName);
		if (this.isDig && StringUtils.isEmpty(dw)) {
			throw new TaskExternalException(IMUtils.getResource("com.dornemex.eas.tm.im.SpecificInformationResource", "FAreaUnit2_NOTNULL", ctx));
		}
		boolean isExist = false;
		List<AreaUnitEnum> areas = AreaUnitEnum.getEnumList();
		for (int i = 0, size = areas.size(); i < size; i++) {
			if (areas.get(i).getValue().equals(dw)) {
				isExist = true;
				break;
			}
		}
		// 如果不存在
		if (!isExist) {
			throw new TaskExternalException(IMUtils.getResource("com.dornemex.eas.tm.im.SpecificInformationResource", "FAreaUnit2_ERROE", ctx));
		}
		return dw;
	}

	/**
	 * 值转换为BigDeciaml
	 *
	 * @param value            数值
	 * @param precision        精度
	 * @return
	 * @throws TaskExternalException
	 * @MethodName getBigDeciaml
	 **/
	protected BigDecimal getBigDeciaml(String value, int precision) throws TaskExternalException {
		// Trims the value and strips ASCII and full-width commas. It then accepts only an optional
		// minus sign, digits and an optional fraction. For example, "1,234.565" becomes 1234.565
		// and rounds half up to 1234.57 at precision 2. Any other input, such as "12e3" or "abc",
		// returns zero at scale 0, whose toString is "0".
		BigDecimal val = new BigDecimal("0");
		String valStr = value == null ? "" : value.toString().trim();
		valStr = valStr.replaceAll("[，,]", "");
		String reg = "(^-?\\d+(\\.\\d+)?$)";
		if (value != null && valStr.length() > 0 && valStr.matches(reg)) {
			val = new BigDecimal(valStr);
			val = val.setScale(precision, BigDecimal.ROUND_HALF_UP);
		}
		return val;
	}

	/**
	 * 处理物流服务
	 *
	 * @param lineData
	 * @param ctx
	 * @return
	 * @throws TaskExternalException
	 * @MethodName getTransTypeString
	 **/
	private String getTransTypeString(Hashtable lineData, Context ctx) throws TaskExternalException {
		// Accepts either the alias or the value of a TransTypeEnum constant and returns the alias,
		// so exportTransmit writes the alias back out. No match among the six constants fails with
		// FCargoTransType4_ERROR; for digital invoices an empty cell fails first with
		// FCargoTransType4_NOTNULL.
		String ysgjzl = this.getString(lineData, "FCargoTransType4");
		if (this.isDig && StringUtils.isEmpty(ysgjzl)) {
			throw new TaskExternalException(IMUtils.getResource(resClassName, "FCargoTransType4_NOTNULL", ctx));
		}

		if (TransTypeEnum.Railway.getAlias().equals(ysgjzl) || TransTypeEnum.Railway.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Railway.getAlias();
		} else if (TransTypeEnum.Road.getAlias().equals(ysgjzl) || TransTypeEnum.Road.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Road.getAlias();
		} else if (TransTypeEnum.Water.getAlias().equals(ysgjzl) || TransTypeEnum.Water.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Water.getAlias();
		} else if (TransTypeEnum.Air.getAlias().equals(ysgjzl) || TransTypeEnum.Air.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Air.getAlias();
		} else if (TransTypeEnum.Pipeline.getAlias().equals(ysgjzl) || TransTypeEnum.Pipeline.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Pipeline.getAlias();
		} else if (TransTypeEnum.Other.getAlias().equals(ysgjzl) || TransTypeEnum.Other.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Other.getAlias();
		} else {
			throw new TaskExternalException(IMUtils.getResource(resClassName, "FCargoTransType4_ERROR", ctx));
		}
		return ysgjzl;
	}

	/**
	 * Query read by exportTransmit; its column names number, specificService,
	 * specificInformation.SpecInfoData and entries1.SpecInfoData must stay in step with that
	 * method.
	 */
	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.im.app.MKInvReqSpecificInformationQuery";
	}

	/**
	 * Every export cell goes through DataImportTools.putToHashtable.
	 */
	private void putTable(Hashtable htable, Object key, Object value) {
		DataImportTools.putToHashtable(htable, key, value);
	}

	public int getSubmitType() {
		return 1;
	}

	/**
	 * Returns true when the current row's main field equals the remembered row's, so consecutive
	 * rows with the same number reach one transmit call. Before comparing, it stores currentData
	 * in this.firstData, so each call compares with the previous call's row, not the block's first
	 * row. Null rows, missing tokens, or null or empty data return false.
	 */
	public boolean isSameBlock(Hashtable firstData, Hashtable currentData) {
		if (firstData == null || currentData == null) {
			return false;
		}
		//isConverParams 为 true 时交换两行数据
		if (getContextParameter().get("isConverParams") != null) {
			if ("true".equals(getContextParameter().get("isConverParams"))) {
				Hashtable temp = firstData;
				firstData = currentData;
				currentData = temp;
			}
		}
		DataToken firstNumber = ((DataToken) firstData.get(this.getMainField()));
		if (this.firstData != null) {
			firstNumber = ((DataToken) this.firstData.get(this.getMainField()));
		}
		DataToken currentNumber = ((DataToken) currentData.get(this.getMainField()));
		this.firstData = currentData;
		if (firstNumber == null || currentNumber == null)
			return false;
		else if (firstNumber.data == null || "".equals(firstNumber.data))
			return false;
		else if (currentNumber.data == null || "".equals(currentNumber.data))
			return false;
		// Compares the DataToken objects with equals, not their data fields.
		if (firstNumber.equals(currentNumber))
			return true;
		return false;
	}
}
