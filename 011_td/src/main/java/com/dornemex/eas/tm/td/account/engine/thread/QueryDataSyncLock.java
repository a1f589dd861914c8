/*
 * Tracks which data-type queries are still running so that one thread can block until all of them
 * finish. A caller marks a type busy with addLock before handing its query to a worker.
 * QueryDataTask.run calls releaseLock in its finally block, and may first record a failure with
 * setBOSException. waitFinish then waits on the shared monitor until every entry is free or two
 * hours pass, and afterwards rethrows any recorded failure. A type must be marked busy before its
 * task can release it, otherwise waitFinish may return before that query has run.
 */
package com.dornemex.eas.tm.td.account.engine.thread;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ContextUtils;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.util.ResourceBase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class QueryDataSyncLock {
  
	private static Logger logger = Logger.getLogger(QueryDataSyncLock.class);
	/**
	 * 期间期初余额锁
	 */
	public static final String PERIODBEGINBALANCE_LOCK = "PERIODBEGINBALANCE_LOCK";
	
	/**
     * 销售出库
     */
    public static final String SALEISSUE_LOCK = "SALEISSUE_LOCK";
    
    /**
     * 领料出库
     */
    public static final String MATERIALREQ_LOCK = "MATERIALREQ_LOCK";

    /**
     * 移库出库
     */
    public static final String MOVEISSUE_LOCK = "MOVEISSUE_LOCK";

    /**
     * 其它出库
     */
    public static final String OTHERISSUE_LOCK = "OTHERISSUE_LOCK";             
    
    /**
     * 采购入库
     */
    public static final String PURINWAREHS_LOCK = "PURINWAREHS_LOCK";

    /**
     * 产品入库
     */
    public static final String MANUFACTUREREC_LOCK = "MANUFACTUREREC_LOCK";

    /**
     * 移库入库
     */
    public static final String MOVEINWAREHS_LOCK = "MOVEINWAREHS_LOCK";

    /**
     * 其它入库
     */
    public static final String OTHERINWAREHS_LOCK = "OTHERINWAREHS_LOCK";
    
    
    
    /**
     * 成本调整单
     */
    public static final String COSTADJ_LOCK = "COSTADJ_LOCK";
    /**
     * 采购收货
     */
    public static final String PurReceival_LOCK = "PurReceival_LOCK";
    /**
     * 移仓单
     */
    public static final String MoveLocation_LOCK = "MoveLocation_LOCK";
    /**
     * 库存状态调整单
     */
    public static final String InvStateAdjust_LOCK = "InvStateAdjust_LOCK";
    /**
     * 分解单
     */
    public static final String Decompose_LOCK = "Decompose_LOCK";
    /**
     * 其他应收单
     */
    public static final String AROther_LOCK = "AROther_LOCK";

    /**
     * Maps each data-type name to whether its query is running, where TRUE means busy. Entries are
     * set but never removed, so a name stays in the map once it has been added.
     */
    private Map<String, Boolean> lockMap = null;

    /**
     * Monitor that waitFinish waits on. releaseLock changes lockMap under lockMap's own monitor
     * and takes this one only to notify.
     */
    private Object lock = null;

    /**
     * Last failure reported by a task, set from worker threads and rethrown by waitFinish. A later
     * report replaces an earlier one.
     */
    private BOSException bosException;

    public void setBOSException(BOSException bosException) {
        this.bosException = bosException;
    }

    /**
     * Registers fifteen known types as free, so isAllLockFree is true until addLock marks one
     * busy. addLock can still add names outside this list.
     */
    public QueryDataSyncLock() {
        lockMap = new HashMap<String, Boolean>(20);
        lockMap.put(SALEISSUE_LOCK, Boolean.FALSE);
        lockMap.put(MATERIALREQ_LOCK, Boolean.FALSE);
        lockMap.put(MOVEISSUE_LOCK, Boolean.FALSE);
        lockMap.put(OTHERISSUE_LOCK, Boolean.FALSE);
        lockMap.put(PURINWAREHS_LOCK, Boolean.FALSE);
        lockMap.put(MANUFACTUREREC_LOCK, Boolean.FALSE);
        lockMap.put(MOVEINWAREHS_LOCK, Boolean.FALSE);
        lockMap.put(OTHERINWAREHS_LOCK, Boolean.FALSE);       
        lockMap.put(COSTADJ_LOCK, Boolean.FALSE);
        lockMap.put(PERIODBEGINBALANCE_LOCK, Boolean.FALSE);
        lockMap.put(PurReceival_LOCK, Boolean.FALSE);
        lockMap.put(MoveLocation_LOCK, Boolean.FALSE);
        lockMap.put(InvStateAdjust_LOCK, Boolean.FALSE);
        lockMap.put(Decompose_LOCK, Boolean.FALSE);
        lockMap.put(AROther_LOCK, Boolean.FALSE);
        
        
        lock = new Object();
    }

    /**
     * A null or blank name is ignored, so a query under such a name is never waited for.
     */
    public void addLock(String dataType) {
        if (StringUtil.isEmpty(dataType)) {
            return;
        }
        synchronized (lockMap) {
            lockMap.put(dataType, Boolean.TRUE);
        }
    }

    public void releaseLock(String dataType) {
        if (StringUtil.isEmpty(dataType)) {
            return;
        }
        synchronized (lockMap) {
            lockMap.put(dataType, Boolean.FALSE);
        }
        // Only a release that leaves every entry free wakes the waiters; earlier releases just
        // update the map.
        if (this.isAllLockFree()) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * 等待所有线程
     * 
     * @throws BOSException
     */
    public void waitFinish() throws BOSException {
        // If nothing is busy, the method skips waiting and goes straight to the recorded-error
        // check.
        if (!this.isAllLockFree()) {
            try {
                long startTime = System.currentTimeMillis();
                synchronized (lock) {
					//同步锁最多等待2个小时
                    long remaining = 2 * 60 * 60 * 1000;
                    // The loop re-checks the map after each wake-up, and remaining is measured
                    // from the original start rather than reset. For example, a wake-up after 30
                    // minutes with locks still held leaves 7,200,000 − 1,800,000 = 5,400,000 ms.
                    while (!this.isAllLockFree() && remaining > 0) {
                        lock.wait(remaining);
                        remaining = 2 * 60 * 60 * 1000 - (System.currentTimeMillis() - startTime);
                    }
                }
                long endTime = System.currentTimeMillis();
				//如果等待时间超过2个小时，异常
                if (endTime - startTime >= 2 * 60 * 60 * 1000) {
                    throw new BOSException(ResourceBase.getString("com.dornemex.eas.scm.framework.FRAMEWORKAutoGenerateResource", "0_QueryDataSyncLock",ContextUtils.getLocaleFromEnv()));
                }
            } catch (InterruptedException e) {
                //线程中断
				logger.error("线程中断异常!", e);
                // An interrupt ends the wait even if queries are still running, and it is reported
                // as a BOSException.
                throw new BOSException(e);
            }
        }
        // This point is reached only if the wait did not time out, so a failed task is reported
        // once every lock is free.
        if (this.bosException != null) {
            throw bosException;
        }
    }

    /**
     * 判断是否全部释放。
     * 
     * @return
     */
    private synchronized boolean isAllLockFree() {
        // Returns false at the first busy entry and treats a null value as free. With only the
        // fifteen preset FALSE entries, it returns true.
        Set<String> keySet = lockMap.keySet();
        Iterator<String> iterator = keySet.iterator();
        Object lockDataType = null;
        while (iterator.hasNext()) {
            lockDataType = iterator.next();
            Boolean locked = lockMap.get(lockDataType);
            //执行中的返回false
			if (null != locked && locked) {
                return false;
            }
        }
        return true;
    }

}
