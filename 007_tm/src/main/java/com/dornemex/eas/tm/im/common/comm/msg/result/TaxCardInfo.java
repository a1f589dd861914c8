/*
 * Describes one tax card with its current and next invoice code and number and the volumes bought
 * this month, and picks the volume that the invoice being scanned belongs to. Callers fill the
 * fields through setters and then call init. init reads the invoice pointers and the volume list
 * and stores the match, which getSelectedTaxCardVolumnInfo returns. Equality and hashing go by id
 * alone.
 */
package com.dornemex.eas.tm.im.common.comm.msg.result;

import com.dornemex.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaxCardInfo implements Serializable {

	private String id;

	/**
	 * 金税盘号
	 */
	private String jsph;

	private String jspjh;

	/**
	 * 当前发票代码
	 */
	private String ptfpdm;

	/**
	 * 当前发票号码
	 */
	private String ptfphm;

	/**
	 * 即将使用发票代码
	 */
	private String jsfpdm;

	/**
	 * 即将使用发票号码
	 */
	private String jsfphm;

	/**
	 * 当月卷列表
	 */
	private List<TaxCardVolumnInfo> volumns = new ArrayList<TaxCardVolumnInfo>();

	/**
	 * 当前有效卷
	 */
	private TaxCardVolumnInfo selectedTaxCardVolumnInfo;

	/**
	 * 是否需要设置采购卷
	 */
	private boolean isNeedSetVolumn = true;

	/**
	 * Prefers the current code and number, and falls back to the upcoming pair only when the
	 * current code is empty. For example, an empty ptfpdm with jsfpdm set uses jsfpdm together
	 * with jsfphm. The loop does not stop at a match, so when ranges overlap the last match in
	 * list order wins. When nothing matches, the earlier selection is left as it was.
	 */
	public void init() {
		String fpdm;
		String fphm;

		/* 当前扫描发票号码:存在则使用[当前]不存在则使用[即将被使用] */
		if (!StringUtils.isEmpty(ptfpdm)) {
			fpdm = ptfpdm;
			fphm = ptfphm;
		} else {
			fpdm = jsfpdm;
			fphm = jsfphm;
		}

		TaxCardVolumnInfo vo = new TaxCardVolumnInfo();
		for (Iterator<TaxCardVolumnInfo> it = volumns.iterator(); it.hasNext();) {
			vo = it.next();
			// Both bounds are inclusive and compared as strings. Numbers compare numerically only at
			// equal length, e.g. "00000100" > "00000099". Every volume needs a non-null code,
			// start and last number here.
			if (vo.getInvoice_code().equals(fpdm) && vo.getInvoice_num().compareTo(fphm) <= 0 && vo.getLast_invoice_num().compareTo(fphm) >= 0) {
				selectedTaxCardVolumnInfo = vo;
			}
		}
	}

	/**
	 * Joins jsph and jspjh with an underscore; string concatenation turns a null into "null", so
	 * "A" and null give "A_null".
	 */
	public String getUniqueKey() {
		return getJsph() + "_" + getJspjh();
	}

	public TaxCardVolumnInfo getSelectedTaxCardVolumnInfo() {
		return selectedTaxCardVolumnInfo;
	}

	public void setSelectedTaxCardVolumnInfo(TaxCardVolumnInfo selectedTaxCardVolumnInfo) {
		this.selectedTaxCardVolumnInfo = selectedTaxCardVolumnInfo;
	}

	public boolean isNeedSetVolumn() {
		return isNeedSetVolumn;
	}

	public void setNeedSetVolumn(boolean needSetVolumns) {
		this.isNeedSetVolumn = needSetVolumns;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getJsph() {
		return jsph;
	}

	public void setJsph(String jsph) {
		this.jsph = jsph;
	}

	public String getJspjh() {
		return jspjh;
	}

	public void setJspjh(String jspjh) {
		this.jspjh = jspjh;
	}

	public String getPtfpdm() {
		return ptfpdm;
	}

	public void setPtfpdm(String ptfpdm) {
		this.ptfpdm = ptfpdm;
	}

	public String getPtfphm() {
		return ptfphm;
	}

	public void setPtfphm(String ptfphm) {
		this.ptfphm = ptfphm;
	}

	public String getJsfpdm() {
		return jsfpdm;
	}

	public void setJsfpdm(String jsfpdm) {
		this.jsfpdm = jsfpdm;
	}

	public String getJsfphm() {
		return jsfphm;
	}

	public void setJsfphm(String jsfphm) {
		this.jsfphm = jsfphm;
	}

	public List<TaxCardVolumnInfo> getVolumns() {
		return volumns;
	}

	public void setVolumns(List<TaxCardVolumnInfo> volumns) {
		this.volumns = volumns;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Requires exactly the same class, so an instance of a subclass never equals a
		// TaxCardInfo.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final TaxCardInfo t1 = (TaxCardInfo) obj;
		return this.getId().equals(t1.getId());
	}

	@Override
	public int hashCode() {
		return getId().hashCode();
	}

	public int hashCode(Object obj) {
		final TaxCardInfo t1 = (TaxCardInfo) obj;
		return t1.getId().hashCode();
	}
}
