package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The baby records ("socialContact"): each account's records, kept as Store history of kind
 * "records" ({socialContactId, writing, photoWall, selectionTime, babyId}), listed newest day first.
 */
final class RecordRoutes {

    static final String KIND = "records";

    private RecordRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.post("api/v1/socialContact/create", req -> {
            Store.Account account = req.account();
            Store.Baby baby = account.baby(req.required("babyId"));
            if (baby == null) throw ApiError.badRequest("宝宝不存在");
            JsonElement photos = req.jsonObject().get("photoWall");
            String writing = req.param("writing");
            boolean noPhoto = photos == null || !photos.isJsonArray() || photos.getAsJsonArray().size() == 0;
            if (noPhoto && (writing == null || writing.trim().isEmpty())) throw ApiError.badRequest("请输入内容或添加照片");
            JsonObject r = new JsonObject();
            String id = UUID.randomUUID().toString();
            r.addProperty("socialContactId", id);
            r.addProperty("writing", writing);
            r.add("photoWall", noPhoto ? new JsonArray() : photos);
            r.addProperty("selectionTime", req.required("selectionTime"));
            r.addProperty("babyId", baby.id);
            store.addHistory(account, KIND, id, r);
            return id;
        });

        router.post("api/v1/socialContact/getList", req -> {
            Store.Account account = req.account();
            List<JsonObject> all = new ArrayList<>(store.history(account, KIND));
            all.sort(Comparator.comparing((JsonObject r) -> Content.str(r, "selectionTime")).reversed());
            int skip = Math.max(0, req.intParam("skip", 0));
            int size = Math.max(1, req.intParam("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = skip; i < Math.min(all.size(), skip + size); i++) {
                JsonObject r = all.get(i).deepCopy();
                Store.Baby baby = account.baby(Content.str(r, "babyId"));
                r.addProperty("babyName", baby == null ? null : baby.nickName);
                r.addProperty("monthAge", monthAge(baby, Content.str(r, "selectionTime")));
                r.addProperty("familyRelation", account.familyRelation);
                list.add(req.media(r));
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", all.size());
            o.addProperty("oneBaby", account.babies.size() == 1);
            o.add("list", list);
            return o;
        });

        router.post("api/v1/socialContact/delete", req -> {
            Store.Account account = req.account();
            String id = req.required("socialContactId");
            if (!store.history(account, KIND).removeIf(r -> id.equals(Content.str(r, "socialContactId")))) {
                throw new ApiError(ApiError.NOT_FOUND, "记录不存在");
            }
            return "success";
        });
    }

    /** The baby's age on the record's day, e.g. "1岁2个月", or "" without a birthday. */
    private static String monthAge(Store.Baby baby, String day) {
        if (baby == null || baby.birthday == null || day == null || day.length() < 10) return "";
        Period p = Period.between(LocalDate.parse(baby.birthday.substring(0, 10)), LocalDate.parse(day.substring(0, 10)));
        if (p.isNegative()) return "";
        return (p.getYears() > 0 ? p.getYears() + "岁" : "") + p.getMonths() + "个月";
    }
}
