/*
 * Shared calculation base for bill entry rows. Subclasses expose each row through a
 * PropertyCalculator and supply the row count, tax mode, exchange rate and precisions; they
 * receive totals through abstract setters. Row fields are read by fixed property names. Quantity
 * and base quantity are converted through the material's multi-unit conversion rate, and quantity
 * precision comes from the multi-unit or the plain unit. Material, unit and multi-unit lookups go
 * through private per-instance maps: the first lookup fills them with one batch query over all
 * rows, and later misses load single records. No method here empties the maps.
 */
package com.dornemex.eas.tm.im.common.calculate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSLocaleUtil;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.ConvertModeEnum;
import com.dornemex.eas.basedata.assistant.ExchangeAuxInfo;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.basedata.assistant.IMeasureUnit;
import com.dornemex.eas.basedata.assistant.MeasureUnitCollection;
import com.dornemex.eas.basedata.assistant.MeasureUnitFactory;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.material.IMaterial;
import com.dornemex.eas.basedata.master.material.IMultiMeasureUnit;
import com.dornemex.eas.basedata.master.material.MaterialCollection;
import com.dornemex.eas.basedata.master.material.MaterialFactory;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.master.material.MultiMeasureUnitCollection;
import com.dornemex.eas.basedata.master.material.MultiMeasureUnitFactory;
import com.dornemex.eas.basedata.master.material.MultiMeasureUnitInfo;
import com.dornemex.eas.basedata.scm.common.DiscountModeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.SysConstant;
import com.dornemex.eas.cp.bc.ExpenseTypeFactory;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.cp.bc.IExpenseType;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract  class AbstractImAlgorithm {
    protected static final Logger logger = Logger.getLogger(AbstractImAlgorithm.class);
    /**
     * When null, every lookup uses the remote factory instance; otherwise it uses the local
     * instance for this context.
     */
    protected Context ctx = null;
    /**
     * Keyed by material id followed directly by unit id. Stays null until the first getMulUnit
     * call runs batchFetchMulUnit.
     */
    private Map<String,MultiMeasureUnitInfo> mulUnitCache = null;
    /**
     * Keyed by material id; filled by batchFetchMaterial on the first getMaterial(ctx, id) call.
     */
    private Map<String,MaterialInfo> materialCache = null;
    /**
     * Keyed by expense type id and filled one record per lookup; there is no batch load for it.
     */
    private Map<String,ExpenseTypeInfo> expenseTypeCache = null;
    /**
     * Keyed by unit id; filled by batchFetchUnit on the first getUnit(ctx, id) call.
     */
    private Map<String,MeasureUnitInfo> unitCache = null;
	
    /**
     * Every row field getter below reads through the calculator returned here, by names such as
     * material, unit, qty and baseQty.
     */
    protected abstract PropertyCalculator getPropertyCalculator(int rowIndex);
    
    /**
     * The batch fetches read rows 0 up to getEntrySize() - 1 to collect ids.
     */
    protected abstract int getEntrySize();
    
    protected abstract boolean isInTax();
    
    protected abstract ConvertModeEnum getConvertMode();
    
    protected abstract BigDecimal getExchangeRate();
    
    /**
     * 本位币精度
     */
    public abstract int getLocalAmountPrecision();
    
    /**
     * 金额精度
     */
    public abstract int getAmountPrecision();

    /**
     * 折扣率精度
     */
    public abstract int getDiscountRatePrecision(int rowIndex);

    /**
     * 单价精度
     */
    public int getPricePrecision(int rowIndex) {
    	// A row without material falls back to the subclass default; otherwise the material's own
    	// price precision is used.
    	if(getMaterial(rowIndex)==null){
    		return getDefaultPricePrecision(rowIndex);
    	}
    	return getMaterial(rowIndex).getPricePrecision();
    }
    
    public abstract int getDefaultPricePrecision(int rowIndex);

    /**
     * 数量精度
     */
    public int getQtyPrecision(int rowIndex) {
        MaterialInfo mi = getMaterial(rowIndex);
        MeasureUnitInfo mui = getUnit(rowIndex);
        BigDecimal qty = getQty(rowIndex);

        // The quantity is passed along but does not affect the result of getQtyPrecisionLogic.
        return getQtyPrecisionLogic(rowIndex,mi, mui, qty);
    }
    
    protected int getQtyPrecisionLogic(int rowIndex,MaterialInfo mi ,MeasureUnitInfo mui ,BigDecimal qty){
        // The precision starts at IMConstant.QTY_PRECISION. A multi-unit for this unit and
        // material with a non-null base conversion rate replaces it with its own qtyPrecision.
        // Lookup errors are logged and the value reached so far is kept.
        int precision = IMConstant.QTY_PRECISION;
        MultiMeasureUnitInfo mulUnit = null;
        try {
            mulUnit = this.getMulUnit(ctx, mui, mi);
            if (mulUnit != null) {
                BigDecimal coefficient = mulUnit.getBaseConvsRate();
                if (coefficient != null) {
                    precision = mulUnit.getQtyPrecision();
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        //对于没有建辅助计量单位的物料，直接从计量单位中取精度
        if(mulUnit == null && !isBotp()){
        	MeasureUnitInfo unit =  getUnit(rowIndex);
	        if(unit != null){
	        	try {
					// The row's unit is replaced by the cached record, which carries qtyPrecision;
					// a batch-loaded record holds only id and qtyPrecision.
					unit = this.getUnit(ctx, unit.getId().toString());
					precision = unit.getQtyPrecision();
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
					
	        }        	
        }
		return precision;
    }

    /**
     * 基本数量精度
     */
    public int getBaseQtyPrecision(int rowIndex) {
        // Uses the same logic as quantity precision, fed with the row's base unit and base
        // quantity.
        return getQtyPrecisionLogic(rowIndex, getMaterial(rowIndex),getBaseUnit(rowIndex), getBaseQty(rowIndex));
    }

    /**
     * 设置订单金额合计
     */
    protected abstract void setTotalAmount(BigDecimal totalAmount);

    /**
     * 设置订单税额合计
     */
    protected abstract void setTotalTax(BigDecimal totalTax);

    /**
     * 设置订单价税合计
     */
    protected abstract void setTotalTaxAmount(BigDecimal totalTaxAmount);

    /**
     * 设置本位币金额合计
     */
    protected abstract void setTotalLocalAmount(BigDecimal totalLocalAmount);

    /**
     * 设置本位币税额合计
     */
    protected abstract void setTotalLocalTax(BigDecimal totalLocalTax);

    /**
     * 设置本位币价税合计
     */
    protected abstract void setTotalLocalTaxAmount(BigDecimal totalLocalTaxAmount);

    protected abstract boolean isRowDiscount100(int rowIndex);

    //取物料字段
    protected MaterialInfo getMaterial(int rowIndex) {
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        return (MaterialInfo) siCalculator.getValue("material");
    }

    //取单位字段
    protected MeasureUnitInfo getUnit(int rowIndex) {
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        return (MeasureUnitInfo) siCalculator.getValue("unit");
    }

    //取基本单位字段
    protected MeasureUnitInfo getBaseUnit(int rowIndex) {
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        return (MeasureUnitInfo) siCalculator.getValue("baseUnit");
    }

    /**
     * 取折扣方式
     */
    protected DiscountModeEnum getDiscountType(int rowIndex) {
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        Object value = siCalculator.getValue("discountType");

        // Accepts either the enum itself or its integer value; any other value, including null,
        // gives DiscountModeEnum.NULL.
        DiscountModeEnum discountType = DiscountModeEnum.NULL;

        if (value instanceof DiscountModeEnum) {
            discountType = (DiscountModeEnum) value;
        }else if(value instanceof Integer){
        	discountType = DiscountModeEnum.getEnum((Integer)value);
        }

        return discountType;
    }

    //取数量
    protected BigDecimal getQty(int rowIndex) {
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        return siCalculator.getBigDecimal("qty");
    }

    //取基本数量字段
    protected BigDecimal getBaseQty(int rowIndex) {
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        return siCalculator.getBigDecimal("baseQty");
    }

    //取单价字段
    protected BigDecimal getPrice(int rowIndex) {
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        return siCalculator.getBigDecimal("price");
    }
    
    //取含税价字段
    protected BigDecimal getTaxPrice(int rowIndex) {
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        return siCalculator.getBigDecimal("taxPrice");
    }

    //取折扣率字段
    protected BigDecimal getDiscount(int rowIndex) {
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        return siCalculator.getBigDecimal("discount");
    }
    
    //是否数量为0
	protected Boolean isIsQtyZero(int rowIndex) {
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        Object value = siCalculator.getValue("isQtyZero");

        // A missing value reads as false. A non-Boolean value throws ClassCastException on the
        // cast.
        return value!=null?(Boolean)value:Boolean.FALSE;
	}
	

    //根据基本数量和单位计算数量
    protected void calQtyByBaseQty(int rowIndex) throws EASBizException, BOSException {
        // Writes qty derived from baseQty. A null baseQty is treated as zero.
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        BigDecimal baseQty = siCalculator.getBigDecimal("baseQty");
        BigDecimal qty = SysConstant.BIGZERO;
        if (baseQty != null) {
            qty = baseQty;
        }else{
        	baseQty = qty;
        }
        
        // A zero base quantity is written straight to qty with no unit lookup.
        if( baseQty!=null && baseQty.compareTo(SysConstant.BIGZERO)==0){
        	siCalculator.setValue("qty", qty);
        	return;
        }
        
        // With no multi-unit, qty equals baseQty. A multi-unit whose rate is null also leaves qty
        // equal to baseQty, from the copy above.
        MultiMeasureUnitInfo mulUnit = getMulUnit(ctx, getUnit(rowIndex), getMaterial(rowIndex));
        if (mulUnit != null) {
            BigDecimal coefficient = mulUnit.getBaseConvsRate();
            if (baseQty != null && coefficient != null) {
                int precision = mulUnit.getQtyPrecision();
                // qty = baseQty / baseConvsRate, rounded half-up to the multi-unit's quantity
                // precision. For example, base 10, rate 3 and precision 2 give 3.33.
                qty = baseQty.divide(coefficient, precision, BigDecimal.ROUND_HALF_UP);
            }
        }else{
        	qty = baseQty;
        }
        
        siCalculator.setValue("qty", qty);
    }

    //根据数量和单位算基本数量
    protected void calBaseQtyByQty(int rowIndex) throws EASBizException, BOSException {
        // Mirror of calQtyByBaseQty: writes baseQty derived from qty, with a null qty treated as
        // zero and zero written straight through.
        PropertyCalculator siCalculator = getPropertyCalculator(rowIndex);
        BigDecimal qty = siCalculator.getBigDecimal("qty");
        BigDecimal baseQty = SysConstant.BIGZERO;
        if (qty != null) {
            baseQty = qty;
        }else{
        	qty = baseQty;
        }
        
        if( qty!=null && qty.compareTo(SysConstant.BIGZERO)==0){
        	siCalculator.setValue("baseQty", baseQty);
        	return;
        }
        
        MultiMeasureUnitInfo mulUnit = getMulUnit(ctx, getUnit(rowIndex), getMaterial(rowIndex));
        if (mulUnit != null) {
            BigDecimal coefficient = mulUnit.getBaseConvsRate();
            if (qty != null && coefficient != null) {
                // baseQty = qty × baseConvsRate, for example qty 2 at rate 2.5 gives 5.0, before
                // rescaling to the base unit's precision.
                baseQty = qty.multiply(coefficient);

                //用基本单位匹配一条辅助单位，以便获取精度
                MeasureUnitInfo baseUnit = getMaterial(rowIndex).getBaseUnit();
                
                if(baseUnit == null){
                	IMaterial im = null;
                	if(ctx==null){
                		im = MaterialFactory.getRemoteInstance();
                	}else{
                		im = MaterialFactory.getLocalInstance(ctx);
                	}
                	
                	baseUnit = im.getMaterialInfo(new ObjectUuidPK(getMaterial(rowIndex).getId())).getBaseUnit();
                }
                
                mulUnit = getMulUnit(ctx, baseUnit, getMaterial(rowIndex));
                // A multi-unit record must exist for the base unit; a null one throws
                // NullPointerException here.
                int precision = mulUnit.getQtyPrecision();
                // Rounds half-up to that precision, so 5.0 at precision 3 becomes 5.000.
                baseQty = baseQty.setScale(precision, BigDecimal.ROUND_HALF_UP);
            }
        }else{
        	baseQty = qty;
        }

        siCalculator.setValue("baseQty", baseQty);

    }

    /**
     * The first call batch-loads the units of all rows. A miss loads the full record by id and
     * caches it, so the same id later returns the same object.
     */
    protected MeasureUnitInfo getUnit(Context ctx, String unitID) throws EASBizException, BOSException {
    	MeasureUnitInfo unit = null;
    	if(unitCache==null){
    		batchFetchUnit();
    	}
    	
    	String key = unitID;
    	unit = unitCache.get(key);
    	if(unit==null){
    		IMeasureUnit immu = null;
    		if (ctx == null) {
    			immu = MeasureUnitFactory.getRemoteInstance();
    		} else {
    			immu = MeasureUnitFactory.getLocalInstance(ctx);
    		}
    		
    		unit = immu.getMeasureUnitInfo(new ObjectUuidPK(key));
    		
    		unitCache.put(key, unit);
    	}
    	
    	return unit;
    }
    
    /**
     * Collects the distinct unit ids of all rows and loads them in one query that selects only id
     * and qtyPrecision.
     */
    protected void batchFetchUnit() throws EASBizException, BOSException{
    	if(unitCache==null){
    		unitCache = new HashMap<String,MeasureUnitInfo>();
    	}
    	
    	Set<String> unitIdSet = new HashSet<String>();
    	
    	for (int i = 0; i < getEntrySize(); ++i) {
    		if(getUnit(i)!=null){
    			unitIdSet.add(getUnit(i).getId().toString());
    		}
		}
    	
    	// When no row has a unit, the map stays empty but non-null, so getUnit does not run the
    	// batch again.
    	if(unitIdSet==null||unitIdSet.size()==0){
    		return;
    	}
    	
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("id",unitIdSet,CompareType.INCLUDE));
    	view.setFilter(filter);
    	view.getSelector().add(new SelectorItemInfo("id"));
    	view.getSelector().add(new SelectorItemInfo("qtyPrecision"));
    	IMeasureUnit immu = null;
		if (ctx == null) {
			immu = MeasureUnitFactory.getRemoteInstance();
		} else {
			immu = MeasureUnitFactory.getLocalInstance(ctx);
		}
		
		MeasureUnitInfo unit = null;
		MeasureUnitCollection coll = immu.getMeasureUnitCollection(view);
		for(int i=0;i<coll.size();++i){
			unit = coll.get(i);
			String key = unit.getId().toString() ;
			unitCache.put(key, unit);
		}
    }

    /**
     * A null unit or material returns null without touching the cache.
     */
    protected MultiMeasureUnitInfo getMulUnit(Context ctx, MeasureUnitInfo mui, MaterialInfo mi) throws EASBizException, BOSException {
    	MultiMeasureUnitInfo mulUnit = null;
    	if(mui==null||mi==null){
    		return null;
    	}
    	
    	if(mulUnitCache==null){
    		// The first lookup batch-loads all multi-units for the rows' materials and units.
    		batchFetchMulUnit();
    	}
    	
    	String key = mi.getId().toString() + mui.getId().toString();
    	mulUnit = mulUnitCache.get(key);
    	if(mulUnit==null){
	        IMultiMeasureUnit immu = null;
	
	        if (ctx == null) {
	            immu = MultiMeasureUnitFactory.getRemoteInstance();
	        } else {
	            immu = MultiMeasureUnitFactory.getLocalInstance(ctx);
	        }
	
	        if (mui != null && mi != null) {
	            // A miss is queried by material and unit id, and the result is stored under the
	            // key even when it is null.
	            mulUnit = immu.getMultiUnit(mi.getId().toString(), mui.getId().toString());
	        }
	        
	        mulUnitCache.put(key, mulUnit);
    	}
	
        return mulUnit;
    }

    protected MaterialInfo getMaterial(Context ctx, String materialID) throws EASBizException, BOSException {
    	MaterialInfo material = null;
    	if(materialCache==null){
    		batchFetchMaterial();
    	}
    	
    	// The batch load above runs before this empty-id check, so an empty id still triggers it
    	// on first use.
    	if(StringUtils.isEmpty(materialID)){
    		return null;
    	}
    	
    	String key = materialID;
    	material = materialCache.get(key);
    	if(material==null){
    		IMaterial imaterial = null;
    		if (ctx == null) {
    			imaterial = MaterialFactory.getRemoteInstance();
    		} else {
    			imaterial = MaterialFactory.getLocalInstance(ctx);
    		}
    		
    		material = imaterial.getMaterialInfo(new ObjectUuidPK(materialID));
    		
    		materialCache.put(key, material);
    	}
    	
    	return material;
    }

    /**
     * Each distinct id is loaded once on demand and then served from the map. An empty id returns
     * null.
     */
    protected ExpenseTypeInfo getExpenseType(Context ctx, String expenseTypeID) throws EASBizException, BOSException {
    	ExpenseTypeInfo expenseType = null;
    	if(expenseTypeCache==null){
    		expenseTypeCache = new HashMap<String,ExpenseTypeInfo>();
    	}
    	
    	if(StringUtils.isEmpty(expenseTypeID)){
    		return null;
    	}
    	
    	String key = expenseTypeID;
    	expenseType = expenseTypeCache.get(key);
    	if(expenseType==null){
    		IExpenseType iExpenseType = null;
    		if (ctx == null) {
    			iExpenseType = ExpenseTypeFactory.getRemoteInstance();
    		} else {
    			iExpenseType = ExpenseTypeFactory.getLocalInstance(ctx);
    		}
    		
    		expenseType = iExpenseType.getExpenseTypeInfo(new ObjectUuidPK(expenseTypeID));
    		
    		expenseTypeCache.put(key, expenseType);
    	}
    	
    	return expenseType;
    }
    
    /**
     * Gathers the ids of materials on all rows, and unit ids only from rows that also have a
     * material.
     */
    protected void batchFetchMulUnit() throws EASBizException, BOSException{
    	if(mulUnitCache==null){
    		mulUnitCache = new HashMap<String,MultiMeasureUnitInfo>();
    	}
    	
    	Set<String> matIdSet = new HashSet<String>();
    	Set<String> unitIdSet = new HashSet<String>();
    	
    	for (int i = 0; i < getEntrySize(); ++i) {
    		if(getMaterial(i)!=null){
    			matIdSet.add(getMaterial(i).getId().toString());
    			if(getUnit(i)!=null){
    				unitIdSet.add(getUnit(i).getId().toString());
    			}
    		}
		}
    	
    	// When no row has both a material and a unit the query is skipped. The map stays non-null,
    	// so later misses go to per-pair lookups.
    	if(unitIdSet==null||unitIdSet.size()==0){
    		return;
    	}
    	
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("material.id", matIdSet, CompareType.INCLUDE));
    	filter.getFilterItems().add(new FilterItemInfo("measureUnit.id", unitIdSet,CompareType.INCLUDE));
    	filter.getFilterItems().add(new FilterItemInfo("isBasicUnit", Boolean.TRUE));
    	// Selects records of those materials whose unit is one of the collected units or that are
    	// the base unit. The base-unit records that calBaseQtyByQty needs arrive in the same
    	// query.
    	filter.setMaskString("#0 and (#1 or #2)");
    	view.setFilter(filter);
    	view.getSelector().add(new SelectorItemInfo("id"));
    	view.getSelector().add(new SelectorItemInfo("material.id"));
    	view.getSelector().add(new SelectorItemInfo("measureUnit.id"));
    	view.getSelector().add(new SelectorItemInfo("isBasicUnit"));
    	view.getSelector().add(new SelectorItemInfo("conversionRate"));
    	view.getSelector().add(new SelectorItemInfo("baseConvsRate"));
    	view.getSelector().add(new SelectorItemInfo("qtyPrecision"));
        IMultiMeasureUnit immu = null;

        if (ctx == null) {
            immu = MultiMeasureUnitFactory.getRemoteInstance();
        } else {
            immu = MultiMeasureUnitFactory.getLocalInstance(ctx);
        }

		MultiMeasureUnitInfo mulUnit = null;
		MultiMeasureUnitCollection coll = immu.getMultiMeasureUnitCollection(view);
		for(int i=0;i<coll.size();++i){
			mulUnit = coll.get(i);
			// Built the same way as the key in getMulUnit, so records loaded here are found there.
			String key = mulUnit.getMaterial().getId().toString() + mulUnit.getMeasureUnit().getId().toString();
			mulUnitCache.put(key, mulUnit);
		}
    }
    
    /**
     * One query over the distinct material ids of all rows. With no materials, the map stays empty
     * and non-null.
     */
    protected void batchFetchMaterial() throws EASBizException, BOSException{
    	if(materialCache==null){
    		materialCache = new HashMap<String,MaterialInfo>();
    	}
    	
    	Set<String> matIdSet = new HashSet<String>();
    	
    	for (int i = 0; i < getEntrySize(); ++i) {
    		if(getMaterial(i)!=null){
    			matIdSet.add(getMaterial(i).getId().toString());
    		}
		}
    	
    	if(matIdSet==null||matIdSet.size()==0){
    		return;
    	}
    	
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("id", matIdSet, CompareType.INCLUDE));
    	view.setFilter(filter);
    	IMaterial imaterial = null;
		if (ctx == null) {
			imaterial = MaterialFactory.getRemoteInstance();
		} else {
			imaterial = MaterialFactory.getLocalInstance(ctx);
		}
		
		MaterialInfo material = null;
		MaterialCollection coll = imaterial.getMaterialCollection(view);
		for(int i=0;i<coll.size();++i){
			material = coll.get(i);
			String key = material.getId().toString() ;
			materialCache.put(key, material);
		}
    }
    
	/**
	 * Fallback rate of 1 with direct conversion mode and precision 2.
	 */
	protected ExchangeRateInfo getDefaultExchangeRateInfo() {
		ExchangeRateInfo defaultExchangeRateInfo = new ExchangeRateInfo();
		ExchangeAuxInfo auxInfo = new ExchangeAuxInfo();
		auxInfo.setConvertMode(ConvertModeEnum.DIRECTEXCHANGERATE);
		auxInfo.setPrecision(2);
		defaultExchangeRateInfo.setConvertRate(BigDecimal.ONE);
		defaultExchangeRateInfo.setExchangeAux(auxInfo);
		return defaultExchangeRateInfo;
	}
	
    /**
     * Null returns the default. Strings are parsed with BOSLocaleUtil's number format, and any
     * parse failure returns the default. Integral types go through their decimal string. Types
     * that are not numbers return the default.
     */
    protected BigDecimal obj2BigDecimal(Object obj, BigDecimal defaultValue) {
        if (null == obj) return defaultValue;
        if (obj instanceof BigDecimal) return (BigDecimal) obj;

        //当的对象为字符串时,按小数处理
        if (obj instanceof String) {
        	try{
	            Object s = BOSLocaleUtil.getNumberFormat().parseObject((String) obj);
	            return new BigDecimal(s.toString());
        	}catch(Exception e){
        		return defaultValue;
        	}
        }
        if (obj instanceof Byte) {
            byte b = (Byte) obj;
            return new BigDecimal(b + "");
        }
        if (obj instanceof Short) {
            short s = (Short) obj;
            return new BigDecimal(s + "");
        }
        if (obj instanceof Integer) {
            int i = (Integer) obj;
            return new BigDecimal(i + "");
        }
        if (obj instanceof Long) {
            long l = (Long) obj;
            return new BigDecimal(l + "");
        }
        //当前的对象为浮点数时，按照浮点数进行处理
        if (obj instanceof Float) {
            float f = (Float) obj;
            // Going through the float's string form gives 0.1 for 0.1f, not its binary expansion.
            return new BigDecimal(f + "");
        }
        // Covers Double and any other Number such as BigInteger, through doubleValue, which can
        // lose digits for large values.
        if (obj instanceof Double || obj instanceof Number) {
            double d = ((Number) obj).doubleValue();
            return new BigDecimal(d + "");
        }
        return defaultValue;
    }
    
    protected BigDecimal nullToZero(BigDecimal value){
    	if(value==null){
    		return SysConstant.BIGZERO;
    	}else{
    		return value;
    	}
    }

    /**
     * Returning true skips the plain-unit precision fallback in getQtyPrecisionLogic.
     */
    protected boolean isBotp(){
    	return false;
    }

	
}
