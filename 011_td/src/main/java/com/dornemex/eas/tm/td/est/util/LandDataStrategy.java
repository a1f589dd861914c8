/*
 * Builds tax estimation records for one land tax data entry in one period. doCalc chooses the
 * one-time or the cyclic path from the entry's tax cycle, and each path first decides whether the
 * current period is a payment period. If it is, the path evaluates the formula's basis expression
 * and then its tax expression through the script interpreter, and fills one record made by
 * createRecord. Records gather in colls and are batch-saved at the end of doCalc. Error texts
 * gather in errorList and return to the caller under "errorMsg". Neither list is ever cleared, so
 * both build up for the life of the instance.
 */
package com.dornemex.eas.tm.td.est.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.kscript.runtime.Interpreter;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.PeriodTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.EstCalculateRecordCollection;
import com.dornemex.eas.tm.td.est.EstCalculateRecordFactory;
import com.dornemex.eas.tm.td.est.EstCalculateRecordInfo;
import com.dornemex.eas.tm.td.est.LandDataInfo;
import com.dornemex.eas.tm.td.est.TaxCycleEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述   土地计税数据的的周期策略实现
 */
public class LandDataStrategy {

	/**
	 * Used for interpreter creation, period lookups, the message locale and the record factory.
	 */
	private Context ctx;
	//-土地计税信息数据
	private LandDataInfo landDataInfo;
	//-期间信息
	private PeriodInfo periodInfo;
	//-组织信息
	private CompanyOrgUnitInfo company;
	//-异常信息集合
	private List errorList=new ArrayList(); 
	//-记录集合
	private EstCalculateRecordCollection colls = new EstCalculateRecordCollection();
	
	/**
	 * The company comes from landDataInfo rather than from the period, so landDataInfo must not be
	 * null.
	 */
	public LandDataStrategy(Context ctx,LandDataInfo landDataInfo,PeriodInfo period) throws BOSException{
		this.ctx=ctx;
		this.landDataInfo=landDataInfo;
		this.periodInfo=period;
		company=landDataInfo.getCompany();
	}
	
	/**
	 * @描述:   执行计算
	 */
	public Map doCalc(){
	    // The returned map is empty on success. On failure it holds a StringBuffer under
	    // "errorMsg": a localized header with the entry's number and name, then one line per
	    // error.
	    Map calcResult = new HashMap();
		try {
			// 根据征收周期策略实现调用不同计算方法
			TaxCycleEnum taxCycle = landDataInfo.getTaxCycle();
			if (TaxCycleEnum.ONCE.equals(taxCycle)) { // 一次性征收周期
				calc4Once();
			} else { // 其他征收周期
				calc4Cycle(taxCycle.getValue());
			} 
			// Records are saved even when their calculateResult holds error text, because basis
			// and tax-amount failures are recorded instead of thrown.
			if(colls.size()>0){
				EstCalculateRecordFactory.getLocalInstance(ctx).batchAddNew(colls);
			}
		} catch (Exception e) {
			// Any thrown exception, including one from the batch save, ends the attempt and adds
			// its message next to the errors already collected.
			errorList.add(e.getMessage()) ;
		}
		if(!errorList.isEmpty()){
		    StringBuffer errorMsg=new StringBuffer();
		    errorMsg.append(
		       TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", 
                     "Error_DoCalc", ctx.getLocale(), new Object[] {
		                landDataInfo.getNumber() ,landDataInfo.getName()} ));
		    errorMsg.append('\n');
			for (int i = 0; i < errorList.size(); i++) {
            	errorMsg.append(errorList.get(i)).append('\n');
            }
			calcResult.put("errorMsg", errorMsg);
        } 
		return calcResult;
	}
	
		
	 /**
	  * @描述 获取缴款周期第一个征收期间
	  * @param periodNumber
	  * @param cycle
	  * @return
	  * @throws BOSException
	  * @throws EASBizException
	  */
	private PeriodInfo getFirstPeriod(int periodNumber,int cycle) throws BOSException, EASBizException{
	    // Blocks of cycle months are counted from month 1, and the loop returns the block start
	    // that contains periodNumber. With cycle 3 and period 8, it steps 1 → 4 → 7 and returns
	    // month 7. The loop only advances when cycle is positive.
	    int firstCalcMonth=1;
	    while(periodNumber<firstCalcMonth||periodNumber>=firstCalcMonth+cycle){
	    	firstCalcMonth=firstCalcMonth+cycle ;
	    }
	    return PeriodUtils.getPeriodInfo(ctx, periodInfo.getPeriodYear(), firstCalcMonth, company);
	}
	
	/**
	 * @描述   一次性征收周期的计算
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	private void calc4Once() throws EASBizException, BOSException {
		//获取第一个纳税期间
        int month=landDataInfo.getFirstPaymentMonth().getValue();
        // Only the period whose number equals the first payment month gets a record; any other
        // period produces nothing.
        if(month==periodInfo.getPeriodNumber()){
        	BigDecimal basis=BigDecimal.ZERO;
        	StringBuffer errorStr=new StringBuffer(); 
        	Map result=calcBasis();
        	if(result.get("basis")!=null){
        		basis=(BigDecimal) result.get("basis");
        	}else{
        		// When the basis fails, it stays zero, and the tax formula still runs on zero, so
        		// both errors can end up on the record.
        		errorStr.append(result.get("error"));
        	}
        	EstCalculateRecordInfo record=createRecord();
        	//-记录开始、结束征收期间
            record.setFirstPeriod(PeriodUtils.getPeriodInfo(ctx, landDataInfo.getTaxStartTime(), company));
            // The first and last periods come from the entry's tax start and end times, not from
            // the cycle.
            record.setLastPeriod(PeriodUtils.getPeriodInfo(ctx, landDataInfo.getTaxEndTime(), company));
            //-记录计税基础值
            record.setTaxBasis(basis.setScale(EstConstant.PRECISION_2, RoundingMode.HALF_UP));
           //-记录征收税款
            Map amtResult=calcTaxAmount(basis);
            if(amtResult.get("taxAmount")!=null){
            	record.setTaxAmount((BigDecimal) amtResult.get("taxAmount"));
            }else{
            	record.setTaxAmount(BigDecimal.ZERO);
            	errorStr.append(amtResult.get("error"));
            }
            // Error text replaces the success message that createRecord set.
            if(errorStr.length()>0){
            	record.setCalculateResult(errorStr.toString());
            }
        }
	}

	/**
	 * @描述   其他征收周期的计算方法
	 * @param cycle
	 */
	private void calc4Cycle(int cycle) throws EASBizException, BOSException {
	    int periodNumber=periodInfo.getPeriodNumber() ;
	     //-获取第一个征收期间的月份值
	    int firstMonth=landDataInfo.getFirstPaymentMonth().getValue();
	    // A period is a payment period when its number matches the first payment month modulo
	    // cycle. With cycle 3 and first month 2, these are periods 2, 5, 8 and 11; with cycle 12,
	    // only the matching month qualifies.
	    if((periodNumber%cycle)==(firstMonth%cycle)){
	    	// For period 5 with cycle 3, the block start is period 4, so the record spans periods
	    	// 4 to 6.
	    	PeriodInfo firstPeriod=getFirstPeriod(periodNumber, cycle);
	    	//-计算计税基础值
	       BigDecimal basis=BigDecimal.ZERO;
	       StringBuffer errorStr=new StringBuffer(); 
	       Map result=calcBasis();
	       if(result.get("basis")!=null){
	       		basis=(BigDecimal) result.get("basis");
	       }else{
	       		errorStr.append(result.get("error"));
	       }
	       EstCalculateRecordInfo record=createRecord();
	       record.setFirstPeriod(firstPeriod);
	       // The last period stays in the current year: block start + cycle − 1, for example 1 +
	       // 12 − 1 = 12.
	       record.setLastPeriod(PeriodUtils.getPeriodInfo(ctx, periodInfo.getPeriodYear(), firstPeriod.getPeriodNumber()+cycle-1, company));
	       //-周期计税基础值=期间计税基础值*征收周期
	       BigDecimal cycleDecimal=new BigDecimal(cycle);
	       // The basis formula gives a per-period value, so a basis of 100 over a cycle of 3 gives
	       // 300.00. The unrounded product goes to the tax formula, and the record keeps it at
	       // PRECISION_2.
	       BigDecimal totalBasis=basis.multiply(cycleDecimal);
	       record.setTaxBasis(totalBasis.setScale(EstConstant.PRECISION_2, RoundingMode.HALF_UP));
	            //-记录征收税款
	       Map amtResult=calcTaxAmount(totalBasis);
	       if(amtResult.get("taxAmount")!=null){
	       		record.setTaxAmount((BigDecimal) amtResult.get("taxAmount"));
	       }else{
	       		record.setTaxAmount(BigDecimal.ZERO);
	       		errorStr.append(amtResult.get("error"));
	       }
	       if(errorStr.length()>0){
	       		record.setCalculateResult(errorStr.toString());
	       }
	       
	    }
	}
    /**
     * @描述:  创建一条试算记录
     */
    private EstCalculateRecordInfo createRecord() {
        // The record is added to colls before the caller finishes it, so the caller's later
        // changes to the returned object reach the saved batch. calculateResult starts as the
        // success message.
        EstCalculateRecordInfo record=new EstCalculateRecordInfo();
        record.setCompany(company);
        record.setRealEstateGroup(landDataInfo.getRealEstateGroup());
        record.setLandData(landDataInfo);
        record.setTaxPeriod(periodInfo);
        TaxItemTypeInfo taxItem =new TaxItemTypeInfo();
        taxItem.setId(BOSUuid.read(""));
        record.setTaxItemType(taxItem);
        // The period type follows the cycle value through getPeriodType.
        record.setPeriodType(getPeriodType(landDataInfo.getTaxCycle().getValue()));
        //-记录征收税款计算公式
        record.setDisplayExpr(landDataInfo.getCalcFormula().getDisplayExpr());
        //-记录计税基础计算公式
        record.setTaxBasisExpr(landDataInfo.getCalcFormula().getDisplayBasisExpr());
        record.setCalculateResult(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Msg_success", ctx.getLocale()));
        colls.add(record);
        return record;
    }

    /**
     * The expression is evaluated with "landData" and "realEstateGroup" bound, and its text form
     * is parsed at PRECISION_20. On failure, the map holds "error" instead of "basis". The same
     * text also goes to errorList, so it appears both on the record and in doCalc's summary.
     */
    private Map calcBasis(){
    	Map result=new HashMap();
    	try{
    		Interpreter interpreter=new Interpreter(ctx);
    	    Map localCtx=new HashMap(); 
    	    localCtx.put("landData", landDataInfo);
    	    localCtx.put("realEstateGroup", landDataInfo.getRealEstateGroup());
    	    Object eval = interpreter.eval(landDataInfo.getCalcFormula().getBasisExpr(), localCtx);
    	    BigDecimal basis=new BigDecimal(eval.toString()).setScale(EstConstant.PRECISION_20, RoundingMode.HALF_UP);
    	    result.put("basis", basis);
    	}catch(Exception e){
    		String errorMsg=TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "CalcBasisFailed", ctx.getLocale()) ;
    		// A generic message is used when there is no formula; otherwise, the message names the
    		// entry's number and the formula's number.
    		if(landDataInfo!=null&&landDataInfo.getCalcFormula()!=null){
    			errorMsg=TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_CalcBasis", ctx.getLocale(),
    					new Object[] {TDUtils.getString("com.dornemex.eas.tm.td.est.landDataResource", "LANDDATAEXPORTEXCELNAME", ctx.getLocale())+landDataInfo.getNumber() ,landDataInfo.getCalcFormula().getNumber()});
    		}
    		result.put("error", errorMsg);
    		errorList.add(errorMsg);
    	}
	    return result;
    }
    
    private Map calcTaxAmount(BigDecimal basis){
       Map result=new HashMap();
       try{
    	   Interpreter interpreter=new Interpreter(ctx);
    	   Map localCtx=new HashMap(); 
    	   // The basis reaches the script through landDataInfo, so it is set only for this
    	   // evaluation and cleared in finally.
    	   landDataInfo.setTaxBasis(basis);
    	   localCtx.put("landData", landDataInfo);
    	   localCtx.put("realEstateGroup", landDataInfo.getRealEstateGroup());
    	   Object eval = interpreter.eval(landDataInfo.getCalcFormula().getExpr(), localCtx);
    	   // A null result or non-numeric text fails here and takes the error path.
    	   BigDecimal taxAmount=new BigDecimal(eval.toString()).setScale(EstConstant.PRECISION_2, RoundingMode.HALF_UP);
    	   result.put("taxAmount", taxAmount);
       }catch(Exception e){
    	   String errorMsg=TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_CalcTaxAmount", ctx.getLocale(),
    				new Object[] {e.getMessage()}) ;
    	   result.put("error", errorMsg);
    	   errorList.add(errorMsg);
       }finally{
    	   landDataInfo.setTaxBasis(null);
       }
       
       return result;
    }
    /**
     * @描述:   根据征收周期值获取期间类型
     */
    private PeriodTypeEnum getPeriodType(int value) {
        // Cycle values 0, 1, 3, 6 and 12 map to their own type; any other value falls back to
        // MONTHLY.
        switch(value){
        case 0:{ return PeriodTypeEnum.PERLY;}
        case 1:{ return PeriodTypeEnum.MONTHLY;
        }
        case 3:{ return PeriodTypeEnum.QUARTERLY; }
        case 6:{ return PeriodTypeEnum.HALFYEAR;	}
        case 12:{ return PeriodTypeEnum.YEARLY;	}
        default: {return PeriodTypeEnum.MONTHLY;}
        }
    }
}
