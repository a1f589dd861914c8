/*
 * Maps each incoming message kind to a fixed three-character code from getNumber, for example the
 * mail-order handler gives "001".
 */
package com.dornemex.eas.tm.im.ws;

public enum MessageTypeEnum {
	INVOICE_MAILORDER_MESSAGEHANDLER("001"), //邮寄订单消息
	PURCHASE_TITLE_MESSAGEHANDLER("002"), //抬头确认消息
	SIM_CALLBACK_MESSAGEHANDLER("003"), //模拟回调消息
	;
	
	private String typeNumber = "";
	
	private MessageTypeEnum(String typeNumber) {
		this.typeNumber = typeNumber;
	}
	public String getNumber() {
		return typeNumber;
	}
}
