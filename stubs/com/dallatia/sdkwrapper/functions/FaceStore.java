package com.dallatia.sdkwrapper.functions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device SDK (com.dallatia.sdkwrapper): the recorder's face library. It keeps
 * face groups (GroupBean fields: Id, Name, Enabled, Policy, ...) and faces (FaceInfoBean fields:
 * Id, GrpId, Name, Image1, ...) and answers the AI_* messages sent through
 * rs_send_human_face_param, {"msgType":"AI_x","data":{"MsgId":..., ...}}, with
 * {"msgType":"AI_x","data":{"MsgId":..., "Result":..., ...}}. An unknown message or a reference
 * to a missing group gives {"result":"failed","reason":...}. The stand-in captures no faces, so
 * searches of snapped faces and objects find none.
 */
class FaceStore {
    private final Map<Long, JSONObject> groups = new LinkedHashMap<>();
    private final Map<Long, JSONObject> faces = new LinkedHashMap<>();
    private final Map<Long, JSONObject> extraFaces = new LinkedHashMap<>();
    private List<JSONObject> lastSearch = new ArrayList<>();
    private long nextId = 1;

    FaceStore() {
        try {
            JSONObject allow = new JSONObject().put("Name", "Allow List").put("Enabled", 1).put("Policy", 0).put("CanDel", 0);
            JSONObject deny = new JSONObject().put("Name", "Block List").put("Enabled", 1).put("Policy", 1).put("CanDel", 0);
            for (JSONObject g : new JSONObject[]{allow, deny}) {
                g.put("Id", nextId);
                groups.put(nextId++, g);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String handle(JSONObject req) {
        String type = req.optString("msgType");
        JSONObject in = req.optJSONObject("data") != null ? req.optJSONObject("data") : new JSONObject();
        try {
            JSONObject out = new JSONObject().put("MsgId", in.opt("MsgId"));
            switch (type) {
                case "AI_getGroupConfig":
                    out.put("Result", 0).put("Count", groups.size()).put("Group", new JSONArray(groups.values()));
                    break;
                case "AI_addGroup": {
                    JSONArray added = new JSONArray();
                    JSONArray result = new JSONArray();
                    for (JSONObject g : list(in.optJSONArray("Group"))) {
                        // A group a user adds can be deleted again, whatever the request says.
                        g.put("Id", nextId).put("CanDel", 1);
                        groups.put(nextId++, g);
                        added.put(g);
                        result.put(0);
                    }
                    out.put("Group", added).put("Result", result);
                    break;
                }
                case "AI_modifyGroup":
                    out.put("Result", replace(groups, list(in.optJSONArray("Group")), null));
                    break;
                case "AI_deleteGroup": {
                    JSONArray result = new JSONArray();
                    for (long id : ids(in, "Group", "GroupId")) {
                        JSONObject g = groups.get(id);
                        boolean ok = g != null && g.optInt("CanDel", 1) == 1;
                        if (ok) {
                            groups.remove(id);
                            faces.values().removeIf(f -> f.optLong("GrpId") == id);
                        }
                        result.put(ok ? 0 : -1);
                    }
                    out.put("Result", result);
                    break;
                }
                case "AI_addFaces":
                case "AI_addExtraFaces":
                case "AI_addCompareFaces": {
                    Map<Long, JSONObject> store = type.equals("AI_addFaces") ? faces : extraFaces;
                    JSONArray result = new JSONArray();
                    JSONArray newIds = new JSONArray();
                    for (JSONObject f : list(in.optJSONArray("FaceInfo"))) {
                        boolean ok = store != faces || groups.containsKey(f.optLong("GrpId"));
                        if (ok) {
                            f.put("Id", nextId);
                            store.put(nextId, f);
                            newIds.put(String.valueOf(nextId++));
                        }
                        result.put(ok ? 0 : -1);
                    }
                    out.put("Count", newIds.length()).put("Result", result).put("Id", newIds);
                    if (type.equals("AI_addCompareFaces")) out.put("FaceInfo", in.optJSONArray("FaceInfo"));
                    break;
                }
                case "AI_modifyFaces":
                    batch(out, replace(faces, list(in.optJSONArray("FaceInfo")), groups), ids(in, "FaceInfo", "FacesId"));
                    break;
                case "AI_changeFacesGroup": {
                    long group = in.optLong("Group");
                    JSONArray result = new JSONArray();
                    for (JSONObject f : list(in.optJSONArray("FaceInfo"))) {
                        JSONObject stored = faces.get(f.optLong("Id"));
                        boolean ok = stored != null && groups.containsKey(group);
                        if (ok) stored.put("GrpId", group);
                        result.put(ok ? 0 : -1);
                    }
                    batch(out, result, ids(in, "FaceInfo", "FacesId"));
                    break;
                }
                case "AI_deleteFaces":
                case "AI_deleteExtraFaces": {
                    Map<Long, JSONObject> store = type.equals("AI_deleteFaces") ? faces : extraFaces;
                    JSONArray result = new JSONArray();
                    List<Long> ids = ids(in, "FaceInfo", "FacesId");
                    for (long id : ids) {
                        result.put(store.remove(id) != null ? 0 : -1);
                    }
                    batch(out, result, ids);
                    break;
                }
                case "AI_searchAddedFaces": {
                    List<JSONObject> criteria = list(in.optJSONArray("FaceInfo"));
                    JSONObject c = criteria.isEmpty() ? new JSONObject() : criteria.get(0);
                    lastSearch = new ArrayList<>();
                    for (JSONObject f : faces.values()) {
                        if ((c.optLong("GrpId") == 0 || c.optLong("GrpId") == f.optLong("GrpId"))
                                && f.optString("Name").contains(c.optString("Name"))) {
                            lastSearch.add(f);
                        }
                    }
                    out.put("Result", 0).put("Count", lastSearch.size());
                    break;
                }
                case "AI_getAddedFaces": {
                    int start = in.optInt("StartIndex");
                    int count = in.optInt("Count", lastSearch.size());
                    JSONArray page = new JSONArray();
                    for (int i = start; i >= 0 && i < lastSearch.size() && page.length() < count; i++) {
                        page.put(lastSearch.get(i));
                    }
                    out.put("Result", 0).put("Count", page.length()).put("FaceInfo", page);
                    break;
                }
                case "AI_getAddedFacesById": {
                    JSONArray found = new JSONArray();
                    for (long id : ids(in, "FaceInfo", "FacesId")) {
                        if (faces.containsKey(id)) found.put(faces.get(id));
                    }
                    out.put("Result", 0).put("Count", found.length()).put("FaceInfo", found);
                    break;
                }
                case "AI_getExtraFaces":
                    out.put("Result", 0).put("Count", extraFaces.size()).put("FaceInfo", new JSONArray(extraFaces.values()));
                    break;
                case "AI_searchSnapedFaces":
                case "AI_searchSnapedObjects":
                    out.put("Result", 0).put("Count", 0);
                    break;
                case "AI_getSnapedFaces":
                case "AI_getSnapedFacesById":
                    out.put("Result", 0).put("Count", 0).put("FaceInfo", new JSONArray());
                    break;
                case "AI_getSnapedObjects":
                case "AI_getSnapedObjectsById":
                    out.put("Result", 0).put("Count", 0).put("ObjectInfo", new JSONArray());
                    break;
                default:
                    return failed(type, "unknown message");
            }
            return new JSONObject().put("msgType", type).put("data", out).toString();
        } catch (JSONException e) {
            return failed(type, "bad request");
        }
    }

    private static String failed(String type, String reason) {
        try {
            return new JSONObject().put("msgType", type).put("result", "failed").put("reason", reason).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void batch(JSONObject out, JSONArray result, List<Long> ids) throws JSONException {
        JSONArray done = new JSONArray();
        for (int i = 0; i < result.length(); i++) {
            if (result.getInt(i) == 0) done.put(String.valueOf(ids.get(i)));
        }
        out.put("Count", done.length()).put("Result", result).put("Id", done);
    }

    /** Replaces stored entries by Id with the given ones; faces must stay in an existing group. */
    private static JSONArray replace(Map<Long, JSONObject> store, List<JSONObject> items, Map<Long, JSONObject> groups) {
        JSONArray result = new JSONArray();
        for (JSONObject item : items) {
            long id = item.optLong("Id");
            boolean ok = store.containsKey(id) && (groups == null || groups.containsKey(item.optLong("GrpId", store.get(id).optLong("GrpId"))));
            if (ok) {
                JSONObject stored = store.get(id);
                for (java.util.Iterator<String> k = item.keys(); k.hasNext(); ) {
                    String key = k.next();
                    try {
                        stored.put(key, item.get(key));
                    } catch (JSONException ignored) {
                    }
                }
            }
            result.put(ok ? 0 : -1);
        }
        return result;
    }

    private static List<JSONObject> list(JSONArray array) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i) != null) items.add(array.optJSONObject(i));
        }
        return items;
    }

    /** Ids given either as objects with an Id ({@code listKey}) or as a plain list ({@code idsKey}). */
    private static List<Long> ids(JSONObject in, String listKey, String idsKey) {
        List<Long> ids = new ArrayList<>();
        JSONArray objects = in.optJSONArray(listKey);
        for (int i = 0; objects != null && i < objects.length(); i++) {
            JSONObject o = objects.optJSONObject(i);
            ids.add(o != null ? o.optLong("Id") : objects.optLong(i));
        }
        JSONArray plain = in.optJSONArray(idsKey);
        for (int i = 0; plain != null && i < plain.length(); i++) {
            ids.add(plain.optLong(i));
        }
        return ids;
    }
}
