/*
 * Imports and exports the "specific information" block of existing invoice bills. On import,
 * `transmit` receives all rows of one block, and its first row's `FNumber` finds a temporarily
 * stored invoice. That invoice's specific service chooses which columns are read. The columns are
 * checked, turned into a JSON string and attached to the invoice, and `submit` then updates the
 * invoice. `isSameBlock` decides which consecutive rows form one block. The fields `makeInfo`,
 * `isDig` and `firstData` carry state between calls, so the first row must be handled before the
 * rest. `exportTransmit` reverses the mapping: it parses the stored JSON back into the same column
 * names the import reads.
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
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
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

public class MakeInvoiceSpecificdataImport extends IMBillImportBase
{
	/**
	 * Last row seen by isSameBlock; it is assigned only there, so each comparison after the first
	 * is made against the previous call's current row.
	 */
	private Hashtable firstData = null;	
	
	private static Logger logger =
        Logger.getLogger(MakeInvoiceSpecificdataImport.class);
    /**
     * Resource bundle that every user-facing message in this class is looked up from.
     */
    private static final String resClassName="com.dornemex.eas.tm.im.SpecificInformationResource";	

	/**
	 * Invoice found for the block being imported; transmit sets it from the first row and
	 * transmitSpecificInfo reads it, returning early while it is null.
	 */
	private MakeInvoiceInfo makeInfo=null;
	/**
	 * True when the invoice type is one of the two digital electronic invoice types; only then do
	 * the per-field "must not be empty" checks throw. It is recomputed on the first row of every
	 * block.
	 */
	private boolean isDig = false;	
	public MakeInvoiceSpecificdataImport() {
		super();
	}

	/**
	 * Supplies the MakeInvoice local controller that submit updates through; a BOSException is
	 * rethrown as the task exception with its cause kept.
	 */
	@Override
	protected ICoreBase getController(Context ctx)
			throws TaskExternalException {
		try {
			return MakeInvoiceFactory.getLocalInstance(ctx);
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage(), e);
		} 
	}

	/**
	 * Persists the invoice built by transmit through update, keyed by that invoice's own id, so an
	 * existing record is changed rather than a new one added. A null result from transmit is
	 * skipped, and any failure is rethrown carrying only its message.
	 */
	public void submit(CoreBaseInfo coreBaseInfo, Context ctx)
			throws TaskExternalException {
		if (coreBaseInfo == null)
			return;
		ICoreBase iCoreBase = getController(ctx);

		try {
			iCoreBase.update(new ObjectUuidPK(coreBaseInfo.getId()), coreBaseInfo);
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}

	}

	/**
	 * hsData maps Integer row indexes to row tables and is read from 0 to size-1, so the keys must
	 * be contiguous from 0. Every row, the first included, is fed into the same specInfo. For the
	 * map-based services each row overwrites specInfoData, so the last row's values are kept. For
	 * cargo transport each row adds one entry, so three rows give three entries.
	 */
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx)
			throws TaskExternalException {
		// Cleared first so that an invoice left over from the previous block is never reused if
		// this block's lookup fails.
		makeInfo = null;
		SpecificInformationInfo specInfo = new SpecificInformationInfo();
		// A fresh id on a new object, so the specific information loaded with the invoice is
		// replaced when it is set below, not merged.
		specInfo.setId(BOSUuid.create("5E6919D3"));
		for (int j=0;j<hsData.size();j++) {
			Hashtable lineData = (Hashtable) hsData.get(new Integer(j));
			if (j == 0) {
				try {
					makeInfo = doNumber(lineData, ctx);
					isDig = PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(makeInfo.getInvoiceType())
							|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(makeInfo.getInvoiceType());							
				} catch (BOSException e) {
					throw new TaskExternalException(e.getMessage(), e
							.getCause());
				} catch (EASBizException e) {
					throw new TaskExternalException(e.getMessage(), e
							.getCause());
				}
				if (makeInfo == null)
					return null;
			}
			try {
				transmitSpecificInfo(lineData, ctx, specInfo);
			} catch (EASBizException e) {
				throw new TaskExternalException(e.getMessage(), e
						.getCause());
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage(), e
						.getCause());
			}
		}
		makeInfo.setSpecificInformation(specInfo);
		return makeInfo;
	}

	/**
	 * Finds the invoice whose number equals the row's FNumber, loading header, entries, specific
	 * information and its entries. It takes the first match and accepts it only if its status is
	 * TEMPSTROE and its specific service is not Normal. A blank number, no match, or either
	 * rejected case throws a localized message instead of returning null.
	 */
	private MakeInvoiceInfo doNumber(Hashtable data, Context ctx)
			throws TaskExternalException, EASBizException, BOSException {
		MakeInvoiceInfo makeInfo = null;
		Object number = ((DataToken) data.get("FNumber")).data;

		if (number == null || number.toString().trim().length() <= 0) {
			String message= IMUtils.getResource(resClassName,"NUMBER_IS_ISNULL",ctx);
			throw new TaskExternalException(message);
		}

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("number", number, CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("entries.*"));
		sic.add(new SelectorItemInfo("specificInformation.*"));
		sic.add(new SelectorItemInfo("specificInformation.entries.*"));
		view.setSelector(sic);
		MakeInvoiceCollection MakeInvoiceColl = MakeInvoiceFactory
				.getLocalInstance(ctx).getMakeInvoiceCollection(view);
		if (MakeInvoiceColl.size() > 0) {
			makeInfo = MakeInvoiceColl.get(0);
			if (!InvoiceBillStatus.TEMPSTROE.equals(makeInfo.getStatus())) {
				String message=	IMUtils.getResource(resClassName,"STATUS_ERROR",ctx);
				throw new TaskExternalException(message);
			}
			if (SpecificServiceEnum.Normal.equals(makeInfo.getSpecificService())) {
				String message=	IMUtils.getResource(resClassName,"NormalSpec_NOTIMPORT",ctx);
				throw new TaskExternalException(message);
			}
		} else {
			String message= IMUtils.getResource(resClassName,"RECORD_NOTEXIST",ctx);
			throw new TaskExternalException(message);
		}
		return makeInfo;

	}

	/**
	 * Chooses the fields by the invoice's specific service. The first three branches build a flat
	 * map of short JSON keys and store it on specInfo. Cargo transport instead adds one entry
	 * object per row. Any other service leaves specInfo unchanged. Empty values are stored as read
	 * unless isDig makes them mandatory.
	 */
	private void transmitSpecificInfo(Hashtable data, Context ctx,
			SpecificInformationInfo specInfo) throws TaskExternalException,
			EASBizException, BOSException {
		if (makeInfo == null)
			return;
		SpecificServiceEnum specEnum = makeInfo.getSpecificService();
		if (SpecificServiceEnum.ConstructionService.equals(specEnum)) {
			Map specInfoData = new HashMap();
			// 建筑服务发生地
			String jzfwfsd = getString(data, "FSimpleAddress");			
			if (isDig && StringUtils.isEmpty(jzfwfsd)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FSimpleAddress_NOTNULL",ctx));
			}
			specInfoData.put("jzfwfsd", jzfwfsd);
			// 建筑服务发生地详细地址
			String jzfwfsdjtdz = getString(data, "FDetailedAddress");			if (isDig && StringUtils.isEmpty(jzfwfsdjtdz)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FDetailedAddress_NOTNULL",ctx));
			}
			specInfoData.put("jzfwfsdjtdz", jzfwfsdjtdz);
			// 跨市（县）标志
			String kdsbz = getBoolean(ctx, "FIsCrosscity_ERROR", getString(
					data, "FIsCrosscity"));
			specInfoData.put("kdsbz", kdsbz);
			// 建筑项目名称
			String jzxmmc = getString(data, "FBuildingName");
			if (isDig && StringUtils.isEmpty(jzxmmc)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FBuildingName_NOTNULL",ctx));
			}
			specInfoData.put("jzxmmc", jzxmmc);
			// 土地增值税项目编号
			String tdzzsxmbh = getString(data, "FLandVatNum");
			specInfoData.put("tdzzsxmbh", tdzzsxmbh);

			specInfo.setSpecInfoData(Kson.getGson().toJson(specInfoData));
		} else if (SpecificServiceEnum.EstateOperate.equals(specEnum)) {
			Map specInfoData = new HashMap();
			// 不动产地址
			String bdcdz = getString(data, "FSimpleAddress2");
			if (isDig && StringUtils.isEmpty(bdcdz)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FSimpleAddress2_NOTNULL",ctx));
			}
			specInfoData.put("bdcdz", bdcdz);
			// 不动产详细地址
			String bdcjtdz = getString(data, "FDetailedAddress2");
			if (isDig && StringUtils.isEmpty(bdcjtdz)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FDetailedAddress2_NOTNULL",ctx));
			}
			specInfoData.put("bdcjtdz", bdcjtdz);
			// 跨市（县）标志
			String kdsbz = getBoolean(ctx, "FIsCrosscity_ERROR", getString(
					data, "FIsCrosscity2"));
			specInfoData.put("kdsbz", kdsbz);
			// 租赁期起
			String zlqq = getDate(ctx, data, "FLeaseStartDate2");
			if (isDig && StringUtils.isEmpty(zlqq)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FLeaseStartDate2_NOTNULL",ctx));
			}
			specInfoData.put("zlqq", zlqq);
			// 租赁期止
			String zlqz = getDate(ctx, data, "FLeaseEndDate2");
			if (isDig && StringUtils.isEmpty(zlqz)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FLeaseEndDate2_NOTNULL",ctx));
			}
			specInfoData.put("zlqz", zlqz);			
			// Both values are eight-digit yyyyMMdd strings, so string order matches calendar
			// order. A start after the end is rejected, equal dates pass, and the check is skipped
			// if either is empty.
			if (!StringUtils.isEmpty(zlqq) && !StringUtils.isEmpty(zlqz) && (zlqq.compareTo(zlqz)>0)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"DATA_ERROR",ctx));
			}
			// 产权证书(或不动产证号)
			String cqzsh = getString(data, "FPropertyNum2");
			if (isDig && StringUtils.isEmpty(cqzsh)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FPropertyNum2_NOTNULL",ctx));
			}
			specInfoData.put("cqzsh", cqzsh);
			// 单位						
			String dw = getAreaUnitString(data,ctx,"FAreaUnit2");
			specInfoData.put("dw", dw);
			
			specInfo.setSpecInfoData(Kson.getGson().toJson(specInfoData));
		} else if (SpecificServiceEnum.EstateSaleService.equals(specEnum)) {
			Map specInfoData = new HashMap();
			// 不动产编码
			String wqhtbabh = getString(data, "FRealEstateCode3");
			specInfoData.put("wqhtbabh", wqhtbabh);
			// 不动产地址
			String bdcdz = getString(data, "FSimpleAddress3");
			if (isDig && StringUtils.isEmpty(bdcdz)) {
				// The sale branch reports missing addresses with the same message keys as the
				// lease branch.
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FSimpleAddress2_NOTNULL",ctx));
			}
			specInfoData.put("bdcdz", bdcdz);
			// 不动产详细地址
			String bdcjtdz = getString(data, "FDetailedAddress3");
			if (isDig && StringUtils.isEmpty(bdcjtdz)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FDetailedAddress2_NOTNULL",ctx));
			}
			specInfoData.put("bdcjtdz", bdcjtdz);
			// 跨市（县）标志
			String kdsbz = getBoolean(ctx, "FIsCrosscity_ERROR", getString(
					data, "FIsCrosscity3"));
			specInfoData.put("kdsbz", kdsbz);
			// 土地增值税项目编号
			String tdzzsxmbh = getString(data, "FLandVatNum3");
			specInfoData.put("tdzzsxmbh", tdzzsxmbh);
			// 核定价格
			String hdjsjg = getString(data, "FApprovedPrice3");
			// Unparseable or empty prices become "0". Otherwise commas are removed and the value
			// is rounded to two places, so "1,234.567" is stored as "1234.57".
			specInfoData.put("hdjsjg", getBigDeciaml(hdjsjg, 2).toString());
			// 实际成交含税金额
			String sjcjhsje = getString(data, "FActualDealPrice3");
			specInfoData.put("sjcjhsje", getBigDeciaml(sjcjhsje, 2).toString());
			// 产权证书 (或不动产证号)
			String cqzsh = getString(data, "FPropertyNum3");
			specInfoData.put("cqzsh", cqzsh);
			// 单位						
			String dw = getAreaUnitString(data,ctx,"FAreaUnit3");
			specInfoData.put("dw", dw);
			
			specInfo.setSpecInfoData(Kson.getGson().toJson(specInfoData));
		} else if (SpecificServiceEnum.CargoTransportService.equals(specEnum)) {
			SpecificInformationEntryInfo entryInfo = new SpecificInformationEntryInfo();
			// Each row gets its own entry with a new id, so entries never share an id within one
			// block.
			entryInfo.setId(BOSUuid.create("506D2A5F"));
			Map specInfoEntryData = new HashMap();
			// 运输工具种类
			String ysgjzl = getTransTypeString(data,ctx);
			specInfoEntryData.put("ysgjzl", ysgjzl);
			// 运输工具号牌/船名/航次/车次
			String ysgjhp = getString(data, "FCargoTransNum4");
			if (isDig && StringUtils.isEmpty(ysgjhp)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FCargoTransNum4_NOTNULL",ctx));
			}
			specInfoEntryData.put("ysgjhp", ysgjhp);
			// 起运地
			String qyd = getString(data, "FDeparture4");
			if (isDig && StringUtils.isEmpty(qyd)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FDeparture4_NOTNULL",ctx));
			}
			specInfoEntryData.put("qyd", qyd);
			// 目的地
			String ddd = getString(data, "FDestination4");
			if (isDig && StringUtils.isEmpty(ddd)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FDestination4_NOTNULL",ctx));
			}
			specInfoEntryData.put("ddd", ddd);
			// 运输货物名称
			String yshwmc1 = getString(data, "FCargoName4");
			if (isDig && StringUtils.isEmpty(yshwmc1)) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"FCargoName4_NOTNULL",ctx));
			}
			specInfoEntryData.put("yshwmc1", yshwmc1);

			entryInfo.setSpecInfoData(Kson.getGson()
					.toJson(specInfoEntryData));
			// Appended to the entries of the specInfo shared by the block, so rows accumulate
			// rather than replace each other.
			specInfo.getEntries().add(entryInfo);
		} 
	}

	/**
	 * Turns one row of the export query into a table keyed by the same column names the import
	 * reads, so an exported file can be imported again. A stored kdsbz of "1" becomes the
	 * localized yes and anything else the localized no, both of which getBoolean accepts back. A
	 * service code outside the four handled ones yields only FNumber. Any failure is rethrown as a
	 * task exception.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx)
			throws TaskExternalException {
		String yes= IMUtils.getResource(resClassName,"YES",ctx);
		String no= IMUtils.getResource(resClassName,"NO",ctx);		
		Hashtable result = new Hashtable();

		String specServiceType;
		String specInfoData;
		String specInfoEntryData;
		Map<String, String> specMap = new HashMap<String, String>();
		try {
			specServiceType = rs.getString("specificService");
			specInfoData = rs.getString("specificInformation.SpecInfoData");
			specInfoEntryData = rs.getString("entries.SpecInfoData");

			putTable(result, "FNumber", rs.getString("number"));

			if ("03".equals(specServiceType)) {
				// 建筑服务
				if (!IMUtils.isEmpty(specInfoData)) {
					specMap = (Map<String, String>) JSON.parseObject(
							specInfoData, Map.class);
					putTable(result, "FSimpleAddress", specMap.get("jzfwfsd"));
					putTable(result, "FDetailedAddress", specMap
							.get("jzfwfsdjtdz"));
					putTable(result, "FIsCrosscity", "1".equals(specMap
							.get("kdsbz")) ? yes : no);
					putTable(result, "FBuildingName", specMap.get("jzxmmc"));
					putTable(result, "FLandVatNum", specMap.get("tdzzsxmbh"));
				}

			} else if ("06".equals(specServiceType)) {
				// 经营租赁
				if (!IMUtils.isEmpty(specInfoData)) {
					specMap = (Map<String, String>) JSON.parseObject(
							specInfoData, Map.class);
					putTable(result, "FSimpleAddress2", specMap.get("bdcdz"));
					putTable(result, "FDetailedAddress2", specMap.get("bdcjtdz"));
					putTable(result, "FIsCrosscity2", "1".equals(specMap
							.get("kdsbz")) ? yes : no);
					putTable(result, "FLeaseStartDate2", specMap.get("zlqq"));
					putTable(result, "FLeaseEndDate2", specMap.get("zlqz"));
					putTable(result, "FPropertyNum2", specMap.get("cqzsh"));
					// Puts the enum constant looked up from the stored value, not the raw string.
					putTable(result, "FAreaUnit2",AreaUnitEnum.getEnum(specMap.get("dw")));
				}

			} else if ("05".equals(specServiceType)) {
				// 销售不动产
				if (!IMUtils.isEmpty(specInfoData)) {
					specMap = (Map<String, String>) JSON.parseObject(
							specInfoData, Map.class);
					putTable(result, "FRealEstateCode3", specMap.get("wqhtbabh"));
					putTable(result, "FSimpleAddress3", specMap.get("bdcdz"));
					putTable(result, "FDetailedAddress3", specMap.get("bdcjtdz"));
					putTable(result, "FIsCrosscity3", "1".equals(specMap
							.get("kdsbz")) ? yes : no);
					putTable(result, "FLandVatNum3", specMap.get("tdzzsxmbh"));
					putTable(result, "FApprovedPrice3", specMap.get("hdjsjg"));
					putTable(result, "FActualDealPrice3", specMap
							.get("sjcjhsje"));
					putTable(result, "FPropertyNum3", specMap.get("cqzsh"));
					putTable(result, "FAreaUnit3",AreaUnitEnum.getEnum(specMap.get("dw")));
				}
			} else if ("04".equals(specServiceType)) {
				// 运费
				if (!IMUtils.isEmpty(specInfoEntryData)) {
					// Cargo data comes from the entry column of the current query row, not from
					// the header's SpecInfoData.
					specMap = (Map<String, String>) JSON.parseObject(
							specInfoEntryData, Map.class);
					
					putTable(result, "FCargoTransType4", specMap
							.get("ysgjzl"));
					putTable(result, "FCargoTransNum4", specMap.get("ysgjhp"));
					putTable(result, "FDeparture4", specMap.get("qyd"));
					putTable(result, "FDestination4", specMap.get("ddd"));
					putTable(result, "FCargoName4", specMap.get("yshwmc1"));

				}
			}
			return result;
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage(), e);
		}
	}

	/**
	 * Accepts the localized yes or no, TRUE/FALSE and T/F in any case, or 1/0, returning "1" or
	 * "0". A blank value gives "0". Any other text, such as "2", throws using the message key
	 * passed in Key, so each caller can name its own error.
	 */
	private String getBoolean(Context ctx, String Key, String booleanVal)
			throws TaskExternalException {
		String yes= IMUtils.getResource(resClassName,"YES",ctx);
		String no= IMUtils.getResource(resClassName,"NO",ctx);
		String retVal = "0";
		if (!IMUtils.isEmpty(booleanVal)) {
			if (yes.equals(booleanVal) || "TRUE".equalsIgnoreCase(booleanVal)
					|| "T".equalsIgnoreCase(booleanVal)
					|| "1".equals(booleanVal)) {
				retVal = "1";
			} else if (no.equals(booleanVal)
					|| "FALSE".equalsIgnoreCase(booleanVal)
					|| "F".equalsIgnoreCase(booleanVal)
					|| "0".equals(booleanVal)) {
				retVal = "0";
			} else {
				throw new TaskExternalException(IMUtils.getResource(resClassName,Key,ctx));
			}
		}
		return retVal;
	}

	/**
	 * Strips ASCII and full-width commas, then parses only plain decimals: an optional minus,
	 * digits, and an optional fraction, with no plus sign or exponent. A match is scaled to
	 * precision with half-up rounding, so "1，000" with precision 2 gives 1000.00. Anything else
	 * returns unscaled zero, which prints as "0", not "0.00".
	 */
	protected BigDecimal getBigDeciaml(String value, int precision)
			throws TaskExternalException {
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
	 * The field's token must exist in the row. A non-empty value must be exactly eight characters
	 * and parse as yyyyMMdd; it is then reformatted, so the returned string is what the parser
	 * understood. SimpleDateFormat is lenient by default, so an out-of-range month or day rolls
	 * over instead of failing. A null or empty value returns "".
	 */
	private String getDate(Context ctx,Hashtable data,String field)
	throws TaskExternalException {
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		Object obj = ((DataToken) data.get(field)).data;
		if (obj != null && obj.toString().length() > 0) {
			try {
				// Checked before parsing because the parser would also accept shorter digit runs;
				// this exception is not a ParseException, so it passes straight out of the catch
				// below.
				if (obj.toString().length()!=8){
					throw new TaskExternalException(IMUtils.getResource(resClassName,"DATE_ERROR",ctx));
				}
				obj = df.parse(obj.toString());
				obj = df.format(obj);
			} catch (ParseException pex) {
				throw new TaskExternalException(IMUtils.getResource(resClassName,"DATE_ERROR",ctx));
			}
		}
		return obj == null ? "" : obj.toString();
	}
	/**
	 * Reads an area unit from the given column. It is mandatory only for digital invoices, and
	 * otherwise an empty value is returned as is. A non-empty value must equal some AreaUnitEnum
	 * value or it throws. The error keys are the same for both columns that use it.
	 */
	private String getAreaUnitString(Hashtable data, Context ctx,String field)
			throws TaskExternalException {
		//数据源录入了单位
		String dw = getString(data, field);	
		if(isDig && StringUtils.isEmpty(dw)){
			throw new TaskExternalException(IMUtils.getResource(resClassName,"FAreaUnit2_NOTNULL",ctx));
		}
		boolean isExist = false;
		List<AreaUnitEnum> areas = AreaUnitEnum.getEnumList();
		int size = areas.size();
		for (int i=0;i<size;i++){
			if(areas.get(i).getValue().equals(dw)){
				isExist = true;
				break;
			}
				
		}
		if(!isExist && !StringUtils.isEmpty(dw)){
			throw new TaskExternalException(IMUtils.getResource(resClassName,"FAreaUnit2_ERROE",ctx));			
		}		
		return dw;
	}
	/**
	 * Maps the transport type against the six TransTypeEnum constants, matching either alias or
	 * value, and returns the alias. Empty input is returned unchanged unless isDig requires it,
	 * and any other text throws FCargoTransType4_ERROR.
	 */
	private String getTransTypeString(Hashtable data, Context ctx)
			throws TaskExternalException {
		// 运输工具种类
		String ysgjzl = getString(data, "FCargoTransType4");
		if (isDig && StringUtils.isEmpty(ysgjzl)) {
			throw new TaskExternalException(IMUtils.getResource(resClassName,"FCargoTransType4_NOTNULL",ctx));
		}
		if (TransTypeEnum.Railway.getAlias().equals(ysgjzl)
				|| TransTypeEnum.Railway.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Railway.getAlias();
		} else if (TransTypeEnum.Road.getAlias().equals(ysgjzl)
				|| TransTypeEnum.Road.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Road.getAlias();
		} else if (TransTypeEnum.Water.getAlias().equals(ysgjzl)
				|| TransTypeEnum.Water.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Water.getAlias();
		} else if (TransTypeEnum.Air.getAlias().equals(ysgjzl)
				|| TransTypeEnum.Air.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Air.getAlias();
		} else if (TransTypeEnum.Pipeline.getAlias().equals(ysgjzl)
				|| TransTypeEnum.Pipeline.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Pipeline.getAlias();
		} else if (TransTypeEnum.Other.getAlias().equals(ysgjzl)
				|| TransTypeEnum.Other.getValue().equals(ysgjzl)) {
			ysgjzl = TransTypeEnum.Other.getAlias();
		} else if (!StringUtils.isEmpty(ysgjzl)) {
			throw new TaskExternalException(IMUtils.getResource(resClassName,"FCargoTransType4_ERROR",ctx));
		}		
		
		return ysgjzl;
	}
	/**
	 * Name of the query whose rows exportTransmit receives; its column aliases, such as
	 * entries.SpecInfoData, must match the names read there.
	 */
	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.im.app.MKInvSpecificInformationQuery";
	}
	
	/**
	 * Delegates to DataImportTools so every export value is stored through one shared rule.
	 */
	private void putTable(Hashtable htable, Object key, Object value) {
		DataImportTools.putToHashtable(htable, key, value);
	}
	/**
	 * 提交执行方式：1 为单据提交方式
	 */
	public int getSubmitType() {
		return 1;
	}
	
	/**
	 * 覆盖父类同名方法
	 */
	public boolean isSameBlock(Hashtable firstData, Hashtable currentData) {
		// A missing row on either side always starts a new block.
		if (firstData == null || currentData == null)
			return false;
		// When the context parameter isConverParams is the string "true", the two rows swap roles
		// before comparison.
		if (getContextParameter().get("isConverParams") != null && "true".equals(getContextParameter().get("isConverParams"))) {
			Hashtable temp=firstData;
			firstData = currentData;
			currentData = temp;
		}
		// Once a row has been remembered, the comparison uses it instead of the caller's
		// firstData. For rows A1, A2, B: the first call compares A1 with A2 and remembers A2; the
		// next compares A2 with B and starts a new block.
		DataToken firstNumber = (DataToken) firstData.get(getMainField());
		if(this.firstData!=null){
			firstNumber = (DataToken) this.firstData.get(getMainField());
		}	
		DataToken currentNumber = (DataToken) currentData.get(getMainField());
		// Remembered before the blank checks below, so even a row with an empty number becomes the
		// reference for the next call.
		this.firstData = currentData;
		
		// 上一行与当前行的主字段都不为空并且相等，视为同一笔数据，否则表示一行新的数据
		if (firstNumber == null || currentNumber == null
				|| firstNumber.data == null || "".equals(firstNumber.data)
				|| currentNumber.data == null || "".equals(currentNumber.data))
			return false;
		return firstNumber.equals(currentNumber);
	}
}
