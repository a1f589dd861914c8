/*
 * Defines a fixed set of named service-operation codes, each one a PwyServiceType instance that
 * pairs a symbolic name with a short string code and is built on the StringEnum base class. Each
 * code exists twice: once as a String compile-time constant ending in _VALUE, which can be used in
 * switch labels and annotation values, and once as a typed instance created from that constant.
 * The instances are created in declaration order when the class initializes. The four static
 * methods at the end pass PwyServiceType.class to the inherited StringEnum helpers, so callers can
 * go from a code string, or from the whole set, back to these instances. Every field declared here
 * is final.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Extends StringEnum, so the storage of name and code and the class-keyed lookups used by getEnum,
 * getEnumMap, getEnumList and iterator live in the superclass. This class only declares the
 * constants and narrows those lookups to its own type. The codes are not uniform in form: plain
 * numbers such as "3" or "8001" sit alongside prefixed ones such as "PS1901", "fpzs001" and
 * "sim101".
 */
public class PwyServiceType extends StringEnum{    
    
    /**
     * Private, so no code outside this class can create a member; the only instances are the
     * public static final fields below. The first argument is the symbolic name, which in every
     * line below equals the field's own identifier. The second is the code string taken from the
     * matching _VALUE constant.
     */
    private PwyServiceType(String name, String pwyServiceType) {        
        // Passes the pair unchanged to StringEnum; this class declares no instance fields of its
        // own, so name and code are whatever the superclass stores.
        super(name, pwyServiceType);
    }
    
    /**
     * 空白发票初始化
     */
    public final static String OPR_INV_PAPER_INIT_VALUE = "1";
    /**
     * 空白发票解锁
     */
    public final static String OPR_INV_PAPER_UNINIT_VALUE = "2";
    /**
     * 开具发票(蓝票)
     */
    public final static String OPR_INV_PAPER_MAKE_VALUE = "3";
    /**
     * 开具发票(不含数开)
     */
    public final static String OPR_INV_PAPER_PRINT_INV_VALUE = "4";
    /**
     * 发票查询-对冲发票查询(数开)
     */
    public final static String OPR_INV_PAPER_QUERY_VALUE = "5";
    /**
     * 发票结果冲销(蓝票作废/红冲)
     */
    public final static String OPR_INV_PAPER_CANCEL_VALUE = "6";
    /**
     * 发票读写(购方) (包括  读最大票号、版本号、全量写、单张写)
     */
    public final static String OPR_INV_PAPER_TAXCARD_VALUE = "7";
    /**
     * 打印清单 
     */
    public final static String OPR_INV_PAPER_PRINT_LIST_VALUE = "8";
    /**
     * 发票基础信息读取
     */
    public final static String OPR_INV_PAPER_TAXCARD_BASE_VALUE = "9";
    /**
     * 发票专控票读取
     */
    public final static String OPR_INV_PAPER_TAXCARD_SPE_VALUE = "10";
    /**
     * 发票普控票读取
     */
    public final static String OPR_INV_PAPER_TAXCARD_NOR_VALUE = "11";
    /**
     * 打印发票(数开) 
     */
    public final static String OPR_INV_PAPER_MAKE_EX_VALUE = "12";
    /**
     * 查询封锁状态 
     */
    public final static String OPR_REDINVOICE_QUERY_VALUE = "18";
    /**
     * 开具发票申请(数开) 
     */
    public final static String OPR_SALEREDINVOICE_REQ_VALUE = "20";
    /**
     * 空白发票基础信息
     */
    public final static String OPR_INV_PAPER_TYPEINFO_VALUE = "30";
    
    
    
    /**
     * 明细数据存储初始化
     */
    public final static String OPR_INV_LELECT_INIT_VALUE = "50";
    /**
     * 明细数据存储解锁
     */
    public final static String OPR_INV_LELECT_UNINIT_VALUE = "51";
    /**
     * 生成明细
     */
    public final static String OPR_INV_LELECT_MAKE_VALUE = "52";
    /**
     * 明细查询
     */
    public final static String OPR_INV_LELECT_QUERY_VALUE = "53";
    
    
    /**
     * 红字申请单开具
     */
    public final static String OPR_INV_RELECT_MAKE_VALUE = "100";
    /**
     * 红字申请单查询
     */
    public final static String OPR_INV_RELECT_SEARCH_VALUE = "101";
    /**
     * 红字申请单领用
     */
    public final static String OPR_INV_RELECT_RECEIVE_VALUE = "102";
    /**
     * 红字单据查询
     */
    public final static String OPR_INV_RELECT_QUERY_VALUE = "103";
    /**
     * 红字单据撤销
     */
    public final static String OPR_INV_RELECT_CANCEL_VALUE = "104";
    /**
     * 磁盘读取(数开)
     */
    public final static String OPR_INV_DISKELECT_MAKE_VALUE = "110";
    /**
     * 红字申请单查询组打印(数开)
     */
    public final static String OPR_RED_INV_DISKELECT_MAKE_VALUE = "114";
    /**
     * 证书设置初始化
     */
    public final static String OPR_SET_INIT_VALUE = "150";
    /**
     * 签名注册
     */
    public final static String OPR_SET_CA_VALUE = "151";
    /**
     * 获取服务器信息
     */
    public final static String OPR_SET_INFO_VALUE = "152";
    /**
     * 当月累计开票限额
     */
    public final static String OPR_DAT_PARTITION_LIMIT_VALUE = "200";
    /**
     * 每日平均限额
     */
    public final static String OPR_DAT_PARTITION_AVERGE_VALUE = "201";
    /**
     * 查询税收分类编码
     */
    public final static String OPR_FUN_GOOD_TAXCODE_VALUE = "250";
    /**
     * 编码搜索
     */
    public final static String OPR_FUN_SEARCH_VALUE = "251";
    
    
    
    /**
     * 进项发票认证
     */
    public final static String OPR_INCOME_RECVINV_VALUE = "8001";
    /**
     * 快速抵扣查询
     */
    public final static String OPR_INCOME_EASYDKQUERY_VALUE = "8002";
    /**
     * 发票验真
     */
    public final static String OPR_INCOME_FPCHECK_VALUE = "8003";
    /**
     * 发票验真确认
     */
    public final static String OPR_INCOME_FPCHECKCONFIRM_VALUE = "8004";
    /**
     * 抵扣统计结果查询
     */
    public final static String OPR_INCOME_TAXQRGYCX_VALUE = "8005";
    /**
     * 认证回退 
     */
    public final static String OPR_INCOME_ROLLBACK_VALUE = "8006";
    /**
     * 查询勾选及认证状态
     */
    public final static String OPR_INCOME_INVOICEQUERY_VALUE = "8007";
    /**
     * 无需认证勾选处理
     */
    public final static String OPR_INCOME_INVDATANOAUTH_VALUE = "8008";
    /**
     * 认证勾选处理
     */
    public final static String OPR_INCOME_INVDATAAUTH_VALUE = "8009";
    /**
     * 从认证池盘缓存下载
     */
    public final static String OPR_POOL_DISK_DOWNLOAD_VALUE = "PS1901";
    /**
     * 发票ing勾选扣税
     */
    public final static String OPR_POOL_CHECKSERVICE_CHECK_DEDUCT_VALUE = "PS1902";
    /**
     * 确认勾选
     */
    public final static String OPR_POOL_CHECKSERVICE_CONFIRM_VALUE = "PS1903";
    /**
     * 目录信息查询
     */
    public final static String OPR_POOL_CHECKSERVICE_PERIOD_QUERY_VALUE = "PS1904";
    /**
     * 报告查询
     */
    public final static String OPR_POOL_CHECKSERVICE_REPORT_QUERY_VALUE = "PS1905";
    /**
     * 采集任务报告
     */
    public final static String OPR_POOL_CHECKSERVICE_REPORT_CREATE_VALUE = "PS1906";
    /**
     * 取消报告
     */
    public final static String OPR_POOL_CHECKSERVICE_REPORT_CANCEL_VALUE = "PS1907";
    /**
     * 从认证系统认证详情查询
     */
    public final static String OPR_POOL_WEB_DOWNLOAD_VALUE = "PS1908";
    /**
     * 从认证池根据税号分批下载发票
     */
    public final static String OPR_POOL_DISK_DOWNLOAD_SINGLE_VALUE = "PS1909";
    /**
     * 根据税号分批查询认证详情
     */
    public final static String OPR_POOL_WEB_DOWNLOAD_CODENO_VALUE = "PS1910";
    
    
    /**
     * WEB认证-下载待认证的发票(销项)
     */
    public final static String OPR_WEB_DOWNLOAD_MAKEINV_VALUE = "9001";
    /**
     * WEB认证-下载待认证的发票(进项)
     */
    public final static String OPR_WEB_DOWNLOAD_INCOMEINV_VALUE = "9002"; 
    /**
     * WEB认证-获取令牌(销项)
     */
    public final static String OPR_WEB_GETTOKEN_MAKEINV_VALUE = "9003"; 
    /**
     * WEB认证-获取令牌(进项)
     */
    public final static String OPR_WEB_GETTOKEN_INCOMEINV_VALUE = "9004";
    /**
     * 邮箱订购服务
     */
    public final static String OPR_MAIL_ORDER_VALUE = "9005";
    /**
     * 发票预览
     */
    public final static String OPR_INV_PREVIEW_VALUE = "9006";
    /**
     * 费用发票抵扣
     */
    public final static String OPR_INCOME_EXPENSE_VALUE = "9007";
    /**
     * 查询校验金额
     */
    public final static String OPR_INCOME_CHECKINVOICE_VALUE = "9008";
    /**
     * 获取授权码
     */
    public final static String OPR_INV_GET_AUTHCODE_VALUE = "9009";
    /**
     * 机动车开票
     */
    public final static String OPR_INV_VEHICLE_MAKE_VALUE = "V40";
    /**
     * 机动车作废
     */
    public final static String OPR_INV_VEHICLE_CANCEL_VALUE = "V6";
    /**
     * 机动车打印
     */
    public final static String OPR_INV_VEHICLE_PRINT_VALUE = "V4";
    /**
     * 机动车退票
     */
    public final static String OPR_INV_VEHICLE_RED_MAKE_VALUE = "V42";
    /**
     * WEB认证-下载待认证的发票(销项-单张)
     */
    public final static String OPR_WEB_DOWNLOAD_SINGLE_MAKEINV_VALUE = "9010";
    /**
     * 手工票号段登记
     */
    public final static String OPR_INV_PAPER_SETVOLUMN_VALUE = "23";
    /**
     * 根据税号分批下载发票(检查已勾选抵扣)
     */
    public final static String OPR_KPDK_GOV_CHECK_DEDUCT_VALUE = "KP0003";
    /**
     * 发票勾选确认
     */
    public final static String OPR_KPDK_GOV_CONFIRM_VALUE = "KP0004";
    /**
     * 根据税号获取目前可查询的税款所属期
     */
    public final static String OPR_KPDK_GOV_PERIOD_QUERY_VALUE = "KP0005";
    /**
     * 查询统计报告单
     */
    public final static String OPR_KPDK_GOV_REPORT_QUERY_VALUE = "KP0006";
    /**
     * 采集任务报告生成
     */
    public final static String OPR_KPDK_GOV_REPORT_CREATE_VALUE = "KP0007";
    /**
     * 取消统计报告
     */
    public final static String OPR_KPDK_GOV_REPORT_CANCEL_VALUE = "KP0008";
    /**
     * 商品编码查询
     */
    public final static String OPR_INV_GOODSCODEINFO_QUERY_VALUE = "CODE0001";
    /**
     * 企业资质查询下载
     */
    public final static String OPR_INV_ADD_SYNC_DOWNLOAD_VALUE = "1000";
    /**
     * 增值税发票查询
     */
    public final static String OPR_INV_ADD_SYNC_LOG_VALUE = "1001";
    /**
     * 增值税发票下载
     */
    public final static String OPR_INV_ADD_SYNC_RECEIPT_VALUE = "1002";
    
    /**
     * 二手车开票
     */
    public final static String OPR_INV_USEDCAR_MAKE_VALUE = "U43";
    
    /**
     * 二手车作废
     */
    public final static String OPR_INV_USEDCAR_CANCEL_VALUE = "U6";
    
    /**
     * 二手车打印
     */
    public final static String OPR_INV_USEDCAR_PRINT_VALUE = "U4";
    
    /**
     * 二手车退票
     */
    public final static String OPR_INV_USEDCAR_RED_MAKE_VALUE = "U45";
    
    /**
     * 二手车当月剩余批次下载
     */
    public final static String OPR_INV_ADD_SYNC_BATCHNO_VALUE = "1004";
    
    /**
     * 云车享车码解析
     */
    public final static String OPR_VEHICLE_CERTIFICATE_QR_DECODE_VALUE = "QR1000";
    /**
     * 从认证池抵扣（无需勾选确认）
     */
    public final static String OPR_POOL_NOTCHECK_DEDUCT_VALUE = "PS1911";
    
    /**
     * 发票扫描平台：初始化云票期初数据
     */
    public final static String OPR_INV_INVOICE_SCAN_INITCLOUD_VALUE = "fpy001";
    /**
     * 发票扫描平台：获取或更新发票扫描平台同步标识
     */
    public final static String OPR_INV_INVOICE_SCAN_SYNCKEY_VALUE = "fpy002";
    /**
     * 发票扫描平台：云票发票昵称查询接口
     */
    public final static String OPR_INV_INVOICE_PURCHASETITLE_VALUE = "fpy003";
    
    /**
     * 选票重发
     */
    public final static String OPR_INV_RELECT_RESEND_VALUE = "SEND001";
    
    /**
     * RIM发票查询
     */
    public final static String OPR_RIM_INVOICE_QUERY_VALUE = "RIM001";
    
    /**
     * 发票助手：发票状态保存
     */
    public final static String OPR_INV_FPZS_SAVE_INVOICE_STATUS_VALUE = "fpzs001";
    /**
     * 发票助手：更新发票状态代码
     */
    public final static String OPR_INV_FPZS_UPATE_INVOICE_STATUS_VALUE = "fpzs002";
    /**
     * 发票助手：删除发票状态
     */
    public final static String OPR_INV_FPZS_DEL_INVOICE_STATUS_VALUE = "fpzs003";
    /**
     * 发票助手：单据保存
     */
    public final static String OPR_INV_FPZS_SAVE_VOUCHER_VALUE = "fpzs004";
    /**
     * 发票助手：删除单据
     */
    public final static String OPR_INV_FPZS_DEL_VOUCHER_VALUE = "fpzs005";
    
    /**
     * 电子发票交付平台：初始化配置信息，选择单据类型、编码格式
     */
    public final static String OPR_SIM_OPENAPI_CONFIG_INIT_VALUE = "sim001";
    /**
     * 电子发票交付平台：推送交付单据
     */
    public final static String OPR_SIM_OPENAPI_BILL_PUSH_VALUE = "sim002";
    /**
     * 电子发票交付平台：撤回交付单据
     */
    public final static String OPR_SIM_OPENAPI_BILL_WITHDRAW_VALUE = "sim003";
    /**
     * 电子发票交付平台：查询发票全电信息
     */
    public final static String OPR_SIM_OPENAPI_BILL_INVOICE_QUERY_VALUE = "sim004";
    /**
     * 电子发票交付平台：开票结果回调
     */
    public final static String OPR_SIM_OPENAPI_CALLBACK_INVOICE_OPEN_VALUE = "sim101";
    /**
     * 电子发票交付平台：撤回回调
     */
    public final static String OPR_SIM_OPENAPI_CALLBACK_BILL_WITHDRAW_VALUE = "sim102";
    /**
     * 电子发票交付平台：关闭回调
     */
    public final static String OPR_SIM_OPENAPI_CALLBACK_BILL_CLOSE_VALUE = "sim103";
    /**
     * 电子发票交付平台：红冲回调
     */
    public final static String OPR_SIM_OPENAPI_CALLBACK_INVOICE_RED_VALUE = "sim104";
    /**
     * 电子发票交付平台：作废回调
     */
    public final static String OPR_SIM_OPENAPI_CALLBACK_INVOICE_CANCEL_VALUE = "sim105";
    
    
    /**
     * Instances are initialized in textual order during class initialization, which runs the first
     * time the class is actively used, for example by calling getEnum. Reading a _VALUE constant
     * alone does not trigger it, because those are compile-time constants copied into the calling
     * code. Each line follows one rule: the field name, the name argument and the _VALUE constant
     * share one stem, so OPR_INV_PAPER_INIT is built from ("OPR_INV_PAPER_INIT", "1"). Adding a
     * code takes both a _VALUE constant and an instance line, with a code string not already used
     * in this class.
     */
    public final static PwyServiceType OPR_INV_PAPER_INIT = new PwyServiceType("OPR_INV_PAPER_INIT", OPR_INV_PAPER_INIT_VALUE);
    public final static PwyServiceType OPR_INV_PAPER_UNINIT = new PwyServiceType("OPR_INV_PAPER_UNINIT", OPR_INV_PAPER_UNINIT_VALUE);
    public final static PwyServiceType OPR_INV_PAPER_MAKE = new PwyServiceType("OPR_INV_PAPER_MAKE", OPR_INV_PAPER_MAKE_VALUE);
    public final static PwyServiceType OPR_INV_PAPER_PRINT_INV = new PwyServiceType("OPR_INV_PAPER_PRINT_INV", OPR_INV_PAPER_PRINT_INV_VALUE);
    public final static PwyServiceType OPR_INV_PAPER_QUERY = new PwyServiceType("OPR_INV_PAPER_QUERY", OPR_INV_PAPER_QUERY_VALUE);
    public final static PwyServiceType OPR_INV_PAPER_CANCEL = new PwyServiceType("OPR_INV_PAPER_CANCEL", OPR_INV_PAPER_CANCEL_VALUE);
    public final static PwyServiceType OPR_INV_PAPER_TAXCARD = new PwyServiceType("OPR_INV_PAPER_TAXCARD", OPR_INV_PAPER_TAXCARD_VALUE);
    public final static PwyServiceType OPR_INV_PAPER_PRINT_LIST = new PwyServiceType("OPR_INV_PAPER_PRINT_LIST", OPR_INV_PAPER_PRINT_LIST_VALUE);
    public final static PwyServiceType OPR_INV_PAPER_TAXCARD_BASE = new PwyServiceType("OPR_INV_PAPER_TAXCARD_BASE", OPR_INV_PAPER_TAXCARD_BASE_VALUE);
    public final static PwyServiceType OPR_INV_PAPER_TAXCARD_SPE = new PwyServiceType("OPR_INV_PAPER_TAXCARD_SPE", OPR_INV_PAPER_TAXCARD_SPE_VALUE);
    public final static PwyServiceType OPR_INV_PAPER_TAXCARD_NOR = new PwyServiceType("OPR_INV_PAPER_TAXCARD_NOR", OPR_INV_PAPER_TAXCARD_NOR_VALUE);
    /**
     * "12" closes the unbroken run of codes "1" to "12" in this first block. "10", "11" and "12"
     * are two-character strings, so any caller that builds a code from a number must produce
     * exactly that text, without padding such as "010".
     */
    public final static PwyServiceType OPR_INV_PAPER_MAKE_EX = new PwyServiceType("OPR_INV_PAPER_MAKE_EX", OPR_INV_PAPER_MAKE_EX_VALUE);
    /**
     * The numeric codes after the first run are not contiguous: "18", "20" and "30" follow, and
     * "23" is assigned much further down to OPR_INV_PAPER_SETVOLUMN. The gaps are therefore not
     * free numbers; check the whole list before reusing one.
     */
    public final static PwyServiceType OPR_REDINVOICE_QUERY = new PwyServiceType("OPR_REDINVOICE_QUERY", OPR_REDINVOICE_QUERY_VALUE);
    public final static PwyServiceType OPR_SALEREDINVOICE_REQ = new PwyServiceType("OPR_SALEREDINVOICE_REQ", OPR_SALEREDINVOICE_REQ_VALUE);
    public final static PwyServiceType OPR_INV_PAPER_TYPEINFO = new PwyServiceType("OPR_INV_PAPER_TYPEINFO", OPR_INV_PAPER_TYPEINFO_VALUE);
    /**
     * Codes "50" to "53" run in the same order as their _VALUE constants. This line lacks the
     * space before "=" but otherwise follows the same pattern.
     */
    public final static PwyServiceType OPR_INV_LELECT_INIT= new PwyServiceType("OPR_INV_LELECT_INIT", OPR_INV_LELECT_INIT_VALUE);
    public final static PwyServiceType OPR_INV_LELECT_UNINIT = new PwyServiceType("OPR_INV_LELECT_UNINIT", OPR_INV_LELECT_UNINIT_VALUE);
    public final static PwyServiceType OPR_INV_LELECT_MAKE = new PwyServiceType("OPR_INV_LELECT_MAKE", OPR_INV_LELECT_MAKE_VALUE);
    public final static PwyServiceType OPR_INV_LELECT_QUERY = new PwyServiceType("OPR_INV_LELECT_QUERY", OPR_INV_LELECT_QUERY_VALUE);
    /**
     * Codes "100" to "104" are consecutive and in the same order as their constants, so
     * OPR_INV_RELECT_CANCEL carries "104".
     */
    public final static PwyServiceType OPR_INV_RELECT_MAKE = new PwyServiceType("OPR_INV_RELECT_MAKE", OPR_INV_RELECT_MAKE_VALUE);
    public final static PwyServiceType OPR_INV_RELECT_SEARCH = new PwyServiceType("OPR_INV_RELECT_SEARCH", OPR_INV_RELECT_SEARCH_VALUE);
    public final static PwyServiceType OPR_INV_RELECT_RECEIVE = new PwyServiceType("OPR_INV_RELECT_RECEIVE", OPR_INV_RELECT_RECEIVE_VALUE);
    public final static PwyServiceType OPR_INV_RELECT_QUERY = new PwyServiceType("OPR_INV_RELECT_QUERY", OPR_INV_RELECT_QUERY_VALUE);
    public final static PwyServiceType OPR_INV_RELECT_CANCEL = new PwyServiceType("OPR_INV_RELECT_CANCEL", OPR_INV_RELECT_CANCEL_VALUE);
    /**
     * "110" and "114" belong to two separate instances with no codes between them declared here.
     */
    public final static PwyServiceType OPR_INV_DISKELECT_MAKE = new PwyServiceType("OPR_INV_DISKELECT_MAKE", OPR_INV_DISKELECT_MAKE_VALUE);   
    public final static PwyServiceType OPR_RED_INV_DISKELECT_MAKE = new PwyServiceType("OPR_RED_INV_DISKELECT_MAKE", OPR_RED_INV_DISKELECT_MAKE_VALUE);
    /**
     * The groups that follow each start on a round number: "150" to "152", then "200" and "201" at
     * 480, then "250" and "251" at 482.
     */
    public final static PwyServiceType OPR_SET_INIT = new PwyServiceType("OPR_SET_INIT", OPR_SET_INIT_VALUE);
    public final static PwyServiceType OPR_SET_CA = new PwyServiceType("OPR_SET_CA", OPR_SET_CA_VALUE);    
    public final static PwyServiceType OPR_SET_INFO = new PwyServiceType("OPR_SET_INFO", OPR_SET_INFO_VALUE);
    public final static PwyServiceType OPR_DAT_PARTITION_LIMIT = new PwyServiceType("OPR_DAT_PARTITION_LIMIT", OPR_DAT_PARTITION_LIMIT_VALUE);
    public final static PwyServiceType OPR_DAT_PARTITION_AVERGE = new PwyServiceType("OPR_DAT_PARTITION_AVERGE", OPR_DAT_PARTITION_AVERGE_VALUE);
    public final static PwyServiceType OPR_FUN_GOOD_TAXCODE = new PwyServiceType("OPR_FUN_GOOD_TAXCODE", OPR_FUN_GOOD_TAXCODE_VALUE);
    public final static PwyServiceType OPR_FUN_SEARCH = new PwyServiceType("OPR_FUN_SEARCH", OPR_FUN_SEARCH_VALUE);
    
    /**
     * The four-digit run "8001" to "8009" starts here and matches the order of its _VALUE
     * constants. Elsewhere in the class, declaration order and code order do not always agree.
     */
    public final static PwyServiceType OPR_INCOME_RECVINV = new PwyServiceType("OPR_INCOME_RECVINV", OPR_INCOME_RECVINV_VALUE);
    public final static PwyServiceType OPR_INCOME_EASYDKQUERY = new PwyServiceType("OPR_INCOME_EASYDKQUERY", OPR_INCOME_EASYDKQUERY_VALUE);    
    public final static PwyServiceType OPR_INCOME_FPCHECK = new PwyServiceType("OPR_INCOME_FPCHECK", OPR_INCOME_FPCHECK_VALUE);
    public final static PwyServiceType OPR_INCOME_FPCHECKCONFIRM = new PwyServiceType("OPR_INCOME_FPCHECKCONFIRM", OPR_INCOME_FPCHECKCONFIRM_VALUE);
    public final static PwyServiceType OPR_INCOME_TAXQRGYCX = new PwyServiceType("OPR_INCOME_TAXQRGYCX", OPR_INCOME_TAXQRGYCX_VALUE);
    public final static PwyServiceType OPR_INCOME_ROLLBACK = new PwyServiceType("OPR_INCOME_ROLLBACK", OPR_INCOME_ROLLBACK_VALUE);
    public final static PwyServiceType OPR_INCOME_INVOICEQUERY = new PwyServiceType("OPR_INCOME_INVOICEQUERY", OPR_INCOME_INVOICEQUERY_VALUE);
    public final static PwyServiceType OPR_INCOME_INVDATANOAUTH = new PwyServiceType("OPR_INCOME_INVDATANOAUTH", OPR_INCOME_INVDATANOAUTH_VALUE);    
    public final static PwyServiceType OPR_INCOME_INVDATAAUTH = new PwyServiceType("OPR_INCOME_INVDATAAUTH", OPR_INCOME_INVDATAAUTH_VALUE);
       
    /**
     * "PS1901" to "PS1910" are declared here as one run, while "PS1911" comes much later as
     * OPR_POOL_NOTCHECK_DEDUCT. The PS family is therefore split across two places.
     */
    public final static PwyServiceType OPR_POOL_DISK_DOWNLOAD = new PwyServiceType("OPR_POOL_DISK_DOWNLOAD", OPR_POOL_DISK_DOWNLOAD_VALUE);   
    public final static PwyServiceType OPR_POOL_CHECKSERVICE_CHECK_DEDUCT = new PwyServiceType("OPR_POOL_CHECKSERVICE_CHECK_DEDUCT", OPR_POOL_CHECKSERVICE_CHECK_DEDUCT_VALUE);
    public final static PwyServiceType OPR_POOL_CHECKSERVICE_CONFIRM = new PwyServiceType("OPR_POOL_CHECKSERVICE_CONFIRM", OPR_POOL_CHECKSERVICE_CONFIRM_VALUE);
    public final static PwyServiceType OPR_POOL_CHECKSERVICE_PERIOD_QUERY = new PwyServiceType("OPR_POOL_CHECKSERVICE_PERIOD_QUERY", OPR_POOL_CHECKSERVICE_PERIOD_QUERY_VALUE);
    public final static PwyServiceType OPR_POOL_CHECKSERVICE_REPORT_QUERY = new PwyServiceType("OPR_POOL_CHECKSERVICE_REPORT_QUERY", OPR_POOL_CHECKSERVICE_REPORT_QUERY_VALUE);    
    public final static PwyServiceType OPR_POOL_CHECKSERVICE_REPORT_CREATE = new PwyServiceType("OPR_POOL_CHECKSERVICE_REPORT_CREATE", OPR_POOL_CHECKSERVICE_REPORT_CREATE_VALUE);
    public final static PwyServiceType OPR_POOL_CHECKSERVICE_REPORT_CANCEL = new PwyServiceType("OPR_POOL_CHECKSERVICE_REPORT_CANCEL", OPR_POOL_CHECKSERVICE_REPORT_CANCEL_VALUE);
    public final static PwyServiceType OPR_POOL_WEB_DOWNLOAD = new PwyServiceType("OPR_POOL_WEB_DOWNLOAD", OPR_POOL_WEB_DOWNLOAD_VALUE);
    public final static PwyServiceType OPR_POOL_DISK_DOWNLOAD_SINGLE = new PwyServiceType("OPR_POOL_DISK_DOWNLOAD_SINGLE", OPR_POOL_DISK_DOWNLOAD_SINGLE_VALUE);    
    public final static PwyServiceType OPR_POOL_WEB_DOWNLOAD_CODENO = new PwyServiceType("OPR_POOL_WEB_DOWNLOAD_CODENO", OPR_POOL_WEB_DOWNLOAD_CODENO_VALUE);
    
    
    /**
     * The "9001" to "9009" run starts here; "9010" is declared separately as
     * OPR_WEB_DOWNLOAD_SINGLE_MAKEINV, after the V-prefixed entries.
     */
    public final static PwyServiceType OPR_WEB_DOWNLOAD_MAKEINV = new PwyServiceType("OPR_WEB_DOWNLOAD_MAKEINV", OPR_WEB_DOWNLOAD_MAKEINV_VALUE);
    public final static PwyServiceType OPR_WEB_DOWNLOAD_INCOMEINV = new PwyServiceType("OPR_WEB_DOWNLOAD_INCOMEINV", OPR_WEB_DOWNLOAD_INCOMEINV_VALUE);
    public final static PwyServiceType OPR_WEB_GETTOKEN_MAKEINV = new PwyServiceType("OPR_WEB_GETTOKEN_MAKEINV", OPR_WEB_GETTOKEN_MAKEINV_VALUE);
    public final static PwyServiceType OPR_WEB_GETTOKEN_INCOMEINV = new PwyServiceType("OPR_WEB_GETTOKEN_INCOMEINV", OPR_WEB_GETTOKEN_INCOMEINV_VALUE);
    public final static PwyServiceType OPR_MAIL_ORDER = new PwyServiceType("OPR_MAIL_ORDER", OPR_MAIL_ORDER_VALUE);
    public final static PwyServiceType OPR_INV_PREVIEW = new PwyServiceType("OPR_INV_PREVIEW", OPR_INV_PREVIEW_VALUE);
    public final static PwyServiceType OPR_INCOME_EXPENSE = new PwyServiceType("OPR_INCOME_EXPENSE", OPR_INCOME_EXPENSE_VALUE);
    public final static PwyServiceType OPR_INCOME_CHECKINVOICE = new PwyServiceType("OPR_INCOME_CHECKINVOICE", OPR_INCOME_CHECKINVOICE_VALUE);
    public final static PwyServiceType OPR_INV_GET_AUTHCODE = new PwyServiceType("OPR_INV_GET_AUTHCODE",OPR_INV_GET_AUTHCODE_VALUE);
    /**
     * The V-prefixed codes are not sequential: "V40", "V6", "V4" and "V42" across these four
     * lines. Because "V4" and "V40" differ only by a trailing digit, a code must be matched as a
     * whole string, never by prefix.
     */
    public final static PwyServiceType OPR_INV_VEHICLE_MAKE = new PwyServiceType("OPR_INV_VEHICLE_MAKE", OPR_INV_VEHICLE_MAKE_VALUE);
    public final static PwyServiceType OPR_INV_VEHICLE_CANCEL = new PwyServiceType("OPR_INV_VEHICLE_CANCEL", OPR_INV_VEHICLE_CANCEL_VALUE);
    public final static PwyServiceType OPR_INV_VEHICLE_PRINT = new PwyServiceType("OPR_INV_VEHICLE_PRINT", OPR_INV_VEHICLE_PRINT_VALUE);
    public final static PwyServiceType OPR_INV_VEHICLE_RED_MAKE = new PwyServiceType("OPR_INV_VEHICLE_RED_MAKE", OPR_INV_VEHICLE_RED_MAKE_VALUE);
    public final static PwyServiceType OPR_WEB_DOWNLOAD_SINGLE_MAKEINV= new PwyServiceType("OPR_WEB_DOWNLOAD_SINGLE_MAKEINV", OPR_WEB_DOWNLOAD_SINGLE_MAKEINV_VALUE);
    /**
     * "23" is a plain numeric code declared among much larger ones. Numerically it belongs between
     * "20" and "30" in the first block, so a sorted list of codes will not match this declaration
     * order.
     */
    public final static PwyServiceType OPR_INV_PAPER_SETVOLUMN= new PwyServiceType("OPR_INV_PAPER_SETVOLUMN", OPR_INV_PAPER_SETVOLUMN_VALUE);
    /**
     * The KP codes run "KP0003" to "KP0008" with fixed four-digit zero padding; this class
     * declares no "KP0001" or "KP0002".
     */
    public final static PwyServiceType OPR_KPDK_GOV_CHECK_DEDUCT = new PwyServiceType("OPR_KPDK_GOV_CHECK_DEDUCT", OPR_KPDK_GOV_CHECK_DEDUCT_VALUE);
    public final static PwyServiceType OPR_KPDK_GOV_CONFIRM = new PwyServiceType("OPR_KPDK_GOV_CONFIRM", OPR_KPDK_GOV_CONFIRM_VALUE);
    public final static PwyServiceType OPR_KPDK_GOV_PERIOD_QUERY = new PwyServiceType("OPR_KPDK_GOV_PERIOD_QUERY", OPR_KPDK_GOV_PERIOD_QUERY_VALUE);
    public final static PwyServiceType OPR_KPDK_GOV_REPORT_QUERY = new PwyServiceType("OPR_KPDK_GOV_REPORT_QUERY", OPR_KPDK_GOV_REPORT_QUERY_VALUE);
    public final static PwyServiceType OPR_KPDK_GOV_REPORT_CREATE = new PwyServiceType("OPR_KPDK_GOV_REPORT_CREATE", OPR_KPDK_GOV_REPORT_CREATE_VALUE);
    public final static PwyServiceType OPR_KPDK_GOV_REPORT_CANCEL = new PwyServiceType("OPR_KPDK_GOV_REPORT_CANCEL", OPR_KPDK_GOV_REPORT_CANCEL_VALUE);
    /**
     * "CODE0001" is the only code in the class with this prefix.
     */
    public final static PwyServiceType OPR_INV_GOODSCODEINFO_QUERY = new PwyServiceType("OPR_INV_GOODSCODEINFO_QUERY", OPR_INV_GOODSCODEINFO_QUERY_VALUE);
    /**
     * "1000", "1001" and "1002" form a run; "1003" is not used here, and "1004" is declared a few
     * lines later as OPR_INV_ADD_SYNC_BATCHNO, after the U-prefixed entries.
     */
    public final static PwyServiceType OPR_INV_ADD_SYNC_DOWNLOAD = new PwyServiceType("OPR_INV_ADD_SYNC_DOWNLOAD", OPR_INV_ADD_SYNC_DOWNLOAD_VALUE);
    public final static PwyServiceType OPR_INV_ADD_SYNC_LOG = new PwyServiceType("OPR_INV_ADD_SYNC_LOG", OPR_INV_ADD_SYNC_LOG_VALUE);
    public final static PwyServiceType OPR_INV_ADD_SYNC_RECEIPT = new PwyServiceType("OPR_INV_ADD_SYNC_RECEIPT", OPR_INV_ADD_SYNC_RECEIPT_VALUE);
    /**
     * The U-prefixed codes mirror the V pattern: "U43", "U6", "U4" and "U45". "U4" is again a
     * textual prefix of "U43" and "U45", so only whole-string matching keeps them apart.
     */
    public final static PwyServiceType OPR_INV_USEDCAR_MAKE = new PwyServiceType("OPR_INV_USEDCAR_MAKE", OPR_INV_USEDCAR_MAKE_VALUE);
    public final static PwyServiceType OPR_INV_USEDCAR_CANCEL = new PwyServiceType("OPR_INV_USEDCAR_CANCEL", OPR_INV_USEDCAR_CANCEL_VALUE);
    public final static PwyServiceType OPR_INV_USEDCAR_PRINT = new PwyServiceType("OPR_INV_USEDCAR_PRINT", OPR_INV_USEDCAR_PRINT_VALUE);
    public final static PwyServiceType OPR_INV_USEDCAR_RED_MAKE = new PwyServiceType("OPR_INV_USEDCAR_RED_MAKE", OPR_INV_USEDCAR_RED_MAKE_VALUE);
    public final static PwyServiceType OPR_INV_ADD_SYNC_BATCHNO = new PwyServiceType("OPR_INV_ADD_SYNC_BATCHNO", OPR_INV_ADD_SYNC_BATCHNO_VALUE);
    /**
     * "QR1000" shares its digits with "1000" but is a separate code because of its prefix.
     */
    public final static PwyServiceType OPR_VEHICLE_CERTIFICATE_QR_DECODE = new PwyServiceType("OPR_VEHICLE_CERTIFICATE_QR_DECODE", OPR_VEHICLE_CERTIFICATE_QR_DECODE_VALUE);
    /**
     * Completes the PS family begun above with "PS1911".
     */
    public final static PwyServiceType OPR_POOL_NOTCHECK_DEDUCT = new PwyServiceType("OPR_POOL_NOTCHECK_DEDUCT", OPR_POOL_NOTCHECK_DEDUCT_VALUE);
    /**
     * Lower-case prefixes begin here with "fpy001" to "fpy003". Letter case is part of the string,
     * so an upper-case spelling of these codes matches nothing declared in this class.
     */
    public final static PwyServiceType OPR_INV_INVOICE_SCAN_INITCLOUD = new PwyServiceType("OPR_INV_INVOICE_SCAN_INITCLOUD", OPR_INV_INVOICE_SCAN_INITCLOUD_VALUE);
    public final static PwyServiceType OPR_INV_INVOICE_SCAN_SYNCKEY = new PwyServiceType("OPR_INV_INVOICE_SCAN_SYNCKEY", OPR_INV_INVOICE_SCAN_SYNCKEY_VALUE);
    public final static PwyServiceType OPR_INV_INVOICE_PURCHASETITLE = new PwyServiceType("OPR_INV_INVOICE_PURCHASETITLE", OPR_INV_INVOICE_PURCHASETITLE_VALUE);
    /**
     * "SEND001" is the only code in the class with this prefix.
     */
    public final static PwyServiceType OPR_INV_RELECT_RESEND = new PwyServiceType("OPR_INV_RELECT_RESEND", OPR_INV_RELECT_RESEND_VALUE);
    /**
     * Five consecutive lower-case codes, "fpzs001" to "fpzs005", each built from the _VALUE
     * constant of the same stem.
     */
    public final static PwyServiceType OPR_INV_FPZS_SAVE_INVOICE_STATUS = new PwyServiceType("OPR_INV_FPZS_SAVE_INVOICE_STATUS", OPR_INV_FPZS_SAVE_INVOICE_STATUS_VALUE);
    public final static PwyServiceType OPR_INV_FPZS_UPATE_INVOICE_STATUS = new PwyServiceType("OPR_INV_FPZS_UPATE_INVOICE_STATUS", OPR_INV_FPZS_UPATE_INVOICE_STATUS_VALUE);
    public final static PwyServiceType OPR_INV_FPZS_DEL_INVOICE_STATUS = new PwyServiceType("OPR_INV_FPZS_DEL_INVOICE_STATUS", OPR_INV_FPZS_DEL_INVOICE_STATUS_VALUE);
    public final static PwyServiceType OPR_INV_FPZS_SAVE_VOUCHER = new PwyServiceType("OPR_INV_FPZS_SAVE_VOUCHER", OPR_INV_FPZS_SAVE_VOUCHER_VALUE);
    public final static PwyServiceType OPR_INV_FPZS_DEL_VOUCHER = new PwyServiceType("OPR_INV_FPZS_DEL_VOUCHER", OPR_INV_FPZS_DEL_VOUCHER_VALUE);
    
    /**
     * The sim family is split into two numbered runs: "sim001" to "sim004" in the four lines
     * starting here, and "sim101" to "sim105" in the five lines after them.
     */
    public final static PwyServiceType OPR_SIM_OPENAPI_CONFIG_INIT = new PwyServiceType("OPR_SIM_OPENAPI_CONFIG_INIT", OPR_SIM_OPENAPI_CONFIG_INIT_VALUE);
    public final static PwyServiceType OPR_SIM_OPENAPI_BILL_PUSH = new PwyServiceType("OPR_SIM_OPENAPI_BILL_PUSH", OPR_SIM_OPENAPI_BILL_PUSH_VALUE);
    public final static PwyServiceType OPR_SIM_OPENAPI_BILL_WITHDRAW = new PwyServiceType("OPR_SIM_OPENAPI_BILL_WITHDRAW", OPR_SIM_OPENAPI_BILL_WITHDRAW_VALUE);
    public final static PwyServiceType OPR_SIM_OPENAPI_BILL_INVOICE_QUERY = new PwyServiceType("OPR_SIM_OPENAPI_BILL_INVOICE_QUERY", OPR_SIM_OPENAPI_BILL_INVOICE_QUERY_VALUE);
    /**
     * The second run starts at "sim101" rather than continuing at "sim005", so the two runs stay
     * apart in the numbering.
     */
    public final static PwyServiceType OPR_SIM_OPENAPI_CALLBACK_INVOICE_OPEN = new PwyServiceType("OPR_SIM_OPENAPI_CALLBACK_INVOICE_OPEN", OPR_SIM_OPENAPI_CALLBACK_INVOICE_OPEN_VALUE);
    public final static PwyServiceType OPR_SIM_OPENAPI_CALLBACK_BILL_WITHDRAW = new PwyServiceType("OPR_SIM_OPENAPI_CALLBACK_BILL_WITHDRAW", OPR_SIM_OPENAPI_CALLBACK_BILL_WITHDRAW_VALUE);
    public final static PwyServiceType OPR_SIM_OPENAPI_CALLBACK_BILL_CLOSE = new PwyServiceType("OPR_SIM_OPENAPI_CALLBACK_BILL_CLOSE", OPR_SIM_OPENAPI_CALLBACK_BILL_CLOSE_VALUE);
    public final static PwyServiceType OPR_SIM_OPENAPI_CALLBACK_INVOICE_RED = new PwyServiceType("OPR_SIM_OPENAPI_CALLBACK_INVOICE_RED", OPR_SIM_OPENAPI_CALLBACK_INVOICE_RED_VALUE);
    public final static PwyServiceType OPR_SIM_OPENAPI_CALLBACK_INVOICE_CANCEL = new PwyServiceType("OPR_SIM_OPENAPI_CALLBACK_INVOICE_CANCEL", OPR_SIM_OPENAPI_CALLBACK_INVOICE_CANCEL_VALUE);
    /**
     * Declared last, although its constant "RIM001" appears earlier among the string constants.
     * The constant section and the instance section are not in the same order, so a new entry
     * needs a line in each.
     */
    public final static PwyServiceType OPR_RIM_INVOICE_QUERY = new PwyServiceType("OPR_RIM_INVOICE_QUERY", OPR_RIM_INVOICE_QUERY_VALUE);
    
    
    /**
     * Maps a code string to its instance by delegating to the inherited two-argument getEnum, with
     * this class as the first argument. Because this is a static method of this class, calling it
     * initializes the class first, so every instance above exists before the lookup runs. For
     * example, "PS1901" is the code given to OPR_POOL_DISK_DOWNLOAD, so that is the instance whose
     * code matches it. What comes back for a code not declared here, or for null, is decided by
     * StringEnum.
     */
    public static PwyServiceType getEnum(String pwyServiceType) {
        // The two-argument call resolves to the inherited overload, not back to this one-argument
        // method, so there is no recursion. The cast narrows the superclass result to
        // PwyServiceType.
        return (PwyServiceType)getEnum(PwyServiceType.class, pwyServiceType);
    }
    
    /**
     * Returns whatever map StringEnum builds for this class, as a raw Map, so callers get no
     * compile-time key or value types and must cast what they read from it.
     */
    public static Map getEnumMap() {
        return getEnumMap(PwyServiceType.class);
    }
    
    /**
     * Same delegation, producing a raw List for this class's members, so elements also need a cast
     * to PwyServiceType.
     */
    public static List getEnumList() {
        return getEnumList(PwyServiceType.class);
    }
    
    /**
     * Same delegation for a raw Iterator over this class's members. Like the other three methods,
     * it passes PwyServiceType.class to the superclass.
     */
    public static Iterator iterator() {
        return iterator(PwyServiceType.class);
    }
    
    
}
