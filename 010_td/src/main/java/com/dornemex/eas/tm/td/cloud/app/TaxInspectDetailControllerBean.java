/*
 * Server bean for tax inspect detail entries that overrides only the creation of a new, unsaved
 * value object and leaves all other operations to the inherited abstract bean.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.TaxInspectDetailInfo;
import com.dornemex.eas.tm.td.utils.DateUtil;

import org.apache.log4j.Logger;

public class TaxInspectDetailControllerBean extends AbstractTaxInspectDetailControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxInspectDetailControllerBean");
    
    /**
     *描述：根据业务对象规则创建数据对象并赋初值。
     *@param ctx 上下文对象
     *@return 业务对象，封装好初始化值
     */
    @Override
    protected IObjectValue _createNewData(Context ctx) throws BOSException, EASBizException {
    	// The new object gets a generated id, the current time as its update time and an
    	// attachment count of zero, so it already carries a key before it is ever saved.
    	TaxInspectDetailInfo objectValue = new TaxInspectDetailInfo();
    	objectValue.setId(BOSUuid.create("207B74CE"));
    	objectValue.setUpdateTime(DateUtil.getCurrentTime());
    	objectValue.setAttachmentNum(0);    	
		return objectValue;
    }
    
}
