/*
 * Server side of the KPI import selection: lists KPIs of the parent company that the current
 * company does not yet have by number or by name. getSqlStr writes the query text and, in the same
 * pass, appends each bound value to sqlParams in the order of its placeholders. _getImportList
 * runs that query and turns each result row into a map for the caller. The map passed in must hold
 * the two company ids, and may also hold optional number, name and CSF filters.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ImportKpiF7FacadeControllerBean extends AbstractImportKpiF7FacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.ImportKpiF7FacadeControllerBean");
    
    @Override
    protected List _getImportList(Context ctx, Map param) throws BOSException
    {
        List list = new ArrayList();
        List<String> sqlParams = new ArrayList<String>();
        String sql = getSqlStr(ctx, param, sqlParams);
        // Placeholders are bound by position from sqlParams, which getSqlStr filled in the same
        // order in which it wrote each "?".
        IRowSet row = DbUtil.executeQuery(ctx, sql, sqlParams.toArray(new String[sqlParams.size()]));
        try
        {
            // Each row becomes a map keyed id, number, name, comid, comname, csfname and bscname;
            // "number" is read from the aliased column num.
            while(row.next()){
                Map map = new HashMap();
                map.put("id", row.getString("id"));
                map.put("number", row.getString("num"));
                map.put("name", row.getString("name"));
                map.put("comid", row.getString("comid"));
                map.put("comname", row.getString("comname"));
                map.put("csfname", row.getString("csfname"));
                map.put("bscname", row.getString("bscname"));
				list.add(map);
            }
        } catch (SQLException e)
        {
            // A SQL error while reading rows is only printed, so the caller receives whatever rows
            // were read before it.
            e.printStackTrace();
        }
        return list;
    }
    

	/**
	 * 查询上级组织KPI相关数据
	 * 查询参数按占位符顺序放入sqlParams
	 */
	private String getSqlStr(Context ctx, Map param, List<String> sqlParams) {
		StringBuffer sbSql = new StringBuffer();
		// Joins each KPI to its company, its CSF and that CSF's BSC.
		sbSql.append("select kpi.fid id,kpi.fnumber num,kpi.fname_l2 name,com.fid comid,com.fname_l2 comname,");
		sbSql.append("csf.fname_l2 csfname,bsc.fname_l2 bscname ");
		sbSql.append("from T_MP_KPI kpi,T_ORG_Company com,T_MP_CSF csf,T_MP_BSC bsc ");
		sbSql.append("where kpi.Fpartfi=com.fid and kpi.fcsfid=csf.fid ");
		sbSql.append("and csf.fbscid=bsc.fid  ");
		// Drops KPIs whose number is already used by a KPI of the current company.
		sbSql.append("and kpi.fnumber not in (");
		sbSql.append("select chKpi.fnumber ");
		sbSql.append("from t_mp_kpi chKpi,t_org_company chCom  ");
		sbSql.append("where chKpi.Fpartfi=chCom.fid ");
		sbSql.append("and chCom.fid=?");
		sqlParams.add(param.get("currentAdminOrg").toString());
		sbSql.append(") ");
		// Same exclusion by name, so a KPI is dropped if either its number or its name already
		// exists in the current company.
		sbSql.append("and kpi.fname_l2 not in (");
		sbSql.append("select chKpi.fname_l2 ");
		sbSql.append("from t_mp_kpi chKpi,t_org_company chCom  ");
		sbSql.append("where chKpi.Fpartfi=chCom.fid ");
		sbSql.append("and chCom.fid=?");
		sqlParams.add(param.get("currentAdminOrg").toString());
		sbSql.append(") ");	
		// Keeps only KPIs of the parent company whose CSF also belongs to the parent company; both
		// company ids are read with toString, so currentAdminOrg and parentAdminOrg must be
		// present in param.
		sbSql.append("and com.fid=? ");
		sqlParams.add(param.get("parentAdminOrg").toString());
		sbSql.append(" and csf.Fpartfi=? ");
		sqlParams.add(param.get("parentAdminOrg").toString());
		
		// Optional filters; a value that is null or blank after trimming adds no condition.
		if(param != null) {
			if(param.get("number") != null && param.get("number").toString().trim().length() > 0) {
				// When isLike is "true" after trimming, the value is wrapped in % for a contains
				// match, and any other isLike value means an exact match; e.g. current C, parent
				// P, number "K1", isLike "true" gives parameters C, C, P, P, "%K1%".
				if(param.get("isLike") != null && "true".equals(param.get("isLike").toString().trim())) {
					sbSql.append("and kpi.fnumber like ? ");
					sqlParams.add("%" + param.get("number") + "%");
				} else {
					sbSql.append("and kpi.fnumber = ? ");
					sqlParams.add(param.get("number").toString());
				}
			}
			if(param.get("name") != null && param.get("name").toString().trim().length() > 0) {
				if(param.get("isLike") != null && "true".equals(param.get("isLike").toString().trim())) {
					sbSql.append("and kpi.fname_l2 like ? ");
					sqlParams.add("%" + param.get("name") + "%");
				} else {
					sbSql.append("and kpi.fname_l2 = ? ");
					sqlParams.add(param.get("name").toString());
				}
			}
			// The "Csf" key, with a capital C, filters by CSF id and is always an exact match.
			if(param.get("Csf") != null && param.get("Csf").toString().trim().length() > 0) {
				sbSql.append("and csf.fid = ? ");
				sqlParams.add(param.get("Csf").toString());
			}
		}
		return sbSql.toString();
	}
    
}
