/*
 * Carries a result from the CQ cloud: an overall error code and message plus a list of
 * BizFromCQCloudInfo detail entries. It extends PropertyContainer and is Serializable.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.util.PropertyContainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnCQPurCloudInfo extends PropertyContainer implements Serializable {
    private String totalErrorCode;// 错误编码

    private String totalErrorMsg;// 错误提示信息

    private List<BizFromCQCloudInfo> detailData;// 发票信息

    /**
     * Leaves detailData null, so call setDetailData before adding entries.
     */
    public ReturnCQPurCloudInfo() {
        super();
    }

    /**
     * Starts detailData as an empty ArrayList, so entries can be added right away.
     */
    public ReturnCQPurCloudInfo(String totalErrorCode, String totalErrorMsg) {
        super();
        this.totalErrorCode = totalErrorCode;
        this.totalErrorMsg = totalErrorMsg;
        this.detailData = new ArrayList<BizFromCQCloudInfo>();
    }

    public String getTotalErrorCode() {
        return totalErrorCode;
    }

    public void setTotalErrorCode(String totalErrorCode) {
        this.totalErrorCode = totalErrorCode;
    }

    public String getTotalErrorMsg() {
        return totalErrorMsg;
    }

    public void setTotalErrorMsg(String totalErrorMsg) {
        this.totalErrorMsg = totalErrorMsg;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<BizFromCQCloudInfo> getDetailData() {
        return detailData;
    }

    public void setDetailData(List<BizFromCQCloudInfo> detailData) {
        this.detailData = detailData;
    }

    @Override
    public String toString() {
        // The detail list is printed through the list's own toString.
        return "ReturnCQPurCloudInfo [totalErrorCode=" + totalErrorCode + ", totalErrorMsg=" + totalErrorMsg
                + ", detailData=" + detailData + "]";
    }

}
