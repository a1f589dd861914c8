package com.dornemex.eas.tm.td.account.engine.interfaces;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;

/**
 * 
 * 核算计算引擎
 *
 */
public interface IAccountCalculator {

    /**
     * 计算步骤
     * @throws EASBizException 
     * @throws BOSException 
     */
    public abstract void calculate() throws BOSException, EASBizException;
    
    /**
     * 返回核算的SQL语句，但不做处理
     * @throws EASBizException 
     * @throws BOSException 
     */
    public abstract String getAccountSQL() throws BOSException, EASBizException;

    /**
     * 返回结果
     * @throws EASBizException 
     * @throws BOSException 
     */
    public abstract AccountCalculatorResult getResult() throws BOSException, EASBizException;
}
