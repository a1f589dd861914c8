/*
 * Contract for one data-source query: getSQL yields its select statement, and getExecuteLockName
 * gives a key that equal concurrent requests share.
 */
package com.dornemex.eas.tm.td.account.engine.interfaces;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

public interface ISQLBuilder {

    /**
     * 获取查询SQL
     * @throws BOSException 
     * @throws EASBizException 
     */
    String getSQL() throws EASBizException, BOSException;
    
    /**
     * 获取统一的验证锁（相同的同步请求调用此方法将会返回相同的值），防止在一个语句中，查找相同的数据
     */
    String getExecuteLockName();
}
