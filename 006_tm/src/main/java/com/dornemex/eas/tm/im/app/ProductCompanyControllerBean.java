/*
 * Assigns products to companies and withdraws them by writing and deleting product-company link
 * records, walking both trees through the "!"-separated long numbers on products and control
 * units. Allocation widens the given products and companies to include the entries named in their
 * long numbers. It then adds a link for each pair that is neither already linked nor tied to the
 * product's own company chain. Reverse allocation widens the company downward to all subordinate
 * units and deletes the selected links. It then visits product ancestors deepest first, dropping
 * an ancestor link once no child product is linked to that unit. Every lookup and write goes
 * through a local factory instance with the caller's Context.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CtrlUnitCollection;
import com.dornemex.eas.basedata.org.CtrlUnitFactory;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.ProductCompanyCollection;
import com.dornemex.eas.tm.im.ProductCompanyFactory;
import com.dornemex.eas.tm.im.ProductCompanyInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class ProductCompanyControllerBean extends AbstractProductCompanyControllerBean
{
    /**
     * Used only by reverseProductcode, which logs a failed delete here instead of rethrowing it.
     */
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.ProductCompanyControllerBean");

    @Override
    protected String _productAllocation(Context ctx, String productIds, String companyIds) throws BOSException,
            EASBizException {
        // Holds the ids of the given products and of every product whose number appears in their
        // long numbers, sorted deepest first and without duplicates.
        List<String> allNodes=getAllParentPks(ctx,productIds);//所有的产品节点
        //公司单元
        CtrlUnitCollection cUColl=getAllParentCU(ctx,companyIds);
        for(String proId:allNodes){//循环产品
            for(int i=0;i<cUColl.size();i++){//循环公司
                String comId=cUColl.get(i).getId().toString();
                // A pair is skipped when the company is in the product's company chain or a link
                // already exists. Both checks query the store, so each pair costs at least two
                // lookups.
                boolean createCu=isCreateCu(ctx,proId,comId);//产品是否属于公司
                boolean exist=isExist(ctx,proId,comId);//是否存在
                if(!exist&&!createCu){
                    // The new link carries only the two ids; Info objects with just an id set
                    // serve as references to the existing product and unit.
                    ProductCompanyInfo pc=new ProductCompanyInfo();
                    ProductCodeInfo product=new ProductCodeInfo();
                    product.setId(BOSUuid.read(proId));
                    pc.setProductId(product);
                    CtrlUnitInfo company=new CtrlUnitInfo();
                    company.setId(BOSUuid.read(comId));
                    pc.setCompanyId(company);
                    ProductCompanyFactory.getLocalInstance(ctx).addnew(pc);
                }
            }
        }
        // Returned whenever the loops finish, including when no link was added; failed lookups or
        // inserts surface as exceptions instead.
        return "success";
    }
    //产品反分配
    @Override
    protected String _productReverseAllocation(Context ctx, String productIds, String companyId)
            throws BOSException, EASBizException {

        // Sums the key counts returned by every delete, so the returned string is the total number
        // of link records removed.
        int result=0;
        //公司单元和下级公司
        CtrlUnitInfo ctrlUnitInfo=CtrlUnitFactory.getLocalInstance(ctx).getCtrlUnitInfo(new ObjectUuidPK(companyId));
        // Holds only the units strictly below the given one; the unit itself is put at the front
        // of the id list next.
        CoreBaseCollection childColl=getAllChildColl(ctx,ctrlUnitInfo);
        String ctrlUnitIds=ctrlUnitInfo.getId().toString()+",";
        for(int i=0;i<childColl.size();i++)
        {
            ctrlUnitIds+=childColl.get(i).getId().toString()+",";
        }
        // Always true, since the string holds at least the unit's own id and a comma; the
        // substring removes the trailing comma. Example: unit U with children V and W gives
        // "U,V,W".
        if(ctrlUnitIds.length()>0)
            ctrlUnitIds=ctrlUnitIds.substring(0, ctrlUnitIds.length()-1);
        //选择产品公司
        result+=reverseProductcode(ctx,productIds,ctrlUnitIds);
        //所有产品及上级
        List<String> allNodes=getAllParentPks(ctx,productIds);//所有的产品节点
        // The selected links must be deleted before this walk. getAllParentPks sorts by long
        // number descending, so each product comes before its ancestors, whose long numbers are
        // prefixes of its own. Example: selecting C under A!B!C deletes C's links first. The walk
        // then visits C (no children, 0 removed), then B (its link goes if no other child of B is
        // linked), then A.
        for(String proId:allNodes)
        {
            // Covers the unit itself and every subordinate, so an ancestor link is judged
            // separately for each unit.
            for(String comId:ctrlUnitIds.split(","))
            {
                //查询所有子产品-公司是否被使用
                if(isAllChildReverse(ctx,proId,comId))
                {
                    // Deletes just this one product-company link and adds its count to the total.
                    result+=reverseProductcode(ctx,proId,comId);
                }
            }
        }

        return String.valueOf(result);
    }
    /**
     * True when at least one link record already pairs this product with this company; only the id
     * is selected because only the count matters.
     */
    private boolean isExist(Context ctx, String proId, String comId) throws BOSException {
        boolean result=false;
        EntityViewInfo ev = new EntityViewInfo();
        SelectorItemCollection coll = new SelectorItemCollection();// 查询字段
        coll.add(new SelectorItemInfo("id"));
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("companyId.id", comId));
        filter.getFilterItems().add(new FilterItemInfo("productId.id",proId));
        ev.setSelector(coll);
        ev.setFilter(filter);
        ProductCompanyCollection collection = ProductCompanyFactory.getLocalInstance(ctx).getCollection(ev);
        if(collection.size()>0){
            result=true;
        }
        return  result;
    }

    /**
     * True when the company's number equals any "!"-separated segment of the long number of the
     * product's company. Example: long number "01!0103" with company number "0103" gives true. A
     * null or empty long number gives false without loading the unit.
     */
    private boolean isCreateCu(Context ctx,String proId,String comId) throws EASBizException, BOSException {
        SelectorItemCollection select=new SelectorItemCollection();
        select.add(new SelectorItemInfo("company.longnumber"));
        ProductCodeInfo productCodeInfo=ProductCodeFactory.getLocalInstance(ctx).getProductCodeInfo(new ObjectUuidPK(proId),select);
        String longNumber=productCodeInfo.getCompany().getLongNumber();//发起公司
        if(longNumber!=null&&longNumber.length()>0){
            String []numberArr=longNumber.split("!");
            CtrlUnitInfo ctrlUnitInfo= CtrlUnitFactory.getLocalInstance(ctx).getCtrlUnitInfo(new ObjectUuidPK(comId));
            String comNumber=ctrlUnitInfo.getNumber();
            for (String num:numberArr){
                if (comNumber.equals(num))
                    return true;//属于同一发起公司
            }
        }
        return false;
    }

    // 产品下级未被分配给该企业时可删除关系；如果产品下级在该企业中被使用则不处理
    private boolean isAllChildReverse(Context ctx,String productId,String companyId) throws BOSException {
        // Collects the ids of direct children only, those whose parent.id is this product, joined
        // by commas; deeper descendants are not examined here.
        String childProductIds="";
        EntityViewInfo viewInfo=new EntityViewInfo();
        FilterInfo filter=new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("parent.id",productId));
        SelectorItemCollection selector=new SelectorItemCollection();
        selector.add(new SelectorItemInfo("id"));
        selector.add(new SelectorItemInfo("name"));
        viewInfo.setSelector(selector);
        viewInfo.setFilter(filter);
        //产品下级集合
        ProductCodeCollection productCodeCollection=ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(viewInfo);
        if(productCodeCollection!=null&&productCodeCollection.size()>0)
        {
            for(int i=0;i<productCodeCollection.size();i++)
            {
                ProductCodeInfo productCodeInfo=productCodeCollection.get(i);
                childProductIds+=productCodeInfo.getId()+",";
            }
        }
        // With no children nothing can hold the product's link in place, so it may be removed.
        if(childProductIds.length()>0)
            childProductIds=childProductIds.substring(0, childProductIds.length()-1);
        else
            return true;//如果没有子节点
        //查询该公司是否使用某下级产品
        viewInfo=new EntityViewInfo();
        filter=new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("companyId.id",companyId));
        // Any link between this company and one of the listed children blocks removal of the
        // parent's link.
        filter.getFilterItems().add(new FilterItemInfo("productId.id",childProductIds, CompareType.INCLUDE));
        viewInfo.setFilter(filter);
        //公司产品集合
        ProductCompanyCollection collection=ProductCompanyFactory.getLocalInstance(ctx).getCollection(viewInfo);
        if(collection!=null&&collection.size()>0)
        {
            //该产品下级已被公司使用不能删除
            return false;
        }
        //可以删除
        return true;
    }
    /**
     * Deletes every link whose company is among companyIds and whose product is among productId,
     * both passed as comma-separated strings to INCLUDE. A BOSException is logged and counted as
     * 0, so one failed delete does not stop the reverse walk. Otherwise the result is the number
     * of keys deleted.
     */
    private int reverseProductcode(Context ctx, String productId, String companyIds) {
        IObjectPK[] delete=null;
        FilterInfo filter=new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("companyId.id", companyIds, CompareType.INCLUDE));
        filter.getFilterItems().add(new FilterItemInfo("productId.id", productId, CompareType.INCLUDE));
        try {
            delete =ProductCompanyFactory.getLocalInstance(ctx).delete(filter);
        } catch (BOSException e) {
            logger.error(e.getMessage(),e);
            return 0;
        }
        return delete.length;
    }
    // 返回某产品的所有上级
    private List<String> getAllParentPks(Context ctx, String productIds) throws EASBizException, BOSException {
        //所有的子节点
        String[] proArr=productIds.split(",");
        // Ids are kept exactly as split, with no trimming or quote removal, unlike splitIds.
        List<String> productPks=new ArrayList<>();
        for(int i=0;i<proArr.length;i++){
            productPks.add(proArr[i]);
        }
        List<String> list=new ArrayList<>();
        String updateNumbers="";
        ProductCodeCollection productCodeColl=getProductCodeColl(ctx,productPks);
        for(int i=0;i<productCodeColl.size();i++){
            ProductCodeInfo info=productCodeColl.get(i);
            // Each "!"-separated segment is matched below against product numbers. Example:
            // "01!0102!010203" adds 01, 0102 and 010203.
            String[] parentNumbers=info.getLongNumber().split("\\!");
            for(int j=0;j<parentNumbers.length;j++){
                // The string keeps a trailing comma and may repeat segments shared by several
                // selected products; repeated ids are dropped after the query.
                updateNumbers+="" + parentNumbers[j].toString()+",";
            }
        }
        EntityViewInfo ev = new EntityViewInfo();
        SelectorItemCollection coll = new SelectorItemCollection();// 查询字段
        coll.add(new SelectorItemInfo("id"));
        coll.add(new SelectorItemInfo("name"));
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterInfo=new FilterItemInfo("number",updateNumbers, CompareType.INCLUDE);
        filter.getFilterItems().add(filterInfo);
        ev.setSelector(coll);
        ev.setFilter(filter);
        SorterItemCollection sorter = new SorterItemCollection();// 排序方式
        SorterItemInfo sorterItemInfo = new SorterItemInfo("longNumber");
        // Descending long-number order puts each product before its ancestors, which the reverse
        // walk depends on.
        sorterItemInfo.setSortType(SortType.DESCEND);
        sorter.add(sorterItemInfo);
        ev.setSorter(sorter);
        //产品上级集合
        CoreBaseCollection collection = ProductCodeFactory.getLocalInstance(ctx).getCollection(ev);
        for(int k=0;k<collection.size();k++){
            // Keeps the first occurrence of each id, preserving the sorted order.
            if(!list.contains(collection.get(k).getId().toString())){
                list.add(collection.get(k).getId().toString());
            }
        }
        return  list;
    }
    // 返回某公司的所有上级
    private CtrlUnitCollection getAllParentCU(Context ctx,String companyIds)
            throws BOSException {
        // Gathers every "!"-separated segment of the selected units' long numbers, then loads the
        // units whose numbers appear among them.
        StringBuffer numbers=new StringBuffer();
        EntityViewInfo cuView = new EntityViewInfo();
        cuView.getSelector().add("id");
        cuView.getSelector().add("name");
        cuView.getSelector().add("longNumber");
        FilterInfo cuFilter = new FilterInfo();
        // splitIds trims each id and strips surrounding single quotes, so "a,b" and "'a','b'"
        // select the same units.
        cuFilter.getFilterItems().add(new FilterItemInfo("id", splitIds(companyIds), CompareType.INCLUDE));
        cuView.setFilter(cuFilter);
        CtrlUnitCollection cUColl = CtrlUnitFactory.getLocalInstance(ctx).getCtrlUnitCollection(cuView);//公司单元
        for (int i = 0; i < cUColl.size(); i++) {
            String[] numberArr = cUColl.get(i).getLongNumber().split("!");
            for (String number:numberArr){
                numbers.append("" + number).append(",");
            }
        }
        EntityViewInfo ev = new EntityViewInfo();
        ev.getSelector().add("id");
        ev.getSelector().add("name");
        FilterInfo filter=new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("number",numbers.toString(), CompareType.INCLUDE));
        ev.setFilter(filter);
        return CtrlUnitFactory.getLocalInstance(ctx).getCtrlUnitCollection(ev);
    }
    /**
     * Example: " 'abc' ,,x" gives {abc, x}. "''" is empty after stripping and is dropped, while a
     * lone quote is kept. The HashSet removes duplicates and keeps no order.
     */
    private static Set<String> splitIds(String ids) {
        Set<String> set = new HashSet<>();
        for (String id : ids.split(",")) {
            String v = id.trim();
            if (v.length() > 1 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1).trim();
            }
            if (v.length() > 0) {
                set.add(v);
            }
        }
        return set;
    }
    /**
     * Loads the given products by id, including the long number that getAllParentPks splits;
     * duplicate ids collapse in the HashSet.
     */
    private ProductCodeCollection getProductCodeColl(Context ctx,List pks) throws BOSException {
        EntityViewInfo viewInfo=new EntityViewInfo();
        FilterInfo filter=new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(pks),CompareType.INCLUDE));
        viewInfo.setFilter(filter);
        viewInfo.getSelector().add(new SelectorItemInfo("number"));
        viewInfo.getSelector().add(new SelectorItemInfo("name"));
        viewInfo.getSelector().add(new SelectorItemInfo("longNumber"));
        viewInfo.getSelector().add(new SelectorItemInfo("status"));
        viewInfo.getSelector().add(new SelectorItemInfo("CU.id"));
        return ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(viewInfo);
    }
    //获得所有下级
    private CoreBaseCollection getAllChildColl(Context ctx,CtrlUnitInfo ctrlUnitInfo) throws BOSException {
        EntityViewInfo ev = new EntityViewInfo();
        SelectorItemCollection selector=new SelectorItemCollection();
        selector.add(new SelectorItemInfo("id"));
        selector.add(new SelectorItemInfo("name"));
        ev.setSelector(selector);
        FilterInfo filter=new FilterInfo();
        // The "!%" suffix matches units at any depth below this one but not the unit itself.
        // Example: "01!02" matches "01!02!03" and "01!02!03!04" but not "01!020".
        filter.getFilterItems().add(new FilterItemInfo("longNumber", ctrlUnitInfo.getLongNumber() + "!%", CompareType.LIKE));
        ev.setFilter(filter);
        return CtrlUnitFactory.getLocalInstance(ctx).getCollection(ev);
    }
}
