/*
 * Backs the item-mapping history: it lists recent backup names and drops the number-duplicate
 * check, because all rows of one backup share the backup name.
 */
package com.dornemex.shr.easupgrade.compensation.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

/**
 * 项目映射的历史备份。
 */
public class CmpItemMappingHisControllerBean extends AbstractCmpItemMappingHisControllerBean
{
    /** 最近的备份名（新的在前），param 的 count 为个数（默认 5）。 */
    protected List _getLatestHisName(Context ctx, Map param) throws BOSException, EASBizException
    {
        // Loads every history row with no filter and ranks them with the same helper the
        // scheme-mapping history uses.
        return CalSchemeMappingHisControllerBean.latestNames(_getCollection(ctx, null, (EntityViewInfo) null), param);
    }

    /** 一次备份的各行都以备份名为名称和编码：历史不查编码重复。 */
    protected void _checkNumberDup(Context ctx, IObjectValue model)
    {
    }
}
