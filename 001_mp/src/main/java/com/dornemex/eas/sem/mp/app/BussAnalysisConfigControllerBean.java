/*
 * Ties each business-analysis configuration record to a portal portlet and keeps the two in step.
 * _addnew saves the record first, builds a portlet with a configID parameter if the record is
 * deployed, then saves again. _update compares the stored deployment flag with the incoming one to
 * create, revive, mark deleted or just rename the portlet. delete removes the portlet through the
 * portal facade before the record. _addnew and _update always end by refreshing the portal's
 * portlet cache; delete does so only when a portlet was removed.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.workflow.util.ApplicationUtil;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.portal.IPortalServiceFacade;
import com.dornemex.eas.portal.PortalServiceFacadeFactory;
import com.dornemex.eas.portal.PortletInfo;
import com.dornemex.eas.portal.PortletParameterCollection;
import com.dornemex.eas.portal.PortletParameterInfo;
import com.dornemex.eas.portal.PortletStateEnum;
import com.dornemex.eas.sem.mp.BussAnalysisConfigFactory;
import com.dornemex.eas.sem.mp.BussAnalysisConfigInfo;

import java.util.Locale;
import java.util.Random;

import org.apache.log4j.Logger;

public class BussAnalysisConfigControllerBean extends AbstractBussAnalysisConfigControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.BussAnalysisConfigControllerBean");
    /**
     * The record is saved before the portlet is built because the configID parameter below reads
     * config.getId() after that first save.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        BussAnalysisConfigInfo config = (BussAnalysisConfigInfo) model;
        IObjectPK pk = super._addnew(ctx, config);

        // Only a record flagged as deployed gets a portlet; otherwise no portlet is set before the
        // second save.
        if (config.isIsDeployed()) {
            PortletInfo pInfo = new PortletInfo();
            pInfo.setPortletDefineId("28");

            // Name and description are set once per context locale, so every language in the
            // context shows the file name. If there is no locale array, the locale-free setters
            // are used instead.
            Locale[] locale = ApplicationUtil.getContextLocales(ctx);
            if (null != locale) {
                Locale theLocale = null;
                for (int i = 0; i < locale.length; i++) {
                    theLocale = locale[i];
                    pInfo.setPortletName(config.getFileName(), theLocale);
                    pInfo.setDescription(config.getDescription(), theLocale);
                }
            } else {
                pInfo.setPortletName(config.getFileName());
                pInfo.setDescription(config.getDescription());
            }

            pInfo.setEnable(PortletStateEnum.PORTLET_RUN);       
            pInfo.setCU(config.getCU());
            pInfo.setCreator(config.getCreator());
            pInfo.setCreateTime(config.getCreateTime());

            // The number is "mc" followed by the digits of Math.abs of a random int, seeded with
            // the current milliseconds; for example, nextInt() = -123456 gives "mc123456".
            Random r = new Random(System.currentTimeMillis());
            String number = "mc" + (new Integer(java.lang.Math.abs(r.nextInt()))).toString();
            pInfo.setPortletNumber(number);

            PortletParameterCollection paramColl = pInfo.getParams();
            PortletParameterInfo paramInfo = new PortletParameterInfo();
            paramInfo.setParamName("configID");
            // The configID parameter carries this record's id so the portlet can refer back to its
            // configuration.
            paramInfo.setParamValue(config.getId().toString());
            paramColl.add(paramInfo);

            config.setPortlet(pInfo);
        }

        // This runs whether or not a portlet was built, so a non-deployed record is also written
        // twice.
        super._update(ctx, pk, config);
        IPortalServiceFacade iPortalServiceFacede = PortalServiceFacadeFactory.getLocalInstance(ctx);
        iPortalServiceFacede.refreshPortletCache();
        return pk;
    }

    /**
     * The stored record is loaded before anything is saved so its old deployment flag can be
     * compared with the incoming one. The four flag combinations fall into three cases, and each
     * case saves the incoming model before the final cache refresh.
     */
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException {

        BussAnalysisConfigInfo oldInfo = (BussAnalysisConfigInfo) BussAnalysisConfigFactory.getLocalInstance(ctx).getValue(pk);
        boolean oldIsPorltedFlag = oldInfo.isIsDeployed();
        BussAnalysisConfigInfo currInfo = (BussAnalysisConfigInfo) model;
        boolean newIsPorltedFlag = currInfo.isIsDeployed();

        IPortalServiceFacade iPortalServiceFacede = PortalServiceFacadeFactory.getLocalInstance(ctx);
        //一、如果修改后的配置方案被设置为发布门户:
        //1、若修改前该配置方案的状态为未发布门户，并且该配置方案对应的Portlet对象已经被删除，
        //   则该配置方案对应的Portlet重新开始维护
        //2、若修改前该配置方案的状态为未发布门户，并且该配置方案对应的Portlet对象为空，
        //   则为该配置方案创建一个对应的Portlet对象
        if (!oldIsPorltedFlag & newIsPorltedFlag) {
            // An existing portlet, deleted, stopped or otherwise, is reused and set running again,
            // so it keeps its id and number instead of being replaced.
            if (null != oldInfo.getPortlet()) {
                PortletInfo porletInfo = oldInfo.getPortlet();

                // The revived portlet takes the incoming file name and description for each
                // context locale. With no context locales, the stored names are kept.
                porletInfo.setEnable(PortletStateEnum.PORTLET_RUN);
                Locale[] locale = ApplicationUtil.getContextLocales(ctx);
                if (null != locale) {
                    Locale theLocale = null;
                    for (int i = 0; i < locale.length; i++) {
                        theLocale = locale[i];
                        porletInfo.setPortletName(currInfo.getFileName(), theLocale);
                        porletInfo.setDescription(currInfo.getDescription(), theLocale);
                    }
                }
                currInfo.setPortlet(porletInfo);
                super._update(ctx, pk, currInfo);
                // The portal enables the portlet only after the record that holds it has been
                // saved.
                iPortalServiceFacede.enablePortlet(oldInfo.getPortlet().getId().toString());
            } else if (null == oldInfo.getPortlet()) {
                PortletInfo pInfo = new PortletInfo();
                pInfo.setPortletDefineId("28");
                pInfo.setEnable(PortletStateEnum.PORTLET_RUN);

                Locale[] locale = ApplicationUtil.getContextLocales(ctx);
                if (null != locale) {
                    Locale theLocale = null;
                    for (int i = 0; i < locale.length; i++) {
                        theLocale = locale[i];
                        pInfo.setPortletName(currInfo.getFileName(), theLocale);
                        pInfo.setDescription(currInfo.getDescription(), theLocale);
                    }
                }
                // CU, creator and create time come from the stored record, not the incoming model,
                // and the configID parameter also uses the stored id.
                pInfo.setCU(oldInfo.getCU());
                pInfo.setCreator(oldInfo.getCreator());
                pInfo.setCreateTime(oldInfo.getCreateTime());

                Random r = new Random(System.currentTimeMillis());
                String number = "mc" + (new Integer(java.lang.Math.abs(r.nextInt()))).toString();
                pInfo.setPortletNumber(number);

                PortletParameterCollection paramColl = pInfo.getParams();
                PortletParameterInfo paramInfo = new PortletParameterInfo();
                paramInfo.setParamName("configID");
                paramInfo.setParamValue(oldInfo.getId().toString());
                paramColl.add(paramInfo);

                currInfo.setPortlet(pInfo);
                super._update(ctx, pk, currInfo);
            }
            //二、如果修改后的配置方案被设置为未发布门户:
            //    则该配置方案对应的Portlet被删除管理
        }
        else if(oldIsPorltedFlag & !newIsPorltedFlag){
            // This branch is reached only when the stored record was deployed, so the code expects
            // a portlet to be attached. The portlet is marked PORTLET_DEL but stays referenced by
            // the record, so a later redeploy takes the reuse branch above.
            PortletInfo porletInfo = oldInfo.getPortlet();
            porletInfo.setEnable(PortletStateEnum.PORTLET_DEL);
            Locale[] locale = ApplicationUtil.getContextLocales(ctx);

            if (null != locale) {
                Locale theLocale = null;
                for (int i = 0; i < locale.length; i++) {
                    theLocale = locale[i];
                    porletInfo.setPortletName(currInfo.getFileName(), theLocale);
                    porletInfo.setDescription(currInfo.getDescription(), theLocale);
                }
            }
            currInfo.setPortlet(porletInfo);
            super._update(ctx, pk, currInfo);
            // The portal deletion runs after the save and uses the id of the portlet object that
            // was just stored.
            iPortalServiceFacede.deletePortlet(currInfo.getPortlet().getId().toString());
        //三、如果修改后的配置方案的发布状态不发生改变，保持最新的状态
        }else{
          // This covers both unchanged flags, deployed or not. An attached portlet only has its
          // per-locale names refreshed to match the edited file name and description; its state is
          // left as stored.
          PortletInfo porletInfo = oldInfo.getPortlet();
          if(null!=porletInfo){
              Locale[] locale = ApplicationUtil.getContextLocales(ctx);
              if (null != locale) {
                  Locale theLocale = null;
                  for (int i = 0; i < locale.length; i++) {
                      theLocale = locale[i];
                      porletInfo.setPortletName(currInfo.getFileName(), theLocale);
                      porletInfo.setDescription(currInfo.getDescription(), theLocale);
                  }
              }
              currInfo.setPortlet(porletInfo);
          }
          super._update(ctx, pk, currInfo);
        }
        iPortalServiceFacede.refreshPortletCache();
    }

    /**
     * A record with a portlet has it deleted through the portal facade, then the record is removed
     * and the cache refreshed. A record without a portlet is deleted directly, with no cache
     * refresh.
     */
    public void delete(Context ctx, IObjectPK pk)
            throws BOSException, EASBizException {
        BussAnalysisConfigInfo info = (BussAnalysisConfigInfo) BussAnalysisConfigFactory.getLocalInstance(ctx).getValue(pk);
        if (info != null && info.getPortlet() != null) {
            IPortalServiceFacade iPortalServiceFacede = PortalServiceFacadeFactory.getLocalInstance(ctx);
            iPortalServiceFacede.deletePortlet(info.getPortlet().getId().toString());
            super.delete(ctx, pk);
            iPortalServiceFacede.refreshPortletCache();
        } else {
            super.delete(ctx, pk);
        }
    }
}
