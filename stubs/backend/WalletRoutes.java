/*
 * Endpoints of the backend stand-in for the institute's wallet and credits: the wallet's balance
 * and transactions, recharge orders and their status, and the credits and what they buy. No
 * payment gateway stands behind a recharge order: it stays pending (unpaid) and the balance does
 * not change.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class WalletRoutes {

    private final Store store;

    WalletRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "wallet/v1/credits", this::balance);
        s.route("GET", "wallet/v1/transactions", this::transactions);
        s.route("POST", "wallet/v1/recharge/create/order", this::createOrder);
        s.route("GET", "wallet/v1/status/order", this::orderStatus);
        s.route("GET", "v2/org/details/smsRecharge", r -> {
            store.requireTutor(r.token());
            return ok(store.root.get("smsRecharge"));
        });
        // A recharge names the online payment that paid it; no payment gateway stands behind one.
        s.route("POST", "v2/org/smsRecharge", r -> {
            store.requireTutor(r.token());
            throw new ApiException(402, "Payment not received");
        });
        s.route("GET", "v2/org/details/liveRecharge", r -> {
            store.requireTutor(r.token());
            return ok(store.root.get("liveRecharge"));
        });
        s.route("POST", "v2/org/liveVideoRecharge", r -> {
            store.requireTutor(r.token());
            throw new ApiException(402, "Payment not received");
        });
        s.route("GET", "credits", this::credits);
        s.route("POST", "v3/redeemCoins/smsRecharge", this::redeem);
        s.route("GET", "credits/info", r -> {
            store.requireUser(r.token());
            return ok(store.root.get("creditInfo"));
        });
    }

    /** The caller's organisation's wallet; a tutor's only. */
    private JsonObject wallet(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        int orgId = intOf(tutor.getAsJsonObject("user"), "orgId");
        for (JsonElement e : store.array("wallets")) {
            if (intOf(e.getAsJsonObject(), "orgId") == orgId) return e.getAsJsonObject();
        }
        throw new ApiException(404, "No wallet for this institute");
    }

    /** The balance as WalletBalanceModel reads it. */
    private JsonElement balance(Request r) {
        JsonObject wallet = wallet(r);
        JsonObject data = new JsonObject();
        double total = 0, used = 0;
        for (JsonObject t : transactionsOf(wallet)) {
            double amount = Double.parseDouble(str(t, "amount"));
            if ("credit".equals(str(t, "type"))) total += amount;
            else used += amount;
        }
        data.addProperty("id", intOf(wallet, "id"));
        data.addProperty("orgId", intOf(wallet, "orgId"));
        data.addProperty("totalCredits", total);
        data.addProperty("usedCredits", used);
        data.addProperty("availableCredits", total - used);
        data.addProperty("minRechargeAmount", intOf(wallet, "minRechargeAmount") < 0 ? 0 : intOf(wallet, "minRechargeAmount"));
        data.addProperty("isActive", 1);
        data.addProperty("createdAt", str(wallet, "createdAt"));
        data.addProperty("updatedAt", Instant.now().toString());
        return ok(data);
    }

    /**
     * The wallet's transactions, newest first; a record dated "daysAgo" (as the sample data gives
     * them, so that they stay recent) falls that many days before now.
     */
    private List<JsonObject> transactionsOf(JsonObject wallet) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("walletTransactions")) {
            JsonObject t = e.getAsJsonObject();
            if (intOf(t, "walletId") != intOf(wallet, "id")) continue;
            JsonObject copy = t.deepCopy();
            if (!copy.has("createdAt")) {
                Instant at = Instant.now().minus(intOf(t, "daysAgo"), ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS);
                copy.addProperty("createdAt", at.toString().replace("Z", ".000Z"));
            }
            copy.remove("daysAgo");
            copy.remove("walletId");
            list.add(copy);
        }
        list.sort((a, b) -> str(b, "createdAt").compareTo(str(a, "createdAt")));
        return list;
    }

    /** Paged, from startDate to endDate (days, yyyy-MM-dd) when given. */
    private JsonElement transactions(Request r) {
        JsonObject wallet = wallet(r);
        String from = r.query("startDate");
        String to = r.query("endDate");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : transactionsOf(wallet)) {
            String day = str(t, "createdAt").substring(0, 10);
            if ((from != null && !from.isEmpty() && day.compareTo(from) < 0) || (to != null && !to.isEmpty() && day.compareTo(to) > 0)) continue;
            found.add(t);
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? found.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) page.add(found.get(i));
        JsonObject data = new JsonObject();
        data.add("transactionHistory", page);
        return ok(data);
    }

    /** A recharge order of the amount (in paise); it waits for a payment that never comes. */
    private JsonElement createOrder(Request r) {
        JsonObject wallet = wallet(r);
        JsonObject body = r.body();
        if (!body.has("amount") || body.get("amount").getAsDouble() <= 0) throw new ApiException(422, "Enter the amount to add");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "wallet_" + store.newId());
        order.addProperty("walletId", intOf(wallet, "id"));
        order.add("amount", body.get("amount"));
        order.addProperty("gatewayCode", str(body, "gatewayCode"));
        order.addProperty("status", "pending");
        store.array("walletOrders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", str(order, "orderId"));
        return ok(data);
    }

    private JsonElement orderStatus(Request r) {
        JsonObject wallet = wallet(r);
        for (JsonElement e : store.array("walletOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (!String.valueOf(r.query("orderId")).equals(str(order, "orderId")) || intOf(order, "walletId") != intOf(wallet, "id")) continue;
            JsonObject data = new JsonObject();
            data.addProperty("status", str(order, "status"));
            data.addProperty("isOrderCompleted", "success".equals(str(order, "status")));
            return ok(data);
        }
        throw new ApiException(404, "Order not found");
    }

    /** The user's credit entries (CreditsHistory), newest first; "daysAgo" dates them as above. */
    private List<JsonObject> creditsOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("creditsHistory")) {
            JsonObject c = e.getAsJsonObject();
            if (intOf(c, "userId") != intOf(user.getAsJsonObject("user"), "id")) continue;
            JsonObject copy = c.deepCopy();
            if (!copy.has("createdAt")) {
                Instant at = Instant.now().minus(intOf(c, "daysAgo"), ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS);
                copy.addProperty("createdAt", at.toString().replace("Z", ".000Z"));
            }
            copy.remove("daysAgo");
            copy.remove("userId");
            list.add(copy);
        }
        list.sort((a, b) -> str(b, "createdAt").compareTo(str(a, "createdAt")));
        return list;
    }

    private static int balanceOf(List<JsonObject> credits) {
        int total = 0;
        for (JsonObject c : credits) total += "debit".equals(str(c, "type")) ? -intOf(c, "amount") : intOf(c, "amount");
        return total;
    }

    /** The user's total credits and their history, paged, with the coins-for-SMS ratio. */
    private JsonElement credits(Request r) {
        JsonObject user = store.requireUser(r.token());
        List<JsonObject> credits = creditsOf(user);
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? credits.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(credits.size(), offset + limit); i++) page.add(credits.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("totalCredits", String.valueOf(balanceOf(credits)));
        data.add("coinsPerStep", store.root.get("coinsPerStep"));
        data.add("smsCoinsRatio", store.root.get("smsCoinsRatio"));
        data.add("creditsHistory", page);
        return ok(data);
    }

    /** Spends coins (a whole number of steps, no more than the user has) on SMS credits. */
    private JsonElement redeem(Request r) {
        JsonObject user = store.requireUser(r.token());
        int coins = intOf(r.body(), "coins");
        int step = store.root.has("coinsPerStep") ? store.root.get("coinsPerStep").getAsInt() : 1;
        if (coins <= 0 || coins % step != 0) throw new ApiException(422, "Redeem coins in steps of " + step);
        if (coins > balanceOf(creditsOf(user))) throw new ApiException(422, "Not enough coins");
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", intOf(user.getAsJsonObject("user"), "id"));
        entry.addProperty("amount", coins);
        entry.addProperty("type", "debit");
        entry.addProperty("action", "Redeemed for SMS");
        entry.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString().replace("Z", ".000Z"));
        store.array("creditsHistory").add(entry);
        return ok(null, "SMS credits added");
    }
}
