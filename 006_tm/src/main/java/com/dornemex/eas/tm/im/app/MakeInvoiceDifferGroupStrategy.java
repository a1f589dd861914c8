/*
 * Splits the entries of one make-invoice bill into new bills that each stay within an entry limit.
 * Linked red/blue entries are kept together, and any arrangement that
 * IMUtils.isDiffNotSatisfyRelations flags is refused. groupEntry indexes the entries by id into
 * params as entryMap, then repeatedly calls insertTry. insertTry copies the bill header, fills it
 * pass by pass and reports the placed ids under the entryIDs key. groupEntry moves each filled
 * bill into newList and keeps only unplaced entries on beforeGroup, until all are placed or an
 * attempt places none. params must already hold srcMap and destMap, mapping an entry id to its red
 * or blue partner id.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 处理 差异分票时的分组
 */
public class MakeInvoiceDifferGroupStrategy {
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceDifferGroupStrategy");

    /**
     * 在明细行按照差异关系分组，并添加到新的分组集；已分组的明细会从 beforeGroup 中移除
     *
     * @throws EASBizException
     * @throws BOSException
     */
    public static void groupEntry(Context ctx, MakeInvoiceInfo beforeGroup, int invoiceListLimitNum,
                                  List<MakeInvoiceInfo> newList, Map params) throws EASBizException, BOSException {
        // 获取明细 map  所有明细 必须有 ID ，保证唯一性
        Map<String, MakeInvoiceEntryInfo> entryMap = new HashMap<String, MakeInvoiceEntryInfo>();
        // Every entry needs a non-null id. The map is what lets unplaced entries be put back after
        // the entries list is cleared below.
        MakeInvoiceEntryInfo entry = null;
        int size = beforeGroup.getEntries().size();
        for (int i = 0; i < size; i++) {
            entry = beforeGroup.getEntries().get(i);
            entryMap.put(entry.getId().toString(), entry);
        }
        // Shared through params; insertTry reads it back under the same key to look up partner
        // entries by id.
        params.put("entryMap", entryMap);

        int entrySize = 0;
        List<String> idList = null;
        MakeInvoiceInfo afterGroup = null;
        Set<String> afterGroupIDs = null;
        String tempID = null;
        MakeInvoiceEntryInfo tempEntry = null;
        // 循环尝试插入
        while (beforeGroup.getEntries() != null && beforeGroup.getEntries().size() != 0) {
            entrySize = beforeGroup.getEntries().size();
            if (entrySize == 0)
                break;
            // Snapshot of the current order, taken before insertTry, so the rebuild below keeps
            // the remaining entries in their original sequence.
            idList = new ArrayList<String>();
            for (int i = 0; i < entrySize; i++) {
                idList.add(beforeGroup.getEntries().get(i).getId().toString());
            }

            // 尝试进行插入
            afterGroup = insertTry(beforeGroup, invoiceListLimitNum, params);
            // The id set comes back on the returned object itself, so the key is removed at once
            // and does not stay on a bill placed in newList.
            afterGroupIDs = (Set) afterGroup.get("entryIDs");
            afterGroup.remove("entryIDs");
            // An empty set means nothing could be placed. For example, with a limit of 1 and a
            // first entry that belongs to a pair, the pair needs 2 slots and the attempt stops at
            // once. beforeGroup would then never shrink and the loop would repeat forever.
            if (afterGroupIDs.size() == 0) {
                logger.error("MakeInvoiceDifferGroupStrategy ERROR：" + beforeGroup.toString());
                throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils
                        .getString("com.dornemex.eas.tm.im.IMCommonResource", "DifferSplit_DataError",
                                ctx.getLocale())});
            }

            // 插入完成，将不满足的 插回去，已满足的 移除
            newList.add(afterGroup);
            // Clearing and refilling from entryMap drops the placed entries. Every round removes
            // at least one, so the outer loop ends.
            beforeGroup.getEntries().clear();
            for (int i = 0; i < entrySize; i++) {
                tempID = idList.get(i);
                tempEntry = entryMap.get(tempID);
                if (!afterGroupIDs.contains(tempID)) {
                    beforeGroup.getEntries().add(tempEntry);
                }
            }
        }
    }

    /**
     * 尝试对明细插入，不转移明细行，插入的明细 ID 集合放在返回对象的 entryIDs 中
     * 达到数量上限时立即结束本次尝试
     */
    private static MakeInvoiceInfo insertTry(MakeInvoiceInfo beforeGroup, int invoiceListLimitNum, Map params  ) {
        // srcMap and destMap must be present in params, because groupEntry adds only entryMap and
        // both maps are read without a null check.
        Map<String,MakeInvoiceEntryInfo> entryMap = (Map<String,MakeInvoiceEntryInfo>) params.get("entryMap");
        Map<String,String> srcMap = (Map<String,String>)params.get("srcMap");
        Map<String,String> destMap = (Map<String,String>)params.get("destMap");
        // Ids placed so far; its size is the count compared with invoiceListLimitNum.
        Set<String> entryIDs = new HashSet<String>();
        MakeInvoiceEntryInfo entryInfo = null;
        String id = null;
        String redid = null;
        String blueid = null;
        MakeInvoiceEntryInfo redInfo = null;
        MakeInvoiceEntryInfo blueInfo = null;
        // The new bill gets only the header and a fresh id, so it is distinct from the source.
        // tempID records the id of the bill it came from.
        MakeInvoiceInfo afterGroup = (MakeInvoiceInfo) beforeGroup.cloneHead();
        afterGroup.setId(BOSUuid.create("412A6F98"));
        afterGroup.setString("tempID", beforeGroup.getId().toString());
        int beforeSize = 0;
        int afterSize = 0;
        int size = 0;
        // Each pass walks all remaining entries, and later passes retry entries the relation check
        // refused while the group differed. Example with limit 3, single A and pair B to C: pass
        // one adds A, then B and C, giving 3 ids. Pass two adds nothing, so the loop ends.
        insertLoop:
        while (true) {
            beforeSize = entryIDs.size();
            size = beforeGroup.getEntries().size();
            for (int i = 0; i < size; i++) {
                entryInfo = beforeGroup.getEntries().get(i);
                id = entryInfo.getId().toString();

                // Both pair branches add the srcMap-side entry first and its partner second. A
                // pair therefore keeps the same order whichever member is met first.
                if (srcMap.get(id) != null) {
                    //有红色需要插入
                    redid = srcMap.get(id);

                    // 如果已经存在，弃之
                    if (entryIDs.contains(redid))
                        continue;

                    // 添加之
                    redInfo = entryMap.get(redid);
                    // A pair is accepted only while both entries fit within invoiceListLimitNum. For
                    // example, with a limit of 8 and 7 ids already placed, the pair is not added.
                    if (entryIDs.size() + 2 <= invoiceListLimitNum) {
                        // Both entries are added before the whole group is tested. If the
                        // relations fail, both are taken off again, leaving the group as it was.
                        afterGroup.getEntries().add(entryInfo);
                        afterGroup.getEntries().add(redInfo);
                        if (IMUtils.isDiffNotSatisfyRelations(afterGroup)) {
                            afterGroup.removeLastEntry();
                            afterGroup.removeLastEntry();
                        } else {
                            entryIDs.add(id);
                            entryIDs.add(redid);
                        }
                    } else {
                        // A pair that does not fit ends the whole attempt at once. Later entries
                        // in the list are not tried in this call, even ones that would fit alone.
                        break insertLoop;
                    }
                } else if (destMap.get(id) != null) {
                    //有蓝色需要插入
                    blueid = destMap.get(id);
                    //如果已经存在，弃之
                    if (entryIDs.contains(blueid))
                        continue;
                    //add
                    blueInfo = entryMap.get(blueid);
                    if (entryIDs.size() + 2 <= invoiceListLimitNum) {
                        afterGroup.getEntries().add(blueInfo);
                        afterGroup.getEntries().add(entryInfo);
                        if (IMUtils.isDiffNotSatisfyRelations(afterGroup)) {
                            afterGroup.removeLastEntry();
                            afterGroup.removeLastEntry();
                        } else {
                            entryIDs.add(id);
                            entryIDs.add(blueid);
                        }
                    } else {
                        break insertLoop;
                    }
                } else {
                    // 如果已经存在，弃之
                    if (entryIDs.contains(id))
                        continue;
                    // A single entry needs one free slot, against two for a pair.
                    if( entryIDs.size() < invoiceListLimitNum )
                    {
                        afterGroup.getEntries().add(entryInfo);
                        if (IMUtils.isDiffNotSatisfyRelations(afterGroup)) {
                            afterGroup.removeLastEntry();
                        } else {
                            entryIDs.add(id);
                        }
                    } else {
                        break insertLoop;
                    }
                }
            }

            // 判断是否有变化
            afterSize = entryIDs.size();
            // If a full pass adds no id, the group is unchanged and another pass would behave
            // identically, so the attempt stops.
            if (beforeSize == afterSize)
                break;
        }

        afterGroup.put("entryIDs", entryIDs);
        return afterGroup;
    }
}
