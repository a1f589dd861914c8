/*
 * Gathers shared values for the invoice module: BigDecimal defaults, integer precision settings,
 * source-type codes, context and option keys, fixed identifiers, Chinese marker texts matched
 * against invoice data, and upper limits. Most fields are public static final. QTY_PRECISION and
 * the SRCTYPE_ strings are not final, so any class can reassign them, and readers see whatever
 * value is current. The class has no methods.
 */
package com.dornemex.eas.tm.im.common.constant;

import java.math.BigDecimal;

/**
 * The two difference-tax patterns differ only in the number. DIFFTAX_REGEX needs digits, a dot and
 * more digits, while DIFFTAX_IMPORT_REGEX makes the dot and fraction optional. So 差额征税：100。
 * matches only the import pattern, and 差额征税：100.50。 matches both. Each pattern is anchored at the
 * start only, so trailing text is allowed.
 */
public class IMConstant {
    /**
     * Scales differ: ONE and ONEHUNDRED have scale 1 and ZERO has scale 2. BigDecimal.equals
     * against another scale is false, so new BigDecimal("0").equals(BIGDECIMAL_ZERO) is false;
     * compareTo ignores scale.
     */
    public static final BigDecimal BIGDECIMAL_ONE = new BigDecimal("1.0");

    public static final BigDecimal BIGDECIMAL_ZERO = new BigDecimal("0.00");
    
    public static final BigDecimal BIGDECIMAL_ONEHUNDRED = new BigDecimal("100.0");

    public static final int PRECISION_DEFAUL = 2;
    
    public static final int DISCOUNTRATEPRECISION_DEFAULT = 4;
    
    /**
     * Lookup key whose text equals its name; DISCOUNTRATEPRECISION_DEFAULT above holds 4 as its
     * default.
     */
    public static final String DISCOUNTRATEPRECISION = "DISCOUNTRATEPRECISION" ;
    
    public static final int PRECISION_DEFAUL_DB = 10;

    public static final int PRECISION_RATIO = 28;

    public static final int PRECISION_BAIWANG = 3;

    public static final BigDecimal EXCHANGERATE_DEFAULT = new BigDecimal("1.0");

    /**
     * Same value as PRECISION_DEFAUL, just as PRICE_PRECISION below equals PRECISION_DEFAUL_DB.
     */
    public static final int AMT_PRECISION = 2;

    public static final int PRICE_PRECISION = 10;
    
    public static int QTY_PRECISION = 9;
    
    public static String SRCTYPE_FI_AR = "FI_AR";
    
    public static String SRCTYPE_IM_REQ = "IM_REQ";
    
    public static String SRCTYPE_IM_INVOICEREQ = "IM_INVOICEREQ";
    
    public static String SRCTYPE_IM_VEHICLEREQ = "IM_VEHICLEREQ";
    
    public static String SRCTYPE_IM_USEDCARREQ = "IM_USEDCARREQ";
    //换行符
    public static final String NEWLINE = "\n";

    /**
     * 是否回写开票结果,上下文参数变量
     */
    public static final String CTX_WRITEBACKDEFINFO = "CTX_WRITEBACKDEFINFO";

    public static final String EMPTY_ID = "111111111111111111111111111=";
    
    /**
     * Context key spelled the same as its value, like CTX_WRITEBACKDEFINFO.
     */
    public static final String CTX_ENABLE_THREADLOCAL_CACHE = "CTX_ENABLE_THREADLOCAL_CACHE";
  //客户
    public static final String ASSTACTTYPE_CUSTOMER ="YW3xsAEJEADgAAUWwKgTB0c4VZA=";
    //供应商
   	public static final String ASSTACTTYPE_SUPPLIER ="YW3xsAEJEADgAAVEwKgTB0c4VZA=";
    //明细为空
    public static final String EMPTY = "empty";
    
    public static final String CUSTOMER_EMPTY = "CUSTOMER_EMPTY";
    
    public static final String SUPPLIER_EMPTY = "SUPPLIER_EMPTY";
    /**
     * 默认税率精度
     */
    public static final int TAXRATE_PRECISION = 4;
    
    /**
     * 用来获取商品名称是否拆行
     */
    public static final String KEY_IS_SPLIT = "KEY_IS_SPLIT";
    
    /**
     * 用来获取编码匹配开票是否开启
     */
    public static final String KEY_IS_COMBIN = "KEY_IS_COMBIN";
    
    /**
     * 用来获取数量恒定是否开启
     */
    public static final String KEY_IS_CONSTANTQTY = "KEY_IS_CONSTANTQTY";
    /**
     * 数量和单价都没时数量默认为1
     */
    public static final String KEY_IS_QTYZERO = "KEY_IS_QTYZERO";
    /**
     * CUID工具类的CUID
     */
    public static final String CUID = "00000000-0000-0000-0000-000000000000CCE7AED4";
    /**
     * 差额征税提示正则表达式
     */
    public static final String DIFFTAX_REGEX = "^(差额征税：)[0-9]+\\.[0-9]+。";
    
    /**
     * 导入时自动录入差额征税提示正则表达式
     */
    public static final String DIFFTAX_IMPORT_REGEX = "^(差额征税：)[0-9]+(\\.)?([0-9])*。";
    
    /**
     * 机动车属性：机动车
     */
    public static final String VEHICLE_SIMPLENAME = "机动车";
    /**
     * 明细备注：销项负数
     */
    public static final String OUTPUT_NAGATIVE = "销项负数";
    /**
     * 作废发票税控返回信息中包含字符“作废”则认为该发票状态为作废
     */
    public static final String INVALID = "作废";
    
    public static final String DETAIL_INVOICE = "（详见对应正数发票及清单）";
    
    public static final String DETAIL_LIST = "（详见销货清单）";
    
    public static final String REDVOICE = "红字发票";
    
    public static final String ALREADYRED = "已被红冲";
    
    public static final String USER_ID = "256c221a-0106-1000-e000-10d7c0a813f413B7DE7F";
    
    public static final String ADMINISTRATOR_NUMBER = "administrator";
    
    public static final String MATERIAL_PRODUCTCODE_MAPPING_ID = "2dSOwViQWBPgU5cHEawc6amDM2s=";
    
    /**
     * Same text as DETAIL_INVOICE without its full-width parentheses.
     */
    public static final String SEE_BLUEINVOICE_LIST = "详见对应正数发票及清单";
    
    /**
     * 待开发票同步任务编码
     */
    public static final String POOLSYNC_TASK_NUMBER = "TM_POOL_SYNC";

    /**
     * 电子专票金额
     */
    public static final BigDecimal DIGELECAMT = BigDecimal.valueOf(Double.MAX_VALUE);
    /**
     * 电子专票限制条数
     */
    public static final Integer  DIGELECLIMIT = Integer.MAX_VALUE;

    /**
     * 通用字符集
     */
    public static final String DEFAULT_CHARSET = "UTF-8";
}
