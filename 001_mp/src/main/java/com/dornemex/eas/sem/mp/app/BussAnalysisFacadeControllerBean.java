/*
 * Reads and changes business analysis topics, the files configured under them and the persons
 * allowed to view those files, using JDBC statements on the T_MP_BussAnalysis tables. Most methods
 * take a connection from getConnection, run one or more prepared statements, gather rows into
 * lists or maps, print and swallow SQLException, and release resources in a finally block.
 * _getPermissBussTree chains three steps: getPermissonReport runs the permission query restricted
 * to leaf rows, getPermissionTree loads the themes with those IDs, and
 * contructPermissionReportTree reloads them together with every ancestor, sorted by long number.
 * _sysBussTreeFromBiTree deletes every row of the theme tree table and then rebuilds it depth
 * first from the tree model returned by BussAnalysisThemeTreeUtil.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.analysis.web.solution.BISystem;
import com.dornemex.bos.ctrl.analysis.web.solution.impl.BIReportTreeUtil;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.portal.IPortalServiceFacade;
import com.dornemex.eas.portal.PortalServiceFacadeFactory;
import com.dornemex.eas.sem.mp.BussAnalysisFacadeFactory;
import com.dornemex.eas.sem.mp.BussAnalysisThemeCollection;
import com.dornemex.eas.sem.mp.BussAnalysisThemeFactory;
import com.dornemex.eas.sem.mp.BussAnalysisThemeInfo;
import com.dornemex.eas.sem.mp.BussAnalysisThemeTreeFactory;
import com.dornemex.eas.sem.mp.BussAnalysisThemeTreeInfo;
import com.dornemex.eas.sem.mp.IBussAnalysisFacade;
import com.dornemex.eas.sem.mp.IBussAnalysisTheme;
import com.dornemex.eas.sem.mp.IBussAnalysisThemeTree;
import com.dornemex.eas.sem.mp.web.BIEasEnvInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.Configuration;
import com.dornemex.util.ConfigurationItem;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

public class BussAnalysisFacadeControllerBean extends AbstractBussAnalysisFacadeControllerBean
{
	private static Logger logger =
        Logger.getLogger("com.dornemex.eas.sem.mp.app.BussAnalysisFacadeControllerBean");
	
    /**
     * Column names cannot be bound as statement parameters, so a locale suffix is concatenated
     * into the SQL and must pass this check first. Only ASCII letters, digits and underscore are
     * accepted. For example "zh_CN" is returned unchanged, while "zh CN" or "L2;" raises
     * SQLException, which the calling methods catch.
     */
    private static String checkColumnSuffix(String suffix) throws SQLException
    {
    	// Null or empty is rejected so the select never ends with a bare "FName_" column.
    	if(suffix == null || suffix.length() == 0){
    		throw new SQLException("Invalid column suffix: " + suffix);
    	}
    	for(int i = 0; i < suffix.length(); i++){
    		char c = suffix.charAt(i);
    		if(!((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_')){
    			throw new SQLException("Invalid column suffix: " + suffix);
    		}
    	}
    	return suffix;
    }
    
    /**
     * Returns a map with two parallel lists, "viewerList" and "nameList", where index i of each
     * comes from the same row: a viewer person ID and that person's name in the locale column. If
     * the SQLException happens before the map is created, the result is null. If it happens while
     * rows are being read, the map is returned without either key.
     */
    protected HashMap _getNames(Context ctx, String id) throws BOSException
    {
    	HashMap resultMap = null;
    	
    	Connection conn = null;
    	PreparedStatement preStmt = null;
    	ResultSet    reSet = null;
    	
    	Locale userLocale = ctx.getLocale();
    	String localeType = "";
    	// With no locale the suffix is "L2". Otherwise only the language part is used, so a zh_CN
    	// locale selects column FName_zh. _getBqysByTopicID differs here because it uses the whole
    	// locale string.
    	if(userLocale == null){
    		localeType = "L2";
    	}else{
    		localeType = userLocale.getLanguage();
    	}
    	
    	try{
    		conn = this.getConnection(ctx);
    		
    		StringBuffer sqlBuff = new StringBuffer();
    		sqlBuff.append("select t.FViewerID,t1.FName_").append(checkColumnSuffix(localeType)).append(" as name from T_MP_BussAnalysisViewer t,T_BD_Person t1").append("\r\n");
    		sqlBuff.append("where t.FBqyFileID = ?").append("\r\n");
    		sqlBuff.append("and t.FViewerID = t1.FID");
    		
    		preStmt = conn.prepareStatement(sqlBuff.toString());
    		preStmt.setString(1, id);
    		
    		reSet = preStmt.executeQuery();
    		
    		List viewerList = null;
    		List nameList   = null;
    		if(null != reSet){
    			resultMap = new HashMap();
    			viewerList = new ArrayList();
    			nameList   = new ArrayList();
    			
    			// Both lists are filled in the same pass, which keeps their indices aligned.
    			while(reSet.next()){
    				viewerList.add(reSet.getString("FViewerID"));
    				nameList.add(reSet.getString("name"));
    			}
    			
    			resultMap.put("viewerList", viewerList);
    			resultMap.put("nameList",   nameList);
    		}
    	}catch(SQLException e){
    		e.printStackTrace();
    	}finally{
    		SQLUtils.cleanup(preStmt, conn);
    	}
    	
    	return resultMap;
    }
    
    protected String _getPortletUrl(Context ctx) throws BOSException
    {
    	//获取地址url
        Configuration bosConfig = Configuration.getInstance();
        ConfigurationItem sln = bosConfig.getConfigItem("PortalInfo");
        StringBuffer portUrl = new StringBuffer();
        if (sln != null) {
        	portUrl.append("http://");
        	portUrl.append(sln.getProperty("host")).append(":");
        	portUrl.append(sln.getProperty("port"));
        	portUrl.append(sln.getProperty("contextroot")).append("/");
        }
    	return portUrl.toString();
    }
    
    /**
     * Removes what a topic owns, in a fixed order. First the portlet IDs of the topic's config
     * rows are collected and those portlets are deleted through the portal facade. Then the viewer
     * rows are deleted, then the config rows. The topic row itself is not deleted here.
     */
    protected void _deleteTopic(Context ctx, String topicID) throws BOSException
    {
    	PreparedStatement preStmt = null;
    	StringBuffer      sqlBuff = null;
    	
    	Connection conn = this.getConnection(ctx);
    	
    	try{
    		sqlBuff = new StringBuffer();
    		sqlBuff.append("select t1.FPortletID from T_MP_BussAnalysisConfig t1,T_MP_BussAnalysisTopics t2").append("\r\n");
    		sqlBuff.append("where t1.FTopicID = t2.FID and t2.FID = ?");
    		
    		preStmt = conn.prepareStatement(sqlBuff.toString());
    		preStmt.setString(1, topicID);
    		
    		ResultSet reSet = preStmt.executeQuery();
    		
    		List portletIDList = new ArrayList();
    		if(null != reSet){
    			while(reSet.next()){
    				portletIDList.add(reSet.getString("FPortletID"));
    			}
    			
    			reSet.close();
    		}
    		
    		if(portletIDList.size() > 0){
    			IPortalServiceFacade iPortalServiceFacede = PortalServiceFacadeFactory.getLocalInstance(ctx);
        		for(int i = 0; i < portletIDList.size(); i++){
        			// Config rows without a portlet ID are skipped.
        			if(null != portletIDList.get(i)){
        				iPortalServiceFacede.deletePortlet((String)portletIDList.get(i));
        			}
        		}
        		
        		// The portlet cache is refreshed once after all deletions, and only when at least
        		// one ID was found.
        		iPortalServiceFacede.refreshPortletCache();
    		}
    		
    		// This delete must come before the config delete because its subquery finds the viewer
    		// rows through the config rows. Deleting the configs first would leave their viewer
    		// rows unmatched.
    		sqlBuff = new StringBuffer();
    		sqlBuff.append("delete from T_MP_BussAnalysisViewer").append("\r\n");
    		sqlBuff.append("where FBqyFileID in").append("\r\n");
    		sqlBuff.append("(select t1.FID from T_MP_BussAnalysisConfig t1,T_MP_BussAnalysisTopics t2").append("\r\n");
    		sqlBuff.append("where t1.FTopicID = t2.FID and t2.FID = ?)");
    		
    		preStmt = conn.prepareStatement(sqlBuff.toString());
    		preStmt.setString(1, topicID);
    		
    		preStmt.execute();
    		
    		sqlBuff = new StringBuffer();
    		sqlBuff.append("delete from T_MP_BussAnalysisConfig").append("\r\n");
    		sqlBuff.append("where FID in").append("\r\n");
    		sqlBuff.append("(select t1.FID from T_MP_BussAnalysisConfig t1,T_MP_BussAnalysisTopics t2").append("\r\n");
    		sqlBuff.append("where t1.FTopicID = t2.FID and t2.FID = ?)");
    		
    		preStmt = conn.prepareStatement(sqlBuff.toString());
    		preStmt.setString(1, topicID);
    		
    		preStmt.execute();
    		
    	}catch(Exception e){
    		// Any exception leads to a rollback on this connection, and the method then returns
    		// normally without rethrowing.
    		try {
				conn.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
    	}finally{
    		SQLUtils.cleanup(preStmt, conn);
    	}
    }
    
    /**
     * Returns true when the topics table has no rows. It also returns true when the count query
     * fails, because isEmpty starts as true.
     */
    protected boolean _isEmptyTree(Context ctx) throws BOSException
    {
    	boolean isEmpty = true;
    	
    	Connection conn = null;
    	ResultSet  reSet = null;
    	try{
    		conn = this.getConnection(ctx);
    		
    		reSet = conn.createStatement().executeQuery("select count(*) as cnt from T_MP_BussAnalysisTopics");
    		
    		if(null != reSet && reSet.next()){
    			String size = reSet.getString("cnt");
    			
    			// The count is read as a string and parsed after trimming, so " 3" becomes 3 and
    			// marks the tree as not empty.
    			if(null != size && Integer.valueOf(size.trim()).intValue() > 0){
    				isEmpty = false;
    			}
    		}
    	}catch(SQLException e){
    		e.printStackTrace();
    	}finally{
    		SQLUtils.cleanup(reSet);
    		SQLUtils.cleanup(conn);
    	}
    	return isEmpty;
    }
    
    /**
     * Returns true when any topic's FName_L2 or FName_L3 equals the given name exactly. Both
     * placeholders are bound to the same value. A failed query yields false.
     */
    protected boolean _isTopicExisted(Context ctx, String topicName) throws BOSException
    {
    	boolean iExisted = false;
    	
    	Connection        conn = null;
    	ResultSet         reSet = null;
    	StringBuffer      sqlBuff = null;
    	PreparedStatement preStmt = null;
    	
    	try{	
    		conn = this.getConnection(ctx);
    		
    		sqlBuff = new StringBuffer("select count(*) as cnt from T_MP_BussAnalysisTopics t").append("\r\n");
    		sqlBuff.append("where t.FName_L2 = ? or t.FName_L3 = ?");
    		
    		preStmt = conn.prepareStatement(sqlBuff.toString());
    		
    		preStmt.setString(1, topicName);
    		preStmt.setString(2, topicName);
    		reSet = preStmt.executeQuery();
    		
    		if(null != reSet && reSet.next()){
    			String size = reSet.getString("cnt");
    			
    			if(null != size && Integer.valueOf(size.trim()).intValue() > 0){
    				iExisted = true;
    			}
    		}
    		
    	}catch(SQLException e){
    		e.printStackTrace();
    	}finally{
    		SQLUtils.cleanup(reSet, preStmt);
    		SQLUtils.cleanup(conn);
    	}
    	
    	return iExisted;
    }
    
    /**
     * Works in two phases. First every topic is loaded into a map from topic ID to its name in the
     * localeType column. Then, for each topic, the files configured under it that personID may
     * view are queried. The result holds "topics" (ID to name) and "files" (topic ID to a list of
     * maps with fileName and filePath). A topic with no visible files gets an empty list. On any
     * exception the returned map is empty.
     */
    protected HashMap _getUserBqys(Context ctx, String personID, String localeType) throws BOSException
    {
    	HashMap resultMap = new HashMap();
    	
    	Connection conn = null;
    	ResultSet  reSet = null;
    	PreparedStatement preStmt = null;
    	StringBuffer      sqlBuff = null;
    	
    	try{
    		HashMap topicMap = new HashMap();
    		
    		sqlBuff = new StringBuffer();
    		sqlBuff.append("select t.FID,t.FName_").append(checkColumnSuffix(localeType)).append(" as topicName from T_MP_BussAnalysisTopics t");
    		
    		conn = this.getConnection(ctx);
    		preStmt = conn.prepareStatement(sqlBuff.toString());
    		
    		reSet = preStmt.executeQuery();
    		
    		if(null != reSet){
    			while(reSet.next()){
    				topicMap.put(reSet.getString("FID"), reSet.getString("topicName"));
    			}
    		}
    		
    		HashMap filesMap = new HashMap();
    		if(topicMap.size() > 0){
    			// The key set is copied to an array so each topic ID can be bound by index in the
    			// loop below.
    			String[] topicIDs = new String[topicMap.size()];
    			topicMap.keySet().toArray(topicIDs);
    			
    			sqlBuff = new StringBuffer();
    			sqlBuff.append("select t.FFileName as fileName, t.FFilePath as filePath").append("\r\n");
    			sqlBuff.append("from T_MP_BussAnalysisConfig t, T_MP_BussAnalysisViewer t1").append("\r\n");
    			sqlBuff.append("where t1.FViewerID = ? and t1.FBqyFileID = t.FID and t.FTopicID = ?").append("\r\n");
    			
    			HashMap fileInfoMap = null;
    			ArrayList filesList = null;
    			
    			for(int i = 0; i < topicIDs.length; i++){
    				// A new statement is prepared for each topic, and the reSet and preStmt
    				// variables are reassigned on every pass.
    				preStmt = conn.prepareStatement(sqlBuff.toString());
    				preStmt.setString(1, personID);
    				preStmt.setString(2, topicIDs[i]);
    				
    				reSet = preStmt.executeQuery();
    				
    				filesList = new ArrayList();
    				if(null != reSet){
    					while(reSet.next()){
    						fileInfoMap = new HashMap();
    						
    						fileInfoMap.put("fileName", reSet.getString("fileName"));
    						fileInfoMap.put("filePath", reSet.getString("filePath"));
    						filesList.add(fileInfoMap);
    					}
    				}
    				
    				filesMap.put(topicIDs[i], filesList);
    			}
    		}
    		
    		resultMap.put("topics", topicMap);
    		resultMap.put("files", filesMap);
    		
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}finally{
    		SQLUtils.cleanup(reSet, preStmt);
    		SQLUtils.cleanup(conn);
    	}
    	
    	return resultMap;
    }
    
    /**
     * Does the same as _getUserBqys, but only for the given topic IDs, and each file map also
     * carries "configID". The topic name column suffix is the full locale string, so zh_CN selects
     * FName_zh_CN.
     */
    protected HashMap _getBqysByTopicID(Context ctx, ArrayList topicIDs, String personID) throws BOSException
    {
    	HashMap resultMap = new HashMap();
    	
    	Connection conn = null;
    	ResultSet  reSet = null;
    	PreparedStatement preStmt = null;
    	StringBuffer      sqlBuff = null;
    	
    	String localeType = null;
    	
		if(null != ctx.getLocale()){
			localeType = ctx.getLocale().toString();
		}else{
			localeType = "L2";
		}
		
    	try{
    		HashMap topicMap = new HashMap();
    		
    		sqlBuff = new StringBuffer();
    		sqlBuff.append("select t.FID,t.FName_").append(checkColumnSuffix(localeType)).append(" as topicName from T_MP_BussAnalysisTopics t").append("\r\n");
    		// Adds one placeholder per ID, so three IDs give "in(?,?,?)". topicIDs must be
    		// non-empty for the clause to hold any placeholder.
    		sqlBuff.append("where FID in(");
    		for(int i = 0; i < topicIDs.size(); i++){
    			sqlBuff.append("?");
    			// A comma follows every placeholder except the last.
    			if(topicIDs.size() > 1 && i < topicIDs.size() - 1){
    				sqlBuff.append(",");
    			}
    		}
    		sqlBuff.append(")");
    		
    		conn = this.getConnection(ctx);
    		preStmt = conn.prepareStatement(sqlBuff.toString());
    		// Parameters are bound in list order, starting at index 1 to match the placeholders.
    		for(int i = 0; i < topicIDs.size(); i++){
    			preStmt.setString(i + 1, (String)topicIDs.get(i));
    		}
    		
    		reSet = preStmt.executeQuery();
    		
    		if(null != reSet){
    			while(reSet.next()){
    				topicMap.put(reSet.getString("FID"), reSet.getString("topicName"));
    			}
    		}
    		
    		HashMap filesMap = new HashMap();
    		if(topicMap.size() > 0){
    			sqlBuff = new StringBuffer();
    			sqlBuff.append("select t.FID as id,t.FFileName as fileName, t.FFilePath as filePath").append("\r\n");
    			sqlBuff.append("from T_MP_BussAnalysisConfig t, T_MP_BussAnalysisViewer t1").append("\r\n");
    			sqlBuff.append("where t1.FViewerID = ? and t1.FBqyFileID = t.FID and t.FTopicID = ?").append("\r\n");
    			
    			HashMap fileInfoMap = null;
    			ArrayList filesList = null;
    			
    			// This loop runs over the requested IDs rather than the topicMap keys. As a result
    			// every requested ID gets an entry in files, even one that has no row in topics.
    			for(int i = 0; i < topicIDs.size(); i++){
    				preStmt = conn.prepareStatement(sqlBuff.toString());
    				preStmt.setString(1, personID);
    				preStmt.setString(2, (String)topicIDs.get(i));
    				
    				reSet = preStmt.executeQuery();
    				
    				filesList = new ArrayList();
    				if(null != reSet){
    					while(reSet.next()){
    						fileInfoMap = new HashMap();
    						
    						fileInfoMap.put("configID", reSet.getString("id"));
    						fileInfoMap.put("fileName", reSet.getString("fileName"));
    						fileInfoMap.put("filePath", reSet.getString("filePath"));
    						
    						filesList.add(fileInfoMap);
    					}
    				}
    				
    				filesMap.put((String)topicIDs.get(i), filesList);
    			}
    		}
    		
    		resultMap.put("topics", topicMap);
    		resultMap.put("files", filesMap);
    		
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}finally{
    		SQLUtils.cleanup(reSet, preStmt);
    		SQLUtils.cleanup(conn);
    	}
    	
    	return resultMap;
    }
    
    /**
     * Returns true when no viewer row references the config ID, and false when at least one does.
     * It stays true if the query fails.
     */
    protected boolean _isUndelConfig(Context ctx, String configID) throws BOSException
    {
    	Connection 		  conn = null;
    	ResultSet  		  reSet = null;
    	PreparedStatement preStmt = null;
    	boolean   delTag = true;
    	
    	try{
    		conn = this.getConnection(ctx);
    		
    		StringBuffer sqlBuff = new StringBuffer();
    		sqlBuff.append("select count(*) as cnt from T_MP_BussAnalysisViewer t").append("\r\n");
    		sqlBuff.append("where t.FBqyFileID = ?");
    		
    		preStmt = conn.prepareStatement(sqlBuff.toString());
    		preStmt.setString(1, configID);
    		
    		reSet = preStmt.executeQuery();
    		
    		if(null != reSet && reSet.next()){
    			String size = reSet.getString("cnt");
    			
    			if(null != size && Integer.valueOf(size.trim()).intValue() > 0){
    				delTag = false;
    			}
    		}
    		
    	}catch(SQLException e){
    		e.printStackTrace();
    	}finally{
    		SQLUtils.cleanup(reSet, preStmt);
    		SQLUtils.cleanup(conn);
    	}
    	
    	return delTag;
    }
    
    /**
     * Works like _isUndelConfig, but counts viewer rows across all config rows of the topic. It
     * returns true only when none exist or the query fails.
     */
    protected boolean _isUndelTopic(Context ctx, String topicID) throws BOSException
    {
    	Connection 		  conn = null;
    	ResultSet  		  reSet = null;
    	PreparedStatement preStmt = null;
    	boolean   delTag = true;
    	
    	try{
    		conn = this.getConnection(ctx);
    		
    		StringBuffer sqlBuff = new StringBuffer();
    		sqlBuff.append("select count(*) as cnt from T_MP_BussAnalysisViewer t").append("\r\n");
    		sqlBuff.append("where t.FBqyFileID").append("\r\n");
    		sqlBuff.append("in(select t1.FID from T_MP_BussAnalysisConfig t1 where t1.FTopicID = ?)");
    		
    		preStmt = conn.prepareStatement(sqlBuff.toString());
    		preStmt.setString(1, topicID);
    		
    		reSet = preStmt.executeQuery();
    		
    		if(null != reSet && reSet.next()){
    			String size = reSet.getString("cnt");
    			
    			if(null != size && Integer.valueOf(size.trim()).intValue() > 0){
    				delTag = false;
    			}
    		}
    		
    	}catch(SQLException e){
    		e.printStackTrace();
    	}finally{
    		SQLUtils.cleanup(reSet, preStmt);
    		SQLUtils.cleanup(conn);
    	}
    	
    	return delTag;
    }
    
    /**
     * Collects the viewer person IDs linked to one config ID. The list is empty when there are
     * none or when the query fails.
     */
    protected ArrayList _getPersonsIDByConfigID(Context ctx, String configID) throws BOSException
    {
    	ArrayList pIDList = new ArrayList();
    	
    	Connection conn = null;
    	PreparedStatement preStmt = null;
    	ResultSet reSet = null;
    	try{
    		
    		conn = this.getConnection(ctx);
        	
    		StringBuffer sqlBuff = new StringBuffer();
    		sqlBuff.append("select t.FViewerID from T_MP_BussAnalysisViewer t").append("\r\n");
    		sqlBuff.append("where t.FBqyFileID = ?");
    		
    		preStmt = conn.prepareStatement(sqlBuff.toString());
    		preStmt.setString(1, configID);
    		
    		reSet = preStmt.executeQuery();
    		
    		if(null != reSet){
    			while(reSet.next()){
    				pIDList.add(reSet.getString("FViewerID"));
    			}
    		}
    		
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}finally{
    		SQLUtils.cleanup(reSet, preStmt);
    		SQLUtils.cleanup(conn);
    	}
    	
    	return pIDList;
    }
    
    /**
     * Collects the config IDs the person may view. It returns null, not an empty array, when no
     * row is found or the query fails.
     */
    protected String[] _getConfigIDsDByPersonID(Context ctx, String personID) throws BOSException
    {
    	String[] configIDs = null;
    	
    	ArrayList idList = new ArrayList();
    	
    	Connection conn = null;
    	PreparedStatement preStmt = null;
    	ResultSet reSet = null;
    	try{
    		
    		conn = this.getConnection(ctx);
        	
    		StringBuffer sqlBuff = new StringBuffer();
    		sqlBuff.append("select t.FBqyFileID from T_MP_BussAnalysisViewer t").append("\r\n");
    		sqlBuff.append("where t.FViewerID = ?");
    		
    		preStmt = conn.prepareStatement(sqlBuff.toString());
    		preStmt.setString(1, personID);
    		
    		reSet = preStmt.executeQuery();
    		
    		if(null != reSet){
    			while(reSet.next()){
    				idList.add(reSet.getString("FBqyFileID"));
    			}
    		}
    		
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}finally{
    		SQLUtils.cleanup(reSet, preStmt);
    		SQLUtils.cleanup(conn);
    	}
    	
    	if(idList.size() > 0){
    		configIDs = new String[idList.size()];
    		idList.toArray(configIDs);
    	}
    	
    	return configIDs;
    }
    
/**
 * Builds the BI environment from the caller's user ID and the current control unit and org unit.
 * The UserInfo passed in has only its ID set, read from the caller's string form.
 */
protected BIEasEnvInfo _getBIEasEnv(Context ctx) throws BOSException, EASBizException
    {
    	UserInfo userInfo = new UserInfo();
      
        userInfo.setId(BOSUuid.read(ctx.getCaller().toString()));
        CtrlUnitInfo cu = ContextUtil.getCurrentCtrlUnit(ctx);

        OrgUnitInfo ou = ContextUtil.getCurrentOrgUnit(ctx);
        
        BIEasEnvInfo bieei = new BIEasEnvInfo(ctx, userInfo, ou, cu);

        return bieei;
    }
    

protected List _getAllSubject(Context ctx)
throws BOSException, EASBizException
{
	List subjectList = null;
	BISystem.getSolution();

	return subjectList;
}
/**
 * The permitted leaf themes are loaded first, then expanded with their ancestors. Both steps
 * return null when nothing is permitted.
 */
protected BussAnalysisThemeCollection _getPermissBussTree(Context ctx) throws BOSException, EASBizException {
	return contructPermissionReportTree(ctx,getPermissionTree(ctx,getPermissonReport(ctx)));
}
/**
 * Asks the permission service for the query SQL covering the caller and current control unit under
 * "buss_analysisThemeReport_config". It then appends a condition keeping only rows whose T0 alias
 * has FIsBusiLeaf = 1. This depends on the returned SQL aliasing its main table as "T0" and
 * accepting a trailing "and" condition.
 */
private IRowSet getPermissonReport(Context ctx) throws BOSException, EASBizException{
	IPermission iPermission = PermissionFactory.getLocalInstance(ctx);
	String strTemp = iPermission.getQueryPermissionSQL(ctx.getCaller(), new ObjectUuidPK(ContextUtil.getCurrentCtrlUnit(ctx).getId().toString()), "buss_analysisThemeReport_config");
	IRowSet rowSet = null;
	strTemp = strTemp + " and "+"\"T0\""+".\"FIsBusiLeaf\" =1 ";
	rowSet = DbUtil.executeQuery(ctx, strTemp);
	
	return rowSet;
}
/**
 * Joins the ID column of every row into a quoted, comma-separated list and loads the matching
 * themes. For example IDs a and b give "select * where id in ('a','b')". The method returns null
 * for a null or empty row set. If reading the rows throws SQLException, cols stays null.
 */
private BussAnalysisThemeCollection getPermissionTree(Context ctx,IRowSet rowSet)throws BOSException{
	if(rowSet!=null&&rowSet.size()>0){
		BussAnalysisThemeCollection cols=null;
		StringBuffer idBuffer = new StringBuffer("");
		 boolean bFlag = false;
		 if(rowSet!=null){
			 IBussAnalysisTheme ibt = BussAnalysisThemeFactory.getLocalInstance(ctx);
			 try {
		while(rowSet.next())
		{
			 String strTemp = rowSet.getString("ID");
			 // bFlag places a comma before every ID except the first.
			 if(bFlag)
				 idBuffer.append(",");
			 else
				 bFlag = true;
			 // 用","来分隔每个id
			 //里面有多个id
			     idBuffer.append("'").append(strTemp).append("'");
		}
		//获取权限范围的那些分析考核主题对象集合
		   
		    cols = ibt.getBussAnalysisThemeCollection("select * where id in ("+idBuffer.toString()+")");

		
			} catch (SQLException e) {
				e.printStackTrace();
				idBuffer =new StringBuffer("");
			}
		 }
		 return cols;
	}else{
		return null;
	}
	
}
/**
 * Each permitted theme's long number is split into all of its prefixes, so the reload also brings
 * back every ancestor node the tree needs. Shared ancestors appear more than once in the list and
 * only add repeated OR terms. The themes are then reloaded with one EQUALS filter item per prefix,
 * joined by OR in the mask.
 */
private BussAnalysisThemeCollection contructPermissionReportTree(Context ctx,BussAnalysisThemeCollection cols) throws BOSException{
	if(cols!=null&&cols.size()>0){
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		
		int count = cols.size();
		ArrayList longNumberList = new ArrayList();
		for(int i=0;i<count;i++){
			BussAnalysisThemeInfo themeInfo = cols.get(i);
			String longNumber = themeInfo.getLongNumber();
			splitLongNumber(longNumber,longNumberList);
		}
		count = longNumberList.size();
		// For three prefixes the mask becomes " (  #0 or  #1 or  #2 ) ". Each #j refers to the
		// j-th filter item added in the loop.
		StringBuffer maskString = new StringBuffer(" ( ") ;
		if(count>0){
			for(int j=0;j<count;j++){
				FilterItemInfo filterItem = new FilterItemInfo("longNumber",longNumberList.get(j),CompareType.EQUALS);
				filter.getFilterItems().add(filterItem);
				if(j == 0){
					maskString.append(" #"+j);
				}else{
					maskString.append(" or  #"+j);
				}
			}
			
			maskString.append(" ) ");
		}
		filter.setMaskString(maskString.toString());
		ev.setFilter(filter);
		// Sorting by long number puts a parent before its children, because "A" sorts before
		// "A!B".
		ev.getSorter().add(new SorterItemInfo("longNumber"));
		IBussAnalysisTheme ibt = BussAnalysisThemeFactory.getLocalInstance(ctx);
		cols = ibt.getBussAnalysisThemeCollection(ev);
		return cols;
	}else{
		return null;
	}
}
/**
 * 分拆能长编码。比如 ”A!B!C!D“ 隔号
 * @param longNumber
 * @param list
 */
private void splitLongNumber(String longNumber,List list){
	// Adds every "!" prefix of the long number and then the whole value. "A!B!C" adds "A", "A!B"
	// and "A!B!C": indexOf finds 1, then 3, then -1. Because the loop needs an index above 0, a
	// "!" in the first position stops the scan, so "!A" adds only "!A". A null long number throws
	// NullPointerException.
	int index = 0;
	while ((index = longNumber.indexOf("!", index)) > 0) { 
         list.add(longNumber.substring(0,index));
         index ++; 
     } 
	list.add(longNumber);
	
}
private void test(Context ctx)throws BOSException, EASBizException{
	IPermission iPermission = PermissionFactory.getLocalInstance(ctx);
	String strTemp = iPermission.getQueryPermissionSQL(ctx.getCaller(), new ObjectUuidPK(ContextUtil.getCurrentCtrlUnit(ctx).getId().toString()), "buss_analysisThemeReport_config");
	IRowSet rowSet = null;
	StringBuffer idBuffer = new StringBuffer("");
	 boolean bFlag = false;
	rowSet = DbUtil.executeQuery(ctx, strTemp);
	
	if(rowSet != null)
	try {
		while(rowSet.next())
		{
			 strTemp = rowSet.getString("ID");
		      if(bFlag)
			// 用","来分隔每个id
		        idBuffer.append(","); 
		      else
		        bFlag = true;
		      //里面有多个id
		        idBuffer.append("'").append(strTemp).append("'");
		}
	} catch (SQLException e) {
		e.printStackTrace();
		idBuffer =new StringBuffer("");
	}
	String nodeName="";
	String nodeId="";
	IBussAnalysisFacade IBussFacade = BussAnalysisFacadeFactory.getLocalInstance(ctx);
	BussAnalysisThemeCollection cols = IBussFacade.getPermissBussTree();
	if(cols!=null){
		Iterator ite=cols.iterator();
		while(ite.hasNext()){
		BussAnalysisThemeInfo bussThemeInfo = (BussAnalysisThemeInfo) ite.next();
		nodeName = bussThemeInfo.getDisplayName();
		nodeId  = bussThemeInfo.getEntry().getId().toString();
		if(bussThemeInfo.isIsLeaf()){
		}
		}
		}
	
}

protected TreeModel _getBussReortTreeModel(Context ctx)throws BOSException{
	return BussAnalysisThemeTreeUtil.getBiTreeModel();
}

/**
 * The method is synchronized, so on this bean instance two syncs cannot interleave their clear and
 * rebuild steps. All existing tree rows are removed before any are inserted. When the model has no
 * root, the table is left empty.
 */
protected synchronized void _sysBussTreeFromBiTree(Context ctx)throws BOSException, EASBizException{
	clearBussAnalysisthemeTree(ctx);
	TreeModel treeModel = BussAnalysisThemeTreeUtil.getBiTreeModel();
	Object root = treeModel.getRoot();
	if(root!=null){
		IBussAnalysisThemeTree iBussTree = BussAnalysisThemeTreeFactory.getLocalInstance(ctx);
		buildTreeNode(ctx,iBussTree,(DefaultMutableTreeNode)root,null);
	}
	
}
private void clearBussAnalysisthemeTree(Context ctx) throws BOSException{
	// The delete has no condition, so it removes every row of the tree table.
	String delSql = "delete t_mp_bussanathemetree ";
	DbUtil.execute(ctx, delSql);
}
/**
 * Inserts sourceNode under parentInfo, then handles its children in order. A child that has
 * children of its own recurses and becomes a parent. A leaf child is inserted directly. This
 * depth-first pre-order means a parent is always inserted before any of its children.
 */
private void buildTreeNode(Context ctx,IBussAnalysisThemeTree iBussTree,DefaultMutableTreeNode sourceNode,BussAnalysisThemeTreeInfo parentInfo)throws BOSException, EASBizException{
	if(sourceNode==null) return;
	BussAnalysisThemeTreeInfo treeInfo = createBussTreeInfoByTreeNode(ctx,sourceNode);
	treeInfo.setParent(parentInfo);
	IObjectPK id= iBussTree.addnew(treeInfo);
	// The generated key is copied back into the info so that children inserted after this point
	// can refer to it as their parent.
	treeInfo.setId(BOSUuid.read(id.toString()));
	treeInfo.setParent(parentInfo);
	parentInfo = treeInfo;
	
	int childCount = sourceNode.getChildCount();
	if(childCount<=0) return;
	DefaultMutableTreeNode   tempNode = null;
	for(int i=0;i<childCount;i++){
		tempNode = (DefaultMutableTreeNode)sourceNode.getChildAt(i);
		if(tempNode.getChildCount()>0)
			buildTreeNode(ctx,iBussTree,tempNode,parentInfo);
		else{
			treeInfo = createBussTreeInfoByTreeNode(ctx,tempNode);
			treeInfo.setParent(parentInfo);
			iBussTree.addnew(treeInfo);
		}
	}
}
/**
 * Sets the name from the node's user object, or an empty string when it is null. The number is the
 * app server time in milliseconds, written as a string. The subject name and report path are
 * derived from the node by BIReportTreeUtil. For a null node an info with no fields set is
 * returned.
 */
private BussAnalysisThemeTreeInfo createBussTreeInfoByTreeNode(Context ctx,DefaultMutableTreeNode node)throws EASBizException{
	 BussAnalysisThemeTreeInfo treeInfo = new BussAnalysisThemeTreeInfo();
	 if(node!=null){
		 treeInfo.setName(node.getUserObject()==null?"":node.getUserObject().toString());
		 treeInfo.setNumber(String.valueOf(SysUtil.getAppServerTime(ctx).getTime()));
		 treeInfo.setSubName(BIReportTreeUtil.getSubjectName(node));
		 treeInfo.setSubPath(BIReportTreeUtil.getReportPath(node));
	 }
	 return treeInfo;
}
     
}
