package com.dornemex.eas.tm.im.imExtend;

import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;

/**
 * PwyHelper 扩展点
 *
 */
public class PwyHelperExtend {
    /**
     * 获取发票流水号
     *
     * @param info 开票请求实体信息
     * @return 发票流水号
     */
    public static String getFpqqlsh(MakeInvoiceInfo info) {
        // Always returns null here; info is not read, so no serial number comes from this method.
        return null;
    }

    /**
     * 获取商品单位
     *
     * @param entryInfo 开票请求分录实体
     */
    public static String getProductUnit(MakeInvoiceEntryInfo entryInfo) {
        // Always returns null here; entryInfo is not read, so no unit comes from this method.
        return null;
    }
}
