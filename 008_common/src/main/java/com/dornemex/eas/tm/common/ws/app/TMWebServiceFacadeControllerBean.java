/*
 * Turns an import request in JSON into created invoices. The header fields fill
 * CreateInvoiceParams, pool records tied to the business bill are deleted, and each element of
 * "data" is handed to a converter chosen by its invoiceType. For each created invoice, a link from
 * the source bill is queued on the SQL executor, and all queued links are built at the end. The
 * executor opened here is shared by the whole request and is closed in finally whether or not the
 * import succeeded.
 */
package com.dornemex.eas.tm.common.ws.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.InvoicePoolService;
import com.dornemex.eas.tm.common.invoicePool.utils.InvoicePoolSqlExecutor;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.AbstractConverter;
import com.dornemex.eas.tm.common.ws.app.json.JSONUtils;
import com.dornemex.util.enums.EnumUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class TMWebServiceFacadeControllerBean extends AbstractTMWebServiceFacadeControllerBean {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.common.ws.app.TMWebServiceFacadeControllerBean");
	
    /**
     * Failures never escape as exceptions. Any error marks the transaction rollback-only, is
     * logged and is reported as status "500" in the returned JSON; success reports status "200".
     */
    @Override
    protected String _importInvoice(Context ctx, String json) throws BOSException, EASBizException {
    	
    	Map result = new HashMap();
    	InvoicePoolSqlExecutor sqlExecutor = null;
    	
    	try{
    		
	        JSONObject queryResultJson = new JSONObject(json);
	    	sqlExecutor = new InvoicePoolSqlExecutor(ctx);
	    	
	    	CreateInvoiceParams params = new CreateInvoiceParams();
	    	String sourceType = queryResultJson.getString("sourceType");
	    	// The sourceType text is mapped to a TMSourceType by its enum value.
	    	params.setSourceType((TMSourceType)EnumUtils.getEnumByValue(TMSourceType.class, sourceType));
	    	params.setCompanyID(queryResultJson.getString("companyID"));
	    	params.setBillNumber(queryResultJson.getString("billNumber"));
	    	
	    	String bizBillID =  queryResultJson.getString("bizBillID");
	    	params.setBizBillID(bizBillID);
	    	if(bizBillID != null) {
	    		// The delete runs before any invoice is parsed, so it happens for every request
	    		// with a non-null bizBillID, even one whose data array is empty.
	    		InvoicePoolService.deleteInvoicePool(ctx, bizBillID);
	    	}
	    	
	    	if(queryResultJson.has("entryInfoList")) {
	    		JSONArray entryInfoList = queryResultJson.getJSONArray("entryInfoList");
	    		// Both maps are keyed by serialNo, so an entry with a repeated serialNo overwrites
	    		// the earlier one. An entry without its own companyID inherits the header's: with
	    		// header companyID "C1" and an entry {serialNo:"1", entryID:"E1"}, companyIDs gets
	    		// "1"→"C1" and entryIDs gets "1"→"E1".
	    		Map companyIDs = new HashMap(), entryIDs = new HashMap();
	    		for(int i = 0; i < entryInfoList.length(); ++i) {
	    			Map map = JSONUtils.convertJsonToObject(ctx, entryInfoList.getString(i)) ;
	    			String serialNo = (String)map.get("serialNo");
	    			String entryID = (String)map.get("entryID");
	    			String companyID = (String)map.get("companyID");
	    			if(companyID == null || companyID.isEmpty()) {
	    				companyID = params.getCompanyID();
	    			}
	    			companyIDs.put(serialNo, companyID);
	    			entryIDs.put(serialNo, entryID);
	    		}
	    		
	    		params.put("companyIDs", companyIDs);
	    		params.put("entryIDs", entryIDs);
	    	}
	    	
	    	String bizBillTypeID =  queryResultJson.getString("bizBillTypeID");
	    	params.setBizBillTypeID(bizBillTypeID);
	    	// The bill's BOS type is looked up once here and used as the source entity of every
	    	// link queued below.
	    	String srcEntityID = sqlExecutor.getBizBillBosType(bizBillTypeID);
	    	
	    	JSONArray invoiceArray = queryResultJson.getJSONArray("data");
	    	if(invoiceArray != null && invoiceArray.length() > 0) {
	    		int size = invoiceArray.length();
	    		for(int i =0; i < size; ++i ) {
	    			JSONObject jsonObject = invoiceArray.getJSONObject(i);
	    			String invoiceType = jsonObject.getString("invoiceType");
	    			AbstractConverter converter = InvoicePoolService.getConverter(ctx, params, jsonObject, invoiceType);
	    			String invoiceId = converter.parseInvoice();
	    			// Invoices are still created when bizBillID is null or empty; only the link
	    			// back to the bill is left out.
	    			if(bizBillID != null && !bizBillID.isEmpty()) {
	    				sqlExecutor.addBotpList(srcEntityID, bizBillID, converter.getBosType(), invoiceId);
	    			}
	    		}
	    	}

	    	// Called even when no link was queued, after all invoices in "data" are parsed.
	    	sqlExecutor.buildBotpRelations();
	    	
	    	result.put("status", "200");
    	}
    	catch(Exception e) {
    		setRollbackOnly();
    		// The exception object itself goes into the result map, so it is serialized along with
    		// the "500" status.
    		result.put("Exception", e);
        	result.put("status", "500");
        	logger.error(e.getMessage(), e);
        	
    	}
    	finally {
    		if(sqlExecutor != null) {
    			sqlExecutor.close();
    		}
    	}
    	
    	// Reached on both success and failure, because the catch block swallows every Exception.
    	return JSONUtils.convertObjectToJson(ctx, result);
    	
    }
}
