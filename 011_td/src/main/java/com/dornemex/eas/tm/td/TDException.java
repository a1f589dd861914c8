/*
 * Business exception for this module: one fixed main code "99" plus a catalogue of
 * NumericExceptionSubItem constants, each pairing a three-digit code string with a key. Callers
 * throw it with one of these constants and, optionally, a cause and an Object array. Every
 * constructor ends in the three-argument form, which hands all three to EASBizException.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

/**
 * 财务管理组件异常类
 */
public class TDException extends EASBizException
{  
    /**
     * Returned by getMainCode for every instance, whichever sub item was used; the sub item
     * supplies its own code, such as "028" for BILL_LOCKED.
     */
    private static final String MAINCODE = "99";

    //暂估对应凭证已存在，不予重新暂估！
    public final static NumericExceptionSubItem HAS_VOUCHER = new NumericExceptionSubItem("001","HAS_VOUCHER");
    //无对应暂估草稿单，不可暂估冲回！
    public final static NumericExceptionSubItem NO_DRAFTBILL = new NumericExceptionSubItem("002","NO_DRAFTBILL");    
    //状态不为审核中并且不等于未提交，不允许删除！
    public final static NumericExceptionSubItem NOT_AUDIT_STATUS = new NumericExceptionSubItem("003","NOT_AUDIT_STATUS");
    //状态不为审核中，不允许提交！
    public final static NumericExceptionSubItem NOT_SUBMIT_STATUS = new NumericExceptionSubItem("004","NOT_SUBMIT_STATUS");
  //状态不为提交或审批不通过，不允许审核！
    public final static NumericExceptionSubItem AUDIT_STATUS = new NumericExceptionSubItem("005","AUDIT_STATUS");
  //状态不为审核通过，不允许取得草稿！
    public final static NumericExceptionSubItem TAKEDRAFT_STATUS = new NumericExceptionSubItem("006","TAKEDRAFT_STATUS");
   //成功
    public final static NumericExceptionSubItem SUCESS = new NumericExceptionSubItem("007","SUCESS");
  //保存操作时，生成暂估草稿出错
    public final static NumericExceptionSubItem DRAFT_SAVE_ERROR = new NumericExceptionSubItem("009","DRAFT_SAVE_ERROR");
  //保存操作时，生成暂估冲回单出错
    public final static NumericExceptionSubItem ACCOUNT_SAVE_ERROR = new NumericExceptionSubItem("008","ACCOUNT_SAVE_ERROR");
  //Has approved. Can not propose.当前单据已审核或审批中，不能提交
    public final static NumericExceptionSubItem HASAUDIT = new NumericExceptionSubItem("000","HasAudit");
    //无对应暂估凭证，不可暂估冲回！
    public final static NumericExceptionSubItem NO_VOUCHER = new NumericExceptionSubItem("010","NO_VOUCHER");
  //非提交状态无法取消提交！
    public final static NumericExceptionSubItem NOT_SUMBIT_BILL = new NumericExceptionSubItem("011","NOT_SUMBIT_BILL");
  //生成凭证时，复制单据操作出错
    public final static NumericExceptionSubItem DRAFT_COPY_ERROR = new NumericExceptionSubItem("012","DRAFT_COPY_ERROR");
  //当前单据存在已生成且未删除的凭证，不可重复生成！
    public final static NumericExceptionSubItem HAS_VOUCHER_1 = new NumericExceptionSubItem("013","HAS_VOUCHER_1");
  //无对应凭证，不可删除！
    public final static NumericExceptionSubItem NO_VOUCHER_1 = new NumericExceptionSubItem("014","NO_VOUCHER_1");
    //当前单据审核中，无法删除！
    public final static NumericExceptionSubItem NOT_AUDIT_1 = new NumericExceptionSubItem("015","NOT_AUDIT_1");
    //无对应暂估草稿，不可删除！
    public final static NumericExceptionSubItem NO_DRAFTBILL_1 = new NumericExceptionSubItem("016","NO_DRAFTBILL_1");
   //删除时，单据状态不为保存或者审核不通过状态
    public final static NumericExceptionSubItem DELETE_STATUS_ERROR = new NumericExceptionSubItem("017","DELETE_STATUS_ERROR");
  //删除时，业务关联引用了此单据
    public final static NumericExceptionSubItem DELETE_REFRENCES_ERROR = new NumericExceptionSubItem("018","DELETE_REFRENCES_ERROR");
  //已存在该名称的信息系统。
    public final static NumericExceptionSubItem NAME_EXISTS = new NumericExceptionSubItem("017","NAME_EXISTS");
 //当前单据为非审核状态，无法生成凭证！
    public final static NumericExceptionSubItem NOT_AUDIT_TO_VOURCHER = new NumericExceptionSubItem("018","NOT_AUDIT_TO_VOURCHER");
     // 要导入的数据的期间编码跟系统中已存在的期间编码重复。
    public final static NumericExceptionSubItem IMPORTNUMBER_DUP = new NumericExceptionSubItem("019","IMPORTNUMBER_DUP");
         // 要导入的数据的期间名称跟系统中已存在的期间名称重复。
    public final static NumericExceptionSubItem IMPORTNAME_DUP = new NumericExceptionSubItem("020","IMPORTNAME_DUP");
    //保存操作时，抛出异常
      public final static NumericExceptionSubItem SAVE_ERROR = new NumericExceptionSubItem("021","SAVE_ERROR");
    //EAS财务工作台：确定操作时发生异常！
      public final static NumericExceptionSubItem CONFIRM_SAVE_ERROR = new NumericExceptionSubItem("022","CONFIRM_SAVE_ERROR");
    //当前单据未生成暂估草稿，不可生成凭证！
      public final static NumericExceptionSubItem VOUCHER_NO_DRAFTBILL = new NumericExceptionSubItem("023","VOUCHER_NO_DRAFTBILL");
    //{1}
      public final static NumericExceptionSubItem ERROR_MSG = new NumericExceptionSubItem("024","ERROR_MSG");
    //保存操作时，取组织id失败
      public final static NumericExceptionSubItem NULLORG_SAVE_ERROR = new NumericExceptionSubItem("025","NULLORG_SAVE_ERROR");
    //已申报！
      public final static NumericExceptionSubItem DECLARED = new NumericExceptionSubItem("026","DECLARED");
    //调用禁用接口超时，请与管理员联系!
      public final static NumericExceptionSubItem CON_TIME_OUT = new NumericExceptionSubItem("027","CON_TIME_OUT");
    //当前单据已被锁定！
      public final static NumericExceptionSubItem BILL_LOCKED = new NumericExceptionSubItem("028","BILL_LOCKED");
    //保存主申报机构
      public final static NumericExceptionSubItem MAINGOVAGENCY_ERROR = new NumericExceptionSubItem("029","MAINGOVAGENCY_ERROR");
    //编码重复
      public final static NumericExceptionSubItem NUMBER_EXIST = new NumericExceptionSubItem("030","Number_Exist");
      //保存的时候发生异常
      public final static NumericExceptionSubItem BUILDINGTAXESGROUP_SAVE_ERROR = new NumericExceptionSubItem("031","BUILDINGTAXESGROUP_SAVE_ERROR");
      //非经营分析公司，不允许修改！
      public final static NumericExceptionSubItem NOTBIZCOMPANY = new NumericExceptionSubItem("032","NOTBIZCOMPANY");
    //实体不能为空
      public final static NumericExceptionSubItem ENTITYNOTNULL = new NumericExceptionSubItem("033","EntityNotNull");
    //当前已启用，不允许再次启用
      public final static NumericExceptionSubItem ENABLEALREADY = new NumericExceptionSubItem("034","ENABLEALREADY");
      //当前单据已禁用，不允许再次禁用
      public final static NumericExceptionSubItem DISABLEAREADY = new NumericExceptionSubItem("035","DISABLEAREADY");
      //定时任务不允许被删除，请查看
      public final static NumericExceptionSubItem DELETEERROR_ISSCHEDULED= new NumericExceptionSubItem("036","DeleteError_isScheduled");
      
    /**
     * 构造函数
     */
    public TDException(NumericExceptionSubItem info,
            Throwable cause,Object[] strs)
    {
        // Sole call to the superclass: info, cause and strs go to EASBizException as given, and
        // either of the last two may be null.
        super(info, cause,strs);
    }
    /**
     * For errors with arguments but no underlying cause.
     */
    public TDException(NumericExceptionSubItem info,
            Object[] strs)
    {
        // Delegates with a null cause, so new TDException(ERROR_MSG, args) becomes
        // super(ERROR_MSG, null, args).
        this(info, null,strs);
    }
    /**
     * For wrapping a caught exception without extra arguments.
     */
    public TDException(NumericExceptionSubItem info,
            Throwable cause)
	{
		// The null fills the Object[] slot; there is only one three-argument constructor, so the
		// call resolves to it.
		this(info, cause, null);
	}
    /**
     * Simplest form, e.g. new TDException(TDException.BILL_LOCKED).
     */
    public TDException(NumericExceptionSubItem info)
    {
        // Passes null for both the cause and the arguments, giving super(info, null, null).
        this(info, null,null);
    }
    /**
     * Overrides the base main code; subclasses or callers get the same value for every sub item.
     */
    public String getMainCode()
    {
        return MAINCODE;
    }
}
