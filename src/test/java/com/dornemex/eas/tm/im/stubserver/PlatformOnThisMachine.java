/*
 * Keeps one local invoice platform for the test run and ties the server's settings to it.
 * platform() starts it on the first call. On every call it rewrites each communication setting
 * whose URLs differ from the platform's, creating one when none exist. put and read go through
 * platform(), so each file access also refreshes the settings. company and settings create the
 * organisation records, the per-operation platform settings and the platform's client file that
 * the facades need to reach it.
 */
package com.dornemex.eas.tm.im.stubserver;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwySettingStatusEnum;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetCollection;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetFactory;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The shipped invoice platform for the tests: one for the whole run, on a free port with a data folder of its own.
 * Each use points the communication settings at it, as the CommunicationSet screen does (a test may have stored
 * others); companies are set up as a user sets one up for the platform: its platform settings (client, tax disk
 * address) and the platform's own record of the client.
 */
public final class PlatformOnThisMachine
{
    /**
     * Shared by all tests; created once under the class lock in platform() and never replaced.
     */
    private static InvoicePlatformStub platform;

    private PlatformOnThisMachine()
    {
    }

    public static synchronized InvoicePlatformStub platform() throws Exception
    {
        // Port 0 lets the platform take a free port, and its data lives in a new temp folder.
        if (platform == null) platform = new InvoicePlatformStub(Files.createTempDirectory("pwy-data").toFile()).start(0);
        CommunicationSetCollection all = CommunicationSetFactory.getRemoteInstance().getCommunicationSetCollection();
        // With no stored settings, an unsaved one is added to the list so the loop below creates
        // it.
        if (all.size() == 0) {
            CommunicationSetInfo comm = new CommunicationSetInfo();
            comm.setNumber("COMM-PWY");
            all.add(comm);
        }
        for (int i = 0; i < all.size(); i++) {
            CommunicationSetInfo comm = all.get(i);
            // Settings that already point both URLs at the platform are left alone, so repeat
            // calls write nothing.
            if (platform.getURL().equals(comm.getPwyURL()) && platform.getURL().equals(comm.getPwyDevURL())) continue;
            comm.setPwyURL(platform.getURL());
            comm.setPwyDevURL(platform.getURL());
            comm.setPwySocketURL("ws://127.0.0.1:1/");
            // New settings have no id and are added; stored ones are updated by their key.
            if (comm.getId() == null) CommunicationSetFactory.getRemoteInstance().addnew(comm);
            else CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
        }
        return platform;
    }

    /** A data file of the platform's folder (kind: issued, pool, redinfo, disks, synclog, clients). */
    public static void put(String kind, String name, String json) throws Exception
    {
        // Files sit at dataDir/kind/name.json. The kind folder is made if missing, and an existing
        // file is overwritten.
        File file = new File(new File(platform().getDataDir(), kind), name + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public static String read(String kind, String name) throws Exception
    {
        // Reads the same path as put; if the file is missing, Files.readAllBytes throws.
        return new String(Files.readAllBytes(new File(new File(platform().getDataDir(), kind), name + ".json").toPath()), StandardCharsets.UTF_8);
    }

    /**
     * A company with its platform settings for the operations given (client "cid-" + number, secret "secret", tax disk
     * at the platform's address for its tax number), the client known to the platform. The session's own company
     * stays the current one.
     */
    public static CompanyOrgUnitInfo company(String number, String taxNumber, OPTypeEnum... ops) throws Exception
    {
        // Calling platform() first makes sure the platform runs and the settings point at it
        // before the company is made.
        InvoicePlatformStub platform = platform();
        ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        // The company gets a fresh id, and the full org unit below reuses that id, so both records
        // name the same organisation.
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        company.setNumber(number);
        company.setName("Company " + number);
        company.setTaxNumber(taxNumber);
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        FullOrgUnitInfo org = new FullOrgUnitInfo();
        org.setId(company.getId());
        org.setNumber(number);
        org.setName(company.getName());
        org.setIsCompanyOrgUnit(true);
        FullOrgUnitFactory.getRemoteInstance().addnew(org);
        // Settings are made for the full unit; the company number names the client, and the tax
        // number picks the disk address.
        settings(org, number, taxNumber, ops);
        return company;
    }

    /**
     * The platform settings of an organisation (its full unit) for the operations given, as {@link #company} makes them;
     * an enabled setting the organisation already has for an operation (one a company may hold) is edited instead.
     */
    public static void settings(FullOrgUnitInfo org, String number, String taxNumber, OPTypeEnum... ops) throws Exception
    {
        InvoicePlatformStub platform = platform();
        for (OPTypeEnum op : ops) {
            // Looks up the organisation's setting for this operation. A hit is updated; a miss is
            // built new as USING, numbered PWY-, the company number and the operation value.
            PwySettingInfo setting = PwySettingFactory.getRemoteInstance().getCollectionByCompany(org.getId().toString(), op, null, null);
            boolean stored = setting != null;
            if (!stored) {
                setting = new PwySettingInfo();
                setting.setNumber("PWY-" + number + "-" + op.getValue());
                setting.setCompany(org);
                setting.setOpType(op);
                setting.setStatus(PwySettingStatusEnum.USING);
            }
            // Client id, credentials and disk address are overwritten on both new and stored
            // settings, so an existing setting also ends up pointing at this platform.
            setting.setClientId("cid-" + number);
            setting.setClientSecret("secret");
            setting.setSecretKey("0123456789abcdef");
            setting.setHttpAddress(platform.getDiskURL(taxNumber));
            if (stored) PwySettingFactory.getRemoteInstance().update(new ObjectUuidPK(setting.getId()), setting);
            else PwySettingFactory.getRemoteInstance().addnew(setting);
        }
        // Writes the client file named after the client id, so the platform knows the credentials
        // given to the settings above.
        put("clients", "cid-" + number, "{\"clientId\":\"cid-" + number + "\",\"secret\":\"secret\"}");
    }
}
