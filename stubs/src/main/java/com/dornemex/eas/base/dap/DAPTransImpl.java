// Stand-in for the platform's com.dornemex.eas.base.dap.DAPTransImpl.
package com.dornemex.eas.base.dap;

public class DAPTransImpl
{
/**
 * Voucher generation from bills (DAP): trans runs beforeDAPTrans (the rules to use), then
 * doDAPTrans per source bill type, then afterDAPTrans with the result. The stand-in's rule makes a
 * voucher of each source bill (DAPTransformerFactory).
 */
    protected com.dornemex.eas.base.btp.client.BTPBillListImpl billList;
    protected com.dornemex.eas.base.btp.client.BTPBillEditImpl billEdit;
    public DAPTransImpl(com.dornemex.eas.framework.client.CoreBillListUI listUI) { billList = new com.dornemex.eas.base.btp.client.BTPBillListImpl(listUI); }
    public DAPTransImpl(com.dornemex.eas.framework.client.CoreBillEditUI editUI) { billEdit = new com.dornemex.eas.base.btp.client.BTPBillEditImpl(editUI); }
    public void trans(com.dornemex.eas.framework.CoreBillBaseCollection sourceBills) throws Exception { trans(sourceBills, new java.util.HashMap()); }
    public void trans(com.dornemex.eas.framework.CoreBillBaseCollection sourceBills, java.util.Map ctx) throws Exception
    {
        if (sourceBills == null || sourceBills.size() == 0) return;
        java.util.Map params = beforeDAPTrans(sourceBills, ctx);
        Object m = params == null ? null : params.get("DAPTransImpl_param_mappings");
        if (!(m instanceof com.dornemex.bos.metadata.bot.BOTMappingCollection)) return;
        com.dornemex.bos.metadata.bot.BOTMappingCollection mappings = (com.dornemex.bos.metadata.bot.BOTMappingCollection) m;
        String type = sourceBills.getObject(0).getBOSType().toString();
        String[] ids = new String[sourceBills.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = sourceBills.get(i).getId().toString();
        for (int i = 0; i < mappings.size(); i++) {
            java.util.Map p = new java.util.HashMap(params);
            p.put("DAPTransImpl_param_mapping", mappings.get(i));
            DAPTransformResult r = doDAPTrans(null, p, type);
            afterDAPTrans(type, mappings.get(i), ids, r, true);
        }
    }
    /** Removes the vouchers made from the bills (ids) and writes the removal back to the bills. */
    public void delTrans(java.util.List idList) throws Exception
    {
        com.dornemex.bos.metadata.bot.BOTRelationCollection relations = getDAPRelationCollection((String[]) idList.toArray(new String[0]));
        for (int i = 0; i < relations.size(); i++) DAPTransformerFactory.undo(com.dornemex.launcher.ServerBoot.getClientContext(), relations.get(i).getDestObjectID());
    }
    /** The bills' ids and the voucher rules (DAP) from their type to the voucher. */
    protected java.util.Map beforeDAPTrans(com.dornemex.eas.framework.CoreBillBaseCollection sourceBills, java.util.Map ctx) throws Exception
    {
        java.util.Map params = new java.util.HashMap();
        String[] ids = new String[sourceBills.size()];
        com.dornemex.bos.dao.IObjectPK[] pks = new com.dornemex.bos.dao.IObjectPK[ids.length];
        for (int i = 0; i < ids.length; i++) pks[i] = new com.dornemex.bos.dao.ormapping.ObjectUuidPK(ids[i] = sourceBills.get(i).getId().toString());
        params.put("DAPTransImpl_param_srcBillIds", pks);
        params.put("DAPTransImpl_param_mappings", com.dornemex.bos.metadata.bot.BOTMappingFactory.getRemoteInstance().getMappingCollectionForSelectUseRuleFilter(
                sourceBills.getObject(0).getBOSType().toString(), "2652E01E", com.dornemex.bos.metadata.bot.DefineSysEnum.DAP, ctx, ids, null, null, null));
        return params;
    }
    /** Makes the vouchers of the source bills (DAPTransImpl_param_srcBillIds). */
    protected DAPTransformResult doDAPTrans(com.dornemex.eas.framework.ICoreBillBase srcBillBase, java.util.Map params, String srcBosType) throws Exception
    {
        return DAPTransformerFactory.transform(com.dornemex.launcher.ServerBoot.getClientContext(), srcBosType, (com.dornemex.bos.dao.IObjectPK[]) params.get("DAPTransImpl_param_srcBillIds"));
    }
    protected void afterDAPTrans(String sourceBillType, com.dornemex.bos.metadata.bot.BOTMappingInfo mapping, String[] ids, DAPTransformResult result, boolean showMsg) throws Exception { }
    /** The bill's main entries property: "entries". */
    protected String getBillMainEntryName(com.dornemex.bos.metadata.entity.EntityObjectInfo entity) { return "entries"; }
    /** The ids of the entries (under the property) of the bills. */
    protected java.util.List getSelectEntryIDs(com.dornemex.eas.framework.CoreBillBaseCollection bills, String entryName)
    {
        java.util.List ids = new java.util.ArrayList();
        for (int i = 0; i < bills.size(); i++) {
            Object es = bills.get(i).get(entryName);
            if (es instanceof com.dornemex.bos.dao.IObjectCollection)
                for (int j = 0; j < ((com.dornemex.bos.dao.IObjectCollection) es).size(); j++) {
                    Object id = ((com.dornemex.bos.dao.IObjectCollection) es).getObject(j).get("id");
                    if (id != null) ids.add(id.toString());
                }
        }
        return ids;
    }
    /** The postman taking a request to the DAP handler (nothing runs there in the stand-in). */
    protected com.dornemex.bos.ui.util.IUIActionPostman prepareRPC(com.dornemex.eas.framework.batchHandler.RequestContext request)
    {
        com.dornemex.bos.ui.util.IUIActionPostman p = new com.dornemex.eas.framework.batchHandler.client.UIActionPostman();
        p.setRequestContext(request);
        return p;
    }
    /** The relations recorded from the bills to vouchers. */
    protected com.dornemex.bos.metadata.bot.BOTRelationCollection getDAPRelationCollection(String[] ids) throws Exception
    {
        com.dornemex.bos.metadata.bot.BOTRelationCollection all = new com.dornemex.bos.metadata.bot.BOTRelationCollection();
        for (String id : ids) {
            com.dornemex.bos.metadata.entity.EntityViewInfo view = new com.dornemex.bos.metadata.entity.EntityViewInfo();
            view.setFilter(new com.dornemex.bos.metadata.entity.FilterInfo());
            view.getFilter().getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("srcObjectID", id));
            view.getFilter().getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("destEntityID", new com.dornemex.eas.fi.gl.VoucherInfo().getBOSType().toString()));
            com.dornemex.bos.metadata.bot.BOTRelationCollection r = com.dornemex.bos.metadata.bot.BOTRelationFactory.getLocalInstance(null).getCollection(view);
            for (int i = 0; i < r.size(); i++) all.add(r.get(i));
        }
        return all;
    }
}
