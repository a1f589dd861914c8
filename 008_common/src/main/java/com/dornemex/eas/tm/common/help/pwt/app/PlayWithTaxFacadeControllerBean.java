/*
 * Serves help articles per pane and module from T_TM_PlayWithTaxArticle and tracks per-user read
 * status in T_TM_ARTICLEREADSTATUS. A marker row whose FArticleID is the literal "lastUpdateTime"
 * holds the last refresh time: _isNeedUpdateArticle compares it with this week's Monday midnight,
 * and _updateLastUpdateTime stamps it with now. _stroreArticleData merges fetched articles by
 * article ID, updating or inserting them and clearing read marks of changed ones. _getArticleData
 * returns the latest four per pane, flags each as new unless the current user has read it, then
 * prunes read marks of same-pane articles no longer shown.
 */
package com.dornemex.eas.tm.common.help.pwt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxArticleCollection;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxArticleInfo;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxRequestFactory;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class PlayWithTaxFacadeControllerBean extends AbstractPlayWithTaxFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.common.help.pwt.app.PlayWithTaxFacadeControllerBean");
    
    @Override
    protected boolean _isNeedUpdateArticle(Context ctx) throws BOSException {
    	try {
	        String selectSQL = "select FUpdateTime from T_TM_PlayWithTaxArticle where FArticleID = ?";
			// The refresh time lives in the article table itself, on the row keyed by the literal
			// "lastUpdateTime" instead of a real article ID.
			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL,new Object[]{"lastUpdateTime"});
	        // Without a marker row no refresh is requested.
	        if (!rs.next()) return false;
	        Timestamp lastUpdateTime = rs.getTimestamp("FUpdateTime");
	    	Date monday = getCurrentMonday();
	        // Example: last refresh on a Friday, checked the next Wednesday, is before that
	        // Wednesday's Monday 00:00, so a refresh is due; checked the same week it is not.
	        if (lastUpdateTime.before(monday)) return true;
	        
			return false;
		} catch (SQLException e) {
			logger.error(e.getMessage(),e);
		}
        // Reached only after a SQLException, so database errors read as "no refresh needed".
        return false;
    }
    
    /**
     * Returns midnight of the Monday of the current week, with weeks running Monday to Sunday.
     */
    public Date getCurrentMonday(){ 
		int mondayPlus = getMondayPlus();
		GregorianCalendar currentDate = new GregorianCalendar(); 
		currentDate.add(GregorianCalendar.DATE,mondayPlus);  
		
		// 重置时间为凌晨0点
		currentDate.set(Calendar.HOUR_OF_DAY, 0);//小时置为0 
	    currentDate.set(Calendar.MINUTE, 0);//分钟置为0 
	    currentDate.set(Calendar.SECOND, 0);//秒置为0
	    currentDate.set(Calendar.MILLISECOND, 0);//毫秒置为0 
	    Date monday = currentDate.getTime(); 
		return monday;
    } 
    
    /**
     * Day offset back to Monday. DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so Wednesday
     * (4) gives 2 - 4 = -2 and Monday gives 0. Sunday is special-cased to -6, because 2 - 1 would
     * give the next day's Monday.
     */
    private int getMondayPlus() { 
	    Calendar cd = Calendar.getInstance(); 
	    // 获得今天是一周的第几天，星期日是第一天，星期一是第二天......
	    int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
	        
	    if (dayOfWeek == 1) {
	    	return -6;
	    } else {
	    	return 2 - dayOfWeek;
	    }
	    
    }

	/**
	 * Stamps the marker row with now, so _isNeedUpdateArticle stays false until another Monday
	 * passes. Without a marker row this UPDATE writes nothing.
	 */
	@Override
	protected void _updateLastUpdateTime(Context ctx) throws BOSException, EASBizException {
    	Timestamp lastUpdateTime = new Timestamp(new Date().getTime()); 
    	String updateSql = " update T_TM_PlayWithTaxArticle set FUpdateTime = ? where FArticleID = ?";
		DbUtil.execute(ctx, updateSql,new Object[]{lastUpdateTime,"lastUpdateTime"});        
    }
    
	/**
	 * Returns a map from each requested title (pane) to its newest articles. Returns null for
	 * empty input or on a SQLException.
	 */
	@Override
	protected Map _getArticleData(Context ctx, String[] titles, String module)
			throws BOSException, EASBizException {
		if (titles == null || titles.length == 0 || StringUtils.isEmpty(module)) {
			return null;
		}
		IRowSet rs;
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		Set<String> articleIDSet = new HashSet<String>();
		Set<String> articleIsNotNewSet = new HashSet<String>();
		
		StringBuffer sqlSB = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		// 动态获取每个板块最新的4条消息,然后拼凑成SQL
		for (int i = 0, length = titles.length; i < length; i++) {
			sqlSB.append(" select * from( ");
		
			sqlSB.append(" select top 4 FID,FArticleID,FTITLE,FURL,FPANE,FUPDATETIME,FISNEW from T_TM_PlayWithTaxArticle where FPANE = ? ");
			params.add(titles[i]);
			// Only the "dtygg" pane skips the module filter. For titles {"a","dtygg"}, params
			// therefore run [a, module, dtygg], in placeholder order.
			if (!"dtygg".equals(titles[i])) {
				sqlSB.append(" and FMODULE = ? ");
				params.add(module);
			}
			sqlSB.append(" order by FUPDATETIME DESC) ");
			// 必须给表取别名,否则会报"表tb没有唯一名称"
			sqlSB.append(" tb").append(i);
			// 使用UNION ALL,使用UNINON的话连续发布XX条相同消息时,只会显示一条
			sqlSB.append(" UNION ALL ");
		}
	    
		// Closes the chain so the last UNION ALL has a right-hand select. It adds any rows whose
		// FUPDATETIME equals that fixed timestamp.
		sqlSB.append(" select  FID,FArticleID,FTITLE,FURL,FPANE,FUPDATETIME,FISNEW from T_TM_PlayWithTaxArticle where FUPDATETIME = {ts'1970-01-01 00:00:00'} ");
		
		rs = DbUtil.executeQuery(ctx, sqlSB.toString(), params.toArray());
		
		IRowSet rs1 = null;
		try {
			// 获取当前页面中的消息ID
			while (rs.next()) {
				if (!StringUtils.isEmpty(rs.getString("FArticleID"))) {
					articleIDSet.add(rs.getString("FArticleID"));
				}
			}
			// 查询哪些消息已经被当前用户读取,已读的不算最新
			if (!articleIDSet.isEmpty() && userInfo != null) {
				String queryIsNew = " select FArticleID from T_TM_ARTICLEREADSTATUS where FUserID = {0} and FArticleID in ({1})";
				rs1 = TMSqlUtil.executeQueryNotInject(ctx, queryIsNew, new Object[]{userInfo.getId().toString(),articleIDSet});
				while (rs1.next()) {
					if (!StringUtils.isEmpty(rs1.getString("FArticleID"))) {
						articleIsNotNewSet.add(rs1.getString("FArticleID"));
					}
				}
			}

			Map<String, PlayWithTaxArticleCollection> articleData = new HashMap<String, PlayWithTaxArticleCollection>();
			// Pre-fills one empty collection per title, so every requested title has a key even
			// when it has no rows.
			for (int i = 0, length = titles.length; i < length; i++) {
				articleData.put(titles[i] , new PlayWithTaxArticleCollection());
			}
			
			PlayWithTaxArticleInfo article = null;
			// Rewinds the same rowset for a second pass over the rows already scanned for IDs.
			rs.beforeFirst();
			while (rs.next()) {
				article = new PlayWithTaxArticleInfo();
				article.setId(BOSUuid.read(rs.getString("FID")));
				article.setArticleid(rs.getString("FArticleID"));
				article.setPane(rs.getString("FPANE"));
				article.setTitle(rs.getString("FTITLE"));
				article.setUrl(rs.getString("FURL"));
				article.setUpdateTime(rs.getTimestamp("FUPDATETIME"));
				// Newness is per user: an article is new unless a read-status row exists for this
				// user. The FISNEW column is selected but not used here.
				if (articleIsNotNewSet.contains(rs.getString("FArticleID"))) {
					article.setIsNew(false);
				} else {
					article.setIsNew(true);
				}
				
				if (!StringUtils.isEmpty(article.getPane())) {
					articleData.get(article.getPane()).add(article);
				}
			}
			
			// Runs after the map is built; it swallows its own errors, so it cannot change the
			// result.
			afterGetArticleData(ctx,articleIDSet);
			
			return articleData;
		} catch (SQLException e) {
			logger.error(e.getMessage(),e);
		}
		return null;
	}
	
	/**
	 * Deletes read-status rows, for all users, whose article is not in the set just shown but shares
	 * a pane (and module, except for "dtygg") with an article in it, so the table only tracks
	 * displayed articles. Errors are logged and swallowed.
	 */
	private void afterGetArticleData(Context ctx,Set<String> articleIDSet) {
		try {
			// Both placeholders receive the same displayed-ID set.
			String deleteStatusSql = "delete from T_TM_ArticleReadStatus where FArticleID not in ({0})"
				+ " and FArticleID in (select a.FArticleID from T_TM_PlayWithTaxArticle a inner join T_TM_PlayWithTaxArticle b"
				+ " on b.FPANE = a.FPANE and (b.FMODULE = a.FMODULE or a.FPANE = 'dtygg') where b.FArticleID in ({1}))";
			TMSqlUtil.executeNotInject(ctx, deleteStatusSql, new Object[]{articleIDSet, articleIDSet});
		} catch (Throwable e) {
			logger.error("[afterGetArticleData]:"+e.getMessage(),e);
		} 
	}
	
	/**
	 * Converts the list to an array and delegates, so the empty-input and error behaviour matches
	 * _getArticleData.
	 */
	@Override
	protected Map _getArticleDataFromWEB(Context ctx, ArrayList titles,
			String module) throws BOSException, EASBizException {
		if (titles == null || titles.size() == 0 || StringUtils.isEmpty(module)) {
			return null;
		}
		
		String[] titlesArr = new String[titles.size()];
		titles.toArray(titlesArr);
		return _getArticleData(ctx, titlesArr, module);
	}

	/**
	 * Marks articleID as read by the current user. The existence check keeps this method from
	 * adding a second row for the same user and article, so repeated calls are no-ops. It returns
	 * silently with no user or an empty ID, and logs SQL errors.
	 */
	@Override
	protected void _updateIsNew(Context ctx, String articleID)
			throws BOSException, EASBizException {
		
		try {
			UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
			if (userInfo == null || StringUtils.isEmpty(articleID)) {
				return;
			}
			
			String querySQL = " select FArticleID,FUserID from T_TM_ARTICLEREADSTATUS where FArticleID = ? and FUserID = ?";
			IRowSet rs = DbUtil.executeQuery(ctx, querySQL,new Object[]{articleID,userInfo.getId().toString()});
			if (!rs.next()) {
		        String insertSQL = " INSERT INTO T_TM_ARTICLEREADSTATUS(FArticleID,FUserID) values (?,?)";
				DbUtil.execute(ctx, insertSQL, new Object[]{articleID,userInfo.getId().toString()});
			} 
			
		} catch (SQLException e) {
			logger.error("[PlayWithTax_updateIsNew]:"+e.getMessage(),e);
		}
		
	}
	
	
	/**
	 * Loads the request configurations whose easVersion equals a fixed literal. Returns null after
	 * logging any exception.
	 */
	@Override
	protected IObjectCollection _getRequestData(Context ctx) throws BOSException,
			EASBizException {
		
		try {
			//按EAS版本获取请求配置
			EntityViewInfo viewInfo = new EntityViewInfo();
			
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("easVersion","8.8.0",CompareType.EQUALS));
			viewInfo.setFilter(filter);

			return PlayWithTaxRequestFactory.getLocalInstance(ctx).getCollection(viewInfo);
		} catch(Exception e) {
			logger.error(e.getMessage(),e);
		}

		
		return null;
	}

	/**
	 * Merges fetched articles into the table by FArticleID. Example: incoming [A@t1, B@t2] with A
	 * stored at t0: A is updated and its read marks are deleted, and B is inserted.
	 */
	@Override
	protected void _stroreArticleData(Context ctx, List articleList)
			throws BOSException, EASBizException {
		// An empty or null list is logged and ignored, with no database access.
		if(articleList == null || articleList.isEmpty()) {
			logger.error("stroreArticleData articleList is empty");
			return;
		}
		List<PlayWithTaxArticleInfo> newArticleList = articleList;
		Set<String> isNewArticleIDs = new HashSet<String>();
		try {
			PlayWithTaxArticleInfo newArticle;
			
			// 将新获取的数据与系统中的数据进行比对,查询是否有需要更新的数据存在,根据消息ID和最新时间
			List<String> newArtirleIDs = new ArrayList<String>();
			List<Timestamp> newArtirleTimes = new ArrayList<Timestamp>();
			// IDs and times go into parallel lists, so the same index pairs an article with its
			// incoming update time.
			for (int i = 0, size = newArticleList.size(); i < size; i++) {
				newArticle = newArticleList.get(i);
				newArtirleIDs.add(newArticle.getArticleid());
				newArtirleTimes.add(newArticle.getUpdateTime());	
				logger.info("stroreArticleData article:" + newArticle.toString());
			}
			String sql = " select FArticleID , FUPDATETIME  from T_TM_PlayWithTaxArticle where FArticleID in ({0})";
			IRowSet rs = TMSqlUtil.executeQueryNotInject(ctx,sql,new Object[]{newArtirleIDs});
			String systemArticleID = null;
			int index;
			Set<String> updateArticleIDs = new HashSet<String>();
			while(rs.next()) {
				systemArticleID = rs.getString("FArticleID");
				// indexOf finds the first incoming entry with this ID, so its time is the one
				// compared.
				index = newArtirleIDs.indexOf(systemArticleID);
				//如果消息ID存在但是消息的更新时间不一样
				updateArticleIDs.add(systemArticleID);
				// A changed timestamp marks the article for read-mark removal, so every user sees
				// it as new again.
				if(!rs.getTimestamp("FUPDATETIME").equals(newArtirleTimes.get(index))) {
					isNewArticleIDs.add(rs.getString("FArticleID"));
				}
			}
		
			//将需要更新和新增的数据分别添加
			List<Object[]> updateParamList = new ArrayList<Object[]>();
			List<Object[]> insertParamList = new ArrayList<Object[]>();
			for (int i = 0, size = newArticleList.size(); i < size; i++) {
				newArticle = newArticleList.get(i);
				
				// IDs found in the table are updated; all others are inserted.
				if (updateArticleIDs.contains(newArticle.getArticleid())) {
					// FTITLE = ? , FUPDATETIME = ?
					String title = newArticle.getTitle();
					Timestamp updateTime = newArticle.getUpdateTime();
					String articleID = newArticle.getArticleid();
					// Order matches the UPDATE placeholders: title, time, then ID. URL, pane and
					// module of an existing row stay unchanged.
					Object[] params = {title,updateTime,articleID};
					updateParamList.add(params);
				} else {
					String articleID = newArticle.getArticleid();
					String title = newArticle.getTitle();
					String url = newArticle.getUrl();
					String pane = newArticle.getPane();
					Timestamp updateTime = newArticle.getUpdateTime();
					String module = newArticle.getModule();
					
					Object[] params = new Object[]{articleID , title , url , pane ,updateTime, module};
					insertParamList.add(params);
				}
			}
			
			if (!updateParamList.isEmpty()) {
				String updateSql = " update T_TM_PlayWithTaxArticle set FTITLE = ? , FUPDATETIME = ?"
									+" where FARTICLEID = ?";
				DbUtil.executeBatch(ctx, updateSql, updateParamList);
			}
	
			if (!insertParamList.isEmpty()) {
				// FID is generated by newbosid in the statement and FISNEW is fixed to '0';
				// readers derive newness from the read-status table instead.
				String insertSql = " insert into T_TM_PlayWithTaxArticle(FID,FARTICLEID, FTITLE, FURL, FPANE, FUPDATETIME, FMODULE,FISNEW) values ( newbosid('F0095F8D'),?, ?, ?, ?, ?, ?, '0')";
				DbUtil.executeBatch(ctx, insertSql, insertParamList);
			}
			
			//需要更新的数据,删除其已阅读的记录
			if (!isNewArticleIDs.isEmpty()) {
				String deleteStatusSql = "delete from T_TM_ArticleReadStatus where FArticleID in ({0})";
				TMSqlUtil.executeNotInject(ctx, deleteStatusSql, new Object[]{isNewArticleIDs});
			}
		} catch (Throwable e) {
			// Any failure, including from the batches, is logged and not rethrown.
			logger.error("stroreArticleData:"+e.getMessage(),e);
		}
		
	}

}
