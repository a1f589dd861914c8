/*
 * Builds a voucher-generation helper for tax draft confirmation bills. The constructor creates
 * three objects in order: a TDCoreBillListUI bound to TaxDraftConfirmBillFactory, a TDDAPTransImpl
 * wrapped around that list UI, and a BTPBillListImpl over the same list UI. genVoucher puts the
 * control unit of the first bill's company into a context map under TRANSMITCU and passes the
 * bills to the transformer's two-argument trans. delVoucher passes ids to delTrans. Inside
 * TDDAPTransImpl, beforeDAPTrans resolves the control unit, fetches candidate DAP mappings and
 * calls getSelectedDAPMappingInfo, which may open a selection dialog; afterDAPTrans locates the
 * vouchers and notifies the UI.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.bot.BOTMappingCollection;
import com.dornemex.bos.metadata.bot.BOTMappingFactory;
import com.dornemex.bos.metadata.bot.BOTMappingInfo;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.DefineSysEnum;
import com.dornemex.bos.metadata.bot.IBOTMapping;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.botp.BOTPException;
import com.dornemex.eas.base.botp.BotpHelper;
import com.dornemex.eas.base.botp.client.BOTMappingSelectUI;
import com.dornemex.eas.base.btp.client.BTPBillListImpl;
import com.dornemex.eas.base.dap.AbstractDAPVoucherStrategy;
import com.dornemex.eas.base.dap.DAPTransImpl;
import com.dornemex.eas.base.dap.DAPTransformResult;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillFactory;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillInfo;
import com.dornemex.util.LowTimer;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaxDraftListUIHelper {
    /**日志操作接口*/
    private static final Logger logger = CoreUIObject.getLogger("com.dornemex.eas.tm.td.utils.DAPUIHelper");
    /**
     * Transformer used by genVoucher and delVoucher. It is created in the constructor over listUI,
     * so it stays null if construction failed.
     */
    private TDDAPTransImpl dapTrans = null;
    private BTPBillListImpl billList = null;
    /**
     * List UI created here rather than taken from the owner. Its only roles are to supply the bill
     * business interface and to turn on BOTP rule display for the transformer.
     */
    private CoreBillListUI listUI = null;
    private ListUI owner = null;
    
    /**
     * Returns the remote TaxDraftConfirmBillFactory instance as its business interface.
     * isNeedShowBOTPRule returns true, which lets getSelectedDAPMappingInfo open the selection
     * dialog when several mappings come back and this list is the transformer's billList.
     */
    class TDCoreBillListUI extends CoreBillListUI
    {
        public TDCoreBillListUI() throws Exception {
            super();
        }

        protected ICoreBase getBizInterface() throws Exception {
            return TaxDraftConfirmBillFactory.getRemoteInstance();
        }
        
        public boolean isNeedShowBOTPRule()
        {
            return true;
        }
    }
    
    /**
     * selectedBotMappingInfo and isCancel live on the transformer instance and carry over between
     * runs. Once isCancel is true, every later mapping lookup returns null until setCancel(false)
     * or voucherFinish clears it.
     */
    class TDDAPTransImpl extends DAPTransImpl{
        private IUIWindow mappingSelecteWindow = null;
        private LowTimer ts = new LowTimer();
        /**用户点选的BOTP映射*/
        private BOTMappingInfo selectedBotMappingInfo = null;
        /**用户选择取消的结果*/
        private boolean isCancel = false;   
        /**
         * 构造函数，构造一个TDDAPTransImpl对象
         * @param billList
         */
        public TDDAPTransImpl(CoreBillListUI billList) {
            super(billList);
        }
        /**
         * 构造函数，构造一个TDDAPTransImpl对象
         * @param billEdit
         */
        public TDDAPTransImpl(CoreBillEditUI billEdit){
            super(billEdit);
        }
        /**
         * 得到用户点选的DAP映射关系
         * @return 用户选择的DAP映射关系
         */
        public BOTMappingInfo getSelectedBotMappingInfo() {
            return selectedBotMappingInfo;
        }

        /**
         * 设置用户点选的DAP映射
         * @param selectedBotMappingInfo 用户桌面点选的DAP映射
        */
        public void setSelectedBotMappingInfo(BOTMappingInfo selectedBotMappingInfo) {
            this.selectedBotMappingInfo = selectedBotMappingInfo;
        }

        /**
         * 回写数据的方法
         * @param sourceBillCollection 源单据对象集合
         */
        public void trans(CoreBillBaseCollection sourceBillCollection) throws Exception {
            super.trans(sourceBillCollection);
        }

        /**
         * 取得用户是否选择取消的提示信息
         * @return true：用户选择了取消
         */
        public boolean isCancel() {
            return isCancel;
        }

        /**
         * 设置用户是否选择取消的状态信息
         * @param isCancel 用户选择取消的结果
         */
        public void setCancel(boolean isCancel) {
            this.isCancel = isCancel;
        }

        /**
         * 设置凭证生成完毕后的状态信息
         */
        public void voucherFinish() {
            // Clears both pieces of per-run state, so the next run asks for mappings again instead
            // of stopping at the cancel check.
            setCancel(false);
            setSelectedBotMappingInfo(null);
        }

        /**
         * DAP事件：映射选择之前调用,返回映射选择之前的参数对象
         * @param sourceBillCollection 源单据对象集合
         * @param ctx 上下文信息
         * @return  
         */
        protected Map beforeDAPTrans(CoreBillBaseCollection sourceBillCollection, Map ctx) throws Exception {
            Map params = new HashMap();
            IBOTMapping botMapping = BOTMappingFactory.getRemoteInstance();
            BOTMappingCollection botMappingCollection = null;
            //Step1.组织传递的参数Map
            Object transmitCU = null;
            // A TRANSMITCU value from the caller is read first. A null ctx is replaced with a new
            // map, so the later puts succeed and the same map can be sent with the mapping
            // request.
            if (ctx != null) {
                transmitCU = ctx.get("TRANSMITCU");
            } else {
                ctx = new HashMap();
            }
            // On an edit UI, the edit UI's own control unit replaces anything the caller passed.
            if (null != billEdit) {
                //如果是在编辑界面，可以由Owner取得核算体
                transmitCU = billEdit.getCUForBOTP();
                ctx.put("TRANSMITCU",transmitCU);
            }
            // Falls back when there is no value or the value is not a CtrlUnitInfo. For example,
            // with a list UI and an empty ctx, the main org's getCU() result is stored. A
            // CtrlUnitInfo supplied by genVoucher is kept as is.
            if (transmitCU == null || !(transmitCU instanceof CtrlUnitInfo)) {
                //没有取到核算体（如果在列表界面取得，这个对象就是空，取的是主组织）
                if (null != billList) {
                    transmitCU= billList.getMainOrgInfo();
                } else 
                    if (null != billEdit) {
                    transmitCU= billEdit.getMainOrgInfo();
                    }
                // If no main org is available either, ctx is left without a usable TRANSMITCU.
                if (null != transmitCU) {
                    transmitCU = ((OrgUnitInfo) transmitCU).getCU();
                    ctx.put("TRANSMITCU",transmitCU);
                }
            }

            //Step2.检索参数变量，作为方法GetMappingCollectionForSelectUseRuleFilter(...)的实参
            String sourceBillType = sourceBillCollection.getObject(0).getBOSType().toString();
            IMetaDataLoader loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
            EntityObjectInfo entity = loader.getEntity(sourceBillCollection.getObject(0).getBOSType());
            int count = sourceBillCollection.size();
            // Ids are listed in collection order, so index i matches sourceBillCollection.get(i).
            String[] idList = new String[count];//得到源单据的Id数组
            for (int i = 0; i < count; i++)
                idList[i] = sourceBillCollection.get(i).getId().toString();
            // Only the entity's main entry name is sent, as a one-element array, and the selected
            // entry ids are taken for that entry alone.
            String[] entrysName = new String[1];
            entrysName[0] = getBillMainEntryName(entity);
            List entriesKey = getSelectEntryIDs(sourceBillCollection, entrysName[0]);
            SelectorItemCollection botpSelectors = null;
            //Step3.调用BOTMappingFacade的GetMappingCollectionForSelectUseRuleFilter方法，取得BOTMappingCollection对象
            //再调用getSelectedDAPMappingInfo方法，取得botMappingInfos,这个对象中封装映射关系
            RequestContext request = new RequestContext();
            request.setMethodName("beforeDAPTrans");
            request.put("DAPTransImpl_beforeDAPTrans_bostype",sourceBillType);
            request.put("DAPTransImpl_beforeDAPTrans_VOUCHERTYPE","2652E01E");
            request.put("DAPTransImpl_beforeDAPTrans_transmitCU",ctx);
            request.put("DAPTransImpl_beforeDAPTrans_idList",idList);
            request.put("DAPTransImpl_beforeDAPTrans_entryNames",entrysName);
            request.put("DAPTransImpl_beforeDAPTrans_entriesKey",entriesKey);
            request.put("DAPTransImpl_beforeDAPTrans_botpSelectors",botpSelectors);
            (prepareRPC(request)).callHandler();
            // Asks the BOTMapping service for DAP-type mappings that match these bills and
            // entries. botpSelectors is passed as null.
            botMappingCollection = 
                botMapping.getMappingCollectionForSelectUseRuleFilter(
                   sourceBillType,"2652E01E",DefineSysEnum.DAP,ctx,idList,entrysName,entriesKey,
                    botpSelectors);
            //更新映射，显示是否，处理最终的映射选择对话框
            IObjectPK[] sourceBillPkList = new IObjectPK[sourceBillCollection.size()];
            Iterator iter = sourceBillCollection.iterator();
            int index = 0;
            while (iter.hasNext()) {
                CoreBillBaseInfo sourceBillInfo = (CoreBillBaseInfo)iter.next();
                sourceBillPkList[index] = new ObjectUuidPK(sourceBillInfo.getId());
                index++;
            }
            params.put("DAPTransImpl_param_srcBillIds",sourceBillPkList);
            // Can be null when the user cancels or was already cancelled. In that case params
            // holds a null mapping entry and an empty selector list.
            BOTMappingCollection botMappingInfos = getSelectedDAPMappingInfo(botMappingCollection,sourceBillPkList);
            params.put("DAPTransImpl_param_mappings",botMappingInfos);
            
            // Adds one selector collection per chosen mapping, so index i of the list matches
            // index i of botMappingInfos.
            List botSelectorsList = new ArrayList();
            if (null != botMappingInfos)
                for (int i = 0; i < botMappingInfos.size(); i++) {
                    SelectorItemCollection botSelectors = BotpHelper.getBOTPSelectors(botMappingInfos.get(i));
                    botSelectorsList.add(botSelectors);
                }
            params.put("DAPTransImpl_param_selectors",botSelectorsList);
            logger.info("***DAPTransform, beforeDAPTrans=" + ts.msValue() + "ms");
            return params;
        }

        /**
         * 根据用户的选择，取得最终BOT映射关系
         * @param botMappingCollection 源单据BOT映射信息对象集合
         * @param sourceBillPkList 源单据Id数组
         * @return 返回映射关系对象
         */
        private BOTMappingCollection getSelectedDAPMappingInfo(BOTMappingCollection botMappingCollection,
                                                                   IObjectPK[] sourceBillPkList) throws UIException, BOTPException {
            // Once a cancel has been recorded, no further dialog is shown and no mappings are
            // returned.
            if (isCancel == true) 
                return null;
            // An empty candidate set raises BOTPException with MAPPINGNUMZERO instead of returning
            // an empty collection.
            if (botMappingCollection.size() == 0)
                throw new BOTPException(BOTPException.MAPPINGNUMZERO);

            BOTMappingCollection botMappingInfos = null;
            // The dialog opens only when there are at least two candidates and the list or edit UI
            // asks for BOTP rules. For example, one mapping is returned as it is, while three
            // mappings with a list UI whose isNeedShowBOTPRule is true open the dialog.
            if (botMappingCollection.size() > 1 && (null!= billList && billList.isNeedShowBOTPRule() 
                    || null!= billEdit && billEdit.isNeedShowBOTPRule())) {
                //调出DAP对话框供用户选择
                HashMap uiContext = new HashMap();
                // isMultiDAPTrans becomes true only when the UI supports multi-DAP and exactly one
                // source bill was given. With two bills it stays false.
                uiContext.put("isMultiDAPTrans",false);
                if (billList != null) {
                    uiContext.put("Owner",billList);
                    if (billList.isSupportMultiDAP() && 1 == sourceBillPkList.length)//单笔数据可以回写多张单据
                        uiContext.put("isMultiDAPTrans",true);
                } else {
                    uiContext.put("Owner",billEdit);
                    if (billEdit.isSupportMultiDAP() && 1 == sourceBillPkList.length)
                        uiContext.put("isMultiDAPTrans",true);
                }
                uiContext.put("BOTMappings",botMappingCollection);
                // The selection window is built through the dialog factory, and its results are
                // read right after show() returns.
                IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
                mappingSelecteWindow = uiFactory.create("com.dornemex.eas.base.botp.client.BOTMappingSelectUI",
                                                                     uiContext,null);
                mappingSelecteWindow.show();
                //返回用户点选的映射结果
                if (((BOTMappingSelectUI)mappingSelecteWindow.getUIObject()).isCanceled() == false 
                        && ((BOTMappingSelectUI)mappingSelecteWindow.getUIObject()).getSelectBotMappingInfos() != null) 
                    botMappingInfos = 
                        ((BOTMappingSelectUI)mappingSelecteWindow.getUIObject()).getSelectBotMappingInfos();
                else
                    isCancel = true;
            } else
                //返回从业务后台获得的上游映射
                botMappingInfos = botMappingCollection;

            return botMappingInfos;
        }

        /**
         * 重写DAPTransImpl类的doDAPTrans方法
         * @param srcBillBase 源单据对象
         * @param params 回写凭证的参数Map对象
         * @param srcBosType 源单据类型
         * @return 凭证回写返回的结果对象
         */
        protected DAPTransformResult doDAPTrans(ICoreBillBase srcBillBase, Map params, String srcBosType) throws Exception {

            return super.doDAPTrans(srcBillBase, params, srcBosType);
        }

        /**
         * DAP事件：回写之后调用
         * @param sourceBillType 源单据类型
         * @param botMappingInfo 映射关系对象
         * @param idArray 源单据对象
         * @param transResult 凭证生成结果
         * @param showMsg 显示消息提示
         */
        protected void afterDAPTrans(String sourceBillType, BOTMappingInfo botMappingInfo, String[] idArray, DAPTransformResult transResult, boolean showMsg) throws Exception {
            AbstractObjectCollection voucherCols = null;
            BOTRelationCollection relationCollection = null;
            // Prefers the vouchers and relations already held in the transform result. Otherwise
            // it rebuilds the relations from the source ids and loads the vouchers through the
            // "fi" voucher strategy.
            if (transResult != null && transResult.getVoucherCollection() != null) {
                //获取DAPTransResult对象引用的凭证对象
                voucherCols = (AbstractObjectCollection)transResult.getVoucherCollection();
                relationCollection = transResult.getRelationCollection();
            } else {
                //通过源单据Id取得关联关系，再由关联关系取得凭证
                relationCollection = getDAPRelationCollection(idArray);
                String strIdLists = StringUtils.arrayToString(idArray,",");
                // With no relations found, it logs the comma-joined ids and returns without
                // notifying any UI.
                if (relationCollection.size() == 0) {
                    logger.error("afterDAPTrans "+"----------------------" + "relationCollection.size() ==0");
                    logger.error("afterDAPTrans "+"----------------------" + strIdLists);
                    return;
                }
                voucherCols = AbstractDAPVoucherStrategy.getInstanceof("fi").getVoucherCollection(relationCollection);
            }

            // The UI is notified only when at least one voucher exists. billList takes precedence
            // over billEdit, and only one of them is called.
            if(voucherCols != null && voucherCols.size() > 0){
                if (billList != null) {
                    billList.afterDAPTrans(botMappingInfo,relationCollection);
                } else if (billEdit != null) {
                    billEdit.afterDAPTrans(botMappingInfo, relationCollection);
                }
            }
            else 
                return;
        }
    }
    


    /*
     * 根据传入的单据集合生成凭证
     */
    public void genVoucher(CoreBillBaseCollection sourceBillCollection) throws Exception {
        // The first bill's company control unit is used as TRANSMITCU for the whole collection.
        // The cast requires the first element to be a TaxDraftConfirmBillInfo.
        java.util.Map ctx=new java.util.HashMap();
        logger.error("[TaxDraftListUIHelper]"+"sourceBillCollection:"+sourceBillCollection);
        TaxDraftConfirmBillInfo info = (TaxDraftConfirmBillInfo)(sourceBillCollection.get(0));
        logger.error("[TaxDraftListUIHelper]"+"info:"+info);
        ctx.put("TRANSMITCU",info.getCompanyOrgUnit().getCU());
        dapTrans.trans(sourceBillCollection,ctx);
    }
    
    
    public void delVoucher(ArrayList idList) throws Exception{        
        dapTrans.delTrans(idList);
    }
    public TDDAPTransImpl getDapTrans() {
        return dapTrans;
    }
    /**
     * The order matters: listUI must exist before the transformer and bill list are built on it.
     * Any exception is logged at info level only, and the fields not yet assigned stay null.
     */
    public TaxDraftListUIHelper(ListUI owner){
        try {
            this.owner=owner;
            listUI = new TDCoreBillListUI();
            dapTrans = new TDDAPTransImpl(listUI);
            billList =  new BTPBillListImpl(listUI);
        }catch (Exception e) {
           logger.info(e.getMessage());
        }
    }
    /**
     * Replacing dapTrans, billList or listUI through these setters does not rewire the others.
     * Each one keeps whatever object it was built with.
     */
    public void setDapTrans(TDDAPTransImpl dapTrans) {
        this.dapTrans = dapTrans;
    }

    public BTPBillListImpl getBillList() {
        return billList;
    }

    public void setBillList(BTPBillListImpl billList) {
        this.billList = billList;
    }

    public CoreBillListUI getListUI() {
        return listUI;
    }

    public void setListUI(CoreBillListUI listUI) {
        this.listUI = listUI;
    }

    public ListUI getOwner() {
        return owner;
    }

    public void setOwner(ListUI owner) {
        this.owner = owner;
    }
    
  

}
