/*
 * Imports KPI values through the data task framework and exports them back. On import, transmit
 * hands each row to the shared KPIValueHandle. submit then saves the resulting KPIValueInfo and
 * builds its reference standard value and warn parameter entries from the KPI's definitions,
 * filling them from the handle's standard and warn value maps. Plain import rejects values that
 * already exist, while update import saves, deletes the old entries and rebuilds them. On export,
 * exportTransmit turns one query row into a Hashtable of named columns and appends numbered
 * standard value and warn parameter pairs read by the value's id.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.sem.mp.IKPIValueRefStandardValue;
import com.dornemex.eas.sem.mp.IKPIWarnParam;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewCollection;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewInfo;
import com.dornemex.eas.sem.mp.KPITimeTypeEnum;
import com.dornemex.eas.sem.mp.KPIValueFactory;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueCollection;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueFactory;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamFactory;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamNewCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamNewInfo;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * 数据导入
 */
public class KPIValueTransmission extends AbstractDataTransmission
{
	
	/**
	 * Row state shared by transmit and submit: submit reads its existence flag, its KPI and its
	 * two imported value maps, so each row must pass through transmit before its own submit.
	 */
	private KPIValueHandle kpiDataHandle=new KPIValueHandle();

    /*
     * @see com.dornemex.eas.tools.datatask.AbstractDataTransmission#getController(com.dornemex.bos.Context)
     */
    protected ICoreBase getController(Context ctx) throws TaskExternalException
    {
        // Any failure to get the local KPI value instance surfaces as a TaskExternalException that
        // keeps the cause.
        try
        {
            return KPIValueFactory.getLocalInstance(ctx);
        }
        catch (Exception e)
        {
            throw new TaskExternalException("BOSException: KPIDataTransmission getLocalInstance", e);
        }
    }
    /**
     * 将导入的一行数据转换为KPI值对象
     */
    public CoreBaseInfo transmit(Hashtable hsData, Context ctx) throws TaskExternalException
    {
    	return kpiDataHandle.transmitMini(hsData,ctx);
    }
    
    /**
     * 提交KPI值，并生成其参照标准与预警参数分录。
	 * @see com.dornemex.eas.tools.datatask.AbstractDataTransmission#submit(com.dornemex.eas.framework.CoreBaseInfo, com.dornemex.bos.Context)
     */
	public void submit(CoreBaseInfo coreBaseInfo, Context ctx) throws TaskExternalException 
	{
		KPIValueInfo kpiValueInfo=(KPIValueInfo)coreBaseInfo;
		// A null info skips the save entirely but still clears the handle state at the end.
		if(null!=kpiValueInfo)
		{
			//非更新导入。
			if(!this.isSltImportUpdate())
			{
				//如果已存在此单据
				if(kpiDataHandle.isExistKpiValue())
				{
					// Plain import refuses a row whose KPI value already exists, so nothing is
					// saved and no entries are created for it.
					throw new TaskExternalException(EASResource.getString(RES, "kpivalue_has_exist"));
				}
				else
				{
					super.submit(coreBaseInfo, ctx);
					// Entries are built only after the save and all reference this same
					// KPIValueInfo.
					newKPIValueEntries(ctx,kpiDataHandle.getKpiInfo(), kpiValueInfo);
				}
					
			}
			else //更新导入。
			{
				super.submit(coreBaseInfo, ctx);
				//如果存在此单据，则删除录的以前的内容。
				if(kpiDataHandle.isExistKpiValue())
				{
					// In update mode the value's old warn params and reference values are removed
					// before new ones are added, otherwise each re-import would add another full
					// set; the id is read after super.submit.
					deleteCollection(ctx, kpiValueInfo.getId().toString());
				}
				
				newKPIValueEntries(ctx,kpiDataHandle.getKpiInfo(), kpiValueInfo);
			}
		}
		// Clearing the flag and KPI keeps one row's state from reaching the next row's submit.
		kpiDataHandle.setExistKpiValue(false);
		kpiDataHandle.setKpiInfo(null);
			
	}

    /*
     * @see com.dornemex.eas.tools.datatask.AbstractDataTransmission#exportTransmit(com.dornemex.jdbc.rowset.IRowSet, com.dornemex.bos.Context)
     */
    public Hashtable exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException
    {

        Hashtable result = new Hashtable();
        try
        {
        	// Display precision is read once and handed to both entry helpers below.
        	Object objPrecision=rs.getObject("KPI.DISPLAYPRECISION");
    	    result.put("name", rs.getString("NAME"));
    	    result.put("kpi.name", rs.getString("KPI.NAME"));
    	    result.put("kpi.number", rs.getString("KPI.NUMBER"));
        	result.put("kpi.timeType", KPITimeTypeEnum.getEnum(rs.getString("KPI.TIMETYPE")));
        	// Null columns become empty strings or zero because Hashtable.put throws
        	// NullPointerException on a null value.
        	result.put("kpi.numberUnit",rs.getObject("KPI.NUMBERUNIT") == null ? "" : rs.getString("KPI.NUMBERUNIT"));
    	    if(null==rs.getObject("KPIVALUE"))
    	    {
    	    	result.put("kpiValue",new Integer(0));
    	    }
    	    else
    	    {
    	    	result.put("kpiValue",rs.getObject("KPIVALUE"));
    	    }
    	    result.put("edgeGroup.name", rs.getString("EDGEGROUP.NAME"));
    	    result.put("company.name", rs.getString("PARTFI.NAME"));
    	    result.put("company.number", rs.getString("PARTFI.NUMBER"));
    	    // A value without a current warn status exports an empty string.
    	    result.put("currentStatus", rs.getObject("currentWarnStatus.name") == null ? "" : rs.getString("currentWarnStatus.name"));
    	    // Only the first ten characters of bizDate are kept, so the column string must have at
    	    // least ten.
    	    result.put("operateTime", rs.getString("bizDate").substring(0,10));
 	       
 	        // The helpers below look up entry rows by this ID and add numbered keys to the same
 	        // result.
 	        String  kpiValueId=rs.getString("ID");
    	    this.addStandardValue(ctx, result,kpiValueId,objPrecision);
    	    this.addWarnParam(ctx, result,kpiValueId,objPrecision);
      
        
        return result;
        } catch (SQLException e)
        {

            e.printStackTrace();
            throw new TaskExternalException(EASResource.getString(RES, "kpivalue_exportTransmit_error"));
        }
    }
    /**
     * 填充导出的数据，主要是KPI参照标准，
     * @param ctx
     * @param result
     * @param kpiValueId
     * @param precision
     * @throws TaskExternalException
     */
	private void addStandardValue(Context ctx,Hashtable result,String kpiValueId,Object precision) throws TaskExternalException 
	{
		//获得某一KPIValue单据中的参照数据

		EntityViewInfo evi = new EntityViewInfo();
		// Selects the reference standard rows linked to this value, with their group, ordered by
		// group number so the numbered keys follow that order.
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("kPIValue", kpiValueId));
		evi.setFilter(filter);
		evi.getSelector().add(new SelectorItemInfo("*"));
		evi.getSelector().add(new SelectorItemInfo("refGroup.*"));
		evi.getSorter().add(new SorterItemInfo("refGroup.number"));
		IKPIValueRefStandardValue refValue;
		try 
		{
			refValue = KPIValueRefStandardValueFactory.getLocalInstance(ctx);
			KPIValueRefStandardValueCollection cols = refValue.getKPIValueRefStandardValueCollection(evi);
			if(null!=cols&&cols.size()>0)
			{
				int i=1;
				Iterator it = cols.iterator();
				while (it.hasNext()) 
				{
					KPIValueRefStandardValueInfo refInfo = (KPIValueRefStandardValueInfo)it.next();
					// Keys are numbered from 1 in sort order: three groups give stdValue.name1 to
					// stdValue.name3 and stdValue.value1 to stdValue.value3; a null reference
					// value exports as an empty string.
					result.put("stdValue.name"+i,refInfo.getRefGroup().getName());
					result.put("stdValue.value"+i,nullToString(refInfo.getRefValue()));
					i++;
				}
			}
		} 
		catch (Exception e) 
		{
			throw new TaskExternalException("SQLException:KPIDataTransmission addStandardValue ", e);
		}
	}
	/**
	 * 填充导出的数据，主要是KPI预警参数，
	 * @param ctx
	 * @param result
	 * @param kpiValueId
	 * @param precision
	 * @throws TaskExternalException
	 */
	private void addWarnParam(Context ctx,Hashtable result,String kpiValueId,Object precision) throws TaskExternalException 
	{
		       try 
		       {
		    		    EntityViewInfo evi = new EntityViewInfo();
		    			FilterInfo filter = new FilterInfo();
		    			evi.setFilter(filter);
		    			evi.getSelector().add("*");
		    			evi.getSelector().add("warnGroup.*");
		    			evi.getSelector().add("edgeParam.*");
		    			// Warn params are ordered by warn group name, then by edge parameter name.
		    			evi.getSorter().add(new SorterItemInfo("warnGroup.name")); 
		    			evi.getSorter().add(new SorterItemInfo("edgeParam.name")); 
		    			filter.getFilterItems().add(new FilterItemInfo("kpivalue", kpiValueId));
		    		    KPIWarnParamCollection wpCols=KPIWarnParamFactory.getLocalInstance(ctx).getKPIWarnParamCollection(evi);
			    	      
			    	    Iterator it = wpCols.iterator();
			    	    int i=1;
			    	    while (it.hasNext()) 
			    	    {
			    	    	
			    	    	KPIWarnParamInfo info = (KPIWarnParamInfo) it.next();
			    	    	// The name key joins the warn group and edge parameter names with no
			    	    	// separator, so group A with parameter B gives warnParam.name1 = AB; a
			    	    	// null current value exports as an empty string.
			    	    	result.put("warnParam.name"+i,nullToString(info.getWarnGroup().getName()+info.getEdgeParam().getName()));
			    			result.put("warnParam.value"+i,nullToString(info.getCurrentValue()));
			    			i++;
			    		} 
			    	    
			
			
			    	    return;
					} catch (Exception e) 
					{
					throw new TaskExternalException("SQLException:KPIDataTransmission addWarnParam ", e);
					}
		    		
		    			
	}
	
	/*
	 * @see com.dornemex.eas.tools.datatask.AbstractDataTransmission#getExportFilterForQuery(com.dornemex.bos.Context)
	 */
	public FilterInfo getExportFilterForQuery(Context ctx) {
		return super.getExportFilterForQuery(ctx);
	}

	/*
	 * @see com.dornemex.eas.tools.datatask.AbstractDataTransmission#getExportQueryInfo(com.dornemex.bos.Context)
	 */
	public String getExportQueryInfo(Context ctx) {
		return super.getExportQueryInfo(ctx);
	}

    /**
     * 截取字符串到指定的小数位数
     * @param refValue  要截取的参照值字符串
     * @param precision 精度
     * @return
     */
    private static String cutString(String refValue,Object precision)
    {
    	// Cuts the fraction to precision digits without rounding, and a null or 0 precision means
    	// 2. Example: 3.14159 with precision 3 gives 3.141, while 3.1 with precision 2 stays as is
    	// because it has fewer digits than asked.
    	if(null!=refValue)
    	{
    		try 
    		{
    			int length=0;
    			if(null!=precision)
    			{
    				// A precision that is not an Integer throws here and the method returns null;
    				// a string ending in a dot also returns null, because its split leaves no
    				// fraction part.
    				length=(Integer)precision;
    			}
    			if(length==0)
    			{
    				length=2;
    			}
    			if(refValue.indexOf(".")>-1&&length>0)
    	    	{
    	    		String arr[]=refValue.split("\\.");
    	    		if(length<=arr[1].length())
    	    		{
    	    			//只当截取的值小于等于小数点位数
    	    			refValue=arr[0]+"."+arr[1].substring(0,length);
    	    		}
    	    	}
    		}
    		catch (Exception e) 
    		{
    			return null;
			}
    			
    	}
    	return refValue;
    }
private void deleteCollection(Context ctx, String kpiValueID )
		throws TaskExternalException 
	{
	 try 
	 {
		//更新导入一张已存在的KPIValue单据时，需要删除原来已生成的参照与预警数据。
		 
		 String sql="delete from T_MP_KPIWarnParam where fkpiValue=?";
		 // Both deletes match rows by the KPI value id, and a failure in either becomes a
		 // TaskExternalException.
		 DbUtil.execute(ctx, sql, new String[]{kpiValueID});
		 
		 sql="delete from T_MP_KPIValueRefStandardValue where fkpiValueid=?";
		 DbUtil.execute(ctx, sql, new String[]{kpiValueID});
		 
	} catch (Exception e) {
		
		throw new TaskExternalException("deleteCollection exception");
	}
		
	}
	private void newKPIValueEntries(Context ctx,KPIInfo kpiInfo,KPIValueInfo valueInfo)throws TaskExternalException 
	{
		try {
		//1 取得参照标准集合
    	//2 取得预警标准集合
		KPIRefStandardValueNewCollection standardValueCols = kpiInfo.getRefValue();
		IKPIValueRefStandardValue iREF = KPIValueRefStandardValueFactory.getLocalInstance(ctx);
		KPIValueRefStandardValueCollection tempCols=new KPIValueRefStandardValueCollection();
			// One reference standard value is added per standard defined on the KPI, its value
			// taken from the file map by reference group name, where an empty string means 0.
			for (int i = 0; i < standardValueCols.size(); i++) {

				KPIValueRefStandardValueInfo rfsInfo = new KPIValueRefStandardValueInfo();
				KPIRefStandardValueNewInfo svn = standardValueCols.get(i);
				// A group name absent from the map makes get return null and toString throw, and a
				// non-numeric string fails in the BigDecimal constructor; both end this row as a
				// TaskExternalException.
				if("".equals(kpiDataHandle.getFileStdValueMap().get(svn.getRefGroup().getName()).toString()))
				{
					rfsInfo.setRefValue(new BigDecimal(0));
				}
				else
				{
					rfsInfo.setRefValue(new BigDecimal (kpiDataHandle.getFileStdValueMap().get(svn.getRefGroup().getName()).toString()));
				}
				// refParam keeps the KPI's own standard value next to the imported one.
				rfsInfo.setRefParam(svn.getRefValue());
				rfsInfo.setKPIValue(valueInfo);
				rfsInfo.setRefGroup(svn.getRefGroup());
				// Each entry is saved on its own as soon as it is built.
				iREF.addnew(rfsInfo);
				tempCols.add(rfsInfo);
			}
		KPIWarnParamNewCollection tempWarnCols = kpiInfo.getWarnParam();
		IKPIWarnParam iWarnparam=KPIWarnParamFactory.getLocalInstance(ctx);
		// Warn params copy edge parameter, group, schema and formula from the KPI's templates;
		// only the current value comes from the file.
		for(int i = 0; i < tempWarnCols.size(); i++)
		{
			KPIWarnParamNewInfo wpnf=tempWarnCols.get(i);
			KPIWarnParamInfo warnParamInfo=new KPIWarnParamInfo();
			warnParamInfo.setEdgeParam(wpnf.getEdgeParam());
			warnParamInfo.setWarnGroup(wpnf.getWarnGroup());
			warnParamInfo.setWarnSchema(wpnf.getWarnSchema());
			warnParamInfo.setParamValue(wpnf.getParamValue());
			
			// Imported warn values are looked up by warnGroup.toString() plus
			// edgeParam.toString(), which are their names, as the file gives them.
			if("".equals(kpiDataHandle.getWarnParamMap().get(wpnf.getWarnGroup().toString()+wpnf.getEdgeParam().toString()).toString()))
			{
				warnParamInfo.setCurrentValue(new BigDecimal(0));
			}
			else
			{
				warnParamInfo.setCurrentValue(new BigDecimal(kpiDataHandle.getWarnParamMap().get(wpnf.getWarnGroup().toString()+wpnf.getEdgeParam().toString()).toString()));
			}
			warnParamInfo.setKpiValue(valueInfo);
			iWarnparam.addnew(warnParamInfo);
		}
		
			    	     return;
						} catch (Exception e) {
						throw new TaskExternalException("newKPIValueEntries exception");
						}
	
			    		
			    			
	}
	
	/**
	 * 取得当前日期字符串，格式为yyyy-MM-dd
	 */
	public static String getStringDate() {
		// Formats the current time in the default time zone.
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(currentTime);
	}
	/**
	 * 将null转换成空字符串，如果value不为null，原样返回
	 * @param value 要转换的对象
	 * @return value本身，或value为null时返回""
	 */
	private static Object nullToString(Object value)
	{
		// Export values pass through here so that no null reaches Hashtable.put.
		if(null!=value)
		{
			return value;
		}
		else
		{
			return "";
		}
			
	}
	/**
	 * Resource bundle for the messages looked up by key, such as kpivalue_has_exist.
	 */
	protected static final String RES = "com.dornemex.eas.sem.mp.app.KPIAppResource";
}
