/*
 * Writes viewer rows straight into table T_MP_BussAnalysisViewer with one JDBC batch per call
 * instead of going through _addnew. _addBatch copies the file, viewer and organization IDs out of
 * each BussAnalysisViewerInfo. _addViewerBatch builds the same nine columns from selected
 * PersonInfo objects, a shared configID and each person's primary admin organization looked up
 * through IPerson. Both methods stamp the creator and last updater with the caller from the
 * Context. Both wrap any SQLException in BussAnalyException and hand their statement and
 * connection to closeQuietly in a finally block.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.person.IPerson;
import com.dornemex.eas.basedata.person.PersonFactory;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.BussAnalyException;
import com.dornemex.eas.sem.mp.BussAnalysisViewerInfo;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.apache.log4j.Logger;

public class BussAnalysisViewerControllerBean extends AbstractBussAnalysisViewerControllerBean
{
	/**
	 * Receives a per-row debug line from _addViewerBatch and the close failures logged by
	 * closeQuietly.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.BussAnalysisViewerControllerBean");

    /**
     * Plain delegation. Neither batch method calls it, so logic added here will not run for batch
     * inserts.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model)throws BOSException, EASBizException
    {
        return super._addnew(ctx, model);
    }

    /**
     * 批量添加查看器集合
     * @param ctx
     * @param viewers
     * @throws BOSException
     * @throws EASBizException
     */
    protected void _addBatch(Context ctx,IObjectCollection viewers) throws BOSException, EASBizException
    {
    	// A null or empty collection returns before any connection is opened, so nothing is
    	// written.
    	if (null == viewers || viewers.size()<=0){
    		return;
    	}
    	
    	//PreparedStatement聚合字段对象
    	//-- FID,FCreatorID, FCreateTime,FLastUpdateUserID,FLastUpdateTime,FControlUnitID, FBqyFileID, FViewerID, FOfOrganizationID
    	
    	String fid = null;
    	// The caller ID is read once and reused as both creator and last updater on every row of
    	// the batch.
    	String creatorID = ctx.getCaller().toString().trim();
    	Timestamp createTime = null;
    	String updateUserID = creatorID;
    	Timestamp updateTime = null;
    	String currCUId = "";
    	String bqyFileID = null;
    	String viewerID = null;
    	String orgID = null;
    	BussAnalysisViewerInfo viewer = null;
    	
		Connection conn = null;
		PreparedStatement preStmt = null;
		try{
	    	conn = getConnection(ctx);
			String insertSql = "insert into T_MP_BussAnalysisViewer" +
					"(FID,FCreatorID,FCreateTime,FLastUpdateUserID,FLastUpdateTime,FControlUnitID,FBqyFileID,FViewerID,FOfOrganizationID) values" +
					"(?,?,?,?,?,?,?,?,?)";
			preStmt = conn.prepareStatement(insertSql);

	    	int j = viewers.size();
			for(int i=0;i<j;i++){
				viewer = (BussAnalysisViewerInfo)viewers.getObject(i);
		    	// Each row gets a freshly created ID based on the info's own BOSType, so any ID
		    	// already set on the incoming objects is not used.
		    	fid = BOSUuid.create(viewer.getBOSType()).toString().trim();
		    	// The current time; create and update time are the same value.
		    	createTime = new Timestamp(System.currentTimeMillis());
		    	updateTime = createTime;
		    	// Each viewer needs bqyFile, viewer and ofOrganization set, each with an ID, for
		    	// these chained getId calls to succeed.
		    	bqyFileID =viewer.getBqyFile().getId().toString().trim();
				viewerID = viewer.getViewer().getId().toString().trim();
				orgID = viewer.getOfOrganization().getId().toString().trim();
				
				// Parameter positions 1 to 9 follow the column order in insertSql. Reordering one
				// without the other shifts values into the wrong columns.
				preStmt.setString(1,fid);
				preStmt.setString(2,creatorID);
				preStmt.setTimestamp(3,createTime);
				preStmt.setString(4,updateUserID);
				preStmt.setTimestamp(5,updateTime);
				preStmt.setString(6,currCUId);
				preStmt.setString(7,bqyFileID);
				preStmt.setString(8,viewerID);
				preStmt.setString(9,orgID);			
				preStmt.addBatch();	
			}
			// Rows are only queued by addBatch. They are sent to the database here, in one
			// executeBatch call.
			preStmt.executeBatch();
		}catch(SQLException ex){
			// An SQLException from prepare, bind or execute is rethrown as BussAnalyException with
			// code VIEWERADDEXCEPTION, and the cause is kept.
			throw new BussAnalyException(BussAnalyException.VIEWERADDEXCEPTION,ex);
		}finally{
			// Runs on success and on failure. closeQuietly accepts the null left behind when an
			// earlier step did not complete.
			closeQuietly(preStmt, conn);
		}
    }
    
    
    /**
     * 批量添加查看器，用于"选择操作"过程中的添加操作
     * @param ctx
     * @param personObjs 选中的人员
     * @param configID
     * @throws BOSException
     * @throws EASBizException
     */
    protected void _addViewerBatch(Context ctx,Object[] personObjs,String configID) throws BOSException, EASBizException
    {
    	// Only null is rejected. An empty array still opens a connection and executes an empty
    	// batch.
    	if (null == personObjs){
    		return;
    	}
    	
    	//PreparedStatement聚合字段对象
    	//-- FID,FCreatorID, FCreateTime,FLastUpdateUserID,FLastUpdateTime,FControlUnitID, FBqyFileID, FViewerID, FOfOrganizationID
    	Connection conn = getConnection(ctx);
		String insertSql = "insert into T_MP_BussAnalysisViewer" +
				"(FID,FCreatorID,FCreateTime,FLastUpdateUserID,FLastUpdateTime,FControlUnitID,FBqyFileID,FViewerID,FOfOrganizationID) values" +
				"(?,?,?,?,?,?,?,?,?)";
		
    	String fid = null;
    	// As in _addBatch, the one caller ID fills both the creator and updater columns for every
    	// person.
    	String creatorID = ctx.getCaller().toString().trim();
    	String updateUserID = creatorID;
    	String currCUId = "";
    	String orgID = null;
    	
		PreparedStatement preStmt = null;
		try{
			preStmt = conn.prepareStatement(insertSql);
			// The person service is fetched once and reused for every organization lookup in the
			// loop.
			IPerson iPerson = PersonFactory.getLocalInstance(ctx);
	    	int j = personObjs.length;
			for(int i=0;i<j;i++){
		    	// No viewer objects exist on this path, so a new BussAnalysisViewerInfo supplies
		    	// the BOSType for the generated ID.
		    	fid = BOSUuid.create(new BussAnalysisViewerInfo().getBOSType()).toString().trim();
				// The organization is the person's primary admin org unit. Each array element must
				// be a PersonInfo with an ID for the cast and lookup to work.
				orgID = iPerson.getPrimaryAdminOrgUnit(BOSUuid.read(((PersonInfo)personObjs[i]).getId().toString().trim())).getId().toString();
				preStmt.setString(1,fid);
				preStmt.setString(2,creatorID);
				// Dates here are java.sql.Date, while _addBatch writes timestamps.
				preStmt.setDate(3,new Date(System.currentTimeMillis()));
				preStmt.setString(4,updateUserID);
				preStmt.setDate(5,new Date(System.currentTimeMillis()));
				preStmt.setString(6,currCUId);
				// configID fills FBqyFileID on every row, and column 8 holds the selected person's
				// own ID.
				preStmt.setString(7,configID);
				preStmt.setString(8,((PersonInfo)personObjs[i]).getId().toString().trim());
				preStmt.setString(9,orgID);
				preStmt.addBatch();
				logger.debug("add ->"+i);
			}
			preStmt.executeBatch();
		}catch(SQLException ex){
			throw new BussAnalyException(BussAnalyException.VIEWERADDEXCEPTION,ex);
		}finally{
			closeQuietly(preStmt, conn);
		}
    	
    }
    
    /**
     * Closes the statement before the connection, each in its own try. A failed statement close is
     * logged and the connection is still closed. Nulls are skipped, and no exception leaves the
     * method.
     */
    private static void closeQuietly(PreparedStatement stmt, Connection conn)
    {
    	try{
    		if (stmt != null) stmt.close();
    	}catch(SQLException e){
    		logger.error("close statement failed", e);
    	}
    	try{
    		if (conn != null) conn.close();
    	}catch(SQLException e){
    		logger.error("close connection failed", e);
    	}
    }
    
}
