/*
 * Fills report formula cells with values read from a company's tax base record. execute turns each
 * formula parameter into a ParamsInfo tied to the report's edit data and hands it to innerExecute.
 * innerExecute queries active tax base records for the requested company, or else the report's
 * company, and takes the first one. It then resolves a dotted field path through linked objects
 * and entry collections, choosing the collection element by a sequence number looked up for the
 * tax type. getPropertyValue turns enum, boolean, date and timestamp values into display text, and
 * every failure path writes an empty string to the parameter's back filler instead of throwing.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.framework.IDynamicObject;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.ep.depend.MetadataUtils;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxBaseCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseFactory;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.util.LowTimer;

import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

/**
 * 纳税基础信息批量公式
 * ReportTaxBaseCalculater
 */
public class ReportTaxBaseCalculater extends AbstractBatchCalculater{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.formula.ReportTaxBaseCalculater");
	
	/**
	 * Metadata of the tax base entity, loaded once when the class is initialised; the first
	 * segment of every field path is resolved against it.
	 */
	private static EntityObjectInfo entity = null;//纳税基础信息实体

	static
	{
		entity = MetadataUtils.loadEntity(MetaDataPK.create("com.dornemex.eas.tm.td.basedata.app.TaxBase"));
	}	
	
	/**
	 * Stores the provider in the inherited field; execute later reads the report adapter from it.
	 */
	public ReportTaxBaseCalculater(ICalculateContextProvider contextProvider) {
		this.contextProvider = contextProvider;
	}

	/**
	 * 通过条件获取纳税基础信息的字段值
	 */
	@Override
	public void execute(SortedParameterArray paramArray) {
		LowTimer time=new LowTimer();	
		super.execute(paramArray);		

		IReportPropertyAdapter reportAdapter = contextProvider.getReportAdapter();
		
		int querySize = paramArray.size();
		reportAdapter.getReportProperty("Report.ID").toString();// 报表id
		
		ReportBaseInfo info = null;
		
		// The report's edit data supplies the default company; when it is missing the method
		// returns before any parameter is built, so no back filler is written at all.
		info = (ReportBaseInfo) reportAdapter.getReportProperty("editData");
		if(info == null)
			return;		
		
		//每个参数各执行一次查询
		for (int i = 0; i < querySize; i++) {
			// Each parameter gets its own query and its own timer, and the timings are logged at
			// error level.
			LowTimer innerTimer=new LowTimer();		
			
			Parameter param = paramArray.getParameter(i);			
			ParamsInfo formulaParam = new ParamsInfo();
			formulaParam.buildReportTaxBaseParam(param);
			// innerExecute reads the company org unit from this info when the parameter names no
			// company, so it must be set before the call.
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
			
			logger.error("[ReportTaxBaseCalculate_querySize]_"+i+"_Time:"+innerTimer.msValue());
		}
		logger.error("[SWL_ReportTaxBaseCalculate_Time]:"+time.msValue());
	}

	protected void innerExecute(ParamsInfo param)
	{
		ReportBaseInfo info = param.getInfo();
		String companyOrgNumber = param.getCompany();
        String fieldName = param.getFieldName();
        logger.error("[ReportTaxBaseCalculate_Params]:info:"+param.getInfo()+";Company:"+param.getCompany()+";fieldName:"+param.getFieldName()+";");
		
		// An empty field name is answered with a blank before any query runs; fieldName must not
		// be null at this point.
		if(fieldName.isEmpty())
		{
			param.getBackFiller().setValue("");			
			return;
		}
		//按公司查询纳税基础信息
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter=new FilterInfo();
		// Only records with state "1" are considered, and a given company number takes precedence
		// over the report's company id.
		filter.getFilterItems().add(new FilterItemInfo("state","1",CompareType.EQUALS));
		if (companyOrgNumber!=null&&!"".equals(companyOrgNumber)) 
			filter.getFilterItems().add(new FilterItemInfo("company.number",companyOrgNumber,CompareType.EQUALS));
		else
			filter.getFilterItems().add(new FilterItemInfo("company.id",((CompanyOrgUnitInfo)info.get("companyOrgUnit")).getId().toString(),CompareType.EQUALS));
		ev.setFilter(filter);	
		SorterItemCollection sorter = new SorterItemCollection();
		sorter.add(new SorterItemInfo("taxBaseEntry.seq"));		
		ev.setSorter(sorter);
		
		TaxBaseCollection taxBaseColl = null;
		try
		{
			taxBaseColl = TaxBaseFactory.getLocalInstance(ctx).getTaxBaseCollection(ev);
		}
		catch(BOSException e1)
		{
			param.getBackFiller().setValue("");	
			return;
		}
		
		// A failed query and an empty result both end in a blank cell.
		if(taxBaseColl == null||taxBaseColl.size()== 0)
		{
			param.getBackFiller().setValue("");	
			return;
		}
		
		TaxBaseInfo taxBaseInfo = taxBaseColl.get(0);
		PropertyInfo property = null;
		// The field name is a dotted path, e.g. "a.b" gives two segments that are walked one
		// object level at a time.
		String[] props = fieldName.split("\\.");
		Object obj = null;//获取字段的值
		
		if(props.length == 1)
        {   
        	// A null value is blanked here without being formatted.
        	if(taxBaseInfo.get(props[0]) == null)
        	{
        		param.getBackFiller().setValue("");
        	}
        	else
        	{
        		// The property is looked up by the whole field name, which equals the single
        		// segment here.
        		property = entity.getPropertyByName(fieldName);
    			param.getBackFiller().setValue(getPropertyValue(property,taxBaseInfo.get(props[0])));		
        	}
        	return;
        }	
		
		//多层取值：集合按税种对应的分录序号取值
		int entrySeq = 1;
		int flag = 1;//不按公司取值
		
		String taxType = null;
		// An empty tax item type is passed on as null.
		if(param.getTaxItemType() != null && !"".equals(param.getTaxItemType()))
		{			
			taxType = param.getTaxItemType();
		}

		String companyId = null;
		if(param.getCompany() != null && !"".equals(param.getCompany()))
		{
			companyId = param.getCompany();
			flag = 0;//按公司取值
		}
		else
		{
			companyId = taxBaseInfo.getCompany().getId().toString();
		}		
		
		//按taxType获取分录序号
		try
		{
			// The returned 1-based sequence picks which element of any collection on the path is
			// followed; the initial value of 1 is always overwritten when this call succeeds.
			entrySeq = TaxBaseFactory.getLocalInstance(ctx).getSeqByTaxType(taxType, taxBaseInfo.getId().toString());
		}
		catch(EASBizException e)
		{
			param.getBackFiller().setValue("");	
			return;
		}
		catch(BOSException e1)
		{
			param.getBackFiller().setValue("");	
			return;
		}		
		
		logger.error("[ReportTaxBaseCalculate_Params]:TaxItemType:"+param.getTaxItemType()+";companyId:"+taxBaseInfo.getCompany().getId().toString()+";entrySeq:"+entrySeq);
		IObjectValue tempInfo = null;
		IObjectCollection tempColl = null;		
		IObjectValue seftInfo = taxBaseInfo;
		EntityObjectInfo tempEntity = entity;
		//逐层取值，集合取第entrySeq条分录
		for (int i = 0; i < props.length; i++) {			
			// The property is resolved on the entity of the current level, so tempEntity must
			// advance together with seftInfo.
			property = tempEntity.getPropertyByName(props[i]);
			
			if(i == props.length - 1)
			{
				// A last segment that the entity does not know is blanked here rather than handed
				// to getPropertyValue, which reads the property's data type.
				if(property == null)
				{
					param.getBackFiller().setValue("");
					return;
				}
				// getPropertyValue is called twice with the same input; for date, timestamp and
				// untyped fields a null raw value returns null and falls through to the blank,
				// while a null boolean still becomes the false text.
				if(getPropertyValue(property,seftInfo.get(props[i]))!=null)
				{
					param.getBackFiller().setValue(getPropertyValue(property,seftInfo.get(props[i])));
					return; 
				}
				param.getBackFiller().setValue("");
				return;
			}
			
			//不是最后一层数据
			if((Object)property instanceof LinkPropertyInfo){
				// Only link properties move the metadata to the related entity; otherwise the next
				// segment is resolved on the same entity.
				tempEntity = ((LinkPropertyInfo)(Object)property).getRelationship().getSupplierObject();
			}
			
			obj = seftInfo.get(props[i]);
			if(obj instanceof IObjectValue){
				tempInfo = (IObjectValue) seftInfo.get(props[i]);
				String id = tempInfo.getString("id");
				IDynamicObject iDynamicObject = DynamicObjectFactory.getLocalInstance(ctx);
				try
				{
					// The referenced object is reloaded by its BOS type and id, so the next level
					// reads from the freshly loaded object rather than the reference held by the
					// parent.
					seftInfo = (IObjectValue)iDynamicObject.getValue(tempInfo.getBOSType(), new ObjectUuidPK(id));
				}
				catch(BOSException e)
				{
					param.getBackFiller().setValue("");	
					return;
				}
			}
			else if(obj instanceof IObjectCollection){
				tempColl = (IObjectCollection) obj;
				// Example: with three entries, entrySeq 2 selects index 1, while entrySeq 0 or 4
				// gives a blank.
				if(entrySeq<1 || entrySeq > tempColl.size()){
					param.getBackFiller().setValue("");	
					return;
				}
				tempInfo =(IObjectValue)tempColl.getObject(entrySeq-1);
				String id = tempInfo.getString("id");
				IDynamicObject iDynamicObject = DynamicObjectFactory.getLocalInstance(ctx);
				try
				{
					seftInfo = (IObjectValue)iDynamicObject.getValue(tempInfo.getBOSType(), new ObjectUuidPK(id));
				}
				catch(BOSException e)
				{
					param.getBackFiller().setValue("");	
					return;
				}
			}
			else{
				// A null or plain value in the middle of the path cannot be walked further, so the
				// cell is blanked.
				param.getBackFiller().setValue("");
				return;
			}			
		}
	}	
	
	@Override
	protected Object getPropertyValue(PropertyInfo property,Object value)
	{
		// Values of data types not handled below are returned unchanged.
		Object retObj = value;
		SimpleDateFormat formatter = null;
		String dataType = (String)property.get("dataType");
		
		logger.error("[ReportTaxBaseCalculate_Params]:dataType:"+dataType+";value:"+value);
		
		String enumSource = null;
		//枚举取出枚举对应的别名
		if("Enum".equals(dataType))
		{
			enumSource = (String)property.get("metadataRef");
			logger.error("[ReportTaxBaseCalculate_Params]:enumSource:"+enumSource);
			try
			{
				// The enum is resolved through the metadata reference named by the property; any
				// exception while resolving it or reading its alias yields an empty string.
				com.dornemex.util.enums.Enum retenum = TDUtils.getEnumValue(enumSource,value); 
				retObj = retenum.getAlias();
			}
			catch(Exception e)
			{
				retObj = "";
				logger.error(e.getMessage());
			}
		}
		else if("Boolean".equals(dataType))
		{
			// The values "1", "是", "true" and Boolean true count as true; everything else,
			// including null, gives the localized false text.
			if(value != null&&(value.equals("1")||value.equals("是")||value.equals("true") || value.equals(true)))
			{
				retObj = TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Data_True", ctx.getLocale());
			}
			else
			{
				retObj = TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Data_false", ctx.getLocale());
			}	
		}
		else if("Date".equals(dataType) && value != null)
		{
			// A new formatter is built on each call; null dates and timestamps skip these branches
			// and stay null.
			formatter = new SimpleDateFormat ("yyyy-MM-dd"); 
			retObj = formatter.format(value); 
		}
		else if("TimeStamp".equals(dataType) && value != null)
		{
			formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss"); 
			retObj = formatter.format(value);
		}
		
		logger.error("[ReportTaxBaseCalculate_Params]:retObj:"+retObj);
		return retObj;
	}
}
