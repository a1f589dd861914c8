/*
 * Resolves a field path, such as a plain field or a dotted chain through linked objects, against
 * the report's edit data for each formula parameter in a batch. The answer for each parameter is
 * written to its back filler. execute builds a ParamsInfo per sheet parameter with the shared edit
 * data and calls innerExecute. innerExecute uses the entity metadata of a fixed BOS type to find
 * each property. It reloads each linked object from the database before reading the next path
 * segment.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.framework.IDynamicObject;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;

import org.apache.log4j.Logger;

public class TaxDraftReportPropBatchCalculater extends AbstractBatchCalculater {
	
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.formula.TaxDraftRefBatchCalculater");

	public TaxDraftReportPropBatchCalculater(ICalculateContextProvider contextProvider) {
		super();
		this.contextProvider = contextProvider;
	}
    
    public void execute(SortedParameterArray paramArray) {
    	
		super.execute(paramArray);
	
    	IReportPropertyAdapter reportAdapter = contextProvider.getReportAdapter();
    	int querySize = paramArray.size();
    	ReportBaseInfo info = (ReportBaseInfo)reportAdapter.getReportProperty("editData");
    	for(int i=0 ; i<querySize;i++){
    		Parameter params = paramArray.getParameter(i);
    		ParamsInfo formulaParam = new ParamsInfo();
    		formulaParam.buildReportPropParam(params);
    		formulaParam.setInfo(info);
    		innerExecute(formulaParam);
    	}
		
    }
    
    protected void innerExecute(ParamsInfo param){
    	String bosType = "2A607F02";
		IObjectValue seftInfo = param.getInfo();
		String fieldName = param.getFieldName();
    	// The entity metadata supplies the PropertyInfo that getPropertyValue uses to format the
    	// raw value.
    	EntityObjectInfo entity = getEntity(bosType);
    	// An empty field name yields an empty cell.
    	if(fieldName.isEmpty()){
    		param.getBackFiller().setValue("");
    		return;
    	}
		String[] props = fieldName.split("\\.");
    	PropertyInfo property = null;
    	//如果是一级属性直接返回数据
    	if(props.length == 1){
    		if(seftInfo.get(props[0])==null){
    			param.getBackFiller().setValue("");
    		}else{
    			property = entity.getPropertyByName(fieldName);
        		param.getBackFiller().setValue(this.getPropertyValue(property, seftInfo.get(props[0])));
    		}

    		return;
    	}
    	
    	IObjectValue tempInfo = null;
    	EntityObjectInfo tempEntity = entity;
    	// Example "company.name": at i=0 the company property is a link, so tempEntity becomes the
    	// company entity and the company object is reloaded. At i=1, "name" is read from that
    	// object and formatted with the company entity's property.
    	for(int i=0; i< props.length; i++){

    		property = tempEntity.getPropertyByName(props[i]);
    		
    		if(i == props.length -1){
        		param.getBackFiller().setValue(this.getPropertyValue(property, seftInfo.get(props[i])));
        		return;
    		}

    		if(property instanceof LinkPropertyInfo){
    			tempEntity = (EntityObjectInfo)((LinkPropertyInfo)property).getRelationship().getSupplierObject();
    		}
    		
    		// An intermediate segment must hold an object value. Anything else, null included,
    		// ends the walk with an empty cell.
    		if(!(seftInfo.get(props[i]) instanceof IObjectValue)){
    			param.getBackFiller().setValue("");
        		return;
    		}else{
    			tempInfo = (IObjectValue)seftInfo.get(props[i]);
    		}
    		String id = tempInfo.getString("id");
    		IDynamicObject iDynamicObject = DynamicObjectFactory.getLocalInstance(ctx);
    		try {
				// The object is reloaded by its BOS type and id, so the next segment reads from a
				// fully loaded object instead of the reference held by its parent.
				seftInfo = iDynamicObject.getValue(tempInfo.getBOSType(), new ObjectUuidPK(id));
			} catch (BOSException e) {
				param.getBackFiller().setValue("");
			}
    		
    	}
    	
    	return;

    }		

}
