/*
 * Builds the web addresses of the remote invoice service from the first record of the
 * communication settings. isDebug and getBaseUrl both read that record's isIsPwyDev flag: isDebug
 * reports a test setup when the flag is false, and getBaseUrl picks the configured PwyURL when it
 * is true and PwyDevURL when it is false. Each public getter appends a fixed path to that base.
 * The two express getters first translate the base through taxUrlMap. All methods share the static
 * baseUrl field, which holds the last base or tax host written.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetCollection;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetFactory;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.common.comm.ICommunicationSet;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PwyUrlHelp {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.PwyUrlHelp");

	public static Map<String, String> taxUrlMap = new HashMap<String, String>();
	static{
		taxUrlMap.put("https://api-dev.piaozone.com/test", "http://tax-test.piaozone.com");
		taxUrlMap.put("https://api-dev.piaozone.com", "http://tax-test.piaozone.com");
		taxUrlMap.put("https://api.piaozone.com", "https://tax.piaozone.com");
	}
	/**
	 * Starts as the production API base and is overwritten by every getBaseUrl and getTaxBaseUrl
	 * call, so it holds whichever host was computed last.
	 */
	private static String baseUrl="https://api.piaozone.com";
	
	/**
	 * 返回发票管理系统是否为测试环境
	 * @throws BOSException
	 */
	public static boolean isDebug(Context ctx) throws BOSException{
		// Defaults to true and only turns false when the first settings record has isIsPwyDev set.
		boolean isTest = true;
        ICommunicationSet comm = null;
		// With no context, the settings are read through a remote instance; with one, through a
		// local instance bound to that context.
		if(ctx == null){
			comm = CommunicationSetFactory.getRemoteInstance();
		}else{
			comm = CommunicationSetFactory.getLocalInstance(ctx);
		}
        CommunicationSetCollection commInfoCol = comm.getCommunicationSetCollection();
        CommunicationSetInfo commInfo = commInfoCol.get(0);
        if(commInfo.isIsPwyDev()){
        	isTest = false;
        }
        
		return isTest;
	}
    private static String getBaseUrl() {
    	try {
    		ICommunicationSet icommunicationSet = CommunicationSetFactory.getRemoteInstance();
    		CommunicationSetInfo commonuncationSet = icommunicationSet.getCommunicationSetCollection().get(0);
    		if(commonuncationSet.isIsPwyDev()){
    			// When the settings lookup throws, no assignment happens here and the previous
    			// baseUrl is returned, including a tax host left by getTaxBaseUrl.
    			baseUrl = commonuncationSet.getPwyURL();
    		}else{
    			baseUrl = commonuncationSet.getPwyDevURL();
    		}
		} catch (BOSException e) {
			e.printStackTrace();
		}
    	return baseUrl;
    }
    private static String getTaxBaseUrl() {
    	// Stores the mapped tax host back into the shared baseUrl as well as returning it.
    	baseUrl = taxUrlMap.get(getBaseUrl());
    	return baseUrl;
    }
	//获取发票明细
    public static String getfpzsUrlWeb() {
		return getBaseUrl() + "/m4/fpzs/web";
	}
	//获取发票轮询
	public static String getfpzsPollingUrl() {
		return getBaseUrl() + "/polling/fpzs/invoice/data";
	}
	//获取发票信息（根据发票号）
	public static String getfpzsInvoiceQueryBySN() {
		return getBaseUrl() + "/m4/bill/fpzs/invoice/query";
	}
	//登录校验
	public static String getUserKeyUrl() {
		return getBaseUrl() + "/m4/fpzs/getUserKey";
	}
	/**
	 *应用端获取发票信息（根据发票号）
	 */
	public static String getWebFpzsInvoiceQueryBySN() {
		return getBaseUrl() + "/m6/bill/invoice/serialnos/query";
	}
	/*
	 *  应用端首页的跳转url，点击编辑下的业务关联
	 *  
	 */
	public static String getWebfpzsIndexUrl() {
		// Ends in "userKey=" so the caller must append the user key itself.
		return getBaseUrl() + "/m4-web/fpzs/index?userKey=";
	}
	//应用端轮询接口
	public static String getWebFpzsPollingUrl() {
		return getBaseUrl() + "/polling/fpzs/invoice/data/v2";
	}
	//应用端查看电子回单接口
	public static String getWebFpzsReceiptUrl() {
		return getBaseUrl() + "/polling/fpzs/portal/receipt";
	}
	//应用端票通快车点击主页的LOGO打开的url路径
	/*
	 * 需验证用户-用userKey
	 */
	public static String getWebExpressHomeUrl(){
		return getTaxBaseUrl() + "/express/home";
	}
	//应用端票通快车点击提交订单后的跳转链接
	/*
	 * 需携带token（开发票用户）
	 */
	public static String getWebExpressDetailUrl(){
		return getTaxBaseUrl() + "/express/detail";
	}
	//免查侦查上传之后的页面跳转链接
	/*
	 * 需携带userkey
	 */
	public static String getWebViewImageUrl(){
		return getBaseUrl() + "/m4-web/fpzs/expense/invoice/list?userKey=";
	}
}
