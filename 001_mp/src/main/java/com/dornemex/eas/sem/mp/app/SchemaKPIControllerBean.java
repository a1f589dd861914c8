/*
 * Keeps and reads the list of KPIs chosen for a display schema in table T_MP_SchemaKPI. Saving
 * replaces a schema's rows wholesale: it deletes them, then batch-inserts one row per selected KPI
 * with its order. Reading turns the stored KPI ids into an OR filter, loads the KPIs with their
 * values and warning parameters, then adds rounded warning values to each KPI as extra properties.
 * The last-scheme lookup finds a schema for the caller and current admin unit and reuses the
 * reading path.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.DisplaySchemaFactory;
import com.dornemex.eas.sem.mp.DisplaySchemaInfo;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;
import com.dornemex.eas.sem.mp.MPException;
import com.dornemex.eas.sem.mp.SchemaKPIInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SchemaKPIControllerBean extends AbstractSchemaKPIControllerBean
{
	
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.SchemaKPIControllerBean");
	
	/**
	 * paramMap must hold an Integer order for every selected KPI id; a missing key fails on
	 * unboxing and a non-Integer value fails on the cast.
	 */
	protected void _saveSelectedKPI(Context ctx, String schemaId,
			String[] selectedKPIsId,Map paramMap) throws BOSException,
			EASBizException {
		// A null or blank schema id returns before the delete, leaving existing rows untouched.
		if(null==schemaId||schemaId.trim().length()<=0){
			return;
		}
		// The delete runs before the empty-selection check, so a null or empty selectedKPIsId
		// clears the schema's selection and inserts nothing.
		String delSql="delete from T_MP_SchemaKPI where fdisplayschemaid = ?";
		DbUtil.execute(ctx, delSql, new Object[]{schemaId});
		String insertSql="insert into T_MP_SchemaKPI(FID,FDisplaySchemaId,FSelectedKPIId,FKpiOrder) values(?,?,?,?)";
		PreparedStatement preStmt=null;
		String id=null;
		// This instance only supplies the BOS type used to create each new row id.
		SchemaKPIInfo kpiInfo=new SchemaKPIInfo();
		if(null!=selectedKPIsId&&selectedKPIsId.length>0){
			Connection conn=getConnection(ctx);
			try {
				preStmt=conn.prepareStatement(insertSql);
				for(int i=0,j=selectedKPIsId.length;i<j;i++)
				{
					id=BOSUuid.create(kpiInfo.getBOSType()).toString().trim();
					preStmt.setString(1, id);
					preStmt.setString(2, schemaId);
					preStmt.setString(3, selectedKPIsId[i]);
					// The order column comes from paramMap keyed by the same KPI id, e.g. {"k1"→1,
					// "k2"→2} stores k1 before k2.
					preStmt.setInt(4, ((Integer)paramMap.get(selectedKPIsId[i])).intValue());
					preStmt.addBatch();
				}
				preStmt.executeBatch();
				preStmt.close();
				
			} catch (SQLException sqlEx) {
				logger.error("insert data to T_MP_SchemaKPI err: "+sqlEx.getMessage());
				// Any SQL failure in the batch is logged and rethrown as MPException with the
				// save-KPI code.
				throw new MPException(MPException.SAVEKPIEXCEPTION, sqlEx);
			}finally{
				// The connection is closed in finally on both paths; an error while closing is
				// ignored.
				if(null!=conn){
					try {
						conn.close();
					} catch (SQLException e) {
					}
				}
			}
		}
		
	}
	
	/**
	 * Returns null, not an empty collection, for a blank schema id, a null row set, a schema with
	 * no stored rows, or a SQLException.
	 */
	protected KPICollection _getSelectedKPI(Context ctx, String schemaId)
			throws BOSException, EASBizException {
		KPICollection kpis=null;
		if(null==schemaId||schemaId.trim().length()<=0){
			return null;
		}
		String selectSql="select FSelectedKPIId from T_MP_SchemaKPI where FDisplaySchemaId = ?";
		Object[] param={schemaId};
		IRowSet rowSet=DbUtil.executeQuery(ctx, selectSql, param);
		if(null==rowSet){
			return  null;
		}
		try {
			// The selector includes displayPrecision and the kpiValue.warnparam fields (warnGroup
			// name, edgeParam name, currentValue) that setKpiWarnShcema reads later.
			EntityViewInfo ev=new EntityViewInfo();
	        SelectorItemCollection selector=ev.getSelector();
	        selector.add("id");
	        selector.add("number");
	        selector.add("name");
	        selector.add("isPercent");
	        selector.add("displayPrecision");
	        selector.add("CSF.id");
	        selector.add("CSF.name");
	        selector.add("CSF.BSC");
	        selector.add("CSF.BSC.name");
	        selector.add("isWarnable");
	        selector.add("company.id");
	        selector.add("company.name");
	        selector.add("refValue.refGroup.name");
	        selector.add("refValue.refValue");
	        selector.add("numberUnit");
	        selector.add("refValue.refGroup");
	        selector.add("company");
	        selector.add("formula");
	        selector.add("kpiValue.id");
	        selector.add("kpiValue.timeText");
	        selector.add("kpiValue.name");
	        selector.add("kpiValue.kpiValue");
	        selector.add("kpiValue.warnparam.id");
	        selector.add("kpiValue.warnparam.warnGroup.name");
	        selector.add("kpiValue.warnparam.edgeParam.name");
	        selector.add("kpiValue.warnparam.paramValue");
	        selector.add("kpiValue.warnparam.currentValue");
	        selector.add("kpiValue.displayName");
	        selector.add("kpiValue.currentWarnStatus.*");
	        selector.add("isUnpassedVoucherIncluded");
	        FilterInfo filter=new FilterInfo();
	        int i = 0;
	        // The mask joins one placeholder per filter item by position, so three stored rows
	        // give "#0 or #1 or #2".
	        StringBuffer mark=new StringBuffer();
	        // The first row is handled apart so that only later placeholders get the " or "
	        // prefix.
	        if (rowSet.next()){
	        	filter.getFilterItems().add(new FilterItemInfo("id", rowSet.getString("FSelectedKPIId")));
	        	mark.append("#").append(String.valueOf(i));
				i++;
		        while (rowSet.next()) {
		        	filter.getFilterItems().add(new FilterItemInfo("id", rowSet.getString("FSelectedKPIId")));
		        	mark.append(" or #").append(String.valueOf(i));
					i++;
					
				}
		        filter.setMaskString(mark.toString());
	        }else {
			return null;
			}
	        ev.setFilter(filter);
	        // setKpiWarnShcema reads only index 0 of each KPI's kpiValue collection, so this
	        // descending bizDate sort bears on which value's warning parameters are used.
	        SorterItemInfo sorter = new SorterItemInfo("kpiValue.bizDate");
	        sorter.setSortType(SortType.DESCEND);
	        ev.getSorter().add(sorter);
	        kpis=KPIFactory.getLocalInstance(ctx).getKPICollection(ev);
	        // Enriches the loaded KPIs in place before they are returned.
	        setKpiWarnParam(kpis,ctx);
		} catch (SQLException ex) {
			// A SQLException while reading rows is logged at info level and the method returns
			// null.
			logger.info("_getSelectedKPI error!");
			ex.printStackTrace();
			return null;
		}
		return kpis;
	}
	
	/**
	 * Does nothing for a null or empty collection and skips null entries.
	 */
	private void setKpiWarnParam(final KPICollection kpis,Context ctx) throws BOSException,EASBizException{
		if(null==kpis||kpis.size()<=0){
			return ;
		}
		KPIInfo kpiInfo=null;
		for(Iterator it=kpis.iterator();it.hasNext();){
			kpiInfo=(KPIInfo)it.next();
			if(null!=kpiInfo){
				setKpiWarnShcema(kpiInfo,ctx);
			}
		}
	}
	
	/**
	 * The property key is the warning group name joined directly to the edge parameter name, e.g.
	 * "A" and "B" give "AB"; a repeated key is overwritten by the later parameter.
	 */
	private void setKpiWarnShcema(KPIInfo kpiInfo,Context ctx) throws BOSException{
		KPIWarnParamCollection wpCols=null;
		KPIWarnParamInfo wpInfo=null;
		KPIValueCollection kpiValueCols=kpiInfo.getKpiValue();
		if(null!=kpiValueCols&&kpiValueCols.size()>0){
			wpCols=kpiValueCols.get(0).getWarnparam();
			if(null!=wpCols&&wpCols.size()>0){
				for(Iterator it=wpCols.iterator();it.hasNext();){
					wpInfo=(KPIWarnParamInfo)it.next();
					/**
					 * 给kpi对象动态加属性
					 */
					kpiInfo.put(wpInfo.getWarnGroup().getName()+wpInfo.getEdgeParam().getName(), getEffectValue(kpiInfo.getDisplayPrecision(), wpInfo.getCurrentValue()));
				}
			}
		}
	}
	
	/**
	 * Rounds half up to the KPI's display precision, e.g. precision 2 turns 2.345 into 2.35; a
	 * null value throws.
	 */
	private BigDecimal getEffectValue(int precision,BigDecimal value){
		return value.setScale(precision, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Starts with an empty collection, but the result can still be null when _getSelectedKPI
	 * returns null.
	 */
	protected KPICollection _getLastSchemeKPis(Context ctx) throws BOSException {
		KPICollection kpis=new KPICollection();
		String creatorID=ctx.getCaller().toString().trim();
		String comId=ContextUtil.getCurrentAdminUnit(ctx).getId().toString();
		EntityViewInfo evi=new EntityViewInfo();
		FilterInfo filter=new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("creator",creatorID));
    	filter.getFilterItems().add(new FilterItemInfo("company",comId));
    	evi.setFilter(filter);
    	SorterItemInfo sort = new SorterItemInfo("lastUpdateTime");
    	sort.setSortType(SortType.DESCEND);
    	evi.getSorter().add(sort);
    	try {
    		// Schemas are looked up by the caller's id and the current admin unit's id; BOS and
    		// business exceptions here are swallowed and the current kpis returned.
    		List list =DisplaySchemaFactory.getLocalInstance(ctx).getPermCollection(creatorID,comId);
    		if(null!=list&&list.size()>0){
    			// Only the first schema in the returned list is used.
    			String id=((DisplaySchemaInfo)list.get(0)).getId().toString();
    			kpis =_getSelectedKPI(ctx,id);
    		}
		} catch (EASBizException e) {
		} catch (BOSException e) {
		}
		return kpis;
	}

}
