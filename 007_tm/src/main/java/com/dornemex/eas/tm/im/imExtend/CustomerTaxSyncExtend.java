package com.dornemex.eas.tm.im.imExtend;

import com.dornemex.bos.Context;

import java.util.Map;

/**
 * 客户税项信息同步扩展点
 *
 */
public class CustomerTaxSyncExtend {

    /**
     * 同步客户税项信息
     *
     * @param ctx 上下文
     * @param param 同步参数
     * @return 同步结果
     */
    public static Map syncCustomerTax(final Context ctx, Map param) {
        // Always returns null here; neither ctx nor param is read, so callers get no result map.
        return null;
    }

}
