/*
 * Computes and saves a warn parameter's current value. _calcCurrentValue loads the parameter with
 * its schema's KPI id and turns the $-delimited formula in paramValue into an expression, putting
 * that KPI's reference value in place of each reference group id. It then evaluates the expression
 * with ScriptUtil.evalExpr and saves the number through update.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.IKPIRefValue;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIRefValueCollection;
import com.dornemex.eas.sem.mp.KPIRefValueFactory;
import com.dornemex.eas.sem.mp.KPIRefValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;
import com.dornemex.eas.sem.mp.MPException;
import com.dornemex.util.ScriptUtil;

import java.math.BigDecimal;
import java.util.StringTokenizer;

public class KPIWarnParamControllerBean extends AbstractKPIWarnParamControllerBean
{
	
    protected void _calcCurrentValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    	SelectorItemCollection selector = new SelectorItemCollection();
    	selector.add("*");
    	selector.add("warnSchema.kpi.id");
       KPIWarnParamInfo kpiWarnParamInfo = getKPIWarnParamInfo(ctx, pk, selector);
       KPIInfo kpiInfo = kpiWarnParamInfo.getWarnSchema().getKpi();
       
       //解析公式，以$分隔，普通文本与参照分组ID交替出现
       String paramValue = " " + kpiWarnParamInfo.getParamValue();
       StringTokenizer st = new StringTokenizer(paramValue,"$");

       //读取参照值
       IKPIRefValue kpiRefValue = KPIRefValueFactory.getLocalInstance(ctx);
       
       //替换参照值后的公式
       StringBuffer formula = new StringBuffer();
       boolean flag = true;
       while(st.hasMoreTokens())
       {
    	   if(flag){
    		   formula.append(st.nextToken());
    	   }else{
	    	   String refGroupId = st.nextToken();
	           EntityViewInfo evi = new EntityViewInfo();
	           FilterInfo filter = new FilterInfo();
	           
	           filter.getFilterItems().add(new FilterItemInfo("KPI",kpiInfo.getId().toString()));
	           filter.getFilterItems().add(new FilterItemInfo("refGroup",refGroupId));
	           evi.setFilter(filter);
	           KPIRefValueCollection kpiRefValueInfos = kpiRefValue.getKPIRefValueCollection(evi);
	           // Only the first reference value found for this KPI and group is used; when none
	           // comes back, the method throws MPException WARNSCHEMAPARAMERROR.
	           KPIRefValueInfo kpiRefValueInfo = kpiRefValueInfos.get(0);
	           if(kpiRefValueInfo == null)
	        	   throw new MPException(MPException.WARNSCHEMAPARAMERROR);
	           
	           BigDecimal value = kpiRefValueInfo.getRefValue();
	           
	           // With a reference value of 100, the example formula becomes " 100*1.2".
	           formula.append(value);
    	   }
    	   flag = !flag;
       }
       
       Object evalResult = ScriptUtil.evalExpr(formula.toString(),null);      
       
       BigDecimal currentValue;
       // A null result stores 0; otherwise the result's string form is parsed, and a non-numeric
       // string throws NumberFormatException.
       if(evalResult == null){
    	   currentValue = new BigDecimal("0");
       }else{
    	   currentValue = new BigDecimal(evalResult.toString());
       }
       kpiWarnParamInfo.setCurrentValue(currentValue);
       
       update(ctx, pk, kpiWarnParamInfo);
       
       
    }
}
