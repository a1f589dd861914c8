/*
 * Computes tax assessment records for one real estate in one accounting period, from its active
 * rental estates and, on cycle-start periods, from the estate's own value. doCalc loads the rental
 * estates and sends each contract tax entry to calc4Rent, calc4Once or calc4Cycle according to its
 * tax cycle. When the period number lines up with the estate's first payment month, it then runs
 * calc4Price. Every record comes from createRecord, which appends it to the shared colls list;
 * amounts come from script formulas evaluated by calcBasis/calcTaxAmount or
 * calcPriceBasis/calcPriceTaxAmount. Failures pile up in errorList; doCalc saves colls in one
 * batch, submits the estate and returns an error map when anything failed, and since colls and
 * errorList are only appended to, they accumulate across calls on one instance.
 */
package com.dornemex.eas.tm.td.est.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.kscript.runtime.Interpreter;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.PeriodTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.ContractEntryCollection;
import com.dornemex.eas.tm.td.est.ContractEntryInfo;
import com.dornemex.eas.tm.td.est.ContractEntryStateEnum;
import com.dornemex.eas.tm.td.est.ContractTaxEntryCollection;
import com.dornemex.eas.tm.td.est.ContractTaxEntryInfo;
import com.dornemex.eas.tm.td.est.EstCalculateRecordCollection;
import com.dornemex.eas.tm.td.est.EstCalculateRecordFactory;
import com.dornemex.eas.tm.td.est.EstCalculateRecordInfo;
import com.dornemex.eas.tm.td.est.EstTaxCycleEnum;
import com.dornemex.eas.tm.td.est.IRealEstate;
import com.dornemex.eas.tm.td.est.RealEstateFactory;
import com.dornemex.eas.tm.td.est.RealEstateInfo;
import com.dornemex.eas.tm.td.est.RentTypeEnum;
import com.dornemex.eas.tm.td.est.RentalEstateCollection;
import com.dornemex.eas.tm.td.est.RentalEstateFactory;
import com.dornemex.eas.tm.td.est.RentalEstateInfo;
import com.dornemex.eas.tm.td.est.TaxMethodEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按期间计算房产及其出租房产的核定明细
 */
public class EstCalcStrategy {
	
	/**
	 * Names of contract entry fields that calcBasis reads to swap monthRent for the first and last
	 * partial months; both fields are loaded by getRentalEstateSelector.
	 */
	private static String FIELD_FIRST="firstRent";
	private static String FIELD_LAST="lastRent";
	
	private Context ctx ;
	private RealEstateInfo realEstateInfo ;
	private PeriodInfo periodInfo ;
	/**
	 * Cached period bounds; calc4Rent and calc4Once test the contract sign date against them.
	 */
	private Date pBeginDate ;
	private Date pEndDate ;
	private CompanyOrgUnitInfo company ;
	/**
	 * Copied from the estate: when true, calc4Price ignores rent area changes within a cycle and
	 * doCalc skips some tax entries.
	 */
	private boolean isPriceOnly = false ;
	
	/**
	 * Messages from caught exceptions and failed formula evaluations; a non-empty list makes
	 * doCalc return an "errorMsg" entry.
	 */
	private List errorList = new ArrayList() ;

	/**
	 * Every record built by createRecord lands here, including ones later marked with an error,
	 * and doCalc persists them with one batchAddNew.
	 */
	private EstCalculateRecordCollection colls = new EstCalculateRecordCollection() ;
	
	/**
	 * Reads the period dates, company and price-only flag once, so later changes to realEstateInfo
	 * or period do not reach these fields.
	 */
	public EstCalcStrategy(Context ctx ,RealEstateInfo realEstateInfo ,PeriodInfo period ) throws BOSException{
		this.ctx = ctx ;
		this.realEstateInfo = realEstateInfo ;
		this.periodInfo = period ;
		this.pBeginDate = periodInfo.getBeginDate() ;
		this.pEndDate = periodInfo.getEndDate() ;
		this.company = realEstateInfo.getCompany() ;
		this.isPriceOnly = realEstateInfo.isIsPriceOnly() ;
	}
	
	/**
	 * Returns an empty map on success, or a map whose "errorMsg" key holds a StringBuffer.
	 * Exceptions are caught here, so an exception part way through skips the batch save and the
	 * estate submit.
	 */
	public Map doCalc(){
		Map calcResult = new HashMap() ;
		try {
			EntityViewInfo view = new EntityViewInfo() ;
			FilterInfo filter = new FilterInfo() ;
			// Loads only rental estates of this real estate whose state field equals "1".
			filter.getFilterItems().add(new FilterItemInfo("realEstate.id",realEstateInfo.getId().toString())) ;
			filter.getFilterItems().add(new FilterItemInfo("state","1")) ;
			view.setFilter(filter) ;
			
			view.setSelector(getRentalEstateSelector()) ;
			
			// The context flag is set only around the rental estate query and removed right after
			// it.
			ctx.put("disablePermissionForKScript", true) ;
			RentalEstateCollection rentColl = RentalEstateFactory.getLocalInstance(ctx).getRentalEstateCollection(view) ;
			ctx.remove("disablePermissionForKScript") ;
			for(int i=0;i<rentColl.size();i++){
				RentalEstateInfo rentalInfo = rentColl.get(i) ;
				ContractTaxEntryCollection taxColl = rentalInfo.getContractTaxEntry() ;
				for(int j=0;j<taxColl.size();j++){
					ContractTaxEntryInfo taxEntryInfo = taxColl.get(j);
					if(isPriceOnly&&"".equals(taxEntryInfo.getTaxItemType().getId().toString())){
						continue;
					}
					// Dispatch by tax cycle: rent-cycle entries follow each contract's payment
					// cycle, one-time entries use the sign date, and all others use the entry's
					// own cycle and first payment month.
					if(EstTaxCycleEnum.ASRENTCYCLE == taxEntryInfo.getTaxCycle()){	//按租金收取周期计算核定明细
						calc4Rent(rentalInfo,taxEntryInfo) ;
					}else if(EstTaxCycleEnum.ONCE== taxEntryInfo.getTaxCycle()){	//一次性，把合同签订作为计算基数
						calc4Once(rentalInfo,taxEntryInfo) ;
					}else{											//按用户设定的周期进行统计
						calc4Cycle(rentalInfo,taxEntryInfo) ;
					}
					
				}
			}
			// The estate's own cycle decides whether a price record is due this period. Example:
			// cycle 3 and first month 2 match periods 2, 5, 8 and 11, since each leaves remainder
			// 2. A cycle of 0 throws ArithmeticException here, which the outer catch records.
			int periodNumber = periodInfo.getPeriodNumber() ;
			int firstMonth = realEstateInfo.getFirstPaymentMonth().getValue() ;
			int cycle = realEstateInfo.getTaxCycle().getValue() ;
			if(periodNumber%cycle ==firstMonth%cycle){	//当前期间等于首次收取期间
				PeriodInfo firstPeriod = getFirstPeriod(periodNumber,cycle) ;
				// Collects the numbers of every period in the cycle, e.g. first period 4 with
				// cycle 3 gives 4, 5, 6; getRentArea returns the rent area keyed by these numbers.
				List dateList = new ArrayList() ;
				for(int i=0;i<cycle;i++){
					dateList.add(Integer.valueOf(firstPeriod.getNumber()+i)) ;
				}
				IRealEstate iRealEstate = RealEstateFactory.getLocalInstance(ctx) ;
				Map rentAreaMap = iRealEstate.getRentArea(realEstateInfo.getId().toString(),dateList) ;
				calc4Price(firstPeriod,cycle,rentAreaMap) ;
			}
			// The batch insert runs only when at least one record was built.
			if(colls.size()>0){
				EstCalculateRecordFactory.getLocalInstance(ctx).batchAddNew(colls) ;
			}
			// Submitting persists the rent area and rent original value that calc4Price wrote onto
			// the estate.
			RealEstateFactory.getLocalInstance(ctx).submit(realEstateInfo) ;
		} catch (Exception e) {
			errorList.add(e.getMessage()) ;
		}
		
		if(!errorList.isEmpty()){
			// The message opens with a localized header carrying the estate number and name, then
			// one line per collected error.
			StringBuffer errorMsg = new StringBuffer() ;
			errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
			"Error_DoCalc",ctx.getLocale(),new Object[]{realEstateInfo.getNumber(),realEstateInfo.getName()})).append('\n');
			for(int i=0;i<errorList.size();i++){
				errorMsg.append(errorList.get(i)).append('\n') ;
			}
			calcResult.put("errorMsg", errorMsg) ;
		}
		
		return calcResult ;
	}
	
	/**
	 * 按房产价格计算收费周期内的核定明细，出租面积发生变化时拆分计算
	 * @param firstPeriod 计算周期开始的期间
	 * @param cycle 收费周期
	 * @param rentAreaMap 各期间的出租面积
	 */
	private void calc4Price(PeriodInfo firstPeriod,int cycle,Map rentAreaMap){
			// The record is created and added to colls before any calculation, so it is saved even
			// when the steps below fail.
			EstCalculateRecordInfo record = createRecord(null) ;
			record.setPeriodType(getPeriodType(realEstateInfo.getTaxCycle().getValue())) ;
			record.setFirstPeriod(firstPeriod) ;
			try{
				// Walks the months of the cycle and compares each month's area with the first one.
				// At the first difference it recurses for the remaining months and stops, so this
				// record covers only the months before the change. Example: cycle 3 with areas
				// 100, 100, 80 stops at monthCount 2, and the recursive call covers the third
				// month at 80.
				int monthNumber = firstPeriod.getNumber() ;
				BigDecimal oldArea = (BigDecimal)rentAreaMap.get(monthNumber); 
				BigDecimal newArea = null ;
				PeriodInfo changePeriod = firstPeriod ;//面积发生变化的期间
				int monthCount = 0 ;
				for(monthCount=0;monthCount<cycle;monthCount++){
					// A month missing from the map yields null, and compareTo then throws; the
					// catch below records that.
					newArea = (BigDecimal)rentAreaMap.get(monthNumber+monthCount); 
					// In price-only mode the loop runs to monthCount == cycle, so one record spans
					// the whole cycle.
					if(isPriceOnly){	//仅按价格计算时不考虑面积变化
						continue ;
					}
					if(oldArea.compareTo(newArea) != 0){
						changePeriod = PeriodUtils.getPeriodInfo(ctx, firstPeriod.getPeriodYear(), firstPeriod.getPeriodNumber()+monthCount, company) ;
						calc4Price(changePeriod,cycle-monthCount,rentAreaMap) ;
						break ;
					}
				}
				// The last period is the first plus monthCount minus one, e.g. monthCount 2 from
				// period 4 ends at period 5.
				record.setLastPeriod(PeriodUtils.getPeriodInfo(ctx, firstPeriod.getPeriodYear(), firstPeriod.getPeriodNumber()+monthCount-1, company)) ;
				
				record.setRentArea(oldArea) ;
				// The estate fields are set because calcPriceBasis gives the formula only the
				// estate and its group. With a split, the recursive call writes first and this
				// outer call overwrites it, so the estate keeps the first segment's values.
				realEstateInfo.setRentArea(oldArea) ;
				// Rent value is the share of building area that is rented times the tax value.
				// Example: 50 / 200 = 0.25, times 1,000,000 gives 250000.00. A zero building area
				// throws, and the catch handles it.
				BigDecimal rentValue = oldArea.divide(realEstateInfo.getBuildingArea(),EstConstant.PRECISION_20,RoundingMode.HALF_UP).multiply(realEstateInfo.getTaxValue()).setScale(EstConstant.PRECISION_2,RoundingMode.HALF_UP) ;
				record.setRentOriginalValue(rentValue) ;
				realEstateInfo.setRentOriginalValue(rentValue) ;
				Map result = calcPriceBasis();
				if(result.get("basis")!=null){
					// The formula basis is multiplied by the number of months this record covers,
					// e.g. 1200 × 2 = 2400. The unrounded product goes on to the tax formula; only
					// the stored basis is rounded.
					BigDecimal basis = ((BigDecimal)result.get("basis")).multiply(new BigDecimal(monthCount)) ;
					record.setTaxBasis(basis.setScale(EstConstant.PRECISION_2,RoundingMode.HALF_UP));
					Map amtResult = calcPriceTaxAmount(basis);
					if(amtResult.get("taxAmount") != null){
						// The amount is already scaled to two places by calcPriceTaxAmount.
						record.setTaxAmount((BigDecimal)amtResult.get("taxAmount")) ;
					}else{
						record.setTaxAmount(BigDecimal.ZERO) ;
						record.setCalculateResult((String)amtResult.get("error")) ;
					}
				}else{
					record.setTaxBasis(BigDecimal.ZERO);
					record.setTaxAmount(BigDecimal.ZERO) ;
					record.setCalculateResult((String)result.get("error")) ;
				}
				
			}catch(Exception e ){
				// The record stays in colls and carries the exception message instead of the
				// success text.
				errorList.add(e.getMessage()) ;
				record.setCalculateResult(e.getMessage()) ;
			}
	
	}
	
	/**
	 * 获得收费周期的开始期间
	 * @param periodNumber
	 * @param cycle
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private PeriodInfo getFirstPeriod(int periodNumber,int cycle) throws BOSException ,EASBizException{
		// Steps through cycle-aligned windows starting at 1 until the window from firstCalcMonth
		// to firstCalcMonth+cycle-1 holds periodNumber. Example: period 8 with cycle 3 tries 1, 4,
		// 7 and returns 7. The year always comes from the current period.
		int firstCalcMonth = 1;
	    while(periodNumber < firstCalcMonth || periodNumber >= firstCalcMonth+cycle)
	    	firstCalcMonth += cycle; 
		return PeriodUtils.getPeriodInfo(ctx, periodInfo.getPeriodYear(), firstCalcMonth, company) ;
	}
	
    /**
     * 按合同定价周期分别计算
     * @param rentalInfo 租金房产信息
     * @param taxEntryInfo 租金房产收费标准信息
     * @throws EASBizException
     * @throws BOSException
     */
	private void calc4Rent(RentalEstateInfo rentalInfo,ContractTaxEntryInfo taxEntryInfo) throws EASBizException ,BOSException{
        ContractEntryCollection contractEntryColl = rentalInfo.getContractEntry() ;
        for(int i=0;i<contractEntryColl.size();i++){
            ContractEntryInfo contractEntryInfo = contractEntryColl.get(i) ;
        	// Terminated contract entries produce no records.
        	if(ContractEntryStateEnum.TERMINATION.equals(contractEntryInfo.getState())){
        		continue ;
        	}
            Date fDate = contractEntryInfo.getFirstDate() ;//租期开始
            Date lDate = contractEntryInfo.getLastDate() ;//租期结束
            Date signDate = contractEntryInfo.getSignDate() ;
            // A contract signed before its lease begins is treated as signed on the first lease
            // day.
            if(signDate.before(fDate)){
            	signDate = fDate ;
            }
            // A contract is skipped only when its sign date lies outside the period and
            // EstUtils.hasDupDays also returns false for the lease and period ranges.
            if((signDate.before(pBeginDate)||signDate.after(pEndDate)) //合同签订时间不在计算周期
            		&&!EstUtils.hasDupDays(fDate, lDate, pBeginDate, pEndDate)){
            	continue ;
            }
            Calendar begin = Calendar.getInstance() ;
            begin.setTime(fDate) ;
            Calendar end = Calendar.getInstance() ;
            end.setTime(lDate) ;
            Calendar sign = Calendar.getInstance() ;
            sign.setTime(signDate) ;
            // rentCycle is the contract's payment cycle in months; one-time contracts (0) are left
            // out here.
            int rentCycle = contractEntryInfo.getTaxCycle().getValue() ;
            int periodNumber = periodInfo.getPeriodNumber() ;
            if(rentCycle == 0){//一次性收取的合同在此不生成核定明细
            	PeriodUtils.getPeriodInfo(signDate, company) ;
            	continue ;
            }
            //其他周期按起租期进行计算
            int firstMonth = begin.get(Calendar.MONTH)+1 ;
            // first and last hold the bases for partial first and last months. includeFirst marks
            // that the first month is already in first, so the month loop must skip it.
            boolean needCalc = false ;
            BigDecimal first = BigDecimal.ZERO ;
            BigDecimal last = BigDecimal.ZERO ;
            boolean includeFirst = false ;
        	int startMonth = periodNumber ;
            // For FIRST rent type the cycle is anchored at the month after the lease start month.
            if(RentTypeEnum.FIRST.equals(contractEntryInfo.getRentType())){
            	firstMonth++ ;
            }
        	StringBuffer errorStr = new StringBuffer() ;
        	PeriodInfo firstPeriod = periodInfo ;
            // In the sign period, calculation starts at firstMonth. If the lease starts after the
            // first day of its month, a first-month basis is computed from the firstRent field.
            // Example: a lease starting 15 March gives firstMonth 3, or 4 for FIRST.
            if(periodNumber == (sign.get(Calendar.MONTH)+1)//计算期间等于合同签订期间
            		&&periodInfo.getPeriodYear()==sign.get(Calendar.YEAR)){
            	startMonth = firstMonth ;
            	if(begin.get(Calendar.DAY_OF_MONTH)!=begin.getActualMinimum(Calendar.DAY_OF_MONTH)){//租期开始日期不是当月1日
            		Map result = calcBasis(rentalInfo,contractEntryInfo,taxEntryInfo,FIELD_FIRST) ;
            		if(result.get("basis")!=null)
            			first = (BigDecimal)result.get("basis");
            		else
            			errorStr.append(result.get("error")) ;
                    // Only for LAST rent type with a mid-month start is the first month excluded
                    // from the full-month count.
                    if(RentTypeEnum.LAST.equals(contractEntryInfo.getRentType())){
                    	includeFirst = true ;
                    }
            	}
    			needCalc = true ;
            	firstPeriod = PeriodUtils.getPeriodInfo(ctx, begin.get(Calendar.YEAR), firstMonth, company) ;
            }else if(periodNumber % rentCycle == (firstMonth % rentCycle)){ //当前周期的
            	if(periodNumber !=firstMonth||periodInfo.getPeriodYear()!=begin.get(Calendar.YEAR)){
            		needCalc = true ;
            	}else{
            		continue ;
            	}
            }
        	
        	if(needCalc){
        		// today starts at the lease end date moved into the period's year. The month loop
        		// moves it forward, and its final month becomes the record's last period.
        		Calendar today = Calendar.getInstance() ;
        		today.setTime(lDate) ;
        		today.set(Calendar.YEAR, periodInfo.getPeriodYear()) ;//按所属期间的年份来进行处理
                BigDecimal basis = BigDecimal.ZERO ;
				// Per-month basis from the formula, using the contract's normal monthRent.
				Map result = calcBasis(rentalInfo,contractEntryInfo,taxEntryInfo,null) ;
				if(result.get("basis")!=null)
					basis = (BigDecimal)result.get("basis");
				else
					errorStr.append(result.get("error")) ;
        		// A lease within a single month is prorated by its day count divided by
        		// EstConstant.DIVISOR. Example: days 10 to 19 give 10 days.
        		if(EstUtils.isSameMonth(fDate,lDate)){//同一个月的按天数进行折算
        			basis = basis.multiply(new BigDecimal(end.get(Calendar.DAY_OF_MONTH) 
        					- begin.get(Calendar.DAY_OF_MONTH) + 1)).divide(EstConstant.DIVISOR,EstConstant.PRECISION_20,RoundingMode.HALF_UP);		
        		}else{//不是同一个月份，先判断开始月份
        			int month = 0 ;
        			// The first month is already in first, so one fewer full month is counted,
        			// starting a month later.
        			if(includeFirst){
        				rentCycle-- ;
        				startMonth++ ;
        			}
        			// month counts full months. Each pass moves today to the last day of month
        			// startMonth+month, and a month index past December rolls into the next year.
        			// When that month end reaches the lease end, the lastRent basis is taken and
        			// the loop stops without counting that month.
        			for(int j=0;j<rentCycle;j++,month++){
        				// The day is reset to the 1st before changing the month, so a day such as
        				// 31 cannot spill into the following month.
        				today.set(Calendar.DAY_OF_MONTH, today.getActualMinimum(Calendar.DAY_OF_MONTH)) ;
        				today.set(Calendar.MONTH, startMonth-1+month) ;
        				today.set(Calendar.DAY_OF_MONTH, today.getActualMaximum(Calendar.DAY_OF_MONTH)) ;
        				if(today.after(end) || today.equals(end)){// 尾月租期开始时间===尾月租期结束时间 最后一个月的金额以租期折算
        					Map res = calcBasis(rentalInfo,contractEntryInfo,taxEntryInfo,FIELD_LAST) ;
        					if(res.get("basis")!=null)
        						last = (BigDecimal)res.get("basis");
        					else
        						errorStr.append(res.get("error")) ;
        					break ;
        				}
        			}
        			// Example: startMonth 4 with a lease ending 20 May. April 30 is before the
        			// end, so month becomes 1; May 31 passes the end, so last is taken. The basis
        			// is first + basis × 1 + last.
        			BigDecimal totalMonth = new BigDecimal(month) ;
        			basis = first.add(basis.multiply(totalMonth)).add(last);
        		}
        		EstCalculateRecordInfo record = createRecord(taxEntryInfo) ;
    			record.setFirstPeriod(firstPeriod) ;
    			// The last period comes from where today stopped: the lease's last month, or the
    			// cycle's final month if the lease ran on.
    			record.setLastPeriod(PeriodUtils.getPeriodInfo(ctx, today.get(Calendar.YEAR), today.get(Calendar.MONTH)+1, company)) ;
    			record.setPeriodType(getPeriodType(contractEntryInfo.getTaxCycle().getValue())) ;
    			record.setContractNumber(contractEntryInfo.getContractNumber()) ;
    			// The stored basis is rounded to two places, but the tax formula receives the
    			// unrounded value.
    			record.setTaxBasis(basis.setScale(EstConstant.PRECISION_2,RoundingMode.HALF_UP)) ;
				Map amtResult = calcTaxAmount(rentalInfo,contractEntryInfo,taxEntryInfo,basis);
				if(amtResult.get("taxAmount")!= null){
                   record.setTaxAmount(((BigDecimal)amtResult.get("taxAmount")).setScale(EstConstant.PRECISION_2,RoundingMode.HALF_UP)) ;
				}else{
					record.setTaxAmount(BigDecimal.ZERO) ;
					errorStr.append(amtResult.get("error")) ;
				}
        		// Errors from every formula step replace the success text that createRecord
        		// preset.
        		if(errorStr.length()>0){
        			record.setCalculateResult(errorStr.toString()) ;
        		} 
        	}
        }
		
	}
	
	/**
	 * Maps a month count to a period type: 0 means one-time (PERLY), and any unlisted value falls
	 * back to MONTHLY.
	 */
	private PeriodTypeEnum getPeriodType(int value){
		switch(value){
		case 1:
			return PeriodTypeEnum.MONTHLY ;
		case 3:
			return PeriodTypeEnum.QUARTERLY ;
		case 6:
			return PeriodTypeEnum.HALFYEAR ;
		case 12:
			return PeriodTypeEnum.YEARLY ;
		case 0:
			return PeriodTypeEnum.PERLY ;
		default :
			return PeriodTypeEnum.MONTHLY ;
		}
	}
	
	/**
	 * 一次性收取
	 * @param rentalInfo
	 * @param taxEntryInfo
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void calc4Once(RentalEstateInfo rentalInfo,ContractTaxEntryInfo taxEntryInfo) throws EASBizException ,BOSException{
        ContractEntryCollection contractColl = rentalInfo.getContractEntry() ;
        for(int i=0;i<contractColl.size();i++){
            ContractEntryInfo contractEntryInfo = contractColl.get(i) ;
        	if(ContractEntryStateEnum.TERMINATION.equals(contractEntryInfo.getState())){
        		continue ;
        	}
        	Date signDate = contractEntryInfo.getSignDate() ;
            Date fDate = contractEntryInfo.getFirstDate() ;//租期开始
            if(signDate.before(fDate)){
            	signDate = fDate ;
            }
            // A one-time entry yields a record only in the period that holds the clamped sign
            // date.
            if(signDate.before(pBeginDate)
            		||signDate.after(pEndDate)){
            	continue ;
            }
            BigDecimal basis = BigDecimal.ZERO ;
        	StringBuffer errorStr = new StringBuffer() ;
            // The full formula basis is used as is, with no scaling by months or days.
            Map result = calcBasis(rentalInfo,contractEntryInfo,taxEntryInfo,null) ;
            if(result.get("basis")!=null)
            	basis = (BigDecimal)result.get("basis");
            else
            	errorStr.append(result.get("error")) ;
            EstCalculateRecordInfo record = createRecord(taxEntryInfo) ;
			// The first and last periods come from the lease dates themselves, not from the
			// current period.
			record.setFirstPeriod(PeriodUtils.getPeriodInfo(ctx, contractEntryInfo.getFirstDate(), company)) ;
			record.setLastPeriod(PeriodUtils.getPeriodInfo(ctx, contractEntryInfo.getLastDate(), company)) ;
			record.setPeriodType(PeriodTypeEnum.PERLY) ;
			record.setContractNumber(contractEntryInfo.getContractNumber()) ;
			record.setTaxBasis(basis.setScale(EstConstant.PRECISION_2,RoundingMode.HALF_UP)) ;
			Map amtResult = calcTaxAmount(rentalInfo,contractEntryInfo,taxEntryInfo,basis) ;
			if(amtResult.get("taxAmount")!=null)
				record.setTaxAmount((BigDecimal)amtResult.get("taxAmount")) ;
			else{
				record.setTaxAmount(BigDecimal.ZERO) ;
				errorStr.append(amtResult.get("error")) ;
			}
				
    		if(errorStr.length()>0){
    			record.setCalculateResult(errorStr.toString()) ;
    		} 
        }
	}
	
	/**
	 * Uses the tax entry's own cycle and first payment month, not the contract's, to decide
	 * whether this period starts a cycle.
	 */
	private void calc4Cycle(RentalEstateInfo rentalInfo,ContractTaxEntryInfo taxEntryInfo) throws EASBizException ,BOSException{
		int periodNumber = periodInfo.getPeriodNumber() ;
		int firstMonth = taxEntryInfo.getFirstPaymentMonth().getValue() ;
		int cycle = taxEntryInfo.getTaxCycle().getValue() ;
		if(periodNumber%cycle ==firstMonth%cycle){	//当前期间等于首次收取期间

			PeriodInfo firstPeriod = getFirstPeriod(periodNumber,cycle) ;
			
	        ContractEntryCollection contractColl = rentalInfo.getContractEntry() ;
	        for(int i=0;i<contractColl.size();i++){
	            ContractEntryInfo contractEntryInfo = contractColl.get(i) ;
	        	if(ContractEntryStateEnum.TERMINATION.equals(contractEntryInfo.getState())){
	        		continue ;
	        	}
	            BigDecimal totalBasis = BigDecimal.ZERO ;
	            PeriodInfo calcPeriod = firstPeriod ;
	            PeriodInfo rentFirstPeriod = firstPeriod ;
				BigDecimal basis = BigDecimal.ZERO ;
	        	StringBuffer errorStr = new StringBuffer() ;
	            // The basis is computed once per contract and added once for each cycle month
	            // whose period begin date lies within the lease. Example: with cycle 3 and a lease
	            // covering the window's second and third months, the total is 2 × basis and the
	            // first period is the second one.
	            Map result = calcBasis(rentalInfo,contractEntryInfo,taxEntryInfo,null) ;
	            if(result.get("basis")!=null)
	            	basis = (BigDecimal)result.get("basis");
	            else
	            	errorStr.append(result.get("error")) ;
	            boolean hasRent = false ;
	            for(int j=0;j<cycle;j++){
					if(EstUtils.withinDateRange(contractEntryInfo.getFirstDate(),
							contractEntryInfo.getLastDate(), calcPeriod.getBeginDate())){
	            		if(!hasRent){
	            			rentFirstPeriod = calcPeriod ;
	            			hasRent = true ;
	            		}
	            		BigDecimal actBasis = basis ;
	            		totalBasis = totalBasis.add(actBasis);//实际的都是将实际包含的合同纳入计算
					}  
					// The period advances on every pass but the last, so calcPeriod ends on the
					// cycle's final period. That period becomes the last period even if the lease
					// ended earlier.
					if(j!=(cycle-1)){
						calcPeriod = PeriodUtils.getNextPeriodInfo(ctx, calcPeriod) ;
					}
	            }
	            // No record is built when no month of the cycle falls within the lease.
	            if(hasRent){
	    			EstCalculateRecordInfo record = createRecord(taxEntryInfo) ;
	    			record.setFirstPeriod(rentFirstPeriod) ;
	    			record.setLastPeriod(calcPeriod) ;
	    			record.setPeriodType(getPeriodType(taxEntryInfo.getTaxCycle().getValue())) ;
	    			record.setContractNumber(contractEntryInfo.getContractNumber()) ;
	    			record.setTaxBasis(totalBasis.setScale(EstConstant.PRECISION_2,RoundingMode.HALF_UP)) ;
    				Map amtResult = calcTaxAmount(rentalInfo,contractEntryInfo,taxEntryInfo,totalBasis);
    				if(amtResult.get("taxAmount")!= null){
                       record.setTaxAmount((BigDecimal)amtResult.get("taxAmount")) ;
    				}else{
    					record.setTaxAmount(BigDecimal.ZERO) ;
    					errorStr.append(amtResult.get("error")) ;
    				}
	        		if(errorStr.length()>0){
	        			record.setCalculateResult(errorStr.toString()) ;
	        		} 
	    			if("".equals(taxEntryInfo.getTaxItemType().getId().toString())){	//查看当前行是否为租金行，如果为房产行，则需要放到合同计算明细
	    				record.setTaxMethod(TaxMethodEnum.RENT) ;
	    			}
	            }
	        }
		}
	}
	
	/**
	 * Fills the fields shared by all records. With a tax entry it takes that entry's tax item,
	 * formula texts and rental estate; without one it builds a PRICE record from the estate's
	 * formula. The success message is preset and callers overwrite it on error. The record joins
	 * colls at once, so every created record is persisted.
	 */
	private EstCalculateRecordInfo createRecord(ContractTaxEntryInfo taxEntryInfo){
		EstCalculateRecordInfo record = new EstCalculateRecordInfo() ;
		record.setCompany(company) ;
		record.setRealEstateGroup(realEstateInfo.getRealEstateGroup()) ;
		record.setLandData(realEstateInfo.getLandData()) ;
		record.setRealEstate(realEstateInfo) ;
		record.setTaxPeriod(periodInfo) ;//计算周期
		if(taxEntryInfo != null){
			record.setTaxItemType(taxEntryInfo.getTaxItemType()) ;
			record.setDisplayExpr(taxEntryInfo.getCalcFormula().getDisplayExpr()) ;
			record.setTaxBasisExpr(taxEntryInfo.getCalcFormula().getDisplayBasisExpr()) ;
			record.setRentalEstate(taxEntryInfo.getRentalEstate()) ;
		}else{
			TaxItemTypeInfo taxItem = new TaxItemTypeInfo() ;
			taxItem.setId(BOSUuid.read("")) ;
			record.setTaxItemType(taxItem) ;
			record.setTaxMethod(TaxMethodEnum.PRICE) ;
			record.setDisplayExpr(realEstateInfo.getCalcFormula().getDisplayExpr()) ;
			record.setTaxBasisExpr(realEstateInfo.getCalcFormula().getDisplayBasisExpr()) ;
		}
		record.setCalculateResult(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
				"Msg_success",ctx.getLocale())) ;
		colls.add(record) ;
		return record ;
	}
    /**
     * Evaluates the tax entry's basis formula with variables realEstate, contractEntry,
     * rentalEstate, contractTaxEntry and realEstateGroup, and scales the result to 20 places. On
     * failure it returns an "error" key instead of "basis" and also appends the message to
     * errorList.
     */
    private Map calcBasis(RentalEstateInfo rentalInfo,ContractEntryInfo contractEntryInfo,ContractTaxEntryInfo taxEntryInfo,String fieldName){
		Map result = new HashMap() ;
        BigDecimal monthRent = contractEntryInfo.getMonthRent() ;
		try{
			// When the named field is null, the formula sees the contract's normal monthRent.
			if(fieldName != null &&contractEntryInfo.get(fieldName)!=null){
				contractEntryInfo.setMonthRent((BigDecimal)contractEntryInfo.get(fieldName)) ;
			}
			Interpreter interpreter = new Interpreter( ctx );
	        Map localCtx = new HashMap();
	        localCtx.put("realEstate" , realEstateInfo );
	        localCtx.put("contractEntry" , contractEntryInfo );
	        localCtx.put("rentalEstate" ,rentalInfo);
	        localCtx.put("contractTaxEntry" ,taxEntryInfo);
	        localCtx.put("realEstateGroup" ,realEstateInfo.getRealEstateGroup());
	        Object eval = interpreter.eval( taxEntryInfo.getCalcFormula().getBasisExpr(), localCtx );
	        // The result is parsed from its string form, so a null or non-numeric result throws
	        // and becomes an error.
	        BigDecimal basis = new BigDecimal(eval.toString()).setScale(EstConstant.PRECISION_20,RoundingMode.HALF_UP) ;

	        result.put("basis", basis) ;
		}catch(Exception e){
			String errorMsg = TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
					"CalcBasisFailed",ctx.getLocale()) ;
			// When a formula is present, the message names the rental estate number and the
			// formula number.
			if(taxEntryInfo!=null&&taxEntryInfo.getCalcFormula()!=null){
				errorMsg = TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
						"Error_CalcBasis",ctx.getLocale(),
						new Object[]{TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
						"RentalEstate",ctx.getLocale())+taxEntryInfo.getRentalEstate().getNumber()
						,taxEntryInfo.getCalcFormula().getNumber()}) ;
				
			}
	    	result.put("error", errorMsg) ;
			errorList.add(errorMsg) ;
			return result ;
		}finally {
			// Restores the original monthRent after both success and failure, so the swap never
			// outlives one evaluation.
			contractEntryInfo.setMonthRent(monthRent) ;
		}
        return result ;
        
    }
	
    /**
     * The tax formula reads the basis from rentalInfo's taxBasis, which is set just before
     * evaluation and cleared in finally. The amount is scaled to two places, and failures add an
     * "error" key and an errorList entry.
     */
    private Map calcTaxAmount(RentalEstateInfo rentalInfo,ContractEntryInfo contractEntryInfo,ContractTaxEntryInfo taxEntryInfo,BigDecimal basis){
		Map result = new HashMap() ;
		try{
	        Interpreter interpreter = new Interpreter( ctx );
	        Map localCtx = new HashMap();
	        localCtx.put("realEstate" , realEstateInfo );
	        localCtx.put("contractEntry" , contractEntryInfo );
	        localCtx.put("rentalEstate" ,rentalInfo);
	        localCtx.put("contractTaxEntry" ,taxEntryInfo);
	        localCtx.put("realEstateGroup" ,realEstateInfo.getRealEstateGroup());
	        rentalInfo.setTaxBasis(basis) ;
	        Object eval = interpreter.eval( taxEntryInfo.getCalcFormula().getExpr(), localCtx );
	        BigDecimal taxAmount = new BigDecimal(eval.toString()).setScale(EstConstant.PRECISION_2,RoundingMode.HALF_UP) ;
	        result.put("taxAmount", taxAmount) ;
		}catch(Exception e){
			String errorMsg = TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
					"Error_CalcTaxAmount",ctx.getLocale(),new Object[]{e.getMessage()}) ;
	    	result.put("error", errorMsg) ;
			errorList.add(errorMsg) ;
			return result ;
		}finally{
			rentalInfo.setTaxBasis(null) ;
		}
        return result ;
    }
    
	/**
	 * The price formula gets only realEstate and realEstateGroup, so calc4Price must set rentArea
	 * and rentOriginalValue on the estate first. Nothing is modified here, so no restore is
	 * needed.
	 */
	private Map calcPriceBasis(){
		Map result = new HashMap() ;
		try{
			Interpreter interpreter = new Interpreter( ctx );
	        Map localCtx = new HashMap();
	        localCtx.put("realEstate" , realEstateInfo );
	        localCtx.put("realEstateGroup" ,realEstateInfo.getRealEstateGroup());
	        Object eval = interpreter.eval( realEstateInfo.getCalcFormula().getBasisExpr(), localCtx );
	        BigDecimal basis = new BigDecimal(eval.toString()).setScale(EstConstant.PRECISION_20,RoundingMode.HALF_UP) ;

	        result.put("basis", basis) ;
		}catch(Exception e){
			String errorMsg = TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
					"CalcBasisFailed",ctx.getLocale()) ;
			if(realEstateInfo!=null&&realEstateInfo.getCalcFormula()!=null){
				// Drops the first character of the localized label before joining it to the estate
				// number.
				String realEstate = TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
						"RealEstate",ctx.getLocale()).substring(1);
				errorMsg = TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
						"Error_CalcBasis",ctx.getLocale(),
						new Object[]{realEstate+realEstateInfo.getNumber()
						,realEstateInfo.getCalcFormula().getNumber()}) ;
				
			}
	    	result.put("error", errorMsg) ;
			errorList.add(errorMsg) ;
		}
        return result ;
        
    }
	
    /**
     * The basis reaches the formula through the estate's taxBasis field, which is cleared in
     * finally after both success and failure.
     */
    private Map calcPriceTaxAmount(BigDecimal basis){
		Map result = new HashMap() ;
		try{
	        Interpreter interpreter = new Interpreter( ctx );
	        Map localCtx = new HashMap();
	        localCtx.put("realEstate" , realEstateInfo );
	        localCtx.put("realEstateGroup" ,realEstateInfo.getRealEstateGroup());
	        realEstateInfo.setTaxBasis(basis) ;
	        Object eval = interpreter.eval( realEstateInfo.getCalcFormula().getExpr(), localCtx );
	        BigDecimal taxAmount = new BigDecimal(eval.toString()).setScale(EstConstant.PRECISION_2,RoundingMode.HALF_UP) ;
	        result.put("taxAmount", taxAmount) ;
		}catch(Exception e){
			String errorMsg = TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
					"Error_CalcTaxAmount",ctx.getLocale(),new Object[]{e.getMessage()}) ;
	    	result.put("error", errorMsg) ;
			errorList.add(errorMsg) ;
			return result ;
		}finally{
			realEstateInfo.setTaxBasis(null) ;
		}
        return result ;
    }
	
	/**
	 * Lists the rental estate, contract entry, tax entry, formula and data source fields that
	 * getRentalEstateCollection loads. A field read by the calc methods or a formula must be
	 * selected here.
	 */
	private SelectorItemCollection getRentalEstateSelector(){
		SelectorItemCollection sic = new SelectorItemCollection() ;
		
		sic.add(new SelectorItemInfo("id")) ;
		sic.add(new SelectorItemInfo("name")) ;
		sic.add(new SelectorItemInfo("number")) ;
		sic.add(new SelectorItemInfo("rentalArea")) ;
		sic.add(new SelectorItemInfo("sysNumber")) ;
		
		sic.add(new SelectorItemInfo("contractEntry.id")) ;
		sic.add(new SelectorItemInfo("contractEntry.contractNumber")) ;
		sic.add(new SelectorItemInfo("contractEntry.leaseholder")) ;
		sic.add(new SelectorItemInfo("contractEntry.signDate")) ;
		sic.add(new SelectorItemInfo("contractEntry.firstDate")) ;
		sic.add(new SelectorItemInfo("contractEntry.lastDate")) ;
		sic.add(new SelectorItemInfo("contractEntry.monthRent")) ;
		sic.add(new SelectorItemInfo("contractEntry.taxCycle")) ;
		sic.add(new SelectorItemInfo("contractEntry.rentType")) ;
		sic.add(new SelectorItemInfo("contractEntry.firstRent")) ;
		sic.add(new SelectorItemInfo("contractEntry.lastRent")) ;
		
		sic.add(new SelectorItemInfo("contractTaxEntry.id")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.taxItemType.id")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.taxItemType.name")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.taxItemType.number")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.taxRate")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.taxCycle")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.firstPaymentMonth")) ;
		
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.id")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.name")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.number")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.displayBasisExpr")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.basisExpr")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.displayExpr")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.expr")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.taxMethod")) ;
		
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.dataSource.id")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.dataSource.entry.id")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.dataSource.entry.isMainTable")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.dataSource.entry.tableName")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.dataSource.entry.tableName")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.dataSource.entry.tableAlias")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.dataSource.entry.joinType")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.dataSource.entry.joinCondition")) ;
		sic.add(new SelectorItemInfo("contractTaxEntry.calcFormula.dataSource.entry.parentTable.id")) ;
		
		
		return sic ;
	}
}
