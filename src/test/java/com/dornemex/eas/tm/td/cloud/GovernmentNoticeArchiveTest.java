/*
 * Covers how submits of archive bills are filed in the tax archive, and the list actions that
 * disable and enable records. A government notice and a company base info bill are submitted for
 * companies made by company(). The archives are found by sourceBillId and their fields checked,
 * and a second enabled notice for the same company must be refused. The tax archive list and the
 * backup item list are opened through Launcher. select() marks the record's row, and the Cancel
 * and CancelCancel actions must then carry the state to storage, for the archive also to its
 * source notice.
 */
package com.dornemex.eas.tm.td.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.cloud.client.BackupItemListUI;
import com.dornemex.eas.tm.td.cloud.client.TaxArchiveListUI;
import com.dornemex.launcher.Launcher;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/**
 * Submitting a government notice files it in the company's tax archive; a second enabled
 * notice for the same company is refused; the archive list's Disable and Enable carry the state
 * to the archive and its notice. A backup item is disabled and enabled from its list.
 */
class GovernmentNoticeArchiveTest
{
    @Test
    void submittedNoticeIsFiledOnceInTheArchive() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = company("C28", "Archive company");

        GovernmentNoticeInfo notice = new GovernmentNoticeInfo();
        notice.setCompany(company);
        notice.setStatus(EnableStateEnum.ENABLE);
        notice.setArchiveType(TaxArchiveType.GOVERNMENT_NOTICE);
        // The submit returns the notice's key, and the archive filed for it carries that key as
        // its sourceBillId.
        String id = GovernmentNoticeFactory.getRemoteInstance().submit(notice).toString();

        TaxArchiveCollection archives = TaxArchiveFactory.getRemoteInstance().getTaxArchiveCollection("where sourceBillId = '" + id + "'");
        assertEquals(1, archives.size());
        // The archive holds its own copy of the company name.
        assertEquals("Archive company", archives.get(0).getCompanyName());
        assertEquals(TaxArchiveType.GOVERNMENT_NOTICE, archives.get(0).getArchiveType());
        assertEquals(EnableStateEnum.ENABLE, archives.get(0).getStatus());

        GovernmentNoticeInfo second = new GovernmentNoticeInfo();
        second.setCompany(company);
        second.setStatus(EnableStateEnum.ENABLE);
        second.setArchiveType(TaxArchiveType.GOVERNMENT_NOTICE);
        // The second notice has the same company and is also enabled, and the submit throws
        // TDException for it.
        assertThrows(TDException.class, () -> GovernmentNoticeFactory.getRemoteInstance().submit(second));
        // The archive count for the company is still 1, which shows the refused submit filed
        // nothing.
        assertEquals(1, TaxArchiveFactory.getRemoteInstance().getTaxArchiveCollection("where companyNumber.id = '" + company.getId() + "'").size());

        // Disable, then Enable, the archive from the tax archive list
        String archiveId = archives.get(0).getId().toString();
        TaxArchiveListUI list = (TaxArchiveListUI) Launcher.open(TaxArchiveListUI.class.getName(), null).getUIObject();
        select(list.getMainTable(), archiveId);
        // The notice itself must become disabled as well, not only its archive.
        list.actionCancel_actionPerformed(null);
        assertEquals(EnableStateEnum.DISABLE, TaxArchiveFactory.getRemoteInstance().getTaxArchiveInfo(new ObjectUuidPK(archiveId)).getStatus());
        assertEquals(EnableStateEnum.DISABLE, GovernmentNoticeFactory.getRemoteInstance().getGovernmentNoticeInfo(new ObjectUuidPK(id)).getStatus());
        // The row is selected again before Enable, so that this action does not rely on the
        // selection still being there after Disable.
        select(list.getMainTable(), archiveId);
        list.actionCancelCancel_actionPerformed(null);
        assertEquals(EnableStateEnum.ENABLE, TaxArchiveFactory.getRemoteInstance().getTaxArchiveInfo(new ObjectUuidPK(archiveId)).getStatus());
        assertEquals(EnableStateEnum.ENABLE, GovernmentNoticeFactory.getRemoteInstance().getGovernmentNoticeInfo(new ObjectUuidPK(id)).getStatus());
    }

    /** A new company base info bill (no id before its first submit) is stored and filed in the tax archive. */
    @Test
    void newCompanyBaseInfoIsFiledInTheArchive() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = company("C28B", "Base info company");

        CompanyBaseInfoInfo info = new CompanyBaseInfoInfo();
        info.setCompany(company);
        info.setStatus(EnableStateEnum.ENABLE);
        info.setArchiveType(TaxArchiveType.BASEINFO);
        // The bill has no id before this submit. The key returned by submit is the one the archive
        // must carry as its sourceBillId.
        String id = CompanyBaseInfoFactory.getRemoteInstance().submit(info).toString();

        TaxArchiveCollection archives = TaxArchiveFactory.getRemoteInstance().getTaxArchiveCollection("where sourceBillId = '" + id + "'");
        assertEquals(1, archives.size());
        assertEquals(TaxArchiveType.BASEINFO, archives.get(0).getArchiveType());
    }

    @Test
    void backupItemIsDisabledAndEnabledFromItsList() throws Exception
    {
        ServerBoot.getClientContext();
        BackupItemInfo item = new BackupItemInfo();
        item.setNumber("BI28");
        item.setName("Preferential policy 28");
        item.setState(EnableStateEnum.ENABLE);
        // The stored key, as a string, is what select() matches against each row's "id".
        String id = BackupItemFactory.getRemoteInstance().addnew(item).toString();

        BackupItemListUI list = (BackupItemListUI) Launcher.open(BackupItemListUI.class.getName(), null).getUIObject();
        select(list.getMainTable(), id);
        // Cancel disables the selected item and CancelCancel enables it again; the checks read the
        // state back from storage each time.
        list.actionCancel_actionPerformed(null);
        assertEquals(EnableStateEnum.DISABLE, BackupItemFactory.getRemoteInstance().getBackupItemInfo(new ObjectUuidPK(id)).getState());
        select(list.getMainTable(), id);
        list.actionCancelCancel_actionPerformed(null);
        assertEquals(EnableStateEnum.ENABLE, BackupItemFactory.getRemoteInstance().getBackupItemInfo(new ObjectUuidPK(id)).getState());
    }

    /**
     * The id is created before addnew, so callers can use it at once, as in the "companyNumber.id"
     * where clause.
     */
    private static CompanyOrgUnitInfo company(String number, String name) throws Exception
    {
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber(number);
        company.setName(name);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        return company;
    }

    /** Selects the list's row of that record. */
    private static void select(KDTable table, String id)
    {
        // Rows are matched by the "id" of their user object, compared as a string. Only the first
        // matching row is selected; if no row matches, an AssertionError names the id.
        for (int r = 0; r < table.getRowCount(); r++) {
            Object o = table.getRow(r).getUserObject();
            if (o instanceof IObjectValue && id.equals(String.valueOf(((IObjectValue) o).get("id")))) {
                table.setRowSelectionInterval(r, r);
                return;
            }
        }
        throw new AssertionError("the list does not show " + id);
    }
}
