/*
 * Declares a business-control contract with one operation, downloadIncomeInvoice, which takes an
 * AutoIncomeInvoiceSchemeInfo and a CompanyOrgUnitCollection and returns an untyped Map. Whatever
 * implements it decides what the map holds. The contract itself fixes no rules about input or
 * output. Failures are limited to BOSException and EASBizException, so callers handle exactly
 * those two checked types. As an interface it holds no state and requires no order of calls.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import java.rmi.RemoteException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.MakeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.common.comm.msg.result.PoolDownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoiceBillQueryBaseService;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolPwyHelper;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;
import com.dornemex.eas.tm.im.util.DateUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.ObjectUtils;
import com.dornemex.util.StringUtils;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.tm.im.basedata.app.*;


/**
 * Extends IBizCtrl and adds only downloadIncomeInvoice, so an implementation must supply this one
 * method on top of the base contract.
 */
public interface IAutoIncomeInvoiceFacade extends IBizCtrl
{
    /**
     * The raw Map gives keys and values no compile-time type, so callers must cast every entry;
     * nothing here states how a null scheme, an empty company range or a null result is treated.
     */
    public java.util.Map downloadIncomeInvoice(AutoIncomeInvoiceSchemeInfo autoIncomeInvoiceScheme, CompanyOrgUnitCollection companyRange) throws BOSException, EASBizException;
}
