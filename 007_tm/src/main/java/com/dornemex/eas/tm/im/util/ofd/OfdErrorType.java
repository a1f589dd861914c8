/*
 * Enumerates result codes for OFD handling, each pairing a four-digit code string with a Chinese
 * description. Codes are grouped by their first digit: 0000 and 9999 for success and failure, 1xxx
 * for loading, 2xxx for digest and signature checks, and 3xxx for image and conversion work.
 */
package com.dornemex.eas.tm.im.util.ofd;

/**
 * toString is not overridden, so string concatenation in log messages prints the constant name,
 * such as HASH_ERROR, not its code.
 */
public enum OfdErrorType {
	/**
	 * 正确的值
	 */
	SUCCESS("0000","成功"),
	
	/**
	 * 失败
	 */
	FAIL("9999","失败"),
	
	/**
	 * 加载文件异常
	 */
	LOAD_ERROR("1001","文件格式不正确，加载失败"),
	/**
	 * 获取数据异常
	 */
	EXTRACT_ERROR("1002","文件内容格式不正确，获取数据失败"),
	/**
	 * 摘要算法标识不正确
	 */
	HASH_IDENTIFIES_ERROR("2001","摘要算法标识不正确，验证失败"),
	/**
	 * 摘要加密出现错误
	 */
	HASH_ERROR("2002","摘要加密出现错误"),
	/**
	 * 摘要值不匹配
	 */
	HASH_NOT_CORRECT("2003","文件内容已被修改"),
	/**
	 * 获取公钥出现错误
	 */
	PUBLIC_KEY_ERROR("2004","获取签名公钥出现错误"),
	/**
	 * 验证签章出现错误
	 */
	CHECK_SIGN_ERROR("2005","签章验证出现错误"),
	
	/**
	 * 签章值不匹配
	 */
	SIGN_NOT_CORRECT("2006","签章值不匹配"),
	/**
	 * 证书不合法
	 */
	SIGN_CERT_NOT_CORRECT("2007","签章不合法"),
	
	/**
	 * 读取证书异常
	 */
	SIGN_READ_CERT_ERROR("2008","读取签章证书出现错误"),
	/**
	 * 生成二维码图片异常
	 */
	CREATE_QR_CODE_ERROR("3001","生成二维码图片出现错误"),
	
	/**
	 * 获取签章图片异常
	 */
	READ_SIGN_PIC_ERROR("3002","获取签章图片出现错误"),
	
	
	/**
	 * 转换图片失败
	 */
	CONVERT_PNG_ERROR("3003","转换图片出现错误"),
	
	/**
	 * 转换PDF失败
	 */
	CONVERT_PDF_ERROR("3004","转换PDF出现错误"),
	
	/**
	 * 转换图片过大
	 */
	CONVERT_PNG_TOO_LARGE("3005","转换图片倍数过大");
	
	
	
	
    /**
     * 错误代码
     */
    public String errcode;
    
    /**
     * 错误描述
     */
    public String description;
    
    OfdErrorType(String errcode, String description){
    	this.errcode = errcode;
    	this.description = description;
    }
    
    public String getErrcode() {
        return errcode;
    }

    /**
     * Enum constants are single shared instances, so a setter changes the value seen by every user
     * of that constant.
     */
    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
