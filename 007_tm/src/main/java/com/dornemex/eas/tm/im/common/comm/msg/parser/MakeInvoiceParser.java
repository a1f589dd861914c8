package com.dornemex.eas.tm.im.common.comm.msg.parser;

/**
 * 推送开票会话的消息解析类
 */
public abstract class MakeInvoiceParser extends AbstractParser {

}
