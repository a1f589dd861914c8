/*
 * Pages through batch numbers and gathers each one as an AddSyncMsg in the invoke action map under
 * "addSyncList". resolveSuccess stores totalPage and currentPage from the response. handleSuccess
 * then calls invokeNextPage, which appends this page's numbers and, if more pages remain, builds a
 * copied invoke parameter for the next page and invokes a new instance of this service. Every
 * instance shares the same action map, so all pages end up in one list. Paging depends on
 * resolveSuccess having set totalPage first; if it stays 0, no further page is requested.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.AddSyncMsg;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.PoolWebPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.logger.IMLoggerFactory;
import com.dornemex.eas.tm.im.common.logger.IMTraceLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加批量信息服务，继承自PoolWebPwyService
 * 
 */
public class InvoiceAddBatchNoPwyService extends PoolWebPwyService {
    private static IMTraceLogger logger = IMLoggerFactory.getTraceLogger("InvoiceAddBatchNoPwyService");

    /**
     * Service for the following page, so the calls form a chain with one instance per page.
     */
    private InvoiceAddBatchNoPwyService nextService = null;
    
	/**
	 * Both stay 0 when the response is not "0000" or cannot be parsed, which stops paging after
	 * this page.
	 */
	private int totalPage = 0;		// 总共页数
	private int currentPage = 0;	// 当前页数

    private List<AddSyncMsg> addSyncList = new ArrayList<AddSyncMsg>();

    /**
     * 构造函数
     * @param ctx
     * @param invokeParam
     */
    public InvoiceAddBatchNoPwyService(Context ctx,PwyInvokeParam invokeParam) {
		super(ctx,invokeParam);
	}

    /**
     * 构造函数
     * @param ctx
     * @param pwyLog
     */
    public InvoiceAddBatchNoPwyService(Context ctx,TaxTransLogInfo pwyLog) {
		super(ctx,pwyLog);
	}

    /**
     * 获取操作类型
     */
    public String getPwyCzlx() {
        return "1004";
    }

    /**
     * 获取values
     */
    public List getValues() throws EASBizException, BOSException {
        return null;
    }

    protected boolean isNeedReverse() {
        return true;
    }

    protected Map getPwyData() throws EASBizException, BOSException {
        // Params must hold a Map under "pwyData". That map is changed in place, so the normalised
        // numbers also stay in the params.
        Map pwyDataMap = (Map) getInvokeParam().getParams().get("pwyData");
        if(pwyDataMap.containsKey("pageSize")){
        	Object pageSize = pwyDataMap.get("pageSize");
        	if(pageSize!=null) {
            	// Parsing through Double accepts both "20" and "20.0" (or a Double 20.0) and turns
            	// each into the int 20. Any fraction is truncated.
            	int pageSizeNum = Double.valueOf(pageSize.toString()).intValue();
            	pwyDataMap.put("pageSize",pageSizeNum);
        	}
        } 
        if(pwyDataMap.containsKey("currentPage")){
        	Object currentPage = pwyDataMap.get("currentPage");
        	if(currentPage!=null) {
        		int currentPageNum = Double.valueOf(currentPage.toString()).intValue();
            	pwyDataMap.put("currentPage",currentPageNum);      		
        	}
        }
        return pwyDataMap;
    }

    

    protected void handleSuccess() throws EASBizException, BOSException {
    	logger.error("enter InvoiceAddLogsPwyService handleSuccess.");
    	invokeNextPage();
    	logger.error("exit InvoiceAddLogsPwyService handleSuccess.");
    }

	private void handleResult() {
		Map pwyDataMap = (Map) getInvokeParam().getParams().get("pwyData");
		// The tax number comes from the request data, not from the response, and is copied into
		// every message.
		String taxNo = (String) pwyDataMap.get("taxNo");
		try {
			JSONObject queryResultJson = new JSONObject(getInvokeParam().getRevMsg());
			String errorCode = queryResultJson.getString("errcode");
			if("0000".equals(errorCode)) {
				// Each element of "data" is read as a string batch number. Each one becomes a
				// message that carries the tax number, the org id and the whole params map.
				JSONArray invoiceArray = queryResultJson.getJSONArray("data");
				int size = invoiceArray.length();
				for(int i=0;i<size;i++) {
					AddSyncMsg addSyncMsg = new AddSyncMsg();
					addSyncMsg.setBatchNo((String)invoiceArray.getString(i));
					addSyncMsg.setTaxNo(taxNo);
					addSyncMsg.setOrgId(this.getInvokeParam().getOrgId());
					addSyncMsg.setParams(getInvokeParam().getParams());
					addSyncList.add(addSyncMsg);
				}
			}			
		} catch (JSONException e) {
			// A parse error is only logged, and the merge below still runs with whatever was
			// collected, possibly nothing.
			logger.error("InvoiceAddBatchNoPwyService: parse error " + e);
		}

		Map ret = getInvokeParam().getInvokeActionMap();
		
		// A non-empty map is taken to already hold "addSyncList" from an earlier page, so this
		// page's messages are appended to it.
		if (!ret.isEmpty()) {
			List<AddSyncMsg> retAddSyncList = (List<AddSyncMsg>)ret.get("addSyncList");
			retAddSyncList.addAll(addSyncList);
			ret.put("addSyncList", retAddSyncList);
		} else {
			ret.put("addSyncList", addSyncList);
		}
		getInvokeParam().setInvokeActionMap(ret);
	}

    protected void resolveSuccess() {
    	JSONObject retJson = null;
        try {
			retJson = new JSONObject(getInvokeParam().getRevMsg());
			// 处理查询结果
			if("0000".equals(retJson.get("errcode"))){
				totalPage = retJson.getInt("totalPage");
				currentPage = retJson.getInt("currentPage");				
			}
		} catch (JSONException e) {
			setReturn(getUnKownCode(), e.getMessage());
		}
    }
	
	protected void invokeNextPage() throws BOSException, EASBizException {
		handleResult();
		// Example: a response with currentPage 1 and totalPage 3 requests page 2, which in turn
		// requests page 3. At page 3 the counter becomes 4, which is greater than 3, so the chain
		// stops.
		currentPage++;
		if(currentPage<=totalPage)
        {
			Map pwyData = getPwyData();
			// getPwyData returns the same map held in the current params, so the page number is
			// written into that shared map as well.
			pwyData.put("currentPage",currentPage);
			Map newParams = new HashMap();
			newParams.putAll(getInvokeParam().getParams());
			newParams.put("pwyData", pwyData);
			PwyInvokeParam invokeParam = PwyInvokeParam.newPwyInvokeParam(this.getInvokeParam());
			invokeParam.setParams(newParams);
			invokeParam.setInit(true);
			
			// Passing the same action map forward is what lets later pages append to the list
			// started here.
			invokeParam.setInvokeActionMap(getInvokeParam().getInvokeActionMap());
			// The cast relies on PwyServiceHelper returning this class for a parameter copied from
			// this one.
			nextService = (InvoiceAddBatchNoPwyService) PwyServiceHelper.getPwyService(getCtx(),invokeParam);
			nextService.invoke();				
		}

	}


	public InvoiceAddBatchNoPwyService getNextService() {
		return nextService;
	}

	public void setNextService(InvoiceAddBatchNoPwyService nextService) {
		this.nextService = nextService;
	}

}
