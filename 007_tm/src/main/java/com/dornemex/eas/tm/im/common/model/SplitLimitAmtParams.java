/*
 * Bundles the inputs for splitting by amount limit: a Context, source and destination string maps,
 * discount amounts, invoice parameter config, a maximum split count and a free-form extra map.
 * Instances come either from the two constructors or from custom(), the Builder setters, then
 * build(). Only build() can set splitLimitAmtMaxCount; the constructors leave it at its default.
 * Getters hand back the stored references, not copies.
 */
package com.dornemex.eas.tm.im.common.model;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.app.plugin.InvoicePluginContext;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 超金额拆分参数
 */
public class SplitLimitAmtParams {
	private Context ctx = null;
	private Map<String,String> srcMap = new HashMap<String,String>();
	private Map<String,String> destMap = new HashMap<String,String>();
	private Map<String,BigDecimal> discountAmtMap = new HashMap<String,BigDecimal>();
	private InvoiceParamConfigInfo paramConfigInfo = null;
	/**
	 * Default of 10000, kept whenever an instance is made through a constructor rather than the
	 * Builder.
	 */
	private int splitLimitAmtMaxCount = 10000;
	private Map<String,Object>  otherMap = new HashMap<String,Object>();
	
	/**
	 * Leaves paramConfigInfo null and otherMap as the field's own empty HashMap.
	 */
	public SplitLimitAmtParams(Context ctx,
			Map<String,String> srcMap, 
			Map<String,String> destMap,
			Map<String,BigDecimal> discountAmtMap) {
		this.ctx = ctx;
		this.srcMap = srcMap;
		this.destMap = destMap;
		this.discountAmtMap = discountAmtMap;

	}
	/**
	 * Sets every field except splitLimitAmtMaxCount, which build() writes afterwards.
	 */
	public SplitLimitAmtParams(Context ctx,
			Map<String,String> srcMap, 
			Map<String,String> destMap,
			Map<String,BigDecimal> discountAmtMap,
			InvoiceParamConfigInfo paramConfigInfo,
			Map<String,Object>  otherMap) {
		this.ctx = ctx;
		this.srcMap = srcMap;
		this.destMap = destMap;
		this.discountAmtMap = discountAmtMap;
		this.paramConfigInfo = paramConfigInfo;
		this.otherMap = otherMap;
	}
	public Map<String,String> getSrcMap() { return srcMap; }
	public Map<String,String> getDestMap() { return destMap; }
	public Map<String,BigDecimal> getDiscountAmtMap() { return discountAmtMap; }
    public Context getCtx() { return ctx; }
    public Map<String,Object>  getOtherMap() { return otherMap; }
    public InvoiceParamConfigInfo getParamConfigInfo() { return paramConfigInfo; }
	public int getSplitLimitAmtMaxCount(){ return splitLimitAmtMaxCount; }
	public static Builder custom(){
        return new Builder();
	}
 
	public static class Builder {
        private Context ctx = null;
        private Map<String,String> srcMap = new HashMap<String,String>();
        private Map<String,String> destMap = new HashMap<String,String>();
        private Map<String,BigDecimal> discountAmtMap = new HashMap<String,BigDecimal>();
        private InvoiceParamConfigInfo paramConfigInfo = null;
        private Map<String,Object>  otherMap = new HashMap<String,Object>();
    	/**
    	 * Mirrors the outer default, so a Builder that never sets the count still yields 10000.
    	 */
    	private int splitLimitAmtMaxCount = 10000;

        public Builder(){ }
        
        public Builder setCtx(Context ctx){
            this.ctx = ctx;
            return this;
        }
        public Builder setSrcMap(Map<String,String> srcMap){
        	 this.srcMap = srcMap;
        	 return this;
        }
        public Builder setDestMap(Map<String,String> destMap){ 
        	 this.destMap = destMap;
        	 return this;
        }  
        public Builder setDiscountAmtMap(Map<String,BigDecimal> discountAmtMap){ 
       	 this.discountAmtMap = discountAmtMap;
       	 return this;
        } 
        public Builder setParamConfigInfo(InvoiceParamConfigInfo paramConfigInfo){ 
          	 this.paramConfigInfo = paramConfigInfo;
          	 return this;
        } 
        public Builder setOtherMap(Map<String,Object>  otherMap){ 
         	 this.otherMap = otherMap;
         	 return this;
        } 
        //从插件上下文对象里设置其他参数
        public Builder setInvoicePluginContext(InvoicePluginContext pluginContext){
        	// Overwrites ctx, the three maps and the max count from the plugin context, but leaves
        	// paramConfigInfo and otherMap alone. Setter calls placed after this one win over it,
        	// and those placed before it are lost for these five values.
        	this.ctx = pluginContext.getCtx();
            this.srcMap = pluginContext.getSrcMap();
        	this.destMap = pluginContext.getDestMap();
        	this.discountAmtMap = pluginContext.getDiscountAmtMap();
        	this.splitLimitAmtMaxCount = pluginContext.getSplitLimitAmtMaxCount();
        	return this;
        }
        
        public Builder setSplitLimitAmtMaxCount(int splitLimitAmtMaxCount){ 
        	this.splitLimitAmtMaxCount = splitLimitAmtMaxCount;
        	return this;
        }
        
        public SplitLimitAmtParams build(){
            SplitLimitAmtParams params = new SplitLimitAmtParams(this.ctx,
                    this.srcMap,
                    this.destMap,
                    this.discountAmtMap,
                    this.paramConfigInfo,
                    this.otherMap);
            // Writes the private field directly, which the nested Builder may do; the constructors
            // take no count parameter.
            params.splitLimitAmtMaxCount = this.splitLimitAmtMaxCount;
            return params;
        }
	}
}
