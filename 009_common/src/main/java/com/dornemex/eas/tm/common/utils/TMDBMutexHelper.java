/*
 * Cross-server lock built on the T_TAX_DBLOCK table: a mutex is held while a row with that FMutex
 * value exists, and releasing it deletes the row. requestDBMutex and releaseDBMutex call the
 * private requestDBLock and releaseDBMutexInner by name through
 * IMServerUtil.doMethodWithTransaction, so each check-and-insert or delete runs in its own
 * transaction and renaming those methods breaks the calls. Requests are also serialized inside
 * this JVM by synchronizing on a constant string. A request gives up and returns false after
 * repeated refusals, and the row stays until releaseDBMutex is called with the same key.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class TMDBMutexHelper {

	private static Logger logger =
        Logger.getLogger(TMDBMutexHelper.class.getName());
	
	/**
	 * Used only as a monitor. Being an interned literal, it is the same object for any code in the
	 * JVM that synchronizes on this text.
	 */
	private static final String lockStr = "IM_TAX_LOCK_STRING";
	private static final String EAS_INSTANCE_NAME = "EAS_INSTANCE_NAME";
	private static final String EAS_INSTANCE_HOME = "EAS_INSTANCE_HOME";

	private static final int tryLockMaxSize = 30;

	public TMDBMutexHelper() {
		super();
	}
	
	public static boolean requestDBMutex(Context ctx, String mutex) throws BOSException{
        // The monitor is held through every sleep below, so other threads asking for any mutex
        // wait up to the full retry time of the current request.
        synchronized (lockStr) {
        	boolean result=false;
        	
        	try {
				
				result = (Boolean)IMServerUtil.doMethodWithTransaction(TMDBMutexHelper.class.getName(), "requestDBLock", new Class[]{Context.class, String.class}, new Object[]{ctx, mutex}, 3);
				int timeOut = 0;
	            while(!result){

                    // The first attempt fails, then timeOut goes 1 to 5 with a sleep and a retry
                    // each time. When the sixth attempt fails, timeOut becomes 6 and false is
                    // returned after about 10 seconds of sleep.
                    if (++timeOut > 5) {
                        logger.error("【TMMutex】 发生互斥，timeOut!" + mutex);
                        return result;
                    }

	            	try {
                        logger.error("【TMMutex】 发生互斥，休眠2秒，锁定ID:" + mutex);
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						// This BOSException is caught by the handler just below, so an interrupt
						// ends the wait and the method returns false rather than throwing.
						throw new BOSException(e);
					}
					
					result = (Boolean)IMServerUtil.doMethodWithTransaction(TMDBMutexHelper.class.getName(), "requestDBLock", new Class[]{Context.class, String.class}, new Object[]{ctx, mutex}, 3);
	            }
			} catch (BOSException e) {
				// Errors are logged, not rethrown; result is still false at any point where an
				// exception can occur, so an error always yields false.
				logger.error("[TAX]fail to request DBLock!", e);
			}catch(Throwable e){
				logger.error("[TAX]fail to request DBLock!",e);
			}
			

			
			return result;
		}	
	}


	/**
	 * Check then insert. Returns false when a row for the mutex already exists or the query or the
	 * insert fails.
	 */
	private static boolean requestDBLock(Context ctx, String mutex) throws BOSException{
		String sql = "select FMutex from T_TAX_DBLOCK where FMutex = ?";
		
		List params = new ArrayList();
		params.add(mutex);
		
		IRowSet result = null;
		try {
			result = DbUtil.executeQuery(ctx, sql, params.toArray());
		} catch (BOSException e) {
			logger.error("[TAX]fail to request DBLock!", e);
			return false;
		}
		
		// Any existing row refuses the request, including one inserted earlier by the same thread,
		// so the lock is not reentrant.
		if(result.size() > 0){
			return false;
		}
		
		sql = "insert into T_TAX_DBLOCK(FMutex,FUSER,FUSERALIAS,FDATE,FTHREADID,FSERVER) values(?,?,?,?,?,?)";

		params.clear();
		params.add(mutex);
		// The row records the holder: caller, user name, a "yyyy-MM-dd HH:mm:ss" timestamp, the
		// thread's string form joined to its id, and the server instance.
		params.add(ctx.getCaller().toString());
		params.add(ctx.getUserName().toString());
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateTime = dateFormat.format(date);
		params.add(dateTime);
		String threadInfo = Thread.currentThread().toString() + "_" + Thread.currentThread().getId();
		params.add(threadInfo);
		
		String instanceName = System.getProperty(EAS_INSTANCE_NAME);
		
		// The fallback takes the last "/"-separated segment of EAS_INSTANCE_HOME, so
		// "/opt/eas/server2" gives "server2", and a home ending in "/" gives an empty segment and
		// hence "server1". A path with no "/" is used whole, since lastIndexOf returns -1. If both
		// properties are empty, the first property's value, possibly null, is stored as is.
		if( StringUtils.isEmpty(instanceName) && !StringUtils.isEmpty(System.getProperty(EAS_INSTANCE_HOME)) ){
			String tempInstanceHome = System.getProperty(EAS_INSTANCE_HOME);
			int n_sub = tempInstanceHome.lastIndexOf("/");
			instanceName = tempInstanceHome.substring(n_sub+1);
			if(StringUtils.isEmpty(instanceName)){
				instanceName ="server1";
			}
		}
		
		params.add(instanceName);// 使用FServer字段增加实例标识
		
		try {
			DbUtil.execute(ctx, sql, params.toArray());
		} catch (Exception e) {
			logger.error("[TAX]fail to request DBLock!",e);
			return false;
		}catch(Throwable e3){
			logger.error("[TAX]fail to request DBLock!",e3);
			return false;
		}
		
		return true;
	}  
	


       private static ArrayList releaseDBMutexInner(Context ctx, String mutexs)throws BOSException{
           // The key is reported released whenever the delete runs without an exception, even if
           // no row matched; a failed delete is logged and an empty list is returned.
           ArrayList<String> releaseLock = new ArrayList();
		String deleteSql = "delete from T_TAX_DBLOCK where FMutex = ?";

		List params = null;
           params = new ArrayList();
           params.add(mutexs);
		try {
               DbUtil.execute(ctx, deleteSql.toString(), params.toArray());
               releaseLock.add(mutexs.toString());
		} catch (BOSException e) {
			logger.error("[TAX]fail to releaseDBMutex DBLock!", e);
		}
       return releaseLock;
       
   }
       
       public static ArrayList releaseDBMutex(Context ctx, String mutexs) throws BOSException {
           ArrayList ret = new ArrayList();
           try {
               // Only EASBizException is caught here, giving an empty list; a BOSException from
               // the call propagates to the caller.
               ret = (ArrayList)IMServerUtil.doMethodWithTransaction(TMDBMutexHelper.class.getName(), "releaseDBMutexInner", new Class[]{Context.class, String.class }, new Object[]{ctx, mutexs }, 3);
           } catch (EASBizException e) {
               logger.error("[TAX]fail to releaseDBMutex DBLock!", e);
           }
           return ret;
       }



}
