/*
 * Declares one operation over ICoreBillBase that takes a company name string and returns a
 * boolean.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IEnterpriseData extends ICoreBillBase
{
    public boolean importData(String companyName) throws BOSException, EASBizException;
}
