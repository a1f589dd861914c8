/*
 * Maps a machine invoice JSON payload onto a MachineInvoiceInfo and saves it. init relies on the
 * inherited lookup and creates a new object only when that yields none. parse copies fields and
 * addnew saves, returning the key as a string, or null after logging a failure.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

public class MachineInvoiceConverter extends AbstractConverter {
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("MachineInvoiceConverter");
	public MachineInvoiceConverter(Context ctx,CreateInvoiceParams params, JSONObject jsonObject){
		super(ctx,params,jsonObject);
	}
	
	/**
	 * 初始化数据，查询是否有已存在的记录
	 */
	protected void init() {
		// The inherited init may load an existing record; only when it leaves the model null is a
		// new one made.
		super.init();
		if(this.model==null){
			this.model = new MachineInvoiceInfo();
		}
	}
	/**
	 *  具体字段上的赋值在这里实现
	 */
	public void parse() {
		// Every field is set with no empty check, so a reloaded record takes whatever the parser
		// returns for each key.
		MachineInvoiceInfo invoice =(MachineInvoiceInfo)this.model;
		invoice.setCheckCode(parser.getString("checkCode"));
		invoice.setBuyerName(parser.getString("buyerName"));
		invoice.setBuyerTaxNo(parser.getString("buyerTaxNo"));
		
		invoice.setSalerName(parser.getString("salerName"));
		invoice.setSalerTaxNo(parser.getString("salerTaxNo"));
		
		// The JSON keys differ from the field names: "createTime" fills fpCreateTime and "ftime"
		// fills fptime.
		invoice.setFpCreateTime(parser.getTimestamp("createTime"));
		invoice.setDrawer(parser.getString("drawer"));
		invoice.setReviewer(parser.getString("reviewer")); 
		invoice.setPayee(parser.getString("payee"));
		invoice.setEntrance(parser.getString("entrance"));
		invoice.setExit(parser.getString("exit"));
		invoice.setFptime(parser.getString("ftime"));
	}
	
	/**
	 * Unlike the fully electronic converter, a failure here is only logged and is not added to the
	 * params result map.
	 */
	protected String addnew() {
		String id =  null;
		try{
			IObjectPK pk = MachineInvoiceFactory.getLocalInstance(ctx).save(this.model);
			id = pk.toString();
		}catch(Exception e){
			logger.error(e.getMessage(), e);
		}
		return id;
	}
	public String getBosType() {
		return "0BA9EFE6";
	}
}
