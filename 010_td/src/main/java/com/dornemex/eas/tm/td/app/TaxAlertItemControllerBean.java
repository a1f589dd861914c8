/*
 * Server logic for tax alert items. save replaces all stored items of one report with a new batch.
 * It resolves each item's company from a company number, stamps a date and a status, and converts
 * link and enum fields through the inherited buildBillForDep before writing. _cancel and
 * _cancelCancel switch an item's process status between DONE and UNDO, each first checking the
 * stored status and throwing TDCloudException when the switch is not allowed.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.Result;
import com.dornemex.eas.tm.td.ProcessStatusEnum;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TaxAlertItemFactory;
import com.dornemex.eas.tm.td.TaxAlertItemInfo;
import com.dornemex.eas.tm.td.cloud.TDCloudException;

import java.util.Date;

import org.apache.log4j.Logger;

public class TaxAlertItemControllerBean extends AbstractTaxAlertItemControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.app.TaxAlertItemControllerBean");

    public Result save(Context ctx, CoreBaseCollection colls)throws BOSException, EASBizException
    {
        // A null or empty collection writes nothing; every path returns null. The delete uses the
        // rptId of the first item only, so all items in one batch are meant to share a report ID.
        if (colls != null && colls.size() != 0)
        {
            // 按报表ID删除旧数据
            TaxAlertItemInfo tempValue = (TaxAlertItemInfo) colls.getObject(0);
            FilterInfo filter = new FilterInfo();
            filter.appendFilterItem("rptId", tempValue.getRptId());
            // Deletion runs before any save so that the batch replaces the report's earlier rows
            // rather than adding to them.
            _delete(ctx, filter);

            int size = colls.size();
            TaxAlertItemInfo info;
            // A single timestamp is taken for the whole batch, so every saved item gets the same
            // bizDate.
            Date now = new Date();
            CompanyOrgUnitInfo orgUnitInfo=null;
            for (int i = 0; i < size; i++)
            {
                info = (TaxAlertItemInfo) colls.getObject(i);
                String companyNumber = info.getDescription();//描述中存放公司编码
                orgUnitInfo = getCompanyUnitByNumber(ctx, companyNumber);
                // Items whose company number matches no company are skipped and never saved; the
                // loop goes on with the next item.
                if(orgUnitInfo!=null){
                    info.setCompanyOrgUnit(orgUnitInfo);
                    info.setBizDate(now);
                    info.setProcessStatus(ProcessStatusEnum.UNDO);//默认待处理
                    //拷贝确认单数据到草稿表
                    buildBillForDep(ctx, info, "3ED1F354");

                    try
                    {
                        _save(ctx, info);
                    }
                    catch (Exception e)
                    {
                        // The error carries the 1-based position of the failing item, so a failure
                        // on the third item reports 3. Items before it have already been passed to
                        // _save in this call.
                        throw new TDException(TDException.CONFIRM_SAVE_ERROR, new Object[]{(i+1)});
                    }
                }
            }

        }
        return null;
    }

    /**
     * 取消账表对比预警
     */
    @Override
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        // The status is changed on the record loaded fresh by pk, not on the model passed in.
        TaxAlertItemInfo info0 = TaxAlertItemFactory.getLocalInstance(ctx).getTaxAlertItemInfo(pk);//获取TaxAlertItem
        checkBeforeCancel(ctx, info0);//检查是否可以取消
        info0.setProcessStatus(ProcessStatusEnum.UNDO);
        super._update(ctx, pk, info0);//修改新值
    }

    /**
     * 取消账表对比预警 后反审核
     */
    @Override
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        TaxAlertItemInfo info0 = TaxAlertItemFactory.getLocalInstance(ctx).getTaxAlertItemInfo(pk);
        checkBeforeCancelCancel(ctx, info0);//检查是否可以取消后反审核
        info0.setProcessStatus(ProcessStatusEnum.DONE);
        super._update(ctx, pk, info0);//修改新值
    }

    private void checkBeforeCancel(Context ctx, TaxAlertItemInfo info) throws BOSException, EASBizException
    {
        // Cancel is allowed only for DONE items; any other status, including null, raises
        // ALARM_UNDO.
        if (!ProcessStatusEnum.DONE.equals(info.getProcessStatus()))
            throw new TDCloudException(TDCloudException.ALARM_UNDO);
    }
    private void checkBeforeCancelCancel(Context ctx, TaxAlertItemInfo info) throws BOSException, EASBizException
    {
        // Confirming again is refused for items already DONE; UNDO, null or any other status
        // passes.
        if (ProcessStatusEnum.DONE.equals(info.getProcessStatus()))
            throw new TDCloudException(TDCloudException.ALARM_DO);
    }

}
