/*
 * Builds a tax data analysis report in a temporary table and serves it to the client in pages, by
 * parent node, or as totals. _createTempTable must run first. It creates the table with one
 * NUMERIC column per dimension entry field and fills group rows (FIndex 2) and per-company,
 * per-month detail rows (FIndex 0). It then computes each field from report-sheet data, adds
 * period subtotal rows (FIndex 1) and company summary rows (FSeq 9999), rolls values up the group
 * tree and builds the column header. The table name, the field list and the group id set pass
 * between steps through the shared RptParams object, and _query, _findDataByParent and _queryTotal
 * later read the table back by the tempTable name.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.common.olap.EASEjbFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableColumn;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.TaxBaseCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseFactory;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupCollection;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.OrgGroupInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemMappingCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemMappingInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.StatPeriodVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.YearMonthVo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.utils.StructureDynamicTableManager;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * 数据分析表 控制层实现
 */
@SuppressWarnings("unchecked")
public class ItemAnalysisFacadeControllerBean extends AbstractItemAnalysisFacadeControllerBean
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.ItemAnalysisFacadeControllerBean");
	/**
	 * Alias prefix for each source item's value inside the UPDATE built by getItemUpdateSQL. The
	 * item's position in its list is appended, so a single item reads FTempItemValue0, and
	 * sum-item formulas are rewritten to these aliases.
	 */
	private final static String TEMPITEMFIELD = "FTempItemValue";
	/**
	 * Resource bundle for the localized header labels. buildRptHeader and getHeaderList read the
	 * same keys, so hidden columns are matched to column keys by plain string equality.
	 */
	private final static String RES = "com.dornemex.eas.tm.td.ItemAnalysisResource";
	/**
	 * Runs the build steps in an order that later steps depend on. insertGroupData stores
	 * groupIncludeChildrenIds for insertOrgData, and item values are filled before subtotals are
	 * summed. The company summary rows (FIndex 0, FSeq 9999) are added only after the group
	 * totals, because the totals read FIndex 0 and FIndex <> 1 rows and would otherwise count
	 * those summaries again. Returns the same params with tempTable and header set.
	 */
	protected RptParams _createTempTable(Context ctx, RptParams params) throws BOSException, EASBizException {
		// Replaces ctx with the one EASEjbFactory.getCtx returns for this class. A table left
		// under the tempTable key from an earlier call is dropped before the new one is created.
		ctx = EASEjbFactory.getCtx(getClass().getName(), ctx);
		// 删除临时表
		dropTempTable(params.getString("tempTable"), ctx);
		// 根据维度获取字段
		initFieldsByItemDimension(ctx, params);
		//创建临时表
		String tempTable = createTempTable(ctx, getCreateTempTable(ctx, params)); 
		
		// Later calls find the table through this key, so the name returned by createTempTable is
		// stored, not the literal name written in getCreateTempTable.
		params.setString("tempTable", tempTable);
		//在临时表tempTable中，按公司和统计年月创建索引
		TempTablePool tmpTblPool = TempTablePool.getInstance(ctx);
		// The index on company, year and month matches the join getItemUpdateSQL uses to attach
		// sheet values to detail rows (temp.FCompanyID, fyear, fmonth). Any failure is rethrown as
		// a BOSException carrying only the message.
		try {
			tmpTblPool.createIndex(tempTable,
					"FCompanyID,FYear,FMonth", false, false);
		} catch (Exception e) {
			throw new BOSException(e.getMessage());
		}
		//插入集团和所包含子集团数据
		insertGroupData(ctx, tempTable, params);
		//插入各集团年月下所有公司数据
		insertOrgData(ctx,tempTable,params);
		//更新所有行数据
		updateItemData(ctx, tempTable, params);
		//插入各公司级，合计，最小计合计 行
		insertStatPeriodTotalData(ctx, tempTable, params);
		//更新集团合计数据
		updateGroupTotalData(ctx, tempTable, params);
		//插入各公司汇总数据
		insertSummaryDataByOrg(ctx, tempTable, params);
		//组织报表头
		buildRptHeader(ctx,tempTable,params);
		return params;
	}
	
	/**
	 * 生成报表头，并存入params的header中，以备界面使用
	 * @param ctx
	 * @param tempTable
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void buildRptHeader(Context ctx,String tempTable,RptParams params)
	throws EASBizException, BOSException {

		// Header columns are the fixed columns from getHeaderList followed by the alias of each
		// dimension entry whose statistic period equals the requested one, in seq order. Hidden
		// columns are the fixed hide list, entries flagged hidden, and the period columns that do
		// not apply to the chosen period.
		RptTableHeader header = new RptTableHeader();
		// 表头list
		List<String> listKey = getHeaderList(ctx);
		// 隐藏IDlist
		List<String> hideKey = getHeaderHideList();
		// 统计期间
		int statPeriod = 1;
		// statPeriod may arrive as Integer or String; if it is neither, the default 1 is kept. The
		// codes are 1 month, 2 quarter, 3 half year and 4 year, as getStatPeriod dispatches them.
		if (params.getObject("statPeriod") instanceof Integer) {
			statPeriod = params.getInt("statPeriod");
		} else if (params.getObject("statPeriod") instanceof String) {
			statPeriod = Integer.parseInt(params.getString("statPeriod"));
		}
		// 分析维度
		String itemDimensionId = params.getString("itemDimensionId");
		// The dimension is loaded again here and its entries sorted by seq, so the appended
		// columns follow the same seq order that getFieldsList uses.
		ItemDimensionInfo dimensionInfo = TDCloudUtil.getItemDimensionInfo(ctx,
				itemDimensionId);
		// 对分录排序
		dimensionInfo.getEntry().sort("seq");
		// 分录数
		int size = dimensionInfo.getEntry().size();
		// A column is added only when the entry's period value equals statPeriod exactly.
		for (int i = 0; i < size; i++) {
			ItemDimensionEntryInfo info = dimensionInfo.getEntry().get(i);
			int stat = info.getStatPeriod().getValue();
			// 统计期间一致时
			if (stat == statPeriod) {
				// 追加列
				listKey.add(info.getAlias());
				// 需要隐藏时
				if (info.isIsHide()) {
					// 则直接隐藏
					hideKey.add(info.getAlias());
				}
			}
		}
		// 半年，季度，月 列隐藏
		String halfYear = TDUtils.getString(RES, "HalfYear", ctx.getLocale());
		String quarter = TDUtils.getString(RES, "Quarter", ctx.getLocale());
		String month = TDUtils.getString(RES, "Month", ctx.getLocale());
		// Hidden keys are the localized labels, so they match the keys getHeaderList produced.
		// Quarterly (2) hides half year, half-yearly (3) hides quarter, yearly (4) hides month,
		// half year and quarter, and monthly or any other value hides half year and quarter.
		if (statPeriod == 2) {
			hideKey.add(halfYear); // 半年
		} else if (statPeriod == 3) {
			hideKey.add(quarter); // 季度
		} else if (statPeriod == 4) {
			hideKey.add(month); // 月
			hideKey.add(halfYear); // 半年
			hideKey.add(quarter); // 季度
		} else {
			hideKey.add(halfYear); // 半年
			hideKey.add(quarter); // 季度
		}

		// A single label row is built whose labels equal the column keys. A column is hidden
		// whenever its key appears in hideKey, so a dimension alias equal to a hidden label is
		// hidden too.
		int len = listKey.size();
		Object[][] labels = new Object[1][len];// 表头数据
		String[] keys = listKey.toArray(new String[len]);// 默认列
		for (int i = 0; i < len; i++) {
			RptTableColumn column = new RptTableColumn(keys[i]);
			// 隐藏的列
			if (hideKey.contains(keys[i])) {
				column.setHided(true);
			}
			labels[0][i] = keys[i];
			header.addColumn(column);
		}
		header.setLabels(labels);
		params.setObject("header", header);
	}
	/**
	 * 生成报表固定隐藏表头
	 * @return
	 */
	private List<String> getHeaderHideList() {
		// Technical columns that are always hidden; each name must match a key from getHeaderList
		// exactly, or it will show.
		List<String> list = new ArrayList<String>();
		list.add("FID");
		list.add("FGroupID");
		list.add("FCompanyID");
		list.add("FParentID");
		list.add("FLevel");
		list.add("Fisleaf");
		list.add("Fisshow");
		list.add("Findex");
		list.add("Fareaname");
		return list;
	}

	/**
	 * 生成报表固定表头
	 * @return
	 */
	private List<String> getHeaderList(Context ctx) {
		// The order here is the left-to-right order of the fixed report columns, before
		// buildRptHeader appends the dimension aliases. Technical columns use literal column
		// names, while display columns use labels localized from RES for the context locale.
		List<String> listKeyList = new ArrayList<String>();
		// 按组织，公司级合计，最小统计期间合计插入固定列
		String company = TDUtils.getString(RES, "Company", ctx.getLocale());
		String region = TDUtils.getString(RES, "Region", ctx.getLocale());
		String city = TDUtils.getString(RES, "City", ctx.getLocale());
		String distract = TDUtils.getString(RES, "Distract", ctx.getLocale());
		String year = TDUtils.getString(RES, "Year", ctx.getLocale());
		String halfYear = TDUtils.getString(RES, "HalfYear", ctx.getLocale());
		String quarter = TDUtils.getString(RES, "Quarter", ctx.getLocale());
		String month = TDUtils.getString(RES, "Month", ctx.getLocale());
		String companyTotal = TDUtils.getString(RES, "CompanyTotal",
				ctx.getLocale());

		listKeyList.add("FID");
		listKeyList.add("FGroupID");
		listKeyList.add("FCompanyID");
		listKeyList.add("FParentID");
		listKeyList.add("FLevel");
		listKeyList.add("Fisleaf");
		listKeyList.add("Fisshow");
		listKeyList.add(company);
		listKeyList.add(companyTotal);
		listKeyList.add(region);
		listKeyList.add("Fareaname");
		listKeyList.add(city);
		listKeyList.add(distract);
		listKeyList.add(year);
		listKeyList.add(halfYear);
		listKeyList.add(quarter);
		listKeyList.add(month);
		listKeyList.add("Findex");
		return listKeyList;
	}

	/**
	 * 插入各公司汇总数据
	 * @param ctx
	 * @param tempTable
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void insertSummaryDataByOrg(Context ctx, String tempTable,
			RptParams params) throws EASBizException, BOSException {
		// Adds one row per company that sums every detail row (FIndex 0) of the whole requested
		// range. These rows carry FSeq 9999, fIsleaf 0, FIsShow 0 and no year or period. Example:
		// a company with monthly values 10, 20 and 30 gets one summary row holding 60.
		List fields = (List) params.getObject("fields");
		StringBuffer sql = new StringBuffer();
		sql.append(" INSERT INTO ").append(tempTable);
		sql.append(" (");
		sql.append(" FID,FIsShow,FIndex,FSeq,");
		sql.append("FParentID, FCompanyID,fLevel,fIsleaf");
		// With no dimension fields only the key columns are inserted and summed rows carry no
		// values.
		if (fields.size() > 0) {
			sql.append(",");
			sql.append(getFieldsSQL(fields, null, false));
		}
		sql.append(" )");
		sql.append(" SELECT");
		sql.append(" newbosid('88888888'),0,0,9999,");
		sql.append("FParentID, FCompanyID,fLevel,0");
		if (fields.size() > 0) {
			sql.append(",");
			sql.append(getSumFieldsSQL(fields));
		}
		sql.append(" FROM ").append(tempTable);
		// Reading only FIndex 0 keeps subtotal rows (FIndex 1) and group rows (FIndex 2) out of
		// the sums; this runs last, so no summary rows exist yet to be read.
		sql.append(" WHERE FIndex = 0");
		sql.append(" GROUP BY");
		sql.append(" FParentID, FCompanyID,fLevel,fIsleaf");
		DbUtil.execute(ctx, sql.toString());
	}

	/**
	 * 插入各公司级，合计，最小计合计 行
	 * @param ctx
	 * @param tempTable
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void insertStatPeriodTotalData(Context ctx, String tempTable,RptParams params)
			throws EASBizException, BOSException {
		// For quarterly, half-yearly and yearly reports, adds subtotal rows per company and period
		// that sum that company's monthly detail rows. FMonth stays empty on them, which
		// _findDataByParent uses to relabel them as subtotals.
		int statPeriod;
		if (params.getObject("statPeriod") instanceof Integer) {
			statPeriod = params.getInt("statPeriod");
		} else {
			statPeriod = Integer.parseInt(params.getObject("statPeriod").toString());
		}
		if (statPeriod == 1) {
			// 月度统计，不需要插入该行数据
			return;
		}
		List fields = (List) params.getObject("fields");
		StringBuffer sql = new StringBuffer();
		sql.append(" INSERT INTO ").append(tempTable);
		sql.append(" (");
		sql.append(" FID,FIsShow,FIndex,FSeq,");
		sql.append(getGroupByFileds(params));
		if (fields.size() > 0) {
			sql.append(",");
			sql.append(getFieldsSQL(fields, null, false));
		}
		sql.append(" )");
		sql.append(" SELECT");
		// FIndex 1 with FSeq 99 marks a period subtotal; isExistsStat looks for FIndex 1 to decide
		// whether detail rows are hidden in tree and total queries.
		sql.append(" newbosid('88888888'),0,1,99,");
		sql.append(getGroupByFileds(params));
		if (fields.size() > 0) {
			sql.append(",");
			sql.append(getSumFieldsSQL(fields));
		}
		sql.append(" FROM ").append(tempTable);
		// Example: quarterly, company C, 2024 Q1. The three FIndex 0 rows for months 1 to 3 share
		// FYear 2024 and FQuarter 1, so they group into one row holding their sums.
		sql.append(" WHERE FIndex = 0");
		sql.append(" GROUP BY");
		sql.append(getGroupByFileds(params));
		DbUtil.execute(ctx, sql.toString());
	}

	/**
	 * 按公司分组的字段
	 * @param params
	 * @return
	 */
	private String getGroupByFileds(RptParams params) {
		// The same column list serves as the INSERT columns, the SELECT list and the GROUP BY in
		// insertStatPeriodTotalData, which keeps the three aligned. Company, year, tree position
		// and long number are always grouped. Quarterly (2) adds FQuarter and half-yearly (3) adds
		// FHalfYear, while yearly groups on the year alone.
		int statPeriod;
		if (params.getObject("statPeriod") instanceof String) {
			statPeriod = Integer.parseInt(params.getString("statPeriod"));
		} else {
			statPeriod = params.getInt("statPeriod");
		}
		StringBuffer sql = new StringBuffer();
		sql.append(" FParentID, FCompanyID,FYear,fLevel,fIsleaf,FLongNumber");
		if (statPeriod == 2) {
			sql.append(" ,FQuarter");
		} else if (statPeriod == 3) {
			sql.append(" ,FHalfYear");
		}
		return sql.toString();
	}

	/**
	 * 插入当前集团和所包含子集团数据
	 */
	private void insertGroupData(Context ctx, String tempTable, RptParams params)
			throws EASBizException, BOSException {
		// Writes one row per group in the subtree of groupId, including the group itself, and
		// stores their ids for insertOrgData's group filter. Subgroups are found by long number:
		// either equal to the group's own long number, or starting with it followed by '!'. The
		// same separator joins group and company numbers in detail rows.
		String groupId = params.getString("groupId");
		// 获取当前集团的集团信息
		GroupInfo groupInfo = GroupFactory.getLocalInstance(ctx).getGroupInfo(new ObjectUuidPK(groupId));
		// 获取当前集团所包含子集团信息
		GroupCollection groupColl = GroupFactory.getLocalInstance(ctx)
				.getGroupCollection(" where longNumber = '" + groupInfo.getLongNumber() + "' or longNumber like '" + groupInfo.getLongNumber() + "!%'");
		// A single connection and prepared statement are used for the whole batch, and both are
		// released in finally even when the batch fails.
		Connection conn = null;
		PreparedStatement pstmt = null;
		Set<String> groupIncludeChildrenIds = new HashSet<String>();
		try {
			conn = EJBFactory.getConnection(ctx);
			pstmt = conn.prepareStatement("INSERT INTO " + tempTable
					+ "(FID,FGroupID,FParentID,fLevel,fisleaf,FLongNumber,FIsShow,FIndex)"
					+ " values(?,?,?,?,?,?,?,?)");
			GroupInfo info = null;
			int size = groupColl.size();
			for (int i = 0; i < size; i++) {
				// 逐个获取各子集团信息
				info = groupColl.get(i);
				pstmt.setString(1, BOSUuid.create("88888888").toString());
				pstmt.setString(2, info.getId().toString());
				// A root group has no parent and gets a null FParentID.
				pstmt.setString(3, info.getParent() != null ? info.getParent().getId().toString() : null);
				pstmt.setInt(4, info.getLevel());
				// Group rows are never leaves (fisleaf 0) and are shown (FIsShow 1). FIndex 2 is
				// what the select queries use to pick group rows and take their names from
				// T_TD_Group.
				pstmt.setInt(5, 0);
				pstmt.setString(6, info.getLongNumber());
				pstmt.setInt(7, 1);
				pstmt.setInt(8, 2);
				pstmt.addBatch();
				// 存储所有子集团id
				groupIncludeChildrenIds.add(info.getId().toString());
			}
			pstmt.executeBatch();
			// Stored even when the subtree yields no groups; insertOrgData reads it only when
			// neither a company selection nor an agency filter applies.
			params.setObject("groupIncludeChildrenIds", groupIncludeChildrenIds);
		} catch (SQLException e) {
			throw new BOSException(e.getMessage());
		} finally {
			SQLUtils.cleanup(pstmt, conn);
		}
	}

	/**
	 * 插入各年月下公司数据
	 * @param ctx
	 * @param tempTable
	 * @param params
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void insertOrgData(Context ctx, String tempTable, RptParams params)
			throws BOSException, EASBizException {
		// Inserts one detail row (FIndex 0) per company and per year-month of the requested
		// periods. The company set starts with the companies the user may view under
		// td_itemanalysisrpt_view. It is narrowed by main tax agency and, outside the web client,
		// by the current company. Finally it is narrowed either by the selected companyIds or by
		// the group subtree plus the dimension's region.
		Set<String> companyIds = (Set<String>) params.getObject("companyIds");
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		Set regiodCompany = null;
		//得到当前用户有取数权限的组织
		OrgUnitCollection companys = TDUtils.getAuthOrgByPermItem(ctx, OrgType.Company, "td_itemanalysisrpt_view"); 
		HashSet mainOrgComIds = new HashSet<String>();  
		HashSet companyids = new HashSet<String>();
		//按主管税务机关过滤公司
		if(params.getObject("mainGovAgency") instanceof String){	
			String mainOrgAgency = params.getString("mainGovAgency");
			String [] mainOrgAgencies = mainOrgAgency.split(",");
			Set<String> mainOrgAgencySet = new HashSet<String>();
			int len = mainOrgAgencies.length;
			for(int i = 0; i < len; i++){
				mainOrgAgencySet.add(mainOrgAgencies[i]);
			}
			EntityViewInfo mainGovView = new EntityViewInfo();
			FilterInfo mainGovfilter = new FilterInfo();
			mainGovfilter.getFilterItems().add(new FilterItemInfo("mainGovAgency",mainOrgAgencySet,CompareType.INCLUDE));
			mainGovView.setFilter(mainGovfilter);
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("company.id"));
			sic.add(new SelectorItemInfo("company.number"));
			sic.add(new SelectorItemInfo("company.name"));
			sic.add(new SelectorItemInfo("group.id"));
			sic.add(new SelectorItemInfo("group.longNumber"));
			sic.add(new SelectorItemInfo("group.level"));
			mainGovView.setSelector(sic);
			TaxBaseCollection taxBaseCollection = TaxBaseFactory.getLocalInstance(ctx).getTaxBaseCollection(mainGovView);
			if(taxBaseCollection.size() == 0&&!"".equals(mainOrgAgency))
            {
				//找不到满足条件的组织，提示报错
              throw new TDException(TDException.MAINGOVAGENCY_ERROR);
            }
			int len1 = taxBaseCollection.size();		
			for(int i = 0; i < len1; i++){
				String companyId = taxBaseCollection.get(i).getCompany().getId().toString();
				if(taxBaseCollection.get(i).getState().equals("1"))
				{
					mainOrgComIds.add(companyId);
				}
			}
		}
		// When the agency filter produced ids, only permitted companies among them are kept;
		// otherwise every permitted company is kept.
		for(int i = 0; i < companys.size(); i ++){
			String id = companys.get(i).getId().toString();
			if(mainOrgComIds.size()!=0){
				if(mainOrgComIds.contains(id)){
					companyids.add(id);
				}
			}
			else {	
				companyids.add(id);
			}
		}
		//非WEB应用时，只保留当前公司下属的组织
		if(params.getObject("webOrGui")==null)
		{
			// Outside the web client, only companies collected by TDUtils.getCompanyOrgUnitIds
			// under curCompanyId survive. With no curCompanyId that set stays empty, so retainAll
			// removes every company.
			HashSet companyOrgids = new HashSet<String>();
			HashSet curCompanyId = new HashSet<String>();
			if(params.getObject("curCompanyId")!=null){
				curCompanyId.add(params.getObject("curCompanyId"));
				TDUtils.getCompanyOrgUnitIds(ctx,curCompanyId,companyOrgids);
			}
			if(companyids.size()>0){
				companyids.retainAll(companyOrgids);
			}
		}	
		companyids.add("");
		// A company selection or agency filter takes precedence. The selection, or all permitted
		// companies when nothing was selected, is intersected with the permitted set. The
		// retainAll here changes the companyIds set that params holds.
		if (companyIds != null && companyIds.size() != 0 || mainOrgComIds.size() != 0) {
			// 选中了公司或按主管税务机关过滤
			if (companyIds == null || companyIds.size() == 0) {
				companyIds = new HashSet(companyids);
			}
			companyIds.retainAll(companyids);
			filter.getFilterItems().add(new FilterItemInfo("company.id", companyIds, CompareType.INCLUDE));
		} else {
			// 按集团及下级集团过滤公司
			Set<String> groupIncludeChildrenIds = (Set<String>) params.getObject("groupIncludeChildrenIds");
			// Otherwise companies are limited to the groups written by insertGroupData, which must
			// have run first. When the dimension type asks for it, they are also limited to
			// permitted companies in the chosen regions.
			filter.getFilterItems().add(
					new FilterItemInfo("group.id", groupIncludeChildrenIds, CompareType.INCLUDE));
			// 当分析维度是区域或指定核算单位 时，需要过滤指定区域和核算单位中的公司
			regiodCompany = getRegiodCompanySet(ctx, params);
			if (regiodCompany != null) {
				regiodCompany.retainAll(companyids);
			} else {
				regiodCompany = companyids;
			}
			filter.getFilterItems().add(
					new FilterItemInfo("company.id", regiodCompany, CompareType.INCLUDE));
		}
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("company.number"));
		sic.add(new SelectorItemInfo("company.name"));
		sic.add(new SelectorItemInfo("group.id"));
		sic.add(new SelectorItemInfo("group.longNumber"));
		sic.add(new SelectorItemInfo("group.level"));
		view.setSelector(sic);
		// Each OrgGroup result pairs a company with its group; the selector loads only the ids,
		// numbers, names, long number and level that the INSERT text below needs.
		OrgGroupCollection orgGroupColl = OrgGroupFactory.getLocalInstance(ctx).getOrgGroupCollection(view);
		OrgGroupInfo orgGroupInfo = null;
		List<StatPeriodVo> statPeriodList = getStatPeriod(params);
		StatPeriodVo statPeriod = null;
		Iterator it = orgGroupColl.iterator();
		// For each company, one INSERT per year-month returned by getYearMonth is collected into a
		// string separated by ';' and run as one batch.
		while (it.hasNext()) {
			// 获取组织（包含集团和公司信息）
			orgGroupInfo = (OrgGroupInfo) it.next();
			StringBuffer sb = new StringBuffer();
			int size = statPeriodList.size();
			for (int i = 0; i < size; i++) {
				// 获取指定区间的年月信息
				statPeriod = statPeriodList.get(i);
				for (YearMonthVo vo : statPeriod.getYearMonth()) {
					sb.append("INSERT INTO ").append(tempTable);
					sb.append(
							" (FID,FCompanyID,FParentID,fLevel,fIsleaf,FYear,FMonth,FLongNumber,FIsShow,FIndex,FHalfYear,FQuarter)");
					// The row id is generated here in Java and written into the SQL text as a
					// literal, so each statement carries its own FID.
					sb.append(" select '").append(BOSUuid.create("88888888").toString()).append("'").append(",t.FID");
					sb.append(",'").append(orgGroupInfo.getGroup().getId().toString()).append("'");
					// Detail rows sit one level below their group and are leaves. FParentID is the
					// group id, which the group total update joins on (b.fgroupid = t.fparentid).
					sb.append(",'").append(orgGroupInfo.getGroup().getLevel() + 1).append("',")
							.append("'1'");
					sb.append(",'").append(vo.getYear()).append("'");
					sb.append(",'").append(vo.getMonth()).append("'");
					// FLongNumber is the group long number, then '!', then the company number, so
					// ordering by FLongNumber lists a group's companies right after the group's
					// own row.
					sb.append(",'").append(orgGroupInfo.getGroup().getLongNumber()).append("!")
							.append(orgGroupInfo.getCompany().getNumber());
					sb.append("'");
					sb.append(",'0'").append(",'0'");
					// 判断统计期间
					if (statPeriod.getType().equals("2")) {
						// Quarterly periods (type 2) set FQuarter to the period number and
						// FHalfYear to 0, half-yearly ones (type 3) do the reverse, and monthly
						// and yearly periods set both to 0.
						sb.append(",'0'");// 半年
						sb.append(",'").append(statPeriod.getPeriod()).append("'");// 季度
					} else if (statPeriod.getType().equals("3")) {
						sb.append(",'").append(statPeriod.getPeriod()).append("'");// 半年
						sb.append(",'0'");// 季度
					} else {
						sb.append(",'0','0'");
					}

					// Rows come from T_ORG_COMPANY by id with the tax base state "1" or no tax
					// base at all, so a company whose tax base has another state gets no detail
					// rows.
					sb.append(" from T_ORG_COMPANY t");
					sb.append(" Left JOIN T_TD_Group g on g.fid = t.Fparentid ");
					sb.append(" Left JOIN T_TM_TaxBase taxbase on taxbase.fcompanyId = t.fid ");
					sb.append(" where t.fid = '").append(orgGroupInfo.getCompany().getId().toString())
							.append("' and (taxbase.fstate = '1' or taxbase.fstate is null);");
				}
			}
			executeBatchUpdate(ctx, sb.toString().split(";"));
		}

	}
	//按照分析维度获取区域和核算单位下的公司
	private Set getRegiodCompanySet(Context ctx, RptParams params)
			throws BOSException {
		// Maps dimType to the T_TM_TaxBase column compared with dimIdSet: 1 country, 3 province, 4
		// city, 5 region. Type 2 compares area ids reached through the registered province. Type 0
		// returns null, which insertOrgData reads as no region filter. Otherwise the result is the
		// set of matching company ids.
		int dimType = params.getInt("dimType");
		Set dimIdSet = (Set) params.getObject("dimIdSet");
		String dimField = null;
		if (dimType == 0) {
			// 维度类型为0时，不需要过滤公司
			return null;
		} else if (dimType == 1) {
			dimField = "FRegistCountry";
		} else if (dimType == 2) {
			dimField = "FID";
		} else if (dimType == 3) {
			dimField = "FRegistProvince";
		} else if (dimType == 4) {
			dimField = "FRegistCity";
		} else if (dimType == 5) {
			dimField = "FRegistRegionID";
		}
		Set regiodCompany = new HashSet<String>();
		StringBuffer sql = new StringBuffer("");
		if (dimType != 2) {
			sql.append(" SELECT FCOMPANYID FROM T_TM_TaxBase where ");
			sql.append(dimField).append(" in (")
					.append(CollectionUtil.convertSet2String(dimIdSet, ",", true)).append(")");
		} else {
			sql.append(" SELECT FCOMPANYID FROM T_TM_TaxBase base ");
			sql.append(" left join T_BD_Province province on base.FRegistProvince = province.fid");
			sql.append(" left join T_BD_Area area on province.fareaId = area.fid");
			sql.append(" where area.").append(dimField).append(" in (")
					.append(CollectionUtil.convertSet2String(dimIdSet, ",", true)).append(")");
		}
		// Each returned FCOMPANYID is collected into the set; SQL errors while reading are wrapped
		// in BOSException.
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
		try {
			while (rs.next()) {
				regiodCompany.add(rs.getString(1));
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return regiodCompany;
	}

	/**
	 * 获取期间起至集合
	 * @param params
	 * @return
	 */
	private List<StatPeriodVo> getStatPeriod(RptParams params) {
		// Dispatches on statPeriod 1 to 4. Any other value leaves the list empty, so insertOrgData
		// then inserts no detail rows.
		List<StatPeriodVo> statPeriodList = new ArrayList<StatPeriodVo>();
		int statPeriod = 1;
		if (params.getObject("statPeriod") instanceof Integer) {
			statPeriod = params.getInt("statPeriod");
		} else {
			statPeriod = Integer.parseInt(params.getString("statPeriod"));
		}
		if (statPeriod == 1) {
			statPeriodList = getStatPeriodByMonth(params);
		} else if (statPeriod == 2) {
			statPeriodList = getStatPeriodByQuarter(params);
		} else if (statPeriod == 3) {
			statPeriodList = getStatPeriodByHalfYear(params);
		} else if (statPeriod == 4) {
			statPeriodList = getStatPeriodByYear(params);
		}
		return statPeriodList;
	}

	/**
	 * 获取按月统计的统计期间集合
	 * @param params
	 * @return
	 */
	private List<StatPeriodVo> getStatPeriodByMonth(RptParams params) {
		// periodFrom and periodTo must be 'year-month' strings such as 2024-03; months outside 1
		// to 12 are dropped by buildPeriodYearVo.
		String periodFrom = params.getString("periodFrom");
		String periodTo = params.getString("periodTo");
		int statPeriod = 1;
		if (params.getObject("statPeriod") instanceof String) {
			statPeriod = Integer.parseInt(params.getString("statPeriod"));
		} else {
			statPeriod = params.getInt("statPeriod");
		}
		// 年份起
		int yearFrom = Integer.parseInt(periodFrom.split("-")[0]);
		// 月份起
		int monthFrom = Integer.parseInt(periodFrom.split("-")[1]);
		// 年份止
		int yearTo = Integer.parseInt(periodTo.split("-")[0]);
		// 月份止
		int monthTo = Integer.parseInt(periodTo.split("-")[1]);
		// 获取期间信息
		return buildPeriodYearVo(statPeriod, yearFrom, yearTo, monthFrom, monthTo, 12, 1);
	}

	/**
	 * 获取按季度统计的统计期间集合
	 * @param params
	 * @return
	 */
	private List<StatPeriodVo> getStatPeriodByQuarter(RptParams params) {
		// Each bound may come as Integer or numeric String; only quarters 1 to 4 survive
		// buildPeriodYearVo.
		int statPeriod;
		if (params.getObject("statPeriod") instanceof Integer) {
			statPeriod = params.getInt("statPeriod");
		} else {
			statPeriod = Integer.parseInt(params.getString("statPeriod"));
		}
		int yearFrom;
		if (params.getObject("yearFrom") instanceof Integer) {
			yearFrom = params.getInt("yearFrom");
		} else {
			yearFrom = Integer.parseInt(params.getString("yearFrom"));
		}
		int yearTo ;
		if (params.getObject("yearTo") instanceof Integer) {
			yearTo = params.getInt("yearTo");
		} else {
			yearTo = Integer.parseInt(params.getString("yearTo"));
		}
		int quarterFrom;
		if (params.getObject("quarterFrom") instanceof Integer) {
			quarterFrom = params.getInt("quarterFrom");
		} else {
			quarterFrom = Integer.parseInt(params.getString("quarterFrom"));
		}
		int quarterTo;
		if (params.getObject("quarterTo") instanceof Integer) {
			quarterTo = params.getInt("quarterTo");
		} else {
			quarterTo = Integer.parseInt(params.getString("quarterTo"));
		}
		// 获取季度信息
		return buildPeriodYearVo(statPeriod, yearFrom, yearTo, quarterFrom, quarterTo, 4,
				1);
	}

	/**
	 * 获取按半年度统计的统计期间集合
	 * @param params
	 * @return
	 */
	private List<StatPeriodVo> getStatPeriodByHalfYear(RptParams params) {
		// Half-year bounds are 1 or 2; other values are dropped by buildPeriodYearVo because
		// maxPeriod is 2.
		int statPeriod;
		if (params.getObject("statPeriod") instanceof Integer) {
			statPeriod = params.getInt("statPeriod");
		} else {
			statPeriod = Integer.parseInt(params.getString("statPeriod"));
		}
		int yearFrom ;
		if (params.getObject("yearFrom") instanceof Integer) {
			yearFrom = params.getInt("yearFrom");
		} else {
			yearFrom = Integer.parseInt(params.getString("yearFrom"));
		}
		int yearTo ;
		if (params.getObject("yearTo") instanceof Integer) {
			yearTo = params.getInt("yearTo");
		} else {
			yearTo = Integer.parseInt(params.getString("yearTo"));
		}
		int halfYearFrom;
		if (params.getObject("halfYearFrom") instanceof Integer) {
			halfYearFrom = params.getInt("halfYearFrom");
		} else {
			halfYearFrom = Integer.parseInt(params.getString("halfYearFrom"));
		}
		int halfYearTo;
		if (params.getObject("halfYearTo") instanceof Integer) {
			halfYearTo = params.getInt("halfYearTo");
		} else {
			halfYearTo = Integer.parseInt(params.getString("halfYearTo"));
		}
		// 依据年份，上半年或下半年，获取统计期间
		return buildPeriodYearVo(statPeriod, yearFrom, yearTo, halfYearFrom, halfYearTo, 2,
				1);
	}

	/**
	 * 获取按年度统计的统计期间集合
	 * @param params
	 * @return
	 */
	private List<StatPeriodVo> getStatPeriodByYear(RptParams params) {
		// 存储所有期间
		List<StatPeriodVo> rangePeriodList = new ArrayList<StatPeriodVo>();
		// Yearly reports use one StatPeriodVo per year from yearFrom to yearTo inclusive, built
		// with the year-only constructor. If yearFrom is after yearTo the list is empty.
		int yearFrom;
		if (params.getObject("yearFrom") instanceof Integer) {
			yearFrom = params.getInt("yearFrom");
		} else {
			yearFrom = Integer.parseInt(params.getString("yearFrom"));
		}
		int yearTo;
		if (params.getObject("yearTo") instanceof Integer) {
			yearTo = params.getInt("yearTo");
		} else {
			yearTo = Integer.parseInt(params.getString("yearTo"));
		}
		String statPeriod;
		if (params.getObject("statPeriod") instanceof String) {
			statPeriod = params.getString("statPeriod");
		} else {
			statPeriod = String.valueOf(params.getInt("statPeriod"));
		}
		for (int yearNow = yearFrom; yearNow <= yearTo; yearNow++) {
			StatPeriodVo periodYear = new StatPeriodVo(statPeriod, yearNow);
			rangePeriodList.add(periodYear);
		}
		return rangePeriodList;
	}

	/**
	 * 
	 * 获取统计期间
	 * @param statPeriodType
	 * @param yearFrom
	 * @param yearTo
	 * @param periodFrom
	 * @param periodTo
	 * @param maxPeriod
	 * @param minPeriod
	 * @return
	 */
	private List<StatPeriodVo> buildPeriodYearVo(int statPeriodType, int yearFrom, int yearTo, int periodFrom,
			int periodTo, int maxPeriod, int minPeriod) {
		// 存储所有期间
		List<StatPeriodVo> statPeriodList = new ArrayList<StatPeriodVo>();
		// Encodes year and period as year*100+period and walks every integer between the two
		// bounds, keeping only values whose last two digits fall in [minPeriod, maxPeriod].
		// Example: quarters 2023 Q3 to 2024 Q2 give 202303 to 202402. 202303, 202304, 202401 and
		// 202402 are kept, and 202305 to 202400 are skipped. Years must have four digits for the
		// substring split to work.
		int startPeriod = yearFrom * 100 + periodFrom;
		int endPeriod = yearTo * 100 + periodTo;
		for (int periodNow = startPeriod; periodNow <= endPeriod; periodNow++) {
			// 年份
			int year = Integer.parseInt((periodNow + "").substring(0, 4));
			// 期间
			int period = Integer.parseInt((periodNow + "").substring(4, 6));
			// 过滤不满足的条件
			if ((period <= maxPeriod) && (period >= minPeriod)) {
				// Each kept period carries the statistic type as a string, which insertOrgData
				// compares with "2" and "3" to fill quarter or half year.
				StatPeriodVo statPeriod = new StatPeriodVo(String.valueOf(statPeriodType), year, period);
				statPeriodList.add(statPeriod);
			}
		}
		return statPeriodList;
	}

	
	
	/**
	 * 更新所有项目项目下所有行数据
	 * @param ctx
	 * @param tempTable 临时表
	 * @param params 参数
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void updateItemData(Context ctx, String tempTable, RptParams params) throws BOSException, EASBizException {
		// Builds one UPDATE per dimension entry, in seq order, that fits the tax type and is
		// accepted for the statistic period. The updates are joined with ';' and run as one batch;
		// nothing runs when no entry qualifies.
		String taxTypeId = params.getString("taxTypeId");
		String itemDimensionId = params.getString("itemDimensionId");
		ItemDimensionInfo dimensionInfo = TDCloudUtil.getItemDimensionInfo(ctx, itemDimensionId);
		// 对维度分录进行排序
		dimensionInfo.getEntry().sort("seq");
		StringBuffer sb = new StringBuffer();// 存储sql语句，以";"分隔
		ItemDimensionEntryInfo entryInfo = null;
		String itemUpdateSQL = null;
		int size = dimensionInfo.getEntry().size();
		for (int i = 0; i < size; i++) {
			entryInfo = dimensionInfo.getEntry().get(i);
			// 依据当前维度的适用税种，判断该分录行是否符合条件
			if (TDCloudUtil.isFitTaxType(entryInfo, taxTypeId)) {
				// 获取当行数据处理SQL语句
				itemUpdateSQL = getItemUpdateSQL(ctx, tempTable, entryInfo, params);
				// 返回null时，即不需要进行统计
				if (itemUpdateSQL != null) {
					sb.append(itemUpdateSQL).append(";");
				}
			}
		}
		if (sb.toString().length() != 0)
			super.executeBatchUpdate(ctx, (sb.toString()).split(";"));
	}

	/**
	 * 
	 * 获取当行数据处理SQL语句
	 * @param ctx
	 * @param tempTable 临时表
	 * @param entryInfo 维度分录
	 * @param params 参数
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private String getItemUpdateSQL(Context ctx, String tempTable, ItemDimensionEntryInfo entryInfo, RptParams params)
			throws EASBizException, BOSException {
		// 属性名
		String fieldName = entryInfo.getItemField();
		// 适用税种
		String taxTypeId = params.getString("taxTypeId");
		// Entries that TDCloudUtil.isNeedStat rejects for this period return null and are left out
		// by updateItemData.
		int statPeriod;
		if (params.getObject("statPeriod") instanceof Integer) {
			statPeriod = params.getInt("statPeriod");
		} else {
			statPeriod = Integer.parseInt(params.getObject("statPeriod").toString());
		}
		// 依据当前维度分录的统计期间，校验该分录是否需要参与统计
		if (!TDCloudUtil.isNeedStat(entryInfo, statPeriod))
			return null;
		TaxReportSheetInfo sheetInfo = null;
		TaxReportItemInfo rowItem = null;
		TaxReportItemInfo columnItem = null;
		AccountConfigInfo account = null;
		RealEstateGroupInfo taxesGroup = null;
		List itemList = new ArrayList();
		ItemInfo itemInfo = entryInfo.getItem();// 所关联项目
		// 数据字段Set方式更新时，对应的属性名
		String itemField = TEMPITEMFIELD + "0";
		// Without a linked item, the entry's own sheet, row, column, account configuration and
		// building tax group are copied into a new ItemInfo, so the SQL loop below treats both
		// cases alike.
		if (itemInfo == null) {
			// 未选择项目，直接取维度分录属性
			sheetInfo = entryInfo.getTaxReportSheet();
			rowItem = entryInfo.getReportRowItem();
			columnItem = entryInfo.getReportColumnItem();
			account = entryInfo.getAccountConfig();
			taxesGroup = entryInfo.getBuildTaxesGroup();
			itemInfo = new ItemInfo();
			itemInfo.setTaxReportSheet(sheetInfo);
			itemInfo.setReportRowItem(rowItem);
			itemInfo.setReportColumnItem(columnItem);
			itemInfo.setAccountConfig(account);
			itemInfo.setBuildTaxesGroup(taxesGroup);
			itemList.add(itemInfo);
		} else {
			if (itemInfo == null) {
				return null;
			} else {
				// A sum item is expanded into its source items. Each source's position in itemList
				// becomes its alias suffix, and the sum formula, written in item numbers, becomes
				// the selected expression.
				if (itemInfo.isIsSumItem()) {
					ItemMappingCollection sumItems = itemInfo.getSumItems();
					Map<String, ItemInfo> sumItemsMap = new HashMap<String, ItemInfo>();
					Iterator sumItemsIter = sumItems.iterator();
					ItemMappingInfo mappingInfo = null;
					// 先获取行编号和行项目映射关系
					while (sumItemsIter.hasNext()) {
						mappingInfo = (ItemMappingInfo) sumItemsIter.next();
						// 将行编号和项目信息关系存入map
						sumItemsMap.put(mappingInfo.getSourceItem().getNumber(), mappingInfo.getSourceItem());
						itemList.add(mappingInfo.getSourceItem());
					}
					// Each match is an optional leading '(' run (group 1), an operand of
					// non-operator characters (group 2), and trailing operators or parentheses
					// (group 3).
					Pattern pt = Pattern.compile("([\\(]*)([^\\+|^\\-|^\\*|^\\/|^\\(|^\\))]{1,})([\\+|\\-|\\*|\\/|\\(|\\)]*)");
					String sumItemFormula = itemInfo.getSumItemFormula();
					// 下一步将公式中的行编号替换为对应的临时取值字段名
					Matcher matcher = pt.matcher(sumItemFormula);
					String itemNumber = null;
					StringBuffer formulaSb = new StringBuffer();
					while (matcher.find()) {
						// 获取当前处理的行编号
						itemNumber = matcher.group(2);
						// 若行已存在，则处理该行
						if (sumItemsMap.containsKey(itemNumber)) {
							// Only operands that are known source item numbers are rewritten.
							// Other text stays in the formula, copied by the next
							// appendReplacement or by appendTail. Example: with sources 101 and
							// 102 at positions 0 and 1, '101+102' becomes
							// 'FTempItemValue0+FTempItemValue1'.
							matcher.appendReplacement(formulaSb, Matcher.quoteReplacement(matcher.group(1)
									+ TEMPITEMFIELD + itemList.indexOf(sumItemsMap.get(itemNumber)) + matcher.group(3)));
						}
					}
					matcher.appendTail(formulaSb);
					sumItemFormula = formulaSb.toString();
					// For a sum item the selected expression is the rewritten formula instead of
					// the single alias FTempItemValue0.
					itemField = sumItemFormula;
				} else {
					itemList.add(itemInfo);
				}
			}
		}
		// The result is a correlated UPDATE: for each temp row, the selected expression is read
		// from the joined item subqueries where item0's FID equals that row's FID. Items are INNER
		// JOINed on FID, so a row finds a match only when every source item has a value for its
		// company and month.
		StringBuffer sql = new StringBuffer();
		sql.append(" UPDATE ").append(tempTable).append(" AS t").append("\n");
		sql.append(" SET (" + fieldName + ") =").append("\n");
		sql.append(" ( SELECT ").append(itemField).append(" FROM").append("\n");
		ItemInfo tempItem = null;
		String tblName = null;
		for (int i = 0; i < itemList.size(); i++) {
			tempItem = (ItemInfo) itemList.get(i);
			// 获取所需字段
			sheetInfo = tempItem.getTaxReportSheet();
			rowItem = tempItem.getReportRowItem();
			columnItem = tempItem.getReportColumnItem();
			account = tempItem.getAccountConfig();
			taxesGroup = tempItem.getBuildTaxesGroup();
			// Sheet values live in a physical table per report sheet, resolved through
			// StructureDynamicTableManager; the sheet must be set, or this dereferences null.
			tblName = StructureDynamicTableManager.getPhysicalTblName(ctx, sheetInfo.getId().toString());
			if (i > 0)
				sql.append(" INNER JOIN ").append("\n");
			// Each item subquery returns the temp row's FID and the item value under its alias
			// FTempItemValue followed by the item's position.
			sql.append("(SELECT temp.FID as FID,C.fvalue as ").append(TEMPITEMFIELD).append(i).append(" FROM")
					.append("\n");
			sql.append("  (").append("\n");
			sql.append(
							"    SELECT  B.fcompanyid,B.fperiodid,B.ftaxtypeid,B.faccountconfigid,B.fbuildingtaxesgroupid,B.fsheetid,B.frowitemid,B.fcolumnitemid,sum(isnull(fvalue1,0)) as fvalue")
					.append("\n");
			sql.append("    FROM ").append(tblName).append(" as B").append("\n");
			sql.append("    INNER JOIN").append("\n");
			sql.append("    (").append("\n");
			// Subquery A finds the highest fdraftrecordType for each company, period, tax type,
			// record type and item key. B is then limited to rows of that type, so only the latest
			// draft level is summed, with null fvalue1 counted as 0.
			sql.append(
							"     SELECT fcompanyid,fperiodid,ftaxtypeid,frecordtype,faccountconfigid,fbuildingtaxesgroupid,fsheetid,frowitemid,fcolumnitemid,max(fdraftrecordType) as fmaxdraftrecordType")
					.append("\n");
			sql.append("     FROM  ").append(tblName).append("\n");
			sql.append("     WHERE FSHEETID = '").append(sheetInfo.getId().toString()).append("'").append("\n");
			sql.append("     and FROWITEMID = '").append(rowItem.getId().toString()).append("'").append("\n");
			sql.append("     and FCOLUMNITEMID = '").append(columnItem.getId().toString()).append("'").append("\n");
			// Account configuration and building tax group narrow the match only when set; the
			// join below treats two nulls as equal for these two columns.
			if (account != null)
				sql.append(" and FACCOUNTCONFIGID = '").append(account.getId().toString()).append("'").append("\n");
			if (taxesGroup != null)
				sql.append(" and FBUILDINGTAXESGROUPID = '").append(taxesGroup.getId().toString()).append("'")
						.append("\n");
			// A blank taxTypeId leaves every tax type in the sum.
			if (!TDCloudUtil.isEmpty(taxTypeId)) {
				sql.append(" and FTAXTYPEID = '").append(BOSUuid.read(taxTypeId).toString()).append("'").append("\n");
			}
			sql.append(
					"  \t GROUP BY fcompanyid,fperiodid,ftaxtypeid,frecordtype,faccountconfigid,fbuildingtaxesgroupid,fsheetid,frowitemid,fcolumnitemid")
					.append("\n");
			sql.append("    ) as A").append("\n");
			sql.append("    on B.fcompanyid = A.fcompanyid").append("\n");
			sql.append("    and B.fperiodid = A.fperiodid").append("\n");
			sql.append("  \tand B.ftaxtypeid = A.ftaxtypeid").append("\n");
			sql.append("  \tand B.frecordtype = A.frecordtype").append("\n");
			sql.append(
							"  \tand ((B.faccountconfigid = A.faccountconfigid) or (B.faccountconfigid is null and A.faccountconfigid is null))")
					.append("\n");
			sql.append(
							"  \tand ((B.fbuildingtaxesgroupid = A.fbuildingtaxesgroupid) or (B.fbuildingtaxesgroupid is null and  A.fbuildingtaxesgroupid is null))")
					.append("\n");
			sql.append("  \tand B.fsheetid = A.fsheetid").append("\n");
			sql.append("  \tand B.frowitemid = A.frowitemid").append("\n");
			sql.append("  \tand B.fcolumnitemid = A.fcolumnitemid").append("\n");
			sql.append("  \tand B.fdraftrecordType = A.fmaxdraftrecordType").append("\n");
			sql.append(
							"  \tGROUP BY B.fcompanyid,B.fperiodid,B.ftaxtypeid,B.faccountconfigid,B.fbuildingtaxesgroupid,B.fsheetid,B.frowitemid,B.fcolumnitemid")
					.append("\n");
			sql.append("  ) as C").append("\n");
			// The period joins map each sheet period to the temp row with the same company, year
			// and month, limited to detail rows (FIndex 0).
			sql.append("  INNER JOIN T_BD_Period  period on period.fid = C.FPeriodID ").append("\n");
			sql.append("  INNER JOIN ").append(tempTable)
					.append(" as temp  on temp.FCompanyID = C.FCompanyID  AND temp.fyear = period.FPeriodYear and temp.fmonth=period.FPeriodNumber")
					.append("\n");
			sql.append("  where temp.FIndex = 0) AS ").append("item").append(i).append("\n");
			// Each item after the first joins to the one before it on FID, so all items are
			// chained to the same temp row.
			if (i > 0)
				sql.append(" on item").append(i - 1).append(".FID = ").append("item").append(i).append(".FID ")
						.append("\n");
		}
		sql.append("  WHERE t.fid =").append("item0").append(".fid").append("\n");
		sql.append(" ) ");
		return sql.toString();
	}

	
	/**
	 * Rolls field values and company counts up the group tree, one level at a time from the
	 * deepest, and runs all statements as one batch. It reads fields from params, so
	 * initFieldsByItemDimension must have run first.
	 */
	public void updateGroupTotalData(Context ctx, String tempTable, RptParams params) throws BOSException, EASBizException {
		StringBuffer sb = new StringBuffer();
		// The deepest fLevel present decides where the roll-up starts. On an empty table the level
		// stays 0 and no roll-up statements are generated.
		sb.append("SELECT max(Flevel) FROM ").append(tempTable);
		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString());
		int level = 0;
		try {
			while (rs.next()) {
				level = rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		List fields = (List) params.getObject("fields");
		sb.setLength(0);
		// Group rows that are the direct parent of at least one detail row get FIsShow 0.
		sb.append(" UPDATE ").append(tempTable).append(" AS a ");
		sb.append(" SET ( FIsShow )").append("=");
		sb.append(" ( SELECT 0 FROM ").append(tempTable).append(" AS b ");
		sb.append("   INNER JOIN ( SELECT FPARENTID");
		if (fields.size() != 0) {
			sb.append(",").append(getSumFieldsSQL(fields));
		}
		sb.append("   FROM ").append(tempTable).append(" c");
		sb.append("   WHERE FIndex = 0  ");
		sb.append("   GROUP BY FPARENTID ) as t ON b.fgroupid = t.fparentid");
		sb.append(" WHERE a.fid = b.fid );");
		// Without fields only the FIsShow statement is built and run.
		if (fields.size() != 0) {
			// Example with groups at levels 1 and 2 and companies at 3. At i = 3, each level-2
			// group gets the sums of its child rows and a count of its distinct companies. At i =
			// 2, a level-1 group is updated first from its leaf children (companies, counted) and
			// then from its non-leaf children (groups, adding their FCompanyTotal).
			for (int i = level; i > 0; i--) {
				// At the deepest level all child rows other than subtotals (FIndex <> 1) are
				// summed together, and companies are counted distinctly.
				if (i == level) {
					sb.append(" UPDATE ").append(tempTable).append(" AS a ");
					sb.append(" SET (").append(getFieldsSQL(fields, null, false)).append(", FCompanyTotal")
							.append(")=");
					sb.append(" ( SELECT ").append(getFieldsSQL(fields, "_sum", false)).append(", FCompanyTotal_sum")
							.append(" FROM ").append(tempTable).append(" AS b ");
					sb.append("   INNER JOIN ( SELECT FPARENTID,").append(getSumFieldsSQL(fields))
							.append(",count(distinct FCompanyID) as FCompanyTotal_sum");
					sb.append("   FROM ").append(tempTable).append(" c");
					sb.append("   WHERE flevel=  ").append(i).append(" and FIndex <> 1");
					sb.append("   GROUP BY FPARENTID) as t ON b.fgroupid = t.fparentid");
					sb.append(" WHERE a.fid = b.fid );");
				} else {
					sb.append(" UPDATE ").append(tempTable).append(" AS a ");
					sb.append(" SET (").append(getFieldsSQL(fields, null, false)).append(", FCompanyTotal")
							.append(")=");
					sb.append(" ( SELECT ").append(getFieldsSQL(fields, "_sum", false)).append(", FCompanyTotal_sum")
							.append(" FROM ").append(tempTable).append(" AS b ");
					sb.append("   INNER JOIN ( SELECT FPARENTID,").append(getSumFieldsSQL(fields));
					sb.append(", count(distinct FCompanyID) as FCompanyTotal_sum");
					sb.append("   FROM ").append(tempTable).append(" c");
					sb.append("   WHERE flevel=  ").append(i).append(" and FIndex <> 1 and Fisleaf = 1");
					sb.append("   GROUP BY FPARENTID) as t ON b.fgroupid = t.fparentid");
					sb.append(" WHERE a.fid = b.fid );");
					// The second statement updates the same parent rows from their child group
					// rows, summing the children's FCompanyTotal instead of counting companies.
					sb.append(" UPDATE ").append(tempTable).append(" AS a ");
					sb.append(" SET (").append(getFieldsSQL(fields, null, false)).append(", FCompanyTotal")
							.append(")=");
					sb.append(" ( SELECT ").append(getFieldsSQL(fields, "_sum", false)).append(", FCompanyTotal_sum")
							.append(" FROM ").append(tempTable).append(" AS b ");
					sb.append("   INNER JOIN ( SELECT FPARENTID,").append(getSumFieldsSQL(fields));
					sb.append(", sum(FCompanyTotal) as FCompanyTotal_sum");
					sb.append("   FROM ").append(tempTable).append(" c");
					sb.append("   WHERE flevel=  ").append(i).append(" and FIndex <> 1 and Fisleaf = 0");
					sb.append("   GROUP BY FPARENTID) as t ON b.fgroupid = t.fparentid");
					sb.append(" WHERE a.fid = b.fid );");
				}
			}
		}
		super.executeBatchUpdate(ctx, (sb.toString()).split(";"));
	}

	@Override
	protected RptParams _query(Context ctx, RptParams params, int from, int len)
			throws BOSException, EASBizException {
		
		// Returns one page of rows (from, len) plus a total count. The field list is rebuilt from
		// the dimension instead of being taken from the create call.
		ctx = EASEjbFactory.getCtx(getClass().getName(), ctx);
		RptRowSet rs = null;
		String tempTable = params.getString("tempTable");
		initFieldsByItemDimension(ctx, params);
		// Outside summary mode the select filters on FGROUPID = ?, so groupId is bound; in summary
		// mode the SQL has no placeholder and no arguments are passed.
		Object[] selectArgs = params.getBoolean("isSummary") != true
				? new Object[] { params.getString("groupId") } : null;
		rs = executeQuery(getSelectSQL(ctx, tempTable, params), selectArgs, from,
				len, ctx);
		RptParams pp = new RptParams();
		pp.setObject("rowset", rs);
		RptRowSet countRs = null;
		int totalCount = 0;
		StringBuffer sql = new StringBuffer();
		sql.append("select count(*) as totalCount from ").append(
				tempTable);
		// totalCount counts every row of the temporary table.
		countRs = executeQuery(sql.toString(), null, ctx);
		if (countRs.next()) {
			totalCount = countRs.getInt("totalCount");
		}
		pp.setInt("totalCount", totalCount);
		return pp;
	}

	/**
	 * Loads the children of one tree node for expansion: rows whose FParentID is parentId at
	 * level+1, with localized group or company names and region names. Each row is returned as a
	 * map keyed by upper-case column name under data, with the column names under headerListKey.
	 * params must hold level as an Integer.
	 */
	@Override
	protected Map _findDataByParent(Context ctx, Map params)
			throws BOSException, EASBizException {
		// 获取父级组织id
		String parentId = (String) params.get("parentId");
		// 级别
		int level = (Integer) params.get("level");
		// 分析维度id
		String itemDimensionId = (String) params.get("analysisDimensionId");
		// 税种id
		String taxTypeId = (String) params.get("taxTypeId");
		// 临时表
		String tempTable = (String) params.get("tempTable");
		
		String statPeriod;
		if (params.get("statPeriod") instanceof Integer) {
			statPeriod = String.valueOf(params.get("statPeriod"));
		} else {
			statPeriod = (String) params.get("statPeriod");
		}
		// The field list is rebuilt from tax type, dimension and period, so it names the temp
		// table's columns only when these match the values used to create the table.
		List fields = getFieldsList(ctx, taxTypeId, itemDimensionId, statPeriod);
		StringBuffer sql = new StringBuffer();
		sql.append(
				" SELECT t.FID as FID,t.FGroupID as FGroupID,t.FCompanyID as FCompanyID,t.FParentID as FParentID,t.fLevel,t.fisLeaf,t.FIsShow,")
				.append(" case when t.findex=2 then")
				.append(" g.fname_").append(ctx.getLocale().toString())
				.append(" else company.fname_").append(ctx.getLocale().toString()).append(" end as FBillName,")
				.append(" t.FCompanyTotal,").append(" province.fname_").append(ctx.getLocale().toString())
				.append(" as FPROVINCENAME,").append(" area.fname_").append(ctx.getLocale().toString())
				.append(" as FAreaName,").append(" city.fname_").append(ctx.getLocale().toString())
				.append(" as FCityName,").append(" region.fname_").append(ctx.getLocale().toString())
				.append(" as FRegionName,")
				.append(" t.FYear as FYear,t.FHalfYear as FHALFYEAR,t.FQuarter as FQUARTER,t.FMonth as FMonth,t.FIndex as Findex");
		if (fields.size() > 0) {
			sql.append(",");
			sql.append(getFieldsSQL(fields, "t.", true));
		}
		sql.append(" FROM ").append(tempTable).append(" t ");
		sql.append(" Left JOIN T_TD_Group g on g.fid = t.FgroupID");
		sql.append(" Left JOIN t_org_company company on company.fid = t.fcompanyid");
		sql.append(" Left JOIN T_TM_TaxBase taxbase on taxbase.fcompanyId = company.fid");
		sql.append(" Left JOIN T_BD_Province province on province.fid = taxbase.fregistProvince");
		sql.append(" left join T_BD_Area area on province.fareaId = area.fid");
		sql.append(" left join T_BD_City city on city.FID = taxbase.fregistCity");
		sql.append(" left join T_BD_Region region on region.FID = taxbase.fregistRegionId");
		sql.append(" where t.FParentID = ?");
		sql.append(" and t.FLevel = ").append(level+1);
		// When period subtotal rows (FIndex 1) exist, detail rows and company summaries (both
		// FIndex 0) are left out, so the node shows subtotals instead of months.
		if(isExistsStat(ctx,params)){
			sql.append(" and t.FIndex <> 0 ");
		}
		sql.append("  and (taxbase.fstate = '1' or taxbase.fstate is null)");
		// Here isSummary is compared with the string "1", while _query reads the same flag with
		// getBoolean.
		if(!"1".equals((String)params.get("isSummary"))){//不为汇总模式时，去除汇总数据
			sql.append(" and  t.FSeq != '9999' ");
		}
		// Ordering by FLongNumber keeps each company's rows together; within a company years run
		// newest first, then by period, and FSeq orders rows that tie on the earlier columns.
		sql.append(" ORDER BY t.FLongNumber asc,t.fyear desc,t.FHalfYear asc,t.FQuarter asc, t.fmonth asc,t.fseq asc");
		RptRowSet rs = executeQuery(sql.toString(), new Object[] { parentId }, ctx);
		Map result = new HashMap();
		ArrayList rowDataList = new ArrayList();
		List<String> headerListKey = new ArrayList<String>();
		while (rs.next()) {
			HashMap rowData = new HashMap();
			int len = rs.getColumnCount();
			for (int i = 0; i < len; i++) {
				rowData.put(rs.getColumnName(i).toUpperCase(), rs.getObject(i));
				// Column names are collected while reading the first row only, since the list
				// stops growing once it reaches the column count.
				if (headerListKey.size() < len) {
					headerListKey.add(rs.getColumnName(i)
							.toUpperCase());
				}
			}
			// A leaf row without a month is a period subtotal row, and its name is replaced with
			// the localized SUBTOTAL label. FISLEAF must come back as a BigDecimal for this cast.
			if ((rowData.get("FMONTH") == null)
					&& (((BigDecimal) rowData.get("FISLEAF")).intValue() != 0)) {
				rowData.put("FBILLNAME", TDUtils.getString(
						"com.dornemex.eas.tm.td.TDResource", "SUBTOTAL",
						ctx.getLocale()));
			}
			rowDataList.add(rowData);
		}
		result.put("headerListKey", headerListKey);
		result.put("data", rowDataList);
		return result;
	}
	/**
	 * 判断是否存在按公司统计的行
	 * @param ctx
	 * @param params
	 * @return
	 * @throws BOSException
	 */
	private boolean isExistsStat(Context ctx,Map params)throws BOSException{
		// Returns true when at least one period subtotal row (FIndex 1) exists, which is so only
		// for non-monthly reports.
		String tempTable = (String) params.get("tempTable");
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT 1 FROM ").append(tempTable).append(
				" where Findex = 1");
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
		try {
			if (!rs.next()) {
				return false;
			} else {
				return true;
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}
	/**
	 * Builds the page query. Outside summary mode it returns only the group row (FIndex 2) bound
	 * to the placeholder. In summary mode with an FSeq key and a non-monthly period it returns
	 * subtotal rows (FSeq 99) and group rows. Otherwise it returns every row. FIsShow is always
	 * returned as 0.
	 */
	private String getSelectSQL(Context ctx, String tempTable, RptParams params)
			throws EASBizException, BOSException {
		List fields = (List) params.getObject("fields");
		StringBuffer sql = new StringBuffer();
		sql.append(
				" SELECT t.FID as FID,t.FGroupID as FGroupID,t.FCompanyID as FCompanyID,t.FParentID as FParentID,t.fLevel,t.fisLeaf,0 as fisshow,")
				.append(" case when t.findex=2 then")
				.append(" g.fname_").append(ctx.getLocale().toString())
				.append(" else company.fname_").append(ctx.getLocale().toString()).append(" end as FBillName,")
				.append(" FCompanyTotal,").append(" province.fname_").append(ctx.getLocale().toString())
				.append(" as FProvinceName,").append(" area.fname_").append(ctx.getLocale().toString())
				.append(" as FAreaName,").append(" city.fname_").append(ctx.getLocale().toString())
				.append(" as FCityName,").append(" region.fname_").append(ctx.getLocale().toString())
				.append(" as FRegionName,").append(
						" t.FYear as FYear,t.FHalfYear as FHalfYear,t.FQuarter as FQuarter,t.FMonth as FMonth,t.findex as findex");
		if (fields.size() > 0) {
			sql.append(",");
			sql.append(getFieldsSQL(fields, "t.", true));
		}
		sql.append(" FROM ").append(tempTable).append(" t ");
		sql.append(" Left JOIN T_TD_Group g on g.fid = t.FgroupID");
		sql.append(" Left JOIN t_org_company company on company.fid = t.fcompanyid");
		sql.append(" Left JOIN T_TM_TaxBase taxbase on taxbase.fcompanyId = company.fid");
		sql.append(" Left JOIN T_BD_Province province on province.fid = taxbase.fregistProvince");
		sql.append(" left join T_BD_Area area on province.fareaId = area.fid");
		sql.append(" left join T_BD_City city on city.FID = taxbase.fregistCity");
		sql.append(" left join T_BD_Region region on region.FID = taxbase.fregistRegionId");
		if(params.getBoolean("isSummary")!=true){
			sql.append(" WHERE t.findex = 2");
			sql.append(" AND t.FGROUPID = ? ");
			sql.append(" and (taxbase.fstate = '1' or taxbase.fstate is null)");
		}
		else if(params.getObject("statPeriod") != null){
			int statPeriod;
			if (params.getObject("statPeriod") instanceof Integer) {
				statPeriod = params.getInt("statPeriod");
			} else {
				statPeriod = Integer.parseInt(params.getString("statPeriod"));
			}
			if(params.containsKey("FSeq") && statPeriod!=1){
				sql.append(" WHERE FSeq = 99 OR t.findex = 2");
				sql.append(" and (taxbase.fstate = '1' or taxbase.fstate is null)");
			}
		}
		sql.append(" ORDER BY t.FLongNumber asc,t.fyear desc,FHalfYear asc,FQuarter asc, t.fmonth asc");
		return sql.toString();
	}

	/**
	 * 生成临时表的SQL
	 * @param ctx
	 * @param params
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private String getCreateTempTable(Context ctx, RptParams params)
			throws EASBizException, BOSException {
		// Defines the table under the name TempReportTable: fixed key, tree and period columns,
		// then one column per field. FCompanyTotal and FSeq default to 0. When there are no
		// fields, the trailing comma after FSeq is removed before the closing parenthesis.
		StringBuffer sql = new StringBuffer();
		sql.append("Create Table " + "TempReportTable" + "(");
		sql.append("FID varchar(44),");
		sql.append("FName nvarchar(255),");
		sql.append("FGroupID varchar(44),");
		sql.append("FParentID varchar(44),");
		sql.append("fLevel int,");
		sql.append("fIsleaf int,");
		sql.append("FCompanyID varchar(44),");
		sql.append("FCompanyTotal int default 0,");
		sql.append("FYear int,");
		sql.append("FHalfYear int,");
		sql.append("FQuarter int,");
		sql.append("FMonth int,");
		sql.append("FLongNumber varchar(255),");
		sql.append("FIsShow int,");
		sql.append("FIndex int,");
		sql.append("FSeq int default 0,");
		List fields = (List) params.getObject("fields");
		if (fields.size() == 0) {
			sql.deleteCharAt(sql.length() - 1);
		} else {
			sql.append(getCreateFieldsSQL(fields));
		}
		sql.append(");");
		return sql.toString();
	}

	/**
	 * 根据分析维度获取字段
	 * @param ctx	
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void initFieldsByItemDimension(Context ctx, RptParams params)
			throws EASBizException, BOSException {
		// Stores the field list under the fields key in params. Every step that builds SQL from
		// params reads it there, so this must run before them.
		String taxTypeId = params.getString("taxTypeId");
		String itemDimensionId = params.getString("itemDimensionId");
		String statPeriod = null;
		if (params.getObject("statPeriod") instanceof Integer) {
			statPeriod = String.valueOf(params.getInt("statPeriod"));
		} else {
			statPeriod = params.getString("statPeriod");
		}
		params.setObject("fields", getFieldsList(ctx, taxTypeId,
				itemDimensionId, statPeriod));
	}

	/**
	 * 依据分析维度和税种，获取字段集合
	 * @param ctx
	 * @param taxTypeId 税种
	 * @param itemDimensionId 分析维度
	 * @param statPeriod	统计期间
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private List getFieldsList(Context ctx, String taxTypeId,
			String itemDimensionId, String statPeriod)
			throws EASBizException, BOSException {
		// Keeps, in seq order, the field of each entry that fits the tax type and that
		// TDCloudUtil.isNeedStat accepts for the period; statPeriod must parse as an int.
		List fields = new ArrayList();
		ItemDimensionInfo dimensionInfo = TDCloudUtil.getItemDimensionInfo(ctx,
				itemDimensionId);
		// 对分录依据顺序排序
		dimensionInfo.getEntry().sort("seq");
		new StringBuffer();
		ItemDimensionEntryInfo entryInfo = null;
		int size = dimensionInfo.getEntry().size();
		for (int i = 0; i < size; i++) {
			entryInfo = dimensionInfo.getEntry().get(i);
			// 判断是否满足适用税种和统计期间
			if (TDCloudUtil.isFitTaxType(entryInfo, taxTypeId)
					&&TDCloudUtil.isNeedStat(entryInfo, Integer.parseInt(statPeriod))) {
				fields.add(entryInfo.getItemField());	
			}
		}
		return fields;
	}

	/**
	 * 获取公司级汇总行的赋值字段集合
	 * @param ctx
	 * @param taxTypeId	税种
	 * @param itemDimensionId 分析维度
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private List getSumFieldsList(Context ctx, String taxTypeId,
			String itemDimensionId) throws EASBizException, BOSException {
		// Unlike getFieldsList, this picks entries flagged for summary that fit the tax type and
		// does not check the statistic period; _queryTotal uses only the first field it returns.
		List fields = new ArrayList();
		ItemDimensionInfo dimensionInfo = TDCloudUtil.getItemDimensionInfo(ctx,
				itemDimensionId);
		// 对分录依据顺序排序
		dimensionInfo.getEntry().sort("seq");
		new StringBuffer();
		ItemDimensionEntryInfo entryInfo = null;
		int size = dimensionInfo.getEntry().size();
		for (int i = 0; i < size; i++) {
			entryInfo = dimensionInfo.getEntry().get(i);
			// 是否需要所有企业汇总
			if (entryInfo.isIsSummary()
					&& TDCloudUtil.isFitTaxType(entryInfo, taxTypeId)) {
				fields.add(entryInfo.getItemField());
			}
		}
		return fields;
	}

	/**
	 * 建表字段SQL生成方式
	 * @param fieldsList
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private String getCreateFieldsSQL(List fieldsList) throws EASBizException,
			BOSException {
		// Example: [FA, FB] gives 'FA NUMERIC(28,10) default 0,FB NUMERIC(28,10) default 0'.
		StringBuffer sb = new StringBuffer();
		String fieldName = null;
		int size = fieldsList.size();
		for (int i = 0; i < size; i++) {
			fieldName = (String) fieldsList.get(i);
			sb.append(fieldName).append(" ").append("NUMERIC(28,10) default 0");
			if (i != size - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * 字段SQL 生成方式（prefix 不为空时，isFront 为true加在字段前，否则加在字段后）
	 * @param fields
	 * @param prefix
	 * @param isFront
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private String getFieldsSQL(List fields, String prefix, boolean isFront)
			throws EASBizException, BOSException {
		// Example with [FA, FB]: prefix 't.' in front gives 't.FA,t.FB', and '_sum' behind gives
		// 'FA_sum,FB_sum', matching the aliases from getSumFieldsSQL. An empty or null prefix
		// gives 'FA,FB'.
		StringBuffer sb = new StringBuffer();
		String fieldName = null;
		int size = fields.size();
		for (int i = 0; i < size; i++) {
			fieldName = (String) fields.get(i);
			if ((!StringUtils.isEmpty(prefix)) && isFront) {
				sb.append(prefix);
			}
			sb.append(fieldName);
			if ((!StringUtils.isEmpty(prefix)) && !isFront) {
				sb.append(prefix);
			}
			if (i != size - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * 插入公司级合计行数据时指定字段SQL写法
	 * 返回结果形如：sum(字段) AS 字段_sum
	 * @param fieldsList
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private String getSumFieldsSQL(List fieldsList) throws EASBizException,
			BOSException {
		// Example: [FA, FB] gives 'sum(FA) AS FA_sum,sum(FB) AS FB_sum'; updateGroupTotalData
		// reads these aliases back through getFieldsSQL with '_sum'.
		StringBuffer sb = new StringBuffer();
		String fieldName = null;
		int size = fieldsList.size();
		for (int i = 0; i < size; i++) {
			fieldName = (String) fieldsList.get(i);
			sb.append("sum(").append(fieldName).append(")").append(" AS ")
					.append(fieldName).append("_sum");
			if (i != size - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns the total of the first summary field under data. A region view gives one total per
	 * province number; otherwise it gives the single value of the group row for groupId. With no
	 * summary field the data map is empty. isRegion must be present as a Boolean.
	 */
	@Override
	protected Map _queryTotal(Context ctx, Map params)
			throws BOSException, EASBizException {
		boolean isRegion = (Boolean) params
				.get("isRegion");
		String groupId = (String) params.get("groupId");
		String itemDimensionId = (String) params
				.get("itemDimensionId");
		String taxTypeId = (String) params.get("taxTypeId");
		String tempTable = (String) params.get("tempTable");
		Map<String, BigDecimal> data = new HashMap<String, BigDecimal>();
		Map ret = new HashMap();
		ret.put("data", data);
		List<String> fields = getSumFieldsList(ctx, taxTypeId, itemDimensionId);
		if (fields.size() == 0) {
			return ret;
		}
		StringBuffer sql = new StringBuffer();
		if (isRegion) {
			sql.append(
					" SELECT t.FID as FID,t.FGroupID as FGroupID,t.FCompanyID as FCompanyID,t.FParentID as FParentID,t.fLevel,t.fisLeaf,t.FIsShow,")
					.append(" case when t.findex=2 then")
					.append(" g.fname_").append(ctx.getLocale().toString())
					.append(" else company.fname_").append(ctx.getLocale().toString()).append(" end as FBillName,")
					.append(" t.FYear as FYear,t.FMonth as FMonth,t.FHalfYear as FHALFYEAR,t.FQuarter as FQUARTER,")
					.append(" province.fname_").append(ctx.getLocale().toString())
					.append(" as FPROVINCENAME,")
					.append(" province.fnumber as FPROVINCENUMBER,");
			sql.append(getFieldsSQL(fields, "t.", true));
			sql.append(" FROM ").append(tempTable).append(" t ");
			sql.append(" Left JOIN T_TD_Group g on g.fid = t.FgroupID");
			sql.append(" Left JOIN t_org_company company on company.fid = t.fcompanyid");
			sql.append(" Left JOIN T_TM_TaxBase taxbase on taxbase.fcompanyId = company.fid");
			sql.append(" Left JOIN T_BD_Province province on province.fid = taxbase.fregistProvince");
			// The region view sums leaf rows. Like _findDataByParent, it drops detail rows when
			// subtotal rows exist, so a month is not counted twice.
			sql.append(" where  t.FISLeaf = 1");
			sql.append(" and (taxbase.fstate = '1' or taxbase.fstate is null)");
			if(isExistsStat(ctx,params)){
				sql.append(" and t.FIndex <> 0 ");
			}
		} else {
			sql.append(
					" SELECT t.FID as FID,t.FGroupID as FGroupID,t.FCompanyID as FCompanyID,t.FParentID as FParentID,t.fLevel,t.fisLeaf,t.FIsShow,")
					.append(" case when t.findex=2 then")
					.append(" g.fname_").append(ctx.getLocale().toString())
					.append(" else company.fname_").append(ctx.getLocale().toString()).append(" end as FBillName,")
					.append(" t.FYear as FYear,t.FMonth as FMonth,t.FHalfYear as FHalfYear,t.FQuarter as FQuarter,")
					.append(" province.fname_").append(ctx.getLocale().toString())
					.append(" as FProvinceName,");
			sql.append(getFieldsSQL(fields, "t.", true));
			sql.append(" FROM ").append(tempTable).append(" t ");
			sql.append(" Left JOIN T_TD_Group g on g.fid = t.FgroupID");
			sql.append(" Left JOIN t_org_company company on company.fid = t.fcompanyid");
			sql.append(" Left JOIN T_TM_TaxBase taxbase on taxbase.fcompanyId = company.fid");
			sql.append(" Left JOIN T_BD_Province province on province.fid = taxbase.fregistProvince");
			sql.append(" WHERE t.findex = 2").append(
					" and t.FgroupID = ?");
			sql.append(" and (taxbase.fstate = '1' or taxbase.fstate is null)");
		}
		// Only the group query has a placeholder, and it is bound to groupId.
		RptRowSet rs = executeQuery(sql.toString(), isRegion ? null : new Object[] { groupId }, ctx);
		BigDecimal value = BigDecimal.ZERO;
		if (isRegion) {
			String proviceNumber = null;
			String columnName = fields.get(0);
			while (rs.next()) {
				proviceNumber = (String) rs.getString("FPROVINCENUMBER");
				// Rows without a province number are skipped, and values of rows sharing a number
				// are added. Example: two rows in province 11 holding 5 and 7 give 12 under key
				// 11.
				if (StringUtils.isEmpty(proviceNumber)) {
					continue;
				}
				value = rs.getBigDecimal(columnName);
				if (data.containsKey(proviceNumber)) {
					data.put(proviceNumber,
							data.get(proviceNumber).add(value));
				} else {
					data.put(proviceNumber, value);
				}
			}
		} else if (rs.next()) {
			// Only the first returned row is read; its value of the first summary field is stored
			// under value.
			String columnName = fields.get(0);
			value = rs.getBigDecimal(columnName);
			data.put("value", value);
		}
		return ret;
	}
}
