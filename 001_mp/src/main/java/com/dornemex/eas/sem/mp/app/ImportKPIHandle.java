/*
 * Server-side helper for copying KPI data from a parent company into the current company. The
 * import entry point takes the user's selected KPI ids, each possibly carrying extra text after a
 * "!". It loads each KPI with its values, warning parameters, CSF, BSC, unit and edge group. It
 * then asks the database whether the current company already holds a KPI whose parent is that id.
 * The clone helpers build detached copies of KPI values and their warning parameters, with ids and
 * owning links cleared and fresh numbers, so the copies are not tied to the source records.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.IKPI;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;
import com.dornemex.eas.sem.mp.util.CreateRandomString;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

/**
 * 导入KPI后台类
 *
 */
public class ImportKPIHandle {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.ImportKPIHandle");

	/**
	 * 从上级组织导入数据
	 */
	protected List importDataFromParent(Context ctx, String[] selectKpiId,
			CompanyOrgUnitInfo currentAdminOrg,
			CompanyOrgUnitInfo parentAdminOrg, HashMap orgMap)
			throws BOSException, EASBizException {
	    
		// One load fetches the KPI's own fields plus its values with their warning parameters, its
		// CSF and that CSF's BSC, its measure unit and its edge group.
		SelectorItemCollection selector = new SelectorItemCollection();
		selector.add("*");
		selector.add("kpiValue.*");
		selector.add("kpiValue.warnparam.*");
		selector.add("CSF.*");
		selector.add("CSF.BSC.*");
		selector.add("measureUnit.*");
		selector.add("edgeGroup.*");
		IKPI iKpi = KPIFactory.getLocalInstance(ctx);
		// 用一个temp参数接收,解析出真正的KPIid
		for (int i = 0; i < selectKpiId.length; i++) {
			String tempStr = selectKpiId[i];
			// 分割字符串
			String[] strs = tempStr.split("!");
			// Only the text before the first "!" is the KPI id; for example "abc!1" gives "abc",
			// and a string without "!" is used whole.
			String kpiId = strs[0];
			ObjectUuidPK tempPk = new ObjectUuidPK(BOSUuid.read(kpiId));
			// The selected KPI is loaded with the full selector; getCurrentKpiInfo then looks for
			// a KPI of the current company whose parent is this id, and a null answer means none
			// exists yet.
			KPIInfo kpiInfo = iKpi.getKPIInfo(tempPk, selector);
			// 根据kpiId,查询当前组织下此KPI对应的KPI
			KPIInfo tempKpiInfo = getCurrentKpiInfo(ctx, iKpi, kpiId,
					currentAdminOrg.getId());
			if (tempKpiInfo == null) {
				KPIInfo parentKpiInfo = null;
				if (kpiInfo.getParent() != null) {
					parentKpiInfo = kpiInfo.getParent();
				} else {
					parentKpiInfo = kpiInfo;
				}
			}
		}
		return null;
	}

	/**
	 * 复制KPIValueCollection
	 */
	@SneakyThrows
	protected KPIValueCollection cloneKpiValueCols(
			KPIValueCollection sourceCols, KPIValueCollection targetCols) {

		// A null source or null target returns null and leaves the target untouched; otherwise the
		// target is emptied first, so it ends up holding only the new copies.
		if (sourceCols == null) {
			return null;
		}
		if (targetCols == null) {
			return null;
		}
		targetCols.clear();

		for (Iterator ite = sourceCols.iterator(); ite.hasNext();) {
			// Each copy gets its own random number, drawn once per loop pass.
			String tempNumber = CreateRandomString.getRandomString();
			KPIValueInfo tempValueInfo = (KPIValueInfo) ite.next();
			// clone can throw a checked exception; Lombok's SneakyThrows on this method lets it
			// escape without being declared.
			KPIValueInfo newValueInfo = (KPIValueInfo) tempValueInfo.clone();

			newValueInfo.setNumber(tempNumber);
			// Clearing id and kpi detaches the copy from the source value and from its KPI.
			newValueInfo.setId(null);
			newValueInfo.setKpi(null);
			// The long number keeps the source's path and appends the new number, e.g. source
			// "K01" with number "r7" gives "K01!r7"; the warning parameters are then copied into
			// the clone's own collection.
			newValueInfo.setLongnumber(tempValueInfo.getLongnumber() + "!"
					+ tempNumber);
			// 复制预警参数
			cloneKpiWarnParam(tempValueInfo.getWarnparam(), newValueInfo
					.getWarnparam());

			targetCols.add(newValueInfo);
		}

		return targetCols;
	}

   /**
	* 复制预警参数
	*/
	@SneakyThrows
	protected KPIWarnParamCollection cloneKpiWarnParam(
			KPIWarnParamCollection sourceCols, KPIWarnParamCollection targetCols) {

		// Same null rule as the value copy: if either side is null the method returns null and the
		// target is left as it was.
		if (sourceCols == null) {
			return null;
		}
		if (targetCols == null) {
			return null;
		}

		// The target is emptied before filling, so the result holds exactly one copy per source
		// entry, in iteration order.
		targetCols.clear();

		for (Iterator ite = sourceCols.iterator(); ite.hasNext();) {
			KPIWarnParamInfo tempInfo = (KPIWarnParamInfo) ite.next();

			KPIWarnParamInfo newInfo = (KPIWarnParamInfo) tempInfo.clone();
			// Clearing the value link and the id leaves each copied warning parameter unattached
			// and without an identity of its own.
			newInfo.setKpiValue(null);
			newInfo.setId(null);

			targetCols.add(newInfo);
		}

		return targetCols;
	}

	protected List importDataFromParent(Context ctx, String[] selectKpiId,
			HashMap orgMap) throws BOSException, EASBizException {
		// Both organisations must sit in orgMap under "currentAdminOrg" and "parentAdminOrg" as
		// CompanyOrgUnitInfo; any other type stored there fails with ClassCastException.
		CompanyOrgUnitInfo currentAdminOrg = (CompanyOrgUnitInfo) orgMap
				.get("currentAdminOrg");
		CompanyOrgUnitInfo parentAdminOrg = (CompanyOrgUnitInfo) orgMap
				.get("parentAdminOrg");

		return importDataFromParent(ctx, selectKpiId, currentAdminOrg,
				parentAdminOrg, orgMap);
	}
	
	/**
	 * 查找当前组织下,记录数据
	 */
	private KPIInfo getCurrentKpiInfo(Context ctx, IKPI ikpi, String kpiId, BOSUuid currentAdminOrg) throws BOSException,
			EASBizException{
	    // Stays null when no row matches or when the query fails.
	    KPIInfo kpiInfo=null;
	    // Finds a KPI of the current company that names the given KPI id as its parent.
	    String sql="select fid from t_mp_kpi where fparentid=? and FCompanyID=? ";
	    try {
            IRowSet rowSet = DbUtil.executeQuery(ctx, sql, new String[]{kpiId,currentAdminOrg.toString()});
            // Only the first matching row is used; that KPI is then reloaded through IKPI without
            // a selector.
            if(rowSet!=null&&rowSet.next()){
                kpiInfo=ikpi.getKPIInfo(new ObjectUuidPK(rowSet.getString("fid")));
            }
        } catch (SQLException e) {
            // A SQL failure is logged and printed, and the method falls through to return null as
            // if nothing had been found.
            logger.info("ImportKPIHandle,getCurrentKpiInfo() error!");
            e.printStackTrace();
        }
		return kpiInfo;
		
		
	}
}
