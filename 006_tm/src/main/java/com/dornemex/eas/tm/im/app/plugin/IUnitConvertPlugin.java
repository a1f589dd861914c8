package com.dornemex.eas.tm.im.app.plugin;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;

/**
 *  计量单位转换接口
 */
public interface IUnitConvertPlugin extends IInvoicePlugin {

    /**
     * 计量单位、价格转换
     */
    void unitConvert(MakeInvoiceInfo model, MakeInvoiceEntryInfo entry, BillReqInfo bill, BillEntryReqInfo billEntry) throws EASBizException, BOSException;
}
