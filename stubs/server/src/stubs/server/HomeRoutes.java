// Stand-in backend paths for the home tab: banners, areas, house types and styles, cases shown on
// home, free design and booking forms.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void add(ApiServer s) {
        JsonObject home = ApiServer.seed("home");
        s.routes.put("BasicInstall/GetScrollImgList", (q, b) -> {
            JsonArray list = new JsonArray();
            JsonObject banners = home.getAsJsonObject("banners");
            if (banners.has(ApiServer.str(q, "type"))) {
                for (JsonElement e : banners.getAsJsonArray(ApiServer.str(q, "type"))) {
                    JsonObject banner = e.getAsJsonObject().deepCopy();
                    banner.addProperty("scoll_img", s.base + ApiServer.str(banner, "scoll_img"));
                    list.add(banner);
                }
            }
            return ApiServer.answer(0, "", "scrollImg_list", list);
        });
        s.routes.put("BasicInstall/GethouseTypeList", (q, b) ->
                ApiServer.answer(0, "", "type_list", home.get("type_list"), "style_list", home.get("style_list")));
        // The areas to choose from are those of the companies (each row carries its area_name).
        s.routes.put("UserProcess/GetDropDownList", (q, b) ->
                ApiServer.answer(0, "", "company_list", ApiServer.seed("companies").get("company_list")));
    }
}
