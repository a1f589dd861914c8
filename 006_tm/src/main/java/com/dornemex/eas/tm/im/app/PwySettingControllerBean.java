/*
 * Resolves, saves and switches the settings records kept per company and operation type, and
 * groups them by company tax number. For MakeInvoice, _getPwySetting loads the company's settings
 * with status 0 and sorts them into three buckets: company-wide, keyed by bill type, and keyed by
 * bill type plus match field. It then picks the first match in the order field match, bill match,
 * company-wide, optionally through a thread-local cache. The helpers getFitBillList,
 * getFitBillFieldList, getBillCollectionByID and getFitInvoiceBillField do the matching, and
 * getMatchFieldValue turns entity values into comparable strings. _active and _inActive set
 * FStatus to 0 and 1 with direct SQL, and checkUnique guards both _addnew and activation.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitRelationCollection;
import com.dornemex.eas.basedata.org.OrgUnitRelationFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.scm.util.collection.CollectionUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingCollection;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwySettingStatusEnum;
import com.dornemex.eas.tm.im.common.cache.IMThreadLocalCache;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.util.MetaDataUtil;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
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

public class PwySettingControllerBean extends AbstractPwySettingControllerBean {
	/**
	 * Written to only by _delete, to record a key whose record no longer exists.
	 */
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.app.PwySettingControllerBean");
	/**
	 * getFitBillFieldList and getFitInvoiceBillField split map keys on this and compare element 0
	 * with the bill type. A key matches only when the bill type part holds no underscore.
	 */
	private static final String SPLIT = "_";

	/**
	 * Delegates straight to _getPwySetting with the same arguments.
	 */
	@Override
	protected IObjectValue _getCollectionByCompany(Context ctx,
			String companyId, OPTypeEnum opType, String invoiceId,
			IObjectValue defaultSetting) throws BOSException, EASBizException {
		return _getPwySetting(ctx, companyId, opType, invoiceId, defaultSetting);
	}

	/**
	 * Returns null when the company has no settings with status 0 for opType. For RecInvoice and
	 * TaxDraft it returns the first loaded record. For MakeInvoice it runs the bucketed matching
	 * against the invoice's source bills. Any other operation type also yields null.
	 */
	@Override
	protected IObjectValue _getPwySetting(Context ctx, String companyId,
			OPTypeEnum opType, String invoiceId, IObjectValue object)
			throws BOSException, EASBizException {
		// Parses the context flag from its string form, so only a value reading "true" in any case
		// turns the cache on. A missing flag leaves it off.
		Object enableCache = ctx.get("CTX_ENABLE_THREADLOCAL_CACHE");
		boolean enableThreadLocalCache = false;
		if (enableCache != null) {
			enableThreadLocalCache = Boolean.parseBoolean(enableCache
					.toString());
		}

		PwySettingInfo resultInfo = null;

		// Three buckets: settings without a bill type, a map from bill type to settings, and a map
		// from "billType_matchField" to settings.
		List<PwySettingInfo> pwyCompanyFitList = new ArrayList<PwySettingInfo>();
		Map pwyCompanyBillMap = new HashMap();
		Map pwyCompanyBillFieldMap = new HashMap();

		// 财务组织+中台服务方式+启用
		FilterInfo filter = new FilterInfo();
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
		view.setSelector(getSelector());

		// Status 0 is the value _active writes, so only activated settings take part.
		filter.appendFilterItem("company.id", companyId);
		filter.appendFilterItem("opType", opType.getValue());
		filter.appendFilterItem("status", 0);
		CoreBaseCollection coll = PwySettingFactory.getLocalInstance(ctx)
				.getCollection(view);
		if (coll == null || coll.size() == 0) {
			return null;
		}
		// Bill type null means company-wide. A bill type without a match field goes to the bill
		// map, and one with a match field goes to the field map.
		if (opType.equals(OPTypeEnum.MakeInvoice)) {
			int size = coll.size();
			for (int i = 0; i < size; i++) {
				PwySettingInfo info = (PwySettingInfo) coll.get(i);
				if (info.getBillBosType() == null) {
					pwyCompanyFitList.add(info);
				}// 单据
				else if (info.getBillBosType() != null
						&& info.getMatchField() == null) {
					String key = info.getBillBosType();
					putToMap(key, pwyCompanyBillMap, info);
				}// 单据字段
				else if (info.getBillBosType() != null
						&& info.getMatchField() != null) {
					String key = info.getBillBosType() + "_"
							+ info.getMatchField();
					putToMap(key, pwyCompanyBillFieldMap, info);
				}
			}

			// With no bill-specific settings, the first company-wide setting is the answer.
			if (pwyCompanyBillMap.isEmpty() && pwyCompanyBillFieldMap.isEmpty()) {
				resultInfo = pwyCompanyFitList.get(0);
			} else {
				List<PwySettingInfo> pwyCompanyBillFitList = new ArrayList<PwySettingInfo>();
				List<PwySettingInfo> pwyCompanyBillFieldFitList = new ArrayList<PwySettingInfo>();

				Set<String> bizbillids = new HashSet<String>();
				String srcBosType = null;
				String bizbillid = null;
				String fgroupid = null;
				String fcombinid = null;
				// Every linked source bill id goes into bizbillids. srcBosType and fcombinid keep
				// the values of the last row read.
				StringBuffer sql = new StringBuffer();
				sql.append(" SELECT fsrcbostype,fbizbillid,fgroupid,fcombinid ");
				sql.append("\n FROM t_im_makeinvoicerelation relation ");
				sql.append("\n WHERE relation.finvoicebillid = ? ");
				IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(),
						new Object[] { invoiceId });
				try {
					while (rs.next()) {
						srcBosType = rs.getString("fsrcbostype");
						bizbillid = rs.getString("fbizbillid");
						fgroupid = rs.getString("fgroupid");
						fcombinid = rs.getString("fcombinid");
						bizbillids.add(bizbillid);
					}
				} catch (SQLException e) {
					throw new BOSException(e);
				}

				// srcBosType stays null when the invoice has no relation rows, and matching then
				// falls through to the invoice-based path below.
				if (srcBosType != null) {
					// Example: company "C1", source type "ABC" and a null combine id give the key
					// "C1_ABC_null".
					String cacheKey = companyId + "_" + srcBosType + "_"
							+ fcombinid;
					if (enableThreadLocalCache) {
						resultInfo = IMThreadLocalCache
								.getPwySettingCacheMap().get(cacheKey);
						// A cache hit returns at once and skips both matching queries.
						if (resultInfo != null) {
							return resultInfo;
						}
					}

					// 获取界面选取单据匹配的付款方式
					pwyCompanyBillFitList = getFitBillList(pwyCompanyBillMap,
							srcBosType);

					// 获取单据对应付款方式的单据字段匹配到的付款方式
					pwyCompanyBillFieldFitList = getFitBillFieldList(ctx,
							pwyCompanyBillFieldMap, srcBosType, bizbillids);
					// A bill-field match outranks a plain bill-type match.
					if (pwyCompanyBillFieldFitList.size() > 0) {
						resultInfo = pwyCompanyBillFieldFitList.get(0);
					} else if (pwyCompanyBillFitList.size() > 0) {
						resultInfo = pwyCompanyBillFitList.get(0);
					}

					// Only non-null results are cached, so a miss repeats the queries on the next
					// call in the same thread.
					if (enableThreadLocalCache && resultInfo != null) {
						IMThreadLocalCache.getPwySettingCacheMap().put(cacheKey, resultInfo);
					}
				}

				// Fallback: takes the bill type from the invoice id's own BOSUuid, loads that
				// invoice record and matches field settings against the invoice's own property
				// values.
				if (resultInfo == null) {
					if (invoiceId != null) {
						srcBosType = BOSUuid.read(invoiceId).getType()
								.toString();
						pwyCompanyBillFitList = getFitBillList(
								pwyCompanyBillMap, srcBosType);
						ICoreBase icoreBase = (ICoreBase) BOSObjectFactory
								.createBOSObject(ctx,
										BOSObjectType.create(srcBosType));
						EntityViewInfo view1 = new EntityViewInfo();
						FilterInfo filter1 = new FilterInfo();
						filter1.getFilterItems().add(
								new FilterItemInfo("id", invoiceId,
										CompareType.EQUALS));
						view1.setFilter(filter1);
						IObjectCollection invoices = icoreBase
								.getCollection(view1);

						if (invoices != null && invoices.size() > 0) {
							pwyCompanyBillFieldFitList = getFitInvoiceBillField(
									ctx, pwyCompanyBillFieldMap, srcBosType,
									invoices.getObject(0));
						}
					}
					// Same precedence as above, plus company-wide settings last. If all three
					// lists are empty, resultInfo stays null.
					if (pwyCompanyBillFieldFitList.size() > 0) {
						resultInfo = pwyCompanyBillFieldFitList.get(0);
					} else if (pwyCompanyBillFitList.size() > 0) {
						resultInfo = pwyCompanyBillFitList.get(0);
					} else if (pwyCompanyFitList.size() > 0) {
						resultInfo = pwyCompanyFitList.get(0);
					}
				}
			}
		} else if (opType.equals(OPTypeEnum.RecInvoice)) {
			// No ordering is set on the view, so "first" is whatever order getCollection returns.
			resultInfo = (PwySettingInfo) coll.get(0);
		} else if (opType.equals(OPTypeEnum.TaxDraft)) {
			resultInfo = (PwySettingInfo) coll.get(0);
		}
		return resultInfo;
	}

	/**
	 * 转成字符串 <br>
	 * 1、枚举：使用枚举的值作为转换的结果<br>
	 * 2、布尔：'0'为否，‘1’为是<br>
	 * 3、日期:yyyy-MM-dd<br>
	 * 4、日期(含时间):yyyy-MM-dd HH:mm:ss<br>
	 * 5、带ID属性的基础资料(如:客户,供应商,币别等):取基础资料ID<br>
	 * 6、文本:原值<br>
	 * 7、数字,金额:原值<br>
	 * 已上类型以外,统一采用toString()方法处理<br>
	 *
	 * @param value
	 * @return
	 */
	protected String getMatchFieldValue(Object value) {
		// Null becomes "", which lets getFitInvoiceBillField treat a missing value and an empty
		// configured value as a match.
		if (null == value) {
			return "";
		}

		String strValue = null;
		if (value instanceof com.dornemex.util.enums.Enum) {
			Object enumValue = IMUtils
					.getEnumValue((com.dornemex.util.enums.Enum) value);
			strValue = enumValue.toString();
		} else if (value instanceof Boolean) {
			// Booleans map to "1" or "0" so they compare against configured text such as "1".
			Boolean boolValue = Boolean.parseBoolean(value.toString());
			strValue = boolValue ? "1" : "0";
		} else if (value instanceof java.sql.Date) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			strValue = formatter.format(value);

		} else if (value instanceof Date) {
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			strValue = formatter.format(value);
		} else if (value instanceof CoreBaseInfo) {
			strValue = ((CoreBaseInfo) value).getId().toString();
		} else {
			strValue = value.toString();
		}

		return strValue;
	}

	/**
	 * 根据单据获取匹配的付款方式
	 * 
	 * @param map
	 * @param srcBosType
	 * @return
	 */
	private List<PwySettingInfo> getFitBillList(Map map, String srcBosType) {
		// The bill map's keys are the bill types themselves, so only the key equal to srcBosType
		// can contribute. The break adds at most its first setting, giving a list of zero or one
		// entry.
		List<PwySettingInfo> list = new ArrayList<PwySettingInfo>();

		Iterator itr = map.keySet().iterator();
		while (itr.hasNext()) {
			String key = (String) itr.next();
			List<PwySettingInfo> value = (List<PwySettingInfo>) map.get(key);
			int size = value.size();
			for (int i = 0; i < size; i++) {
				PwySettingInfo info = value.get(i);
				if (srcBosType.equals(info.getBillBosType())) {
					list.add(info);
					break;
				}
			}
		}

		return list;
	}

	/**
	 * 获取单据对应付款方式的单据 字段匹配结果
	 * 
	 * @param ctx
	 * @param map
	 * @param srcBosType
	 * @param bizbillids
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private List<PwySettingInfo> getFitBillFieldList(Context ctx, Map map,
			String srcBosType, Set<String> bizbillids) throws EASBizException,
			BOSException {
		// A setting is accepted only when filtering the linked bills by its match condition
		// returns as many rows as there are ids, meaning every linked bill satisfies it. Example:
		// 3 ids with 2 matching rows means rejected.
		List<PwySettingInfo> list = new ArrayList<PwySettingInfo>();

		int billSize = bizbillids.size();

		Iterator itr = map.keySet().iterator();
		while (itr.hasNext()) {
			String key = (String) itr.next();
			// Only keys whose bill-type part equals the source bill type are checked. Each of
			// their settings costs one query.
			if (srcBosType.equals(key.split(SPLIT)[0])) {
				List<PwySettingInfo> value = (List<PwySettingInfo>) map
						.get(key);
				int size = value.size();
				for (int i = 0; i < size; i++) {
					PwySettingInfo info = value.get(i);
					CoreBaseCollection coll = getBillCollectionByID(ctx,
							bizbillids, info);
					if (coll != null && coll.size() == billSize) {
						list.add(info);
					}

				}
			}
		}

		return list;
	}

	/**
	 * 获取蓝单据对应付款方式的单据 字段匹配结果
	 * 
	 * @param ctx
	 * @param map
	 * @param billBosType
	 * @param invoice
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private List<PwySettingInfo> getFitInvoiceBillField(Context ctx, Map map,
			String billBosType, IObjectValue invoice) throws EASBizException,
			BOSException {
		// Matches against one loaded invoice instead of querying bills. A setting fits when its
		// configured value equals the invoice's converted field value, or when both are empty.
		List<PwySettingInfo> list = new ArrayList<PwySettingInfo>();

		String fieldValue = null;

		Iterator itr = map.keySet().iterator();
		while (itr.hasNext()) {
			String key = (String) itr.next();
			if (billBosType.equals(key.split(SPLIT)[0])) {
				List<PwySettingInfo> value = (List<PwySettingInfo>) map
						.get(key);
				int size = value.size();
				for (int i = 0; i < size; i++) {
					PwySettingInfo info = value.get(i);
					// The invoice property named by matchField is read and converted by
					// getMatchFieldValue. For example, a Boolean true becomes "1" and equals a
					// configured "1".
					fieldValue = getMatchFieldValue(invoice.get(info
							.getMatchField()));
					String matchFieldValue = info.getMatchFieldValue();
					if (!StringUtils.isEmpty(matchFieldValue)
							&& matchFieldValue.equals(fieldValue)) {
						list.add(info);
					} else if (StringUtils.isEmpty(matchFieldValue)
							&& StringUtils.isEmpty(fieldValue)) {
						list.add(info);
					}

				}
			}
		}

		return list;
	}

	/**
	 * 获取单据(条件匹配)
	 * 
	 * @param ctx
	 * @param billIDs
	 * @param info
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private CoreBaseCollection getBillCollectionByID(Context ctx,
			Set<String> billIDs, PwySettingInfo info) throws BOSException,
			EASBizException {

		// With no bill ids the method returns null, and getFitBillFieldList then accepts no
		// setting.
		if (CollectionUtil.isEmpty(billIDs)) {
			return null;
		}

		// The metadata dataType of the match field decides how the stored text value is turned
		// into a query value.
		PropertyInfo property = MetaDataUtil.getEntityProperty(ctx,
				info.getBillBosType(), info.getMatchField());
		Object propertyValue = null;
		String type = property.getString("dataType");
		SimpleDateFormat formatter = null;
		// With no type known, or no configured value, the raw text (possibly null) is used as is.
		if (type == null || info.getMatchFieldValue() == null) {
			propertyValue = info.getMatchFieldValue();
		} else if (type.equalsIgnoreCase(DataType.DATE.getName())) {
			formatter = new SimpleDateFormat("yyyy-MM-dd");
			try {
				propertyValue = formatter.parse(info.getMatchFieldValue());
			} catch (ParseException e) {
				throw new BOSException("date format error!");
			}
		} else if (type.equalsIgnoreCase(DataType.TIMESTAMP.getName())
				|| type.equalsIgnoreCase(DataType.TIME.getName())) {
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				propertyValue = formatter.parse(info.getMatchFieldValue());
			} catch (ParseException e) {
				throw new BOSException("date format error!");
			}
		} else {
			propertyValue = info.getMatchFieldValue();
		}
		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The filter restricts to the given ids and, when a match field is set, to rows where that
		// field equals the converted value.
		filter.getFilterItems().add(
				new FilterItemInfo("id", billIDs, CompareType.INCLUDE));
		if (info.getMatchField() != null) {
			filter.getFilterItems().add(
					new FilterItemInfo(info.getMatchField(), propertyValue));
		}
		viewInfo.setFilter(filter);
		// The query runs against the bill's own business object, resolved from its bos type.
		ICoreBase icoreBase = (ICoreBase) BOSObjectFactory.createBOSObject(ctx,
				BOSObjectType.create(info.getBillBosType()));
		return icoreBase.getCollection(viewInfo);
	}

	/**
	 * 转成map
	 * 
	 * @param key
	 * @param map
	 * @param info
	 */
	private void putToMap(String key, Map map, PwySettingInfo info) {
		// Appends info under key, creating the list the first time the key appears, so settings
		// sharing a key keep their load order.
		List list = null;
		list = (List) map.get(key);
		if (list == null) {
			list = new ArrayList();
		}
		list.add(info);
		map.put(key, list);
	}

	/**
	 * The field set loaded by _getPwySetting, _active and _inActive. It includes the company and
	 * the drawer, auditor and payee references with id, number and name.
	 */
	private SelectorItemCollection getSelector() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add("id");
		sic.add("company.id");
		sic.add("company.number");
		sic.add("company.name");
		sic.add("clientId");
		sic.add("clientSecret");
		sic.add("httpAddress");
		sic.add("secretKey");
		sic.add("billName");
		sic.add("billBosType");
		sic.add("matchField");
		sic.add("matchFieldValue");
		sic.add("status");
		sic.add("opType");
		sic.add("caPassword");
		sic.add("bankAccount");
		sic.add("addressPhone");
		sic.add("pwyeetxt");
		sic.add("drawertxt");
		sic.add("checkertxt");
		sic.add("confirmPassword");
		sic.add("fpdkType");
		// 增加收款人、复核人和开票人
		sic.add(new SelectorItemInfo("drawer.id"));
		sic.add(new SelectorItemInfo("drawer.number"));
		sic.add(new SelectorItemInfo("drawer.name"));
		sic.add(new SelectorItemInfo("auditor.id"));
		sic.add(new SelectorItemInfo("auditor.number"));
		sic.add(new SelectorItemInfo("auditor.name"));
		sic.add(new SelectorItemInfo("payee.id"));
		sic.add(new SelectorItemInfo("payee.number"));
		sic.add(new SelectorItemInfo("payee.name"));
		return sic;
	}

	/**
	 * Returns FHttpAddress from the first row found for the company, whatever its status or
	 * operation type. Returns "" when there is no row.
	 */
	@Override
	protected String _getAddressByUnitId(Context ctx, String companyId)
			throws BOSException {
		StringBuffer getId = new StringBuffer();
		String address = "";
		getId.append(
				"select FHttpAddress from T_IM_PwySetting where fcompanyid = ?");
		IRowSet querySet = DbUtil.executeQuery(ctx, getId.toString(),
				new Object[] { companyId });
		try {
			if (querySet.next()) {
				address = querySet.getString("FHttpAddress");
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return address;
	}

	/**
	 * Returns one message per record that could not be activated. An empty list means every loaded
	 * record was switched to status 0.
	 */
	@Override
	protected ArrayList _active(Context ctx, Set ids) throws BOSException,
			EASBizException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", ids, CompareType.INCLUDE));
		view.setSelector(getSelector());
		view.setFilter(filter);
		PwySettingCollection coll = PwySettingFactory.getLocalInstance(ctx)
				.getPwySettingCollection(view);
		PwySettingInfo info = null;
		ArrayList errors = new ArrayList();
		Connection conn = null;
		PreparedStatement updateSql = null;
		try {
			// A single connection and prepared statement serve every update in the loop. The
			// finally block releases both, even when a SQLException is rethrown.
			conn = EJBFactory.getConnection(ctx);
			updateSql = conn
					.prepareStatement("update T_IM_PwySetting set FStatus = 0 where FID = ? ");
			for (int i = 0; i < coll.size(); i++) {
				info = coll.get(i);
				IObjectPK logPk = LogUtils.beginLog(ctx, "active",
						BOSObjectType.create("5FFAC545"), new ObjectUuidPK(info.getId()
								.toString()), info.getLogInfo(),
						"im_pwySetting_active", info.getCompany().getId()
								.toString());
				// Only FORBIDDEN records may be activated. Others add the CANNOT_ACTIVE message
				// and the loop goes on.
				if (!PwySettingStatusEnum.FORBIDDEN.equals(info.getStatus())) {
					errors.add(IMUtils.getIMResource(ctx, "CANNOT_ACTIVE"));
				} else {
					try {
						// A uniqueness clash adds its message and skips this record's update and
						// log completion without stopping the rest.
						checkUnique(ctx, info);
					} catch (IMException e) {
						errors.add(e.getMessage());
						continue;
					}
					updateSql.setString(1, info.getId().toString());
					updateSql.execute();
					// The log is completed only for records actually updated.
					LogUtils.afterLog(ctx, logPk);
				}
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		} finally {
			SQLUtils.cleanup(updateSql);
			SQLUtils.cleanup(conn);
		}
		return errors;
	}

	/**
	 * Switches USING records to status 1 in one UPDATE and returns a CANNOT_INACTIVE message for
	 * each record in any other status.
	 */
	@Override
	protected ArrayList _inActive(Context ctx, Set ids) throws BOSException,
			EASBizException {
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", ids, CompareType.INCLUDE));
		view.setSelector(getSelector());
		view.setFilter(filter);
		PwySettingCollection coll = PwySettingFactory.getLocalInstance(ctx)
				.getPwySettingCollection(view);
		PwySettingInfo info = null;
		ArrayList errors = new ArrayList();
		for (int i = 0; i < coll.size(); i++) {
			info = coll.get(i);
			IObjectPK logPk = LogUtils.beginLog(ctx, "unactive",
					BOSObjectType.create("5FFAC545"),
					new ObjectUuidPK(info.getId().toString()),
					info.getLogInfo(), "im_pwySetting_unactive", info
							.getCompany().getId().toString());
			if (!PwySettingStatusEnum.USING.equals(info.getStatus())) {
				errors.add(IMUtils.getIMResource(ctx, "CANNOT_INACTIVE"));
			} else {
				// Builds a quoted, comma-separated id list. For ids a and b, "'a','b'," is trimmed
				// to "'a','b'" before the IN clause.
				idStr += "'" + info.getId().toString() + "',";
				// Log completion happens here, before the single UPDATE below runs.
				LogUtils.afterLog(ctx, logPk);
			}
		}
		// The UPDATE runs only when at least one record qualified.
		if (!StringUtils.isEmpty(idStr)) {
			StringBuffer sb = new StringBuffer();
			idStr = idStr.substring(0, idStr.length() - 1);
			sb.append("update T_IM_PwySetting set FStatus = 1 where FID in (")
					.append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		return errors;
	}

	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException {
		// A non-null key with no stored record is logged and ignored instead of raising an error.
		if (pk != null && !_exists(ctx, pk)) {
			logger.info("pwySetting not exists " + pk);
			return;
		}
		PwySettingInfo info = PwySettingFactory.getLocalInstance(ctx)
				.getPwySettingInfo(pk);
		// The status check must pass before the base delete runs.
		checkBeforeDelete(ctx, info);
		super._delete(ctx, pk);
	}

	/**
	 * A record in USING status cannot be removed and raises the CANNOTREMOVE resource text.
	 */
	public void checkBeforeDelete(Context ctx, PwySettingInfo info)
			throws BOSException, EASBizException {
		if (PwySettingStatusEnum.USING.equals(info.getStatus())) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { ResourceBase.getString(
							"com.dornemex.eas.tm.im.PwySettingResource",
							"CANNOTREMOVE", ctx.getOriginLocale()) });
		}
	}

	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		PwySettingInfo pwySetting = (PwySettingInfo) model;
		// Text fields are trimmed before validation, so values made only of blanks fail the empty
		// checks.
		IMUtils.trimHeadTextFields(pwySetting);
		checkBeforeSubmit(ctx, pwySetting);
		return super._submit(ctx, model);
	}

	@Override
	protected void _submit(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		PwySettingInfo pwySetting = null;
		// With no model, the stored record is loaded only for validation. The base submit still
		// receives the original model argument.
		if (model == null) {
			pwySetting = PwySettingFactory.getLocalInstance(ctx)
					.getPwySettingInfo(pk);
		} else {
			pwySetting = (PwySettingInfo) model;
		}
		IMUtils.trimHeadTextFields(pwySetting);
		checkBeforeSubmit(ctx, pwySetting);
		super._submit(ctx, pk, model);
	}

	private void checkBeforeSubmit(Context ctx, PwySettingInfo pwySetting)
			throws IMException, BOSException {
		// Collects every missing-field message and throws once, with NOTNULL appended.
		// substring(1) drops the first character of the combined text.
		StringBuffer errorMsg = new StringBuffer();
		if (pwySetting.getCompany() == null) {
			errorMsg.append(ResourceBase.getString(
					"com.dornemex.eas.tm.im.PwySettingResource", "COMPANY", ctx
							.getOriginLocale()));
		}

		// A null address is replaced by "" on the record itself, so the isEmpty test below cannot
		// fail on null and the saved value is "".
		if (pwySetting.getHttpAddress() == null) {
			pwySetting.setHttpAddress("");
		}
		// 专票认证。或者对账底稿
		if (!OPTypeEnum.TaxDraft.equals(pwySetting.getOpType())
				&& pwySetting.getHttpAddress().isEmpty()
				&& !(OPTypeEnum.RecInvoice.equals(pwySetting.getOpType()) && pwySetting
						.isFpdkType())) {
			errorMsg.append(ResourceBase.getString(
					"com.dornemex.eas.tm.im.PwySettingResource", "HTTPADDRESS",
					ctx.getOriginLocale()));
		}

		// Client id, client secret and secret key are required for every operation type.
		if (StringUtils.isEmpty(pwySetting.getClientId())) {
			errorMsg.append(ResourceBase.getString(
					"com.dornemex.eas.tm.im.PwySettingResource", "CLIENTID", ctx
							.getOriginLocale()));
		}
		if (StringUtils.isEmpty(pwySetting.getClientSecret())) {
			errorMsg.append(ResourceBase.getString(
					"com.dornemex.eas.tm.im.PwySettingResource", "CLIENTSECRET",
					ctx.getOriginLocale()));
		}
		if (StringUtils.isEmpty(pwySetting.getSecretKey())) {
			errorMsg.append(ResourceBase.getString(
					"com.dornemex.eas.tm.im.PwySettingResource", "SECRETKEY",
					ctx.getOriginLocale()));
		}
		if (errorMsg.length() > 0) {
			errorMsg.append(EASResource.getString(
					"com.dornemex.eas.tm.im.PwySettingResource", "NOTNULL"));
			throw new IMException(IMException.ERRORMSG,
					new Object[] { errorMsg.substring(1) });
		}
	}

	private void checkUnique(Context ctx, PwySettingInfo info)
			throws IMException, BOSException {
		// Looks for another setting with status 0 for the same company and operation type. For
		// MakeInvoice, billName, matchField and matchFieldValue must also be equal. Any hit throws
		// the type-specific uniqueness error.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// mi selects both the extra MakeInvoice filters and which error code is thrown.
		boolean mi = OPTypeEnum.MakeInvoice.equals(info.getOpType());
		filter.getFilterItems().add(
				new FilterItemInfo("company.id", info.getCompany().getId()
						.toString()));
		filter.getFilterItems().add(new FilterItemInfo("status", 0));
		filter.getFilterItems().add(
				new FilterItemInfo("opType", info.getOpType().getValue()));
		if (mi) {
			filter.getFilterItems().add(
					new FilterItemInfo("billName", info.getBillName()));
			filter.getFilterItems().add(
					new FilterItemInfo("matchField", info.getMatchField()));
			filter.getFilterItems().add(
					new FilterItemInfo("matchFieldValue", info
							.getMatchFieldValue()));
		}
		view.setFilter(filter);
		PwySettingCollection collection = PwySettingFactory.getLocalInstance(
				ctx).getPwySettingCollection(view);
		if (collection == null || collection.size() <= 0) {
			return;
		} else {
			if (mi) {
				throw new IMException(IMException.PWYMI_MUST_UNIQUE);
			} else {
				throw new IMException(IMException.PWYRI_MUST_UNIQUE);
			}
		}
	}

	/**
	 * New records get only the uniqueness check here. The field checks run in _submit.
	 */
	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		checkUnique(ctx, (PwySettingInfo) model);
		return super._addnew(ctx, model);
	}

	@Override
	protected OrgUnitCollection _getAuthOrgsByType(Context ctx,
			OrgType orgType, IMetaDataPK queryPK) throws BOSException,
			EASBizException {
		// Resolves the permission item from the query metadata, then uses the string overload.
		String permItem = IMUtils.getPermissionItem(ctx, queryPK);
		return _getAuthOrgsByType(ctx, orgType, permItem);
	}

	/**
	 * Starts from the organisations the facade authorises. It then finds relations whose toUnit is
	 * one of them and appends each relation's fromUnit as an OrgUnitInfo carrying only its id. The
	 * same unit can therefore appear more than once.
	 */
	@Override
	protected OrgUnitCollection _getAuthOrgsByType(Context ctx,
			OrgType orgType, String permItem) throws BOSException,
			EASBizException {
		OrgUnitCollection unitColl = IMFacadeFactory.getLocalInstance(ctx)
				.getAuthOrgsByType(orgType, permItem);
		Set idSet = new HashSet();
		for (int i = 0; i < unitColl.size(); i++) {
			idSet.add(unitColl.get(i).getId().toString());
		}

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("toUnit.id", idSet, CompareType.INCLUDE));
		view.setFilter(filter);
		OrgUnitRelationCollection unitRelationColl = OrgUnitRelationFactory
				.getLocalInstance(ctx).getOrgUnitRelationCollection(view);
		idSet = new HashSet();
		OrgUnitCollection relationColl = new OrgUnitCollection();
		for (int i = 0; i < unitRelationColl.size(); i++) {
			OrgUnitInfo orgUnitInfo = new OrgUnitInfo();
			orgUnitInfo.setId(BOSUuid.read(unitRelationColl.get(i)
					.getFromUnit().getId().toString()));
			relationColl.add(orgUnitInfo);
		}

		unitColl.addCollection(relationColl);
		return unitColl;
	}

	/**
	 * Loads company number and name along with all fields, so getLogInfo has the company data it
	 * reads.
	 */
	protected String _getLogInfo(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("company.number"));
		sic.add(new SelectorItemInfo("company.name"));
		sic.add(new SelectorItemInfo("*"));
		CoreBillBaseInfo info = (CoreBillBaseInfo) super._getValue(ctx, pk, sic);
		return info.getLogInfo();
	}

	/**
	 * Groups the requested companies by trimmed tax number into TaxNoSumResult entries. Each entry
	 * holds its companies, its settings with status 0 and a default company and setting.
	 */
	@Override
	protected Map _getTaxNoSumResult(Context ctx, Set companyIds)
			throws BOSException, EASBizException {
		Map<String, TaxNoSumResult> result = new HashMap<String, TaxNoSumResult>();

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", companyIds, CompareType.INCLUDE));
		view.setFilter(filter);
		CompanyOrgUnitCollection companyColl = CompanyOrgUnitFactory
				.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);

		// 获取中台服务方式配置
		filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("company.id", companyIds,
						CompareType.INCLUDE));
		filter.getFilterItems().add(new FilterItemInfo("status", 0));
		view.setFilter(filter);
		PwySettingCollection pwySettingColl = getPwySettingCollection(ctx, view);

		CompanyOrgUnitInfo curOrg = ContextUtil.getCurrentFIUnit(ctx);

		Map<String, String> companyMap = new HashMap<String, String>();
		String taxNo = null;
		for (int i = 0; i < companyColl.size(); i++) {
			CompanyOrgUnitInfo company = companyColl.get(i);
			taxNo = company.getTaxNumber();

			if (!StringUtils.isEmpty(taxNo)) {
				taxNo = taxNo.trim();
			}
			// An empty tax number is not trimmed. Companies without one share a single entry,
			// keyed by the null or empty value.
			companyMap.put(company.getId().toString(), taxNo);

			TaxNoSumResult sumRet;

			if (result.containsKey(taxNo)) {
				sumRet = result.get(taxNo);
			} else {
				// The first company seen for a tax number becomes its default company.
				sumRet = new TaxNoSumResult(taxNo);
				sumRet.setDefaultCompany(company);
				result.put(taxNo, sumRet);
			}

			// When the current financial unit is in this group, it replaces that default.
			if (curOrg.equals(company)) {
				sumRet.setDefaultCompany(curOrg);
			}

			sumRet.getCompanyMap().put(company.getId().toString(), company);
		}

		for (int i = 0; i < pwySettingColl.size(); i++) {
			PwySettingInfo setting = pwySettingColl.get(i);
			// Each setting joins the entry of its company's tax number, taken from companyMap
			// filled above.
			taxNo = companyMap.get(setting.getCompany().getId().toString());

			TaxNoSumResult sumRet = result.get(taxNo);
			sumRet.getPwySettingList().add(setting);
			// The default setting is the one belonging to the default company. If that company has
			// several, the last one loaded wins.
			if (sumRet.getDefaultCompany().getId().toString()
					.equals(setting.getCompany().getId().toString())) {
				sumRet.setDefaultPwySetting(setting);
			}
		}

		return result;
	}
}
