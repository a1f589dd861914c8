/*
 * Turns a pushed tax-card message into one TaxCardInfo that holds a TaxCardVolumnInfo for each
 * invoice roll. parse checks the errcode against "0" and reads the card fields from "sjd". It then
 * walks five roll arrays, tagging each volume with an invoice type, the card's jsph and jspjh, and
 * the parent card. parseJson derives each roll's number range from its first number, total and
 * remainder. setVolumns and init run even when the errcode fails, so a failed message yields a
 * card with an empty volume list.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardInfo;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardVolumnInfo;
import com.dornemex.eas.tm.im.inv.OutputInvoiceType;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 推送金税卡数据的解析
 * 
 */
public class TaxCardParser extends MakeInvoiceParser {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.msg.parser.TaxCardParser");

	@Override
	public Object parse(Context ctx, Map param) throws BOSException, EASBizException, JSONException {
		List<TaxCardVolumnInfo> result = new ArrayList<TaxCardVolumnInfo>();
		TaxCardInfo taxCardInfo = new TaxCardInfo();
		// A new id is generated for each parsed card, with the same argument that parseJson uses
		// for each volume id.
		taxCardInfo.setId(BOSUuid.create("88888888").toString());
		TaxCardVolumnInfo taxCardVolumnInfo = null;
		String retInfo = (String) param.get("retInfo");// 具体数据
		JSONObject dataJson = new JSONObject(retInfo);
		String errcode = dataJson.getString("errcode");
		if (getSuccessCode().equals(errcode)) {
			JSONObject sjd = dataJson.getJSONObject("sjd");
			// The existing comment's prefix is dropped by taking the second hyphen part. For
			// example, "05-12" becomes "12", and a value with no hyphen is kept whole.
			String[] jsphParts = sjd.getString("jsph").split("-"); // 格式为:05-开票机号，去掉05-
			String jsph = jsphParts.length > 1 ? jsphParts[1] : jsphParts[0];
			// jsph and jspjh are copied onto the card and onto every volume below.
			String jspjh = sjd.getString("jspjh");

			taxCardInfo.setJsph(jsph);
			taxCardInfo.setJspjh(jspjh);
			taxCardInfo.setPtfpdm(sjd.getString("ptfpdm"));
			taxCardInfo.setPtfphm(sjd.getString("ptfphm"));
			taxCardInfo.setJsfpdm(sjd.getString("jsfpdm"));
			taxCardInfo.setJsfphm(sjd.getString("jsfphm"));
			// 获取普通纸票卷数据
			JSONArray normal_papery_volumn = sjd.getJSONArray("normal_papery_volumn");
			// A null or empty array adds no volumes. Volumes are appended in array order: common
			// paper, roll, special paper, electronic, then electronic special.
			if (normal_papery_volumn != null && normal_papery_volumn.length() > 0) {
				for (int i = 0; i < normal_papery_volumn.length(); i++) {
					taxCardVolumnInfo = new TaxCardVolumnInfo();
					JSONObject typeInfo = (JSONObject) normal_papery_volumn.get(i);
					// The invoice type comes only from which array the roll was found in, not from
					// the roll's own JSON.
					taxCardVolumnInfo.setInvoiceType(OutputInvoiceType.OUTPUT_COMMON);
					taxCardVolumnInfo.setJsph(jsph);
					taxCardVolumnInfo.setJspjh(jspjh);
					// Each volume points back to the same card instance that later receives the
					// whole list.
					taxCardVolumnInfo.setParent(taxCardInfo);
					parseJson(taxCardVolumnInfo, typeInfo);
					result.add(taxCardVolumnInfo);
				}
			}
			// 获取卷式纸票
			JSONArray roll_volumn = sjd.getJSONArray("roll_volumn");
			if (roll_volumn != null && roll_volumn.length() > 0) {
				for (int i = 0; i < roll_volumn.length(); i++) {
					taxCardVolumnInfo = new TaxCardVolumnInfo();
					JSONObject typeInfo = (JSONObject) roll_volumn.get(i);
					taxCardVolumnInfo.setInvoiceType(OutputInvoiceType.OUTPUT_COIL);
					taxCardVolumnInfo.setJsph(jsph);
					taxCardVolumnInfo.setJspjh(jspjh);
					taxCardVolumnInfo.setParent(taxCardInfo);
					parseJson(taxCardVolumnInfo, typeInfo);
					result.add(taxCardVolumnInfo);
				}
			}
			// 获取专用纸票卷数据
			JSONArray special_papery_volumn = sjd.getJSONArray("special_papery_volumn");
			if (special_papery_volumn != null && special_papery_volumn.length() > 0) {
				for (int i = 0; i < special_papery_volumn.length(); i++) {
					taxCardVolumnInfo = new TaxCardVolumnInfo();
					JSONObject typeInfo = (JSONObject) special_papery_volumn.get(i);
					taxCardVolumnInfo.setInvoiceType(OutputInvoiceType.OUTPUT_SPECIAL);
					taxCardVolumnInfo.setJsph(jsph);
					taxCardVolumnInfo.setJspjh(jspjh);
					taxCardVolumnInfo.setParent(taxCardInfo);
					parseJson(taxCardVolumnInfo, typeInfo);
					result.add(taxCardVolumnInfo);
				}
			}
			// 获取电子发票数据
			JSONArray elec_volumn = sjd.getJSONArray("elec_volumn");
			if (elec_volumn != null && elec_volumn.length() > 0) {
				for (int i = 0; i < elec_volumn.length(); i++) {
					taxCardVolumnInfo = new TaxCardVolumnInfo();
					JSONObject typeInfo = (JSONObject) elec_volumn.get(i);
					taxCardVolumnInfo.setInvoiceType(OutputInvoiceType.OUPPUT_ELECTRONIC);
					taxCardVolumnInfo.setJsph(jsph);
					taxCardVolumnInfo.setJspjh(jspjh);
					taxCardVolumnInfo.setParent(taxCardInfo);
					parseJson(taxCardVolumnInfo, typeInfo);
					result.add(taxCardVolumnInfo);
				}
			}
			// 获取电子发票（增值税专用发票）卷数据
			JSONArray elec_special_volumn = sjd.getJSONArray("elec_special_volumn");
			if (elec_special_volumn != null && elec_special_volumn.length() > 0) {
				for (int i = 0; i < elec_special_volumn.length(); i++) {
					taxCardVolumnInfo = new TaxCardVolumnInfo();
					JSONObject typeInfo = (JSONObject) elec_special_volumn.get(i);
					taxCardVolumnInfo.setInvoiceType(OutputInvoiceType.OUTPUT_ELECTRONICSPECIAL);
					taxCardVolumnInfo.setJsph(jsph);
					taxCardVolumnInfo.setJspjh(jspjh);
					taxCardVolumnInfo.setParent(taxCardInfo);
					parseJson(taxCardVolumnInfo, typeInfo);
					result.add(taxCardVolumnInfo);
				}
			}

		}

		// Reached on both success and failure; on failure result is still empty.
		taxCardInfo.setVolumns(result);
		// init runs after the full volume list is attached.
		taxCardInfo.init();
		return taxCardInfo;
	}

	/**
	 * Fills one volume and derives its number range. For example, invoice_num "1001", amount 50
	 * and remainder 20 give first 1001, last 1050 and next 1050 − 20 + 1 = 1031. When remainder is
	 * 0, next is last + 1; when it equals amount, next is first.
	 */
	protected void parseJson(TaxCardVolumnInfo taxCardVolumnInfo, JSONObject typeInfo) throws JSONException {
		taxCardVolumnInfo.setId(BOSUuid.create("88888888").toString());
		NumberFormat numberFormat = IMUtils.getInvoiceNumberFmt();
		taxCardVolumnInfo.setInvoice_code(typeInfo.getString("invoice_code"));// 该卷对应的发票种类代码
		String firstNumber = typeInfo.getString("invoice_num");// 该卷第一张发票的发票号码
		// Integer.valueOf throws NumberFormatException for non-digit text or numbers beyond int
		// range. Leading zeros are lost here and restored only by the IMUtils format below.
		int first = Integer.valueOf(firstNumber);
		int remainderQty = typeInfo.getInt("remainder");// 该卷剩余可开的发票数量
		int qty = typeInfo.getInt("amount");// 该卷发票总数
		int last = first + qty - 1;
		int next = last - remainderQty + 1; // 下一张可开的发票号码
		taxCardVolumnInfo.setAmount(qty);
		taxCardVolumnInfo.setInvoice_num(numberFormat.format(first));
		taxCardVolumnInfo.setNext_invoice_num(numberFormat.format(next));
		taxCardVolumnInfo.setRemainder(remainderQty);
		taxCardVolumnInfo.setPurchase_person(typeInfo.getString("purchase_person"));
		taxCardVolumnInfo.setVol_no(typeInfo.getString("vol_no"));
		taxCardVolumnInfo.setLast_invoice_num(numberFormat.format(last));
	}

	/**
	 * Used by parse to decide whether "sjd" is read at all.
	 */
	@Override
	protected String getSuccessCode() {
		return "0";
	}

}
