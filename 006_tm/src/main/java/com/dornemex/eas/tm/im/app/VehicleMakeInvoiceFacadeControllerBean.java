/*
 * For each invoice ID, the three build methods load the vehicle invoice, begin an operation log,
 * and run the matching single-invoice check. An invoice that fails adds an error map to the result
 * and the loop moves on to the next ID. An invoice that passes is sent to the service facade, and
 * its invoke parameter is returned with the log key attached. The single checks test the function
 * permission for the invoice's company and, for make and cancel, the invoice status. The batch
 * print and reprint checks query the selected invoices, test their print flags, and require one
 * shared invoice number and a gap-free run of invoice Nos. Their shared helpers fill an orderIds
 * list that is returned only on success.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IVehicleMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceCollection;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFactory;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class VehicleMakeInvoiceFacadeControllerBean extends AbstractVehicleMakeInvoiceFacadeControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.VehicleMakeInvoiceFacadeControllerBean");

    /**
     * Builds one result map per ID, in input order. A failing ID yields the keys error, exception,
     * billId and number; a passing one yields billId, number, info and invokeParam. Only an
     * EASBizException raised while logging or checking becomes an error map; a BOSException from
     * loading or invoking ends the whole call.
     */
    protected ArrayList _buildMakePwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem)throws BOSException, EASBizException
    {
        ArrayList retList=new ArrayList();
        PwyInvokeParam invokeParam=null;
        PwyActionParam actionParam=null;
        IObjectPK logPK=null;

        String mkBillID,billID;
        PwyServiceType serviceType;
        for(int i=0;i<ids.size();i++)
        {
            mkBillID=ids.get(i).toString();
            VehicleMakeInvoiceInfo invoice=VehicleMakeInvoiceFactory.getLocalInstance(ctx)
            					 .getVehicleMakeInvoiceInfo(new ObjectUuidPK(mkBillID),
            							   						IMSelectorFactory.getVehicleMakeInvoiceSelectors());
            // A red invoice (isIsRedVoice true) is sent as the red-make service type and any other
            // invoice as the ordinary make type; the cancel and print builders each send one fixed
            // type.
            serviceType=invoice.isIsRedVoice()?
            					PwyServiceType.OPR_INV_VEHICLE_RED_MAKE:PwyServiceType.OPR_INV_VEHICLE_MAKE;
            
            logPK=null;
            billID=invoice.getId().toString();
            try
            {
                String logItemName="im_vehicleinvoice_make";
                String actionName=IMUtils.getString("com.dornemex.eas.tm.im.LogResource",logItemName,ctx.getLocale());
                String logDetail=invoice.getNumber();
                // The log is begun before the check, so its key is at hand for the invoke
                // parameter below; an EASBizException thrown by beginLog is caught just like a
                // failed check.
                logPK=LogUtils.beginLog(ctx,actionName,invoice.getBOSType(),new ObjectUuidPK(billID),logDetail,
                                          logItemName,invoice.getCompany().getId().toString());

                // Runs the check through the facade's local instance; a failure affects only this
                // invoice.
                VehicleMakeInvoiceFacadeFactory.getLocalInstance(ctx).checkBeforeMake(invoice.getId().toString());
            }catch(EASBizException e)
            {
            	//捕获异常
            	Map resultMap=new HashMap();
            	resultMap.put("error","exception");
            	// The message is prefixed with the invoice number; for example, invoice INV-7
            	// failing with "not audited" gives "INV-7:not audited".
            	resultMap.put("exception",invoice.getNumber()+":"+e.getMessage());
                resultMap.put("billId",invoice.getId().toString());
                resultMap.put("number",invoice.getNumber());
                retList.add(resultMap);
                continue;
            }
            
            actionParam=new PwyActionParam(serviceType,ownerSystem,
                                           invoice.getCompany().getId().toString(),
                                           invoice.getId().toString(),
                                           null);
            invokeParam=PwyServiceFacadeFactory.getLocalInstance(ctx).invoke(actionParam);
            // Attaches the log key so the invoke result can be traced back to the log begun above.
            invokeParam.setLogPK(logPK.toString());

	    	Map resultMap=new HashMap();
            resultMap.put("billId",invoice.getId().toString());
            resultMap.put("number",invoice.getNumber());
            resultMap.put("info",invoice);
            resultMap.put("invokeParam",invokeParam);
            retList.add(resultMap);
        }

        return retList;
    }
    
    /**
     * Follows the same per-ID flow as the make builder, but uses the cancel log item, the
     * pre-cancel check and always the cancel service type, whatever the invoice's red flag.
     */
    protected ArrayList _buildCancelPwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem)throws BOSException, EASBizException
    {
        ArrayList retList=new ArrayList();
        PwyInvokeParam invokeParam=null;
        PwyActionParam actionParam=null;
        IObjectPK logPK=null;

        String mkBillID,billID;
        for(int i=0;i<ids.size();i++)
        {
            mkBillID=ids.get(i).toString();
            VehicleMakeInvoiceInfo invoice=VehicleMakeInvoiceFactory.getLocalInstance(ctx)
            					 .getVehicleMakeInvoiceInfo(new ObjectUuidPK(mkBillID),
            							   						IMSelectorFactory.getVehicleMakeInvoiceSelectors());
           
            
            logPK=null;
            billID=invoice.getId().toString();
            try
            {
                String logItemName="im_vehicleinvoice_cancel";
                String actionName=IMUtils.getString("com.dornemex.eas.tm.im.LogResource",logItemName,ctx.getLocale());
                String logDetail=invoice.getNumber();
                logPK=LogUtils.beginLog(ctx,actionName,invoice.getBOSType(),new ObjectUuidPK(billID),logDetail,
                                          logItemName,invoice.getCompany().getId().toString());

                VehicleMakeInvoiceFacadeFactory.getLocalInstance(ctx).checkBeforeCancel(invoice.getId().toString());
            }catch(EASBizException e)
            {
            	//捕获异常
            	Map resultMap=new HashMap();
            	resultMap.put("error","exception");
            	resultMap.put("exception",invoice.getNumber()+":"+e.getMessage());
                resultMap.put("billId",invoice.getId().toString());
                resultMap.put("number",invoice.getNumber());
                retList.add(resultMap);
                continue;
            }
            
            actionParam=new PwyActionParam(PwyServiceType.OPR_INV_VEHICLE_CANCEL,ownerSystem,
                                           invoice.getCompany().getId().toString(),
                                           invoice.getId().toString(),
                                           null);
            invokeParam=PwyServiceFacadeFactory.getLocalInstance(ctx).invoke(actionParam);
            invokeParam.setLogPK(logPK.toString());

	    	Map resultMap=new HashMap();
            resultMap.put("billId",invoice.getId().toString());
            resultMap.put("number",invoice.getNumber());
            resultMap.put("info",invoice);
            resultMap.put("invokeParam",invokeParam);
            retList.add(resultMap);
        }

        return retList;
    }
    
    /**
     * Follows the same per-ID flow as the make builder; isRePrint picks the reprint or print log
     * item and check, but the service type sent is the print type in both cases.
     */
    protected ArrayList _buildPrintPwyParam(Context ctx, ArrayList ids, 
            						TransSrcSystemEnum ownerSystem, boolean isRePrint) throws BOSException, EASBizException
    {
        ArrayList retList=new ArrayList();
        PwyInvokeParam invokeParam=null;
        PwyActionParam actionParam=null;
        IObjectPK logPK;

        String mkBillID,billID;

        for(int i=0;i<ids.size();i++)
        {
            mkBillID=ids.get(i).toString();
            VehicleMakeInvoiceInfo invoice=VehicleMakeInvoiceFactory.getLocalInstance(ctx)
            					 .getVehicleMakeInvoiceInfo(new ObjectUuidPK(mkBillID),
            							   						IMSelectorFactory.getVehicleMakeInvoiceSelectors());
            
            logPK=null;
            billID=invoice.getId().toString();
            try
            {
                String logItemName=isRePrint?"im_vehicleinvoice_reprint":"im_vehicleinvoice_printinvoice";
                String actionName=IMUtils.getString("com.dornemex.eas.tm.im.LogResource",logItemName,ctx.getLocale());
                String logDetail=invoice.getNumber();
                logPK=LogUtils.beginLog(ctx,actionName,invoice.getBOSType(),new ObjectUuidPK(billID),logDetail,
                                          logItemName,invoice.getCompany().getId().toString());

                VehicleMakeInvoiceFacadeFactory.getLocalInstance(ctx).checkBeforePrint(invoice.getId().toString(),isRePrint);
            }catch(EASBizException e)
            {
            	//捕获异常
            	Map resultMap=new HashMap();
            	resultMap.put("error","exception");
            	resultMap.put("exception",invoice.getNumber()+":"+e.getMessage());
                resultMap.put("billId",invoice.getId().toString());
                resultMap.put("number",invoice.getNumber());
                retList.add(resultMap);
                continue;
            }
            
        	actionParam=new PwyActionParam(PwyServiceType.OPR_INV_VEHICLE_PRINT,ownerSystem,
                                            invoice.getCompany().getId().toString(),
                                            invoice.getId().toString(),
                                            null);
            invokeParam=PwyServiceFacadeFactory.getLocalInstance(ctx).invoke(actionParam);
            invokeParam.setLogPK(logPK.toString());

            Map resultMap=new HashMap();
            resultMap.put("billId",invoice.getId().toString());
            resultMap.put("number",invoice.getNumber());
            resultMap.put("info",invoice);
            resultMap.put("invokeParam",invokeParam);
            retList.add(resultMap);
        }
        
        return retList;
    }
    
    /**
     * Loads the invoice, checks the make permission for its company, then requires status AUDITED;
     * either failure throws IMException, and returning normally means the invoice may be made.
     */
    protected void _checkBeforeMake(Context ctx, String invoiceId)throws BOSException, EASBizException
    {
        VehicleMakeInvoiceInfo invoice=VehicleMakeInvoiceFactory
                                                 .getLocalInstance(ctx).getVehicleMakeInvoiceInfo(new ObjectUuidPK(invoiceId),IMSelectorFactory.getVehicleMakeInvoiceSelectors());
        
        try
        {
            // Any exception from the permission check, checked or not, is rewrapped as IMException
            // carrying only its message, so callers see a single exception type.
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(invoice.getCompany().getId().toString(),"im_vehicleinvoice_make");
        }catch(Exception e)
        {
        	throw new IMException(IMException.ERRORMSG,new Object[]{e.getMessage()});
        }
                                                  
        StringBuffer errorMsg=new StringBuffer();
        if(!InvoiceBillStatus.AUDITED.equals(invoice.getStatus()))
            errorMsg.append(IMUtils.getIMResource(ctx,"AUDITEDMAKE"));
        
        if(errorMsg.length()>0)
        {
            throw new IMException(IMException.ERRORMSG,new Object[]{errorMsg.toString()});		
        }

    }
    
    /**
     * Checks only the function permission for the invoice's company; unlike the make and cancel
     * checks, no status is tested.
     */
    protected void _checkBeforePrint(Context ctx, String invoiceId,boolean isRePrint)throws BOSException, EASBizException
    {
        String permItemName=isRePrint?"im_vehicleinvoice_reprint":"im_vehicleinvoice_printinvoice";
        VehicleMakeInvoiceInfo invoice=VehicleMakeInvoiceFactory
                                                 .getLocalInstance(ctx).getVehicleMakeInvoiceInfo(new ObjectUuidPK(invoiceId),IMSelectorFactory.getVehicleMakeInvoiceSelectors());

        try
        {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(invoice.getCompany().getId().toString(),permItemName);
        }catch(Exception e)
        {
        	throw new IMException(IMException.ERRORMSG,new Object[]{e.getMessage()});
        }
    }

    //批量打印
    protected Map _checkBeforePrint(Context ctx, Set idSet) throws BOSException,EASBizException
	{
    	ArrayList orderIds=new ArrayList();
    	Map retMap=new HashMap();
    	String errorMsg="";
    	if(idSet.size()>0 ){ 
    	//校验所涉及公司的批量打印权限
       	List billIds = new ArrayList();
       	Iterator it = idSet.iterator();
       	while (it.hasNext()) {
			String billid = (String) it.next();
			billIds.add(billid);
		}
       	EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		VehicleMakeInvoiceInfo info = null;
		// A HashSet, so each company is permission-checked once even when several invoices share
		// it.
		Set companyids = new HashSet();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("company.id"));
		filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(billIds),CompareType.INCLUDE));
		ev.setFilter(filter);
		ev.setSelector(sic);
	
		VehicleMakeInvoiceCollection coll = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceCollection(ev);
		if (coll.size() > 0) {
			for (int i = 0; i < coll.size(); i++) {
				info = coll.get(i);
				companyids.add(info.getCompany().getId().toString());
			}
		}
    		List list = new ArrayList(companyids);
    		IMFacadeFactory.getLocalInstance(ctx).checkBatchPermission(list, "im_vehicleinvoice_printinvoice");
    	
    	//是否整批打印
        if(!isAllPrint(ctx,idSet,true))
         errorMsg+=IMUtils.getIMResource(ctx,"INVOICE_ISNOT_ALLPRINT");
        //开票信息是否完整，开票数是否连号
        errorMsg +=isSeqPrint(ctx,idSet,false,false,orderIds);
        
        if(!"".equals(errorMsg))
        {
        	retMap.put("errorMsg",errorMsg);	
        }else
    	{
    		String successMsg=getSuccessMessage(ctx,idSet);
    		retMap.put("successMsg",successMsg);
    		retMap.put("orderIds",orderIds);
    	}
    	}
    	return retMap;
    }
    /**
     * 是否不存在打印状态等于 isPrint 的发票
     * @param ctx
     * @param idSet
     * @param isPrint
     * @return
     * @throws BOSException
     */
    private boolean isAllPrint(Context ctx,Set idSet,boolean isPrint)throws BOSException
    {
      
        // Queries the invoices in idSet whose isPrint equals the flag, selecting only id, and
        // returns true exactly when none match. For example, with the flag false and one of three
        // invoices unprinted, one row comes back and the result is false.
        IVehicleMakeInvoice iMkInvoice=VehicleMakeInvoiceFactory.getLocalInstance(ctx);
        EntityViewInfo view=new EntityViewInfo();
		FilterInfo filter=new FilterInfo();
		view.setFilter(filter);
		filter.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
        filter.getFilterItems().add(new FilterItemInfo("isPrint",Boolean.valueOf(isPrint),CompareType.EQUALS));
        
        SelectorItemCollection sic=new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		view.setSelector(sic);
		VehicleMakeInvoiceCollection mkInvoiceCol=iMkInvoice.getVehicleMakeInvoiceCollection(view);

		if(mkInvoiceCol.size()==0)
		{
		    return true;	
		}else
		{
		    return false;
		}

    }
    /**
     * 是否连号打印
     * @param ctx
     * @param idSet
     * @param isPrintList
     * @return
     * @throws BOSException
     */
    private String isSeqPrint(Context ctx,Set idSet,boolean isPrintList,boolean isRePrint,ArrayList orderIds)throws BOSException
    {
        // Returns an empty string when the invoices pass. Otherwise it returns the message of the
        // first failing rule: a null invoiceNumber on the first row, mixed invoiceNumbers, a null
        // invoiceNo at either end, or a gap in invoiceNo. Rows are sorted by invoiceNo, so the
        // first and last rows bound the run.
        IVehicleMakeInvoice iMkInvoice=VehicleMakeInvoiceFactory.getLocalInstance(ctx);
        EntityViewInfo view=new EntityViewInfo();
		FilterInfo filter=new FilterInfo();
		view.setFilter(filter);
		filter.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
		
		//排序
		SelectorItemCollection sic=new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		sic.add(new SelectorItemInfo("invoiceNo"));
		view.setSelector(sic);
		SorterItemCollection sorterColl=new SorterItemCollection();
		sorterColl.add(new SorterItemInfo("invoiceNo"));
		
		view.setSorter(sorterColl);
		
		//网络打印-单份打印,批量打印账纸以及实体发票需连号打印，同种发票号码,并将发票ID进行封装
		VehicleMakeInvoiceCollection mkInvoiceCol=iMkInvoice.getVehicleMakeInvoiceCollection(view);
		int size=mkInvoiceCol.size();
		VehicleMakeInvoiceInfo firstInvoice=size>0?mkInvoiceCol.get(0):null;
		
		// An empty result, for example when none of the IDs exists, also falls to the else branch
		// and reports the null-invoice-number message.
		if(size!=0&&firstInvoice!=null&&firstInvoice.getInvoiceNumber()!=null)
		{
		    // Every call in this class passes false for isPrintList, so both checks guarded by it
		    // always run.
		    if(!isPrintList)
		    {
			    String firstInvoiceNumber=firstInvoice.getInvoiceNumber();
			    for(int idx=1;idx<size;idx++)
			    {
			        // A later row with a null invoiceNumber fails this equals and is reported as
			        // mixed numbers.
			        if(!firstInvoiceNumber.equals(mkInvoiceCol.get(idx).getInvoiceNumber()))
			        	return IMUtils.getIMResource(ctx,"NOT_SUPPORT_MULTINUMBERPRINT"); 
			    }
		    }  
	        // orderIds is filled in invoiceNo order before the range check, so the list may
	        // already hold IDs when an error is returned below.
	        for(int i=0;i<mkInvoiceCol.size();i++)
	        {
	        	orderIds.add(mkInvoiceCol.get(i).getId().toString());
	        }
		    if(!isPrintList)
		    {
		        String invoiceNoStart=firstInvoice.getInvoiceNo();
		    	String invoiceNoEnd=mkInvoiceCol.get(size-1).getInvoiceNo();
		    	
		    	if(invoiceNoStart==null||invoiceNoEnd==null)
		    		return IMUtils.getIMResource(ctx,"INVOICENO_HAVENULLVALUE");
		    		
		    	//判断是否连号
		    	long noStart=Long.parseLong(invoiceNoStart);
		    	long noEnd=Long.parseLong(invoiceNoEnd);
		    	
		    	// A run is consecutive when last minus first equals count minus one. Nos 1230,
		    	// 1231, 1232 give 2 = 3-1 and pass, while 1230, 1231, 1233 give 3 and fail. A
		    	// non-numeric invoiceNo makes Long.parseLong throw NumberFormatException, which is
		    	// not caught here.
		    	long noDiff=noEnd-noStart;
		    	if(noDiff!=(size-1))
		    	{
		    	    String retValue=IMUtils.getIMResource(ctx,"INVOICE_ISNOT_SEQPRINT"); 
		    	    
		    	    // For a reprint, the gap is reported with the reprint-specific message
		    	    // instead.
		    	    if(isRePrint)
		    	    {
		    	        retValue=IMUtils.getIMResource(ctx,"INVOICE_ISNOTSEQ_CANNOTREPRINT");
		    	    }
		    	    return retValue;
                }
		    }
            
	    }else
	    {
	    	return IMUtils.getIMResource(ctx,"INVOICENUMBER_HAVENULLVALUE");
	    }
	    
	    return "";
        
    }
    
    /**
     * 获取成功打印消息
     * @param ctx
     * @param idSet
     * @return
     */
    private String getSuccessMessage(Context ctx,Set idSet)throws BOSException
    {
    	// Re-queries the invoices sorted by invoiceNo and describes the first one: its type,
    	// invoice number and starting No, one per line. It is called only after isSeqPrint
    	// returned no error, which needs at least one row, so get(0) has an element.
    	EntityViewInfo view=new EntityViewInfo();
		FilterInfo filter=new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
		view.setFilter(filter);
		
		//排序
		SelectorItemCollection sic=new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		sic.add(new SelectorItemInfo("invoiceNo"));
		sic.add(new SelectorItemInfo("invoiceType"));
		view.setSelector(sic);
		SorterItemCollection sorterColl=new SorterItemCollection();
		sorterColl.add(new SorterItemInfo("invoiceNo"));
		
		view.setSorter(sorterColl);
		
		//网络打印-单份打印,批量打印账纸以及实体发票需连号打印，同种发票号码,并将发票ID进行封装
		VehicleMakeInvoiceCollection mkInvoiceCol=VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceCollection(view);
		VehicleMakeInvoiceInfo firstInvoice=mkInvoiceCol.get(0);
		String successMsg="";
    	successMsg+=IMUtils.getIMResource(ctx,"INVOICETYPE")+"："+firstInvoice.getInvoiceType()+"\n";
    	successMsg+=IMUtils.getIMResource(ctx,"INVOICENUMBER")+"："+firstInvoice.getInvoiceNumber()+"\n";
    	successMsg+=IMUtils.getIMResource(ctx,"INVOICENO")+"："+firstInvoice.getInvoiceNo();

    	return successMsg;
    }    
    /**
	 * 描述：批量重打
	 * @see com.dornemex.eas.tm.im.app.AbstractVehicleMakeInvoiceFacadeControllerBean#_checkBeforeRePrint(com.dornemex.bos.Context, java.util.Set)
	 */
	@Override
	protected Map _checkBeforeRePrint(Context ctx, Set idSet) throws BOSException, EASBizException {
		// Batch reprint check with the same result shape as the batch print check, but it requires
		// every invoice to be printed already and makes no permission check.
		ArrayList orderIds=new ArrayList();
    	Map retMap=new HashMap();
    	String errorMsg="";
    	if(idSet.size()>0)
    	{    
    		//是否存在未打印的（全部必须已经打印）
            if(!isAllPrint(ctx,idSet,false))
	        {
	        	errorMsg +=IMUtils.getIMResource(ctx,"HAVE_INVOICE_NOTPRINT"); 
	        }
	        //是否连号打印
	        errorMsg +=isSeqPrint(ctx,idSet,false,true,orderIds);
	        
	        if(!"".equals(errorMsg))
	        {
	        	retMap.put("errorMsg",errorMsg);	
	        }else
        	{
        		String successMsg=getSuccessMessage(ctx,idSet);
        		retMap.put("successMsg",successMsg);
        		retMap.put("orderIds",orderIds);
        	}
    	}
    	return retMap;
	}
	
	
	//销票前校验
	protected void _checkBeforeCancel(Context ctx, String invoiceId)throws BOSException, EASBizException
    {
		// Cancel check: tests the company's cancel permission, then requires status MAKED; the
		// status message gets a trailing ";" and line break before it is thrown.
		StringBuffer errorMsg=new StringBuffer();
        VehicleMakeInvoiceInfo invoice=VehicleMakeInvoiceFactory
        								 .getLocalInstance(ctx).getVehicleMakeInvoiceInfo(new ObjectUuidPK(invoiceId)
        								                ,IMSelectorFactory.getVehicleMakeInvoiceSelectors());
        
        try
        {
        	IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(invoice.getCompany().getId().toString()
        													,"im_vehicleinvoice_cancel");
	    }
	    catch(Exception e)
	    {
	    	throw new IMException(IMException.ERRORMSG,new Object[]{e.getMessage()});
	    }
        if(!InvoiceBillStatus.MAKED.equals(invoice.getStatus()))
            errorMsg.append(IMUtils.getIMResource(ctx,"MAKEDCANCEL")).append(";\r\n");
        if(errorMsg.length()>0)
            throw new IMException(IMException.ERRORMSG,new Object[]{errorMsg.toString()});
		
    }

	
	
}
