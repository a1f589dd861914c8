package com.dornemex.eas.tm.im.imExtend;

import com.dornemex.bos.Context;

import java.util.Map;

/**
 * 商品和服务名称同步扩展点
 *
 */
public class ProductCodeSyncExtend {

    /**
     * 同步商品和服务名称编码
     *
     * @param ctx 上下文
     * @param bosType 业务对象类型
     * @param param 同步信息
     * @return 同步结果
     */
    public static Map syncProductCode(final Context ctx, String bosType, Map param) {
        // Always returns null here; ctx, bosType and param are not read, so callers get no result
        // map.
        return null;
    }

}
