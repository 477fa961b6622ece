// Stand-in backend paths for decoration companies and effect pictures: lists, details, cases, certificates, packages, technology, pictures.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CompanyRoutes {

    private static final int PAGE = 10;

    private CompanyRoutes() {
    }

    /**
     * Companies, their packages and the construction stages come from seed/companies.json, effect
     * pictures from seed/pictures.json. Table "cases": the companies' cases (seed "cases"), one row
     * each in the shape of ExecutorCaseListModel.CaseListBean (id, name, house_name, house_area,
     * house_type, house_style, create_time, parlour..balcony and their *_img as bare paths under
     * the file base) plus companyNo, cover_bigimg/cover_smallimg (bare), company_score, overseer_score.
     */
    static void add(ApiServer s) {
        JsonObject seed = ApiServer.seed("companies");
        for (JsonElement c : seed.getAsJsonArray("cases")) s.table("cases").add(c.getAsJsonObject().deepCopy());
        JsonArray pictures = ApiServer.seed("pictures").getAsJsonArray("beautyImg_list");

        s.routes.put("UserProcess/GetCompanyList", (q, b) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : inArea(seed, ApiServer.str(q, "areaName"))) {
                JsonObject company = c.deepCopy();
                company.addProperty("certificate_img", urls(s, ApiServer.str(c, "certificate_img")));
                for (JsonElement p : company.getAsJsonArray("package_list")) images(s, p.getAsJsonObject());
                list.add(company);
            }
            if (list.size() == 0) return ApiServer.answer(1, "暂无公司信息");
            return ApiServer.answer(0, "", "company_list", list);
        });
        s.routes.put("UserProcess/GetCompanyHead", (q, b) -> {
            List<JsonObject> area = inArea(seed, ApiServer.str(q, "areaName"));
            return ApiServer.map("company_list", area.isEmpty() ? "" : urls(s, ApiServer.str(area.get(0), "head_img")));
        });
        s.routes.put("UserProcess/GetRenovationMaterial", (q, b) -> {
            List<JsonObject> area = inArea(seed, ApiServer.str(q, "area_name"));
            if (area.isEmpty()) return ApiServer.answer(1, "暂无公司信息");
            List<Object> list = new ArrayList<>();
            for (String url : urls(s, ApiServer.str(area.get(0), "material_img")).split(",")) {
                if (!url.isEmpty()) list.add(ApiServer.map("cover_img", url));
            }
            return ApiServer.answer(0, "", "case_list", list);
        });
        s.routes.put("UserProcess/GetCompanyPackageList", (q, b) -> {
            for (JsonElement c : seed.getAsJsonArray("company_list")) {
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("package_list")) {
                    if (ApiServer.str(p.getAsJsonObject(), "id").equals(ApiServer.str(q, "packageID"))) {
                        JsonArray list = new JsonArray();
                        list.add(images(s, p.getAsJsonObject().deepCopy()));
                        return ApiServer.answer(0, "", "package_list", list);
                    }
                }
            }
            return ApiServer.answer(1, "套餐不存在");
        });
        s.routes.put("UserProcess/GetCompanyCase", (q, b) -> {
            List<JsonObject> cases = new ArrayList<>();
            for (JsonObject c : s.table("cases")) {
                if (ApiServer.str(c, "companyNo").equals(ApiServer.str(q, "companyNo"))) {
                    JsonObject row = c.deepCopy();
                    row.addProperty("cover_bigimg", urls(s, ApiServer.str(c, "cover_bigimg")));
                    row.addProperty("cover_smallimg", urls(s, ApiServer.str(c, "cover_smallimg")));
                    cases.add(row);
                }
            }
            if (cases.isEmpty()) return ApiServer.answer(1, "暂无案例", "pageCount", 0);
            return ApiServer.answer(0, "", "pageCount", pages(cases.size(), PAGE), "case_list", page(cases, number(q, "page"), PAGE));
        });
        s.routes.put("stageCraft.action", (q, b) -> {
            List<Object> stages = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("technology")) {
                JsonObject t = e.getAsJsonObject();
                stages.add(ApiServer.map("id", ApiServer.str(t, "id"), "stage", ApiServer.str(t, "stage"),
                        "craftcount", String.valueOf(t.getAsJsonArray("crafts").size())));
            }
            return ApiServer.map("status", "success", "data", stages);
        });
        s.routes.put("stageCraftId.action", (q, b) -> {
            for (JsonElement e : seed.getAsJsonArray("technology")) {
                if (ApiServer.str(e.getAsJsonObject(), "id").equals(ApiServer.str(q, "id"))) {
                    return ApiServer.map("status", "success", "data", e.getAsJsonObject().get("crafts"));
                }
            }
            return ApiServer.map("status", "fail", "data", new JsonArray());
        });
        // Nearby shops: the companies of the city the owner chose, page 1 first.
        s.routes.put("meNearby.action", (q, b) -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject c : inArea(seed, ApiServer.str(q, "address"))) {
                JsonObject shop = new JsonObject();
                shop.addProperty("id", ApiServer.str(c, "company_no"));
                shop.addProperty("title", ApiServer.str(c, "company_name"));
                shop.addProperty("address", ApiServer.str(c, "address"));
                shop.addProperty("shejishi", ApiServer.str(c, "designer_number"));
                shop.addProperty("gongzhang", ApiServer.str(c, "foreman_number"));
                shop.addProperty("jianli", ApiServer.str(c, "overseer_number"));
                shop.addProperty("haoping", Math.round(c.get("company_score").getAsDouble() * 100) + "%");
                shops.add(shop);
            }
            return ApiServer.map("status", shops.isEmpty() ? "fail" : "success", "totalPage", String.valueOf(pages(shops.size(), PAGE)),
                    "data", page(shops, number(q, "page") - 1, PAGE));
        });
        // Effect pictures: query is a tab (1 风格, 2 空间, 3 局部, 4 户型), a style name or a house type name;
        // those of another area than the chosen one are left out (a picture without one is for every area).
        s.routes.put("UserProcess/GetBeautifulImgList", (q, b) -> {
            String query = ApiServer.str(q, "query"), area = ApiServer.str(q, "area_name");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : pictures) {
                JsonObject p = e.getAsJsonObject();
                if (!area.isEmpty() && !ApiServer.str(p, "area_name").isEmpty() && !area.equals(ApiServer.str(p, "area_name"))) continue;
                if (query.equals(ApiServer.str(p, "tab")) || query.equals(ApiServer.str(p, "style")) || query.equals(ApiServer.str(p, "house_type"))) {
                    JsonObject row = p.deepCopy();
                    row.addProperty("cover_img", urls(s, ApiServer.str(p, "cover_img")));
                    found.add(row);
                }
            }
            if (found.isEmpty()) return ApiServer.answer(1, "暂无美图", "pageCount", 0);
            int size = Math.max(1, number(q, "pageNum"));
            return ApiServer.answer(0, "", "pageCount", pages(found.size(), size), "beautyImg_list", page(found, number(q, "page"), size));
        });
        s.routes.put("UserProcess/GetBeautifulImgDetails", (q, b) -> {
            for (JsonElement e : pictures) {
                if (ApiServer.str(e.getAsJsonObject(), "id").equals(ApiServer.str(q, "id"))) {
                    return ApiServer.answer(0, "", "beautyImg_details", java.util.Collections.singletonList(e));
                }
            }
            return ApiServer.answer(1, "美图不存在");
        });
    }

    private static List<JsonObject> inArea(JsonObject seed, String area) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("company_list")) {
            if (ApiServer.str(c.getAsJsonObject(), "area_name").equals(area)) found.add(c.getAsJsonObject());
        }
        return found;
    }

    /** Comma-separated seed paths as full addresses, which these screens load as they are. */
    private static String urls(ApiServer s, String paths) {
        List<String> full = new ArrayList<>();
        for (String path : paths.split(",")) {
            if (!path.isEmpty()) full.add(s.base + path);
        }
        return String.join(",", full);
    }

    private static JsonObject images(ApiServer s, JsonObject pack) {
        for (String key : new String[]{"details_img", "package_img", "index_img"}) pack.addProperty(key, urls(s, ApiServer.str(pack, key)));
        return pack;
    }

    private static int number(java.util.Map<String, String> q, String key) {
        try {
            return Integer.parseInt(ApiServer.str(q, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int pages(int rows, int size) {
        return (rows + size - 1) / size;
    }

    private static List<JsonObject> page(List<JsonObject> rows, int page, int size) {
        int from = Math.max(0, page) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }
}
