/*
 * Builds the list of post templates from a fixed JSON string when an instance is constructed. init
 * parses the string with org.json to reach the templates array, then hands each element's JSON
 * text to Gson, which fills a Template and its ContentTemplate entries. Each Template names one
 * post type and lists its content blocks in display order. getTemplates returns the same list that
 * init filled, not a copy.
 */
package bbs.fenrivo.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发帖模板
 */
public class PublishTemplateEntity {

    /**
     * Package-private and replaced whole by setTemplates; init fills whichever list this field
     * holds at the time.
     */
    List<Template> templates;

    public PublishTemplateEntity(){
        templates = new ArrayList<>();

        init();
    }

    /**
     * Gson fills these fields by matching JSON keys to field names; id and type arrive as JSON
     * numbers but are stored as strings.
     */
    public class Template {
        String id;
        String typeName;
        String type;

        List<ContentTemplate> contents = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ContentTemplate> getContents() {
            return contents;
        }

        public void setContents(List<ContentTemplate> contents) {
            this.contents = contents;
        }
    }

    /**
     * In the fixed data, heading blocks carry text and an empty hint, and body blocks carry an
     * empty text and a hint.
     */
    public class ContentTemplate {
         String subTitle; // 1表示小标题,0表示正文
         String text;
         String hint;

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }
    }

    /**
     * Rebuilds templates from the embedded JSON and returns the same list; a repeat call clears
     * the list first, so entries are not duplicated.
     */
    public List<Template> init(){

        // Holds five templates with ids 0 to 4, each with type equal to its id. Templates 1 and 2
        // alternate five heading blocks with five body blocks, and templates 0, 3 and 4 have a
        // single body block.
        String json = "{\"templates\":[" +
            "{" +
                "\"id\":0," +
                "\"typeName\":\"长帖\"," +
                "\"type\":0," +
                "\"contents\":["+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"欢迎分享您的选车用车、操作技巧、维修改装等经验，超3张图片+200字，有机会被评为优质帖。\"}" +
                "]" +
            "},"+
            "{" +
                "\"id\":1," +
                "\"typeName\":\"提车作业\"," +
                "\"type\":1," +
                "\"contents\":["+
                "{\"subTitle\":\"1\",\"text\":\"自我介绍\",\"hint\":\"\"},"+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"来自于哪里？入行多少年？开过或者养什么设备？\"},"+
                "{\"subTitle\":\"1\",\"text\":\"品牌型号\",\"hint\":\"\"},"+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"购买的设备具体型号\"},"+
                "{\"subTitle\":\"1\",\"text\":\"购机经历\",\"hint\":\"\"},"+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"对比了哪些品牌？购机价格和优惠力度？选择这款车的几点原因？\"},"+
                "{\"subTitle\":\"1\",\"text\":\"设备初评价\",\"hint\":\"\"},"+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"简单说一说使用初期对这台车的评价，满意或者不满意的地方。\"},"+
                "{\"subTitle\":\"1\",\"text\":\"设备图片\",\"hint\":\"\"},"+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"不同角度设备整体图片：驾驶室、发动机、液压泵、行走等主要部件图片。\"}"+
                "]" +
            "},"+
            "{" +
                "\"id\":2," +
                "\"typeName\":\"使用报告\"," +
                "\"type\":2," +
                "\"contents\":["+
                "{\"subTitle\":\"1\",\"text\":\"自我介绍\",\"hint\":\"\"},"+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"来自于哪里？入行多少年？开过或者养什么设备？\"},"+
                "{\"subTitle\":\"1\",\"text\":\"品牌型号和小时数\",\"hint\":\"\"},"+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"设备具体型号，购买的时间，使用的小时数。\"},"+
                "{\"subTitle\":\"1\",\"text\":\"满意的地方\",\"hint\":\"\"},"+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"优点(空间、油耗、动力、操作感受、驾驶室、外观、液压系统、维修保养、故障)\"},"+
                "{\"subTitle\":\"1\",\"text\":\"不满意的地方\",\"hint\":\"\"},"+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"缺点(空间、油耗、动力、操作感受、驾驶室、外观、液压系统、维修保养、故障)\"},"+
                "{\"subTitle\":\"1\",\"text\":\"设备图片\",\"hint\":\"\"},"+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"不同角度设备整体图片：驾驶室、发动机、液压泵、行走等主要部件图片。\"}"+
                "]" +
            "},"+
            "{" +
                "\"id\":3," +
                "\"typeName\":\"维修案例\"," +
                "\"type\":3," +
                "\"contents\":["+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"详细介绍一下爱机的维修过程、保养记录、改装等等，花费多少钱？用了多长时间？收获了哪些经验教训？\"}" +
                "]" +
            "},"+
            "{" +
                "\"id\":4," +
                "\"typeName\":\"操作技巧\"," +
                "\"type\":4," +
                "\"contents\":["+
                "{\"subTitle\":\"0\",\"text\":\"\",\"hint\":\"说一说整平、挖沟、甩方、装车、破碎、刷坡、吊装、挖钢板、修鱼塘等操作的经验以及注意事项。\"}" +
                "]" +
            "}"+
        "]}";

        try {
            JSONObject jsonObject = new JSONObject(json);

            // A missing or empty array is raised as an exception only to jump to the catch blocks
            // below.
            if (!jsonObject.has("templates")) {
                throw new Exception("templates node not found");
            }
            JSONArray jsonArray = jsonObject.getJSONArray("templates");
            if (jsonArray.length() <= 0) {
                throw new Exception("templates is empty");
            }
            if(templates==null){
                templates = new ArrayList<>();
            }
            // The list is cleared only after both checks pass, so an unusable string leaves the
            // earlier entries intact. A failure inside the loop below leaves a partly filled list.
            if(!templates.isEmpty()){
                templates.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {

                // getString returns the element object as JSON text, which Gson parses into a
                // Template; a new Gson is made for each element.
                templates.add(new Gson().fromJson(jsonArray.getString(i),Template.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even after an error, since both catch blocks only print the trace, so the result
        // may be empty or partly filled.
        return templates;
    }

    public List<Template> getTemplates() {
        return templates;
    }

    /**
     * The given list is kept as it is, and a later init call would clear and refill that same
     * list.
     */
    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }
}
