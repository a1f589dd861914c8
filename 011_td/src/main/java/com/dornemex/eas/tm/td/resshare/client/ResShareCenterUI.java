/*
 * Browses a remote resource-sharing web service inside a list window, with a category tree, a
 * resource table and an embedded browser pane that shows the selected resource's page. onLoad
 * builds the tree for the starting category, selecting a tree node re-queries that category's
 * resources and loads its child categories on demand, and picking a row loads that resource's page
 * and file list through buildFileTable. Every HTTP query goes through getJSON, which logs
 * failures, sets isError and returns null, so callers end up with empty lists rather than
 * exceptions. File handling runs in two steps: a button handler prepares eventList or savePath and
 * sets the daemon-run flag of actionDownloadZip, and actionDownloadZip_actionPerformed then either
 * hands the files to plugin listeners through Share or writes them into the chosen folder.
 */
package com.dornemex.eas.tm.td.resshare.client;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSortManager;
import com.dornemex.bos.ctrl.kdf.table.event.KDTActiveCellEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.swing.KDFileChooser;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.maintain.res.share.FileObject;
import com.dornemex.bos.maintain.res.share.ResClass;
import com.dornemex.bos.maintain.res.share.Resource;
import com.dornemex.bos.maintain.res.share.Share;
import com.dornemex.bos.maintain.res.share.ShareEvent;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.license.ILicenseSrvAgent;
import com.dornemex.eas.base.license.LicenseBaseInfo;
import com.dornemex.eas.base.license.LicenseException;
import com.dornemex.eas.base.license.client.LicenseSrvAgentFactory;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.utils.IOUtils;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeModel;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.ByteArrayPartSource;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.log4j.Logger;
import org.jdesktop.jdic.browser.WebBrowser;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResShareCenterUI extends AbstractResShareCenterUI {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = CoreUIObject.getLogger(ResShareCenterUI.class);

	/**
	 * Base address of the sharing service, read from the eas.resshare.url system property with a
	 * built-in default; every request URI in this class is this value followed by a path and query
	 * string.
	 */
	private static final String WEBURL = System.getProperty("eas.resshare.url", "http://localhost:6890/user/res");
	/**
	 * Chunk size used when copying HTTP response bodies to a file or to memory.
	 */
	private static int BUFFER_SIZE = 8096;
	

	/**
	 * Set to true by getJSON whenever a request or JSON parse fails; onShow shows a single error
	 * box when it is set.
	 */
	private boolean isError = false;
	
	/**
	 * License serial number from getCustomerNumber, sent as the cno query parameter on every
	 * request to the service.
	 */
	private String customerNum;
	
	//插件事件列表，用于触发点击下载按钮后的事件
	private ArrayList<ShareEvent> eventList = new ArrayList<ShareEvent>();
	//记录最近下载的文件路径，次数将使用该路径打开文件
	private String savePath = null;
	
	/**
	 * Current category id used by the list queries; onLoad replaces it from the UI context or with
	 * a default, and each tree selection replaces it with the selected node's id.
	 */
	private String type = "502";
	
	/**
	 * resList is rebuilt by getResource on every query; fileList and scoreList are rebuilt by
	 * getFileList for the resource shown in the browser.
	 */
	ArrayList<Resource> resList;
	ArrayList<FileObject> fileList;
	ArrayList<FileObject> scoreList;
	KDTextField txt_name;
	KDTextField txt_tags;
	KDTextArea txt_desc;
	//当前选中的类型对象是否有插件事件
	private boolean hasListener = false;
	//当前选中的类型对象
	private ResClass resClass;
	
	/**
	 * Sent as the Cookie request header on every getJSON call.
	 */
	private String cookie;
	/**
	 * Resource whose page and file list are currently shown, set only by buildFileTable and read
	 * by both download handlers.
	 */
	private Resource resource;
	private WebBrowser browser;
	/**
	 * Custom sort manager: only columns 6 and 7 react, setting sort to 2 or 1, and the value is
	 * sent as the s parameter so the server returns the list in that order.
	 */
	private KDTSortManager sm;
	//排序类型
	private int sort = 1;
	
	public ResShareCenterUI() throws Exception {
		super();
	}

	@Override
	public void onLoad() throws Exception {
		// the type and the page's browser are set before the list's first query (super.onLoad) shows the type's resources
		Map context = getUIContext();
		// A caller can choose the starting category through the "type" context key; actionDo
		// writes the current category back under the same key before opening the new-resource
		// dialog.
		if (context.containsKey("type"))
			type = (String) context.get("type");
		else
			type = "203";

		browser = new WebBrowser();
		filePane.add(browser.asComponent());
		super.onLoad();
		tblRes.checkParsed();
		// The manual button stays disabled until buildFileTable finds a doc on the resource, and
		// the file button until getFileList finds at least one file.
		kDWorkButtonDownLoad.setVisible(true);
		kDWorkButton3.setVisible(false);
		kDWorkButton3.setEnabled(true);
		kDWorkButtonZipDownload.setEnabled(false);
		kDWorkButtonDownLoad.setEnabled(false);
		kDWorkButtonDownLoad.setText("手册");
		kDWorkButton3.setText("导出");
		
		// Fetched before buildTree because every request URI built from here on carries it.
		customerNum = getCustomerNumber();//获取客户号
		
		// Keeps the browser filling the pane with a margin; for an 800x600 pane the browser is
		// placed at (10,20) with size 770x570.
		filePane.addComponentListener(new ComponentListener() {

			@Override
			public void componentResized(ComponentEvent e) {
				int w = filePane.getWidth()-30;
				browser.setLocation(10, 20);
				browser.setSize(w, filePane.getHeight()-30);
			}
			@Override
			public void componentHidden(ComponentEvent e) {
			}
			@Override
			public void componentMoved(ComponentEvent e) {
			}
			@Override
			public void componentShown(ComponentEvent e) {
			}
		});
		
		buildTree(type);
		// Any other column returns before sorting; for columns 6 and 7 the table is first sorted
		// locally in ascending order, then refetched so the server's order for the new s value
		// replaces the rows.
		sm = new KDTSortManager(tblRes){
			public void sort(int colIndex, int sortType) {
				if(colIndex==6){
					sort=2;
				}else if(colIndex==7){
					sort=1;
				}else{
					return;
				}
				super.sort(colIndex,1);
				try {
					refreshTableAsRootNode(type,false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}; 
		// Widens column 2 after the columns are parsed by checkParsed.
		tblRes.getColumn(2).setWidth(400);
		
	}
	
	public void onShow() throws Exception {
		super.onShow();
		// Selecting the root row fires kDTreeClass_valueChanged, which queries the root category's
		// resources, so the error check below also covers that query.
		kDTreeClass.setSelectionRow(0); //选中最上层的根节点
		if(isError){
			MsgBox.showError("加载数据出错!");
		}
	}
	
	/**
	 * With isRoot true, getResClass returns the category itself first and then its direct
	 * children, which insertNodeToTree turns into a root with children; an empty list means the
	 * query failed, and the tree view is then hidden.
	 */
	private void buildTree(String type) throws JSONException{
		ArrayList<ResClass>  resClassList = getResClass(type,true);
		insertNodeToTree(null,resClassList);
		if(resClassList.size()==0){
			kDTreeView.setVisible(false);
		}
	}
	
	/**
	 * Builds only one level: with a null parent the first item becomes the model root and every
	 * later item is attached directly to it, otherwise all items become children of parentNode.
	 * For [A, B, C] and a null parent, A is the root and B and C are its children; deeper levels
	 * are added later by kDTreeClass_valueChanged.
	 */
	private void insertNodeToTree(DefaultKingdeeTreeNode parentNode,ArrayList<ResClass> resClassList) {
		int size = resClassList.size();
		for (int i = 0; i < size; i++) {
			ResClass resClass = resClassList.get(i);
			DefaultKingdeeTreeNode treeNode = new DefaultKingdeeTreeNode();
			treeNode.setUserObject(resClass);
			treeNode.setText(resClass.getName());
			if(parentNode==null){
				((DefaultTreeModel)kDTreeClass.getModel()).setRoot(treeNode);
				parentNode = treeNode;
			}else{
				kDTreeClass.addNodeInto(treeNode,parentNode);
			}
		}
		kDTreeClass.expandAllNodes(true,parentNode);
	}
	
	/**
	 * With isSearch true, the first argument is the URL-encoded search text rather than a category
	 * id. When the result is empty, buildFileTable is not called, so resource, fileList and the
	 * browser page still belong to the previously shown resource.
	 */
	private void refreshTableAsRootNode( String type,boolean isSearch) throws Exception {
		this.getResource(type, isSearch);
		this.buildResTable();
		if (resList.size() > 0) {
			this.buildFileTable(resList.get(0));
		}
	}

	private void buildResTable() {
		// Rows are addressed by column key, so nothing is filled before the table's columns exist.
		if(tblRes.getColumnCount()==0){
			return;
		}
		tblRes.removeRows();
		int size = resList.size();
		for (int i = 0; i < size; i++) {
			IRow row = tblRes.addRow();
			Resource res = resList.get(i);
			row.getCell("id").setValue(res.id);
			row.getCell("name").setValue(res.name);
			row.getCell("version").setValue(res.version);
			row.getCell("time").setValue(res.updateTime);
			row.getCell("user").setValue(res.num);
			row.getCell("profile").setValue(res.profile);
			// The tips and score columns are optional; they are filled only when the table defines
			// them.
			ICell cell = row.getCell("tips");
			if(cell!=null)
				cell.setValue(res.uname);
			cell = row.getCell("score");
			if(cell!=null)
				cell.setValue(res.score);
			// The Resource kept on the row is what tblRes_tableClicked and invokeShareEvent read
			// back for the active row.
			row.setUserObject(res);
		}
		if (size > 0) {
			// Activating row 0 matches refreshTableAsRootNode, which shows the first resource's
			// page and files.
			tblRes.getSelectManager().setActiveRowIndex(0);
		}
	}

	/**
	 * doc comes from optString, so a resource without a doc has an empty string and leaves the
	 * manual button disabled. The browser is pointed at the resource's easview page before the
	 * file list is queried, so the file buttons reflect this resource afterwards.
	 */
	private void buildFileTable(Resource res) throws Exception {
		this.resource = res;
		if(res.doc.length()==0){
			kDWorkButtonDownLoad.setEnabled(false);
		}else{
			kDWorkButtonDownLoad.setEnabled(true);
		}
		browser.setVisible(true);
		browser.setURL(new URL(
				WEBURL + "/easview?id="+res.id));
		this.getFileList(res.id);
	}

	/**
	 * The response must hold a "type" object, otherwise a JSONException naming the id is thrown.
	 * With isRoot true, that object is added first, with its optional handler only when it has a
	 * pid; each entry of the optional "mrs" array is then added as a child category, with a
	 * handler only when the entry has one. A failed request returns an empty list.
	 */
	private ArrayList<ResClass> getResClass(String id, boolean isRoot) throws JSONException {
		JSONObject json = this.getResJson(id);
		ArrayList<ResClass> resClassList = new ArrayList<ResClass>();
		if(json!=null){
			JSONObject type = json.optJSONObject("type");
			if (type == null){
				 throw new JSONException("资源类型错误:"+id);
			}else{
				if(isRoot){
					if(type.has("pid")){
						resClassList.add(new ResClass(type.getString("_id"), type
								.getString("name"), type.getString("pid"),type.optString("handler")));
					}else{
						resClassList.add(new ResClass(type.getString("_id"), type
								.getString("name"), "")); 
					}
				}
			}
			if (json.has("mrs")) {
				JSONArray mrs = json.getJSONArray("mrs");
				int len = mrs.length();
				for (int i = 0; i < len; i++) {
					JSONObject rsJson = mrs.getJSONObject(i);
					ResClass resClass ;
					if(rsJson.has("handler")){
						resClass = new ResClass(rsJson.getString("_id"), rsJson
								.getString("name"), rsJson.getString("pid"),rsJson.getString("handler")); 
					}else{
						resClass = new ResClass(rsJson.getString("_id"), rsJson
								.getString("name"), rsJson.getString("pid")); 
					}
					resClassList.add(resClass);
				}
			}
		}
		return resClassList;
	}

	//解析资源列表，加载到resList
	private ArrayList<Resource> getResource(String content, boolean isSearch)
			throws MalformedURLException, IOException, JSONException {
		JSONObject json;
		if (isSearch)
			json = this.getSearchJson(content);
		else
			json = this.getResJson(content);
		// The list is replaced before the request result is checked, so a failed query leaves an
		// empty table.
		resList = new ArrayList<Resource>();
		if(json!=null){
			// "rs2" is required here; a response without it throws a JSONException to the caller.
			JSONArray rsArray = json.getJSONArray("rs2");
			int len = rsArray.length();
			for (int i = 0; i < len; i++) {
				JSONObject rs = rsArray.getJSONObject(i);
				String id = rs.getString("_id");
				String desc = rs.getString("desc");
				String name = rs.getString("name");
				String num = rs.getString("num");
				String updateTime = rs.getString("udate");
				String version = rs.getString("version");
				Resource res = new Resource(id, desc, name, num, updateTime,
						version);
				// The score is the integer average scores/scorec: 14 over 3 gives 4, a missing
				// pair defaults to 5/1 = 5, and a count of 0 gives 5 instead of dividing by zero.
				int sc = rs.optInt("scorec",1);
				long ss = rs.optLong("scores",5);
				if(sc==0){
					res.score = 5;
				}else{
					res.score = (int) (ss/sc);
				}
				res.tags = rs.optString("tags");
				res.pic = rs.optJSONArray("pic");
				res.doc = rs.optString("doc");
				res.profile = rs.optString("profile");
				res.user = rs.optString("user");
				res.uname = rs.optString("uname");
				res.tel = rs.optString("tel");
				res.easver = rs.optString("easver");
				resList.add(res);
			}
		}
		return resList;
	}

	//解析文件列表并加载到fileList
	private void getFileList(String id) throws JSONException {
		JSONObject json = this.getFileJSON(id);
		fileList = new ArrayList<FileObject>();
		scoreList = new ArrayList<FileObject>();
		if (json != null) {
			// "fs" entries describe downloadable files and "ss" entries describe score records;
			// either array may be missing, which leaves its list empty.
			JSONArray fs = json.optJSONArray("fs");
			if(fs!=null){
				int len = fs.length();
				for (int i = 0; i < len; i++) {
					JSONObject fileJson = fs.getJSONObject(i);
					FileObject file = new FileObject(
							fileJson.optString("filename"), fileJson
									.optString("ver"), fileJson
									.optString("length"), fileJson
									.optString("uploadDate"), fileJson
									.optString("aliases"));
					fileList.add(file);
				}
			}
			fs = json.optJSONArray("ss");
			if(fs!=null){
				int len = fs.length();
				for (int i = 0; i < len; i++) {
					JSONObject fileJson = fs.getJSONObject(i);
					FileObject file = new FileObject(
							fileJson.optString("name"), 
							fileJson.optString("score"),
							fileJson.optString("time"),
							fileJson.optString("appr"));
					scoreList.add(file);
				}
			}
		}
		// The label depends on hasListener, which the last tree selection set: plugin categories
		// show import, the others save-as.
		if(fileList.size()>0){
			kDWorkButtonZipDownload.setEnabled(true);
			if(hasListener){
				kDWorkButtonZipDownload.setText("导入");
			}else{
				kDWorkButtonZipDownload.setText("另存为"); 
			}
		}else{
			kDWorkButtonZipDownload.setEnabled(false); 
		}
	}

	//根据资源类型ID构建URI来访问远程服务
	private JSONObject getResJson(String type) {
		// Fixed p and l values, the current sort order as s and the customer number as cno are
		// appended to every category query.
		String uri = WEBURL + "?type=" + type + "&p=0&l=1000&s="+sort+"&cno="
				+ customerNum;
		return this.getJSON(uri);
	}

	//根据资源ID构建URI访问文件列表
	private JSONObject getFileJSON(String id) {
		String uri = WEBURL + "/view?id=" + id + "&cno="
				+ customerNum;
		return this.getJSON(uri);
	}

	// 构建URI搜索资源
	private JSONObject getSearchJson(String search) {
		// The category filter always comes from the type field, while the q value must already be
		// URL-encoded, which kDWorkButtonQuickSearch_actionPerformed does.
		String uri = WEBURL + "/search?type=" + type 
				+ "&q=" + search + "&p=0&l=1000&s="+sort+"&cno=" + customerNum;
		return this.getJSON(uri);
	}
	
	//访问URI并解析返回的JSON
	private JSONObject getJSON(String uri){
		JSONObject json = null;
		BufferedReader reader = null;
		try {
			URL getUrl = new URL(uri);
			HttpURLConnection con = (HttpURLConnection) getUrl.openConnection();
			con.setRequestProperty("Cookie", cookie);
			con.connect();
			reader = new BufferedReader(new InputStreamReader(con
					.getInputStream(), "UTF-8"));
			String jsonStr = "";
			String lines;
			while ((lines = reader.readLine()) != null) {
				// Line breaks are dropped while joining, which JSON parsing does not need.
				jsonStr += lines;
			}
			json = new JSONObject(jsonStr);
			con.disconnect();
			
		} catch (MalformedURLException e) {
			logger.error("MalformedURLException:" + e);
			isError = true;
		} catch (IOException e) {
			logger.error("IOException:" + e);
			isError = true;
		} catch (JSONException e) {
			logger.error("JSONException:" + e);
			isError = true;
		} finally {
			IOUtils.close(reader);
		}
		return json;
	}
	
	//获取客户号
	private String getCustomerNumber(){
		String cNum = "unkonwn";
		try {
			ILicenseSrvAgent agent = LicenseSrvAgentFactory
					.getRemoteInstance();
			LicenseBaseInfo baseInfo = agent.getLicenseBaseInfo();
			cNum = baseInfo.getSerialNum();
		} catch (LicenseException e) {
			logger.error("getLicenseException:" + e);
		}
		return cNum;
	}
	
	//根据uri和本地文件路径下载文件
	private void downloadFile(String uri,File file){
		byte[] buf = new byte[BUFFER_SIZE];
		int size = 0;
		HttpClient httpClient = new HttpClient();
		GetMethod httpGet = new GetMethod(uri);
		BufferedInputStream bis = null;
		FileOutputStream fos = null;
		try {
			
			httpClient.executeMethod(httpGet);
			if(httpGet.getStatusCode()!=HttpStatus.SC_OK){
				MsgBox.showError("下载出错！",httpGet.getStatusLine().getReasonPhrase());
				return;
			}
			InputStream in = httpGet.getResponseBodyAsStream();
			bis = new BufferedInputStream(in);
			fos = new FileOutputStream(file);
			while ((size = bis.read(buf)) != -1) {
				fos.write(buf, 0, size);
			}
		} catch (IOException e) {
			MsgBox.showError("下载出错！");
			return;
		} finally {
			httpGet.releaseConnection();
			IOUtils.close(fos);
			IOUtils.close(bis);			
		}
	}
	
	//发送文件上传请求
	private static boolean sendFile(String id, String ver, String part,
			String file, byte[] buffer) {
		HttpClient http = new HttpClient();
		PostMethod filePost = null;
		int status = 0;
		try {
			filePost = new PostMethod(WEBURL + "/upload");
			StringPart idPart = new StringPart("id", id);
			StringPart verPart = new StringPart("version", ver);
			FilePart filePart;
			if (buffer == null) {
				File f = new File(file);
				filePart = new FilePart(part, f);
			} else {
				filePart = new FilePart(part, new ByteArrayPartSource(file,
						buffer));
			}
			Part[] parts = { filePart, idPart, verPart };
			filePost.setRequestEntity(new MultipartRequestEntity(parts,
					filePost.getParams()));
			status = http.executeMethod(filePost);
			if (status == 200) {
				String response = new String(filePost
						.getResponseBodyAsString().getBytes("utf-8"));
				if (response.equals("ok"))
				{
					filePost.releaseConnection();
					return true;
				}				
				else
					MsgBox.showError("上传资源文件出错:"+response);
			}
			else{
				MsgBox.showError("上传资源文件出错:status="+status);
			}
		} catch (Throwable e) {
			logger.error("sendFile", e);
		} finally {
			filePost.releaseConnection();
		}
		logger.info("上传资源文件出错");
		return false;
	}
	
	public void storeFields(){
		super.storeFields();
	}

	protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception {
		super.tblMain_tableClicked(e);
	}

	protected void tblMain_activeCellChanged(KDTActiveCellEvent e)
			throws Exception {
		super.tblMain_activeCellChanged(e);
	}

	protected void menuItemImportData_actionPerformed(ActionEvent e)
			throws Exception {
		super.menuItemImportData_actionPerformed(e);
	}

	//按当前类型刷新表格
	protected void execQuery() {
		try {
			this.refreshTableAsRootNode(type,false);
		} catch (Exception e) {			
			e.printStackTrace();
		}
	}

	//搜索
	protected void kDWorkButtonQuickSearch_actionPerformed(ActionEvent e)
			throws Exception {
		// An empty search box reloads the whole current category; otherwise the text is
		// URL-encoded, so "a b" is sent as "a+b", and passed on as a search.
		super.kDWorkButtonQuickSearch_actionPerformed(e);
		String search = this.kDTextFieldQuickSearch.getText();
		if(StringUtils.isEmpty(search)){
			this.refreshTableAsRootNode(type,false);
		}else{
			search = URLEncoder.encode(search, "utf-8");
			this.refreshTableAsRootNode(search,true);
		}
	}
	//根据菜单树节点刷新表格
	protected void kDTreeClass_valueChanged(TreeSelectionEvent e)
			throws Exception {
		super.kDTreeClass_valueChanged(e);
		if(e.getNewLeadSelectionPath()!=null){
			if(e.getNewLeadSelectionPath().getLastPathComponent()!=null){
				DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) e
					.getNewLeadSelectionPath().getLastPathComponent();
				if(treeNode.getUserObject() instanceof ResClass){
					resClass = (ResClass)treeNode.getUserObject();
					String handler = resClass.getHandler();
					Share s = Share.getShare();
					hasListener = s.hasListener(handler);
					type = resClass.getID();		
					if(treeNode.getChildCount()<=0 && !type.equals("0")){
						ArrayList<ResClass>  resClassList = getResClass(type,false);
						insertNodeToTree(treeNode,resClassList);
					}					
					this.refreshTableAsRootNode(type,false);
				}else{
					resClass = null;
				}
				
			}
			
		}
		
	}

	//获取文件列表
	protected void tblRes_tableClicked(KDTMouseEvent e) throws Exception {
		super.tblRes_tableClicked(e);
		IRow row = tblRes.getRow(tblRes.getSelectManager().getActiveRowIndex());
		this.buildFileTable((Resource)row.getUserObject());
	}

	//下载文件
	protected void kDWorkButtonDownLoad_actionPerformed(ActionEvent e)
			throws Exception {
		if (resource.doc.length() > 0) {
			try {
				String codeName = URLEncoder.encode(resource.doc, "utf-8");
				String uri = WEBURL + "/dnload?id=" + resource.id
						+ "&version=-1&name=" + codeName + "&cno=" + customerNum;
				String fileName = resource.doc
						.substring(resource.doc.lastIndexOf("."));
				File file = File.createTempFile("share", fileName);
				downloadFile(uri, file);
				// Remembered so actionDownloadChoose opens this file; the save-as flow also writes
				// savePath, so that action opens whichever was set last.
				savePath = file.getAbsolutePath();
				actionDownloadChoose.setDaemonRun(true);
			} catch (Exception ex) {
				MsgBox.showError("出错",ex.getMessage());
			}
		}
	}
	
	/**
	 * Creates one ShareEvent per file of fileList, combining the active row's resource, the given
	 * category and the file's metadata, and downloads each file's bytes into the event.
	 * getFileAsByte returns null on failure, so an event can carry no content. The daemon-run flag
	 * of actionDownloadZip is set only when at least one event exists.
	 */
	private void invokeShareEvent(ResClass resClass) throws UnsupportedEncodingException, ClassNotFoundException, InstantiationException, IllegalAccessException{
		eventList.clear();
		IRow resRow = tblRes.getRow(tblRes.getSelectManager().getActiveRowIndex());
		Resource res = (Resource)resRow.getUserObject();
		String resId = res.id;
		String resName =res.name; 
		String version =res.version;
		String resDesc = res.desc;
		String typeId = resClass.getID();
		String ptypeId = resClass.getPID();
		String typeName = resClass.getName();
		String typeListener = resClass.getHandler();
		for(int i=0;i<fileList.size();i++){
			FileObject file = fileList.get(i);
			ShareEvent event = new ShareEvent();
			event.setResId(resId);
			event.setResName(resName);
			event.setVersion(version);
			event.setResDesc(resDesc);
			event.setTypeId(typeId);
			event.setPtypeId(ptypeId);
			event.setTypeName(typeName);
			event.setTypeListener(typeListener);
			event.setFileName(file.name);
			event.setFileDate(file.date);
			event.setFileLength(file.num);
			event.setFileDesc(file.desc);
			event.setUiContext(getUIContext());
			byte[] fileContent = getFileAsByte(resId,file.ver,file.name);
			event.setFileContent(fileContent);
			eventList.add(event);
		}
		if(eventList.size()<=0){
			MsgBox.showWarning("该资源无文件");
			actionDownloadZip.setDaemonRun(false);
		}else{
			actionDownloadZip.setDaemonRun(true);
		}
		
	}
	
	
	/**
	 * Asks the Windows shell, through rundll32 FileProtocolHandler, to open the last saved path
	 * with its associated program.
	 */
	public void actionDownloadChoose_actionPerformed(ActionEvent e) throws Exception {
		if(savePath!=null){
			Runtime runtime = Runtime.getRuntime();
			runtime.exec("rundll32 url.dll FileProtocolHandler "+savePath);
		}
	}
	
	
	/**
	 * Same request as downloadFile but collected in memory; returns null on a non-200 status or an
	 * IOException, after showing an error box.
	 */
	private byte[] getFileAsByte(String resId,String version,String name) throws UnsupportedEncodingException{
		String codeName = URLEncoder.encode(name, "utf-8");
		String uri = WEBURL + "/dnload?id=" + resId
			+ "&version="+version+"&name=" + codeName + "&cno=" + customerNum;
		HttpClient httpClient = new HttpClient();
		GetMethod httpGet = new GetMethod(uri);
		byte[] fileContent = null;
		try {
			httpClient.executeMethod(httpGet);
			if(httpGet.getStatusCode()!=HttpStatus.SC_OK){
				MsgBox.showError("下载出错！",httpGet.getStatusLine().getReasonPhrase());
				return null;
			}
			InputStream in = httpGet.getResponseBodyAsStream();
			BufferedInputStream bis = new BufferedInputStream(in);
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			byte[] buf = new byte[BUFFER_SIZE];
			int size = 0;
			while ((size = bis.read(buf)) != -1) {
				bao.write(buf, 0, size);
			}
			fileContent = bao.toByteArray();
			bao.close();
			bis.close();
		}catch (IOException e) {
			logger.error(e);
			MsgBox.showError("下载出错！");
		}
		httpGet.releaseConnection();
		return fileContent;
	}
	
	//压缩包下载或者导入按钮
	protected void kDWorkButtonZipDownload_actionPerformed(ActionEvent e) throws Exception {
		if(fileList.size()<=0){
			MsgBox.showWarning("该资源无文件");
			actionDownloadZip.setDaemonRun(false);
			return;
		}
		if(hasListener && resClass!=null){
			invokeShareEvent(this.resClass);
		}else{
			KDFileChooser fc = new KDFileChooser();
	        fc.setDialogTitle("请选择保存路径");
	        fc.setFileSelectionMode(KDFileChooser.DIRECTORIES_ONLY);
	        int result = fc.showSaveDialog(this);
	        if(result==KDFileChooser.APPROVE_OPTION){ 
	        	savePath = fc.getSelectedFile().getPath();
	        	actionDownloadZip.setDaemonRun(true);
	        }else{
	        	savePath = null;
	        	actionDownloadZip.setDaemonRun(false); 
	        }
		}
		
	}
	
	//压缩包下载或者导入事件
	public void actionDownloadZip_actionPerformed(ActionEvent e) throws Exception {
		// Plugin path: Share.download receives the prepared events and returns a message to show,
		// or null when there is nothing to report.
		if(hasListener && resClass!=null){
			if (this.eventList.size() > 0) {
				// 加载插件并传值，获取插件返回的错误信息
				Share s = Share.getShare();
				String eventTips = s.download(this.eventList);
				if (eventTips != null) {
					MsgBox.showInfo(eventTips);
				}
			}
			actionDownloadZip.setDaemonRun(false);
		}else{
			// Save path: each file is requested with the resource's version and written to
			// savePath plus its own name, so "sub/a.txt" lands in a sub folder that is created
			// first.
			int size = this.fileList.size();
			if(resource!=null && size>0){
				if(savePath!=null){
					for(int i=0;i<size;i++){
						String name = fileList.get(i).name;
						String codeName = URLEncoder.encode(name, "utf-8");
						String uri = WEBURL + "/dnload?id=" + resource.id
								+ "&version=" + resource.version
								+ "&name=" + codeName + "&cno=" + customerNum;
						String fileName = savePath+"/"+name;
						File file = new File(fileName);
						// Names that resolve outside the chosen folder, such as "../x.txt", are
						// reported and skipped while the remaining files are still downloaded.
						if(!isInsideFolder(new File(savePath), file)){
							logger.error("下载出错:" + name);
							MsgBox.showError("下载出错！", name);
							continue;
						}
						if(!file.exists()){
							if(!file.getParentFile().exists())
								file.getParentFile().mkdirs();
							file.createNewFile();
						}
						downloadFile(uri, file);
					}
				}
			}
			actionDownloadZip.setDaemonRun(false);
		}
	}
	
	/**
	 * Compares canonical paths, so "." and ".." are resolved first. The trailing separator stops a
	 * sibling folder with a longer name from matching: with folder /data/out, /data/output/x is
	 * rejected while /data/out/x is accepted.
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String folderPath = folder.getCanonicalPath();
		if (!folderPath.endsWith(File.separator)) {
			folderPath = folderPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(folderPath);
	}
	
	private void kDWorkButton3_actionPerformed(ActionEvent e) throws UIException {
	}

	protected ICoreBase getBizInterface() throws Exception {
		return null;
	}

	protected String getEditUIName() {
		return null;
	}

	//新增资源
	public void actionDo_actionPerformed(ActionEvent e) throws Exception {
		getUIContext().put("type", this.type);
		IUIWindow w = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
				.create(ResShareNewUI.class.getName(), getUIContext());
		w.show();
	}

	/**
	 * This and the remaining action overrides only delegate to the base class without adding
	 * behaviour.
	 */
	public void actionPageSetup_actionPerformed(ActionEvent e) throws Exception {
		super.actionPageSetup_actionPerformed(e);
	}

	public void actionExitCurrent_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionExitCurrent_actionPerformed(e);
	}

	public void actionHelp_actionPerformed(ActionEvent e) throws Exception {
		super.actionHelp_actionPerformed(e);
	}

	public void actionAbout_actionPerformed(ActionEvent e) throws Exception {
		super.actionAbout_actionPerformed(e);
	}

	public void actionOnLoad_actionPerformed(ActionEvent e) throws Exception {
		super.actionOnLoad_actionPerformed(e);
	}

	public void actionSendMessage_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionSendMessage_actionPerformed(e);
	}

	public void actionCalculator_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionCalculator_actionPerformed(e);
	}

	public void actionExport_actionPerformed(ActionEvent e) throws Exception {
		super.actionExport_actionPerformed(e);
	}

	public void actionExportSelected_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionExportSelected_actionPerformed(e);
	}

	public void actionRegProduct_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionRegProduct_actionPerformed(e);
	}

	public void actionPersonalSite_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionPersonalSite_actionPerformed(e);
	}

	public void actionProcductVal_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionProcductVal_actionPerformed(e);
	}

	public void actionExportSave_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionExportSave_actionPerformed(e);
	}

	public void actionExportSelectedSave_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionExportSelectedSave_actionPerformed(e);
	}

	public void actionKnowStore_actionPerformed(ActionEvent e) throws Exception {
		super.actionKnowStore_actionPerformed(e);
	}

	public void actionAnswer_actionPerformed(ActionEvent e) throws Exception {
		super.actionAnswer_actionPerformed(e);
	}

	public void actionRemoteAssist_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionRemoteAssist_actionPerformed(e);
	}

	public void actionPopupCopy_actionPerformed(ActionEvent e) throws Exception {
		super.actionPopupCopy_actionPerformed(e);
	}

	public void actionHTMLForMail_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionHTMLForMail_actionPerformed(e);
	}

	public void actionExcelForMail_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionExcelForMail_actionPerformed(e);
	}

	public void actionHTMLForRpt_actionPerformed(ActionEvent e) throws Exception {
		super.actionHTMLForRpt_actionPerformed(e);
	}

	public void actionExcelForRpt_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionExcelForRpt_actionPerformed(e);
	}

	public void actionLinkForRpt_actionPerformed(ActionEvent e) throws Exception {
		super.actionLinkForRpt_actionPerformed(e);
	}

	public void actionPopupPaste_actionPerformed(ActionEvent e) throws Exception {
		super.actionPopupPaste_actionPerformed(e);
	}

	public void actionToolBarCustom_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionToolBarCustom_actionPerformed(e);
	}

	public void actionCloudFeed_actionPerformed(ActionEvent e) throws Exception {
		super.actionCloudFeed_actionPerformed(e);
	}

	public void actionCloudShare_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionCloudShare_actionPerformed(e);
	}

	public void actionCloudScreen_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionCloudScreen_actionPerformed(e);
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		super.actionAddNew_actionPerformed(e);
	}

	public void actionView_actionPerformed(ActionEvent e) throws Exception {
		super.actionView_actionPerformed(e);
	}

	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		super.actionEdit_actionPerformed(e);
	}

	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		super.actionRemove_actionPerformed(e);
	}

	public void actionRefresh_actionPerformed(ActionEvent e) throws Exception {
		super.actionRefresh_actionPerformed(e);
	}

	public void actionPrint_actionPerformed(ActionEvent e) throws Exception {
		super.actionPrint_actionPerformed(e);
	}

	public void actionPrintPreview_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionPrintPreview_actionPerformed(e);
	}

	public void actionLocate_actionPerformed(ActionEvent e) throws Exception {
		super.actionLocate_actionPerformed(e);
	}

	public void actionQuery_actionPerformed(ActionEvent e) throws Exception {
		super.actionQuery_actionPerformed(e);
	}

	public void actionImportData_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionImportData_actionPerformed(e);
	}

	public void actionAttachment_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionAttachment_actionPerformed(e);
	}

	public void actionExportData_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionExportData_actionPerformed(e);
	}

	public void actionToExcel_actionPerformed(ActionEvent e) throws Exception {
		super.actionToExcel_actionPerformed(e);
	}

	public void actionStartWorkFlow_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionStartWorkFlow_actionPerformed(e);
	}

	public void actionPublishReport_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionPublishReport_actionPerformed(e);
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		super.actionCancel_actionPerformed(e);
	}

	public void actionCancelCancel_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionCancelCancel_actionPerformed(e);
	}

	public void actionQueryScheme_actionPerformed(ActionEvent e)
			throws Exception {
		super.actionQueryScheme_actionPerformed(e);
	}

}
