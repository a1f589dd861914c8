// Stand-in for the outside invoice platform (its web interfaces and the companies' tax disk tools), served on this machine.
package com.dornemex.eas.tm.im.stubserver;

import com.dornemex.launcher.LocalHttp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The invoice platform the project's Pwy services, InvoicePoolService and the tax disk tools talk to, answering from
 * what it is sent and what its data folder holds. Each JSON file of a kind's folder holds one record or an array:
 * <ul>
 * <li>{@code clients/}: the platform's clients {clientId, secret}: a token (/base/oauth/token) needs a known client_id
 * and its sign, md5(client_id + secret + timestamp); every other web call needs the token (?access_token=) or that
 * sign in its body;</li>
 * <li>{@code issued/}: invoices issued for sellers (salerTaxNo, invoiceType, invoiceCode, invoiceNo, invoiceDate,
 * invoiceStatus, items …): /m7/bill/invoice/items/query pages them by taxNo, dates, types, code and number,
 * /m7/bill/invoice/code/query gives one; preview, resend and mail orders need the invoice here;</li>
 * <li>{@code pool/}: invoices received by buyers (buyerTaxNo, salerTaxNo, serialNo, fid, billNumber …):
 * /m6/bill/invoice/query pages them by buyerTaxNo, salerTaxNo, types and dates; the expense queries
 * /m4/bill/fpzs/expense/invoices/query/standard and …/temp give those of a billNumber; the expense app's invoice
 * status calls (bxd_key) tie fids to a bill and set its expenseStatus; the deduction check
 * (request_path /fpdk/dkgx/gxInvoices) marks them checked (checkFlag 2) or unchecked (1);</li>
 * <li>{@code redinfo/}: red-info forms {hzxxbm, ztm, tkrq, invoice: {xhf_nsrsbh …}} the tax disk (czlx 18) lists for its
 * seller;</li>
 * <li>{@code disks/<taxNo>.json}: a company's tax disk {jsph, jspjh, card: the tax card sjd (czlx 7), vehicle and
 * usedcar: the roll {fpdm, next} that issues (czlx 40, 43, red 42, 45)}; it answers at {@link #getDiskURL}, cancels
 * (6) and prints (4) the invoices it issued and sets the roll in use (23);</li>
 * <li>{@code synclog/}: sync batches (taxNo, batchNo, syncStatus, createTime …) the sync log query pages;</li>
 * <li>{@code goodscodes/}: tax classification codes of goods {goodsName, goodsCode …}: /m7/bill/invoice/goodsCodeInfo/query
 * (a GET: goodsName, limit) lists those whose name holds the asked name or is held in it.</li>
 * </ul>
 * The interfaces the message settings give no path (preview, resend, mail order, sync log, invoice status) are told
 * apart by what they carry. The platform writes what it issues to {@code issued/}, previews to {@code snapshots/}
 * (served under /snapshot/), mails and express orders to {@code sent/}. Listens on 127.0.0.1; port 0 picks a free
 * port.
 */
@SuppressWarnings("unchecked")
public class InvoicePlatformStub
{
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping().setPrettyPrinting().create();

    private final File dir;
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private HttpServer http;

    /** One record of a data file (index -1: the file holds it alone). */
    private static final class Record
    {
        final File file;
        final int index;
        final Map<String, Object> data;

        Record(File file, int index, Map<String, Object> data)
        {
            this.file = file;
            this.index = index;
            this.data = data;
        }
    }

    public InvoicePlatformStub(File dir)
    {
        this.dir = dir;
    }

    public InvoicePlatformStub start(int port) throws IOException
    {
        dir.mkdirs();
        http = LocalHttp.start(port, "/", this::handle);
        return this;
    }

    public void stop()
    {
        if (http != null) http.stop(0);
    }

    /** The base URL the communication setting (pwyURL, pwyDevURL) takes. */
    public String getURL()
    {
        return LocalHttp.url(http);
    }

    /** The address of a company's tax disk tool, which its platform setting (httpAddress) takes. */
    public String getDiskURL(String taxNo)
    {
        return getURL() + "/disk/" + taxNo;
    }

    public File getDataDir()
    {
        return dir;
    }

    private synchronized void handle(HttpExchange ex) throws IOException
    {
        String path = ex.getRequestURI().getPath();
        Object reply;
        try {
            if (path.startsWith("/snapshot/")) {
                File page = new File(new File(dir, "snapshots"), new File(path).getName());
                if (page.isFile()) LocalHttp.send(ex, 200, "text/html;charset=UTF-8", Files.readAllBytes(page.toPath()));
                else LocalHttp.notFound(ex);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> req = body.trim().isEmpty() ? new HashMap<String, Object>() : GSON.fromJson(body, Map.class);
            Map<String, String> query = LocalHttp.query(ex.getRequestURI().getRawQuery());
            if (body.trim().isEmpty()) req.putAll(query);
            if (path.startsWith("/disk/")) reply = disk(path.split("/")[2], req);
            else reply = web(path, query.get("access_token"), req);
        } catch (JsonParseException | ClassCastException e) {
            reply = error("9998", "request not understood: " + e.getMessage());
        }
        LocalHttp.send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    // ---- the web interfaces

    private Map<String, Object> web(String path, String token, Map<String, Object> req)
    {
        if (path.endsWith("/base/oauth/token")) return token(req);
        String client = token != null ? tokens.get(token) : signedClient(req);
        if (client == null) return error("1002", token != null ? "access_token invalid" : "not authorised");
        if (path.endsWith("/m7/bill/invoice/items/query")) return issuedPage(req);
        if (path.endsWith("/m7/bill/invoice/code/query")) return issuedOne(req);
        if (path.endsWith("/m6/bill/invoice/query")) return poolPage(req);
        if (path.contains("/m4/bill/fpzs/expense/invoices/query/")) return billInvoices(req);
        if (path.endsWith("/m7/bill/invoice/goodsCodeInfo/query")) return goodsCodes(req);
        if (req.containsKey("expdata")) return mailOrder(req);
        if (req.containsKey("serialNum")) return resend(req);
        if (req.containsKey("totalPriceTax") && req.containsKey("items")) return preview(req);
        if (req.containsKey("consumerType") && req.containsKey("syncStatus")) return syncLog(req);
        if (req.containsKey("bxd_key")) return billStatus(req);
        return error("4040", "no such interface: " + path);
    }

    private Map<String, Object> token(Map<String, Object> req)
    {
        String client = signedClient(req);
        if (client == null) return error("1001", "client_id or sign invalid");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, client);
        Map<String, Object> reply = ok();
        reply.put("access_token", token);
        // In OAuth 2.0, expires_in is the token's lifetime in seconds, but this stub never expires
        // a token: the tokens map keeps every token it hands out until the process stops, whatever
        // this reply says.
        reply.put("expires_in", 7200);
        return reply;
    }

    /** The client whose sign the request carries: md5(client_id + secret + timestamp). */
    private String signedClient(Map<String, Object> req)
    {
        String id = str(req.get("client_id"));
        for (Record c : records("clients")) {
            if (id.equals(str(c.data.get("clientId")))
                    && md5(id + str(c.data.get("secret")) + str(req.get("timestamp"))).equals(str(req.get("sign")))) return id;
        }
        return null;
    }

    private Map<String, Object> issuedPage(Map<String, Object> req)
    {
        String taxNo = str(req.get("taxNo"));
        if (taxNo.isEmpty()) return error("1004", "taxNo missing");
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Record r : records("issued")) {
            Map<String, Object> i = r.data;
            if (taxNo.equals(str(i.get("salerTaxNo"))) && inTypes(i, req.get("invoiceType"))
                    && inDates(str(i.get("invoiceDate")), str(req.get("startTime")), str(req.get("endTime")))
                    && matches(i, "invoiceCode", req) && matches(i, "invoiceNo", req)) found.add(i);
        }
        return page(found, req.get("pageNo"), req.get("pageSize"));
    }

    private Map<String, Object> issuedOne(Map<String, Object> req)
    {
        Record r = issued(str(req.get("invoiceCode")), str(req.get("invoiceNo")));
        if (r == null) return error("1003", "no such invoice");
        Map<String, Object> reply = ok();
        reply.put("data", r.data);
        return reply;
    }

    private Map<String, Object> poolPage(Map<String, Object> req)
    {
        String buyer = str(req.get("buyerTaxNo"));
        if (buyer.isEmpty()) return error("1004", "buyerTaxNo missing");
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Record r : records("pool")) {
            Map<String, Object> i = r.data;
            if (buyer.equals(str(i.get("buyerTaxNo"))) && matches(i, "salerTaxNo", req)
                    && inTypes(i, req.containsKey("invoiceTypes") ? req.get("invoiceTypes") : req.get("invoiceType"))
                    && inDates(str(i.get("invoiceDate")), str(req.get("startTime")), str(req.get("endTime")))) found.add(i);
        }
        return page(found, req.get("pageNo"), req.get("pageSize"));
    }

    /** The pool invoices an expense bill holds (by its number). */
    private Map<String, Object> billInvoices(Map<String, Object> req)
    {
        String bill = str(req.get("billNumber"));
        if (bill.isEmpty()) return error("1004", "billNumber missing");
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Record r : records("pool")) if (bill.equals(str(r.data.get("billNumber")))) found.add(r.data);
        Map<String, Object> reply = ok();
        reply.put("data", found);
        return reply;
    }

    /** The tax classification codes of a goods name (at most limit, default 5). */
    private Map<String, Object> goodsCodes(Map<String, Object> req)
    {
        String name = str(req.get("goodsName"));
        if (name.isEmpty()) return error("1004", "goodsName missing");
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Record r : records("goodscodes")) {
            String n = str(r.data.get("goodsName"));
            if (!n.isEmpty() && (n.contains(name) || name.contains(n)) && found.size() < num(req.get("limit"), 5)) found.add(r.data);
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("list", found);
        Map<String, Object> reply = ok();
        reply.put("data", data);
        return reply;
    }

    /** The expense app's invoice status: a bill (bxd_key) takes the pool invoices of its fids, later its state. */
    private Map<String, Object> billStatus(Map<String, Object> req)
    {
        String bill = str(req.get("bxd_key"));
        List<Record> pool = records("pool");
        if (req.get("data") instanceof List) {
            List<Object> fids = new ArrayList<Object>();
            for (Object d : (List<?>) req.get("data")) fids.addAll((List<?>) ((Map<?, ?>) d).get("fid"));
            List<Record> taken = new ArrayList<Record>();
            for (Object fid : fids) {
                Record r = find(pool, "fid", str(fid));
                if (r == null) return error("9001", "invoice " + fid + " is not in the pool");
                taken.add(r);
            }
            for (Record r : taken) {
                r.data.put("bxd_key", bill);
                r.data.put("billNumber", str(req.get("billnumber")));
                r.data.put("billTypeId", str(req.get("billTypeId")));
                save(r);
            }
            return ok();
        }
        List<Record> held = new ArrayList<Record>();
        for (Record r : pool) if (bill.equals(str(r.data.get("bxd_key")))) held.add(r);
        if (held.isEmpty()) return error("9001", "bill unknown");
        for (Record r : held) {
            if (req.containsKey("expenseStatus")) r.data.put("expenseStatus", str(req.get("expenseStatus")));
            else {
                r.data.remove("bxd_key");
                r.data.remove("billNumber");
                r.data.remove("expenseStatus");
            }
            save(r);
        }
        return ok();
    }

    /** An issued invoice's snapshot: kept as a page of the folder, its address answered. */
    private Map<String, Object> preview(Map<String, Object> req)
    {
        Record r = issued(str(req.get("invoiceCode")), str(req.get("invoiceNo")));
        if (r == null || !str(req.get("salerTaxNo")).equals(str(r.data.get("salerTaxNo")))) return error("1003", "no such invoice");
        String name = str(req.get("invoiceCode")) + "_" + str(req.get("invoiceNo")) + ".html";
        StringBuilder page = new StringBuilder("<html><body><h3>").append(esc(req.get("salerName"))).append(" / ")
                .append(esc(req.get("buyerName"))).append("</h3><p>").append(esc(req.get("invoiceCode"))).append(' ')
                .append(esc(req.get("invoiceNo"))).append(' ').append(esc(req.get("invoiceDate"))).append("</p><table>");
        for (Object item : (List<?>) req.get("items")) {
            Map<?, ?> m = (Map<?, ?>) item;
            page.append("<tr><td>").append(esc(m.get("goodsName"))).append("</td><td>").append(esc(m.get("num")))
                    .append("</td><td>").append(esc(m.get("detailAmount"))).append("</td></tr>");
        }
        page.append("</table><p>").append(esc(req.get("totalPriceTax"))).append("</p></body></html>");
        write(new File(new File(dir, "snapshots"), name), page.toString());
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("snapShotUrl", getURL() + "/snapshot/" + name);
        Map<String, Object> reply = ok();
        reply.put("data", data);
        return reply;
    }

    private Map<String, Object> resend(Map<String, Object> req)
    {
        if (issued(str(req.get("invoiceCode")), str(req.get("invoiceNo"))) == null) return error("1003", "no such invoice");
        if (str(req.get("email")).isEmpty() && str(req.get("phoneNumber")).isEmpty()) return error("1004", "no email or phone number");
        write(new File(new File(dir, "sent"), "resend-" + str(req.get("serialNum")) + "-" + System.nanoTime() + ".json"), GSON.toJson(req));
        return ok();
    }

    private Map<String, Object> mailOrder(Map<String, Object> req)
    {
        for (Object o : (List<?>) req.get("expdata")) {
            Map<?, ?> order = (Map<?, ?>) o;
            if (str(order.get("sendaddr")).isEmpty()) return error("1004", "no sender address");
            for (Object f : (List<?>) order.get("fpdata")) {
                if (issued(str(((Map<?, ?>) f).get("fpdm")), str(((Map<?, ?>) f).get("fphm"))) == null) return error("1003", "no such invoice");
            }
            write(new File(new File(dir, "sent"), "express-" + str(order.get("ddh")) + ".json"), GSON.toJson(order));
        }
        return ok();
    }

    private Map<String, Object> syncLog(Map<String, Object> req)
    {
        String taxNo = str(req.get("taxNo"));
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Record r : records("synclog")) {
            Map<String, Object> b = r.data;
            if (taxNo.equals(str(b.get("taxNo"))) && matches(b, "syncStatus", req)
                    && inDates(str(b.get("createTime")), str(req.get("startDate")), str(req.get("endDate")))) found.add(b);
        }
        Map<String, Object> reply = page(found, req.get("currentPage"), req.get("pageSize"));
        reply.put("totalElement", found.size());
        return reply;
    }

    // ---- the tax disk tools, by the taxpayer of the disk

    private Map<String, Object> disk(String taxNo, Map<String, Object> req)
    {
        if (str(req.get("request_path")).endsWith("/fpdk/dkgx/gxInvoices")) return deductCheck(taxNo, req);
        File file = new File(new File(dir, "disks"), taxNo + ".json");
        if (!file.isFile()) return error("9001", "no tax disk for " + taxNo);
        Record disk = new Record(file, -1, (Map<String, Object>) read(file));
        Map<String, Object> sjd = req.get("sjd") instanceof Map ? (Map<String, Object>) req.get("sjd") : new HashMap<String, Object>();
        String czlx = str(req.get("czlx"));
        switch (czlx) {
            case "9": {
                Map<String, Object> info = new LinkedHashMap<String, Object>();
                info.put("jsph", str(disk.data.get("jsph")));
                info.put("jspjh", str(disk.data.get("jspjh")));
                info.put("qynsrsbh", taxNo);
                Map<String, Object> reply = ok("0");
                reply.put("sjd", GSON.toJson(info));
                return reply;
            }
            case "7": {
                if (!(disk.data.get("card") instanceof Map)) return error("7001", "no tax card on the disk");
                Map<String, Object> reply = ok("0");
                reply.put("sjd", disk.data.get("card"));
                return reply;
            }
            case "23":
                return setVolume(disk, sjd);
            case "18":
                return redInfo(taxNo, sjd);
            case "40":
            case "42":
                return issue(taxNo, disk, "vehicle", sjd, "42".equals(czlx));
            case "43":
            case "45":
                return issue(taxNo, disk, "usedcar", sjd, "45".equals(czlx));
            case "6": {
                Record r = issued(str(sjd.get("fpdm")), str(sjd.get("fphm")));
                if (r == null || !taxNo.equals(str(r.data.get("salerTaxNo")))) return error("6001", "the disk issued no such invoice");
                if (!"0".equals(str(r.data.get("invoiceStatus")))) return error("6002", "the invoice is voided or red already");
                r.data.put("invoiceStatus", "2");
                save(r);
                return ok("6011");
            }
            case "4": {
                Record r = issued(str(sjd.get("fpdm")), str(sjd.get("fphm")));
                if (r == null || !taxNo.equals(str(r.data.get("salerTaxNo")))) return error("5001", "the disk issued no such invoice");
                return ok("5011");
            }
            default:
                return error("9002", "the disk does not do czlx " + czlx);
        }
    }

    /** The roll in use: a roll of the card holding the number given. */
    private Map<String, Object> setVolume(Record disk, Map<String, Object> sjd)
    {
        if (!(disk.data.get("card") instanceof Map)) return error("7001", "no tax card on the disk");
        long next = Long.parseLong(str(sjd.get("fphm")).isEmpty() ? "-1" : str(sjd.get("fphm")));
        for (Object rolls : ((Map<?, ?>) disk.data.get("card")).values()) {
            if (!(rolls instanceof List)) continue;
            for (Object o : (List<?>) rolls) {
                Map<?, ?> roll = (Map<?, ?>) o;
                long first = Long.parseLong(str(roll.get("invoice_num")));
                if (str(roll.get("invoice_code")).equals(str(sjd.get("fpdm"))) && next >= first
                        && next < first + ((Number) roll.get("amount")).longValue()) {
                    disk.data.put("volumeInUse", sjd);
                    save(disk);
                    return ok("0");
                }
            }
        }
        return error("2301", "no roll holds " + sjd.get("fpdm") + " " + sjd.get("fphm"));
    }

    private Map<String, Object> redInfo(String taxNo, Map<String, Object> sjd)
    {
        String seller = str(sjd.get("kjf_nsrsbh")).isEmpty() ? taxNo : str(sjd.get("kjf_nsrsbh"));
        List<Map<String, Object>> lists = new ArrayList<Map<String, Object>>();
        for (Record r : records("redinfo")) {
            Map<?, ?> invoice = r.data.get("invoice") instanceof Map ? (Map<?, ?>) r.data.get("invoice") : new HashMap<Object, Object>();
            if (seller.equals(str(invoice.get("xhf_nsrsbh"))) && (str(sjd.get("xxbbh")).isEmpty() || str(sjd.get("xxbbh")).equals(str(r.data.get("hzxxbm"))))
                    && (str(r.data.get("tkrq")).isEmpty() || inDates(str(r.data.get("tkrq")), str(sjd.get("qstkrq")), str(sjd.get("jstkrq"))))) lists.add(r.data);
        }
        Map<String, Object> reply = ok();
        reply.put("lists", lists);
        return reply;
    }

    /** A vehicle or used-car invoice (a red one against its blue invoice) issued from the disk's roll. */
    private Map<String, Object> issue(String taxNo, Record disk, String kind, Map<String, Object> sjd, boolean red)
    {
        Map<String, Object> roll = disk.data.get(kind) instanceof Map ? (Map<String, Object>) disk.data.get(kind) : null;
        if (roll == null) return error("4001", "the disk holds no " + kind + " invoices");
        boolean vehicle = "vehicle".equals(kind);
        Record blue = null;
        if (red) {
            blue = issued(str(sjd.get("fpdm")), str(sjd.get("fphm")));
            if (blue == null || !taxNo.equals(str(blue.data.get("salerTaxNo"))) || !"0".equals(str(blue.data.get("invoiceStatus"))))
                return error("4003", "no blue invoice " + sjd.get("fpdm") + " " + sjd.get("fphm") + " to credit");
        } else {
            String seller = str(sjd.get(vehicle ? "sellercode" : "xfdm"));
            if (!taxNo.equals(seller)) return error("4002", "seller " + seller + " is not the disk's taxpayer");
        }
        String no = str(roll.get("next"));
        roll.put("next", String.format("%0" + no.length() + "d", new BigInteger(no).add(BigInteger.ONE)));
        save(disk);
        Map<String, Object> invoice = new LinkedHashMap<String, Object>();
        invoice.put("invoiceType", kind);
        invoice.put("invoiceCode", str(roll.get("fpdm")));
        invoice.put("invoiceNo", no);
        invoice.put("invoiceStatus", "0");
        invoice.put("invoiceDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        invoice.put("salerTaxNo", taxNo);
        if (red) {
            invoice.put("blueInvoiceCode", blue.data.get("invoiceCode"));
            invoice.put("blueInvoiceNo", blue.data.get("invoiceNo"));
            blue.data.put("invoiceStatus", "3");
            save(blue);
        } else {
            invoice.put("salerName", sjd.get(vehicle ? "sellername" : "xfmc"));
            invoice.put("buyerName", sjd.get(vehicle ? "buyername" : "mfmc"));
            invoice.put("totalAmount", sjd.get(vehicle ? "total" : "cjhj"));
        }
        invoice.put("sjd", sjd);
        write(new File(new File(dir, "issued"), kind + "-" + roll.get("fpdm") + "-" + no + ".json"), GSON.toJson(invoice));
        Map<String, Object> numbers = new LinkedHashMap<String, Object>();
        numbers.put("fpdm", invoice.get("invoiceCode"));
        numbers.put("fphm", no);
        if (vehicle && !red) {
            Map<String, Object> reply = ok("0");
            reply.putAll(numbers);
            return reply;
        }
        Map<String, Object> reply = ok(vehicle ? "0000" : "0");
        reply.put(vehicle ? "data" : "sjd", numbers);
        return reply;
    }

    /** Deduction check (authenticateFlag 1) or its undoing (0) of the buyer's pool invoices; the others fail. */
    private Map<String, Object> deductCheck(String taxNo, Map<String, Object> req)
    {
        String buyer = str(req.get("taxNo")).isEmpty() ? taxNo : str(req.get("taxNo"));
        boolean check = "1".equals(str(req.get("authenticateFlag")));
        List<Map<String, Object>> fail = new ArrayList<Map<String, Object>>();
        List<Record> pool = records("pool");
        for (Object o : (List<?>) req.get("invoices")) {
            Map<String, Object> inv = (Map<String, Object>) o;
            Record r = null;
            for (Record p : pool) {
                if (buyer.equals(str(p.data.get("buyerTaxNo"))) && str(inv.get("invoiceCode")).equals(str(p.data.get("invoiceCode")))
                        && str(inv.get("invoiceNo")).equals(str(p.data.get("invoiceNo")))) r = p;
            }
            boolean checked = r != null && "2".equals(str(r.data.get("checkFlag")));
            String why = null;
            if (r == null) why = "not in the pool of " + buyer;
            else if (!str(r.data.get("invoiceStatus")).isEmpty() && !"0".equals(str(r.data.get("invoiceStatus")))) why = "the invoice is not normal";
            else if (check && checked) why = "checked already";
            else if (!check && !checked) why = "not checked";
            if (why != null) {
                Map<String, Object> f = new LinkedHashMap<String, Object>();
                f.put("invoiceCode", str(inv.get("invoiceCode")));
                f.put("invoiceNo", str(inv.get("invoiceNo")));
                f.put("description", why);
                fail.add(f);
                continue;
            }
            r.data.put("checkFlag", check ? "2" : "1");
            r.data.put("checkTime", check ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : "");
            save(r);
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("fail", fail);
        Map<String, Object> reply = fail.isEmpty() ? ok() : error("90001", fail.size() + " invoice(s) failed");
        reply.put("data", data);
        return reply;
    }

    // ---- the data folder

    private List<Record> records(String kind)
    {
        List<Record> list = new ArrayList<Record>();
        File[] files = new File(dir, kind).listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) return list;
        Arrays.sort(files);
        for (File f : files) {
            Object data = read(f);
            if (data instanceof List) {
                for (int i = 0; i < ((List<?>) data).size(); i++) list.add(new Record(f, i, (Map<String, Object>) ((List<?>) data).get(i)));
            } else if (data instanceof Map) {
                list.add(new Record(f, -1, (Map<String, Object>) data));
            }
        }
        return list;
    }

    private static Object read(File f)
    {
        try {
            return GSON.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Object.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void save(Record r)
    {
        if (r.index < 0) {
            write(r.file, GSON.toJson(r.data));
            return;
        }
        List<Object> all = (List<Object>) read(r.file);
        all.set(r.index, r.data);
        write(r.file, GSON.toJson(all));
    }

    private static void write(File f, String text)
    {
        try {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Record issued(String code, String no)
    {
        for (Record r : records("issued")) {
            if (code.equals(str(r.data.get("invoiceCode"))) && no.equals(str(r.data.get("invoiceNo")))) return r;
        }
        return null;
    }

    private static Record find(List<Record> list, String key, String value)
    {
        for (Record r : list) if (value.equals(str(r.data.get(key)))) return r;
        return null;
    }

    // ---- helpers

    private static Map<String, Object> page(List<Map<String, Object>> all, Object pageNo, Object pageSize)
    {
        int size = num(pageSize, 50), no = num(pageNo, 1);
        Map<String, Object> reply = ok();
        reply.put("totalPage", (all.size() + size - 1) / size);
        reply.put("currentPage", no);
        reply.put("data", all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size)));
        return reply;
    }

    /** A filter value left empty matches everything. */
    private static boolean matches(Map<String, Object> record, String key, Map<String, Object> req)
    {
        return str(req.get(key)).isEmpty() || str(req.get(key)).equals(str(record.get(key)));
    }

    private static boolean inTypes(Map<String, Object> record, Object types)
    {
        return str(types).isEmpty() || Arrays.asList(str(types).split(",")).contains(str(record.get("invoiceType")));
    }

    /** Dates compared by their day (yyyy-MM-dd), the ends included; an end left empty is open. */
    private static boolean inDates(String date, String from, String to)
    {
        String day = date.length() > 10 ? date.substring(0, 10) : date;
        return (from.isEmpty() || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (to.isEmpty() || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    private static int num(Object o, int otherwise)
    {
        return str(o).isEmpty() ? otherwise : (int) Double.parseDouble(str(o));
    }

    private static String str(Object o)
    {
        return o == null ? "" : o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : o.toString();
    }

    private static String esc(Object o)
    {
        return str(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, Object> ok()
    {
        return ok("0000");
    }

    private static Map<String, Object> ok(String code)
    {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("errcode", code);
        reply.put("description", "ok");
        return reply;
    }

    private static Map<String, Object> error(String code, String description)
    {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("errcode", code);
        reply.put("description", description);
        return reply;
    }

    private static String md5(String text)
    {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Arguments: the port (default 8091) and the data folder (default ./pwy-data). */
    public static void main(String[] args) throws IOException
    {
        InvoicePlatformStub platform = new InvoicePlatformStub(new File(args.length > 1 ? args[1] : "pwy-data"))
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("Invoice platform: " + platform.getURL() + " (tax disks: " + platform.getURL() + "/disk/<tax number>), data "
                + platform.getDataDir().getAbsolutePath());
    }
}
