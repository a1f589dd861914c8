/*
 * Opens web pages in the desktop's default browser, mainly invoice views. viewInvoice and
 * toElectricInvoicePreviewPage build a relative web path and run it through getGUItoPortalUrl.
 * That method asks the remote SSO facade for a portal link and prefixes the portal root. browse
 * then accepts the result only if isURL matches, and picks a launcher by operating-system name.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.cp.eip.sso.SSOHandleFacadeFactory;
import com.dornemex.eas.tm.common.utils.LogCheckUtil;
import com.dornemex.util.StringUtils;

import java.awt.Desktop;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URLEncoder;

import org.apache.log4j.Logger;

/**
 * Description:调用系统默认浏览器通用类。
 *
 */
public class ExplorerUtil
{
  private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.util.ExplorerUtil"); 
  private final static String UTF_8 = "utf-8";
	
  /**
   * 查看发票
   * @param invoiceId 发票id
   * @param companyId 企业id
   * @param invoiceUrl 发票url
   * @throws Exception
   */
	public static void viewInvoice(String invoiceId, String companyId, String invoiceUrl)
		throws Exception
	{
		// Only invoice URLs containing "/m4/file/" are routed through the portal page. Any other
		// URL, including an empty one, is opened as given.
		if(needToken(invoiceUrl)) {
			invoiceId = URLEncoder.encode(invoiceId, UTF_8);
			companyId = URLEncoder.encode(companyId, UTF_8);
			invoiceUrl = URLEncoder.encode(invoiceUrl, UTF_8);
			String url = "/easweb/tm/im/viewInvoice.do?method=viewInvoice";
			url += "&invoiceId=" + invoiceId;
			url += "&invoiceUrl=" + invoiceUrl;
			url = getGUItoPortalUrl(url);
			browse(url);
		} else {
			browse(invoiceUrl);
		}
	}
	
	/**
	 * 到发票校验结果NC单据页面
	 * @param cacheKey 缓存key（数据在缓存中）
	 * @throws Exception
	 */
	public static void toElectricInvoicePreviewPage(String cacheKey)
			throws Exception
		{
			cacheKey = URLEncoder.encode(cacheKey, "UTF-8");
			String url = "/easweb/dynamicPage.do?event=initialize&method=doEvent&uipk=com.dornemex.eas.tm.im.ElectricInvoicePreview&waf2skin=eascard&inwafpage=true&debug=true";
			url += "&cacheKey=" + cacheKey;
			url = getGUItoPortalUrl(url);
			browse(url);
		}
	
	private static boolean needToken(String invoiceUrl) {
		if(!StringUtils.isEmpty(invoiceUrl)
				&& invoiceUrl.indexOf("/m4/file/") >= 0) {
			return true;
		}
		return false;
	}
	
	public static String getGUItoPortalUrl(String strURI) {
		String strRet = null;
		// The portal root comes from the EASPORTAL_ROOT system property, with a local default when
		// it is unset or empty.
		String serverURL = System.getProperty("EASPORTAL_ROOT");
		if(StringUtils.isEmpty(serverURL)) {
			serverURL = "http://localhost:6888/easportal";
		}
		try {
			// The whole relative path is URL-encoded here. Parameter values that callers already
			// encoded therefore end up encoded a second time inside it. The locale and data-centre
			// number come from the client's SysContext.
			strRet = SSOHandleFacadeFactory.getRemoteInstance().getGUItoPortalUrl(
					URLEncoder.encode(strURI, UTF_8), true,
					SysContext.getSysContext().getLocale().toString(),
					SysContext.getSysContext().getDCNumber());
			strRet = serverURL + "/" + strRet;
		} catch (Exception e) {
			// A failed remote call is only logged, so the method returns null rather than
			// throwing.
			logger.error("[ExplorerUtil.getGUItoPortalUrl]" + e.getMessage(), e);
		}
		return strRet;
	}
	
	/**
	 * 调用系统默认浏览器，访问指定的url地址。
	 * @param url 不能为空，同时标准的url地址。
	 * @throws Exception
	 */
	public static void browse(String url) throws Exception {
		
		// A string that fails isURL is logged through LogCheckUtil.validLog, and the method
		// returns normally. Callers get no exception and no browser opens.
		if (!isURL(url)) {
			url = LogCheckUtil.validLog(url);
			logger.error("involid url:" + url);
			return;
		}
		//取得当前操作系统名称
		String osName = System.getProperty("os.name", "");
		//针对macos操作系统，使用该代码
		if(osName.startsWith("Mac OS")) {
			// The Mac class is looked up by reflection, so it is needed only at run time on Mac
			// OS.
			Class fileMgr = Class.forName("com.apple.eio.FileManager");
			Method openURL = fileMgr.getDeclaredMethod("openURL",
					new Class[] { String.class });
			openURL.invoke(null, new Object[] { url });
		}
		//针对windows操作系统，使用该代码
		else if(osName.startsWith("Windows")) {
			// The URL is appended to a single command string. The isURL pattern admits no
			// whitespace, so exec splits it into exactly the program, the handler and the URL.
			Runtime.getRuntime().exec(
					"rundll32 url.dll,FileProtocolHandler " + url);
		} else {
			// Any failure here is replaced by a generic exception, and the original cause is not
			// kept.
			try {
				URI uri = new URI(url);
				Desktop.getDesktop().browse(uri);
			} catch (Exception e) {
				throw new Exception("Could not find web browser");
			}
		}
	}
	
	/**
	 * 判断url是否符合URL格式
	 * @param url
	 * @return
	 */
	public static boolean isURL(String url) {
		String regex = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";

		return url.matches(regex);
	}
}
